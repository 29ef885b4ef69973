/*
 * Packs InviteContactsActivity's invite type and source id into Intent extras and reads them back.
 * Builder collects the values along with flags, animations and start options, then builds an
 * explicit Intent or starts the activity. Parser reads extras from a Bundle or an Intent, and into
 * copies the present keys onto the activity. saveState and restoreState store nothing; saveState
 * only returns a non-null Bundle.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the launch Intent extras of InviteContactsActivity, and saves and restores its
 * state fields.
 */
public class InviteContactsActivityBundler {
    public static final String TAG = "InviteContactsActivityBundler";

    public interface Keys {
        String INVITE_TYPE = "invite_type";
        String SOURCE_ID = "source_id";
    }

    public static Bundle saveState(InviteContactsActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(InviteContactsActivity target, Bundle state) {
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
        // A null Intent and an Intent without extras both become a Parser over null, where every
        // getter returns null or its default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Null until set, so bundle leaves the invite type out instead of writing 0, and the
         * parsed field keeps its own value.
         */
        private Integer inviteType;
        private String sourceId;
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

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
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
            if (inviteType != null) {
                bundle.putInt(Keys.INVITE_TYPE, inviteType);
            }
            if (sourceId != null) {
                bundle.putString(Keys.SOURCE_ID, sourceId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, InviteContactsActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with the OR of every addFlag call. With no
            // calls, the value is 0.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * When set, the options Bundle goes to the two-argument startActivity. A non-Activity
         * context skips overridePendingTransition, so the animation fields apply only when
         * launching from an Activity. Left at 0, they request no transition animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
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

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        public String sourceId() {
            return isNull() ? null : bundle.getString(Keys.SOURCE_ID);
        }

        /**
         * Only keys present in the Bundle are applied. A missing invite type keeps the current
         * field value, because that value is passed as the default.
         */
        public void into(InviteContactsActivity target) {
            if (hasInviteType()) {
                target.inviteType = inviteType(target.inviteType);
            }
            if (hasSourceId()) {
                target.sourceId = sourceId();
            }
        }
    }
}
