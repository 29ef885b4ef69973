/*
 * Supplies the four presenters of this screen group to the injection graph, each built with a
 * plain constructor call from the view data objects the graph passes in. The Bim presenter is the
 * only one built without a type argument.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.other.presenter.CompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.IBimTechnologyPresenter;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.ApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.BimTechnologyPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.WebViewPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class OtherModule {
    @PerActivity
    @Provides
    ICompanyListPresenter provideCompanyListPresenter(CompanyViewData viewData) {
        return new CompanyListPresenter<>(viewData);
    }

    @PerActivity
    @Provides
    IApiSettingPresenter provideApiSettingPresenter() {
        return new ApiSettingPresenter<>();
    }

    @PerActivity
    @Provides
    IWebViewPresenter provideWebViewPresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData) {
        // The knowledge data is passed before the task data, matching the constructor's parameter
        // order.
        return new WebViewPresenter<>(knowledgeViewData, taskViewData);
    }

    @PerActivity
    @Provides
    IBimTechnologyPresenter provideIBimTechnologyPresenter(TaskViewData taskViewData) {
        return new BimTechnologyPresenter(taskViewData);
    }
}
