/*
 * Carries the two launch arguments of TaskParentListActivity, a source Class and a Task, between a
 * chained Builder, an Intent's extras and the activity's fields. Builder.bundle() writes each
 * value that was set under its name in Keys. parse() wraps a Bundle, or an Intent's extras, in a
 * Parser, and into() copies every key that is present onto the activity. saveState and
 * restoreState touch no fields of the activity.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Task;
import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the launch Intent extras of TaskParentListActivity, and saves and restores its
 * state fields.
 */
public class TaskParentListActivityBundler {
    public static final String TAG = "TaskParentListActivityBundler";

    public interface Keys {
        String M_FROM_CLASS = "m_from_class";
        String M_TASK = "m_task";
    }

    public static Bundle saveState(TaskParentListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(TaskParentListActivity target, Bundle state) {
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
     * getExtras() on an Intent without extras is null, which gives the same empty Parser as a null
     * Intent.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Class mFromClass;
        private Task mTask;
        /**
         * Combined Intent flags; stays 0 unless addFlag is called.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public Builder mTask(Task mTask) {
            this.mTask = mTask;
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
         * A null mFromClass or mTask is left out rather than stored, so its key is absent instead
         * of present with a null value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            if (mTask != null) {
                bundle.putParcelable(Keys.M_TASK, mTask);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskParentListActivity.class);
            intent.putExtras(bundle());
            // Replaces all flags on the Intent with the OR of every addFlag call.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // A context that is not an Activity gets no transition override, since
            // overridePendingTransition exists only on Activity.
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

        /**
         * A key present with a null value still counts as present.
         */
        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // Returns null when the key is missing; a present value goes through Utils.silentCast
            // with null as the fallback.
            return !hasMFromClass() ? null : Utils.<Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMTask() {
            return !isNull() && bundle.containsKey(Keys.M_TASK);
        }

        /**
         * No hasMTask() check; getParcelable returns null for an absent key.
         */
        public Task mTask() {
            return isNull() ? null : (Task) bundle.getParcelable(Keys.M_TASK);
        }

        /**
         * Writes a field only when its key exists, so a missing extra leaves the activity's field
         * value in place.
         */
        public void into(TaskParentListActivity target) {
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }
            if (hasMTask()) {
                target.mTask = mTask();
            }
        }
    }
}
