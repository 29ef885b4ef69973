/*
 * Presenter for the new-contacts list. It refreshes the list, agrees to or refuses an apply,
 * ignores a recommendation, and updates the new-friend count.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewContactPresenter extends IPresenter {
    String getAccountId();

    void refreshNewContact();

    void agreeApply(Contact contact);

    void refuseApply(Contact contact);

    void ignoreCommend(Contact contact);

    void updateNewFriendCount();
}
