/*
 * Launch helper for BaseActivity3V2. Builder collects intent flags, transition animations and
 * launch options and then starts the activity, while Parser wraps an incoming Bundle. Keys
 * declares nothing, so the launch bundle is always empty, and saving, restoring and parsing copy
 * no fields.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of BaseActivity3V2, and saves and restores its state
 * fields.
 */
public class BaseActivity3V2Bundler {
    public static final String TAG = "BaseActivity3V2Bundler";

    public interface Keys {
    }

    /**
     * A null state is replaced by a new Bundle, so callers always get a non-null Bundle back.
     */
    public static Bundle saveState(BaseActivity3V2 target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(BaseActivity3V2 target, Bundle state) {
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
        // A null intent, or one whose getExtras returns null, yields a Parser whose isNull is
        // true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so repeated calls keep every flag. For example,
            // adding 0x1 and then 0x4 gives 0x5.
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
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, BaseActivity3V2.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with the accumulated value, which is 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions are overridden only for an Activity context, right after startActivity.
            // When left at their default of 0, both mean no animation.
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

        public void into(BaseActivity3V2 target) {
        }
    }
}
