/*
 * Supports task creation. initCompany loads the user's companies and renders each one whose id
 * matches the given id. createTask sends the form fields to addTask behind a loading view and
 * passes the created task to the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.List;

/**
 * The two data sources are independent, and neither method depends on the other having run.
 */
public class TaskCreatePresenter<T extends ITaskCreateView> extends BasePresenter<T> implements ITaskCreatePresenter {

    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;

    public TaskCreatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initCompany(final String companyId) {
        // The localized string is passed to getCompaniesWithMine. Unlike createTask, this chain
        // has no error transformer, so a failed load renders nothing.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies) {
                            // TextUtils.equals treats two nulls as equal, so a null companyId
                            // matches a company with a null id. Every match is rendered, not just
                            // the first.
                            if (TextUtils.equals(company.companyId, companyId)) {
                                mView.renderCompany(company);
                            }
                        }
                    }
                });
    }

    @Override
    public void createTask(String title, String description, String chargeUserId, String memberIds, String folderId,
                           String postId, String companyId, String itemId) {
        // The argument order must match addTask's signature. It passes null where the stage board
        // presenter passes a stage id, and fills postId, companyId and itemId from the form.
        mTaskViewData.addTask(title, null, description, null, chargeUserId, memberIds, folderId, 0, postId, null,
                false, null, companyId, itemId, null, false)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(RxUtil.<Task>loadingView(mView))
                .compose(RxUtil.<Task>error(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Task>() {
                    @Override
                    public void onNext(Task task) {
                        mView.createTaskSuccess(task);
                    }
                });
    }
}
