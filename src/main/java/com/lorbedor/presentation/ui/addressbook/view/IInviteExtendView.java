package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Invite page: link, QR code, WeChat/QQ share and invite by account.
 */
public interface IInviteExtendView extends IBaseView {
    void showInviteLink(String link, String content, String logo);

    void showWechatInvite(String link, String content, String logo);

    void showQQInvite(String link, String content, String logo);

    void showMyQrCode(String qrCode, String name, String avatar);

    void sendContactSelectEvent(Contact contact);
}
