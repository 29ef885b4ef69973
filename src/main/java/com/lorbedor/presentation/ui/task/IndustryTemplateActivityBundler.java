/*
 * Launch helper for IndustryTemplateActivity, which takes no arguments. Builder carries only
 * intent flags, optional start options and transition animation ids, and it produces an explicit
 * intent whose extras bundle is empty. Parser and the two state methods read and write nothing,
 * and isNull is the only thing a Parser reports.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IndustryTemplateActivityBundler {
    public static final String TAG = "IndustryTemplateActivityBundler";

    /**
     * Returns the given bundle, or a new empty one when it is null; no fields are stored.
     */
    public static Bundle saveState(IndustryTemplateActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(IndustryTemplateActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    /**
     * A null intent, or one without extras, gives a Parser over null, for which isNull answers
     * true.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }


        /**
         * There are no keys, so the target is left unchanged.
         */
        public void into(IndustryTemplateActivity target) {

        }
    }

    public static class Builder {

        private Bundle options;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        /**
         * ORs into the flags collected so far, so addFlag(2) followed by addFlag(8) leaves 10.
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
         * Always empty, because the screen defines no argument keys.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, IndustryTemplateActivity.class);
            intent.putExtras(bundle());
            // Replaces the intent's flags with the accumulated value, which is 0 if none were
            // added.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * A non-null options bundle picks the two-argument startActivity, and the transition is
         * applied only when context is an Activity. Both animation ids default to 0.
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
