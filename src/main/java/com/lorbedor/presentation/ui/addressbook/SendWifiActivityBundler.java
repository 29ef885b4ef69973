/*
 * Moves SendWifiActivity's one launch argument, a unique id string, in and out of Intent extras.
 * Builder gathers the id, Intent flags, transition animations and launch options; bundle() writes
 * the extras, intent() wraps them in an explicit Intent, and start() launches it. On arrival,
 * parse() wraps the extras in a Parser, and its into() copies the id onto the activity.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of SendWifiActivity, and saves and restores its state
 * fields.
 */
public class SendWifiActivityBundler {
    public static final String TAG = "SendWifiActivityBundler";

    public interface Keys {
        String UNIQUE_ID = "unique_id";
    }

    public static Bundle saveState(SendWifiActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SendWifiActivity target, Bundle state) {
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
        // A null Intent, or one whose getExtras() returns null, yields a Parser over null, so
        // isNull() is true and the getters answer null or false instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private String uniqueId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags are combined with bitwise OR, so repeated calls add bits and none can be
            // removed: 0x10 then 0x4 leaves 0x14.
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
            // A null id leaves the key out entirely, so the receiving Parser's hasUniqueId()
            // reports false rather than finding a stored null.
            if (uniqueId != null) {
                bundle.putString(Keys.UNIQUE_ID, uniqueId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SendWifiActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so other contexts keep the
            // default transition. From a non-Activity context Android also expects
            // FLAG_ACTIVITY_NEW_TASK, which the caller must add through addFlag.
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

        public boolean hasUniqueId() {
            return !isNull() && bundle.containsKey(Keys.UNIQUE_ID);
        }

        public String uniqueId() {
            return isNull() ? null : bundle.getString(Keys.UNIQUE_ID);
        }

        public void into(SendWifiActivity target) {
            // Only a present key overwrites the field, so a missing extra keeps the current value.
            // A key stored with a null value still counts as present and writes null.
            if (hasUniqueId()) {
                target.uniqueId = uniqueId();
            }
        }
    }
}
