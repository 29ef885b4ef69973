/*
 * Loads one company's project folders and projects and passes them to the view as two lists.
 * getProjectOfCompany and refreshPage both call load and differ only in whether the loading-view
 * transformer is applied.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectOfCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.ArrayList;
import rx.Observable;

/**
 * One company's project folders and projects.
 */
public class ProjectOfCompanyPresenter<T extends IProjectOfCompanyView> extends BasePresenter<T> implements IProjectOfCompanyPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectOfCompanyPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectOfCompany(String companyId) {
        load(companyId, true);
    }

    @Override
    public void refreshPage(String companyId) {
        load(companyId, false);
    }

    private void load(String companyId, boolean showLoading) {
        Observable<FolderAndFileCollection> observable = mTaskViewData.getFolderAndFileByCompanyId(companyId)
                .compose(RxUtil.<FolderAndFileCollection>applyAsySchedulers());
        // A refresh skips the loading-view transformer. The error transformer and destroy binding
        // are applied in both cases.
        if (showLoading) {
            observable = observable.compose(RxUtil.<FolderAndFileCollection>loadingView(mView));
        }
        observable.compose(RxUtil.<FolderAndFileCollection>error(mView))
                .compose(this.<FolderAndFileCollection>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<FolderAndFileCollection>() {
                    @Override
                    public void onNext(FolderAndFileCollection collection) {
                        // Both lists are copied into new ArrayLists, and a null field becomes an
                        // empty list, so loadData never receives null. For example, a response
                        // with folders set and projects null gives one filled list and one empty
                        // one.
                        ArrayList<ProjectFolder> folders = collection.folders == null ? new ArrayList<ProjectFolder>() : new ArrayList<>(collection.folders);
                        ArrayList<Project> projects = collection.projects == null ? new ArrayList<Project>() : new ArrayList<>(collection.projects);
                        mView.loadData(folders, projects);
                    }
                });
    }
}
