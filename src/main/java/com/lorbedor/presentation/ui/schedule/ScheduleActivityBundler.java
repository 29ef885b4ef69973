/*
 * Carries ScheduleActivity's launch arguments in an Intent. Builder collects optional values,
 * writes only the ones that were set under the Keys names, and starts the activity with the chosen
 * flags, options and transition. Parser reads the same keys from an Intent or a Bundle, and into
 * copies the keys that are present onto the activity's fields. saveState and restoreState handle
 * no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of ScheduleActivity, and saves and restores its state
 * fields.
 */
public class ScheduleActivityBundler {
    public static final String TAG = "ScheduleActivityBundler";

    /**
     * Builder and Parser both use these names; changing a key on one side only makes that value
     * unreadable on the other.
     */
    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String ROLE_TYPE = "role_type";
        String LIST_TYPE = "list_type";
        String COLLEAGUE_LIST = "colleague_list";
        String MEMBER_LIST = "member_list";
    }

    /**
     * Writes nothing; returns the bundle passed in, or a new empty Bundle when it is null, so the
     * result is never null.
     */
    public static Bundle saveState(ScheduleActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleActivity target, Bundle state) {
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
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Class clazz;
        private String id;
        /**
         * Boxed so that an unset value (null) is different from a set 0; bundle writes it only
         * when it is non-null.
         */
        private Integer roleType;
        private Integer listType;
        private ArrayList<Contact> colleagueList;
        private ArrayList<Contact> memberList;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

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

        public Builder roleType(int roleType) {
            this.roleType = roleType;
            return this;
        }

        public Builder listType(int listType) {
            this.listType = listType;
            return this;
        }

        public Builder colleagueList(ArrayList<Contact> colleagueList) {
            this.colleagueList = colleagueList;
            return this;
        }

        public Builder memberList(ArrayList<Contact> memberList) {
            this.memberList = memberList;
            return this;
        }

        /**
         * Flags are combined by bitwise OR, so calls add flags and none can be removed:
         * addFlag(0x1) then addFlag(0x4) gives 0x5, which intent sets on the new Intent.
         */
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

        /**
         * Example: build().id("a").roleType(2).bundle() has exactly two entries, id and role_type,
         * so Parser's hasClazz, hasListType and both list checks report false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (roleType != null) {
                bundle.putInt(Keys.ROLE_TYPE, roleType);
            }
            if (listType != null) {
                bundle.putInt(Keys.LIST_TYPE, listType);
            }
            if (colleagueList != null) {
                bundle.putParcelableArrayList(Keys.COLLEAGUE_LIST, colleagueList);
            }
            if (memberList != null) {
                bundle.putParcelableArrayList(Keys.MEMBER_LIST, memberList);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            // Always targets ScheduleActivity, whatever clazz holds; clazz only travels as an
            // extra.
            Intent intent = new Intent(context, ScheduleActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options Bundle is passed to startActivity only when it was set. The transition is
         * overridden only when context is an Activity; from any other Context, enterAnimRes and
         * exitAnimRes have no effect.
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

    /**
     * Accepts a null bundle: every has method then returns false, and every value method returns
     * null or the default it was given.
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
            // Returns null when the key is absent; otherwise the stored Serializable goes to
            // Bundler's silentCast with the expected type name and TAG.
            return !hasClazz() ? null : Utils.<Class>silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasRoleType() {
            return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
        }

        public int roleType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.ROLE_TYPE, defaultValue);
        }

        public boolean hasListType() {
            return !isNull() && bundle.containsKey(Keys.LIST_TYPE);
        }

        public int listType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.LIST_TYPE, defaultValue);
        }

        public boolean hasColleagueList() {
            return !isNull() && bundle.containsKey(Keys.COLLEAGUE_LIST);
        }

        public ArrayList<Contact> colleagueList() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.COLLEAGUE_LIST);
        }

        public boolean hasMemberList() {
            return !isNull() && bundle.containsKey(Keys.MEMBER_LIST);
        }

        public ArrayList<Contact> memberList() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.MEMBER_LIST);
        }

        /**
         * Writes only the fields whose keys are present, so an absent key leaves the activity's
         * current value. roleType and listType pass the current field as the default, so a value
         * that can't be read as an int also leaves the field unchanged.
         */
        public void into(ScheduleActivity target) {
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasId()) {
                target.id = id();
            }
            if (hasRoleType()) {
                target.roleType = roleType(target.roleType);
            }
            if (hasListType()) {
                target.listType = listType(target.listType);
            }
            if (hasColleagueList()) {
                target.colleagueList = colleagueList();
            }
            if (hasMemberList()) {
                target.memberList = memberList();
            }
        }
    }
}
