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
public class ApiSettingTest {
    private final String originalApi = NetConstant.API;

    @After
    public void restoreApi() {
        NetConstant.API = originalApi;
    }

    @Test
    public void anAddedApiAddressCanBeChosenAndSaved() {
        ApiSettingActivity screen = Robolectric.buildActivity(ApiSettingActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        layout(list);
        list.getChildAt(0).findViewById(R.id.iv_add).performClick();
        idle();
        MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
        add.getInputEditText().setText("http://172.17.30.247:8080/");
        add.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        layout(list);

        // the API header and its four default rows come first, then the added row
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(screen).clickMenuItem(R.id.menu_confirm);

        assertEquals("http://172.17.30.247:8080/", NetConstant.API);
        LorbedorApp app = (LorbedorApp) RuntimeEnvironment.getApplication();
        assertEquals("http://172.17.30.247:8080/", app.getApplicationComponent().preferenceManager().get("api", ""));
        assertTrue(app.getApplicationComponent().preferenceManager().get("api_list", "").contains("172.17.30.247:8080"));
        assertTrue(screen.isFinishing());
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
