package com.lorbedor.domain.viewdata.app;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

/**
 * The applications (modules) offered on the cooperation page.
 */
public class ApplicationViewData extends BaseViewData {

    private final IApplicationDataSource mApplicationDataSource;
    private final IApplicationRepository mApplicationRepository;

    public ApplicationViewData(IApplicationDataSource applicationDataSource, IApplicationRepository applicationRepository) {
        mApplicationDataSource = applicationDataSource;
        mApplicationRepository = applicationRepository;
    }
}
