/*
 * Carries two PostActivity inputs from the caller into the started activity: an int under
 * "m_post_tye" and a String under "m_source_id". A caller chains Builder setters and ends with
 * bundle(), intent() or start(). The activity reads the same keys back through parse(...), either
 * with the typed getters or with Parser.into, which copies only the keys that are present. Both
 * sides take the key strings from Keys.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of PostActivity, and saves and restores its state
 * fields.
 */
public class PostActivityBundler {
    public static final String TAG = "PostActivityBundler";

    public interface Keys {
        String M_POST_TYE = "m_post_tye";
        String M_SOURCE_ID = "m_source_id";
    }

    /**
     * Writes no keys. It only makes sure there is a bundle to return, allocating one when state is
     * null.
     */
    public static Bundle saveState(PostActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(PostActivity target, Bundle state) {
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
        // A null Intent, or extras that are null, gives a Parser over null. Its has-methods then
        // return false and its getters return their defaults.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that "never set" (null) differs from 0, and bundle() leaves the key out in that
         * case.
         */
        private Integer mPostTye;
        private String mSourceId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mPostTye(int mPostTye) {
            this.mPostTye = mPostTye;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags build up by bitwise OR. For example, addFlag(0x1) then addFlag(0x4) gives 0x5,
            // and adding the same flag twice changes nothing.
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
            if (mPostTye != null) {
                bundle.putInt(Keys.M_POST_TYE, mPostTye);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PostActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the new Intent's flags, so the accumulated value becomes its whole
            // flag set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is only overridden when the context is an Activity. enterAnimRes and
            // exitAnimRes stay 0 unless they were set.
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

        public boolean hasMPostTye() {
            return !isNull() && bundle.containsKey(Keys.M_POST_TYE);
        }

        public int mPostTye(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_POST_TYE, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public void into(PostActivity target) {
            if (hasMPostTye()) {
                // The field's current value is the default, so it is kept when the stored value
                // cannot be read as an int.
                target.mPostTye = mPostTye(target.mPostTye);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
        }
    }
}
