/*
 * Declares the callbacks a presenter uses on a join-company screen: verify-code image, found
 * company, next step with settings, and two refusal dialogs.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IJoinCompanyView extends IBaseView {
    void loadVerifyCodeImage(String verifyCodeImage);
    void nextStep(CompanySetting companySettingResult);
    void showCompany(String companyName);
    void showCompanyNotExistDialog();
    void showNotAllowJoinDialog();
}
