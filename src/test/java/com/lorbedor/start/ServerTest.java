package com.lorbedor.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.chat.presenter.ChatListPresenter;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;

import com.lorbedor.server.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A test of the program against the stand-in server: the server runs for the test class and the
 * application (StartApp) is pointed at it; the user allows what the app asks for.
 */
public abstract class ServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(new File("stubs/server/seed.json"));
        System.setProperty(Start.SERVER, server.url());
        System.setProperty(Start.FILES, server.fileStoreUrl() + "files/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(Start.SERVER);
        System.clearProperty(Start.FILES);
    }

    @Before
    public void allowPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /**
     * Each test's app starts on new storage, but the app's preference singleton would outlive it and
     * hand the next app what this one stored (a chat list marked as refreshed, read from an empty store).
     * The chat list's refreshes still on its shared thread land first, as they would store there too.
     */
    @After
    public void forgetPreferences() throws Exception {
        java.lang.reflect.Field chatListThread = ChatListPresenter.class.getDeclaredField("mExecutor");
        chatListThread.setAccessible(true);
        ((ExecutorService) chatListThread.get(null)).submit(() -> { }).get(WAIT, TimeUnit.NANOSECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field instance = PreferenceManagerImpl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs in from the login screen as a user would; the screen it goes to. */
    protected static Intent signIn(String account, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login_sign_in).performClick();
        Intent started = awaitStarted(login);
        run(300);
        return started;
    }

    /** How long a test waits for what it checks, in nanoseconds: CI's machine may be busy. */
    protected static final long WAIT = 60_000_000_000L;

    /** Lets the app's clock and its background calls run until the screen starts another. */
    protected static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (long end = System.nanoTime() + WAIT; System.nanoTime() < end; ) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            run(50);
        }
        throw new AssertionError("no screen was started");
    }

    /** Lets the app's clock and its background calls run for that long. */
    protected static void run(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
    }
}
