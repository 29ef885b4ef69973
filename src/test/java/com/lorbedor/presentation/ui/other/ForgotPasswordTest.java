/*
 * Follows the login screen's forgot-password link. The click is expected to start WebViewActivity,
 * which is then built from that recorded intent so it reads its own arguments back. The test
 * checks its URL, the class it was opened from, and the first page it loads through
 * WebPageStandIn.
 */
package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.start.ServerTest;
import com.lorbedor.start.WebPageStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login screen opens the web screen through Bundler, which reads its arguments back and loads the host's page. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends ServerTest {
    @Test
    public void forgotPasswordOpensTheFindPasswordPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget_password).performClick();
        // Robolectric records a started activity instead of launching it; this call takes that
        // recorded intent.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(NetConstant.getFindPwdUrl(), web.mUrl);
        assertEquals(LoginActivity.class, web.mFromClass);
        // The first loaded entry joins the page's URL and its text with ": ".
        assertEquals(NetConstant.getFindPwdUrl() + ": Mobile phone or email of your account | Send code",
                WebPageStandIn.load(web.getWindow().getDecorView()).get(0));
    }
}
