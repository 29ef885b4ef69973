/*
 * Debug screen that compares locally stored session values (token, account id, name, push device)
 * with values fetched by the presenter. setView renders the local values and wires three click
 * handlers, and initData asks the presenter, which reports back through renderNetDebugInfo. The
 * activity registers on the event bus in initInjector and unregisters in onDestroy. On
 * EventPushRegisterSuccess it re-renders the local values and fetches again.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventPushRegisterSuccess;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.view.IDebugInfoView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class DebugInfoActivity extends BaseActivityV2 implements IDebugInfoView {

    @Inject
    IDebugInfoPresenter mPresenter;

    @BindView(R.id.tv_local_token)
    TextView mTvLocalToken;
    @BindView(R.id.tv_local_account_id)
    TextView mTvLocalAccountId;
    @BindView(R.id.tv_local_name)
    TextView mTvLocalName;
    @BindView(R.id.tv_local_device)
    TextView mTvLocalDevice;

    @BindView(R.id.tv_net_token)
    TextView mTvNetToken;
    @BindView(R.id.tv_net_account_id)
    TextView mTvNetAccountId;
    @BindView(R.id.tv_net_name)
    TextView mTvNetName;
    @BindView(R.id.tv_net_device)
    TextView mTvNetDevice;

    @BindView(R.id.ll_notification_test)
    LinearLayout mLlNotificationTest;
    @BindView(R.id.ll_register_push)
    LinearLayout mLlRegisterPush;

    @BindView(R.id.btn_register_umeng_push)
    Button mBtnRegisterUmengPush;

    /**
     * Replaced with a new GlobalEntity on each renderLocalData call, so the current stored values
     * are read every time.
     */
    private GlobalEntity mGlobalEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_info;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, which bindPresenter returns. Bus registration here is paired
        // with unregister in onDestroy.
        DaggerChatComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(res().getString(R.string.debug_info));
        renderLocalData();
    }

    private void renderLocalData() {
        mGlobalEntity = new GlobalEntity();
        mTvLocalToken.setText(mGlobalEntity.getToken());
        mTvLocalAccountId.setText(mGlobalEntity.getCurUserId());
        mTvLocalName.setText(mGlobalEntity.getCurUser().fullName);
        // Defaults to an empty string, so the field shows blank when no push device is stored.
        String device = util().preferenceManager().uGet("push_device", "");
        mTvLocalDevice.setText(device);

        RxViewUtil.clicks(mLlNotificationTest).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens a web view on the debug URL from NetConstant.
                Bundler.webViewActivity(NetConstant.getDebugInfoUrl(), getClass(), null).start(DebugInfoActivity.this);
            }
        });

        RxViewUtil.clicks(mLlRegisterPush).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Shows a loading dialog, then disconnects before connecting so push registration
                // starts over. A later EventPushRegisterSuccess refreshes both columns.
                showLoadingDialog();
                util().pushManager().disconnect();
                util().pushManager().connect();
            }
        });
        RxViewUtil.clicks(mBtnRegisterUmengPush).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same reconnect sequence as the row above, but connects through connectUmengPush
                // instead of connect.
                showLoadingDialog();
                util().pushManager().disconnect();
                util().pushManager().connectUmengPush();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every lookup in the generated binder is required, so the layout views must already exist
        // when this runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void renderNetDebugInfo(DebugInfoData debugInfoData) {
        // Dereferences tokenInfo, account and device directly, so each must be non-null in the
        // presenter's result.
        mTvNetToken.setText(debugInfoData.tokenInfo.token);
        mTvNetAccountId.setText(debugInfoData.account.accountId);
        mTvNetName.setText(debugInfoData.account.name);
        mTvNetDevice.setText(debugInfoData.device.device);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Refreshes both sides after a push registration: local values first, then a new presenter
     * fetch through initData.
     */
    @Subscribe
    public void onPushRegisterSuccess(EventPushRegisterSuccess event) {
        renderLocalData();
        initData();
    }
}
