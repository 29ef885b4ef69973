/*
 * Sets up app-wide services when the process starts, exposes the application object and its
 * context through statics, and owns two persistent job queues, one for file uploads and one for
 * sending messages. onCreate runs its steps in a fixed order: the Dagger component is built before
 * anything that reads preferences or managers from it, stored server addresses are applied before
 * networking managers start, and the job queues exist before the login and logout hooks that use
 * them are registered. Login and logout hooks on the global manager start and tear down socket,
 * push, polling and notification managers. Logout also stops and empties both queues through
 * clearMessageQueue, and restartMessageQueue starts them again. Foreground and background changes
 * are posted on the event bus and handled here to reconnect or throttle background work.
 */
package com.lorbedor.app.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.bumptech.glide.request.target.ViewTarget;
import com.elvishew.xlog.XLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.github.moduth.blockcanary.BlockCanary;
import com.google.gson.Gson;
import com.huawei.android.hms.agent.HMSAgent;
import com.llew.huawei.verifier.LoadedApkHuaWei;
import com.lorbedor.R;
import com.lorbedor.app.utils.ChannelUtil;
import com.lorbedor.app.utils.ForegroundCallbacks;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.IMDGlobalManagerElement;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.DaggerApplicationComponent;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventAppForeBackgroundChanged;
import com.lorbedor.presentation.service.messageJob.SendMessageJobService;
import com.lorbedor.presentation.service.messageJob.UploadFileJobService;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventChatListReload;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.util.blockcanary.MDBlockCanaryContext;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareConfig;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.BuildConfigHelper;
import com.dalteza.assist.L;
import com.dalteza.utils.QiNiuUtil;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;
import rx.functions.Action1;

public class LorbedorApp extends Application {
    private static final String TOKEN_KEY = "token";

    /**
     * Only the ForegroundCallbacks listener set up in initOther writes this flag: true after the
     * app goes to the background, false after it returns.
     */
    public static boolean isRunningBackground = false;

    /**
     * Both statics stay null until onCreate assigns them, so getInstance and getContext return
     * null if called before then.
     */
    private static volatile LorbedorApp instance;
    private static volatile Context sContext;

    private ApplicationComponent mApplicationComponent;
    private RefWatcher refWatcher;
    private JobManager mSendMessageManager;
    private JobManager mUploadFileManager;
    private PushAgent mUmengPushAgent;
    /**
     * Holds the resumed activity when it implements IBaseView, and null after any activity pauses;
     * logout uses it to open the login page and show the error toast.
     */
    private IBaseView mBaseView;
    /**
     * clearMessageQueue sets this to true and restartMessageQueue sets it back to false, so other
     * code can tell a deliberate stop of the job queues from any other stop.
     */
    private boolean initiativeCancelJobManager = false;//true主动停止jobManager

    public static Context getContext() {
        return sContext;
    }

    public static LorbedorApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        sContext = getApplicationContext();

        // Applied before any other SDK or manager is initialized.
        LoadedApkHuaWei.hookHuaWeiVerifier(this);

        FlowManager.init(getApplicationContext());
        DisplayUtil.init(getApplicationContext());
        QiNiuUtil.init(getApplicationContext());
        // Must run before initializeStetho, initializeGrowingIO, initAPI and initYouzan, because
        // each of them reads mApplicationComponent, which would still be null otherwise.
        initializeInjector();
        initializeLeakDetection();
        initializeBlockDetection();
        initializeStetho();
        initializeGrowingIO();
        initializeLog();
        initAPI();
        initYouzan();

        ShareConfig.init();

        // Relies on sContext, which is assigned at the top of onCreate.
        Fresco.initialize(sContext);
        LanguageUtil.setApplicationLanguage(this);
        setReLaunchAfterCrash();
        ViewTarget.setTagId(R.id.glide_tag);

        //友盟推送
        initUmeng();
        // Returns at once; crash reporting and the X5 environment finish initializing on their own
        // thread after onCreate has moved on.
        initBuglyAndX5();
        // Both job managers are built before the login and logout hooks are registered, because
        // logout stops and clears them through clearMessageQueue.
        initJobManager();

        registerActivityLifecycle();
        registerGlobalManagerElements();

        // Registers onEventAppForeBackgroundChanged. This happens before initOther installs the
        // listener that posts those events, so the first foreground or background change is
        // received.
        MDEventBus.getBus().register(this);

        initOther();

        //华为推送
        HMSAgent.init(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the UI-hidden level trims Glide's memory; every other level is passed on to the
        // superclass alone.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            ImageLoader.glideTrimMemory(this, level);
        }
    }

    private void initOther() {
        // With setIgnoreDebugger(false), hangs are reported even while a debugger is attached.
        // Each reported ANR is logged and also sent to crash reporting as a caught exception, so
        // it appears there without crashing the app.
        new ANRWatchDog()
                .setIgnoreDebugger(false)
                .setReportThreadNamePrefix("com.bimfish:")
                .setANRListener(new ANRWatchDog.ANRListener() {
                    @Override
                    public void onAppNotResponding(ANRError error) {
                        L.e("ANRError",error);
                        CrashReport.postCatchedException(error);
                    }
                })
                .start();


        // init must come before get so the listener is added to an initialised instance.
        ForegroundCallbacks.init(this);
        ForegroundCallbacks.get().addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground() {
                isRunningBackground = false;
                MDEventBus.getBus().post(new EventAppForeBackgroundChanged(false));
                // Runs on every return to the foreground and starts the download/upload service
                // with its dialog flag set to true.
                Bundler.downloadUploadService().showDialog(true).start(getApplicationContext());
            }

            @Override
            public void onBecameBackground() {
                isRunningBackground = true;
                MDEventBus.getBus().post(new EventAppForeBackgroundChanged(true));
            }
        });
    }

    private void initUmeng() {
        MobclickAgent.openActivityDurationTrack(false);//默认true,禁止默认的页面统计方式
        MobclickAgent.setCatchUncaughtExceptions(false); // 禁止错误报告
        MobclickAgent.setDebugMode(false);
        // The push agent is stored in a field so the handler set at the end of this method and the
        // optional register call share one instance.
        mUmengPushAgent = PushAgent.getInstance(getApplicationContext());

        mUmengPushAgent.setDebugMode(false);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                try {
                    // The custom payload is URL-decoded as UTF-8 and parsed with Gson. For
                    // example, "%7B%22type%22%3A1%7D" decodes to {"type":1}; type 1 skips the
                    // session check, and the service is started with 1 and the entity. A null
                    // entity, or a type-2 entity with no session, throws a RuntimeException that
                    // is caught and logged rather than crashing the handler.
                    PushEntity pushEntity = new Gson().fromJson(URLDecoder.decode(uMessage.custom, "UTF-8"), PushEntity.class);
                    // Type-2 pushes whose session has an empty name are dropped. This early return
                    // also skips the debug log at the end of the method.
                    if (pushEntity.type == 2 && TextUtils.isEmpty(pushEntity.session.name)) {
                        return;
                    }
                    Bundler.pushExecuteIntentService(1, pushEntity).start(getApplicationContext());
                } catch (UnsupportedEncodingException | RuntimeException e) {
                    L.e(e);
                }
                L.d("push", uMessage.custom);
            }
        };
        // The agent registers here only when the is_umeng_register1 preference is true, and it
        // defaults to false. The message handler below is installed either way.
        boolean isRegister = new PreferenceManagerImpl(getApplicationContext(), null).get("is_umeng_register1", false);
        if (isRegister) {
            mUmengPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String s) {
                    L.d("push", "umeng推送在 application中注册成功,token:" + s);
                }

                @Override
                public void onFailure(String s, String s1) {
                    L.d("push", "umeng推送在 application中注册失败   " + s + "    " + s1);
                }
            });
        }
        mUmengPushAgent.setMessageHandler(messageHandler);
    }

    private void initBuglyAndX5() {
        // Run on a new thread so the channel lookup and SDK setup do not block onCreate. The crash
        // strategy carries the channel read by ChannelUtil.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(sContext);
                strategy.setAppChannel(ChannelUtil.getChannel(sContext));
                Bugly.init(LorbedorApp.this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
                QbSdk.initX5Environment(LorbedorApp.this.getApplicationContext(), null);
            }
        }).start();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The system locale is saved before setLocal replaces the locale on the base context.
        // Doing it later would record the app's override instead of the system's.
        LanguageUtil.saveSystemLocal(base);
        super.attachBaseContext(LanguageUtil.setLocal(base));
        // MultiDex is installed after super.attachBaseContext, as the MultiDex library requires,
        // and before onCreate loads any secondary-dex classes.
        MultiDex.install(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app's chosen language after a system configuration change, which may
        // otherwise reset it.
        LanguageUtil.onConfigurationChanged(this);
    }

    private void initializeInjector() {
        this.mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return this.mApplicationComponent;
    }

    private void initializeLeakDetection() {
    }

    private void initializeBlockDetection() {
        // Installed in every build type; unlike Stetho, it has no debug or preference check.
        BlockCanary.install(getApplicationContext(), new MDBlockCanaryContext()).start();
    }

    private void initializeStetho() {
        // Stetho is enabled in debug builds, or in any build where the app_is_dev preference has
        // been set to true.
        if (BuildConfigHelper.DEBUG || mApplicationComponent.preferenceManager().get("app_is_dev", false)) {
            Stetho.initializeWithDefaults(getApplicationContext());
        }
    }

    public RefWatcher getRefWatcher() {
        return refWatcher;
    }

    private void initializeGrowingIO() {
        mApplicationComponent.growingIOManager().init();
    }

    private void initYouzan() {
        getApplicationComponent().youzanManager().init(false);
    }

    private void initializeLog() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // XLog is initialized on its own thread with the largest int value as its
                // argument.
                XLog.init(Integer.MAX_VALUE);
            }
        }).start();
    }

    private void initAPI() {
        // Each stored address replaces the matching NetConstant static only when it is non-empty;
        // a missing or empty preference keeps the built-in value. The api value also resets the
        // injected Retrofit instance's base URL.
        String api = mApplicationComponent.preferenceManager().get("api", "");
        if (!TextUtils.isEmpty(api)) {
            NetConstant.API = api;
            RetrofitUtil.setBaseUrl(mApplicationComponent.retrofit(), api);
        }

        String apiSocket = mApplicationComponent.preferenceManager().get("api_socket", "");
        if (!TextUtils.isEmpty(apiSocket)) {
            // a stored plain-http chat address is upgraded to https
            if (apiSocket.equals("http://chat.app.example")) {
                NetConstant.API_SOCKET = "https://chat.app.example";
                // The upgraded value is written back, so the stored preference no longer matches
                // and the rewrite happens only once.
                mApplicationComponent.preferenceManager().put("api_socket", NetConstant.API_SOCKET);
            } else {
                NetConstant.API_SOCKET = apiSocket;
            }
        }

        String host = mApplicationComponent.preferenceManager().get("host", "");
        if (!TextUtils.isEmpty(host)) {
            NetConstant.HOST = host;
        }

        String upload = mApplicationComponent.preferenceManager().get("upload", "");
        if (!TextUtils.isEmpty(upload)) {
            NetConstant.UPLOAD = upload;
        }

        String media = mApplicationComponent.preferenceManager().get("media", "");
        if (!TextUtils.isEmpty(media)) {
            NetConstant.MEDIA = media;
        }
    }

    private void setReLaunchAfterCrash() {
        // A crash while the app is in the background does not open the error activity. In the
        // foreground, NewHomeActivity is both the error activity and the only whitelisted
        // activity.
        CustomActivityOnCrash.setLaunchErrorActivityWhenInBackground(false);
        CustomActivityOnCrash.install(getApplicationContext());
        CustomActivityOnCrash.setErrorActivityClass(NewHomeActivity.class);
        CustomActivityOnCrash.setWhiteListActivities(NewHomeActivity.class);
    }

    /**
     * A public wrapper so other code can add lifecycle callbacks through the application instance;
     * the annotation marks the API level these callbacks need.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(
            Application.ActivityLifecycleCallbacks callbacks) {
        registerActivityLifecycleCallbacks(callbacks);
    }

    private void registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only activities that implement IBaseView are tracked. A resumed activity of any
                // other type leaves mBaseView as it was.
                if (activity instanceof IBaseView) {
                    mBaseView = (IBaseView) activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Any paused activity clears the reference, including ones that are not IBaseView.
                // Between a pause and the next IBaseView resume, logout skips the navigation and
                // toast.
                if (mBaseView != null) {
                    mBaseView = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void registerGlobalManagerElements() {
        // The login, logout and company hooks are registered only when both the component and its
        // global manager are available.
        if (mApplicationComponent != null && mApplicationComponent.globalManager() != null) {
            mApplicationComponent.globalManager().registerEngine(new IMDGlobalManagerElement() {
                @Override
                public void onLogin() {
                    // Each manager is initialized before it connects or logs in, so socket, push
                    // and the kF5 manager run init before their connect or login calls. The
                    // signed-in user id and token are then attached to crash reports.
                    Bundler.onBoardIntentService().start(getApplicationContext());
                    Bundler.unReadCountIntentService().start(getApplicationContext());
                    mApplicationComponent.kF5Manager().init();
                    mApplicationComponent.kF5Manager().login();
                    mApplicationComponent.growingIOManager().setCSWithUser(mApplicationComponent.globalEntity().getCurUser());
                    mApplicationComponent.socketManager().init();
                    mApplicationComponent.socketManager().connect(false);
                    mApplicationComponent.pushManager().init();
                    mApplicationComponent.pushManager().connect();
                    mApplicationComponent.notificationManager().init();
                    mApplicationComponent.pollingManager().start();
                    mApplicationComponent.youzanManager().register(mApplicationComponent.globalEntity().getCurUser());
                    CrashReport.setUserId(mApplicationComponent.globalEntity().getCurUserId());
                    CrashReport.putUserData(sContext, TOKEN_KEY, mApplicationComponent.globalEntity().getToken());
                }

                @Override
                public void onLogout(final String errorMsg) {
                    // The repository logout and clearMessageQueue run in doOnNext, once for each
                    // value the logout emits. The teardown sits in doOnUnsubscribe, which RxJava
                    // runs when the subscription ends after completion or after an error. So local
                    // teardown happens even if the logout call fails, while the queues are cleared
                    // only if a value was emitted.
                    mApplicationComponent.userDataSource()
                            .logout()
                            .doOnNext(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    mApplicationComponent.useRepository().logout()
                                            .subscribe(new SimpleSubscriber<Boolean>() {
                                                @Override
                                                public void onNext(Boolean aBoolean) {
                                                }
                                            });
                                    //清空消息
                                    clearMessageQueue();
                                }
                            })
                            .compose(RxUtil.<Boolean>applyAsySchedulers())
                            .doOnUnsubscribe(new Action0() {
                                @Override
                                public void call() {
                                    mApplicationComponent.preferenceManager().put("last_login_account_pwd", "");
                                    mApplicationComponent.kF5Manager().logout();
                                    mApplicationComponent.growingIOManager().logout();
                                    mApplicationComponent.pollingManager().stop();
                                    mApplicationComponent.socketManager().destroy();
                                    mApplicationComponent.pushManager().disconnect();
                                    mApplicationComponent.pushManager().destroy();
                                    mApplicationComponent.pushManager().clearNotifications();
                                    mApplicationComponent.notificationManager().destroy();
                                    mApplicationComponent.chatDataSource().clearAllUnReadCount()
                                            .subscribe(new SimpleSubscriber<Boolean>() {
                                                @Override
                                                public void onNext(Boolean aBoolean) {
                                                }
                                            });
                                    // Navigation happens only while an IBaseView activity is
                                    // resumed, and the toast appears only when errorMsg is
                                    // non-empty.
                                    if (mBaseView != null) {
                                        mBaseView.gotoLoginPage();
                                        if (!TextUtils.isEmpty(errorMsg)) {
                                            mApplicationComponent.toastor().showLongToast(errorMsg);
                                        }
                                    }
                                    // Pending HTTP requests are cancelled before the global entity
                                    // is reset and the crash-report identity is cleared, so no
                                    // in-flight call runs against the cleared session.
                                    mApplicationComponent.okHttpManager().cancelAllRequests();
                                    mApplicationComponent.globalEntity().reset();
                                    mApplicationComponent.youzanManager().logout();
                                    CrashReport.setUserId("");
                                    CrashReport.removeUserData(sContext, TOKEN_KEY);
                                }
                            })
                            .subscribe(new SimpleSubscriber<Boolean>() {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                }
                            });
                }

                @Override
                public void onCompanyListUpdate(List<Company> companyList) {
                    // Each company-list update is passed straight to the GrowingIO manager.
                    mApplicationComponent.growingIOManager().setCSWithCompany(companyList);
                }
            });
        }
    }

    private void clearMessageQueue() {
        // The flag is set before the queues are stopped, so any check of
        // isInitiativeCancelJobManager made during the stop already sees it as deliberate.
        initiativeCancelJobManager = true;
        getUploadFileManager().stop();
        getUploadFileManager().clear();
        // After stopping each queue and clearing its stored jobs, the remaining jobs tagged with
        // that queue's tag are cancelled. With TagConstraint.ALL and a single tag, this matches
        // every job carrying that tag.
        getUploadFileManager().cancelJobs(TagConstraint.ALL, "uploadFile");

        getSendMessageManager().stop();
        getSendMessageManager().clear();
        getSendMessageManager().cancelJobs(TagConstraint.ALL, "sendMessage");

        // Both timestamps are reset to 0L, so the next account starts with no recorded refresh or
        // read time.
        mApplicationComponent.preferenceManager().put("lastRefreshChatListTime", 0L);
        mApplicationComponent.preferenceManager().put("last_read_list_time", 0L);
    }

    /**
     * Restarts only the consumers of both queues. Jobs removed by clearMessageQueue are not
     * restored.
     */
    public void restartMessageQueue() {
        initiativeCancelJobManager = false;
        getUploadFileManager().start();
        getSendMessageManager().start();
    }

    @Subscribe
    public void onEventAppForeBackgroundChanged(EventAppForeBackgroundChanged eventAppForeBackgroundChanged) {
        // Going to the background only switches polling to its background mode. Coming to the
        // foreground reconnects socket and push, restarts polling, reloads the chat list and
        // clears MiPush notifications, but only while a user is logged in.
        if (eventAppForeBackgroundChanged.mIsRunningBackground) {
            mApplicationComponent.pollingManager().runningBackground();
        } else {
            if (mApplicationComponent != null && mApplicationComponent.globalManager() != null && mApplicationComponent.globalManager().isLogin()) {
                mApplicationComponent.socketManager().connect(false);
                mApplicationComponent.pushManager().connect();
                mApplicationComponent.pollingManager().start();
                MDEventBus.getBus().post(new EventChatListReload());
                MiPushClient.clearNotification(getApplicationContext());
            }
        }
    }

    public JobManager getUploadFileManager() {
        return mUploadFileManager;
    }

    public JobManager getSendMessageManager() {
        return mSendMessageManager;
    }

    private void initJobManager() {
        configureJobManager();
        configureSendJobManager();
    }

    /**
     * Builds the upload queue: at least 1 and at most 3 consumers. With a load factor of 3, the
     * queue adds a consumer when there are more than three waiting jobs per running consumer,
     * until the cap is reached. Idle consumers are kept for 120 seconds.
     */
    private void configureJobManager() {
        com.birbit.android.jobqueue.config.Configuration.Builder builder = new com.birbit.android.jobqueue.config.Configuration.Builder(this);
        builder.customLogger(new CustomLogger() {
            @Override
            public boolean isDebugEnabled() {
                // Debug output is on for this queue, while verbose messages are discarded.
                return true;
            }

            @Override
            public void d(String text, Object... args) {
                L.d(String.format(text, args));
            }

            @Override
            public void e(Throwable t, String text, Object... args) {
                L.e(t);
            }

            @Override
            public void e(String text, Object... args) {
                L.e(String.format(text, args));
            }

            @Override
            public void v(String text, Object... args) {
            }
        });
        builder.minConsumerCount(1);
        builder.maxConsumerCount(3);
        builder.loadFactor(3);
        builder.consumerKeepAlive(120);
        // On API 21 and above, a framework job scheduler bound to UploadFileJobService is attached
        // so the library can wake the app for pending jobs. Below 21, no scheduler is set.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this,
                    UploadFileJobService.class));
        }
        com.birbit.android.jobqueue.config.Configuration configuration = builder.build();
        mUploadFileManager = new JobManager(configuration);
    }

    /**
     * Builds the send queue with the same load factor and keep-alive as the upload queue, but
     * allows up to 9 consumers instead of 3.
     */
    private void configureSendJobManager() {
        com.birbit.android.jobqueue.config.Configuration.Builder builder = new com.birbit.android.jobqueue.config.Configuration.Builder(this);
        builder.customLogger(new CustomLogger() {
            @Override
            public boolean isDebugEnabled() {
                // Debug output is off for this queue, but verbose messages are still passed to
                // L.v.
                return false;
            }

            @Override
            public void d(String text, Object... args) {
                L.d(String.format(text, args));
            }

            @Override
            public void e(Throwable t, String text, Object... args) {
                L.e(t);
            }

            @Override
            public void e(String text, Object... args) {
                L.e(String.format(text, args));
            }

            @Override
            public void v(String text, Object... args) {
                L.v(String.format(text, args));
            }
        });
        builder.minConsumerCount(1);
        builder.maxConsumerCount(9);
        builder.loadFactor(3);
        builder.consumerKeepAlive(120);
        // Same API 21 threshold as the upload queue, with SendMessageJobService as the scheduler's
        // service.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(this,
                    SendMessageJobService.class));
        }
        com.birbit.android.jobqueue.config.Configuration configuration = builder.build();
        mSendMessageManager = new JobManager(configuration);
    }

    public boolean isInitiativeCancelJobManager() {
        return initiativeCancelJobManager;
    }

    /**
     * Lets other code change the deliberate-stop flag directly, without stopping, clearing or
     * restarting either queue.
     */
    public void setInitiativeCancelJobManager(boolean initiativeCancelJobManager) {
        this.initiativeCancelJobManager = initiativeCancelJobManager;
    }
}
