/*
 * Screen that lets the signed-in user authorize an outside app and returns the result to the
 * activity that started it. initData passes the app_key, app_secret and redirect_uri extras to the
 * injected presenter, which drives the screen back through the ISSOAccountView callbacks.
 * showCompanies stores the picked company. The authorization button then asks the presenter for a
 * token for that company, and showAuthorizeSuccess finishes with RESULT_OK and the token entity as
 * JSON. The menu item opens the login page in authorize-only mode to switch account.
 */
package com.lorbedor.sso;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.sso.component.DaggerSSOComponent;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;
import com.lorbedor.sso.view.ISSOAccountView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class FirstActivity extends BaseActivityV2 implements ISSOAccountView {

    @BindView(R.id.sso_iv_avatar)
    RoundedImageView sso_iv_avatar;
    @BindView(R.id.sso_name_tv)
    TextView sso_name_tv;
    @BindView(R.id.sso_net_tv)
    TextView sso_net_tv;
    @BindView(R.id.sso_authorization_btn)
    Button sso_authorization_btn;
    @BindView(R.id.sso_create_network_first)
    TextView sso_create_network_first;

    /**
     * Stays null until a company is picked in the dialog; the button click does nothing until
     * then.
     */
    private Company mSelectedCompany;

    /**
     * Read from the launching Intent in initData; each is null when that extra is missing.
     */
    private String app_key;
    private String app_secret;
    private String redirect_uri;

    @Inject
    ISSOAccountPresenter mISSOAccountPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    protected void initInjector() {
        // Fills mISSOAccountPresenter; bindPresenter returns that field, so it is null until this
        // injection has run.
        DaggerSSOComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mISSOAccountPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.login_with_lorbedor);

        // The subscription is tied to the destroy event, so clicks stop reaching the presenter
        // once the activity is destroyed.
        RxViewUtil.clicks(sso_authorization_btn)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A company without an id is treated like no selection, so no token
                        // request is made.
                        if (mSelectedCompany == null || TextUtils.isEmpty(mSelectedCompany.companyId)) {
                            return;
                        }
                        String companyId = mSelectedCompany.companyId;
                        mISSOAccountPresenter.getToken(companyId);
                    }
                });
    }

    @Override
    public void initData() {
        app_key = getIntent().getStringExtra("app_key");
        app_secret = getIntent().getStringExtra("app_secret");
        redirect_uri = getIntent().getStringExtra("redirect_uri");

        mISSOAccountPresenter.init(app_key, app_secret, redirect_uri);
    }

    public void setListener() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sso, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The switch-account item is consumed here, and any other item goes to the superclass.
        // Both paths report the handled flag to VdsAgent.
        switch (item.getItemId()) {
            case R.id.menu_sso_switchAccount:
                launchLoginPage();
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back marks the result as canceled with an empty Intent, unlike the success
        // path, which carries the JSON.
        Intent data = new Intent();
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void showCompanies(List<Company> companies) {
        // A null or empty list hides the authorization button and shows the create-network prompt
        // instead.
        if (companies != null && companies.size() > 0) {
            sso_authorization_btn.setVisibility(View.VISIBLE);
            sso_create_network_first.setVisibility(View.GONE);
            final List<CharSequence> sequenceList = new ArrayList<>();
            for (Company company : companies) {
                sequenceList.add(company.companyName);
            }
            // The dialog cannot be cancelled, so the user must pick a company; autoDismiss closes
            // it after the pick.
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.login_auth_select_company))
                    .items(sequenceList.toArray(new CharSequence[companies.size()]))
                    .cancelable(false)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // which indexes the name list, which is built in the same order as
                            // companies. For three companies, a tap on the second entry gives
                            // which 1 and selects companies.get(1). Out-of-range values are
                            // ignored.
                            if (which >= 0 && which < companies.size()) {
                                mSelectedCompany = companies.get(which);
                                showCompany(text.toString());
                            }
                        }
                    })
                    .autoDismiss(true)
                    .show();
        } else {
            sso_authorization_btn.setVisibility(View.GONE);
            sso_create_network_first.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void launchLoginPage() {
        Bundler.loginActivity()
                .isJustForAuthorize(true)
                .start(this);
    }

    @Override
    public void showUserAvatar(String avatar) {
        ImageLoader.displayAvatar(this, avatar, sso_iv_avatar);
    }

    @Override
    public void showUserName(String userName) {
        sso_name_tv.setText(userName);
    }

    @Override
    public void showCompany(String company) {
        sso_net_tv.setText(company);
    }

    @Override
    public void showAuthorizeSuccess(AppAuthEntity AppAuth) {
        // A null entity or an empty accessToken leaves the screen open with no result set.
        if (AppAuth != null && !TextUtils.isEmpty(AppAuth.accessToken)) {
            Intent data = new Intent();
            // The caller receives the whole AppAuthEntity, serialized by Gson, under the "result"
            // key.
            data.putExtra("result", new Gson().toJson(AppAuth));
            setResult(RESULT_OK, data);
            finish();
        }

    }

    @Override
    public void showAuthorizeFail() {
        showMsg(R.string.login_failed_please_retry_later);
    }
}
