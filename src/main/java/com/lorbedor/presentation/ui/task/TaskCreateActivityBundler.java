/*
 * Moves TaskCreateActivity's launch arguments in and out of Bundles under fixed string keys.
 * Builder collects values, writes only the non-null ones into a Bundle, and wraps it in an Intent
 * with flags. It then starts the activity with optional options and transition animations. Parser
 * reads a Bundle or an Intent's extras, and its into method copies each present key into the
 * matching activity field, leaving the fields of absent keys untouched. Builder and Parser share
 * the Keys constants, so any key change must match on both sides.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.task.ProjectDetail;
import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of TaskCreateActivity, and saves and restores its
 * state fields.
 */
public class TaskCreateActivityBundler {
    /**
     * Log tag passed to Utils.silentCast when mClass is read back.
     */
    public static final String TAG = "TaskCreateActivityBundler";

    /**
     * Extra names used by both Builder and Parser; renaming one makes intents written under the
     * old name unreadable through Parser.
     */
    public interface Keys {
        String M_TYPE = "m_type";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String M_DESCRIPTION = "m_description";
        String M_TASK_MEMBERS = "m_task_members";
        String M_POST = "m_post";
        String M_COMPANY_ID = "m_company_id";
        String M_TITLE = "m_title";
        String M_FOLDER = "m_folder";
        String M_ITEM_ID = "m_item_id";
    }

    /**
     * Returns the given Bundle, or a new empty one when it is null, without writing any field into
     * it.
     */
    public static Bundle saveState(TaskCreateActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * A null state returns at once; otherwise no field is read either.
     */
    public static void restoreState(TaskCreateActivity target, Bundle state) {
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
        // A null Intent gives a Parser over no bundle, whose has methods all answer false and
        // whose getters give null or the default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that a type never set can be told apart from 0; bundle() writes m_type only
         * when it is non-null.
         */
        private Integer mType;
        private Class mClass;
        private String mId;
        private String mDescription;
        private ArrayList<Contact> mTaskMembers;
        private Post mPost;
        private String mCompanyId;
        private String mTitle;
        private ProjectDetail mFolder;
        private String mItemId;
        /**
         * Collected by addFlag and set on the Intent in intent().
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mDescription(String mDescription) {
            this.mDescription = mDescription;
            return this;
        }

        public Builder mTaskMembers(ArrayList<Contact> mTaskMembers) {
            this.mTaskMembers = mTaskMembers;
            return this;
        }

        public Builder mPost(Post mPost) {
            this.mPost = mPost;
            return this;
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder mFolder(ProjectDetail mFolder) {
            this.mFolder = mFolder;
            return this;
        }

        public Builder mItemId(String mItemId) {
            this.mItemId = mItemId;
            return this;
        }

        /**
         * Flags accumulate by OR, e.g. addFlag(Intent.FLAG_ACTIVITY_NEW_TASK) then
         * addFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP) keeps both bits.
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
         * Each value goes in only when set, so Parser later answers has...() false for it and into
         * leaves that field alone.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mClass != null) {
                // The Class is stored as a Serializable, which is how Parser's mClass reads it
                // back.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mDescription != null) {
                bundle.putString(Keys.M_DESCRIPTION, mDescription);
            }
            if (mTaskMembers != null) {
                bundle.putParcelableArrayList(Keys.M_TASK_MEMBERS, mTaskMembers);
            }
            if (mPost != null) {
                bundle.putParcelable(Keys.M_POST, mPost);
            }
            if (mCompanyId != null) {
                bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
            }
            if (mTitle != null) {
                bundle.putString(Keys.M_TITLE, mTitle);
            }
            if (mFolder != null) {
                bundle.putParcelable(Keys.M_FOLDER, mFolder);
            }
            if (mItemId != null) {
                bundle.putString(Keys.M_ITEM_ID, mItemId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TaskCreateActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with the collected set; with no addFlag calls
            // that is 0.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Builds the Intent through intent(context); options reach startActivity only when they
         * were given.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition is an Activity method, so the animations apply only for an
            // Activity context; both resource fields default to 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        /**
         * May be null; the has methods and getters check that first, so a missing Bundle is never
         * dereferenced.
         */
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * The default comes back both when there is no bundle and when the key is absent.
         */
        public int mType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // An absent key gives null; otherwise the stored value goes through Utils.silentCast
            // with null as fallback and TAG for its log.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // A null bundle gives null, and Bundle.getString also gives null for an absent key.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMDescription() {
            return !isNull() && bundle.containsKey(Keys.M_DESCRIPTION);
        }

        public String mDescription() {
            return isNull() ? null : bundle.getString(Keys.M_DESCRIPTION);
        }

        public boolean hasMTaskMembers() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_MEMBERS);
        }

        public ArrayList<Contact> mTaskMembers() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.M_TASK_MEMBERS);
        }

        public boolean hasMPost() {
            return !isNull() && bundle.containsKey(Keys.M_POST);
        }

        public Post mPost() {
            // The parcelable read back is cast to Post.
            return isNull() ? null : (Post) bundle.getParcelable(Keys.M_POST);
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId() {
            return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMTitle() {
            return !isNull() && bundle.containsKey(Keys.M_TITLE);
        }

        public String mTitle() {
            return isNull() ? null : bundle.getString(Keys.M_TITLE);
        }

        public boolean hasMFolder() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER);
        }

        public ProjectDetail mFolder() {
            return isNull() ? null : (ProjectDetail) bundle.getParcelable(Keys.M_FOLDER);
        }

        public boolean hasMItemId() {
            return !isNull() && bundle.containsKey(Keys.M_ITEM_ID);
        }

        public String mItemId() {
            return isNull() ? null : bundle.getString(Keys.M_ITEM_ID);
        }

        /**
         * Only fields whose key is present are written, so a missing optional extra keeps the
         * field's current value, e.g. null for mTitle.
         */
        public void into(TaskCreateActivity target) {
            if (hasMType()) {
                // The field's own value serves as default, though hasMType already ensures the key
                // exists.
                target.mType = mType(target.mType);
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMDescription()) {
                target.mDescription = mDescription();
            }
            if (hasMTaskMembers()) {
                target.mTaskMembers = mTaskMembers();
            }
            if (hasMPost()) {
                target.mPost = mPost();
            }
            if (hasMCompanyId()) {
                target.mCompanyId = mCompanyId();
            }
            if (hasMTitle()) {
                target.mTitle = mTitle();
            }
            if (hasMFolder()) {
                target.mFolder = mFolder();
            }
            if (hasMItemId()) {
                target.mItemId = mItemId();
            }
        }
    }
}
