/*
 * Moves a ProjectDetail, a select-all flag and a list of selected group strings into
 * ProjectOpennessActivity, either as launch extras or as saved state. A caller chains Builder
 * setters and then calls intent or start. The activity reads the extras with parse and into, and
 * it can round-trip the same fields with saveState and restoreState. Extras use the snake_case
 * names in Keys, while saved state uses field-name keys, so the two kinds of bundle cannot be
 * swapped. Absent values are skipped in every direction, so the target's current values act as
 * defaults.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of ProjectOpennessActivity, and saves and restores
 * its state fields.
 */
public class ProjectOpennessActivityBundler {
    public static final String TAG = "ProjectOpennessActivityBundler";

    public interface Keys {
        /**
         * Extra keys shared by Builder.bundle and Parser. They are not used by saveState or
         * restoreState.
         */
        String PROJECT_DETAIL = "project_detail";
        String IS_SELECT_ALL = "is_select_all";
        String SELECTED_GROUP = "selected_group";
    }

    /**
     * Creates a bundle when given null, so callers that pass null must keep the return value.
     */
    public static Bundle saveState(ProjectOpennessActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        // The detail is stored as a Parcelable and the group list as a string ArrayList. Each is
        // skipped when null, so restoreState keeps the target's value for it.
        if (target.projectDetail != null) {
            state.putParcelable("projectDetail", target.projectDetail);
        }
        // Always written, even when false, so a restore after a save always sets isSelectAll.
        state.putBoolean("isSelectAll", target.isSelectAll);
        if (target.selectedGroup != null) {
            state.putStringArrayList("selectedGroup", target.selectedGroup);
        }
        return state;
    }

    public static void restoreState(ProjectOpennessActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("projectDetail")) {
            // The cast assumes that the key holds a ProjectDetail. A different Parcelable stored
            // under projectDetail would throw ClassCastException.
            target.projectDetail = (ProjectDetail) state.getParcelable("projectDetail");
        }
        // Keeps the target's current value when the key is missing.
        target.isSelectAll = state.getBoolean("isSelectAll", target.isSelectAll);
        if (state.containsKey("selectedGroup")) {
            target.selectedGroup = state.getStringArrayList("selectedGroup");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private ProjectDetail projectDetail;
        /**
         * Boxed so that null can mean "not set". The key is written only after an explicit
         * isSelectAll call, so false is still sent when it was chosen.
         */
        private Boolean isSelectAll;
        private ArrayList<String> selectedGroup;
        /**
         * Flags are combined with bitwise OR and applied with setFlags, which replaces any flags
         * on the new Intent. For example, addFlag(0x10) followed by addFlag(0x2) gives 0x12.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder projectDetail(ProjectDetail projectDetail) {
            this.projectDetail = projectDetail;
            return this;
        }

        public Builder isSelectAll(boolean isSelectAll) {
            this.isSelectAll = isSelectAll;
            return this;
        }

        public Builder selectedGroup(ArrayList<String> selectedGroup) {
            this.selectedGroup = selectedGroup;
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
         * Adds only the values that were set. For example, selectedGroup(list) alone yields a
         * bundle with the single key selected_group.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (projectDetail != null) {
                bundle.putParcelable(Keys.PROJECT_DETAIL, projectDetail);
            }
            if (isSelectAll != null) {
                bundle.putBoolean(Keys.IS_SELECT_ALL, isSelectAll);
            }
            if (selectedGroup != null) {
                bundle.putStringArrayList(Keys.SELECTED_GROUP, selectedGroup);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectOpennessActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were set. The transition override runs after
         * the start, only for an Activity context, and with 0 for any animation that was not set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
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

        public boolean hasProjectDetail() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_DETAIL);
        }

        public ProjectDetail projectDetail() {
            // Returns null when the bundle is null or the key is absent. The cast assumes that a
            // ProjectDetail is stored under the key.
            return isNull() ? null : (ProjectDetail) bundle.getParcelable(Keys.PROJECT_DETAIL);
        }

        public boolean hasIsSelectAll() {
            return !isNull() && bundle.containsKey(Keys.IS_SELECT_ALL);
        }

        public boolean isSelectAll(boolean defaultValue) {
            // Falls back to defaultValue when the bundle is null or the key is missing.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SELECT_ALL, defaultValue);
        }

        public boolean hasSelectedGroup() {
            return !isNull() && bundle.containsKey(Keys.SELECTED_GROUP);
        }

        public ArrayList<String> selectedGroup() {
            // Returns null both when the bundle is null and when the key is absent. Use
            // hasSelectedGroup to tell these cases apart.
            return isNull() ? null : bundle.getStringArrayList(Keys.SELECTED_GROUP);
        }

        /**
         * Copies only the keys that are present. For example, extras holding only
         * is_select_all=true set isSelectAll and leave projectDetail and selectedGroup as they
         * were.
         */
        public void into(ProjectOpennessActivity target) {
            if (hasProjectDetail()) {
                target.projectDetail = projectDetail();
            }
            if (hasIsSelectAll()) {
                target.isSelectAll = isSelectAll(target.isSelectAll);
            }
            if (hasSelectedGroup()) {
                target.selectedGroup = selectedGroup();
            }
        }
    }
}
