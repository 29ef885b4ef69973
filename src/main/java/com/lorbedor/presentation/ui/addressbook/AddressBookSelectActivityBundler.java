/*
 * Carries the launch options of AddressBookSelectActivity through Intent extras. Builder collects
 * up to fourteen optional values, plus intent flags, transition animations and launch options.
 * bundle() writes only the values that were set, intent() wraps them in an explicit Intent for the
 * activity, and start() launches it. Parser reads the same keys from a Bundle or an Intent,
 * accepting null, and into() copies each key that is present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of AddressBookSelectActivity, and saves and restores
 * its state fields.
 */
public class AddressBookSelectActivityBundler {
    public static final String TAG = "AddressBookSelectActivityBundler";

    /**
     * Extra names used both by Builder.bundle() when writing and by Parser when reading. Each key
     * must use the same Bundle type on both sides, because a getter of another type returns its
     * default or null instead of the value.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_SELECT_TYPE = "m_select_type";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
        String M_OVER_SELECTABLE_COUNT_TIPS = "m_over_selectable_count_tips";
        String SHOW_SEARCH = "show_search";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_NAME = "m_source_name";
        String M_IS_LEADER = "m_is_leader";
        String M_KNOWLEDGE_COMPANY_ID = "m_knowledge_company_id";
        String M_SELECT_MODE = "m_select_mode";
        String M_SHIELD_CONTACT_LIST = "m_shield_contact_list";
        String M_SELECTED_CONTACT_LIST = "m_selected_contact_list";
        String M_SELECTED_GROUP_LIST = "m_selected_group_list";
        String M_SELECTED_CONTACT_ID_LIST = "m_selected_contact_id_list";
    }

    /**
     * Returns state unchanged, or a new empty Bundle when state is null; no activity field is
     * written into it.
     */
    public static Bundle saveState(AddressBookSelectActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Returns early on null and otherwise reads nothing, so the activity's fields keep their
     * current values.
     */
    public static void restoreState(AddressBookSelectActivity target, Bundle state) {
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

    /**
     * A null Intent, or one with no extras, gives a Parser whose isNull() is true, so every reader
     * returns its default or null.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * A raw Class stored as a Serializable extra; the Parser reads it back through silentCast.
         */
        private Class mClass;
        /**
         * Wrapper types are used throughout: null means the setter was never called, and bundle()
         * then omits that key, so the Parser's has-check reports it as absent.
         */
        private Integer mSelectType;
        private Integer mMaxSelectableCount;
        private String mOverSelectableCountTips;
        private Boolean showSearch;
        private String mSourceId;
        private String mSourceName;
        private Boolean mIsLeader;
        private String mKnowledgeCompanyId;
        private Integer mSelectMode;
        /**
         * Accepts a list of any Contact subtype; the Parser reads it back as a list of Contact.
         */
        private ArrayList<? extends Contact> mShieldContactList;
        private ArrayList<Contact> mSelectedContactList;
        private ArrayList<Group> mSelectedGroupList;
        private ArrayList<String> mSelectedContactIdList;
        /**
         * Intent flags gathered by addFlag; they stay 0 unless addFlag is called.
         */
        private int flags;
        /**
         * Transition resources that start() passes to overridePendingTransition; both default to
         * 0.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Optional activity options; when they are null, start() uses the one-argument
         * startActivity.
         */
        private Bundle options;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }

        public Builder mOverSelectableCountTips(String mOverSelectableCountTips) {
            this.mOverSelectableCountTips = mOverSelectableCountTips;
            return this;
        }

        public Builder showSearch(boolean showSearch) {
            this.showSearch = showSearch;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mSourceName(String mSourceName) {
            this.mSourceName = mSourceName;
            return this;
        }

        public Builder mIsLeader(boolean mIsLeader) {
            this.mIsLeader = mIsLeader;
            return this;
        }

        public Builder mKnowledgeCompanyId(String mKnowledgeCompanyId) {
            this.mKnowledgeCompanyId = mKnowledgeCompanyId;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mShieldContactList(ArrayList<? extends Contact> mShieldContactList) {
            this.mShieldContactList = mShieldContactList;
            return this;
        }

        public Builder mSelectedContactList(ArrayList<Contact> mSelectedContactList) {
            this.mSelectedContactList = mSelectedContactList;
            return this;
        }

        public Builder mSelectedGroupList(ArrayList<Group> mSelectedGroupList) {
            this.mSelectedGroupList = mSelectedGroupList;
            return this;
        }

        public Builder mSelectedContactIdList(ArrayList<String> mSelectedContactIdList) {
            this.mSelectedContactIdList = mSelectedContactIdList;
            return this;
        }

        public Builder addFlag(int flag) {
            // Bitwise OR, so repeated calls add up: addFlag(0x10000000) then addFlag(0x04000000)
            // leaves flags at 0x14000000, and adding the same flag twice changes nothing.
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

        /**
         * Builds a fresh Bundle on each call, holding only the values that were set. For example,
         * after only mSelectType(1) and showSearch(true) it holds just m_select_type and
         * show_search.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mMaxSelectableCount != null) {
                bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
            }
            if (mOverSelectableCountTips != null) {
                bundle.putString(Keys.M_OVER_SELECTABLE_COUNT_TIPS, mOverSelectableCountTips);
            }
            if (showSearch != null) {
                bundle.putBoolean(Keys.SHOW_SEARCH, showSearch);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }
            if (mIsLeader != null) {
                bundle.putBoolean(Keys.M_IS_LEADER, mIsLeader);
            }
            if (mKnowledgeCompanyId != null) {
                bundle.putString(Keys.M_KNOWLEDGE_COMPANY_ID, mKnowledgeCompanyId);
            }
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mShieldContactList != null) {
                // Stored as Parcelable lists, so Contact and Group must be Parcelable types, as
                // putParcelableArrayList requires.
                bundle.putParcelableArrayList(Keys.M_SHIELD_CONTACT_LIST, mShieldContactList);
            }
            if (mSelectedContactList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_CONTACT_LIST, mSelectedContactList);
            }
            if (mSelectedGroupList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_GROUP_LIST, mSelectedGroupList);
            }
            if (mSelectedContactIdList != null) {
                bundle.putStringArrayList(Keys.M_SELECTED_CONTACT_ID_LIST, mSelectedContactIdList);
            }
            return bundle;
        }

        /**
         * An explicit Intent for AddressBookSelectActivity; setFlags gives it exactly the flags
         * gathered by addFlag.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddressBookSelectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launches through the given context. From a context that is not an Activity, Android
         * requires FLAG_ACTIVITY_NEW_TASK, which must then be added with addFlag.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition runs right after startActivity, so it applies to this
            // launch. It is skipped for contexts that are not an Activity, and with both resources
            // left at 0 no custom animation is used.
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

        /**
         * True when there is no bundle at all; every has-method is then false.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other readers, this one checks for the key itself. The serialized value
            // goes through silentCast with null as the fallback, so mClass() yields null when the
            // key is absent.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        public int mSelectType(int defaultValue) {
            // Returns defaultValue when there is no bundle or no such key; into() passes the
            // field's current value here.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
        }

        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
        }

        public int mMaxSelectableCount(int defaultValue) {
            // Same fallback rule as the other int readers: with no m_max_selectable_count key,
            // mMaxSelectableCount(5) returns 5.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
        }

        public boolean hasMOverSelectableCountTips() {
            return !isNull() && bundle.containsKey(Keys.M_OVER_SELECTABLE_COUNT_TIPS);
        }

        public String mOverSelectableCountTips() {
            // String readers return null both for a null bundle and for a missing key, so pair
            // them with the has-methods to tell the two cases apart.
            return isNull() ? null : bundle.getString(Keys.M_OVER_SELECTABLE_COUNT_TIPS);
        }

        public boolean hasShowSearch() {
            return !isNull() && bundle.containsKey(Keys.SHOW_SEARCH);
        }

        public boolean showSearch(boolean defaultValue) {
            // Booleans fall back the same way as ints: with no show_search key, showSearch(false)
            // gives false.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.SHOW_SEARCH, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_NAME);
        }

        public boolean hasMIsLeader() {
            return !isNull() && bundle.containsKey(Keys.M_IS_LEADER);
        }

        public boolean mIsLeader(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_LEADER, defaultValue);
        }

        public boolean hasMKnowledgeCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_KNOWLEDGE_COMPANY_ID);
        }

        public String mKnowledgeCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_KNOWLEDGE_COMPANY_ID);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public boolean hasMShieldContactList() {
            return !isNull() && bundle.containsKey(Keys.M_SHIELD_CONTACT_LIST);
        }

        public ArrayList<? extends Contact> mShieldContactList() {
            // Null when the bundle or the key is missing; the elements come back typed as Contact.
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.M_SHIELD_CONTACT_LIST);
        }

        public boolean hasMSelectedContactList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_CONTACT_LIST);
        }

        public ArrayList<Contact> mSelectedContactList() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.M_SELECTED_CONTACT_LIST);
        }

        public boolean hasMSelectedGroupList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_GROUP_LIST);
        }

        public ArrayList<Group> mSelectedGroupList() {
            return isNull() ? null : bundle.<Group>getParcelableArrayList(Keys.M_SELECTED_GROUP_LIST);
        }

        public boolean hasMSelectedContactIdList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_CONTACT_ID_LIST);
        }

        public ArrayList<String> mSelectedContactIdList() {
            // Null for a missing bundle or key, as with the other list readers.
            return isNull() ? null : bundle.getStringArrayList(Keys.M_SELECTED_CONTACT_ID_LIST);
        }

        /**
         * Copies only the keys that are present, in Keys order; fields without a key keep whatever
         * the activity already holds. Ints and booleans pass the current field as their default,
         * so a bundle with m_max_selectable_count = 9 and no m_select_type sets
         * mMaxSelectableCount to 9 and leaves mSelectType as it was.
         */
        public void into(AddressBookSelectActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSelectType()) {
                target.mSelectType = mSelectType(target.mSelectType);
            }
            if (hasMMaxSelectableCount()) {
                target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
            }
            if (hasMOverSelectableCountTips()) {
                target.mOverSelectableCountTips = mOverSelectableCountTips();
            }
            if (hasShowSearch()) {
                target.showSearch = showSearch(target.showSearch);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMSourceName()) {
                target.mSourceName = mSourceName();
            }
            if (hasMIsLeader()) {
                target.mIsLeader = mIsLeader(target.mIsLeader);
            }
            if (hasMKnowledgeCompanyId()) {
                target.mKnowledgeCompanyId = mKnowledgeCompanyId();
            }
            if (hasMSelectMode()) {
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }
            if (hasMShieldContactList()) {
                // List fields take the list that the bundle returns; no copy is made here.
                target.mShieldContactList = mShieldContactList();
            }
            if (hasMSelectedContactList()) {
                target.mSelectedContactList = mSelectedContactList();
            }
            if (hasMSelectedGroupList()) {
                target.mSelectedGroupList = mSelectedGroupList();
            }
            if (hasMSelectedContactIdList()) {
                target.mSelectedContactIdList = mSelectedContactIdList();
            }
        }
    }
}
