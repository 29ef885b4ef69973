/*
 * View contract that receives contact card data and a success or failure call for agreeing to or
 * refusing a request. It also gets a success call for deletion and an add-friend success event.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * A contact's card: details and the friend actions.
 */
public interface IContactDetailView extends IBaseView {
    void updateInfo(ContactCard contactCard);

    void agreeApplySuccess();

    void agreeApplyFailed();

    void refuseApplySuccess();

    void refuseApplyFailed();

    void deleteFriendSuccess();

    void OnAddFriendSuccessResult(AddFriendSuccessEvent event);
}
