/*
 * Drives the app's background work under Robolectric, signed in as one account: the services home
 * starts, push messages from the Mi, Huawei and Umeng channels, the notifications they raise and
 * what tapping them launches, and the share and download entry points. Services the app starts are
 * taken from the shadow application's queue and run by hand through runServices. Activities the
 * app starts are found with startedActivity, which drains that queue until the wanted class
 * appears. Most waits poll with run() between checks until WAIT has passed, so assertions read
 * state that background threads settle later.
 */
package com.lorbedor.presentation.ui.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.service.PushExecuteIntentService;
import com.lorbedor.presentation.service.PushExecuteIntentServiceBundler;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.home.PendingIntentBroadReceiver;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivityBundler;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivityBundler;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.start.ServerTest;
import com.lorbedor.wxapi.WXEntryActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import in.workarounds.bundler.Bundler;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the app runs in the background: start-up services, push, notifications and their taps, polling. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends ServerTest {
    /**
     * A post push of type 1 whose entityid is post1 and whose content becomes the notification
     * text; the Mi tests send it URL-encoded in the content extra, and the Huawei test wraps it in
     * a JSON array first.
     */
    private static final String POST_PUSH = "{\"type\":1,\"entityid\":\"post1\",\"content\":\"Ben replied\"}";

    @Before
    public void logIn() throws Exception {
        // Switched on before signIn, so it already applies to any alarm that signing in and the
        // home screen set.
        ShadowAlarmManager.setAutoSchedule(true);
        signIn("13800000001", "secret1");
    }

    @Test
    public void loggingInStartsTheServicesPushAndPollingAndLoggingOutStopsThem() throws Exception {
        // Setting up home is what starts the start-up services and the polling alarms that are
        // checked below.
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        // Runs the queued services, which may queue more, and gathers their simple names in the
        // order they were run.
        List<String> ran = runServices();
        // Only presence is checked, so the order and any extra services do not matter; the failure
        // message prints everything that ran.
        for (String service : new String[]{"OnBoardIntentService", "UnReadCountIntentService", "ContactIntentService",
                "GroupIntentService", "ExecutorIntentService"}) {
            assertTrue(ran + " lacks " + service, ran.contains(service));
        }
        // Start-up must leave exactly four alarms scheduled, and logout must bring the count to
        // zero.
        assertEquals(4, alarms().getScheduledAlarms().size());
        // push registered: the Mi channel (without its own notifications off MIUI) is kept, the alias reported
        assertEquals(4, component().preferenceManager().get("push_register_type1", 0));
        // The stored device alias must begin with the Mi registration id with its dashes removed,
        // so an id of a-b-c needs an alias starting with abc.
        assertTrue(component().preferenceManager().uGet("push_device", "").startsWith(MiPushClient.getRegId(app()).replace("-", "")));

        // Logout finishes its cleanup in the background, which is why the loop below polls for the
        // alarms to go.
        component().globalManager().logout(null);
        // Polls until the alarms are cancelled or WAIT runs out; the assertions that follow then
        // report whatever state was reached.
        for (long end = System.nanoTime() + WAIT; !alarms().getScheduledAlarms().isEmpty() && System.nanoTime() < end; ) {
            run(50);
        }
        assertFalse(component().globalManager().isLogin());
        assertEquals(0, alarms().getScheduledAlarms().size());
        // A null registration id shows the Mi push channel was unregistered as part of logout.
        assertNull(MiPushClient.getRegId(app()));
    }

    @Test
    public void aMiPushIsNotifiedAndItsTapColdStartsTheAppOnItsPost() throws Exception {
        // The Mi receive broadcast carries the push JSON URL-encoded in the content extra, and
        // setPackage limits delivery to this app's own receiver.
        app().sendBroadcast(new Intent(MiPushClient.ACTION_RECEIVE_MESSAGE).setPackage(app().getPackageName())
                .putExtra("content", URLEncoder.encode(POST_PUSH, "UTF-8")));
        // Gives the receiver time to hand the push on; runServices then runs the service that
        // builds the notification.
        run(300);
        runServices();
        Notification shown = onlyNotification();
        assertEquals("Ben replied", shown.extras.getString(Notification.EXTRA_TEXT));

        // Sending the notification's PendingIntent is the tap; no app task is set up here, unlike
        // the next test, and the tap must lead to WelcomeActivity carrying the push.
        shown.contentIntent.send();
        runServices();
        Intent launch = startedActivity(WelcomeActivity.class);
        PushEntity push = launch.getParcelableExtra(NotificationManagerImpl.KEY_PUSH_ENTITY);
        assertEquals("post1", push.entityid);
        // the launcher hands it to home, which opens the post
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class,
                Bundler.newHomeActivity().mPushEntity(push).intent(app())).setup().get();
        // The post screen must be the activity home starts next for that push entity.
        Intent post = shadowOf(home).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
    }

    @Test
    public void eachPushedKindIsNotifiedUnderItsTitleAndItsTapOpensHomeThenItsScreen() throws Exception {
        // the app's process is alive: a task of it is on the device
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        // The task info reports a single activity, and the shadow ActivityManager then lists this
        // task as the app's only one.
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.numActivities = 1;
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
        // Each row holds the push JSON, the title its notification must get, and the screen its
        // tap must open; the chat push takes the session's name as its title, the other kinds a
        // string resource.
        Object[][] kinds = {
                {"{\"type\":2,\"content\":\"Crane booked?\",\"session\":{\"id\":\"u2\",\"type\":1,\"name\":\"Ben Ford\"}}", "Ben Ford", ChatActivity.class},
                {"{\"type\":10001,\"entityid\":\"t1\",\"content\":\"Ben mentioned you\"}", app().getString(R.string.notification_task), NewTaskDetailCheckListActivity.class},
                {"{\"type\":11,\"entityid\":\"s1\",\"content\":\"Design review moved\"}", app().getString(R.string.notification_schedule), ScheduleDetailActivity.class},
                {"{\"type\":12001,\"content\":\"Ben shared Permits\"}", app().getString(R.string.notification_kc), MessageKCActivity.class},
                {"{\"type\":13001,\"content\":\"Leave to approve\"}", app().getString(R.string.approval_message), MessageExamineActivity.class},
                {"{\"type\":99999,\"url\":\"https://www.example.com/notice\",\"content\":\"Site notice\"}", app().getString(R.string.notification_default), WebViewActivity.class}};
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Object[] kind : kinds) {
            // Clears the previous kind's notification, so onlyNotification finds exactly the one
            // this kind raises.
            manager.cancelAll();
            app().sendBroadcast(new Intent(MiPushClient.ACTION_RECEIVE_MESSAGE).setPackage(app().getPackageName())
                    .putExtra("content", URLEncoder.encode((String) kind[0], "UTF-8")));
            run(300);
            // Runs the service the receiver queued, which is what posts the notification.
            runServices();
            Notification shown = onlyNotification();
            assertEquals(kind[1], shown.extras.getString(Notification.EXTRA_TITLE));
            // With an app task alive the tap must start home and then the kind's screen, instead
            // of the welcome screen of the cold start.
            shown.contentIntent.send();
            runServices();
            // the last started first: the kind's screen, started over home
            assertEquals(((Class<?>) kind[2]).getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            assertEquals(NewHomeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
        // a web push without its address opens home alone
        assertNull(NotificationManagerImpl.getIntent(app(), new PushEntity(99999, null, "")));
    }

    @Test
    public void aHuaweiPushAndATappedHuaweiNotificationEachReachTheApp() throws Exception {
        app().sendBroadcast(new Intent("com.huawei.android.push.intent.RECEIVE").setPackage(app().getPackageName())
                .putExtra("msg", URLEncoder.encode("[" + POST_PUSH + "]", "UTF-8")));
        run(300);
        // The Huawei payload is a JSON array whose object becomes the push; it must be handed to
        // PushExecuteIntentService with the show command.
        PushEntity received = pushOfNextService(PushExecuteIntentService.COMMAND_SHOW);
        assertEquals("Ben replied", received.content);

        // The click payload spreads the push over two array objects, type in one and entityid in
        // the other, and both must end up in the same PushEntity.
        app().sendBroadcast(new Intent("com.huawei.android.push.intent.CLICK").setPackage(app().getPackageName())
                .putExtra("pushMsg", "[{\"type\":11001},{\"entityid\":\"s1\"}]"));
        run(300);
        // startedActivity discards other started activities until WelcomeActivity appears.
        PushEntity opened = startedActivity(WelcomeActivity.class).getParcelableExtra(NotificationManagerImpl.KEY_PUSH_ENTITY);
        assertEquals(11001, opened.type);
        assertEquals("s1", opened.entityid);
    }

    @Test
    public void anUmengCustomMessageIsHandedOnUnlessItIsAChatWithoutASession() throws Exception {
        // The handler the app registered with the Umeng push agent; calling it directly skips
        // Umeng's own delivery.
        UmengMessageHandler handler = (UmengMessageHandler) PushAgent.getInstance(app()).getMessageHandler();
        // Drains the services already queued, so the null check below sees only what this handler
        // starts.
        while (shadowOf(app()).getNextStartedService() != null) {
            // what the app started before
        }
        // A chat push whose session name is empty must be dropped, so no service may be started.
        handler.dealWithCustomMessage(app(), umeng("{\"type\":2,\"content\":\"hi\",\"session\":{\"name\":\"\"}}"));
        assertNull(shadowOf(app()).getNextStartedService());
        handler.dealWithCustomMessage(app(), umeng(POST_PUSH));
        assertEquals("post1", pushOfNextService(PushExecuteIntentService.COMMAND_SHOW).entityid);
    }

    @Test
    public void aDownloadNotificationOpensItsFileAndAnUpdateNotificationTheUpdateDialog() throws Exception {
        // Home stays open behind the update dialog, which the last assertion checks.
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        run(300);
        File file = new File(app().getFilesDir(), "plan.pdf");
        // Creates an empty file; only its path is handed to the receiver.
        new java.io.FileOutputStream(file).close();
        PendingIntentBroadReceiver receiver = new PendingIntentBroadReceiver();
        // Type 2 with a file path takes the download branch: the activity it starts wraps an
        // ACTION_VIEW intent in EXTRA_INTENT, the way a chooser does.
        receiver.onReceive(app(), new Intent().putExtra("type", 2).putExtra("filePath", file.getPath()));
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ((Intent) open.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // An intent with neither extra takes the other branch, which must start DialogActivity for
        // the update.
        receiver.onReceive(app(), new Intent());
        Intent dialog = startedActivity(DialogActivity.class);
        assertNotNull(dialog);
        assertFalse(home.isFinishing());
    }

    @Test
    public void textSharedFromAnotherAppIsPostedAndTheAppOpensThePost() throws Exception {
        // Opens the post editor as a share from another app would, with the shared text handed in
        // through the Bundler arguments.
        NewSendPostActivity send = Robolectric.buildActivity(NewSendPostActivity.class, Bundler.newSendPostActivity(1, null, null, NewHomeActivity.class)
                .isShare(true).mShareText("Gate code is 4411").intent(app())).setup().get();
        // The shared text must land in the content field.
        assertEquals("Gate code is 4411", ((EditText) send.findViewById(R.id.et_content)).getText().toString().trim());
        // Finishing the post first asks for its range, so SelectPostRangeActivity is started and
        // built from that intent.
        shadowOf(send).clickMenuItem(R.id.menu_finish);
        SelectPostRangeActivity range = Robolectric.buildActivity(SelectPostRangeActivity.class, startedActivity(SelectPostRangeActivity.class)).setup().get();
        ListView companies = range.findViewById(R.id.list_view);
        // The company list loads asynchronously; polls until it has at least one row.
        for (long end = System.nanoTime() + WAIT; (companies.getAdapter() == null || companies.getAdapter().getCount() == 0) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for the companies", !((companies.getAdapter() == null || companies.getAdapter().getCount() == 0)));
        // Checking the first company is enough for a range, and finishing the range publishes the
        // post.
        companies.setItemChecked(0, true);
        shadowOf(range).clickMenuItem(R.id.menu_finish);
        // Publishing returns to home and must finish the editor.
        Intent home = startedActivity(NewHomeActivity.class);
        assertTrue(send.isFinishing());
        // home takes the sticky share result and opens the new post
        NewHomeActivity shown = Robolectric.buildActivity(NewHomeActivity.class, home).setup().get();
        Intent post = startedActivity(PostDetailActivity.class);
        // mTabIndex(0) returns the 0 it is given when the intent has no tab index, so 1 shows the
        // share result set it.
        assertEquals(1, NewHomeActivityBundler.parse(home).mTabIndex(0));
        // Any post id passes, since its value comes from the server.
        assertNotNull(PostDetailActivityBundler.parse(post).mPostId());
        assertFalse(shown.isFinishing());
    }

    @Test
    public void aPostIsSharedToWeChatWhichAnswersThroughItsEntryOrToAnotherApp() throws Exception {
        // The post post1 must exist on the server, whose content the second share checks.
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class,
                Bundler.postDetailActivity("post1").intent(app())).setup().get();
        RecyclerView shown = detail.findViewById(R.id.rv_post_detail);
        // Polls until the detail list has rows; the fixed run(500) after it gives the rest of the
        // post time to bind.
        for (long end = System.nanoTime() + WAIT; (shown.getAdapter() == null || shown.getAdapter().getItemCount() == 0) && System.nanoTime() < end; ) {
            run(50);
        }
        assertTrue("waited for the rows", !((shown.getAdapter() == null || shown.getAdapter().getItemCount() == 0)));
        run(500);
        shadowOf(detail).clickMenuItem(R.id.action_share);
        // The share dialog is the latest dialog shown; its WeChat row leads to WXEntryActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_share_wechat).performClick();
        Intent wechat = startedActivity(WXEntryActivity.class);
        // Building the entry activity from its intent makes it finish at once, and the detail
        // screen then reports success in a toast.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wechat).setup().get().isFinishing());
        assertEquals(detail.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());

        shadowOf(detail).clickMenuItem(R.id.action_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_dialog_share_other).performClick();
        // Other activities may have been started first, so the loop skips ahead to the ACTION_SEND
        // one.
        Intent other = shadowOf(app()).getNextStartedActivity();
        while (!Intent.ACTION_SEND.equals(other.getAction())) {
            other = shadowOf(app()).getNextStartedActivity();
        }
        // The shared text must contain the post's content as the server holds it.
        assertTrue(other.getStringExtra(Intent.EXTRA_TEXT).contains("Site visit moved to Friday"));
    }

    /**
     * Umeng custom messages take the payload URL-encoded, like the Mi content extra.
     */
    private static UMessage umeng(String custom) throws Exception {
        return new UMessage(URLEncoder.encode(custom, "UTF-8"));
    }

    /** Runs each service the app started, as Android would, and names them. */
    private static List<String> runServices() throws InterruptedException {
        List<String> ran = new ArrayList<>();
        // At most 40 passes, idle ones included, bound the run when services keep starting others.
        for (int i = 0; i < 40; i++) {
            Intent intent = shadowOf(app()).getNextStartedService();
            // An empty queue gets one run(100) so pending work can start more services; the loop
            // stops only if none has appeared by then.
            if (intent == null) {
                run(100);
                if (shadowOf(app()).peekNextStartedService() == null) {
                    break;
                }
                continue;
            }
            try {
                // The intent's component names the class; a name that is not found on the
                // classpath fails the test.
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                ran.add(type.getSimpleName());
                // The start id is i + 1, so ids are positive and distinct within one call.
                Robolectric.buildService(type, intent).create().startCommand(0, i + 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            // Gives the service's background work time before the next one is taken.
            run(300);
        }
        return ran;
    }

    /**
     * Takes the next started service and requires it to be the push service with that command;
     * mCommand(0) yields 0 when the intent carries none.
     */
    private static PushEntity pushOfNextService(int command) {
        Intent intent = shadowOf(app()).getNextStartedService();
        assertEquals(PushExecuteIntentService.class.getName(), intent.getComponent().getClassName());
        PushExecuteIntentServiceBundler.Parser parser = PushExecuteIntentServiceBundler.parse(intent);
        assertEquals(command, parser.mCommand(0));
        return parser.mPushEntity();
    }

    private static Intent startedActivity(Class<?> type) throws InterruptedException {
        // Keeps taking started activities until one of that class is found; the others are
        // discarded, and run() is only called while the queue is empty.
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; ) {
            Intent started = shadowOf(app()).getNextStartedActivity();
            if (started != null && started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) {
                return started;
            }
            if (started == null) {
                run(50);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " was started");
    }

    private static Notification onlyNotification() throws InterruptedException {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for a first notification, then requires exactly one, so a leftover or a duplicate
        // fails the test.
        for (long end = System.nanoTime() + WAIT; shadowOf(manager).getAllNotifications().isEmpty() && System.nanoTime() < end; ) {
            run(50);
        }
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    private static ApplicationComponent component() {
        // The application's component, through which the tests reach preferences and the global
        // manager's login state.
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
