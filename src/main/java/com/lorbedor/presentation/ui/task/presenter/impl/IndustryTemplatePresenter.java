/*
 * Loads the project templates for one industry and hands them to the view. Each getTemplates call
 * builds a fresh Rx chain from the TaskViewData given at construction, passes it through the
 * view-aware, scheduler and destroy-binding transformers, and delivers the resulting list to
 * mView.loadData.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.IIndustryTemplatePresenter;
import com.lorbedor.presentation.ui.task.view.IIndustryTemplateView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class IndustryTemplatePresenter extends BasePresenter<IIndustryTemplateView> implements  IIndustryTemplatePresenter{
    private final TaskViewData mTaskViewData;

    public IndustryTemplatePresenter(TaskViewData taskViewData){
        mTaskViewData=taskViewData;
    }
    @Override
    public void getTemplates(String industry) {
        // The three compose steps run in this order on every call. Only onNext is overridden, so
        // other signals get SimpleSubscriber's own handling.
        mTaskViewData.getProjectTemplate(industry)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<ProjectTemplate>>(){
                    @Override
                    public void onNext(List<ProjectTemplate> projectTemplates) {
                        mView.loadData(projectTemplates);
                    }
                });
    }
}
