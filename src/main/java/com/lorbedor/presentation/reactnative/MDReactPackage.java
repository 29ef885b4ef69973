/*
 * Registers four native modules with React Native: action sheets, native screen launching, address
 * book picking and file upload. Each module gets the same ReactApplicationContext.
 */
package com.lorbedor.presentation.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lorbedor.presentation.reactnative.module.ActionIntentModule;
import com.lorbedor.presentation.reactnative.module.ActionSheetModule;
import com.lorbedor.presentation.reactnative.module.AddressBookModule;
import com.lorbedor.presentation.reactnative.module.FileUploadModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own native modules offered to its React Native screens.
 */
public class MDReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call makes a new list and new module instances, which are handed over in the order
        // they are added here.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new ActionSheetModule(reactContext));
        modules.add(new ActionIntentModule(reactContext));
        modules.add(new AddressBookModule(reactContext));
        modules.add(new FileUploadModule(reactContext));
        return modules;
    }
}
