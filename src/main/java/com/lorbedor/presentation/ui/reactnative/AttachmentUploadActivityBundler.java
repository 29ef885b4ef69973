/*
 * Moves AttachmentUploadActivity's arguments and state through Bundles. Builder gathers optional
 * values, writes only those set under the Keys names, and builds or starts the Intent. Parser
 * reads the same keys back with has-checks and defaults, and into copies only the present ones
 * onto the activity. saveState and restoreState form a separate pair keyed by field names, not
 * Keys, and they cover only forUpload, the two info lists, the control and task ids, and
 * mIsTaskUpload. The two Bundle formats are therefore not interchangeable.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of AttachmentUploadActivity, and saves and restores
 * its state fields.
 */
public class AttachmentUploadActivityBundler {
    public static final String TAG = "AttachmentUploadActivityBundler";

    /**
     * Builder.bundle writes and Parser reads these names, so both sides must use the same strings.
     */
    public interface Keys {
        String FOR_UPLOAD = "for_upload";
        String M_UPLOADED_LIST = "m_uploaded_list";
        String M_PREVIEW_INFOS = "m_preview_infos";
        String M_CAN_EDIT = "m_can_edit";
        String M_CONTROL_ID = "m_control_id";
        String M_TASK_ID = "m_task_id";
        String M_TYPE = "m_type";
        String M_IS_TASK_UPLOAD = "m_is_task_upload";
        String SELECT_IMAGE_FILES = "select_image_files";
        String SELECT_NODE_LIST = "select_node_list";
        String LOCAL_PATH = "local_path";
        String LINK_FILE_TITLE = "link_file_title";
        String LINK_FILE_LINK_URL = "link_file_link_url";
    }

    /**
     * Creates a Bundle when given null and returns whichever Bundle it filled. Booleans are always
     * written. Lists and ids are written only when non-null, so a null field leaves no key and
     * restoreState then keeps that field's current value.
     */
    public static Bundle saveState(AttachmentUploadActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        state.putBoolean("forUpload", target.forUpload);
        if (target.mUploadedList != null) {
            state.putParcelableArrayList("mUploadedList", target.mUploadedList);
        }
        if (target.mPreviewInfos != null) {
            state.putParcelableArrayList("mPreviewInfos", target.mPreviewInfos);
        }
        if (target.mControlId != null) {
            state.putString("mControlId", target.mControlId);
        }
        if (target.mTaskId != null) {
            state.putString("mTaskId", target.mTaskId);
        }
        state.putBoolean("mIsTaskUpload", target.mIsTaskUpload);
        return state;
    }

    /**
     * A null bundle leaves every field as it is. Missing booleans keep the field's current value.
     * Lists and ids are replaced only when their key exists, never cleared for an absent key.
     */
    public static void restoreState(AttachmentUploadActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        target.forUpload = state.getBoolean("forUpload", target.forUpload);
        if (state.containsKey("mUploadedList")) {
            target.mUploadedList = state.getParcelableArrayList("mUploadedList");
        }
        if (state.containsKey("mPreviewInfos")) {
            target.mPreviewInfos = state.getParcelableArrayList("mPreviewInfos");
        }
        if (state.containsKey("mControlId")) {
            target.mControlId = state.getString("mControlId");
        }
        if (state.containsKey("mTaskId")) {
            target.mTaskId = state.getString("mTaskId");
        }
        target.mIsTaskUpload = state.getBoolean("mIsTaskUpload", target.mIsTaskUpload);
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent, or one without extras, gives a Parser over null. Every has-check is then
     * false and each getter returns its default or null.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Values are boxed or nullable so that null means not set. bundle() skips those, and
     * Parser.into then leaves the matching activity field unchanged. flags and the two animation
     * ids are plain ints starting at 0.
     */
    public static class Builder {
        private Boolean forUpload;
        private ArrayList<AttachmentUploadInfo> mUploadedList;
        private ArrayList<AttachmentPreviewInfo> mPreviewInfos;
        private Boolean mCanEdit;
        private String mControlId;
        private String mTaskId;
        private Integer mType;
        private Boolean mIsTaskUpload;
        private ArrayList<ImageFile> selectImageFiles;
        private ArrayList<Node> selectNodeList;
        private String localPath;
        private String linkFileTitle;
        private String linkFileLinkUrl;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder forUpload(boolean forUpload) {
            this.forUpload = forUpload;
            return this;
        }

        public Builder mUploadedList(ArrayList<AttachmentUploadInfo> mUploadedList) {
            this.mUploadedList = mUploadedList;
            return this;
        }

        public Builder mPreviewInfos(ArrayList<AttachmentPreviewInfo> mPreviewInfos) {
            this.mPreviewInfos = mPreviewInfos;
            return this;
        }

        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        public Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public Builder mType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder mIsTaskUpload(boolean mIsTaskUpload) {
            this.mIsTaskUpload = mIsTaskUpload;
            return this;
        }

        public Builder selectImageFiles(ArrayList<ImageFile> selectImageFiles) {
            this.selectImageFiles = selectImageFiles;
            return this;
        }

        public Builder selectNodeList(ArrayList<Node> selectNodeList) {
            this.selectNodeList = selectNodeList;
            return this;
        }

        public Builder localPath(String localPath) {
            this.localPath = localPath;
            return this;
        }

        public Builder linkFileTitle(String linkFileTitle) {
            this.linkFileTitle = linkFileTitle;
            return this;
        }

        public Builder linkFileLinkUrl(String linkFileLinkUrl) {
            this.linkFileLinkUrl = linkFileLinkUrl;
            return this;
        }

        /**
         * Flags add up by OR. For example, addFlag(0x4) then addFlag(0x1) gives 0x5, and adding
         * one twice changes nothing.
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
         * Builds a fresh Bundle on each call, holding only the values that were set.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A forUpload that was set to false is still written, which differs from never calling
            // forUpload: the receiver's hasForUpload is true.
            if (forUpload != null) {
                bundle.putBoolean(Keys.FOR_UPLOAD, forUpload);
            }
            if (mUploadedList != null) {
                bundle.putParcelableArrayList(Keys.M_UPLOADED_LIST, mUploadedList);
            }
            if (mPreviewInfos != null) {
                bundle.putParcelableArrayList(Keys.M_PREVIEW_INFOS, mPreviewInfos);
            }
            if (mCanEdit != null) {
                bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
            }
            if (mControlId != null) {
                bundle.putString(Keys.M_CONTROL_ID, mControlId);
            }
            if (mTaskId != null) {
                bundle.putString(Keys.M_TASK_ID, mTaskId);
            }
            if (mType != null) {
                bundle.putInt(Keys.M_TYPE, mType);
            }
            if (mIsTaskUpload != null) {
                bundle.putBoolean(Keys.M_IS_TASK_UPLOAD, mIsTaskUpload);
            }
            if (selectImageFiles != null) {
                bundle.putParcelableArrayList(Keys.SELECT_IMAGE_FILES, selectImageFiles);
            }
            if (selectNodeList != null) {
                bundle.putParcelableArrayList(Keys.SELECT_NODE_LIST, selectNodeList);
            }
            if (localPath != null) {
                bundle.putString(Keys.LOCAL_PATH, localPath);
            }
            if (linkFileTitle != null) {
                bundle.putString(Keys.LINK_FILE_TITLE, linkFileTitle);
            }
            if (linkFileLinkUrl != null) {
                bundle.putString(Keys.LINK_FILE_LINK_URL, linkFileLinkUrl);
            }
            return bundle;
        }

        /**
         * Gives an explicit Intent for AttachmentUploadActivity. setFlags replaces its flags with
         * the accumulated value, which is 0 if addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, AttachmentUploadActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options Bundle is used only when one was given. The transition override runs only
         * for an Activity context and always passes both ids, so unset ones go in as 0, which
         * Android takes as no animation.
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
     * Wraps a Bundle that may be null, and isNull guards every accessor.
     */
    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Each has-method is true only for a non-null bundle holding that key. into relies on
         * these to tell an absent value from one equal to the default.
         */
        public boolean hasForUpload() {
            return !isNull() && bundle.containsKey(Keys.FOR_UPLOAD);
        }

        /**
         * Returns defaultValue both for a null bundle and for a missing key, so the two can't be
         * told apart here; hasForUpload can tell.
         */
        public boolean forUpload(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.FOR_UPLOAD, defaultValue);
        }

        public boolean hasMUploadedList() {
            return !isNull() && bundle.containsKey(Keys.M_UPLOADED_LIST);
        }

        /**
         * Null when the bundle is null or the key is absent. The list getters and string getters
         * below follow the same rule.
         */
        public ArrayList<AttachmentUploadInfo> mUploadedList() {
            return isNull() ? null : bundle.<AttachmentUploadInfo>getParcelableArrayList(Keys.M_UPLOADED_LIST);
        }

        public boolean hasMPreviewInfos() {
            return !isNull() && bundle.containsKey(Keys.M_PREVIEW_INFOS);
        }

        public ArrayList<AttachmentPreviewInfo> mPreviewInfos() {
            return isNull() ? null : bundle.<AttachmentPreviewInfo>getParcelableArrayList(Keys.M_PREVIEW_INFOS);
        }

        public boolean hasMCanEdit() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
        }

        public boolean mCanEdit(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue);
        }

        public boolean hasMControlId() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasMTaskId() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
        }

        public String mTaskId() {
            return isNull() ? null : bundle.getString(Keys.M_TASK_ID);
        }

        public boolean hasMType() {
            return !isNull() && bundle.containsKey(Keys.M_TYPE);
        }

        /**
         * For example, with no M_TYPE key mType(3) returns 3, and after Builder.mType(5) it
         * returns 5.
         */
        public int mType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TYPE, defaultValue);
        }

        public boolean hasMIsTaskUpload() {
            return !isNull() && bundle.containsKey(Keys.M_IS_TASK_UPLOAD);
        }

        public boolean mIsTaskUpload(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_TASK_UPLOAD, defaultValue);
        }

        public boolean hasSelectImageFiles() {
            return !isNull() && bundle.containsKey(Keys.SELECT_IMAGE_FILES);
        }

        public ArrayList<ImageFile> selectImageFiles() {
            return isNull() ? null : bundle.<ImageFile>getParcelableArrayList(Keys.SELECT_IMAGE_FILES);
        }

        public boolean hasSelectNodeList() {
            return !isNull() && bundle.containsKey(Keys.SELECT_NODE_LIST);
        }

        public ArrayList<Node> selectNodeList() {
            return isNull() ? null : bundle.<Node>getParcelableArrayList(Keys.SELECT_NODE_LIST);
        }

        public boolean hasLocalPath() {
            return !isNull() && bundle.containsKey(Keys.LOCAL_PATH);
        }

        public String localPath() {
            return isNull() ? null : bundle.getString(Keys.LOCAL_PATH);
        }

        public boolean hasLinkFileTitle() {
            return !isNull() && bundle.containsKey(Keys.LINK_FILE_TITLE);
        }

        public String linkFileTitle() {
            return isNull() ? null : bundle.getString(Keys.LINK_FILE_TITLE);
        }

        public boolean hasLinkFileLinkUrl() {
            return !isNull() && bundle.containsKey(Keys.LINK_FILE_LINK_URL);
        }

        public String linkFileLinkUrl() {
            return isNull() ? null : bundle.getString(Keys.LINK_FILE_LINK_URL);
        }

        /**
         * Copies each present value onto the activity and leaves the rest untouched, so a field's
         * initial value survives when the launcher never set it. Boolean and int fields pass their
         * own current value as the default.
         */
        public void into(AttachmentUploadActivity target) {
            if (hasForUpload()) {
                target.forUpload = forUpload(target.forUpload);
            }
            if (hasMUploadedList()) {
                target.mUploadedList = mUploadedList();
            }
            if (hasMPreviewInfos()) {
                target.mPreviewInfos = mPreviewInfos();
            }
            if (hasMCanEdit()) {
                target.mCanEdit = mCanEdit(target.mCanEdit);
            }
            if (hasMControlId()) {
                target.mControlId = mControlId();
            }
            if (hasMTaskId()) {
                target.mTaskId = mTaskId();
            }
            if (hasMType()) {
                target.mType = mType(target.mType);
            }
            if (hasMIsTaskUpload()) {
                target.mIsTaskUpload = mIsTaskUpload(target.mIsTaskUpload);
            }
            if (hasSelectImageFiles()) {
                target.selectImageFiles = selectImageFiles();
            }
            if (hasSelectNodeList()) {
                target.selectNodeList = selectNodeList();
            }
            if (hasLocalPath()) {
                target.localPath = localPath();
            }
            if (hasLinkFileTitle()) {
                target.linkFileTitle = linkFileTitle();
            }
            if (hasLinkFileLinkUrl()) {
                target.linkFileLinkUrl = linkFileLinkUrl();
            }
        }
    }
}
