/*
 * Loads the companies for the knowledge home screen and the shared root folders of each company,
 * and keeps them as state that the view reads back through getters. getCompaniesFromNet rebuilds
 * mCompanies, expandableData and childLoaded in the same company order, then tells the view to
 * load. getRootList fills the folders of one company and sets its loaded flag by index. When the
 * list has exactly one or two entries, one folder list is fetched at once. starShareFolder sends a
 * star change and passes the given group and child positions back to the view.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.functions.Func1;

public class KcActivityPresenter<T extends IKcHomeView> extends BasePresenter<T> implements IKcActivityPresenter {
    private final static String TAG = KcActivityPresenter.class.getSimpleName();
    private KnowledgeViewData mKnowledgeViewData;
    /**
     * One flag per entry of mCompanies, at the same index; null until the first company load.
     */
    private Boolean[] childLoaded;
    /**
     * Set only to true, and a later reload does not clear this flag or mHasOneCompany.
     */
    private boolean mOnlyMine = false;
    private boolean mHasOneCompany = false;
    /**
     * Keyed by company id, with "" for the personal space; insertion order matches mCompanies.
     */
    private LinkedHashMap<String, List<ShareFolder>> expandableData = new LinkedHashMap<>();
    private List<Company> mCompanies = new ArrayList<>();
    private CompanyViewData mCompanyViewData;

    @Inject
    public KcActivityPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompaniesFromNet(boolean addBottomToTop, String mineCompanyName) {
        // An empty name falls back to the share_with_friend string.
        mineCompanyName = TextUtils.isEmpty(mineCompanyName) ? util().res().getString(com.lorbedor.R.string.share_with_friend) : mineCompanyName;
        (addBottomToTop ? mCompanyViewData.getCompaniesWithMine(mineCompanyName) : mCompanyViewData.getCompanies())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .map(new Func1<List<Company>, List<Company>>() {
                    @Override
                    public List<Company> call(List<Company> companies) {
                        // Sorted with Company.compareTo, and then the first entry is moved to the
                        // end: a sorted [A, B, C] becomes [B, C, A].
                        Collections.sort(companies, new Comparator<Company>() {
                            @Override
                            public int compare(Company o1, Company o2) {
                                return o1.compareTo(o2);
                            }
                        });
                        // An empty list has no first entry to move.
                        if (!companies.isEmpty()) {
                            Company company = companies.get(0);
                            companies.remove(0);
                            companies.add(company);
                        }
                        return companies;
                    }
                })
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // Both collections are cleared first so companies from an earlier load do
                        // not remain.
                        mCompanies.clear();
                        expandableData.clear();
                        mCompanies.addAll(companies);
                        for (Company company : mCompanies) {
                            String companyId = company.companyId;
                            // The personal marker is replaced by "" both as the map key and on the
                            // Company object, so later getRootList calls that use
                            // company.companyId send "".
                            if (TextUtils.equals(companyId, "project_mine")) {
                                companyId = "";
                                company.companyId = "";
                            }
                            expandableData.put(companyId, new ArrayList<ShareFolder>());
                        }
                        // A new array sized to the current list, with every flag false because no
                        // folders are loaded yet.
                        childLoaded = new Boolean[mCompanies.size()];
                        for (int i = 0; i < mCompanies.size(); i++) {
                            childLoaded[i] = false;
                        }
                        // With two entries, only index 1 is fetched at once, which is the entry
                        // that sorted first before the rotation.
                        if (mCompanies.size() == 2) {
                            getRootList(mCompanies.get(1).companyId, 1);
                            mHasOneCompany = true;
                        }

                        if (mCompanies.size() == 1) {
                            mOnlyMine = true;
                            getRootList(mCompanies.get(0).companyId, 0);
                        }

                        // Called as soon as the requests start; each folder list that arrives
                        // later triggers refresh.
                        mView.loadCompanies();
                    }
                });
    }

    @Override
    public void getRootList(final String companyId, final int position) {
        mKnowledgeViewData.getRootList(companyId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<ShareFolder>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ShareFolder> shareFolders) {
                        // The position must be the company's index in mCompanies, because it marks
                        // the matching childLoaded flag.
                        childLoaded[position] = true;
                        //如果列表的size为0,加一个空白文件夹
                        if (shareFolders.size() == 0) {
                            // The placeholder with root_id "empty_flag" gives an empty company one
                            // child entry.
                            ShareFolder shareFolder = new ShareFolder();
                            shareFolder.root_id = "empty_flag";
                            shareFolders.add(shareFolder);
                        }
                        // Replaces the empty list stored for this key, so companyId must match the
                        // key exactly, including "" for the personal space.
                        expandableData.put(companyId, shareFolders);
                        mView.refresh();
                    }
                });
    }

    @Override
    public Boolean[] getChildLoaded() {
        return childLoaded;
    }

    @Override
    public LinkedHashMap<String, List<ShareFolder>> getExpandableData() {
        return expandableData;
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        return mCompanies;
    }

    @Override
    public void starShareFolder(String rootId, final boolean star, final int groupPosition, final int childPosition) {
        // Only on success is the view given the unchanged positions and the new star state.
        mKnowledgeViewData.starRootNode(rootId, star)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.handleStarActionSuccess(groupPosition, childPosition, star);
                    }
                });
    }

    @Override
    public boolean getOnlyMine() {
        return mOnlyMine;
    }

    @Override
    public boolean getHasOneCompany() {
        return mHasOneCompany;
    }
}
