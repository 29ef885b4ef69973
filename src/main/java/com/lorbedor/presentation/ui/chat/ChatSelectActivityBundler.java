/*
 * Carries launch arguments for ChatSelectActivity in an Intent's extras Bundle. Builder collects
 * optional values and writes only the non-null ones under the Keys names. It then wraps them in an
 * explicit Intent with accumulated flags and starts the activity with optional options and
 * transition animations. Parser reads the same keys back and returns a default or null when the
 * bundle or a key is absent. Parser.into copies only the keys that are present onto the activity's
 * fields. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

public class ChatSelectActivityBundler {
    public static final String TAG = ChatSelectActivityBundler.class.getSimpleName();

    /**
     * Returns the caller's state, or a new empty Bundle when it is null, so the result is never
     * null; no activity field is written into it.
     */
    public static Bundle saveState(final ChatSelectActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Reads nothing back, matching saveState, which stores no fields.
     */
    public static void restoreState(final ChatSelectActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or an intent with no extras, yields a Parser over a null bundle. Every has
     * method then returns false and every getter returns its default or null instead of throwing.
     */
    public static Parser parse(final Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Builder.bundle writes and Parser reads under these exact strings, so renaming one key
     * silently drops that argument on the receiving side.
     */
    public interface Keys {
        String M_FROM_SOURCE_TYPE = "m_from_source_type";
        String M_ID = "m_id";
        String M_CLASS = "m_class";
        String M_SHARE_TEXT = "m_share_text";
        String M_SHARE_UR_L = "m_share_ur_l";
        String M_SHARE_FILES = "m_share_files";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMFromSourceType() {
            return !isNull() && bundle.containsKey(ChatSelectActivityBundler.Keys.M_FROM_SOURCE_TYPE);
        }

        /**
         * The default comes back both when the bundle is null and when the key is missing, because
         * getInt also takes the default.
         */
        public int mFromSourceType(final int defaultValue) {
            return !isNull() ? this.bundle.getInt(ChatSelectActivityBundler.Keys.M_FROM_SOURCE_TYPE, defaultValue)
                    : defaultValue;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(ChatSelectActivityBundler.Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(ChatSelectActivityBundler.Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(ChatSelectActivityBundler.Keys.M_CLASS);
        }

        /**
         * Reads the serialized value under M_CLASS through Utils.silentCast with the expected type
         * name, and returns null when the key is absent.
         */
        public Class mClass() {
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(ChatSelectActivityBundler.Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMShareText() {
            return !isNull() && bundle.containsKey(ChatSelectActivityBundler.Keys.M_SHARE_TEXT);
        }

        public String mShareText() {
            return isNull() ? null : bundle.getString(ChatSelectActivityBundler.Keys.M_SHARE_TEXT);
        }

        public boolean hasMShareURL() {
            return !isNull() && bundle.containsKey(ChatSelectActivityBundler.Keys.M_SHARE_UR_L);
        }

        public String mShareURL() {
            return isNull() ? null : bundle.getString(ChatSelectActivityBundler.Keys.M_SHARE_UR_L);
        }

        public boolean hasMShareFiles() {
            return !isNull() && bundle.containsKey(ChatSelectActivityBundler.Keys.M_SHARE_FILES);
        }

        public ArrayList<File> mShareFiles() {
            return hasMShareFiles() ? Utils.silentCast("mShareFiles", bundle.getSerializable(ChatSelectActivityBundler.Keys.M_SHARE_FILES), "java.util.ArrayList<java.io.File>", null, TAG) : null;
        }

        /**
         * Each field is assigned only when its key exists, so missing keys keep the activity's
         * current values. For example, a bundle holding only m_id "42" sets mId to "42" and leaves
         * the other five fields unchanged. For mFromSourceType the current field value serves as
         * the default.
         */
        public void into(final ChatSelectActivity target) {
            if (hasMFromSourceType()) target.mFromSourceType = mFromSourceType(target.mFromSourceType);
            if (hasMId()) target.mId = mId();
            if (hasMClass()) target.mClass = mClass();
            if (hasMShareText()) target.mShareText = mShareText();
            if (hasMShareURL()) target.mShareURL = mShareURL();
            if (hasMShareFiles()) target.mShareFiles = mShareFiles();
        }
    }

    public static class Builder {
        /**
         * Boxed so that null means "never set" and bundle() skips the key; an explicit 0 is still
         * written.
         */
        private Integer mFromSourceType;
        /**
         * Flags are accumulated by OR in addFlag and applied with setFlags in intent().
         */
        private int flags;
        private Bundle options;
        private String mId;
        private Class mClass;
        private String mShareText;
        private String mShareURL;
        private ArrayList<File> mShareFiles;
        /**
         * Both default to 0 and are passed to overridePendingTransition in start.
         */
        private int enterAnimRes, exitAnimRes;

        private Builder() {
        }

        public ChatSelectActivityBundler.Builder mFromSourceType(int mFromSourceType) {
            this.mFromSourceType = mFromSourceType;
            return this;
        }

        public ChatSelectActivityBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public ChatSelectActivityBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public ChatSelectActivityBundler.Builder mShareText(String mShareText) {
            this.mShareText = mShareText;
            return this;
        }

        public ChatSelectActivityBundler.Builder mShareURL(String mShareURL) {
            this.mShareURL = mShareURL;
            return this;
        }

        public ChatSelectActivityBundler.Builder mShareFiles(ArrayList<File> mShareFiles) {
            this.mShareFiles = mShareFiles;
            return this;
        }

        /**
         * ORs into the existing flags, so calls combine: addFlag(1) then addFlag(4) leaves flags
         * at 5.
         */
        public ChatSelectActivityBundler.Builder addFlag(final int flag) {
            flags |= flag;
            return this;
        }

        public ChatSelectActivityBundler.Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public ChatSelectActivityBundler.Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public ChatSelectActivityBundler.Builder options(final Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call and omits null fields, so Parser's has methods report
         * false for them rather than finding a stored null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFromSourceType != null)
                bundle.putInt(ChatSelectActivityBundler.Keys.M_FROM_SOURCE_TYPE, mFromSourceType);
            if (mId != null) bundle.putString(ChatSelectActivityBundler.Keys.M_ID, mId);
            if (mClass != null) bundle.putSerializable(ChatSelectActivityBundler.Keys.M_CLASS, mClass);
            if (mShareText != null)
                bundle.putString(ChatSelectActivityBundler.Keys.M_SHARE_TEXT, mShareText);
            if (mShareURL != null)
                bundle.putString(ChatSelectActivityBundler.Keys.M_SHARE_UR_L, mShareURL);
            if (mShareFiles != null)
                bundle.putSerializable(ChatSelectActivityBundler.Keys.M_SHARE_FILES, mShareFiles);
            return bundle;
        }

        /**
         * setFlags replaces any flags on the new intent, so every flag has to go through addFlag.
         */
        public Intent intent(Context context) {
            final Intent intent = new Intent(context, ChatSelectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * A non-null options selects the two-argument startActivity overload. The transition
         * override runs after startActivity and only when the context is an Activity, even with
         * both animation ids left at 0.
         */
        public void start(final Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);

            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
    }
}
