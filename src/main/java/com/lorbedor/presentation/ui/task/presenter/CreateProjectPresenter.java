/*
 * Presenter for the create-project screen. It loads the selectable companies, lets the view pick a
 * suggested one and sends the create request with the visibility settings it holds.
 * updateProjectVisibility sets visibility and group ids, and createProject reads both, so
 * visibility must be updated before creating or the defaults 0 and null are sent. The last chosen
 * company is stored in preferences under a key that CreateTemplateProjectPresenter also uses, so a
 * choice made on either screen seeds both.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

public class CreateProjectPresenter<T extends ICreateProjectView> extends BasePresenter<T> implements ICreateProjectPresenter {

    private TaskViewData mTaskViewData;
    private CompanyViewData mCompanyViewData;

    /**
     * setCompanies keeps the caller's list by reference. initCompanyData later clears and refills
     * that same list, so the caller sees the change.
     */
    public List<Company> companies = new ArrayList<>();
    public int visibility = 0;
    /**
     * Stays null until updateProjectVisibility sets it, and is sent as-is with every create
     * request.
     */
    public String groupIDs;

    @Inject
    public CreateProjectPresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    @Override
    public List<Company> getLocalCompanies() {
        return companies;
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
    public void saveCompanyId(String companyId) {
        // A null or empty id is saved as "project_mine". createProject turns that marker back into
        // a null company id.
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_project_company_id", companyId);
    }

    @Override
    public String getLastCompanyId() {
        // Returns "" when no company has been saved yet.
        return util().preferenceManager().uGet("last_create_project_company_id", "");
    }

    @Override
    public void initCompanyData(final String defaultCompanyId) {
        // The request is bound to the destroy event before the scheduler and loading-view
        // transformers are applied. onError is empty, so a failed load leaves the list untouched
        // and renders no company.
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
                        CreateProjectPresenter.this.companies.clear();
                        CreateProjectPresenter.this.companies.addAll(companies);
                        // CompanyBiz.getSuggestCompany picks the company to render from the
                        // caller's default id, the last saved id and the freshly loaded list.
                        mView.renderCompany(CompanyBiz.getSuggestCompany(defaultCompanyId, getLastCompanyId(), CreateProjectPresenter.this.companies));
                    }
                });
    }

    @Override
    public void createProject(String projectName, String chargeUser, String companyId) {
        // "project_mine" means no company, so it is sent as a null company id. Any other id,
        // including null, passes through unchanged.
        if (TextUtils.equals(companyId, "project_mine")) {
            companyId = null;
        }
        // A null template id is passed, which is what separates this screen from the
        // template-based creation.
        mTaskViewData.createProject(projectName, chargeUser, visibility, groupIDs, companyId, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<CreateProjectResponse>() {
                    @Override
                    public void onNext(CreateProjectResponse response) {
                        mView.onSuccessCreate(response);
                    }
                });
    }

    @Override
    public void updateProjectVisibility(int visibility, String groupIds) {
        // The new values are stored before the view is notified, so the callback and any later
        // createProject see the same visibility and group ids.
        this.visibility = visibility;
        groupIDs = groupIds;
        mView.onProjectVisibilityUpdated(visibility, groupIDs);
    }

}
