/*
 * Carries SubordinateTaskActivity's two launch arguments. Builder writes mProjectId as a String
 * and mSubordniteTaskSettings as a Parcelable ArrayList into the Intent extras, together with
 * accumulated flags, optional launch options and transition animations. Parser reads them back
 * from an Intent or a Bundle, and Parser.into assigns a field only when its key is present.
 * saveState and restoreState write and read nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.SubordniteTaskSetting;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of SubordinateTaskActivity, and saves and restores
 * its state fields.
 */
public class SubordinateTaskActivityBundler {
    public static final String TAG = "SubordinateTaskActivityBundler";

    public interface Keys {
        /**
         * Extra names used by both Builder.bundle() and Parser; the two sides must use the same
         * strings.
         */
        String M_PROJECT_ID = "m_project_id";
        String M_SUBORDNITE_TASK_SETTINGS = "m_subordnite_task_settings";
    }

    /**
     * Returns the given Bundle, or a new empty one in place of null, with no fields added.
     */
    public static Bundle saveState(SubordinateTaskActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SubordinateTaskActivity target, Bundle state) {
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
        // A null Intent and an Intent without extras both give a Parser whose isNull() is true and
        // whose getters return null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String mProjectId;
        private ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mSubordniteTaskSettings(ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings) {
            this.mSubordniteTaskSettings = mSubordniteTaskSettings;
            return this;
        }

        public Builder addFlag(int flag) {
            // Each flag is ORed into the total, so adding the same flag twice changes nothing.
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Only non-null values are stored, so an unset argument leaves its key absent and the
            // matching Parser has-method returns false.
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mSubordniteTaskSettings != null) {
                // putParcelableArrayList accepts only lists of Parcelable elements, so
                // SubordniteTaskSetting has to implement Parcelable for this to compile.
                bundle.putParcelableArrayList(Keys.M_SUBORDNITE_TASK_SETTINGS, mSubordniteTaskSettings);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SubordinateTaskActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites rather than adds, so the Intent carries exactly the flags
            // collected by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // Launch options are passed only when options() was given a non-null Bundle.
                context.startActivity(intent(context), options);
            }
            // The transition override applies only when starting from an Activity; from any other
            // Context the animation resources are ignored.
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

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            // Returns null when the Bundle lacks the key; getString does not throw.
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMSubordniteTaskSettings() {
            return !isNull() && bundle.containsKey(Keys.M_SUBORDNITE_TASK_SETTINGS);
        }

        public ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings() {
            // A missing key gives null; otherwise the stored list is returned typed as
            // SubordniteTaskSetting elements.
            return isNull() ? null : bundle.<SubordniteTaskSetting>getParcelableArrayList(Keys.M_SUBORDNITE_TASK_SETTINGS);
        }

        public void into(SubordinateTaskActivity target) {
            // Each field is assigned only if its key exists, so a value already set on the
            // activity is kept.
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMSubordniteTaskSettings()) {
                target.mSubordniteTaskSettings = mSubordniteTaskSettings();
            }
        }
    }
}
