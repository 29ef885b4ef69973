/*
 * View callbacks for security settings: a Boolean send result, the email, the mobile number,
 * EmailVerfyData and a full re-render.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ISecuritySettingView extends IBaseView {
    void renderSendResult(Boolean data);

    void renderView();

    void renderEmail(String email);

    void renderMobile(String mobilePhone);

    void renderData(EmailVerfyData emailVerfyData);
}
