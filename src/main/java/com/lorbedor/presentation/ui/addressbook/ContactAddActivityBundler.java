/*
 * Writes and reads the invite type that launches ContactAddActivity. A Builder gathers the value
 * together with Intent flags, transition animations and start options, then builds the extras
 * Bundle or the Intent, or starts the activity directly. A Parser reads from a Bundle or from an
 * Intent's extras and copies a present value into the activity. saveState and restoreState keep no
 * fields: saving returns the given or a new empty Bundle, and restoring does nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of ContactAddActivity, and saves and restores its
 * state fields.
 */
public class ContactAddActivityBundler {
    public static final String TAG = "ContactAddActivityBundler";

    public interface Keys {
        String INVITE_TYPE = "invite_type";
    }

    public static Bundle saveState(ContactAddActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ContactAddActivity target, Bundle state) {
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
        // A null Intent, or one whose getExtras returns null, gives a Parser whose isNull is true,
        // so every has check returns false.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so an unset type is left out of the extras instead of being written as 0.
         */
        private Integer inviteType;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder inviteType(int inviteType) {
            this.inviteType = inviteType;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags build up by bitwise OR: addFlag(0x10) then addFlag(0x04) gives 0x14. intent()
            // then sets exactly that value, replacing any flags the Intent held.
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
            if (inviteType != null) {
                bundle.putInt(Keys.INVITE_TYPE, inviteType);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ContactAddActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // Options are passed only when set; otherwise the plain startActivity overload is
                // used.
                context.startActivity(intent(context), options);
            }
            // Transitions apply only when the context is an Activity. With no animations set, both
            // ids stay 0, which asks Android for no animation.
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

        public boolean hasInviteType() {
            return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
        }

        public int inviteType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.INVITE_TYPE, defaultValue);
        }

        public void into(ContactAddActivity target) {
            if (hasInviteType()) {
                // The field's current value is the fallback, although hasInviteType has already
                // confirmed that the key exists.
                target.inviteType = inviteType(target.inviteType);
            }
        }
    }
}
