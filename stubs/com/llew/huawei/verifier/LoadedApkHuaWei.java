// Stand-in for the llew Huawei verifier (not served here): it works around a receiver limit of Huawei's own system; there is none here, so the hook does nothing.
package com.llew.huawei.verifier;

import android.app.Application;

public final class LoadedApkHuaWei {

    private LoadedApkHuaWei() {
    }

    public static void hookHuaWeiVerifier(Application application) {
    }
}
