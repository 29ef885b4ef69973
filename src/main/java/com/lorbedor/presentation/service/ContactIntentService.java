/*
 * Runs on the IntentService worker thread and does nothing unless the user is logged in. It reads
 * the company list once. It then refreshes each company except Company.MY_FRIEND_COMPANY through
 * ContactViewData, one after another in list order.
 */
package com.lorbedor.presentation.service;

import android.app.IntentService;
import android.content.Intent;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.dalteza.assist.L;

import java.util.List;

/**
 * Refreshes the stored colleagues of every company of the user.
 */
public class ContactIntentService extends IntentService {

    public ContactIntentService() {
        super("ContactIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ApplicationComponent component = LorbedorApp.getInstance().getApplicationComponent();
        if (!component.globalManager().isLogin()) {
            return;
        }
        ContactViewData contactViewData = new ContactViewData(component.contactDataSource(), component.companyDataSource(),
                component.contactRepository(), component.chatDataSource());
        try {
            // toBlocking().first() waits for the first emitted list. An empty stream or an error
            // comes out as a RuntimeException and lands in the catch below.
            List<Company> companies = component.companyDataSource().getCompanyList().toBlocking().first();
            if (companies == null) {
                return;
            }
            for (Company company : companies) {
                if (!Company.MY_FRIEND_COMPANY.equals(company.companyId)) {
                    // Blocks until the refresh emits, so a failure here ends the loop and the
                    // remaining companies are not refreshed on this run.
                    contactViewData.refreshProjectContacts(company.companyId).toBlocking().first();
                }
            }
        } catch (RuntimeException e) {
            L.e(e);
        }
    }
}
