package com.lorbedor.presentation.util.kf5;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kf5.sdk.helpcenter.ui.HelpCenterActivity;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.util.kf5.event.EventKF5ChatActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5FeedbackListActivityCreated;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.preference.PreferenceKey;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.push.PushType;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps the new-message marks of customer service per user and opens its screens.
 */
public class KF5ManagerImpl implements IKF5Manager {

    private final Application mApplication;
    private final GlobalEntity mGlobalEntity;
    private final IResUtil mResUtil;
    private final IPushManager mPushManager;
    private final IPreferenceManager mPreferenceManager;
    private final IToastor mToastor;
    private boolean mRegistered;

    public KF5ManagerImpl(Application application, GlobalEntity globalEntity, IResUtil resUtil,
                          IPushManager pushManager, IPreferenceManager preferenceManager, IToastor toastor) {
        mApplication = application;
        mGlobalEntity = globalEntity;
        mResUtil = resUtil;
        mPushManager = pushManager;
        mPreferenceManager = preferenceManager;
        mToastor = toastor;
    }

    @Override
    public void init() {
        if (!mRegistered) {
            MDEventBus.getBus().register(this);
            mRegistered = true;
        }
    }

    @Override
    public void login() {
        MDEventBus.getBus().post(new EventKf5NotifyUpdate());
    }

    @Override
    public void logout() {
        if (mRegistered) {
            MDEventBus.getBus().unregister(this);
            mRegistered = false;
        }
    }

    @Override
    public boolean checkBindEmail() {
        return !TextUtils.isEmpty(mGlobalEntity.getCurUser().email);
    }

    @Override
    public void showEmailBindDialog(final Activity activity) {
        new DialogBuilder(activity)
                .content(mResUtil.getString(R.string.feedback_need_bind_email))
                .positiveText(mResUtil.getString(R.string.go_to_bind))
                .negativeText(mResUtil.getString(R.string.cancel))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Bundler.modifyEmailActivity(true).start(activity);
                    }
                })
                .show();
    }

    @Override
    public void gotoHelpCenterActivity(Activity activity, int type) {
        activity.startActivity(new Intent(activity, HelpCenterActivity.class));
    }

    @Override
    @Subscribe
    public void onEventKf5NewMessage(EventKf5NewMessage event) {
        if (event.type == PushType.KF5_Chat) {
            mPreferenceManager.uPut(PreferenceKey.KF5_CHAT_NEW_MESSAGE, true);
        } else if (event.type == PushType.KF5_Feedback) {
            mPreferenceManager.uPut(PreferenceKey.KF5_FEEDBACK_NEW_MESSAGE, true);
        } else {
            return;
        }
        MDEventBus.getBus().post(new EventKf5NotifyUpdate());
    }

    @Override
    @Subscribe
    public void onEventKf5FeedbackListActivityResumed(EventKf5FeedbackListActivityCreated event) {
        mPreferenceManager.uPut(PreferenceKey.KF5_FEEDBACK_NEW_MESSAGE, false);
        MDEventBus.getBus().post(new EventKf5NotifyUpdate());
    }

    @Override
    @Subscribe
    public void onEventKF5ChatActivityCreated(EventKF5ChatActivityCreated event) {
        mPreferenceManager.uPut(PreferenceKey.KF5_CHAT_NEW_MESSAGE, false);
        MDEventBus.getBus().post(new EventKf5NotifyUpdate());
    }
}
