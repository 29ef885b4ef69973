package com.lorbedor.domain.viewdata.share;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;

/**
 * Data of the "recommend the app" (ambassador) page.
 */
public class AmbassadorData extends BaseViewData {

    private final IAmbassadorRepository mAmbassadorRepository;

    public AmbassadorData(IAmbassadorRepository repository) {
        mAmbassadorRepository = repository;
    }

    /**
     * The user's personal link for inviting others to the app.
     */
    public Observable<String> getAmbassadorSpreadUrl() {
        return mAmbassadorRepository.getAmbassadorSpreadUrl();
    }
}
