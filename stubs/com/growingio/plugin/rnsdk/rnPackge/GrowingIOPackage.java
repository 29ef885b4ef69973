// Stand-in for the GrowingIO React Native plugin (not served here): nothing is collected; only the members lorbedor calls.
package com.growingio.plugin.rnsdk.rnPackge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

public class GrowingIOPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return new ArrayList<>();
    }
}
