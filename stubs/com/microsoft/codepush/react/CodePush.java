// Stand-in for react-native-code-push (its updater needs the React Native runtime, which can't run here): no update is ever checked or applied; only the members lorbedor calls.
package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

public class CodePush implements ReactPackage {

    private static final String ASSETS_BUNDLE_PREFIX = "assets://";
    private static final String DEFAULT_JS_BUNDLE_NAME = "index.android.bundle";

    private static ReactInstanceHolder sReactInstanceHolder;
    private static String sAppVersion;

    private final String mDeploymentKey;
    private final Context mContext;
    private final boolean mIsDebugMode;
    private final String mServerUrl;

    public CodePush(String deploymentKey, Context context, boolean isDebugMode, String serverUrl) {
        mDeploymentKey = deploymentKey;
        mContext = context;
        mIsDebugMode = isDebugMode;
        mServerUrl = serverUrl;
    }

    public static void overrideAppVersion(String appVersionOverride) {
        sAppVersion = appVersionOverride;
    }

    public static void setReactInstanceHolder(ReactInstanceHolder reactInstanceHolder) {
        sReactInstanceHolder = reactInstanceHolder;
    }

    /**
     * No update is ever downloaded here, so the bundle shipped in the assets is used.
     */
    public static String getJSBundleFile() {
        return ASSETS_BUNDLE_PREFIX + DEFAULT_JS_BUNDLE_NAME;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
