/*
 * Signs in through the login screen, builds the home screen from the intent login starts, and
 * checks that every drawer menu row has an icon. It then confirms the logout dialog and expects
 * home to start login and finish itself.
 */
package com.lorbedor.presentation.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.start.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home drawer: logging out returns to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest extends ServerTest {
    @Test
    public void confirmingLogoutInTheDrawerOpensLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.btn_login_sign_in).performClick();
        // Home is built from the exact intent login started, so the test follows the signed-in
        // hand-over rather than opening home bare.
        Intent toHome = awaitStarted(login);

        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, toHome).setup().get();
        run(200);
        // The drawer rows come from the NavigationView's menu, and the loop names the title of any
        // row whose icon is null.
        android.view.Menu rows = ((android.support.design.widget.NavigationView) home.findViewById(R.id.nav_home)).getMenu();
        for (int i = 0; i < rows.size(); i++) {
            assertTrue(rows.getItem(i).getTitle() + " has an icon", rows.getItem(i).getIcon() != null);
        }
        home.findViewById(R.id.nav_login_out).performClick();
        run(50);
        // Logout asks for confirmation before leaving; the latest dialog is cast to MaterialDialog
        // so its positive button can be pressed, and any other dialog type fails here with a
        // ClassCastException.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        Intent next = awaitStarted(home);
        // Both checks matter: login must be the next screen started, and home must have called
        // finish.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
