/*
 * Carries the two arguments of ExecutorIntentService between the caller and the service. Builder
 * puts only the values that were set into a Bundle under the Keys names and starts the service
 * with it. Parser reads that Bundle back, and into() copies the keys that are present onto the
 * service's fields. Both sides must use the same key strings, or a value simply goes missing.
 */
package com.lorbedor.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the start Intent extras of ExecutorIntentService, and saves and restores its
 * state fields.
 */
public class ExecutorIntentServiceBundler {
    public static final String TAG = "ExecutorIntentServiceBundler";

    public interface Keys {
        String M_FLAG = "m_flag";
        String M_APK_FILE_PATH = "m_apk_file_path";
    }

    /**
     * Returns state, creating an empty Bundle when it is null. No field of target is written into
     * it.
     */
    public static Bundle saveState(ExecutorIntentService target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ExecutorIntentService target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser over null, whose getters return their defaults instead of
        // throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that an unset flag is left out of the Bundle rather than stored as 0.
         */
        private Integer mFlag;
        private String mApkFilePath;

        private Builder() {
        }

        public Builder mFlag(int mFlag) {
            this.mFlag = mFlag;
            return this;
        }

        public Builder mApkFilePath(String mApkFilePath) {
            this.mApkFilePath = mApkFilePath;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFlag != null) {
                bundle.putInt(Keys.M_FLAG, mFlag);
            }
            if (mApkFilePath != null) {
                bundle.putString(Keys.M_APK_FILE_PATH, mApkFilePath);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ExecutorIntentService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startService(intent(context));
        }
    }

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMFlag() {
            return !isNull() && bundle.containsKey(Keys.M_FLAG);
        }

        public int mFlag(int defaultValue) {
            // Falls back to defaultValue both when the Bundle is null and when the key is absent.
            // For example, mFlag(5) on an empty Bundle returns 5.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_FLAG, defaultValue);
        }

        public boolean hasMApkFilePath() {
            return !isNull() && bundle.containsKey(Keys.M_APK_FILE_PATH);
        }

        public String mApkFilePath() {
            return isNull() ? null : bundle.getString(Keys.M_APK_FILE_PATH);
        }

        public void into(ExecutorIntentService target) {
            if (hasMFlag()) {
                // Passes the current field as the default. hasMFlag() has already shown the key is
                // present, so the field takes the stored value.
                target.mFlag = mFlag(target.mFlag);
            }
            if (hasMApkFilePath()) {
                target.mApkFilePath = mApkFilePath();
            }
        }
    }
}
