/*
 * Moves seven values into and out of ShareTaskListActivity's launch Intent. Contacts and images
 * travel as Parcelable lists, files and the class as Serializables, text and id as strings, and
 * the source type as an int. Builder keeps each value null until it is set and writes only the set
 * ones, together with the flags, transition animations and options used at launch. parse wraps the
 * extras, or null, in a Parser, and into copies each present key onto the activity's fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of ShareTaskListActivity, and saves and restores its
 * state fields.
 */
public class ShareTaskListActivityBundler {
    public static final String TAG = "ShareTaskListActivityBundler";

    public interface Keys {
        String M_TASK_MEMBERS = "m_task_members";
        String M_SHARE_TEXT = "m_share_text";
        String M_SHARE_IMAGES = "m_share_images";
        String M_SHARE_FILES = "m_share_files";
        String M_FROM_SOURCE_TYPE = "m_from_source_type";
        String M_ID = "m_id";
        String M_CLASS = "m_class";
    }

    /**
     * No field is written; the result is state, or a fresh Bundle when null was passed.
     */
    public static Bundle saveState(ShareTaskListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Does nothing beyond the null check.
     */
    public static void restoreState(ShareTaskListActivity target, Bundle state) {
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

    /**
     * A null Intent, or one whose getExtras returns null, gives a Parser over null; every has
     * check is then false and into changes nothing.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private ArrayList<Contact> mTaskMembers;
        private String mShareText;
        private ArrayList<ImageFile> mShareImages;
        private ArrayList<File> mShareFiles;
        /**
         * Boxed, so an unset source type is left out of the Bundle instead of being written as 0.
         */
        private Integer mFromSourceType;
        private String mId;
        private Class mClass;
        /**
         * Accumulated by bitwise OR in addFlag and applied once in intent().
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mTaskMembers(ArrayList<Contact> mTaskMembers) {
            this.mTaskMembers = mTaskMembers;
            return this;
        }

        public Builder mShareText(String mShareText) {
            this.mShareText = mShareText;
            return this;
        }

        public Builder mShareImages(ArrayList<ImageFile> mShareImages) {
            this.mShareImages = mShareImages;
            return this;
        }

        public Builder mShareFiles(ArrayList<File> mShareFiles) {
            this.mShareFiles = mShareFiles;
            return this;
        }

        public Builder mFromSourceType(int mFromSourceType) {
            this.mFromSourceType = mFromSourceType;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder addFlag(int flag) {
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
         * Each put is skipped for null; for example, a Builder given only mShareText and mId
         * yields a Bundle with exactly M_SHARE_TEXT and M_ID.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mTaskMembers != null) {
                bundle.putParcelableArrayList(Keys.M_TASK_MEMBERS, mTaskMembers);
            }
            if (mShareText != null) {
                bundle.putString(Keys.M_SHARE_TEXT, mShareText);
            }
            if (mShareImages != null) {
                bundle.putParcelableArrayList(Keys.M_SHARE_IMAGES, mShareImages);
            }
            if (mShareFiles != null) {
                // File is not Parcelable, so the list goes in as one Serializable, and reading it
                // back goes through silentCast instead of getParcelableArrayList.
                bundle.putSerializable(Keys.M_SHARE_FILES, mShareFiles);
            }
            if (mFromSourceType != null) {
                bundle.putInt(Keys.M_FROM_SOURCE_TYPE, mFromSourceType);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            return bundle;
        }

        /**
         * Builds a new Intent from the Builder's current values on each call, so later setter
         * calls affect later intents.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ShareTaskListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any existing flags; with no addFlag calls the Intent carries 0.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options decides which startActivity overload is used; the animations are applied after
         * the launch call.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // A non-Activity Context cannot override transitions, so enterAnimRes and exitAnimRes
            // are then unused.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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

        public boolean hasMTaskMembers() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_MEMBERS);
        }

        public ArrayList<Contact> mTaskMembers() {
            // Uses isNull, not the has check; a missing key makes getParcelableArrayList return
            // null.
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.M_TASK_MEMBERS);
        }

        public boolean hasMShareText() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_TEXT);
        }

        public String mShareText() {
            return isNull() ? null : bundle.getString(Keys.M_SHARE_TEXT);
        }

        public boolean hasMShareImages() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_IMAGES);
        }

        public ArrayList<ImageFile> mShareImages() {
            return isNull() ? null : bundle.<ImageFile>getParcelableArrayList(Keys.M_SHARE_IMAGES);
        }

        public boolean hasMShareFiles() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_FILES);
        }

        public ArrayList<File> mShareFiles() {
            // Checks for the key first, then casts the stored Serializable with Utils.silentCast,
            // passing the field name, the element type name, null and TAG.
            return !hasMShareFiles() ? null : Utils.<ArrayList<File>>silentCast("mShareFiles", bundle.getSerializable(Keys.M_SHARE_FILES), "java.util.ArrayList<java.io.File>", null, TAG);
        }

        public boolean hasMFromSourceType() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_SOURCE_TYPE);
        }

        public int mFromSourceType(int defaultValue) {
            // Falls back to defaultValue when the extras are null or lack the key; for example,
            // mFromSourceType(-1) on extras without it returns -1.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_FROM_SOURCE_TYPE, defaultValue);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Same pattern as mShareFiles: null without the key, otherwise passed through
            // silentCast.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        /**
         * Each assignment depends only on its own key, so the order does not matter and absent
         * keys keep the activity's existing values.
         */
        public void into(ShareTaskListActivity target) {
            if (hasMTaskMembers()) {
                target.mTaskMembers = mTaskMembers();
            }
            if (hasMShareText()) {
                target.mShareText = mShareText();
            }
            if (hasMShareImages()) {
                target.mShareImages = mShareImages();
            }
            if (hasMShareFiles()) {
                target.mShareFiles = mShareFiles();
            }
            if (hasMFromSourceType()) {
                // The key is known to exist, so the stored int wins; the current field value is
                // only the formal default.
                target.mFromSourceType = mFromSourceType(target.mFromSourceType);
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
        }
    }
}
