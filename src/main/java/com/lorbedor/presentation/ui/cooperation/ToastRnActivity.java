/*
 * Hosts the shared React Native root view. On create it either builds the shared manager with the
 * intent extras or remounts the existing manager's view with them, then uses the cached view as
 * its content. Lifecycle calls, the back key, the menu key and activity results go to the shared
 * manager whenever one exists. Between onCreate and onDestroy the activity listens on the event
 * bus and finishes itself on ExitRnActivityEvent or EventProjectDeleted, and GrowingIO RN page
 * tracking stays on.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.growingio.android.sdk.collection.GrowingIO;
import com.microsoft.codepush.react.CodePush;
import com.microsoft.codepush.react.ReactInstanceHolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivity2V2;
import com.lorbedor.presentation.ui.reactnative.event.ExitRnActivityEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;

import org.greenrobot.eventbus.Subscribe;

public class ToastRnActivity extends BaseActivity2V2 implements DefaultHardwareBackBtnHandler {
    /**
     * Gives CodePush the manager by reading RNCacheViewManager.getManager() on each call, so the
     * answer follows any rebuild.
     */
    private ReactInstanceHolder mReactInstanceHolder = new ReactInstanceHolder() {
        @Override
        public ReactInstanceManager getReactInstanceManager() {
            return RNCacheViewManager.getManager();
        }
    };
    /**
     * Request code matched in onActivityResult for the overlay permission result.
     */
    private static final int OVER_LAY_REQUEST_CODE = 120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first visit builds the manager and view with the extras. Later visits keep the
        // manager and mount a new view with the new extras.
        if(null == RNCacheViewManager.getManager()){
            RNCacheViewManager.init(this,getIntent().getExtras());
        }else{
            RNCacheViewManager.setBundle(this,getIntent().getExtras());
        }
        // Must come after the branch above, because getReactRootView throws until a view exists.
        initView();
        MDEventBus.getBus().register(this);
        GrowingIO.enableRNNavigatorPage();
        GrowingIO.enableRNOptimizedPath();
    }

    @Override
    protected int getLayoutId() {
        // No layout id is given; the content is set in initView from the cached root view.
        return 0;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {

    }

    private void initView(){
        CodePush.setReactInstanceHolder(mReactInstanceHolder);
        // The cached view must not still sit in another layout. RNCacheViewManager.onDestroy
        // removes it from its parent.
        setContentView(RNCacheViewManager.getReactRootView());
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React calls this when JS does not handle back. Calling super here, not this class's
        // onBackPressed, keeps the call from going back to the manager again.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != RNCacheViewManager.getManager()) {
            RNCacheViewManager.getManager().onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != RNCacheViewManager.getManager()){
            RNCacheViewManager.getManager().onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != RNCacheViewManager.getManager()){
            RNCacheViewManager.getManager().onHostDestroy(this);
        }
        MDEventBus.getBus().unregister(this);
        GrowingIO.disableRNNavigatorPage();
        GrowingIO.disableRNOptimizedPath();
    }

    @Override
    public void onBackPressed() {
        if (null != RNCacheViewManager.getManager()){
            // JS gets the back press first; if it does not handle it, invokeDefaultOnBackPressed
            // runs.
            RNCacheViewManager.getManager().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The menu key opens the React developer options dialog and consumes the event; any other
        // key goes to super.
        if (keyCode == KeyEvent.KEYCODE_MENU && null != RNCacheViewManager.getManager()) {
            RNCacheViewManager.getManager().showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Overlay permission exists only from Android M. When it is granted, the manager is built
        // if missing and the view is set as content again.
        if (requestCode == OVER_LAY_REQUEST_CODE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                if(null == RNCacheViewManager.getManager()){
                    RNCacheViewManager.init(this,getIntent().getExtras());
                }
                initView();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded through the holder, which returns RNCacheViewManager.getManager().
        mReactInstanceHolder.getReactInstanceManager().onActivityResult(this, requestCode, resultCode, data);
    }

    @Subscribe
    public void exitRnActivity(ExitRnActivityEvent event){
       // Posted over MDEventBus, which this activity joins in onCreate and leaves in onDestroy.
       finish();
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted eventProjectDeleted) {
        finish();
    }
}
