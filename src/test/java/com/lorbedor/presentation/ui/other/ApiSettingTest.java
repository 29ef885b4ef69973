/*
 * Checks the API address settings screen end to end. The first row's add icon opens an input
 * dialog, the server URL from ServerTest is typed and confirmed, and the new row is selected and
 * saved from the confirm menu item. The test then reads the static NetConstant.API, the "api" and
 * "api_list" preferences, and whether the screen finishes. Confirming rewrites that static, so
 * restoreApi puts back the value captured when the test instance was built, and later tests keep
 * their address.
 */
package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.start.ServerTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Debug server addresses: add an API address, pick it and save. */
@RunWith(RobolectricTestRunner.class)
public class ApiSettingTest extends ServerTest {
    /**
     * JUnit builds a new instance for each test method, so this holds the address in force just
     * before that test runs.
     */
    private final String originalApi = NetConstant.API;

    @After
    public void restoreApi() {
        NetConstant.API = originalApi;
    }

    @Test
    public void anAddedApiAddressCanBeChosenAndSaved() {
        // the stand-in server under this machine's name (the app starts pointed at its 127.0.0.1 address)
        String address = server.url().replace("127.0.0.1", "localhost");
        // setup() drives the activity through create, start and resume, so its views are ready to
        // be found.
        ApiSettingActivity screen = Robolectric.buildActivity(ApiSettingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Measures and lays out the list so its rows exist as child views, because getChildAt(0)
        // is read right after.
        layout(list);
        list.getChildAt(0).findViewById(R.id.iv_add).performClick();
        // Lets the main looper run queued work so the add dialog is showing before getLatestDialog
        // reads it.
        idle();
        MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
        add.getInputEditText().setText(address);
        add.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // Lays out again so the row added after the dialog closed is bound and can be found by
        // position.
        layout(list);

        // the API header and its four default rows come first, then the added row
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Confirming from the menu saves the selected row; the assertions below read each place it
        // should reach.
        shadowOf(screen).clickMenuItem(R.id.menu_confirm);

        assertEquals(address, NetConstant.API);
        LorbedorApp app = (LorbedorApp) RuntimeEnvironment.getApplication();
        // The chosen address is persisted in preferences, not only held in the static.
        assertEquals(address, app.getApplicationComponent().preferenceManager().get("api", ""));
        assertTrue(app.getApplicationComponent().preferenceManager().get("api_list", "").contains(address));
        assertTrue(screen.isFinishing());
    }

    /**
     * measure(0, 0) passes size-zero unspecified specs; the layout bounds give a viewport tall
     * enough to bind the header, the default rows and the added row.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    private static void idle() {
        // Advances the main looper's clock by 500 ms, running every task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
