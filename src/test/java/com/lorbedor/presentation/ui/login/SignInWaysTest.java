/*
 * Covers the sign-in routes other than a plain password login: registering from the social-login
 * button, the country-code picker, bound social accounts, deep links, a second launch, and handing
 * a token to another app. Tests act on Robolectric activities, poll for asynchronous results with
 * the inherited run and WAIT, and follow each started intent into the next activity by hand.
 * UMShareAPI.chosenWeixinUser is static state shared by all tests. One test changes its unionid,
 * and the @After method puts it back so that the other tests do not depend on run order.
 */
package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.sso.FirstActivity;
import com.lorbedor.start.ServerTest;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in's other ways against the stand-in server: register, country codes, WeChat and Xiaomi, links, another app. */
@RunWith(RobolectricTestRunner.class)
public class SignInWaysTest extends ServerTest {
    /**
     * Runs after every test to restore the unionid that the other tests expect the social login to
     * return.
     */
    @After
    public void pickAdaInWeChatAgain() {
        UMShareAPI.chosenWeixinUser.put("unionid", "wx-ada");
    }

    @Test
    public void anUnboundWeChatAccountRegistersInThreeStepsAndIsBoundToIt() throws Exception {
        // This unionid has no user bound to it, so the button's next screen is the registration
        // flow rather than home.
        UMShareAPI.chosenWeixinUser.put("unionid", "wx-stranger");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_login_wechat).performClick();
        Intent toRegister = awaitStarted(login);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.et_register_phone_num, "13900000009");
        // Each step's button is pressed through click, which waits first. The next step's fields
        // exist only after the page changes, which is why await comes between steps.
        click(register, R.id.btn_register_next_step);
        await(register, R.id.et_identify_code);
        click(register, R.id.btn_identify_code_voice);
        // The stand-in server's codes come in a fixed run: the message's, then the voice call's.
        type(register, R.id.et_identify_code, "735596");
        click(register, R.id.btn_identify_code_next);
        await(register, R.id.et_register_full_name);
        type(register, R.id.et_register_full_name, "Cara Moss");
        type(register, R.id.et_register_password, "carapass11");
        click(register, R.id.btn_register_finish);
        assertEquals(NewHomeActivity.class.getName(), awaitStarted(register).getComponent().getClassName());

        // A second login with the same unionid must now go straight home. This shows that
        // finishing registration bound the social account to the new user.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.iv_login_wechat).performClick();
        assertEquals(NewHomeActivity.class.getName(), awaitStarted(again).getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefusedAndAnExistingAccountGoesBackToLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Login is built first so the test can check that the register screen's refusal writes the
        // existing phone number back into login's account field.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_phone_num, "13800000002");
        click(register, R.id.btn_register_next_step);
        EditText phone = register.findViewById(R.id.et_register_phone_num);
        for (long end = System.nanoTime() + WAIT; phone.getError() == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(register.getString(R.string.register_account_exists), String.valueOf(phone.getError()));
        assertEquals("13800000002", ((TextView) login.findViewById(R.id.email)).getText().toString());

        // Jumps straight to the password page with the code "000000", skipping the code step. The
        // refusal then comes only when finishing, as the toast asserts.
        register.gotoSetPasswordPage("86", "13900000008", "000000");
        run(100);
        type(register, R.id.et_register_full_name, "Dan Reed");
        type(register, R.id.et_register_password, "danpass111");
        click(register, R.id.btn_register_finish);
        // The refusal is a toast, so this polls until any toast text exists or WAIT passes.
        for (long end = System.nanoTime() + WAIT; ShadowToast.getTextOfLatestToast() == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("wrong or expired code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedCountryCodeReturnsToTheRegisterStep() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        CountrySelectActivity select = Robolectric.buildActivity(CountrySelectActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_common_recycler);
        // The picker's list fills asynchronously. This polls until an adapter is set and holds at
        // least seven rows.
        for (long end = System.nanoTime() + WAIT; (list.getAdapter() == null || list.getAdapter().getItemCount() < 7) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for !((list.getAdapter() == null || list.getAdapter().getItemCount() < 7))", !((list.getAdapter() == null || list.getAdapter().getItemCount() < 7)));
        // a header a first letter, then its countries: C China, U United States, United Kingdom, G Germany
        assertEquals(7, list.getAdapter().getItemCount());
        // Measuring and laying the list out in a 1000 by 4000 box binds rows to child views, so
        // the country rows can be found among getChildCount's children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View germany = null;
        // Keeps the last child whose text, gathered by textOf, contains the name. A header row
        // holding only a letter never matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (textOf(row).contains("Germany")) {
                germany = row;
            }
        }
        // Picking the row must finish the picker and hand its code back to the register screen
        // built earlier, which then shows 49.
        germany.performClick();
        run(300);
        assertTrue(select.isFinishing());
        assertEquals("49", ((TextView) register.findViewById(R.id.tv_register_country_code)).getText().toString());
    }

    @Test
    public void weChatAndXiaomiAccountsBoundToAUserSignIn() throws Exception {
        // Both buttons use accounts already bound to a user, so each one must start home directly.
        LoginActivity wechat = Robolectric.buildActivity(LoginActivity.class).setup().get();
        wechat.findViewById(R.id.iv_login_wechat).performClick();
        assertEquals(NewHomeActivity.class.getName(), awaitStarted(wechat).getComponent().getClassName());

        LoginActivity xiaomi = Robolectric.buildActivity(LoginActivity.class).setup().get();
        xiaomi.findViewById(R.id.iv_login_xiaomi).performClick();
        assertEquals(NewHomeActivity.class.getName(), awaitStarted(xiaomi).getComponent().getClassName());
    }

    @Test
    public void linksLogInOrOpenASharedFileAndTheSecondStartGoesHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email, "13800000001");
        type(login, R.id.password, "secret1");
        login.findViewById(R.id.btn_login_sign_in).performClick();
        // Only the wait matters here: it lets the login complete so that a session exists for the
        // later steps.
        awaitStarted(login);

        // A second start of the welcome screen, with a session now stored, goes home instead of to
        // login.
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(NewHomeActivity.class.getName(), awaitStarted(second).getComponent().getClassName());

        // A login link for the account that is already signed in goes home as well.
        RouterActivity sameUser = open("lorbedor://app/login?username=13800000001&password=secret1");
        assertEquals(NewHomeActivity.class.getName(), awaitStarted(sameUser).getComponent().getClassName());

        // A share link must start the file preview for the node in its path.
        RouterActivity shared = open("lorbedor://kcshare/n2");
        assertEquals(FilePreviewActivity.class.getName(), awaitStarted(shared).getComponent().getClassName());
    }

    @Test
    public void anotherAppGetsATokenForTheChosenCompany() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.email, "13800000002");
        type(login, R.id.password, "secret2");
        login.findViewById(R.id.btn_login_sign_in).performClick();
        awaitStarted(login);

        // The request carries the other app's key, secret and redirect URI as extras for
        // FirstActivity to read.
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), FirstActivity.class)
                .putExtra("app_key", "app-site-log").putExtra("app_secret", "site-log-secret")
                .putExtra("redirect_uri", "sitelog://done");
        FirstActivity sso = Robolectric.buildActivity(FirstActivity.class, ask).setup().get();
        // The company chooser appears as a dialog once loading completes. The poll waits for any
        // dialog, which is then cast to a MaterialDialog.
        for (long end = System.nanoTime() + WAIT; ShadowDialog.getLatestDialog() == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for ShadowDialog.getLatestDialog() != null", ShadowDialog.getLatestDialog() != null);
        com.afollestad.materialdialogs.MaterialDialog companies =
                (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog's list has no child rows to click until it is measured and laid out. Position
        // 0 picks the first company.
        companies.getListView().measure(0, 0);
        companies.getListView().layout(0, 0, 1000, 1000);
        companies.getListView().performItemClick(companies.getListView().getChildAt(0), 0, 0);
        sso.findViewById(R.id.sso_authorization_btn).performClick();
        // Authorizing finishes the activity. Its result intent carries a JSON string under
        // "result" that holds the token.
        for (long end = System.nanoTime() + WAIT; !sso.isFinishing() && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(sso).getResultCode());
        JSONObject result = new JSONObject(shadowOf(sso).getResultIntent().getStringExtra("result"));
        // Only the token's length of 32 characters is checked, not its value.
        assertEquals(32, result.getString("access_token").length());
    }

    /**
     * Builds the router from a VIEW intent for the link. RouterActivity is set as the intent's
     * class, so the link goes to that activity directly.
     */
    private static RouterActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), RouterActivity.class);
        return Robolectric.buildActivity(RouterActivity.class, view).setup().get();
    }

    /**
     * Gathers a view's text depth-first. A TextView gives its own text, a ViewGroup gives each
     * child's text followed by a space, and any other view gives an empty string.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(textOf(group.getChildAt(i))).append(' ');
            }
        }
        return all.toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Touches a view once the app's click window has passed. */
    private static void click(Activity activity, int id) throws InterruptedException {
        run(600);
        activity.findViewById(id).performClick();
        // The short run after the press gives the screen's response a chance to happen before the
        // caller goes on.
        run(100);
    }

    /**
     * Polls until a view with that id exists in the activity, for fields that appear only after a
     * page change. The test fails if WAIT passes first.
     */
    private static void await(Activity activity, int id) throws InterruptedException {
        for (long end = System.nanoTime() + WAIT; activity.findViewById(id) == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertNotNull(activity.findViewById(id));
    }
}
