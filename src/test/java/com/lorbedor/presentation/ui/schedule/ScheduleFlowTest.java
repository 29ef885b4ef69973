package com.lorbedor.presentation.ui.schedule;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.start.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;

/** The schedule module as its user reaches it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFlowTest extends ServerTest {
    @Before
    public void logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.btn_login_sign_in).performClick();
        for (int i = 0; i < 200 && shadowOf(login).getNextStartedActivity() == null; i++) {
            run(50);
        }
        run(300);
    }

    @Test
    public void aNewScheduleIsCreatedFromItsFormAndListedOnItsDay() throws Exception {
        ScheduleCreateOrEditActivity form = Robolectric.buildActivity(ScheduleCreateOrEditActivity.class,
                Bundler.scheduleCreateOrEditActivity(0, NewHomeActivity.class, null)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        TextView start = form.findViewById(R.id.tv_start_time);
        for (int i = 0; i < 200 && start.getText().length() == 0; i++) {
            run(50);
        }
        ((EditText) form.findViewById(R.id.et_schedule_name)).setText("Site walk");
        shadowOf(form).clickMenuItem(R.id.menu_finish);
        for (int i = 0; i < 200 && !form.isFinishing(); i++) {
            run(50);
        }
        assertTrue(form.isFinishing());

        ScheduleActivity schedules = Robolectric.buildActivity(ScheduleActivity.class,
                Bundler.scheduleActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        run(300);
        View later = schedules.findViewById(R.id.tv_talk_later);
        if (later != null && later.isShown()) {
            later.performClick();
        }
        for (int i = 0; i < 200 && !shows(schedules.getWindow().getDecorView(), "Site walk"); i++) {
            run(50);
        }
        assertTrue(shows(schedules.getWindow().getDecorView(), "Site walk"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

}
