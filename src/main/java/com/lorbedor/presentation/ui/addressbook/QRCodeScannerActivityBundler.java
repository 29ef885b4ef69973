package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The activity takes no arguments, so state saving, restoring and parsing carry no values.
 */
public class QRCodeScannerActivityBundler {
    public static final String TAG = "QRCodeScannerActivityBundler";

    public static interface Keys {
    }

    /**
     * Returns the given state, or a new empty Bundle when it is null. Nothing is written.
     */
    public static Bundle saveState(QRCodeScannerActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(QRCodeScannerActivity target, Bundle savedState) {
        if (savedState == null) {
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
     * A null intent gives a Parser whose isNull() is true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }


    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(QRCodeScannerActivity target) {
            if (bundle == null) {
                return;
            }
        }
    }

    public static class Builder {
        private int flags = 0;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        /**
         * Set a intent flag to be used to start activity.
         *
         * @param flag new flag to add
         * @return this <code>Builder</code> object for chaining calls
         */
        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls accumulate and none can be removed.
            this.flags |= flag;
            return this;
        }

        /**
         * Set the activity entering animation resource id.
         *
         * @param enterAnimRes resource id of the entering animation
         * @return this <code>Builder</code> object for chaining calls
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Set the activity exiting animation resource id.
         *
         * @param exitAnimRes resource id of the exiting animation
         * @return this <code>Builder</code> object for chaining calls
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Set the Bundle of activity options to be used with <code>Context.startActivity(Intent, Bundle)</code>.
         *
         * @param options activity options to be used
         * @return this <code>Builder</code> object for chaining calls
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Always a fresh, empty Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, QRCodeScannerActivity.class);
            intent.putExtras(bundle());
            // Replaces any flags on the intent with the accumulated set, which is 0 when none were
            // added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its transition. Unset ids stay 0, which Android treats
            // as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
