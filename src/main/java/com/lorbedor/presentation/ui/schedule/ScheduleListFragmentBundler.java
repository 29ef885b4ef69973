/*
 * Writes the clazz, id and type arguments of ScheduleListFragment into a Bundle under the keys in
 * Keys and reads them back. Builder.create returns a new fragment with that Bundle as its
 * arguments. Parser offers a has check and a getter per key, and into copies the present values
 * onto a fragment. saveState and restoreState change no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the arguments of ScheduleListFragment, and saves and restores its state
 * fields.
 */
public class ScheduleListFragmentBundler {
    public static final String TAG = "ScheduleListFragmentBundler";

    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String TYPE = "type";
    }

    public static Bundle saveState(ScheduleListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleListFragment target, Bundle state) {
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
        private Class clazz;
        private String id;
        /**
         * Integer rather than int, so a type that was never set is omitted from the Bundle while
         * an explicit 0 is kept.
         */
        private Integer type;

        private Builder() {
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Each value is written only when non-null, so absent arguments leave no key behind.
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            return bundle;
        }

        public ScheduleListFragment create() {
            ScheduleListFragment fragment = new ScheduleListFragment();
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

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            // A missing key gives null before any read; a present one is passed through
            // Utils.silentCast together with TAG.
            return !hasClazz() ? null : Utils.<Class>silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            // Null for a null Bundle or a missing key.
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        public int type(int defaultValue) {
            // Falls back to defaultValue for a null Bundle or when the key holds no int.
            return isNull() ? defaultValue : bundle.getInt(Keys.TYPE, defaultValue);
        }

        public void into(ScheduleListFragment target) {
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasId()) {
                target.id = id();
            }
            if (hasType()) {
                // Passing the field's own value as the default keeps it unchanged if the stored
                // value can't be read as an int.
                target.type = type(target.type);
            }
        }
    }
}
