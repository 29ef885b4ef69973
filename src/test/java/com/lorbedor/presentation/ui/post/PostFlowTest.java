package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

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
import org.robolectric.android.controller.ActivityController;

import in.workarounds.bundler.Bundler;

/** Writing a post and replying to one, as their user does, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PostFlowTest extends ServerTest {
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
    public void aNewPostIsSentToTheChosenCompany() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<NewSendPostActivity> sending = Robolectric.buildActivity(NewSendPostActivity.class,
                Bundler.newSendPostActivity(1, null, null, NewHomeActivity.class).intent(app)).setup();
        NewSendPostActivity send = sending.get();
        ((EditText) send.findViewById(R.id.et_content)).setText("Crane arrives Monday");
        shadowOf(send).clickMenuItem(R.id.menu_finish);
        Intent rangeIntent = awaitStarted(send);
        assertEquals(SelectPostRangeActivity.class.getName(), rangeIntent.getComponent().getClassName());

        SelectPostRangeActivity range = Robolectric.buildActivity(SelectPostRangeActivity.class, rangeIntent).setup().get();
        ListView list = range.findViewById(R.id.list_view);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
            run(50);
        }
        assertEquals("Example Works", list.getAdapter().getItem(0));
        list.setItemChecked(0, true);
        shadowOf(range).clickMenuItem(R.id.menu_finish);
        for (int i = 0; i < 200 && !send.isFinishing(); i++) {
            run(50);
        }
        assertTrue(send.isFinishing());
        sending.pause().stop().destroy();
    }

    @Test
    public void aReplyFromThePostDetailAppearsUnderThePost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                Bundler.postDetailActivity("post1").intent(app)).setup().get();
        RecyclerView replies = detail.findViewById(R.id.rv_post_detail);
        for (int i = 0; i < 200 && (replies.getAdapter() == null || replies.getAdapter().getItemCount() == 0); i++) {
            run(50);
        }
        run(300);
        int before = replies.getAdapter().getItemCount();

        detail.findViewById(R.id.ll_comment).performClick();
        Intent replyIntent = awaitStarted(detail);
        ActivityController<NewSendPostActivity> replying = Robolectric.buildActivity(NewSendPostActivity.class, replyIntent).setup();
        NewSendPostActivity reply = replying.get();
        ((EditText) reply.findViewById(R.id.et_content)).setText("Noted, thanks");
        shadowOf(reply).clickMenuItem(R.id.menu_finish);
        for (int i = 0; i < 200 && replies.getAdapter().getItemCount() == before; i++) {
            run(50);
        }
        assertTrue(reply.isFinishing());
        assertEquals(before + 1, replies.getAdapter().getItemCount());
        replying.pause().stop().destroy();
    }

    @Test
    public void theFeedShowsThePostsSharedWithMyCompany() throws Exception {
        PostActivity feed = Robolectric.buildActivity(PostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostActivity.class)).setup().get();
        for (int i = 0; i < 200 && !shows(feed.getWindow().getDecorView(), "Site visit moved to Friday"); i++) {
            run(50);
        }
        assertTrue(shows(feed.getWindow().getDecorView(), "Site visit moved to Friday"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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

    /** Lets the app's clock and its background calls run until the screen starts another. */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            run(50);
        }
        throw new AssertionError("no screen was started");
    }

}
