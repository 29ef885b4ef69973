/*
 * Stores a CompanyViewData handed in at construction and defines nothing beyond that constructor.
 * The rest of its behaviour comes from BasePresenter, with the view type left generic as any
 * IBaseView.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;

public class AllPostPresenter<T extends IBaseView> extends BasePresenter<T> implements IAllPostPresenter {
    private final CompanyViewData mCompanyViewData;

    public AllPostPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }
}
