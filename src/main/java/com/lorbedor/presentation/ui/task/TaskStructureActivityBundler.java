/*
 * Moves the launch arguments of TaskStructureActivity, a Task and two boolean flags, between a
 * chained Builder, an Intent's extras and the activity's fields. Builder.bundle() writes each
 * value that was set under its name in Keys. parse() wraps the extras in a Parser, and into()
 * copies every key that is present onto the activity, assigning the Task to the field named task.
 * saveState returns a Bundle with nothing added, and restoreState reads nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;

/**
 * Builds and reads the launch Intent extras of TaskStructureActivity, and saves and restores its
 * state fields.
 */
public class TaskStructureActivityBundler {
    public static final String TAG = "TaskStructureActivityBundler";

    public interface Keys {
        /**
         * M_TASK fills the activity field named task, not a field named mTask.
         */
        String M_TASK = "m_task";
        String M_CAN_EDIT = "m_can_edit";
        String M_IS_SUB_TSK_INTO = "m_is_sub_tsk_into";
    }

    /**
     * Hands back state unchanged, or a new Bundle when it is null, so the result is never null.
     */
    public static Bundle saveState(TaskStructureActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(TaskStructureActivity target, Bundle state) {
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
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Task mTask;
        /**
         * Boolean objects let bundle() tell an unset flag (null) apart from an explicit false;
         * only a flag that was set is written.
         */
        private Boolean mCanEdit;
        private Boolean mIsSubTskInto;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mTask(Task mTask) {
            this.mTask = mTask;
            return this;
        }

        /**
         * Boxes the primitive into mCanEdit, so after this call the key is written even for false.
         */
        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        public Builder mIsSubTskInto(boolean mIsSubTskInto) {
            this.mIsSubTskInto = mIsSubTskInto;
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
         * For example, build().mTask(t).mCanEdit(false).bundle() holds m_task and
         * m_can_edit=false, but no m_is_sub_tsk_into key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mTask != null) {
                bundle.putParcelable(Keys.M_TASK, mTask);
            }
            if (mCanEdit != null) {
                bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
            }
            if (mIsSubTskInto != null) {
                bundle.putBoolean(Keys.M_IS_SUB_TSK_INTO, mIsSubTskInto);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskStructureActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The two-argument startActivity is used only when options was set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override the pending transition; both anim ids at their default
            // of 0 ask for no animation.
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

        public boolean hasMTask() {
            return !isNull() && bundle.containsKey(Keys.M_TASK);
        }

        public Task mTask() {
            // getParcelable gives null for a missing key, so no hasMTask() check is needed first.
            return isNull() ? null : (Task) bundle.getParcelable(Keys.M_TASK);
        }

        public boolean hasMCanEdit() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
        }

        public boolean mCanEdit(boolean defaultValue) {
            // getBoolean falls back to defaultValue when the key or the Bundle is absent; a stored
            // false still returns false.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue);
        }

        public boolean hasMIsSubTskInto() {
            return !isNull() && bundle.containsKey(Keys.M_IS_SUB_TSK_INTO);
        }

        public boolean mIsSubTskInto(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_SUB_TSK_INTO, defaultValue);
        }

        /**
         * Absent keys leave the target's fields unchanged; present flags are read with the field's
         * current value as the fallback.
         */
        public void into(TaskStructureActivity target) {
            if (hasMTask()) {
                target.task = mTask();
            }
            if (hasMCanEdit()) {
                target.mCanEdit = mCanEdit(target.mCanEdit);
            }
            if (hasMIsSubTskInto()) {
                target.mIsSubTskInto = mIsSubTskInto(target.mIsSubTskInto);
            }
        }
    }
}
