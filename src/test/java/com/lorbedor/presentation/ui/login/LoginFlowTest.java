/*
 * Drives the app's start-up and login screens in Robolectric against the server reached through
 * the inherited ServerTest helpers, checking which activity each step starts next. Each test
 * builds an activity, acts on its views, then reads the next started intent through the inherited
 * awaitStarted. The private logIn fills the account and password fields and presses sign-in
 * without waiting, so every caller does its own waiting. The link test first stores a session with
 * signIn, so the account named in the link arrives while another one is signed in.
 */
package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.start.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start chain against the stand-in server: the launcher, logging in, and a refusal. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends ServerTest {
    @Test
    public void launcherOpensLoginWhenNoOneIsLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent must resolve to WelcomeActivity. With nobody logged in, the
        // welcome screen's next start must be the login screen.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        Intent next = awaitStarted(welcome);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggingInAsASeededUserReachesHome() throws Exception {
        LoginActivity login = logIn("13800000001", "secret1");
        Intent next = awaitStarted(login);
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        // Login must also be finishing once home has been started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheAppsOwnMessage() throws Exception {
        LoginActivity login = logIn("13800000001", "not-the-password");
        EditText password = login.findViewById(R.id.password);
        // The refusal arrives asynchronously. This polls the password field's error until it is
        // set or WAIT nanoseconds pass, calling run between checks.
        for (long end = System.nanoTime() + WAIT; password.getError() == null && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(login.getString(R.string.error_incorrect_password), String.valueOf(password.getError()));
        // A refusal starts nothing: the shadow's queue of started intents is empty.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aLoginLinkOfAnotherAccountLogsOutAndSignsThatAccountIn() throws Exception {
        signIn("13800000002", "secret2");
        // The first account's home is set up and then paused before the link arrives, so the test
        // can later check that it is finishing.
        NewHomeActivity old = Robolectric.buildActivity(NewHomeActivity.class).setup().pause().get();
        run(500);
        ActivityController<RouterActivity> router = Robolectric.buildActivity(RouterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("lorbedor://app/login?username=13800000003&password=secret3"))).setup();
        Intent next = awaitStarted(router.get());
        router.pause();
        // The intent that the router started is replayed into a built LoginActivity, which then
        // carries out the link's login and starts home.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Intent home = awaitStarted(login);
        // the old account's home is closed, and the new account's home names it
        assertTrue("the old account's home closed", old.isFinishing());
        NewHomeActivity fresh = Robolectric.buildActivity(NewHomeActivity.class, home).setup().get();
        TextView name = fresh.findViewById(R.id.nav_tv_name);
        // The drawer's name field fills in after setup, so this polls until it reads the link
        // account's name or WAIT runs out.
        for (long end = System.nanoTime() + WAIT; !"Cleo Park".contentEquals(name.getText()) && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals("Cleo Park", name.getText().toString());
    }

    /**
     * Builds a fresh login screen, types the credentials and clicks sign-in. It returns at once,
     * so the result must be awaited by the caller.
     */
    private static LoginActivity logIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login_sign_in).performClick();
        return login;
    }
}
