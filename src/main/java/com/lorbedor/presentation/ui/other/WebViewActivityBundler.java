/*
 * Carries the arguments of WebViewActivity in two separate ways. A Builder packs the chosen values
 * into an Intent's extras under the Keys names and starts the activity, and a Parser reads them
 * back, copying into the activity only the fields whose keys are present. saveState and
 * restoreState write and read the same seven fields in a state Bundle. Their keys are spelled as
 * the field names and differ from the Keys strings, so extras and saved state never share entries.
 * Fields are read and written directly on the activity, so they must stay reachable from this
 * package.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WebViewActivityBundler {

    /**
     * TAG is passed to Utils.silentCast when the class extra is read.
     */
    public static final String TAG = "WebViewActivityBundler";

    /**
     * Key strings for the intent extras written by Builder.bundle and read by Parser; renaming one
     * stops extras built with the old name from being read.
     */
    public interface Keys {
        String M_URL = "m_url";
        String M_FROM_CLASS = "m_from_class";
        String M_FROM_ID = "m_from_id";
        String LISTEN_URL_LOADING = "listen_url_loading";
        String LISTEN_EXIT = "listen_exit";
        String ALLOW_GO_BACK = "allow_go_back";
        String M_SHOW_SHARE_ITEM = "m_show_share_item";
    }

    /**
     * A null state, as on first launch, leaves the activity untouched. Object fields are
     * overwritten only when their key exists, and each boolean falls back to the activity's
     * current value, so fields missing from the bundle keep whatever was set before, for example
     * by Parser.into.
     */
    public static void restoreState(WebViewActivity activity, Bundle state) {
        if (state != null) {
            if (state.containsKey("mUrl")) {
                activity.mUrl = state.getString("mUrl");
            }
            if (state.containsKey("mFromClass")) {
                // saveState stores this with putSerializable, so it comes back as a Serializable
                // and must be cast.
                activity.mFromClass = (java.lang.Class) state.getSerializable("mFromClass");
            }
            if (state.containsKey("mFromId")) {
                activity.mFromId = state.getString("mFromId");
            }
            activity.listenUrlLoading = state.getBoolean("listenUrlLoading", activity.listenUrlLoading);
            activity.listenExit = state.getBoolean("listenExit", activity.listenExit);
            activity.allowGoBack = state.getBoolean("allowGoBack", activity.allowGoBack);
            activity.mShowShareItem = state.getBoolean("mShowShareItem", activity.mShowShareItem);
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle, for which every has-method is false and
        // every getter returns null or its default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Creates a new Bundle when none is given and returns the one written to. Null object fields
     * are skipped rather than stored as null, so restoreState leaves those fields as they are,
     * while the four booleans are always written.
     */
    public static Bundle saveState(WebViewActivity activity, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (activity.mUrl != null) {
            state.putString("mUrl", activity.mUrl);
        }
        if (activity.mFromClass != null) {
            state.putSerializable("mFromClass", activity.mFromClass);
        }
        if (activity.mFromId != null) {
            state.putString("mFromId", activity.mFromId);
        }
        state.putBoolean("listenUrlLoading", activity.listenUrlLoading);
        state.putBoolean("listenExit", activity.listenExit);
        state.putBoolean("allowGoBack", activity.allowGoBack);
        state.putBoolean("mShowShareItem", activity.mShowShareItem);
        return state;
    }

    /**
     * Boolean wrappers instead of primitives let bundle() tell unset from false: a flag never set
     * is left out of the extras, so Parser.into keeps the activity's default for it.
     */
    public static class Builder {
        private String mUrl;

        private Class mFromClass;

        private String mFromId;

        private Boolean listenUrlLoading;

        private Boolean listenExit;

        private Boolean allowGoBack;

        private Boolean mShowShareItem;

        /**
         * Zero unless set; both animation values go to overridePendingTransition in start.
         */
        private int enterAnimRes;

        private int exitAnimRes;

        /**
         * Accumulated by addFlag; intent() replaces the intent's flags with this value.
         */
        private int flags;

        private Bundle options;

        private Builder() {
        }

        public Builder mUrl(String mUrl) {
            this.mUrl = mUrl;
            return this;
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mFromId(String mFromId) {
            this.mFromId = mFromId;
            return this;
        }

        public Builder listenUrlLoading(boolean listenUrlLoading) {
            this.listenUrlLoading = listenUrlLoading;
            return this;
        }

        public Builder listenExit(boolean listenExit) {
            this.listenExit = listenExit;
            return this;
        }

        public Builder allowGoBack(boolean allowGoBack) {
            this.allowGoBack = allowGoBack;
            return this;
        }

        public Builder mShowShareItem(boolean mShowShareItem) {
            this.mShowShareItem = mShowShareItem;
            return this;
        }

        public Builder addFlag(int flag) {
            // Bitwise OR, so repeated calls combine flags and adding the same flag twice changes
            // nothing.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call holding only the values that were set; string and
         * class values left null are omitted rather than stored.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mUrl != null) {
                bundler.putString(Keys.M_URL, mUrl);
            }
            if (mFromClass != null) {
                bundler.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mFromId != null) {
                bundler.putString(Keys.M_FROM_ID, mFromId);
            }
            if (listenUrlLoading != null) {
                bundler.putBoolean(Keys.LISTEN_URL_LOADING, listenUrlLoading);
            }
            if (listenExit != null) {
                bundler.putBoolean(Keys.LISTEN_EXIT, listenExit);
            }
            if (allowGoBack != null) {
                bundler.putBoolean(Keys.ALLOW_GO_BACK, allowGoBack);
            }
            if (mShowShareItem != null) {
                bundler.putBoolean(Keys.M_SHOW_SHARE_ITEM, mShowShareItem);
            }
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites rather than adds, so every flag must come through addFlag.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were given. The transition override runs
         * only when the context is an Activity; from any other context the animation resources are
         * ignored.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);

        }
    }

    /**
     * Wraps a possibly null bundle; isNull guards every read, so a Parser over no extras acts as
     * empty.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMUrl() {
            return !isNull() && bundle.containsKey(Keys.M_URL);
        }

        /**
         * Unlike mFromClass, this reads without checking hasMUrl; getString returns null for an
         * absent key, so the result is the same.
         */
        public String mUrl() {
            return isNull() ? null
                    : bundle.getString(Keys.M_URL);
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        /**
         * Returns null without touching the bundle when the key is absent; otherwise the
         * serializable value goes through Utils.silentCast together with TAG.
         */
        public Class mFromClass() {
            return !hasMFromClass() ? null : Utils
                    .<java.lang.Class>silentCast("mFromClass",
                            bundle.getSerializable(Keys.M_FROM_CLASS),
                            "java.lang.Class", null, TAG);
        }

        public boolean hasMFromId() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_ID);
        }

        public String mFromId() {
            return isNull() ? null
                    : bundle.getString(Keys.M_FROM_ID);
        }

        public boolean hasListenUrlLoading() {
            return !isNull() && bundle.containsKey(Keys.LISTEN_URL_LOADING);
        }

        /**
         * The default is returned both when there is no bundle and when the key is absent.
         */
        public boolean listenUrlLoading(boolean defaultVal) {
            return isNull() ? defaultVal : bundle
                    .getBoolean(Keys.LISTEN_URL_LOADING, defaultVal);
        }

        public boolean hasListenExit() {
            return !isNull() && bundle.containsKey(Keys.LISTEN_EXIT);
        }

        public boolean listenExit(boolean defaultVal) {
            return isNull() ? defaultVal : bundle
                    .getBoolean(Keys.LISTEN_EXIT, defaultVal);
        }

        public boolean hasAllowGoBack() {
            return !isNull() && bundle.containsKey(Keys.ALLOW_GO_BACK);
        }

        public boolean allowGoBack(boolean defaultVal) {
            return isNull() ? defaultVal : bundle
                    .getBoolean(Keys.ALLOW_GO_BACK, defaultVal);
        }

        public boolean hasMShowShareItem() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_SHARE_ITEM);
        }

        public boolean mShowShareItem(boolean defaultVal) {
            return isNull() ? defaultVal : bundle
                    .getBoolean(Keys.M_SHOW_SHARE_ITEM, defaultVal);
        }

        /**
         * Each field is assigned only when its key is present, so absent extras leave the
         * activity's initial values in place. The boolean getters receive the current field as
         * their default, even though the has-check already ensures the key exists.
         */
        public void into(WebViewActivity activity) {
            if (hasMUrl()) {
                activity.mUrl = mUrl();
            }
            if (hasMFromClass()) {
                activity.mFromClass = mFromClass();
            }
            if (hasMFromId()) {
                activity.mFromId = mFromId();
            }
            if (hasListenUrlLoading()) {
                activity.listenUrlLoading = listenUrlLoading(activity.listenUrlLoading);
            }
            if (hasListenExit()) {
                activity.listenExit = listenExit(activity.listenExit);
            }
            if (hasAllowGoBack()) {
                activity.allowGoBack = allowGoBack(activity.allowGoBack);
            }
            if (hasMShowShareItem()) {
                activity.mShowShareItem = mShowShareItem(activity.mShowShareItem);
            }
        }
    }
}
