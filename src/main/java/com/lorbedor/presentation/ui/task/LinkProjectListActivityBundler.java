/*
 * Carries the three arguments of LinkProjectListActivity: the caller's Class, a task id and a
 * project id. Builder writes each non-null value into a fresh Bundle, the class as a Serializable
 * and the ids as strings. It puts that Bundle on an explicit intent with the accumulated flags and
 * starts it, applying a transition when launched from an Activity. Parser reads the same keys
 * back, and into() assigns only those that are present, leaving the other fields unchanged.
 * saveState and restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class LinkProjectListActivityBundler {
    public static final String TAG = "LinkProjectListActivityBundler";

    /**
     * Returns the given bundle, or a new empty one when it is null; no fields are written.
     */
    public static Bundle saveState(LinkProjectListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(LinkProjectListActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    /**
     * A null intent, or one without extras, yields a Parser over null, so every has-check answers
     * false and every getter returns null.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
        public static final String M_FROM_CLASS = "m_from_class";
        public static final String M_TASK_ID = "m_task_id";
        public static final String M_PROJECT_ID = "m_project_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }


        public boolean hasMFromClass() {
            return !isNull() && this.bundle.containsKey(Keys.M_FROM_CLASS);
        }

        public Class mFromClass() {
            // Unlike the string getters, this checks the key first, so a missing key returns null
            // without a cast. Utils.silentCast receives the field name, the expected type and the
            // bundler name along with the value.
            return hasMFromClass()? Utils.silentCast("mFromClass", this.bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, "LinkProjectListActivityBundler"): null;
        }

        public boolean hasMTaskId() {
            return !isNull() && this.bundle.containsKey(Keys.M_TASK_ID);
        }

        public String mTaskId() {
            // A missing key yields null from getString, the same result as a missing bundle.
            return isNull()?null: (String) this.bundle.getString(Keys.M_TASK_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull()?null: (String) this.bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Only keys that are present are assigned, so a missing task id keeps whatever value the
         * field already had.
         */
        public void into(LinkProjectListActivity target) {
            if (hasMFromClass()) {
                target.mFromClass = mFromClass();
            }

            if (hasMTaskId()) {
                target.mTaskId = mTaskId();
            }

            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }

        }
    }

    public static class Builder {

        private Bundle options;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        private Class mFromClass;
        public  Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        private String mTaskId;
        public  Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        private String mProjectId;
        public  Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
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
         * Null values are skipped, so Parser sees those keys as absent instead of finding stored
         * nulls.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (null != mFromClass){
                // Class implements Serializable, which is why it is stored with putSerializable
                // here and read back with getSerializable.
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }

            if (null != mTaskId){
                bundle.putString(Keys.M_TASK_ID, mTaskId);
            }

            if (null != mProjectId){
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, LinkProjectListActivity.class);
            intent.putExtras(bundle());
            // Replaces the intent's flags with the accumulated value, which is 0 if addFlag was
            // never called.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * A non-null options bundle selects the two-argument startActivity; the transition ids, 0
         * by default, are applied only for an Activity context.
         */
        public void start(Context context) {
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
