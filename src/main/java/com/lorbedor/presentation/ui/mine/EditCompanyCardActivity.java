package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class EditCompanyCardActivity extends Activity {
    @Arg
    Company.CompanyCard companyCard;
    @Arg
    String companyCode;
    @Arg
    String companyId;
    @Arg
    CompanySetting companySetting;
    @Arg
    GetApprovalUser mApprovalUser;
    @Arg
    int type;
    @Arg
    String verifyCode;
}
