// Stand-in for React Native (its JS runtime and native libraries can't run here): plain Java shapes of the members lorbedor calls; no JavaScript is ever loaded.
package com.facebook.react.modules.core;

/**
 * Told to go back the Android way when JavaScript does not handle back.
 */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
