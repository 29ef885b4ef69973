/*
 * Drives the create-shared-folder screen. It turns the chosen members into a request string,
 * creates the folder through the knowledge view data and tells the view which company is selected.
 * The value "project_mine" marks the personal space. It is sent as a null company id when
 * creating, and saveCompanyId stores it in place of an empty id, so getLastCompanyId can return
 * it. initCompanyData loads the company list, with the personal entry labelled by the
 * share_with_friend string, and pushes a selection to the view.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CreateShareFolderPresenter<T extends ICreateShareFolderView> extends
		BasePresenter<T> implements ICreateShareFolderPresenter {

	private KnowledgeViewData mKnowledgeViewData;

	private CompanyViewData mCompanyViewData;

	public CreateShareFolderPresenter(KnowledgeViewData knowledgeViewData,
			CompanyViewData companyViewData) {
		mKnowledgeViewData = knowledgeViewData;
		mCompanyViewData = companyViewData;
	}

	@Override
	public void createShareFolder(final String name,
			List<FolderMember> members, final String companyId) {
		// The member list is wrapped so the JSON build runs inside the chain, and the create call
		// in the second flatMap only runs once that string has been emitted.
		Observable.just(members)
				.flatMap(new Func1<List<FolderMember>, Observable<String>>() {

					@Override
					public Observable<String> call(List<FolderMember> members) {
						return mKnowledgeViewData.buildMemberJsonEntity(members);
					}
				})
				.flatMap(new Func1<String, Observable<ShareFolder>>() {
					@Override
					public Observable<ShareFolder> call(String paramStr) {
						// The personal-space marker is never sent; the create call gets a null
						// company id instead.
						if (TextUtils.equals(companyId,
								"project_mine")) {
							return mKnowledgeViewData.createShareFolder(name,
									paramStr, null);
						}
						return mKnowledgeViewData.createShareFolder(name,
								paramStr, companyId);
					}
				}).compose(bindToDestroyEvent()).compose(RxUtil.common(mView))
				.subscribe(new SimpleSubscriber<ShareFolder>() {
					@Override
					public void onNext(ShareFolder folder) {
						mView.onCreateSuccess(folder);
					}
				});
	}

	@Override
	public void initCompanyData(final Company defaultCompany) {
		// The localized share_with_friend label is passed as the display name of the personal
		// entry in the returned list.
		mCompanyViewData.getCompaniesWithMine(util().res().getString(com.lorbedor.R.string.share_with_friend))
				.compose(RxUtil.common(mView))
				.compose(bindToDestroyEvent())
				.subscribe(new SimpleSubscriber<List<Company>>() {
					@Override
					public void onNext(List<Company> companies) {
						// A given default company must match an enabled company in the fetched
						// list; if none matches, the view shows invalid_net, closes, and no
						// suggestion is made.
						if (defaultCompany != null) {
							Company company = CompanyBiz.getEnabledCompany(
									defaultCompany, companies);
							if (company == null) {
								mView.showMsg(com.lorbedor.R.string.invalid_net);
								mView.finishView();
								return;
							} else {
								mView.updateSelectedCompany(company);
							}
						}

						// This runs even after the default matched, so the final selection is
						// whatever getSuggestCompany picks from the default id (or null) and the
						// last saved id.
						Company suggest_company = CompanyBiz
								.getSuggestCompany(
										defaultCompany == null ? null : defaultCompany.companyId,
										getLastCompanyId(), companies);
						mView.updateSelectedCompany(suggest_company);
					}
				});
	}

	@Override
	public void saveCompanyId(String companyId) {
		// Null or empty becomes "project_mine", so this method never stores an empty value.
		if (TextUtils.isEmpty(companyId)) {
			companyId = "project_mine";
		}
		util().preferenceManager().uPut("last_create_share_folder_company_id", companyId);
	}

	@Override
	public String getLastCompanyId() {
		// Returns "" when no id was ever saved.
		return util().preferenceManager().uGet("last_create_share_folder_company_id", "");
	}
}
