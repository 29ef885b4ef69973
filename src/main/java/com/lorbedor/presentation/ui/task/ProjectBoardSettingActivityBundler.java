/*
 * Carries a ProjectDetail and a stage-config number into the launch extras of
 * ProjectBoardSettingActivity and back out again. Builder records each value with null meaning
 * "not set", and bundle() writes only the values that were set. intent() targets the activity and
 * applies the collected flags, and start() launches it with optional options and a transition.
 * Parser reads the received extras, and into() assigns each field only when its key is present, so
 * absent values leave the activity's own values in place.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

/**
 * Builds and reads the launch Intent extras of ProjectBoardSettingActivity, and saves and
 * restores its state fields.
 */
public class ProjectBoardSettingActivityBundler {
    public static final String TAG = "ProjectBoardSettingActivityBundler";

    public interface Keys {
        String M_PROJECT_DETAIL = "m_project_detail";
        String M_STAGE_CONFIG = "m_stage_config";
    }

    /**
     * Hands back the given bundle, or a new empty one when it is null.
     */
    public static Bundle saveState(ProjectBoardSettingActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ProjectBoardSettingActivity target, Bundle state) {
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
        // A null intent becomes a parser over null: its has-checks return false, and its getters
        // return null or the caller's default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private ProjectDetail mProjectDetail;
        /**
         * Boxed so that null can mean "unset"; an explicit 0 is still written, which a plain int
         * field could not tell apart from unset.
         */
        private Integer mStageConfig;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mProjectDetail(ProjectDetail mProjectDetail) {
            this.mProjectDetail = mProjectDetail;
            return this;
        }

        public Builder mStageConfig(int mStageConfig) {
            this.mStageConfig = mStageConfig;
            return this;
        }

        public Builder addFlag(int flag) {
            // Each flag is ORed into the running value, so 0x2 and then 0x8 give 0xA.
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
            if (mProjectDetail != null) {
                // Stored as a Parcelable under its key, and skipped entirely when unset.
                bundle.putParcelable(Keys.M_PROJECT_DETAIL, mProjectDetail);
            }
            if (mStageConfig != null) {
                // A value set to 0 is still written, so the receiver sees the key present, holding
                // 0.
                bundle.putInt(Keys.M_STAGE_CONFIG, mStageConfig);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectBoardSettingActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites the intent's flags with exactly the accumulated value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its pending transition; both ids default to 0, which
            // means no animation.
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

        public boolean hasMProjectDetail() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_DETAIL);
        }

        public ProjectDetail mProjectDetail() {
            // The cast assumes the key holds a ProjectDetail; any other Parcelable stored there
            // would throw ClassCastException.
            return isNull() ? null : (ProjectDetail) bundle.getParcelable(Keys.M_PROJECT_DETAIL);
        }

        public boolean hasMStageConfig() {
            return !isNull() && bundle.containsKey(Keys.M_STAGE_CONFIG);
        }

        public int mStageConfig(int defaultValue) {
            // getInt returns defaultValue both when the bundle is null and when the key is
            // missing.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_STAGE_CONFIG, defaultValue);
        }

        public void into(ProjectBoardSettingActivity target) {
            if (hasMProjectDetail()) {
                target.mProjectDetail = mProjectDetail();
            }
            if (hasMStageConfig()) {
                // The field's current value is the fallback, so a key that holds a non-int value
                // leaves mStageConfig unchanged, for example 0 stays 0.
                target.mStageConfig = mStageConfig(target.mStageConfig);
            }
        }
    }
}
