/*
 * Lets the user choose which push channel the app registers with: four radio buttons in one group,
 * each tied to a push-manager connect call. initInjector injects the presenter, reads Bundler
 * extras and registers on the event bus, and onDestroy unregisters it. initData asks the presenter
 * for debug token info, and the reply in updateDebugInfoData pre-checks the button for the
 * reported OS. After that, a checked change to a different id disconnects and reconnects on the
 * chosen channel behind a loading dialog. The dialog is hidden by an EventPushRegisterSuccess, by
 * cancelling it, or by pressing back. Enabled buttons and tip text depend on the system OS string.
 */
package com.lorbedor.presentation.ui.mine;

import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;
import com.lorbedor.presentation.ui.mine.view.IPushSettingsView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.span.ClickSpan;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@RequireBundler
public class PushSettingsActivity extends BaseActivityV2 implements IPushSettingsView, DialogInterface.OnCancelListener {

    @BindView(R.id.rl_own_test)
    RelativeLayout mRlOwnTest;

    @Inject
    IPushSettingsPresenter mPresenter;

    @BindView(R.id.rb_mi_notify)
    DrawableBoundsRadioButton mRbMiNotify;
    @BindView(R.id.rb_mi_touchuan)
    DrawableBoundsRadioButton mRbMiTouchuan;
    @BindView(R.id.rb_umeng_touchuan)
    DrawableBoundsRadioButton mRbUmengTouchuan;
    @BindView(R.id.rb_hw_notify)
    DrawableBoundsRadioButton mRbHwNotify;
    @BindView(R.id.rg_push_line)
    RadioGroup mRgPushLine;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    /**
     * Id of the group selection the listener last handled. Assigning it before checking a button
     * programmatically stops the listener from treating that change as a user pick.
     */
    public int mCurrentSelectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_settings;
    }

    /**
     * Registering on the bus here pairs with the unregister in onDestroy, so register-success
     * events reach onEventAliasSuccess only while the activity exists.
     */
    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);

        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.push_settings);
        // Tapping the own-test row opens the own push test screen.
        RxViewUtil.clicks(mRlOwnTest)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.ownPushTestActivity().start(PushSettingsActivity.this);
                    }
                });

        // Disables vendor channels that the current OS cannot use before the group listener is
        // attached.
        updateRbEnabled();

        RxRadioGroup.checkedChanges(mRgPushLine)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        if(mCurrentSelectId != integer){
                            mCurrentSelectId = integer;
                            // Stored register type, -1 if none. The cases below compare it against
                            // 1 for rb_mi_notify, 4 for rb_mi_touchuan, 3 for rb_umeng_touchuan
                            // and 2 for rb_hw_notify.
                            int currentRegister = util().preferenceManager().get("push_register_type1",-1);
                            //更新tips提示
                            updateTips();
                            // An id that matches no case, such as -1 for an empty selection, only
                            // updates mCurrentSelectId and the tips.
                            switch (integer){
                                case R.id.rb_mi_notify:
                                    // Already registered on this channel. Returning here skips the
                                    // disconnect and the dialog; mCurrentSelectId is already
                                    // updated above.
                                    if(currentRegister == 1)
                                        return;
                                    // The current channel is dropped before the new one connects.
                                    // The activity itself is passed to showLoadingDialog, and it
                                    // implements OnCancelListener, whose onCancel hides the
                                    // dialog.
                                    util().pushManager().disconnect();
                                    showLoadingDialog(PushSettingsActivity.this);
                                    // The boolean is the only difference between the two Mi cases:
                                    // true for rb_mi_notify, false for rb_mi_touchuan.
                                    util().pushManager().connectMiPush(true);
                                    break;
                                case R.id.rb_mi_touchuan:
                                    if(currentRegister == 4)
                                        return;
                                    util().pushManager().disconnect();
                                    showLoadingDialog(PushSettingsActivity.this);
                                    util().pushManager().connectMiPush(false);
                                    break;
                                case R.id.rb_umeng_touchuan:
                                    if(currentRegister == 3)
                                        return;
                                    util().pushManager().disconnect();
                                    showLoadingDialog(PushSettingsActivity.this);
                                    util().pushManager().connectUmengPush();
                                    break;
                                case R.id.rb_hw_notify:
                                    if(currentRegister == 2)
                                        return;
                                    util().pushManager().disconnect();
                                    showLoadingDialog(PushSettingsActivity.this);
                                    util().pushManager().connectHWPush();
                                    break;
                            }
                        }

                    }
                });
    }

    /**
     * On emui or miui, shows a fixed tip filled with the OS name and that vendor's notify label.
     * On any other OS, formats other_system_tips with the checked button's text and makes its tail
     * a link to white-list settings. LinkMovementMethod is needed for the ClickSpan to receive
     * taps.
     */
    private void updateTips() {
        if(!SystemUtil.getOS(this).equals("emui") && !SystemUtil.getOS(this).equals("miui")){
            RadioButton radioButton = (RadioButton) findViewById(mRgPushLine.getCheckedRadioButtonId());
            // The null check covers the case where no view is found for the checked id, for
            // example when nothing is checked yet; the tip then stays unchanged.
            if(radioButton != null) {
                mTvTips.setText(getSettingClickableSpan(res().getString(R.string.other_system_tips,radioButton.getText())));
                mTvTips.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }else {
            if(SystemUtil.getOS(this).equals("emui")) {
                mTvTips.setText(res().getString(R.string.mi_hw_tips,"emui",res().getString(R.string.hw_push_notify)));
            }else if (SystemUtil.getOS(this).equals("miui")){
                mTvTips.setText(res().getString(R.string.mi_hw_tips,"miui",res().getString(R.string.mi_push_notify)));
            }
        }
    }

    /**
     * Only the two vendor notify buttons are affected. Other systems disable both. emui disables
     * the Mi one, and miui disables the Huawei one. The two pass-through buttons stay enabled in
     * every case.
     */
    private void updateRbEnabled() {
        SystemUtil.getOS(this);
        if(!SystemUtil.getOS(this).equals("emui") && !SystemUtil.getOS(this).equals("miui")){
            mRbMiNotify.setEnabled(false);
            mRbHwNotify.setEnabled(false);
        }else {
            if(SystemUtil.getOS(this).equals("emui")) {
                mRbMiNotify.setEnabled(false);
            }else if (SystemUtil.getOS(this).equals("miui")){
                mRbHwNotify.setEnabled(false);
            }
        }

    }





    @Override
    protected void initData() {
        mPresenter.getDebugTokenInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Makes the text after the last '.' clickable. For "Allow it. Open settings", the '.' is at 8,
     * so st is 9 and the span covers " Open settings". With no '.', st is 0 and the whole string
     * is clickable. A trailing '.' gives an empty span.
     */
    private SpannableString getSettingClickableSpan(String value) {

        View.OnClickListener whiteListSettingListener = new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before handling it.
                VdsAgent.onClick(this, view);
                // startActivity throws when no activity can handle the white-list intent. The
                // catch shows open_white_setting_fail instead of crashing.
                try {
                    PushSettingsActivity.this.startActivity(DeviceUtil.getWhiteListSetting());
                } catch (Exception e) {
                    e.printStackTrace();
                    util().toastor().showToast(getString(R.string.open_white_setting_fail));
                }
            }
        };
        SpannableString spannableString = new SpannableString(value);
        int st = value.lastIndexOf(".") + 1;
        spannableString.setSpan(new ClickSpan(whiteListSettingListener),
                st, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Maps the reported OS to a button: emui to Huawei notify, miui to Mi notify, unknown to Mi
     * pass-through, umeng to Umeng pass-through; any other value checks nothing. mCurrentSelectId
     * is set before setChecked, so the listener sees no change and does not reconnect. For that
     * reason the tips are refreshed explicitly afterwards.
     */
    @Override
    public void updateDebugInfoData(DebugInfoData debugInfoData) {
        String os = debugInfoData.device.os;
        if(os.equals("emui")) {
            mCurrentSelectId = mRbHwNotify.getId();
            mRbHwNotify.setChecked(true);
        }else if(os.equals("miui")){
            mCurrentSelectId = mRbMiNotify.getId();
            mRbMiNotify.setChecked(true);
        }else if(os.equals("unknown")){
            mCurrentSelectId = mRbMiTouchuan.getId();
            mRbMiTouchuan.setChecked(true);
        }else if(os.equals("umeng")){
            mCurrentSelectId = mRbUmengTouchuan.getId();
            mRbUmengTouchuan.setChecked(true);

        }

        updateTips();
    }

    /**
     * MAIN thread mode lets the dialog be hidden from a register event posted on a background
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliasSuccess(EventPushRegisterSuccess eventPushRegisterSuccess){
        hideLoadingDialog();

    }


    @Override
    public void onCancel(DialogInterface dialog) {
        hideLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // While the loading dialog shows, back only dismisses it. A second press then leaves the
        // screen.
        if(mProgressDialog != null && mProgressDialog.isShowing())
            hideLoadingDialog();
        else
            super.onBackPressed();

    }
}
