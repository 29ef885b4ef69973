/*
 * Picks one push channel among Xiaomi, Huawei HMS and Umeng, registers it, and then sets a device
 * alias and reports it to the server. connect chooses the channel from a saved preference or from
 * the OS. On the first attempt it also starts a 30-second timer that falls back to Umeng. Results
 * come back as EventPushConnectionChanged and EventSetAliasChanged on MDEventBus, so init must
 * subscribe this object first. The connection handler records the channel and calls setAlias; the
 * alias handler saves the channel and calls the device endpoint, or retries setAlias. The status
 * and the first-attempt flag are static.
 */
package com.lorbedor.presentation.util.push;

import android.app.Application;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.SystemUtil;
import com.taobao.accs.ACCSManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class PushManagerImpl implements IPushManager {

    private final Application mApp;
    private final GlobalEntity mGlobalEntity;
    private final IOauthRepository mOauthRepository;
    private final INetworkManager mNetworkManager;
    private final IResUtil mResUtil;
    private final HuaweiApiClient mHuaweiApiClient;
    /**
     * The Huawei token that getAlias and disconnectHWPush read; this class only ever assigns it
     * null, in disconnectHWPush.
     */
    public static String HWPushToken;
    private final PushAgent mUmengPushAgent;
    /**
     * Whether Xiaomi was registered with notification. It decides between saved type 1 and 4, the
     * "unknown" ostype, and the notify type sent to the server.
     */
    private boolean mIsMiNotify;
    /**
     * Channel code from the last successful connection event: 1 (PushType.Mentioned) is Xiaomi, 2
     * (PushType.Message) is Huawei and 3 is Umeng. It stays 0 until such an event arrives.
     */
    private int mRegisterPushType;

    @RegisterStatus
    private static int mPushRegisterStatus = RegisterStatus.Unregist;
    /**
     * Lets the fallback timer start at most once per process; connectUmengPush also clears it so
     * that a later connect won't start the timer.
     */
    private static boolean isFirstRegister = true;

    public PushManagerImpl(Application app,
                           GlobalEntity globalEntity,
                           IOauthRepository oauthRepository,
                           INetworkManager networkManager,
                           IResUtil resUtil) {
        this.mApp = app;
        this.mGlobalEntity = globalEntity;
        this.mOauthRepository = oauthRepository;
        mNetworkManager = networkManager;
        mResUtil = resUtil;
        // Used only by disconnectHWPush to delete a token; the connection in connectHWPush goes
        // through HMSAgent.
        mHuaweiApiClient = new HuaweiApiClient.Builder(app)
                .addApi(HuaweiPush.PUSH_API)
                .build();
        mUmengPushAgent = PushAgent.getInstance(app);
        mUmengPushAgent.setDebugMode(false);
    }

    @Override
    public boolean isAliasSet() {
        return mIsAliasSet;
    }

    @Override
    public void init() {
        // The guard lets init run repeatedly without subscribing twice. Alias state is reset so
        // that the next connect can set an alias again.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
    }

    @Override
    public void destroy() {
        MDEventBus.getBus().unregister(this);
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
        // Stops a pending fallback so it cannot call connectUmengPush after destroy.
        registerTimeOutTask.cancel();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterStatus {
        int Unregist = 0;
        int Registering = 1;
        int RegisterSuccess = 2;
        int RegisterFaile = 3;
        int RegisterUnKnown = 4;
    }

    /**
     * Fallback watchdog that runs 30 seconds and checks once a second. Success stops it, and
     * failure switches to Umeng at once. A status still at Registering after 30 seconds tears down
     * the current channel and switches to Umeng. With Unregist it keeps running, and onFinish then
     * does nothing.
     */
    private CountDownTimer registerTimeOutTask = new CountDownTimer(30 * 1000, 1 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mPushRegisterStatus == RegisterStatus.RegisterSuccess) {
                cancel();
            } else if (mPushRegisterStatus == RegisterStatus.RegisterFaile) {
                connectUmengPush();
                cancel();
            }
        }

        @Override
        public void onFinish() {
            if (mPushRegisterStatus == RegisterStatus.Registering) {
                // disconnect tears down the channel recorded so far and resets status and alias
                // state before Umeng registers.
                disconnect();
                connectUmengPush();
            }
        }
    };

    @Override
    public void connect() {
        // With no network, a failed connection event with channel -1 is posted. Its handler sets
        // RegisterFaile, so a running timer falls back to Umeng on its next tick.
        if (!mNetworkManager.isAvailable()) {
            MDEventBus.getBus().post(new EventPushConnectionChanged(false, mResUtil.getString(com.lorbedor.R.string.no_network), -1));
        } else if (mGlobalEntity.getToken() != null && !mGlobalEntity.getCurUser().isNull() && !mIsAliasSet) {
            L.i("push: init " + SystemUtil.getOS(mApp));
            // Channel saved after an earlier successful alias: 0 none, 1 Xiaomi with notification,
            // 2 Huawei, 3 Umeng, 4 Xiaomi without notification.
            int locatalRegisterType = PreferenceManagerImpl.getInstance(mApp, null).get("push_register_type1", 0);
            if (locatalRegisterType == 0) {
                // With nothing saved, the OS decides: "emui" gets Huawei, and any other OS gets
                // Xiaomi, with isNotify true only when the OS string is "miui".
                switch (SystemUtil.getOS(mApp)) {
                    case "emui": // 华为手机优先注册华为推送
                        connectHWPush();
                        disconnectMiPush();
                        // Registering is set before the timer starts so its checks see an attempt
                        // in progress; later connects skip both steps.
                        if (isFirstRegister) {
                            mPushRegisterStatus = RegisterStatus.Registering;
                            registerTimeOutTask.start();
                            isFirstRegister = false;
                        }
                        break;
                    default:
                        if (mPushRegisterStatus == RegisterStatus.RegisterSuccess && mRegisterPushType == 3) {
                            // 友盟推送已注册成功，不再重新注册
                        } else {
                            connectMiPush(SystemUtil.getOS(ACCSManager.mContext).equals("miui"));
                            disconnectHWPush();
                            if (isFirstRegister) {
                                mPushRegisterStatus = RegisterStatus.Registering;
                                registerTimeOutTask.start();
                                isFirstRegister = false;
                            }
                        }
                        break;
                }
            } else {
                // A saved channel is reused, and the other two are torn down so that only one
                // stays registered; values outside 1 to 4 do nothing.
                switch (locatalRegisterType) {
                    case 1:
                        mIsMiNotify = true;
                        connectMiPush(mIsMiNotify);
                        disconnectHWPush();
                        disconnectUmengPush();
                        if (isFirstRegister) {
                            mPushRegisterStatus = RegisterStatus.Registering;
                            registerTimeOutTask.start();
                            isFirstRegister = false;
                        }
                        break;
                    case 2:
                        connectHWPush();
                        disconnectMiPush();
                        disconnectUmengPush();
                        if (isFirstRegister) {
                            mPushRegisterStatus = RegisterStatus.Registering;
                            registerTimeOutTask.start();
                            isFirstRegister = false;
                        }
                        break;
                    case 3:
                        connectUmengPush();
                        disconnectHWPush();
                        disconnectMiPush();
                        if (isFirstRegister) {
                            mPushRegisterStatus = RegisterStatus.Registering;
                            registerTimeOutTask.start();
                            isFirstRegister = false;
                        }
                        break;
                    case 4:
                        mIsMiNotify = false;
                        connectMiPush(mIsMiNotify);
                        disconnectHWPush();
                        disconnectUmengPush();
                        if (isFirstRegister) {
                            mPushRegisterStatus = RegisterStatus.Registering;
                            registerTimeOutTask.start();
                            isFirstRegister = false;
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void connectMiPush(boolean isNotify) {
        // Recorded before the asynchronous registration so that later handlers know which mode was
        // requested; this method reports no result.
        mIsMiNotify = isNotify;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MiPushClient.registerPush(mApp, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
                L.d("push", "开始注册小米推送");
            }
        }).start();
    }

    @Override
    public void connectHWPush() {
        // Connects HMS on a background thread and then asks for a token. The callbacks here only
        // log, and they do not assign HWPushToken.
        new Thread(){
            @Override
            public void run() {
                // 连接华为移动服务。
                HMSAgent.connect(mApp, new ConnectHandler() {
                    @Override
                    public void onConnect(int rst) {
                        L.d("华为推送连接");
                        HMSAgent.Push.getToken(new GetTokenHandler() {
                            @Override
                            public void onResult(int rst) {
                                L.d("华为推送连接");
                            }
                        });
                    }
                });
            }
        }.start();
    }

    @Override
    public void connectUmengPush() {
        L.d("push", "开始注册友盟推送");
        // Cleared so that a connect after this never starts the fallback timer, because Umeng is
        // already the fallback.
        isFirstRegister = false;
        mUmengPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                L.d("push", "友盟注册成功：token:" + deviceToken);
                // The toast shows only once, because the flag stays false only until the first
                // successful Umeng registration.
                boolean isRegister = PreferenceManagerImpl.getInstance(mApp, null).get("is_umeng_register1", false);
                if (!isRegister) {
                    Toastor.showToast(mApp.getApplicationContext(), "为了能在app退出后台的情况下收到通知，请重新启动app");
                }
                PreferenceManagerImpl.getInstance(mApp, null).put("is_umeng_register1", true);
                // The status is set before posting so that a running timer stops on its next tick.
                // The event with channel 3 makes the handler record Umeng and call setAlias.
                mPushRegisterStatus = RegisterStatus.RegisterSuccess;
                MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 3));
            }

            @Override
            public void onFailure(String s, String s1) {
                L.d("push","token:s:" + s + "   s1:" + s1);
                // On failure, the device brand, model and Android version go out as an analytics
                // event. A failed connection event then carries both error strings joined, which
                // sets RegisterFaile.
                HashMap<String, String> map = new HashMap<>();
                map.put("device_brand", SystemUtil.getDeviceBrand());
                map.put("device_model", SystemUtil.getDeviceModel());
                map.put("os_version", SystemUtil.getAndroidVersion());
                MobclickAgent.onEvent(mApp, "umeng_push_register_failed_info", map);
                MDEventBus.getBus().post(new EventPushConnectionChanged(false, s + s1, 3));
            }
        });
    }

    private void disconnectUmengPush() {
        mUmengPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                L.d("hyq", "取消注册成功");
            }

            @Override
            public void onFailure(String s, String s1) {
                L.d("hyq", "取消注册失败 " + s + "   " + s1);
            }
        });
    }

    @Override
    public void disconnect() {
        // Tears down only the channel recorded by the last successful connection and keeps
        // mRegisterPushType. With code 0 nothing is torn down, but state is still reset.
        switch (mRegisterPushType) {
            case PushType.Mentioned:
                disconnectMiPush();
                break;
            case PushType.Message:
                disconnectHWPush();
                break;
            case 3:
                // Removes the alias under the same Umeng_Type that setAlias used to add it.
                mUmengPushAgent.removeAlias(mCurrentAlias, Umeng_Type, new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        L.d("push", "友盟推送移除alias：  " + b + "    msg:" + s);
                    }
                });
                break;
        }
        mIsAliasSet = false;
        mAliasSetRetryTimes = 0;
        mPushRegisterStatus = RegisterStatus.Unregist;
    }

    private void disconnectMiPush() {
        L.d("push", "小米推送 连接断开");
        // The alias is unset before the registration is dropped.
        MiPushClient.unsetAlias(mApp, mCurrentAlias, null);
        MiPushClient.unregisterPush(mApp);
    }

    private void disconnectHWPush() {
        // The token is copied first because the field is cleared right after start, possibly
        // before run executes; the copy still lets deleteToken use the old value.
        final String token = HWPushToken;
        new Thread() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(token) && mHuaweiApiClient != null) {
                    HuaweiPush.HuaweiPushApi.deleteToken(mHuaweiApiClient, token);
                }
            }
        }.start();
        HWPushToken = null;
    }

    @Override
    public void clearNotifications() {
        MiPushClient.clearNotification(mApp);
    }

    @Override
    @NonNull
    public String getAlias() {
        String result;
        // Huawei uses the raw token as its alias, and this is the only branch that sets
        // mCurrentAlias.
        if (mRegisterPushType == PushType.Message) {
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPut("push_device", HWPushToken);
            result = HWPushToken;
            mCurrentAlias = HWPushToken;
        } else {
            // Base value: the Xiaomi registration id, or for Umeng a random UUID followed by the
            // registration id, so each Umeng call gives a different alias. Other codes start
            // empty.
            String ali = "";
            if (mRegisterPushType == PushType.Mentioned) {
                ali = MiPushClient.getRegId(mApp);
            } else if (mRegisterPushType == 3) {
                ali = UUID.randomUUID().toString() + mUmengPushAgent.getRegistrationId();
            }
            String imei = SystemUtil.getIMEI(mApp);
            // An empty base falls back to the IMEI, then to the login token.
            if (TextUtils.isEmpty(ali)) {
                if (!TextUtils.isEmpty(imei))
                    ali = imei;
                else
                    ali = mGlobalEntity.getToken();
            }
            // Suffixes follow: _1 plus MAC, _2 plus IMEI, _3 plus contactId. The MAC step strips
            // colons from the base and MAC, and the contactId step strips hyphens from everything
            // before it, including the UUID's.
            String macAddress = SystemUtil.getMacAddress(mApp);
            if (!TextUtils.isEmpty(macAddress))
                ali = (ali + "_1" + macAddress).replace(":", "");

            if (!TextUtils.isEmpty(imei))
                ali = ali + "_2" + imei;
            if (!TextUtils.isEmpty(mGlobalEntity.getCurUser().contactId))
                ali = (ali + "_3" + mGlobalEntity.getCurUser().contactId).replace("-", "");

            // Only Xiaomi and Umeng are cut, to 40 and 44 chars. For example, a 20-char Xiaomi id
            // plus "_1" and a 12-char MAC (14) plus "_2" and a 15-digit IMEI (17) makes 51 chars,
            // which are cut to 40.
            if (ali.length() > 40) {
                if (mRegisterPushType == PushType.Mentioned) {
                    ali = ali.substring(0, 40);
                } else if (mRegisterPushType == 3) {
                    ali = ali.substring(0, Math.min(44, ali.length()));
                }
            }
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPut("push_device", ali);
            result = ali;
        }
        return result;
    }

    /**
     * Notify type for the device request: 0 when the channel matches the OS (Huawei on "emui", or
     * notifying Xiaomi on "miui"), otherwise 1. For example, Umeng on "emui" gives 1.
     */
    public int getRegisterNotifyType() {
        int type = 1;
        switch (SystemUtil.getOS(ACCSManager.mContext)) {
            case "emui":
                if (mRegisterPushType == PushType.Message) {
                    type = 0;
                }
                break;
            case "miui":
                if (mRegisterPushType == PushType.Mentioned && mIsMiNotify) {
                    type = 0;
                }
                break;
            default:
                type = 1;
                break;
        }
        return type;
    }


    @Override
    @Subscribe
    public void onEventPushConnectionChanged(EventPushConnectionChanged eventPushConnectionChanged) {
        L.i("push: connect " + eventPushConnectionChanged.isConnected + "   msg:" + eventPushConnectionChanged.errorMsg + " 推送渠道：" + mRegisterPushType);
        // The channel must be recorded before setAlias, which picks both the alias and the SDK
        // call from it.
        if (eventPushConnectionChanged.isConnected) {
            mRegisterPushType = eventPushConnectionChanged.pushType;
            setAlias();
            mPushRegisterStatus = RegisterStatus.RegisterSuccess;
        } else {
            // A failure clears alias state and sets RegisterFaile, which a running timer turns
            // into a Umeng fallback.
            mIsAliasSet = false;
            mAliasSetRetryTimes = 0;
            mPushRegisterStatus = RegisterStatus.RegisterFaile;
        }
    }

    /**
     * Umeng alias type used both when adding and when removing an alias, so the two match.
     */
    private static final String Umeng_Type = "Umeng_Push";

    /**
     * While true, connect and setAlias both do nothing.
     */
    private boolean mIsAliasSet;
    /**
     * Counts setAlias attempts. init, destroy, disconnect and failed connections reset it, and
     * MAX_RETRY_TIMES caps it.
     */
    private int mAliasSetRetryTimes;
    private static final int MAX_RETRY_TIMES = 5;
    /**
     * Last alias handed to an SDK; the device request and the alias removal in disconnect and
     * disconnectMiPush read it.
     */
    private String mCurrentAlias;


    @Override
    @Subscribe
    public void onEventSetAliasChanged(EventSetAliasChanged eventSetAliasChanged) {
        L.i("push: alias set " + eventSetAliasChanged.isSet + "注册渠道为:" + mRegisterPushType + "注册alias：" + mCurrentAlias);
        mIsAliasSet = eventSetAliasChanged.isSet;
        if (mIsAliasSet) {
            // Saves the channel for the next connect: Xiaomi becomes 1 or 4 by its notify flag,
            // while Huawei 2 and Umeng 3 stay as they are.
            PreferenceManagerImpl.getInstance(mApp, null).put("push_register_type1", mRegisterPushType == PushType.Mentioned ? (mIsMiNotify ? 1 : 4) : mRegisterPushType);
            String ostype = (mRegisterPushType == 3) ? "umeng" : SystemUtil.getOS(mApp);
            String lang = "zh-Hans";
            // Language setting: 0 follows the system and 1 to 3 are fixed; any other value keeps
            // zh-Hans.
            switch (PreferenceManagerImpl.getInstance(mApp.getApplicationContext(), mGlobalEntity).get("key_language", 0)) {
                case 0:
                    lang = LanguageUtil.getRnSystemLanguageLang();
                    break;
                case 1:
                    lang = "zh-Hans";
                    break;
                case 2:
                    lang = "zh-Hant";
                    break;
                case 3:
                    lang = "en";
                    break;
            }

            // Xiaomi without notification reports "unknown" whatever the OS.
            if (mRegisterPushType == PushType.Mentioned && !mIsMiNotify) {
                ostype = "unknown";
            }

            // Reports the alias to the server. Only a successful response posts
            // EventPushRegisterSuccess, and an error left after the retries goes to
            // SimpleSubscriber's onError.
            mOauthRepository.device(mCurrentAlias, ostype,
                    PackageUtil.getVersionName(mApp.getApplicationContext()),
                    lang,
                    getRegisterNotifyType(),
                    1)
                    .compose(RxUtil.applyAsySchedulers())
                    .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                        @Override
                        public Observable<?> call(Observable<? extends Throwable> observable) {
                            // Pairs each error with 1..6, so the request is resubscribed at most
                            // five times. The sixth error is passed on to the subscriber.
                            return Observable.merge(observable.zipWith(Observable.range(1, MAX_RETRY_TIMES + 1), new Func2<Throwable, Integer, Observable<?>>() {
                                @Override
                                public Observable<?> call(Throwable throwable, Integer integer) {
                                    if (integer > MAX_RETRY_TIMES) {
                                        return Observable.error(throwable);
                                    }
                                    return Observable.just(integer);
                                }
                            }));
                        }
                    }).subscribe(new SimpleSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    MDEventBus.getBus().post(new EventPushRegisterSuccess());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        } else {
            // A failed alias tries again, bounded by the attempt counter in setAlias.
            setAlias();
        }
    }

    private void setAlias() {
        // Runs only for a logged-in user with no alias yet. An empty alias or five used attempts
        // stop it without posting any event.
        if (!mIsAliasSet && mGlobalEntity.getToken() != null && !mGlobalEntity.getCurUser().isNull()) {
            String alias = getAlias();
            if (!TextUtils.isEmpty(alias) && mAliasSetRetryTimes < MAX_RETRY_TIMES) {
                // Counted before the SDK call, so each attempt uses a try even if the SDK never
                // answers; codes other than 1 to 3 also use one.
                mAliasSetRetryTimes++;
                switch (mRegisterPushType) {
                    case PushType.Mentioned:
                        MiPushClient.setAlias(mApp, alias, null);
                        break;
                    case PushType.Message:
                        // Huawei needs no SDK alias call, so success is posted at once; getAlias
                        // has already set mCurrentAlias for this channel.
                        MDEventBus.getBus().post(new EventSetAliasChanged(true));
                        break;
                    case 3:
                        // The callback posts the result, so onEventSetAliasChanged either saves
                        // and reports the alias or tries again.
                        mUmengPushAgent.addExclusiveAlias(alias, Umeng_Type, new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String message) {
                                L.d("push", "友盟 alias set " + b + "   " + ", " + alias + "   message:" + message);
                                MDEventBus.getBus().post(new EventSetAliasChanged(b));
                            }
                        });
                        break;
                }
                mCurrentAlias = alias;
            }
        }
    }

}
