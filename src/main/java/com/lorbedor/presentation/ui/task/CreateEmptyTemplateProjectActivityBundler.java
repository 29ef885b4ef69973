/*
 * Passes the single optional showDetail argument to CreateEmptyTemplateProjectActivity and reads
 * it back. Builder writes show_detail only when it was set and start launches the activity, after
 * which Parser.into copies the value onto the activity's field if the key is present. saveState
 * and restoreState store nothing: saveState only guarantees a non-null Bundle, and restoreState
 * returns without changing the target.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateEmptyTemplateProjectActivityBundler {
    public static final String TAG = "CreateEmptyTemplateProjectActivityBundler";

    public static Bundle saveState(CreateEmptyTemplateProjectActivity target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(CreateEmptyTemplateProjectActivity target, Bundle state) {
        if(state == null) {
            return;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one without extras, gives a Parser whose hasShowDetail is false and
        // whose showDetail returns the default it is given.
        return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
    }

    public interface Keys {
        String SHOW_DETAIL = "show_detail";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasShowDetail() {
            return !isNull() && bundle.containsKey(Keys.SHOW_DETAIL);
        }

        public boolean showDetail(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.SHOW_DETAIL, defaultValue) : defaultValue;
        }

        /**
         * Without the key, the field keeps its initial true; with it, the stored boolean wins, so
         * calling showDetail(false) on the builder gives false here.
         */
        public void into(CreateEmptyTemplateProjectActivity target) {
            if(hasShowDetail()) {
                target.showDetail = showDetail(target.showDetail);
            }
        }
    }

    public static class Builder {
        /**
         * Null means the caller never set it, so bundle() omits the key and the activity keeps its
         * own default.
         */
        private Boolean showDetail;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder showDetail(boolean showDetail) {
            this.showDetail = showDetail;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(showDetail != null) {
                bundle.putBoolean(Keys.SHOW_DETAIL, showDetail);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateEmptyTemplateProjectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launches with or without activity options, then overrides the transition only when the
         * context is an Activity. Both animation ids default to 0, which means no animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context)); // 开始 Activity
            } else {
                context.startActivity(intent(context), options); // 开始 Activity
            }
            if (context instanceof Activity) {
                ((Activity) context) // 添加动画
                        .overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
