/*
 * Presenter for one contact's detail page, keyed by contact id: it answers friend applies,
 * refreshes details, deletes the friend, tells whether the id is the current user's, and opens a
 * chat using an activity and a contact card.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import android.app.Activity;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IContactDetailPresenter extends IPresenter {
    void agreeApply(String contactId);

    void updateNewFriendCount();

    void refuseApply(String contactId);

    void refreshContactDetail(String contactId);

    void deleteFriend(String contactId);

    boolean isMySelf(String contactId);

    void enterChatActivity(Activity activity, String contactId, ContactCard contactCard);
}
