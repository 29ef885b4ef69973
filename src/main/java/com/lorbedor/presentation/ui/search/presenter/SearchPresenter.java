/*
 * Turns a keyword, a numeric result type and a company filter into contact and server searches,
 * and pushes the results to the view. search() stores the keyword and picks a path: types 0 and 6
 * take the combined contact-plus-server path, and other types take the per-type path.
 * refreshDataByFilter makes the same choice, but only when the company filter has changed. Every
 * server request asks for 20 items at a page index that new searches reset to 1 and getMoreData
 * advances. The callbacks share mutable state (mHasMoreData, pageIndex, mLastCompanyId) that
 * decides whether later paging or refresh calls do anything, so setType and setCompanyId must be
 * called before search for their values to shape a request.
 */
package com.lorbedor.presentation.ui.search.presenter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.search.view.ISearchView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchPresenter<T extends ISearchView> extends BasePresenter<T> implements ISearchPresenter {

    private final SearchViewData mSearchViewData;

    private final CompanyViewData mCompanyViewData;

    /**
     * Used only by syncAddressBook.
     */
    private ContactPatch mContactPatch;

    private final ContactViewData mContactViewData;

    /**
     * Result type selector: 0 and 6 take the combined path, while 1 to 5 each pick one list out of
     * a GlobalSearch result.
     */
    private int mType;

    private String mKeywords;

    private String mCompanyId;

    /**
     * Company id captured when a server request is requested; refreshDataByFilter compares against
     * it so that an unchanged filter causes no new search.
     */
    private String mLastCompanyId;

    /**
     * Written only by HasMoreCheckAction after each server result; getMoreData does nothing while
     * it is false.
     */
    private boolean mHasMoreData;

    /**
     * Last page loaded: reset to 1 by each new server search and incremented only when a load-more
     * request completes.
     */
    private int pageIndex;

    /**
     * Set to true on the first delivered result and never reset, so it only records that some
     * request has succeeded.
     */
    private boolean mHasRequestData;

    public SearchPresenter(SearchViewData SearchViewData,
                           CompanyViewData CompanyViewData,
                           ContactViewData ContactViewData,
                           ContactPatch contactPatch) {
        mSearchViewData = SearchViewData;
        mCompanyViewData = CompanyViewData;
        mContactViewData = ContactViewData;
        mContactPatch = contactPatch;
    }

    @Override
    public boolean hasRequestData() {
        return mHasRequestData;
    }

    @Override
    public void setType(int type) {
        mType = type;
    }

    @Override
    public void initFilter() {
        // Loads the company list with an extra personal-projects entry, then prepends an "all"
        // entry with a null id, so the unfiltered state also has a row to select.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .doOnNext(new Action1<List<Company>>() {
                    @Override
                    public void call(List<Company> companies) {
                        companies.add(0, new Company(null, util().res().getString(R.string.all)));
                    }
                })
                .compose(VMUtil.toVMList(CompanyVM.class))
                .doOnNext(new Action1<List<CompanyVM>>() {
                    @Override
                    public void call(List<CompanyVM> companyVMs) {
                        for (CompanyVM companyVM : companyVMs) {
                            // Marks the entry that matches the current filter; TextUtils.equals
                            // treats two nulls as equal, so when no company is set the prepended
                            // "all" entry is the selected one.
                            companyVM.setSelected(TextUtils.equals(companyVM.getData().companyId, mCompanyId));
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<CompanyVM>>() {
                    @Override
                    public void onNext(List<CompanyVM> companyViewModels) {
                        mView.renderFilter(companyViewModels);
                    }
                });
    }

    @Override
    public void searchContactAndNetData() {
        // type 6 queries the server like type 0
        final int finalType = mType == 6 ? 0 : mType;
        // The combined path always starts again from the first page.
        pageIndex = 1;
        mContactViewData.searchContact(mKeywords, mCompanyId)
                .compose(RxUtil.<List<Contact>>common(mView))
                .doOnNext(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contactList) {
                        List<Contact> contacts = new ArrayList<>();
                        // A null contact list is passed to the view as an empty list, so the view
                        // never receives null here.
                        contacts = contactList == null ? contacts : contactList;
                        mView.updateContactData(contacts);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<Contact>, Observable<GlobalSearch>>() {
                    @Override
                    public Observable<GlobalSearch> call(List<Contact> contactList) {
                        // Runs only after the contacts have been handed to the view, so contacts
                        // show before server results; the contact list itself is ignored, and
                        // finalType makes type 6 fetch the same server data as type 0.
                        return mSearchViewData.smartSearch(mKeywords, finalType, getSearchRange(), getCompanyIdParam(), pageIndex, 20);
                    }
                })
                .compose(bindToLifecycle())
                .compose(RxUtil.<GlobalSearch>common(mView))
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Records the filter in use at request time, which is what later lets
                        // refreshDataByFilter skip an unchanged filter.
                        mLastCompanyId = mCompanyId;
                    }
                })
                .doOnNext(new HasMoreCheckAction())
                .subscribe(new SimpleSubscriber<GlobalSearch>() {
                    @Override
                    public void onError(Throwable e) {
                        L.e(e.toString());
                        mView.searchNewDataError();
                    }

                    @Override
                    public void onNext(GlobalSearch globalSearch) {
                        mHasRequestData = true;
                        mView.refreshFilterButton();
                        // For type 6 the post, task and kcnodes parts are dropped before
                        // rendering, so only the remaining categories reach the view.
                        if (mType == 6) {
                            globalSearch.posts = null;
                            globalSearch.tasks = null;
                            globalSearch.kcnodes = null;
                        }
                        mView.renderAllData(globalSearch);
                    }
                });
    }

    @Override
    public void searchNetData() {
        // Keywords shorter than two characters stop here without a message; for example,
        // search("a") with type 3 passes the blank check in search but sends no request.
        if (TextUtils.isEmpty(mKeywords) || mKeywords.length() < 2) {
            return;
        }
        // Type 1 is served from the contact source instead of the server.
        if (mType == 1) {
            searchLocalContact();
        } else {
            pageIndex = 1;
            mSearchViewData.smartSearch(mKeywords, mType, getSearchRange(), getCompanyIdParam(), pageIndex, 20)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<GlobalSearch>common(mView))
                    .doOnRequest(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            mLastCompanyId = mCompanyId;
                        }
                    })
                    .doOnNext(new HasMoreCheckAction())
                    .subscribe(new SimpleSubscriber<GlobalSearch>() {
                        @Override
                        public void onError(Throwable e) {
                            L.e(e.toString());
                            // Types 0 and 6 (the all-type list) report the failure to the view;
                            // other types only log it.
                            if (mType == 0 || mType == 6) {
                                mView.searchNewDataError();
                            }
                        }

                        @Override
                        public void onNext(GlobalSearch globalSearch) {
                            mHasRequestData = true;
                            mView.refreshFilterButton();
                            int count;
                            // Each of cases 1 to 5 renders its own list, or a fresh empty list
                            // when that part is null or empty, so the view replaces old results
                            // instead of keeping them.
                            switch (mType) {
                                case 0:
                                    mView.renderAllData(globalSearch);
                                    break;
                                case 1:
                                    count = globalSearch.mContacts != null && !globalSearch.mContacts.isEmpty() ? globalSearch.mContacts.size() : 0;
                                    if (count != 0) {
                                        mView.renderSingleData(globalSearch.mContacts);
                                    } else {
                                        mView.renderSingleData(new ArrayList());
                                    }
                                    break;
                                case 2:
                                    // For groups, posts, tasks and kcnodes, the decision uses the
                                    // part's count field rather than the size of its list.
                                    count = globalSearch.groups != null && !globalSearch.groups.isEmpty() ? globalSearch.groups.count : 0;
                                    if (count != 0) {
                                        mView.renderSingleData(globalSearch.groups.groups);
                                    } else {
                                        mView.renderSingleData(new ArrayList());
                                    }
                                    break;
                                case 3:
                                    count = globalSearch.posts != null && !globalSearch.posts.isEmpty() ? globalSearch.posts.count : 0;
                                    if (count != 0) {
                                        mView.renderSingleData(globalSearch.posts.posts);
                                    } else {
                                        mView.renderSingleData(new ArrayList());
                                    }
                                    break;
                                case 4:
                                    count = globalSearch.tasks != null && !globalSearch.tasks.isEmpty() ? globalSearch.tasks.count : 0;
                                    if (count != 0) {
                                        mView.renderSingleData(globalSearch.tasks.tasks);
                                    } else {
                                        mView.renderSingleData(new ArrayList());
                                    }
                                    break;
                                case 5:
                                    count = globalSearch.kcnodes != null && !globalSearch.kcnodes.isEmpty() ? globalSearch.kcnodes.count : 0;
                                    if (count != 0) {
                                        mView.renderSingleData(globalSearch.kcnodes.kcnodes);
                                    } else {
                                        mView.renderSingleData(new ArrayList());
                                    }
                                    break;
                                case 6:
                                    globalSearch.posts = null;
                                    globalSearch.tasks = null;
                                    globalSearch.kcnodes = null;
                                    mView.renderAllData(globalSearch);
                            }
                        }
                    });
        }
    }

    @Nullable
    private String getCompanyIdParam() {
        // "project_mine" is a marker rather than a company id: it maps to search range 1 and is
        // sent to the server as a null company id.
        if ("project_mine".equals(mCompanyId)) {
            return null;
        } else {
            return mCompanyId;
        }
    }

    @Override
    public void searchLocalContact() {
        mContactViewData.searchContact(mKeywords, mCompanyId)
                .compose(RxUtil.<List<Contact>>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        // Marks a request as done and refreshes the filter button, the same way
                        // the server paths do on success.
                        mHasRequestData = true;
                        mView.refreshFilterButton();
                        mView.updateContactData(contacts);
                    }
                });
    }

    // 0: no company selected, 1: own projects, 2: a specific company
    private int getSearchRange() {
        // Worked cases: a null or empty id gives 0, "project_mine" gives 1, and any other id such
        // as "c42" gives 2.
        if (TextUtils.isEmpty(mCompanyId)) {
            return 0;
        } else {
            return mCompanyId.equals("project_mine") ? 1 : 2;
        }
    }

    @Override
    public void search(String keywords) {
        mKeywords = keywords;
        L.d("search", StringUtil.isBlank(mKeywords) + "");
        // The keyword is stored before this check, so after a blank input mKeywords holds the
        // blank value while the user sees only a toast.
        if (StringUtil.isBlank(mKeywords)) {
            util().toastor().showToast(R.string.search_content_can_not_empty);
        } else {
            if (mType == 0 || mType == 6) {
                searchContactAndNetData();
            } else {
                searchNetData();
            }
        }
    }

    @Override
    public void refreshDataByFilter() {
        // Re-searches only if the selected company differs from the one recorded at the last
        // request; since both start as null, choosing no company before any search sends nothing.
        if (!TextUtils.equals(mLastCompanyId, mCompanyId)) {
            if (mType == 0 || mType == 6) {
                searchContactAndNetData();
            } else {
                searchNetData();
            }
        }
    }

    //瀑布流
    @Override
    public void getMoreData() {
        // Nothing is sent after a result showed no more data, or while the view is refreshing; the
        // request asks for pageIndex + 1 but leaves pageIndex unchanged until it completes.
        if (!mHasMoreData || mView.isRefreshing()) return;
        mSearchViewData.smartSearch(mKeywords, mType, getSearchRange(), getCompanyIdParam(), pageIndex + 1, 20)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<GlobalSearch>common(mView))
                .doOnNext(new HasMoreCheckAction())
                .subscribe(new SimpleSubscriber<GlobalSearch>() {

                    @Override
                    @SuppressLint("SwitchIntDef")
                    public void onNext(GlobalSearch globalSearch) {
                        // Appends to the existing list rather than replacing it; type 1 pages read
                        // the users part, and types 0 and 6 fall into the default case and append
                        // nothing.
                        switch (mType) {
                            case 1: {
                                if (globalSearch.users != null && globalSearch.users.users != null) {
                                    mView.addSingleData(globalSearch.users.users);
                                }
                            }
                            break;
                            case 2: {
                                if (globalSearch.groups != null && globalSearch.groups.groups != null) {
                                    mView.addSingleData(globalSearch.groups.groups);
                                }
                            }
                            break;
                            case 3: {
                                if (globalSearch.posts != null && globalSearch.posts.posts != null) {
                                    mView.addSingleData(globalSearch.posts.posts);
                                }
                            }
                            break;
                            case 4: {
                                if (globalSearch.tasks != null && globalSearch.tasks.tasks != null) {
                                    mView.addSingleData(globalSearch.tasks.tasks);
                                }
                            }
                            break;
                            case 5: {
                                if (globalSearch.kcnodes != null && globalSearch.kcnodes.kcnodes != null) {
                                    mView.addSingleData(globalSearch.kcnodes.kcnodes);
                                }
                            }
                            break;
                            default: {
                            }
                            break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Rx does not call onCompleted after onError, so a failed page keeps the
                        // same index and the next getMoreData asks for that page again.
                        pageIndex++;
                    }
                });
    }

    /**
     * Decides paging from the latest result: for types 1 to 5 there is more data whenever the
     * matching list is non-empty, so paging stops after the first empty page. Type 0 never pages,
     * and type 6 leaves the previous value untouched.
     */
    class HasMoreCheckAction implements Action1<GlobalSearch> {
        @Override
        @SuppressLint("SwitchIntDef")
        public void call(GlobalSearch globalSearch) {
            switch (mType) {
                case 0: {
                    mHasMoreData = false;
                }
                break;
                case 1: {
                    mHasMoreData = !(globalSearch.users == null || globalSearch.users.users == null || globalSearch.users.users.size() < 1);
                }
                break;
                case 2: {
                    mHasMoreData = !(globalSearch.groups == null || globalSearch.groups.groups == null || globalSearch.groups.groups.size() < 1);
                }
                break;
                case 3: {
                    mHasMoreData = !(globalSearch.posts == null || globalSearch.posts.posts == null || globalSearch.posts.posts.size() < 1);
                }
                break;
                case 4: {
                    mHasMoreData = !(globalSearch.tasks == null || globalSearch.tasks.tasks == null || globalSearch.tasks.tasks.size() < 1);
                }
                break;
                case 5: {
                    mHasMoreData = !(globalSearch.kcnodes == null || globalSearch.kcnodes.kcnodes == null || globalSearch.kcnodes.kcnodes.size() < 1);
                }
                break;
                default: {
                }
            }
        }
    }

    @Override
    public String getKeywords() {
        return mKeywords;
    }

    @Override
    public String getCompanyId() {
        return mCompanyId;
    }

    @Override
    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    @Override
    public void syncAddressBook() {
        // Shows a loading dialog on subscribe and, after termination by success or error, hides it
        // along with the keyboard; the boolean result picks the success or failure message, and
        // only true also calls syncSuccess.
        mContactPatch.executeFullUpdate()
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView))
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoadingDialog();
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        mView.hideLoadingDialog();
                        mView.hideKeyboard();
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.syncSuccess();
                            mView.showMsg(R.string.sync_contact_success);
                        } else {
                            mView.showMsg(R.string.sync_contact_failed);
                        }
                    }
                });
    }
}
