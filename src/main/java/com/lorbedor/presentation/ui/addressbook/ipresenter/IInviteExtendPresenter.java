/*
 * Presenter for inviting people by link, phone, email or QR code. It has setters for the source
 * id, invite type and source name, and a handler that receives InviteExtendExtraEvent messages.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.addressbook.event.InviteExtendExtraEvent;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IInviteExtendPresenter extends IPresenter {
    void getInviteLink(int linkType);

    void inviteByPhone(String phone);

    void inviteByEmail(String email);

    void getQrCode();

    String getAccountId();

    void setSourceId(String sourceId);

    void setInviteType(int inviteType);

    void setSourceName(String name);

    void onInviteExtendExtraEvent(InviteExtendExtraEvent extraEvent);
}
