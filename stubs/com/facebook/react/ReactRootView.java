// Stand-in for React Native (its JS runtime and native libraries can't run here): plain Java shapes of the members lorbedor calls; no JavaScript is ever loaded.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The view a React Native app draws into; nothing is drawn here.
 */
public class ReactRootView extends FrameLayout {

    private ReactInstanceManager mReactInstanceManager;
    private String mJSModuleName;
    private Bundle mLaunchOptions;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle launchOptions) {
        mReactInstanceManager = reactInstanceManager;
        mJSModuleName = moduleName;
        mLaunchOptions = launchOptions;
    }

    public void unmountReactApplication() {
        mReactInstanceManager = null;
    }
}
