/*
 * View contract with one method, which takes the result of selecting contacts to invite.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICompanyView extends IBaseView {
    void onSelectContact2InviteResult(ContactSelectResultEvent event);
}
