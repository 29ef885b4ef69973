/*
 * Holds the attendance service repository given at construction; the class offers no operations of
 * its own.
 */
package com.lorbedor.domain.viewdata.attanceconfig;

import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

/**
 * Attendance set-up (check-in places and wifi).
 */
public class AttanceViewData extends BaseViewData {

    private final IAttanceServiceRepository mAttanceServiceRepository;

    /**
     * The repository is stored as passed, with no null check.
     */
    public AttanceViewData(IAttanceServiceRepository attanceServiceRepository) {
        mAttanceServiceRepository = attanceServiceRepository;
    }
}
