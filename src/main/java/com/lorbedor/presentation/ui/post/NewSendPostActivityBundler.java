/*
 * Carries the launch arguments of NewSendPostActivity through Intent extras. Builder collects up
 * to fifteen optional values in nullable fields, and bundle() writes only those that were set,
 * each under its Keys name; intent wraps that bundle with the activity class and the accumulated
 * flags, and start launches it with optional options and transition animations. On the receiving
 * side parse wraps the extras in a Parser whose has* methods test each key and whose getters read
 * it back, and into copies just the present keys onto the activity's fields. saveState and
 * restoreState move nothing.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.knowledge.Node;
import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of NewSendPostActivity, and saves and restores its
 * state fields.
 */
public class NewSendPostActivityBundler {
    public static final String TAG = "NewSendPostActivityBundler";

    /**
     * Keys shared by Builder.bundle and Parser: a value is only found if both sides use the same
     * string, so renaming a key here changes both at once, and extras holding the old name are
     * then no longer read.
     */
    public interface Keys {
        String IS_SHARE = "is_share";
        String M_SEND_TYPE = "m_send_type";
        String M_SOURCE_ID = "m_source_id";
        String M_RECUR_TIME = "m_recur_time";
        String M_SHARE_TEXT = "m_share_text";
        String M_SHARE_LINK_U_R_L = "m_share_link_u_r_l";
        String M_SHARE_LINK_TITLE = "m_share_link_title";
        String M_REPLY2_USER_ID = "m_reply2_user_id";
        String M_REPLY2_USER_NAME = "m_reply2_user_name";
        String M_REPLY_ID = "m_reply_id";
        String M_SHARE_FILE_LIST = "m_share_file_list";
        String M_DEFAULT_SHARE_GROUP_ID = "m_default_share_group_id";
        String M_CLASS = "m_class";
        String M_SELECTED_IMAGE_FILE_LIST = "m_selected_image_file_list";
        String M_SELECT_NODE_LIST = "m_select_node_list";
    }

    /**
     * No state fields are saved: the given Bundle comes back unchanged, or a new empty one for
     * null.
     */
    public static Bundle saveState(NewSendPostActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing to restore; a null state is simply ignored.
     */
    public static void restoreState(NewSendPostActivity target, Bundle state) {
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
        // A null intent gives a Parser over no bundle: every has* method then returns false and
        // every getter returns null or its default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Fields are boxed or object types so null can stand for unset; bundle() skips every null
         * field, leaving that key out of the extras.
         */
        private Boolean isShare;
        private Integer mSendType;
        private String mSourceId;
        private String mRecurTime;
        private String mShareText;
        private String mShareLinkURL;
        private String mShareLinkTitle;
        private String mReply2UserId;
        private String mReply2UserName;
        private String mReplyId;
        private ArrayList<File> mShareFileList;
        private String mDefaultShareGroupId;
        private Class mClass;
        private ArrayList<ImageFile> mSelectedImageFileList;
        private ArrayList<Node> mSelectNodeList;
        /**
         * Launch settings, not extras: flags for the intent, animation ids for the transition
         * after start, and options passed to startActivity.
         */
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder isShare(boolean isShare) {
            // The primitive argument is boxed, so once this is called, even with false, the key is
            // written.
            this.isShare = isShare;
            return this;
        }

        public Builder mSendType(int mSendType) {
            // Likewise boxed: mSendType(0) still writes the key with value 0.
            this.mSendType = mSendType;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mRecurTime(String mRecurTime) {
            this.mRecurTime = mRecurTime;
            return this;
        }

        public Builder mShareText(String mShareText) {
            this.mShareText = mShareText;
            return this;
        }

        public Builder mShareLinkURL(String mShareLinkURL) {
            this.mShareLinkURL = mShareLinkURL;
            return this;
        }

        public Builder mShareLinkTitle(String mShareLinkTitle) {
            this.mShareLinkTitle = mShareLinkTitle;
            return this;
        }

        public Builder mReply2UserId(String mReply2UserId) {
            this.mReply2UserId = mReply2UserId;
            return this;
        }

        public Builder mReply2UserName(String mReply2UserName) {
            this.mReply2UserName = mReply2UserName;
            return this;
        }

        public Builder mReplyId(String mReplyId) {
            this.mReplyId = mReplyId;
            return this;
        }

        public Builder mShareFileList(ArrayList<File> mShareFileList) {
            // Keeps the caller's list reference; changes made to that list before bundle() runs
            // show up in the extras.
            this.mShareFileList = mShareFileList;
            return this;
        }

        public Builder mDefaultShareGroupId(String mDefaultShareGroupId) {
            this.mDefaultShareGroupId = mDefaultShareGroupId;
            return this;
        }

        public Builder mClass(Class mClass) {
            // Any Class object is accepted; it is written as a Serializable, which java.lang.Class
            // is.
            this.mClass = mClass;
            return this;
        }

        public Builder mSelectedImageFileList(ArrayList<ImageFile> mSelectedImageFileList) {
            this.mSelectedImageFileList = mSelectedImageFileList;
            return this;
        }

        public Builder mSelectNodeList(ArrayList<Node> mSelectNodeList) {
            this.mSelectNodeList = mSelectNodeList;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR: addFlag(1) then addFlag(4) gives 5, and adding the
            // same flag twice changes nothing.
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
         * Builds a fresh Bundle on each call from the fields set so far; a field never set, or set
         * to null through a String or list setter, is left out. For example, isShare(true) plus
         * mSourceId with some id give a Bundle with exactly IS_SHARE and M_SOURCE_ID.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isShare != null) {
                // Unboxed here; the null check above keeps this from throwing.
                bundle.putBoolean(Keys.IS_SHARE, isShare);
            }
            if (mSendType != null) {
                bundle.putInt(Keys.M_SEND_TYPE, mSendType);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mRecurTime != null) {
                bundle.putString(Keys.M_RECUR_TIME, mRecurTime);
            }
            if (mShareText != null) {
                bundle.putString(Keys.M_SHARE_TEXT, mShareText);
            }
            if (mShareLinkURL != null) {
                bundle.putString(Keys.M_SHARE_LINK_U_R_L, mShareLinkURL);
            }
            if (mShareLinkTitle != null) {
                bundle.putString(Keys.M_SHARE_LINK_TITLE, mShareLinkTitle);
            }
            if (mReply2UserId != null) {
                bundle.putString(Keys.M_REPLY2_USER_ID, mReply2UserId);
            }
            if (mReply2UserName != null) {
                bundle.putString(Keys.M_REPLY2_USER_NAME, mReply2UserName);
            }
            if (mReplyId != null) {
                bundle.putString(Keys.M_REPLY_ID, mReplyId);
            }
            if (mShareFileList != null) {
                // The whole list goes in as one Serializable, which ArrayList and File both are.
                bundle.putSerializable(Keys.M_SHARE_FILE_LIST, mShareFileList);
            }
            if (mDefaultShareGroupId != null) {
                bundle.putString(Keys.M_DEFAULT_SHARE_GROUP_ID, mDefaultShareGroupId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mSelectedImageFileList != null) {
                // Written as a parcelable list, so ImageFile has to implement Parcelable for this
                // to compile; Node below likewise.
                bundle.putParcelableArrayList(Keys.M_SELECTED_IMAGE_FILE_LIST, mSelectedImageFileList);
            }
            if (mSelectNodeList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECT_NODE_LIST, mSelectNodeList);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewSendPostActivity.class);
            // Each intent call builds a new Bundle from the current fields, so later setter calls
            // affect later intents only.
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated value rather than adding
            // to them.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Null options picks the one-argument startActivity; otherwise they go along as the
            // options Bundle.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is applied only for an Activity context; with no animation setter
            // called both ids are 0.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Read-only view over a launch Bundle that may be null; every method checks that before
     * reading.
     */
    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasIsShare() {
            // Each has* method tells a present key from an absent one, which getters with defaults
            // cannot: isShare(false) returns false both when the key holds false and when it is
            // absent.
            return !isNull() && bundle.containsKey(Keys.IS_SHARE);
        }

        public boolean isShare(boolean defaultValue) {
            // Bundle.getBoolean also returns defaultValue when the key holds a value of another
            // type.
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SHARE, defaultValue);
        }

        public boolean hasMSendType() {
            return !isNull() && bundle.containsKey(Keys.M_SEND_TYPE);
        }

        public int mSendType(int defaultValue) {
            // With no M_SEND_TYPE key, mSendType(-1) returns -1; with the key holding 2 it returns
            // 2.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SEND_TYPE, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            // String getters take no default: null comes back both for a missing key and for a
            // null bundle.
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMRecurTime() {
            return !isNull() && bundle.containsKey(Keys.M_RECUR_TIME);
        }

        public String mRecurTime() {
            return isNull() ? null : bundle.getString(Keys.M_RECUR_TIME);
        }

        public boolean hasMShareText() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_TEXT);
        }

        public String mShareText() {
            return isNull() ? null : bundle.getString(Keys.M_SHARE_TEXT);
        }

        public boolean hasMShareLinkURL() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_LINK_U_R_L);
        }

        public String mShareLinkURL() {
            return isNull() ? null : bundle.getString(Keys.M_SHARE_LINK_U_R_L);
        }

        public boolean hasMShareLinkTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_LINK_TITLE);
        }

        public String mShareLinkTitle() {
            return isNull() ? null : bundle.getString(Keys.M_SHARE_LINK_TITLE);
        }

        public boolean hasMReply2UserId() {
            return !isNull() && bundle.containsKey(Keys.M_REPLY2_USER_ID);
        }

        public String mReply2UserId() {
            return isNull() ? null : bundle.getString(Keys.M_REPLY2_USER_ID);
        }

        public boolean hasMReply2UserName() {
            return !isNull() && bundle.containsKey(Keys.M_REPLY2_USER_NAME);
        }

        public String mReply2UserName() {
            return isNull() ? null : bundle.getString(Keys.M_REPLY2_USER_NAME);
        }

        public boolean hasMReplyId() {
            return !isNull() && bundle.containsKey(Keys.M_REPLY_ID);
        }

        public String mReplyId() {
            return isNull() ? null : bundle.getString(Keys.M_REPLY_ID);
        }

        public boolean hasMShareFileList() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_FILE_LIST);
        }

        public ArrayList<File> mShareFileList() {
            // Read only when the key is present; the stored Serializable goes through
            // Utils.silentCast with the field name, the expected type name, a null default and
            // TAG, and its result is returned as the list.
            return !hasMShareFileList() ? null : Utils.<ArrayList<File>>silentCast("mShareFileList", bundle.getSerializable(Keys.M_SHARE_FILE_LIST), "java.util.ArrayList<java.io.File>", null, TAG);
        }

        public boolean hasMDefaultShareGroupId() {
            return !isNull() && bundle.containsKey(Keys.M_DEFAULT_SHARE_GROUP_ID);
        }

        public String mDefaultShareGroupId() {
            return isNull() ? null : bundle.getString(Keys.M_DEFAULT_SHARE_GROUP_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Same pattern as mShareFileList, with java.lang.Class as the expected type.
            return !hasMClass() ? null : Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasMSelectedImageFileList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_IMAGE_FILE_LIST);
        }

        public ArrayList<ImageFile> mSelectedImageFileList() {
            // Unlike the two Serializable getters, this one skips the has check and relies on
            // getParcelableArrayList returning null for a missing key.
            return isNull() ? null : bundle.<ImageFile>getParcelableArrayList(Keys.M_SELECTED_IMAGE_FILE_LIST);
        }

        public boolean hasMSelectNodeList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_NODE_LIST);
        }

        public ArrayList<Node> mSelectNodeList() {
            return isNull() ? null : bundle.<Node>getParcelableArrayList(Keys.M_SELECT_NODE_LIST);
        }

        /**
         * Copies only keys present in the bundle onto the activity's fields; a field whose key is
         * absent keeps the value it already had. For example, with only M_SEND_TYPE holding 2,
         * target.mSendType becomes 2 and every other field is left alone.
         */
        public void into(NewSendPostActivity target) {
            if (hasIsShare()) {
                // The field's current value serves as the default, so a key holding another type
                // leaves isShare unchanged; mSendType below works the same way.
                target.isShare = isShare(target.isShare);
            }
            if (hasMSendType()) {
                target.mSendType = mSendType(target.mSendType);
            }
            if (hasMSourceId()) {
                // A present key whose value is null still overwrites the field with null, since
                // only containsKey is tested.
                target.mSourceId = mSourceId();
            }
            if (hasMRecurTime()) {
                target.mRecurTime = mRecurTime();
            }
            if (hasMShareText()) {
                target.mShareText = mShareText();
            }
            if (hasMShareLinkURL()) {
                target.mShareLinkURL = mShareLinkURL();
            }
            if (hasMShareLinkTitle()) {
                target.mShareLinkTitle = mShareLinkTitle();
            }
            if (hasMReply2UserId()) {
                target.mReply2UserId = mReply2UserId();
            }
            if (hasMReply2UserName()) {
                target.mReply2UserName = mReply2UserName();
            }
            if (hasMReplyId()) {
                target.mReplyId = mReplyId();
            }
            if (hasMShareFileList()) {
                target.mShareFileList = mShareFileList();
            }
            if (hasMDefaultShareGroupId()) {
                target.mDefaultShareGroupId = mDefaultShareGroupId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSelectedImageFileList()) {
                target.mSelectedImageFileList = mSelectedImageFileList();
            }
            if (hasMSelectNodeList()) {
                target.mSelectNodeList = mSelectNodeList();
            }
        }
    }
}
