/*
 * Moves InviteContactsFragment's invite type and source id between the fragment's argument Bundle
 * and its fields. Builder returns the Bundle, or a new fragment with the Bundle as its arguments.
 * Parser reads a Bundle, and into copies the keys that are present. saveState and restoreState
 * carry no fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Builds and reads the arguments of InviteContactsFragment, and saves and restores its state
 * fields.
 */
public class InviteContactsFragmentBundler {
    public static final String TAG = "InviteContactsFragmentBundler";

    public interface Keys {
        String INVITE_TYPE = "invite_type";
        String SOURCE_ID = "source_id";
    }

    public static Bundle saveState(InviteContactsFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(InviteContactsFragment target, Bundle state) {
        // A null state returns at once. Even with a state present, nothing is read, because no
        // fields are kept.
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

    public static class Builder {
        /**
         * The invite type is boxed so an unset value is left out of the Bundle. For example,
         * build().sourceId("s").bundle() holds only the source id key.
         */
        private Integer inviteType;
        private String sourceId;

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

        /**
         * Values reach the fragment only through setArguments. Its fields keep their defaults
         * until a Parser's into method copies the arguments onto them.
         */
        public InviteContactsFragment create() {
            InviteContactsFragment fragment = new InviteContactsFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        /**
         * Falls back to defaultValue both when the Bundle is null and when the key is absent.
         */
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
         * A Bundle missing a key leaves that field unchanged, and a null Bundle changes nothing.
         */
        public void into(InviteContactsFragment target) {
            if (hasInviteType()) {
                target.inviteType = inviteType(target.inviteType);
            }
            if (hasSourceId()) {
                target.sourceId = sourceId();
            }
        }
    }
}
