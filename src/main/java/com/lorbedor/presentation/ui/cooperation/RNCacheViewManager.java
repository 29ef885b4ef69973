/*
 * Keeps one React Native instance manager and root view in static fields for the whole process, so
 * screens reuse them instead of starting the JS runtime again. init builds both only when no
 * manager exists. updateCache always builds both. setBundle keeps the manager and mounts a new
 * root view with new launch options. getReactRootView and getReactInstanceManager throw until a
 * manager or view exists, while getManager returns null, which callers use as a test. clear
 * destroys the manager and detaches the view, so the next init builds them again.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.growingio.plugin.rnsdk.rnPackge.GrowingIOPackage;
import com.horcrux.svg.SvgPackage;
import com.microsoft.codepush.react.CodePush;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.reactnative.MDReactPackage;

import java.lang.reflect.Field;

public class RNCacheViewManager{
    private static ReactRootView mRootView = null;
    private static ReactInstanceManager mManager = null;
    private static MDReactPackage mDReactPackage = new MDReactPackage();
    /**
     * Last activity passed to init or updateCache; clear passes it to onHostDestroy.
     */
    private static Activity mAct;

    public static void init(Activity act){
        mAct = act;
        init(act,null);
    }
    public static void init(Activity act,Bundle bundle){
        mAct = act;
        // Once a manager exists, init ignores the bundle passed here; setBundle is the way to
        // apply new launch options to the existing manager.
        if(null == mManager){
            updateCache(act,bundle);
        }
    }


    public static void updateCache(Activity act){
        mAct = act;
        updateCache(act,null);
    }
    public static void setBundle(Activity act, Bundle bundle){
        // Without a manager this does nothing, so init must have run first.
        if(mManager != null){
            if(mRootView != null){
                // The old view is unmounted from the manager before a new view starts the
                // "Lorbedor" app with the given bundle.
                mRootView.unmountReactApplication();
            }
            mRootView = new ReactRootView(act);
            mRootView.startReactApplication(mManager, "Lorbedor", bundle);
        }
    }
    /**
     * 更新rootView 缓存
     * @param act
     */
    public static void updateCache(Activity act,Bundle bundle){
        mManager = createReactInstanceManager(act);
        mRootView = new ReactRootView(act);
        mRootView.startReactApplication(mManager, "Lorbedor", bundle);
    }
    public static void setModuleName (String moduleName) {
        try {
            // The private mJSModuleName field is set by reflection. The local variable hides the
            // static mRootView, so the cached view is reached through getReactRootView(). A
            // missing field, denied access or missing view is rethrown as a RuntimeException.
            Field mRootView = ReactRootView.class.getDeclaredField("mJSModuleName");
            mRootView.setAccessible(true);
            mRootView.set(getReactRootView(), moduleName);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
    public static void setLaunchOptions (Bundle bundle) {
        try {
            // Reflection on the private mLaunchOptions field, with the same failure handling as
            // setModuleName.
            Field mLaunchOptions = ReactRootView.class.getDeclaredField("mLaunchOptions");
            mLaunchOptions.setAccessible(true);
            mLaunchOptions.set(getReactRootView(), bundle);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
    public static ReactRootView getReactRootView(){
        if(null == mRootView){
            throw new RuntimeException("缓存view管理器尚未初始化！");
        }
        return mRootView;
    }
    public static ReactInstanceManager getReactInstanceManager(){
        if(null == mManager){
            throw new RuntimeException("缓存view管理器尚未初始化！");
        }
        return mManager;
    }
    /**
     * Unlike getReactInstanceManager, this returns null before init instead of throwing.
     */
    public static ReactInstanceManager getManager() {
        return mManager;
    }
    /**
     * 移除父布局
     */
    public static void onDestroy(){
        try {
            // Removing the view from its parent lets another activity attach the cached view as
            // its content. If no view exists, getReactRootView throws and the catch only logs it.
            ViewParent parent = getReactRootView().getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(getReactRootView());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * 清空数据 销毁视图
     */
    public static void clear(){
        try {
            if(null != mManager){
                // The manager is destroyed against the last activity seen, then nulled so the next
                // init builds a new one.
                mManager.onHostDestroy(mAct);
                mManager = null;
            }
            if(null != mRootView){
                // onDestroy reads the view through getReactRootView, so it must run before
                // mRootView is nulled.
                onDestroy();
                mRootView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    private static ReactInstanceManager createReactInstanceManager(Activity act) {
        CodePush codePush = new CodePush("YOUR_CODEPUSH_DEPLOYMENT_KEY", act.getApplicationContext(), false, NetConstant.CODE_PUSH_SERVER);
        // The version override is set before the builder calls CodePush.getJSBundleFile() below,
        // so the bundle file is looked up under that version.
        CodePush.overrideAppVersion(com.lorbedor.data.net.common.NetConstant.RN_CODE_PUSH_VERSION_CODE);
        // Loads the JS bundle file that CodePush reports, with developer support off and the
        // lifecycle starting as RESUMED.
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(act.getApplication())
                .setJSMainModuleName("index.android")
                .addPackage(new MainReactPackage())
                .addPackage(mDReactPackage)
                .addPackage(codePush)
                .addPackage(new SvgPackage())
                .addPackage(new GrowingIOPackage())
                .setJSBundleFile(CodePush.getJSBundleFile())
                .setUseDeveloperSupport(false)
                .setCurrentActivity(act)
                .setInitialLifecycleState(LifecycleState.RESUMED);
        return builder.build();
    }
    public static MDReactPackage getMDReactPackage() {
        // Recreated only if null; the same package instance is added to every manager that
        // createReactInstanceManager builds.
        if (null== mDReactPackage){
            mDReactPackage = new MDReactPackage();
        }
        return mDReactPackage;
    }

}
