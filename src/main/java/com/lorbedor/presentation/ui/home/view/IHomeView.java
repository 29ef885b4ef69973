/*
 * Methods a home-screen implementation must supply: navigation to profile, chat and login, badge
 * and unread-count updates, showing and hiding the floating buttons, and company rendering. It
 * also declares one handler for each bus event the screen reacts to. Because it extends the base
 * view, implementers also provide the base view's methods.
 */
package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventChatListUpdated;
import com.lorbedor.presentation.ui.share.event.GoBackSharePageEvent;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;

import java.util.List;

/**
 * Home screen: tabs with unread badges, the navigation drawer and the quick-launch menu.
 */
public interface IHomeView extends IBaseView {
    void gotoPersonalProfilePage();

    void setSecurityBadge(boolean isVisibility);

    void refreshFeedbackNotify();

    void renderNavigationView();

    void restartToLoginPage();

    /**
     * The cooperation and address-book badges each receive a whole UnReadCount object, while
     * updateMessageCount below takes a plain int.
     */
    void updateCooperationUnReadUI(UnReadCount unReadCount);

    void updateAddressBookUnReadUI(UnReadCount unreadCount);

    void gotoChatView(Session session);

    /**
     * The dialog receives raw Company records, whereas renderCompany receives CompanyVM view
     * models.
     */
    void showAddContactDialog(List<Company> companies);

    void showQuickFam();

    void hideQuickFam();

    void showAddContactFab();

    void hideContactFab();

    void renderCompany(List<CompanyVM> companies);

    void updateMessageCount(int count);

    /**
     * Each on-prefixed method takes one bus event object as its only argument, so the view reacts
     * to bus events and not to presenter calls.
     */
    void onEventUnReadCountUpdated(EventUnReadCountUpdated eventUnReadCountUpdated);

    void onEventChatListUpdated(EventChatListUpdated eventChatListUpdated);

    void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent);

    void onEventKf5NotifyUpdate(EventKf5NotifyUpdate eventKf5NotifyUpdate);

    void onShareSuccess(ShareSuccessEvent shareSuccessEvent);

    void onGoBackSharePage(GoBackSharePageEvent goBackSharePageEvent);
}
