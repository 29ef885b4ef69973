/*
 * Connects two native screens, contact selection and workmate invitation, to JavaScript. A request
 * first checks for a current activity, then stores its source id and callback through waitFor,
 * registers on the shared bus and starts the screen. The result event is matched by class and
 * source id and handed to deliver, which clears the callback and unregisters before invoking it.
 * Contact lists are sent as a JSON string, while the invitation outcome is passed as is.
 */
package com.lorbedor.presentation.reactnative.module;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.InviteWorkmateFinishEvent;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

/**
 * Native module "AddressBookAndroid": lets JavaScript pick colleagues or invite workmates; the
 * result goes back through the callback of the request.
 */
public class AddressBookModule extends ReactContextBaseJavaModule {
    private static final String MODULE_NAME = "AddressBookAndroid";

    private Callback mPendingCallback;
    private String mSourceId;

    public AddressBookModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Opens the contact picker in the given mode, among the colleagues of the current company
     * (company_current); the callback gets the chosen contacts as JSON.
     */
    @ReactMethod
    public void selectContacts(int selectType, String sourceId, Callback callback) {
        Activity activity = getCurrentActivity();
        // With no activity the request is dropped and the callback never fires.
        if (activity == null) {
            return;
        }
        // Registration happens before the screen starts, so its result event cannot arrive
        // unheard.
        waitFor(sourceId, callback);
        // Reads the saved current company as JSON; the default "" means none is stored.
        String current = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uGet("company_current", "");
        // An empty value leaves companyId null. Otherwise the JSON is parsed as CompanyVM and its
        // data is read as a Company to obtain the id.
        String companyId = TextUtils.isEmpty(current) ? null : ((Company) new Gson().fromJson(current, CompanyVM.class).getData()).companyId;
        Bundler.addressBookSelectActivity(selectType, AddressBookModule.class, sourceId).mKnowledgeCompanyId(companyId).start(activity);
    }

    /**
     * Opens the invitation screen; the callback gets whether anyone was invited.
     */
    @ReactMethod
    public void inviteWorkmates(String sourceId, Callback callback) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        waitFor(sourceId, callback);
        Bundler.inviteWorkmateActivity(sourceId, AddressBookModule.class).start(activity);
    }

    private void waitFor(String sourceId, Callback callback) {
        mSourceId = sourceId;
        // A later request replaces this callback, and the earlier one then never fires.
        mPendingCallback = callback;
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    private void deliver(Object result) {
        Callback callback = mPendingCallback;
        // Clearing before invoking makes each callback fire at most once.
        mPendingCallback = null;
        MDEventBus.getBus().unregister(this);
        if (callback != null) {
            // result is passed through unchanged, so the caller decides its form.
            callback.invoke(result);
        }
    }

    @Subscribe
    public void ContactSelectResultEvent(ContactSelectResultEvent event) {
        // Both the target class and the source id must match; two null ids count as equal.
        if (event.mClass == AddressBookModule.class && equals(mSourceId, event.mSourceId)) {
            deliver(new Gson().toJson(event.mSelectedContactList));
        }
    }

    @Subscribe
    public void onFinish(InviteWorkmateFinishEvent event) {
        if (event.mClass == AddressBookModule.class && equals(mSourceId, event.mSourceId)) {
            deliver(event.mSelectSuccess);
        }
    }

    /**
     * This equality test accepts nulls: two nulls match, null against a value does not. Its
     * two-argument form keeps it apart from Object.equals.
     */
    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
