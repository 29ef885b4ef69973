/*
 * Presenter for creating a project from a template. It loads companies for selection, tracks
 * visibility and group ids, and sends a create request that carries the template id.
 * initCompanyData fills the companies list and asks the view to render a suggested company.
 * updateProjectVisibility stores the settings that createProject later reads. The last chosen
 * company is kept in preferences under the same key the plain create-project presenter uses.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ICreateTemplateProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class CreateTemplateProjectPresenter<T extends ICreateTemplateProjectView> extends BasePresenter<T> implements ICreateTemplateProjectPresenter {


    private CompanyViewData mCompanyViewData;
    private final TaskViewData mTaskViewData;

    /**
     * Cleared and refilled in place on each successful company load. The view is handed only the
     * suggested entry.
     */
    public List<Company> companies = new ArrayList<>();
    public int visibility = 0;
    /**
     * Null until updateProjectVisibility sets it. createProject sends whatever is held at that
     * moment.
     */
    private String groupIDs;

    public CreateTemplateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }


    @Override
    public void initCompanyData() {
        // Errors are swallowed by an empty onError, so a failed load renders nothing and leaves
        // the previous list in place.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        CreateTemplateProjectPresenter.this.companies.clear();
                        CreateTemplateProjectPresenter.this.companies.addAll(companies);
                        // No default company id is passed, so the suggestion rests only on the
                        // last saved id and the loaded list.
                        mView.renderCompany(CompanyBiz.getSuggestCompany(null, getLastCompanyId(), CreateTemplateProjectPresenter.this.companies));
                    }
                });
    }

    @Override
    public int getVisibility() {
        return visibility;
    }

    @Override
    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public String getLastCompanyId() {
        // Yields "" if saveCompanyId has never run.
        return util().preferenceManager().uGet("last_create_project_company_id", "");
    }

    @Override
    public void saveCompanyId(String companyId) {
        // Null or empty ids are stored as the "project_mine" marker, which createProject maps back
        // to null.
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_project_company_id", companyId);
    }

    @Override
    public void updateProjectVisibility(int visibility, String groupIds) {
        this.visibility = visibility;
        groupIDs = groupIds;
        mView.onProjectVisibilityUpdated(visibility, groupIDs);
    }

    @Override
    public void createProject(String projectName, String chargeUser, String companyId, String templateId) {
        // The personal-project marker is sent as a null company id. For example, "project_mine"
        // becomes null, while "c1" is sent as "c1".
        if (TextUtils.equals(companyId, "project_mine")) {
            companyId = null;
        }
        mTaskViewData.createProject(projectName, chargeUser, visibility, groupIDs, companyId, templateId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new Subscriber<CreateProjectResponse>() {
                    // onCompleted closes the screen, and it runs only after onNext has delivered
                    // the response. A failed request hits the empty onError and leaves the screen
                    // open.
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CreateProjectResponse response) {
                        // The loading dialog is hidden before the view handles the successful
                        // response.
                        mView.hideLoadingDialog();
                        mView.onSuccessCreate(response);
                    }
                });
    }
}
