/*
 * Packs up to four launch values for InviteExtendFragment into a Bundle and unpacks them onto a
 * fragment. A Builder collects values through chained setters. Its bundle() writes only the values
 * that were set, and create() makes the fragment with that Bundle as its arguments. A Parser wraps
 * a Bundle that may be null, and into() copies each key that is present onto the fragment's
 * fields. saveState and restoreState keep no fields: the first only makes sure a Bundle exists,
 * and the second returns early on null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the arguments of InviteExtendFragment, and saves and restores its state
 * fields.
 */
public class InviteExtendFragmentBundler {
    /**
     * Tag handed to Utils.silentCast when clazz() reads the stored class.
     */
    public static final String TAG = "InviteExtendFragmentBundler";

    /**
     * Key names shared by Builder.bundle() and Parser, so a value written under a key is read back
     * under the same key.
     */
    public interface Keys {
        String SOURCE_ID = "source_id";
        String CLAZZ = "clazz";
        String INVITE_TYPE = "invite_type";
        String MODE = "mode";
    }

    /**
     * The target is never read: on null a new empty Bundle comes back, otherwise the given one is
     * returned unchanged.
     */
    public static Bundle saveState(InviteExtendFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(InviteExtendFragment target, Bundle state) {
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
        private String sourceId;
        private Class clazz;
        /**
         * The Integer fields are boxed so that null means the setter was never called; bundle()
         * then leaves the key out, and the Parser reports it absent.
         */
        private Integer inviteType;
        private Integer mode;

        private Builder() {
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        /**
         * Autoboxing stores even 0 as a non-null value, so a call with 0 still writes the key.
         */
        public Builder inviteType(int inviteType) {
            this.inviteType = inviteType;
            return this;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call; for example, build().sourceId("a").bundle() holds
         * only source_id, so hasClazz, hasInviteType and hasMode all report false on it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (sourceId != null) {
                bundle.putString(Keys.SOURCE_ID, sourceId);
            }
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (inviteType != null) {
                bundle.putInt(Keys.INVITE_TYPE, inviteType);
            }
            if (mode != null) {
                bundle.putInt(Keys.MODE, mode);
            }
            return bundle;
        }

        /**
         * The values reach the fragment only as its arguments, set right after the no-argument
         * constructor.
         */
        public InviteExtendFragment create() {
            InviteExtendFragment fragment = new InviteExtendFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private final Bundle bundle;

        /**
         * The Bundle may be null, for example a fragment with no arguments, so every reader checks
         * isNull first.
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        public String sourceId() {
            return isNull() ? null : bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        /**
         * Returns null when the key is absent; otherwise the stored Serializable goes through
         * Utils.silentCast as a java.lang.Class.
         */
        public Class clazz() {
            return !hasClazz() ? null : Utils.<Class>silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasInviteType() {
            return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
        }

        /**
         * Bundle.getInt falls back to defaultValue for a missing key, so a null Bundle and an
         * absent key give the same answer; inviteType(3) on an empty Bundle is 3.
         */
        public int inviteType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.INVITE_TYPE, defaultValue);
        }

        public boolean hasMode() {
            return !isNull() && bundle.containsKey(Keys.MODE);
        }

        public int mode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.MODE, defaultValue);
        }

        /**
         * Copies only the keys that are present, so an unset value leaves the field at its own
         * initial value. The current field value is passed as the default, and getInt uses it only
         * when the key is missing.
         */
        public void into(InviteExtendFragment target) {
            if (hasSourceId()) {
                target.sourceId = sourceId();
            }
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasInviteType()) {
                target.inviteType = inviteType(target.inviteType);
            }
            if (hasMode()) {
                target.mode = mode(target.mode);
            }
        }
    }
}
