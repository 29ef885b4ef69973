// Stand-in for react-native-code-push (its updater needs the React Native runtime, which can't run here): no update is ever checked or applied; only the members lorbedor calls.
package com.microsoft.codepush.react;

import com.facebook.react.ReactInstanceManager;

/**
 * Gives CodePush the manager to restart after an update.
 */
public interface ReactInstanceHolder {
    ReactInstanceManager getReactInstanceManager();
}
