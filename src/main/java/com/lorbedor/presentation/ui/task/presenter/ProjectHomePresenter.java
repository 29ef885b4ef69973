/*
 * Builds the project home screen in two stages. getTopProjectWithCompany fetches the companies and
 * the top projects together and gives the view one CompanyProjectData per company. The view later
 * passes those objects to getCompanyProjects, which loads folders and projects only for companies
 * whose expanded flag is stored in preferences. getProjectOfCompany fills a CompanyProjectData in
 * place, updating its isLoading, isExpanded and isLoadedData flags, then asks the view to redraw
 * that one entry.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.support.v4.util.Pair;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.view.IProjectHomeView;
import com.lorbedor.presentation.util.rx.RxUtil;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Func2;

/**
 * The project home: the user's top projects and, per company, its folders and projects, loaded
 * when the company is expanded.
 */
public class ProjectHomePresenter<T extends IProjectHomeView> extends BasePresenter<T> implements IProjectHomePresenter {

    /**
     * Preference key prefix with the company id appended, so company "42" is read under
     * "company_project_expand_prefix42".
     */
    private static final String EXPAND_PREFIX = "company_project_expand_prefix";

    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;

    public ProjectHomePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getTopProjectWithCompany() {
        // zip emits a pair only once both sources have emitted. If either source fails, the
        // combined stream fails and onError runs.
        Observable.zip(
                mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend)),
                mTaskViewData.getTopProject(),
                new Func2<List<Company>, List<Project>, Pair<List<Company>, List<Project>>>() {
                    @Override
                    public Pair<List<Company>, List<Project>> call(List<Company> companies, List<Project> projects) {
                        return new Pair<>(companies, projects);
                    }
                })
                .compose(RxUtil.<Pair<List<Company>, List<Project>>>applyAsySchedulers())
                .compose(this.<Pair<List<Company>, List<Project>>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Pair<List<Company>, List<Project>>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                        mView.loadDataFailed();
                    }

                    @Override
                    public void onNext(Pair<List<Company>, List<Project>> result) {
                        // Each company is wrapped in its own CompanyProjectData in list order,
                        // while the projects pass through as received.
                        List<CompanyProjectData> data = new ArrayList<>();
                        for (Company company : result.first) {
                            data.add(new CompanyProjectData(company));
                        }
                        mView.loadData(data, result.second);
                    }
                });
    }

    /**
     * Loads the projects of the companies the user left expanded.
     */
    @Override
    public void getCompanyProjects(List<CompanyProjectData> companyProjectData) {
        for (CompanyProjectData data : companyProjectData) {
            // The default is false, so a company with no stored key stays collapsed and is not
            // loaded. The flags are set before the request so the entry counts as open and loading
            // while it runs. Each expanded company starts its own request, and these can finish in
            // any order.
            if (util().preferenceManager().uGet(EXPAND_PREFIX + data.getCompanyId(), false)) {
                data.isExpanded = true;
                data.isLoading = true;
                getProjectOfCompany(data);
            }
        }
    }

    @Override
    public void getProjectOfCompany(final CompanyProjectData companyProjectData) {
        // the personal group ("project_mine") is asked for with the empty company id
        String companyId = Company.MY_FRIEND_COMPANY.equals(companyProjectData.getCompanyId()) ? "" : companyProjectData.getCompanyId();
        mTaskViewData.getFolderAndFileByCompanyId(companyId)
                .compose(RxUtil.<FolderAndFileCollection>applyAsySchedulers())
                .compose(this.<FolderAndFileCollection>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<FolderAndFileCollection>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure clears both flags so the entry is collapsed and no longer
                        // loading; isLoadedData keeps whatever value it had before.
                        companyProjectData.isLoading = false;
                        companyProjectData.isExpanded = false;
                        mView.showError(e);
                        mView.updateCompanyProject(companyProjectData);
                    }

                    @Override
                    public void onNext(FolderAndFileCollection collection) {
                        // Clearing first makes a reload replace the lists instead of appending to
                        // them. A null folders or projects field leaves that list empty.
                        companyProjectData.mFolders.clear();
                        companyProjectData.mProjects.clear();
                        if (collection.folders != null) {
                            companyProjectData.mFolders.addAll(collection.folders);
                        }
                        if (collection.projects != null) {
                            companyProjectData.mProjects.addAll(collection.projects);
                        }
                        // isLoadedData is set only here, on success.
                        companyProjectData.isLoadedData = true;
                        companyProjectData.isLoading = false;
                        mView.updateCompanyProject(companyProjectData);
                    }
                });
    }
}
