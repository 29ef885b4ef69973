/*
 * Carries ScheduleCalendarFragment's arguments. Builder writes only the values that were set into
 * a Bundle under the Keys names, and create attaches that Bundle to a new fragment as its
 * arguments. Parser reads the same keys back, and into copies the keys that are present onto the
 * fragment's @Arg fields. saveState and restoreState handle no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds and reads the arguments of ScheduleCalendarFragment, and saves and restores its state
 * fields.
 */
public class ScheduleCalendarFragmentBundler {
    public static final String TAG = "ScheduleCalendarFragmentBundler";

    /**
     * Builder and Parser must use the same names; M_TYPE goes with the mType argument.
     */
    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String LIST_TYPE = "list_type";
        String M_TYPE = "m_type";
        String CONTACT_LIST = "contact_list";
    }

    /**
     * Stores nothing; returns the bundle passed in, or a new empty one when it is null.
     */
    public static Bundle saveState(ScheduleCalendarFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleCalendarFragment target, Bundle state) {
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
         * Boxed so that an unset value stays null and bundle skips it, while a set 0 is still
         * written.
         */
        private Integer listType;
        private Integer mType;
        private ArrayList<Contact> contactList;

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

        public Builder listType(int listType) {
            this.listType = listType;
            return this;
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder contactList(ArrayList<Contact> contactList) {
            this.contactList = contactList;
            return this;
        }

        /**
         * Example: build().listType(1).contactList(list).bundle() holds only list_type 1 and
         * contact_list, so Parser.into leaves the fragment's clazz, id and mType unchanged.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (listType != null) {
                bundle.putInt(Keys.LIST_TYPE, listType);
            }
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (contactList != null) {
                bundle.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
            }
            return bundle;
        }

        /**
         * Each call makes a new fragment with a new Bundle from bundle().
         */
        public ScheduleCalendarFragment create() {
            ScheduleCalendarFragment fragment = new ScheduleCalendarFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Accepts a null bundle: with no bundle, every has method returns false and every value method
     * returns null or the default it was given.
     */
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
            // Returns null when the key is absent; otherwise the stored value goes to Bundler's
            // silentCast with the expected type name and TAG.
            return !hasClazz() ? null : Utils.<Class>silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasListType() {
            return !isNull() && bundle.containsKey(Keys.LIST_TYPE);
        }

        public int listType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.LIST_TYPE, defaultValue);
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * Returns defaultValue when there is no bundle, no M_TYPE key, or a stored value that
         * isn't an int.
         */
        public int mType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasContactList() {
            return !isNull() && bundle.containsKey(Keys.CONTACT_LIST);
        }

        public ArrayList<Contact> contactList() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.CONTACT_LIST);
        }

        /**
         * Writes only the fields whose keys are present; for the two ints, the field's current
         * value is the default, so a value that can't be read leaves the field as it was.
         */
        public void into(ScheduleCalendarFragment target) {
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasId()) {
                target.id = id();
            }
            if (hasListType()) {
                target.listType = listType(target.listType);
            }
            if (hasMType()) {
                target.mType = mType(target.mType);
            }
            if (hasContactList()) {
                target.contactList = contactList();
            }
        }
    }
}
