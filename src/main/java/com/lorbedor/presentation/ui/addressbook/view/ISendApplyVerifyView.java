/*
 * View contract driven by SendApplyVerifyPresenter, which picks showWorkInfo or hideWorkInfo and
 * passes back the friend request result.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Friend request form.
 */
public interface ISendApplyVerifyView extends IBaseView {
    void sendApplyVerify();

    void sendApplyMsgResult(AddFriendResult addFriendResult);

    void hideWorkInfo();

    void showWorkInfo(String company, String job);
}
