/*
 * Drives the home screen by turning the view's requests into calls on the chat, company and
 * invitation view-data objects. Each resulting observable runs on RxUtil's schedulers, is tied to
 * the presenter's destroy event, and delivers its result to the view held in mView. Contact lists
 * are reduced to their contactId strings before any request is sent. Refreshing companies also
 * stores them as JSON in user preferences and sets the onboard_hr_created flag, the same key
 * HRSuiteGuideActivity returns from getSPKey.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.home.view.IHomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HomePresenter<T extends IHomeView> extends BasePresenter<T> implements IHomePresenter {

    private final ChatViewData mChatViewData;
    private final CurUserViewData mCurUserViewData;
    private final CompanyViewData mCompanyViewData;
    private InvitationViewData mInvitationViewData;

    public HomePresenter(ChatViewData chatViewData, CurUserViewData curUserViewData,
                         CompanyViewData companyViewData,
                         InvitationViewData invitationViewData) {
        mChatViewData = chatViewData;
        mCurUserViewData = curUserViewData;
        mCompanyViewData = companyViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void initData() {
        mView.renderNavigationView();
    }

    @Override
    public void logout() {
        util().globalManager().logout(null);
    }

    /**
     * A null or empty list does nothing, so no request is sent and no loading view appears.
     * Otherwise the group is created from the members' ids in list order, the chat list is told to
     * reload, and the view opens the chat.
     */
    @Override
    public void createChat(List<Contact> members) {
        if (members != null && !members.isEmpty()) {
            List<String> membersId = new ArrayList<>();
            for (Contact contact: members) {
                membersId.add(contact.contactId);
            }
            mChatViewData.createGroupForChat(membersId)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(this.bindToDestroyEvent())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<GroupDetail>() {
                        @Override
                        public void onNext(GroupDetail groupDetail) {
                            // Posted on every successful creation, before any session lookup, so
                            // anything listening for EventChatListReload refreshes to include the
                            // new group.
                            MDEventBus.getBus().post(new EventChatListReload());

                            // A session already stored locally under this group id is reused
                            // unchanged. Only when none exists is a new one built from the
                            // server's group detail, with posting off and push taken from
                            // isPushNotice.
                            Session session = util().socketManager()
                                    .getSessionFromLocal(groupDetail.groupId);
                            if (session == null) {
                                session = new Session();
                                session.id = groupDetail.groupId;
                                session.name = groupDetail.groupName;
                                // group chat session
                                session.type = 2;
                                session.avatar = groupDetail.avatar;
                                session.ispost = false;
                                session.ispush = groupDetail.isPushNotice;
                            }
                            mView.gotoChatView(session);
                        }
                    });
        }
    }

    /**
     * Unlike the other methods, this returns the observable without subscribing, scheduling or
     * binding it to the lifecycle, so those steps are left to the caller.
     */
    @Override
    public Observable<List<Session>> getChatList() {
        return mChatViewData.getChatListFromLocal(-1);
    }

    /**
     * No error transformer is applied here, so failures reach only SimpleSubscriber's onError. The
     * add-contact dialog opens only when a company list arrives.
     */
    @Override
    public void getCompanyList() {
        mCompanyViewData.getCompanies()
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.showAddContactDialog(companies);
                    }
                });
    }

    /**
     * Null or empty contact lists are ignored. The ids go to inviteUserByAccountIds with the fixed
     * value 4 as its second argument. Errors reach the view through RxUtil.error, and success
     * shows the invite_colleague_success string.
     */
    @Override
    public void inviteColleague(String companyId, List<Contact> contactList) {
        if (contactList != null && !contactList.isEmpty()) {
            List<String> contactIds = new ArrayList<>();
            for (Contact contact: contactList) {
                contactIds.add(contact.contactId);
            }
            mInvitationViewData.inviteUserByAccountIds(companyId, 4, contactIds)
                    .compose(this.bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.error(mView))
                    .subscribe(new SimpleSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            mView.showMsg(getString(R.string.invite_colleague_success));
                        }
                    });
        }
    }

    @Override
    public void putCompanyToPreference() {
        // Uses refreshCompanies rather than getCompanies, and converts each Company to a CompanyVM
        // through VMUtil before the view or the preference sees it.
        mCompanyViewData.refreshCompanies()
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(VMUtil.toVMList(CompanyVM.class))
                .subscribe(new SimpleSubscriber<List<CompanyVM>>() {
                    @Override
                    public void onNext(List<CompanyVM> companies) {
                        mView.renderCompany(companies);
                        // The same CompanyVM list is written as JSON under
                        // company_without_my_friends and overwritten on every refresh; an empty
                        // list is stored as "[]".
                        Gson gson = new Gson();
                        String companyJson = gson.toJson(companies);
                        util().preferenceManager().uPut("company_without_my_friends", companyJson);
                        // The flag is only ever set to true here, so an empty result leaves any
                        // earlier value in place. For example, a refresh returning 2 companies
                        // sets it, and a refresh returning 0 does not clear it.
                        if (companies.size() > 0) {
                            util().preferenceManager().uPut("onboard_hr_created", true);
                        }
                    }
                });
    }

    @Override
    public void getSessionNotifyCount() {
        mChatViewData.getSessionNotifyCount()
                .compose(this.<Integer>bindToDestroyEvent())
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Integer>() {
                    // After SimpleSubscriber's own error handling runs, the badge is reset to 0 so
                    // a stale count does not stay on screen.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.updateMessageCount(0);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        mView.updateMessageCount(integer);
                    }
                });
    }
}
