/*
 * Packs the optional class, id and Contact list of SearchScheduleDataListFragment into its
 * arguments and reads them back. Builder writes only the non-null values, and create() attaches
 * them to a new fragment. Parser checks each key, and into() copies only the keys present onto the
 * fragment. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds and reads the arguments of SearchScheduleDataListFragment, and saves and restores its
 * state fields.
 */
public class SearchScheduleDataListFragmentBundler {
    public static final String TAG = "SearchScheduleDataListFragmentBundler";

    /**
     * Argument names shared by Builder.bundle() and Parser.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String MEMBERS = "members";
    }

    /**
     * No state fields exist, so the Bundle, or a new one when it is null, is returned untouched.
     */
    public static Bundle saveState(SearchScheduleDataListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SearchScheduleDataListFragment target, Bundle state) {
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
        private Class mClass;
        private String mId;
        private ArrayList<Contact> members;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder members(ArrayList<Contact> members) {
            this.members = members;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (members != null) {
                // The list is stored as Parcelables, so each Contact travels in its Parcelable
                // form; a null list writes no key.
                bundle.putParcelableArrayList(Keys.MEMBERS, members);
            }
            return bundle;
        }

        public SearchScheduleDataListFragment create() {
            SearchScheduleDataListFragment fragment = new SearchScheduleDataListFragment();
            // setArguments must run before the fragment is added, which is why it is called here.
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

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Returns null when the key is absent; otherwise the stored value is passed through
            // Utils.silentCast as java.lang.Class.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // Bundle.getString returns null for a missing key, so no has-check is needed.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMembers() {
            return !isNull() && bundle.containsKey(Keys.MEMBERS);
        }

        public ArrayList<Contact> members() {
            // getParcelableArrayList likewise returns null for a missing key.
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.MEMBERS);
        }

        public void into(SearchScheduleDataListFragment target) {
            // A field is assigned only when its key exists, so missing arguments keep the
            // fragment's current values.
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMembers()) {
                target.members = members();
            }
        }
    }
}
