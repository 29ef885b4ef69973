package com.lorbedor.domain.viewdata.share;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

/**
 * Data of the "recommend the app" (ambassador) page.
 */
public class AmbassadorData extends BaseViewData {

    private final IAmbassadorRepository mAmbassadorRepository;

    public AmbassadorData(IAmbassadorRepository repository) {
        mAmbassadorRepository = repository;
    }
}
