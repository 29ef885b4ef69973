/*
 * Carries the six @Arg fields through a Bundle under the names in Keys. Builder collects values,
 * bundle() writes only those that were set, and intent or start adds flags, launch options and
 * transition animations. Parser reads a Bundle, or an Intent's extras, and into copies only the
 * keys that are present, so a field whose key is absent keeps its current value. A null Bundle or
 * Intent gives a Parser whose has methods all return false.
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
 * Builds and reads the launch Intent extras of ScheduleCreateOrEditActivity, and saves and
 * restores its state fields.
 */
public class ScheduleCreateOrEditActivityBundler {
    public static final String TAG = "ScheduleCreateOrEditActivityBundler";

    /**
     * Builder.bundle and Parser share these names, so writes and reads use the same keys.
     * DEFAULT_DATE's key differs in spelling from its field name.
     */
    public interface Keys {
        String TYPE = "type";
        String CLAZZ = "clazz";
        String ID = "id";
        String DESCRIPTION = "description";
        String DEFAULT_DATE = "default_date";
        String MEMBERS = "members";
    }

    public static Bundle saveState(ScheduleCreateOrEditActivity target, Bundle state) {
        // A null state is replaced, so the caller always gets a non-null Bundle back.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleCreateOrEditActivity target, Bundle state) {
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
        /**
         * type is an Integer, not an int, so bundle() can tell whether type(...) was ever called
         * and leave TYPE out if it was not.
         */
        private Integer type;
        private Class clazz;
        private String id;
        private String description;
        private String defaultDate;
        private ArrayList<Contact> members;
        /**
         * flags build up through addFlag and are applied with setFlags. Both animation ids start
         * at 0 and options starts at null.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder defaultDate(String defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public Builder members(ArrayList<Contact> members) {
            this.members = members;
            return this;
        }

        public Builder addFlag(int flag) {
            // A bitwise OR keeps earlier flags: adding 0x1 and then 0x4 leaves 0x5.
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
            // A value is written only when it was set. A Parser on this Bundle then reports false
            // from the has methods for the rest, and into leaves those fields untouched.
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }
            if (id != null) {
                bundle.putString(Keys.ID, id);
            }
            if (description != null) {
                bundle.putString(Keys.DESCRIPTION, description);
            }
            if (defaultDate != null) {
                bundle.putString(Keys.DEFAULT_DATE, defaultDate);
            }
            if (members != null) {
                bundle.putParcelableArrayList(Keys.MEMBERS, members);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            // setFlags replaces any flags on the new Intent; with no addFlag call, flags is 0.
            Intent intent = new Intent(context, ScheduleCreateOrEditActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options Bundle is passed to startActivity only when one was given.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is overridden only when the context is an Activity. With both ids
            // left at 0, this asks for no animation.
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

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        public int type(int defaultValue) {
            // getInt returns defaultValue when the key is missing. into passes the field's current
            // value, so a missing key leaves it unchanged.
            return isNull() ? defaultValue : bundle.getInt(Keys.TYPE, defaultValue);
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            // Returns null when CLAZZ is absent. Otherwise the stored Serializable is handed to
            // Utils.silentCast to be read as a Class.
            return !hasClazz() ? null : Utils.<Class>silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            // Unlike clazz(), this and the other string and list getters skip the has check. A
            // missing key and a stored null both give null; hasId tells them apart.
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasDescription() {
            return !isNull() && bundle.containsKey(Keys.DESCRIPTION);
        }

        public String description() {
            return isNull() ? null : bundle.getString(Keys.DESCRIPTION);
        }

        public boolean hasDefaultDate() {
            return !isNull() && bundle.containsKey(Keys.DEFAULT_DATE);
        }

        public String defaultDate() {
            return isNull() ? null : bundle.getString(Keys.DEFAULT_DATE);
        }

        public boolean hasMembers() {
            return !isNull() && bundle.containsKey(Keys.MEMBERS);
        }

        public ArrayList<Contact> members() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.MEMBERS);
        }

        /**
         * Each field is written only when its key is present. For example, a Bundle holding only
         * TYPE and ID sets type and id and leaves clazz, description, defaultDate and members
         * unchanged.
         */
        public void into(ScheduleCreateOrEditActivity target) {
            if (hasType()) {
                target.type = type(target.type);
            }
            if (hasClazz()) {
                target.clazz = clazz();
            }
            if (hasId()) {
                target.id = id();
            }
            if (hasDescription()) {
                target.description = description();
            }
            if (hasDefaultDate()) {
                target.defaultDate = defaultDate();
            }
            if (hasMembers()) {
                target.members = members();
            }
        }
    }
}
