/*
 * Declares the callbacks a presenter uses to drive a company-card editing screen: refreshing it
 * from a Company.CompanyCard, confirmation dialogs, update, join and audit results, loaded
 * settings, work-site and job pickers, and data errors.
 */
package com.lorbedor.presentation.ui.mine.view;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IEditCompanyCardView extends IBaseView{
    void refreshView(Company.CompanyCard companyCard);
    boolean checkContentNotEmpty();
    void showConfirmCancelJoinDialog();
    void showConfirmCancelModifyDialog();
    void refuseSuccess(Boolean isSuccess);
    void onUpdateCompanyCardSuccess();
    void showNeedAuditMessage(@StringRes int resId);
    void showJoinSuccessMessage();
    void onRequestSettingSuccess(@NonNull CompanySetting setting);
    void showWorkLocationPickDialog(List<CompanyWorkSite> workSiteList);
    void showSelectJobDialog(ArrayList<CompanyJob> companyJobs);
    void onDataError(Throwable ex);
}
