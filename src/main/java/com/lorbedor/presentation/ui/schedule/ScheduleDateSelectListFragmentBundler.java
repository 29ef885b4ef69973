/*
 * Carries the six arguments of the pick-mode fragment through a Bundle, with the same keys and
 * rules as the plain date list. Builder holds the chained values, bundle() writes only those that
 * were set, and create() attaches the result to a new ScheduleDateSelectListFragment. On the
 * reading side, Parser accepts a null Bundle and answers each hasX() from key presence. into()
 * copies just the present keys into the fields the fragment inherits from
 * ScheduleDateListFragment. The clazz and id written here are the values the fragment later posts
 * in its ScheduleSelectEvent.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds and reads the arguments of ScheduleDateSelectListFragment, and saves and restores its
 * state fields.
 */
public class ScheduleDateSelectListFragmentBundler {
    /**
     * Handed to Utils.silentCast when clazz is read.
     */
    public static final String TAG = "ScheduleDateSelectListFragmentBundler";

    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String TYPE = "type";
        String ROLE_TYPE = "role_type";
        String CONTACT_LIST = "contact_list";
        String MEMBERS = "members";
    }

    /**
     * Returns the given Bundle unchanged, or a fresh empty one for null, because this fragment
     * declares no state fields.
     */
    public static Bundle saveState(ScheduleDateSelectListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored, whether state is null or not.
     */
    public static void restoreState(ScheduleDateSelectListFragment target, Bundle state) {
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
         * Integer rather than int, so that an unset value stays null and its key is left out of
         * the Bundle.
         */
        private Integer type;
        private Integer roleType;
        private ArrayList<Contact> contactList;
        private ArrayList<Contact> members;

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

        public Builder roleType(int roleType) {
            this.roleType = roleType;
            return this;
        }

        public Builder contactList(ArrayList<Contact> contactList) {
            this.contactList = contactList;
            return this;
        }

        public Builder members(ArrayList<Contact> members) {
            this.members = members;
            return this;
        }

        /**
         * Writes only the non-null fields. Example: build().clazz(X.class).members(list).bundle()
         * holds just "clazz" and "members", so hasId() and hasType() are false when it is read
         * back.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (roleType != null) {
                bundle.putInt(Keys.ROLE_TYPE, roleType);
            }
            if (contactList != null) {
                bundle.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
            }
            if (members != null) {
                bundle.putParcelableArrayList(Keys.MEMBERS, members);
            }
            return bundle;
        }

        /**
         * The arguments go onto the fragment before it is handed to any transaction.
         */
        public ScheduleDateSelectListFragment create() {
            ScheduleDateSelectListFragment fragment = new ScheduleDateSelectListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        /**
         * Null is allowed; isNull() guards every read.
         */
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
            // Goes through hasClazz(), so a null bundle or a missing key returns null before any
            // cast. Otherwise the Serializable is cast to Class through Utils.silentCast.
            return !hasClazz() ? null : Utils.<Class>silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            // Returns null both when the bundle is null and when the key is absent.
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        public int type(int defaultValue) {
            // Example: an empty Bundle with type(5) returns 5, and the same happens for a null
            // bundle.
            return isNull() ? defaultValue : bundle.getInt(Keys.TYPE, defaultValue);
        }

        public boolean hasRoleType() {
            return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
        }

        public int roleType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.ROLE_TYPE, defaultValue);
        }

        public boolean hasContactList() {
            return !isNull() && bundle.containsKey(Keys.CONTACT_LIST);
        }

        public ArrayList<Contact> contactList() {
            // Null when the bundle or the key is missing.
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.CONTACT_LIST);
        }

        public boolean hasMembers() {
            return !isNull() && bundle.containsKey(Keys.MEMBERS);
        }

        public ArrayList<Contact> members() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.MEMBERS);
        }

        /**
         * Copies a value only when its key exists, so an absent argument leaves the inherited
         * field as it was. Each int is read with its current field value as the fallback.
         */
        public void into(ScheduleDateSelectListFragment target) {
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasId()) {
                target.id = id();
            }
            if (hasType()) {
                target.type = type(target.type);
            }
            if (hasRoleType()) {
                target.roleType = roleType(target.roleType);
            }
            if (hasContactList()) {
                target.contactList = contactList();
            }
            if (hasMembers()) {
                target.members = members();
            }
        }
    }
}
