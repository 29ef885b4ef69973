/*
 * Drives the task module home through three separate requests. It starts the unread-count service,
 * loads the user's companies into the view, and runs a two-step chain that first finds the project
 * holding the subordinate setting and then fetches that setting. Each request passes through
 * RxUtil's applyAsySchedulers and error transformers and through bindToDestroyEvent before it is
 * subscribed. Each result goes straight to one view method. The only state is the two data sources
 * passed to the constructor.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.rx.RxUtil;
import in.workarounds.bundler.Bundler;
import java.util.List;

/**
 * The task module home: unread badge, the user's companies and the subordinate task setting.
 */
public class TaskPresenter<T extends ITaskView> extends BasePresenter<T> implements ITaskPresenter {

    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;

    public TaskPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void updateUnreadCount() {
        // Starts the unread-count intent service through Bundler with the view's context. No
        // result comes back to this presenter, so the view is not called here.
        Bundler.unReadCountIntentService().start(mView.context());
    }

    @Override
    public void getCompanyList() {
        // Only onNext is overridden, so an empty company list still reaches loadCompanies
        // unchanged.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.loadCompanies(companies);
                    }
                });
    }

    /**
     * Reads the project that holds the user's subordinate setting, then the subordinates followed
     * in it; with no such project the empty page is shown.
     */
    @Override
    public void getDefaultProjectSetting() {
        // Unlike the company request, this chain also composes RxUtil.loadingView, and it is
        // applied before the error transformer.
        mTaskViewData.getDefaultProjectOfSetting()
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.<String>loadingView(mView))
                .compose(RxUtil.<String>error(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String projectId) {
                        // TextUtils.isEmpty counts both null and "" as empty, so either value
                        // leads to intoEmptyActivity and getSettings never runs.
                        if (TextUtils.isEmpty(projectId)) {
                            mView.intoEmptyActivity();
                            return;
                        }
                        // The view receives the id before the second request starts, so it keeps
                        // the id even if that request fails.
                        mView.setProjectId(projectId);
                        getSettings(projectId);
                    }
                });
    }

    /**
     * Second step of getDefaultProjectSetting, called only from its onNext with a non-empty id.
     * Unlike the first step, it composes no loadingView transformer.
     */
    private void getSettings(String projectId) {
        mTaskViewData.getSettings(projectId)
                .compose(RxUtil.<List<SubordniteTaskSetting>>applyAsySchedulers())
                .compose(RxUtil.<List<SubordniteTaskSetting>>error(mView))
                .compose(this.<List<SubordniteTaskSetting>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<SubordniteTaskSetting>>() {
                    @Override
                    public void onNext(List<SubordniteTaskSetting> settings) {
                        // The whole list goes to the view, whether or not it is empty; the empty
                        // check is left to isSubordniteEmpty.
                        mView.isSubordniteEmpty(settings);
                    }
                });
    }
}
