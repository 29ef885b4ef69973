/*
 * Moves GroupMemberActivity's five launch arguments in and out of Intent extras. Builder records
 * them plus flags, transitions and options. bundle() writes only the arguments that were set, each
 * with its matching Bundle type, and intent() and start() launch GroupMemberActivity from that.
 * Parser reads a possibly null Bundle back, and into() copies a value only when its key is
 * present, so absent extras leave the activity's fields as they were. No state fields are saved or
 * restored.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.group.GroupDetail;
import in.workarounds.bundler.annotations.Utils;

/**
 * Builds and reads the launch Intent extras of GroupMemberActivity, and saves and restores its
 * state fields.
 */
public class GroupMemberActivityBundler {
    public static final String TAG = "GroupMemberActivityBundler";

    /**
     * One key per argument, shared by bundle() and Parser.
     */
    public interface Keys {
        String M_CLASS = "m_class";
        String M_GROUP_DETAIL = "m_group_detail";
        String M_GROUP_ID = "m_group_id";
        String M_ID = "m_id";
        String M_TYPE = "m_type";
    }

    public static Bundle saveState(GroupMemberActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(GroupMemberActivity target, Bundle state) {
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
        private Class mClass;
        private GroupDetail mGroupDetail;
        private String mGroupId;
        private String mId;
        /**
         * mType is boxed, like the object arguments, so null marks it unset and bundle() leaves
         * its key out rather than writing 0.
         */
        private Integer mType;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mGroupDetail(GroupDetail mGroupDetail) {
            this.mGroupDetail = mGroupDetail;
            return this;
        }

        public Builder mGroupId(String mGroupId) {
            this.mGroupId = mGroupId;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags combine by OR; for example, 0x2 then 0x8 gives 0xA. intent() applies the total
            // with setFlags.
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
            if (mClass != null) {
                // A Class is stored as a Serializable and read back through getSerializable.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mGroupDetail != null) {
                // GroupDetail is stored as a Parcelable and read back with a cast to GroupDetail.
                bundle.putParcelable(Keys.M_GROUP_DETAIL, mGroupDetail);
            }
            if (mGroupId != null) {
                bundle.putString(Keys.M_GROUP_ID, mGroupId);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mType != null) {
                // The null check before unboxing keeps an unset mType from throwing a
                // NullPointerException.
                bundle.putInt(Keys.M_TYPE, mType);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, GroupMemberActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions are applied only from an Activity context; left unset, both resources
            // are 0 and no animation plays.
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

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one checks for the key first. It then hands the
            // Serializable to Utils.silentCast together with the field name, the expected type
            // name, a null fallback and TAG.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMGroupDetail() {
            return !isNull() && bundle.containsKey(Keys.M_GROUP_DETAIL);
        }

        public GroupDetail mGroupDetail() {
            // getParcelable returns null for a missing key; the cast assumes the stored Parcelable
            // is a GroupDetail.
            return isNull() ? null : (GroupDetail) bundle.getParcelable(Keys.M_GROUP_DETAIL);
        }

        public boolean hasMGroupId() {
            return !isNull() && bundle.containsKey(Keys.M_GROUP_ID);
        }

        public String mGroupId() {
            return isNull() ? null : bundle.getString(Keys.M_GROUP_ID);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        public int mType(int defaultValue) {
            // getInt gives defaultValue when the key is missing; for example, mType(-1) on extras
            // without m_type returns -1.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        /**
         * Each argument is copied only if its key exists, so extras built without some setters
         * leave those fields at their prior values.
         */
        public void into(GroupMemberActivity target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMGroupDetail()) {
                target.mGroupDetail = mGroupDetail();
            }
            if (hasMGroupId()) {
                target.mGroupId = mGroupId();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMType()) {
                // The field's current value doubles as the default, so a present key holding
                // another type leaves mType unchanged.
                target.mType = mType(target.mType);
            }
        }
    }
}
