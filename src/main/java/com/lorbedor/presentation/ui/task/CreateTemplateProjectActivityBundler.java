/*
 * Builds and reads the launch extras for CreateTemplateProjectActivity. Builder collects an
 * optional ProjectTemplate and an optional show-detail flag, writes only the values that were set
 * into a new Bundle, and puts that Bundle on an explicit intent with the accumulated flags. It
 * then starts the activity and applies a transition when the caller is an Activity. Parser wraps
 * the received Bundle, which may be null, and into() copies each key that is present onto the
 * activity's fields, so any absent key leaves that field's current value. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectTemplate;

public class CreateTemplateProjectActivityBundler {
    public static final String TAG = "CreateTemplateProjectActivityBundler";

    /**
     * Returns the given bundle, or a new empty one when it is null; no field is written, so
     * nothing is preserved through this path.
     */
    public static Bundle saveState(CreateTemplateProjectActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Empty body, matching saveState, which stores nothing to read back.
     */
    public static void restoreState(CreateTemplateProjectActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    /**
     * A null intent, and also an intent without extras, gives a Parser over null, so every
     * has-check answers false and each getter returns null or its default.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
        public static final String M_PROJECT_TEMPLATE = "m_project_template";
        public static final String SHOW_DETAIL = "show_detail";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }


        public boolean hasMProjectTemplate() {
            return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_TEMPLATE);
        }

        public ProjectTemplate mProjectTemplate() {
            return isNull()?null: (ProjectTemplate) this.bundle.getParcelable(Keys.M_PROJECT_TEMPLATE);
        }

        public boolean hasShowDetail() {
            return !isNull() && this.bundle.containsKey(Keys.SHOW_DETAIL);
        }

        /**
         * Falls back to the caller's value both when there is no bundle and when the key is
         * absent: with no key and defaultValue true, the result is true.
         */
        public boolean showDetail(boolean defaultValue) {
            return !isNull()? this.bundle.getBoolean(Keys.SHOW_DETAIL, defaultValue): defaultValue;
        }

        /**
         * Assigns only the keys that are present; showDetail passes the field's own value as the
         * fallback, so the field keeps its value if the read falls back.
         */
        public void into(CreateTemplateProjectActivity target) {
            if (hasMProjectTemplate()) {
                target.mProjectTemplate = mProjectTemplate();
            }

            if (hasShowDetail()) {
                target.showDetail = showDetail(target.showDetail);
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

        private ProjectTemplate mProjectTemplate;
        public  Builder mProjectTemplate(ProjectTemplate mProjectTemplate) {
            this.mProjectTemplate = mProjectTemplate;
            return this;
        }

        /**
         * A boxed Boolean stays null until showDetail() is called, so an unset flag is left out of
         * the bundle and a reader can tell "not passed" from false.
         */
        private Boolean showDetail;
        public  Builder showDetail(boolean showDetail) {
            this.showDetail = showDetail;
            return this;
        }

        /**
         * ORs into the flags collected so far, so addFlag(1) followed by addFlag(4) leaves 5.
         */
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
         * Creates a fresh bundle on each call and skips null fields, so those keys are absent for
         * Parser rather than stored as null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (null != mProjectTemplate){
                bundle.putParcelable(Keys.M_PROJECT_TEMPLATE, mProjectTemplate);
            }

            if (null != showDetail){
                bundle.putBoolean(Keys.SHOW_DETAIL, showDetail);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateTemplateProjectActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value, which is 0 when
            // addFlag was never called.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * A non-null options bundle selects the two-argument startActivity; otherwise the plain
         * overload is used.
         */
        public void start(Context context) {
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is applied only for an Activity context; both resource ids stay 0
            // unless they were set.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
