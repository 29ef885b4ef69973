/*
 * Runs on the IntentService worker thread and only while the user is logged in. It reads the
 * company list once. Each company except Company.MY_FRIEND_COMPANY then gets
 * GroupViewData.refreshAllGroup, and each refresh is waited on before the next one starts.
 */
package com.lorbedor.presentation.service;

import android.app.IntentService;
import android.content.Intent;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.dalteza.assist.L;

import java.util.List;

/**
 * Refreshes the groups of every company of the user.
 */
public class GroupIntentService extends IntentService {

    public GroupIntentService() {
        super("GroupIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ApplicationComponent component = LorbedorApp.getInstance().getApplicationComponent();
        if (!component.globalManager().isLogin()) {
            return;
        }
        GroupViewData groupViewData = new GroupViewData(component.groupRepository());
        try {
            // An empty stream or an error comes out of toBlocking().first() as a RuntimeException
            // and is caught below.
            List<Company> companies = component.companyDataSource().getCompanyList().toBlocking().first();
            if (companies == null) {
                return;
            }
            for (Company company : companies) {
                if (!Company.MY_FRIEND_COMPANY.equals(company.companyId)) {
                    // A failing refresh ends the loop, so later companies stay unrefreshed until
                    // the next start.
                    groupViewData.refreshAllGroup(company.companyId).toBlocking().first();
                }
            }
        } catch (RuntimeException e) {
            L.e(e);
        }
    }
}
