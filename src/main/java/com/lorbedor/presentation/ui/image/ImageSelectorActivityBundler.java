/*
 * Carries ImageSelectorActivity's launch options through an Intent's extras. Builder collects
 * optional values in nullable fields and writes only those that were set, while also holding the
 * flags, options and transition animations that start uses. On the receiving side, Parser reads
 * the same keys, treats a null Bundle or Intent as empty, and into copies only the keys present
 * onto the activity's fields, leaving the rest at their existing values. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImageSelectorActivityBundler {

    public static final String TAG = "ImageSelectorActivityBundler";

    /**
     * Extra names shared by Builder and Parser, so renaming one stops Parser from reading intents
     * built with the old name. Most match the fragment bundler's keys, but the selected-list key
     * here is m_selected_pic_path_list rather than m_already_selected_pic_list.
     */
    public static interface Keys {
        String IS_SINGLE_SELECT = "is_single_select";
        String M_MAX_SELECT_COUNT = "m_max_select_count";
        String IS_SHOW_CAMERA = "is_show_camera";
        String M_SELECTED_PIC_PATH_LIST = "m_selected_pic_path_list";
        String IS_SELECT_FOR_POST = "is_select_for_post";
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String HAS_VIDEO = "has_video";
    }

    /**
     * Save the state of Activity to provided `state` Bundle.
     * If {@code state} is null then Bundler will create a new Bundle
     */
    public static Bundle saveState(ImageSelectorActivity target, Bundle state) {
        // No fields are written, so the returned Bundle holds exactly what the caller passed in,
        // or nothing if it was null.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Restore the state of Activity from the Bundle.
     */
    public static void restoreState(ImageSelectorActivity target, Bundle state) {
    }

    /**
     * Build a new Bundle that can be later used to start {@link com.lorbedor.presentation.ui.image.ImageSelectorActivity}
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Create a parser for the values in the "bundle"
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Create a parser for the extras of the "intent"
     */
    public static Parser parse(Intent intent) {
        // A null intent, like an intent with no extras, gives a Parser over a null bundle. Every
        // has method then returns false and every getter returns its fallback or null instead of
        // throwing.
        if (intent == null)  return new Parser(null);
        return parse(intent.getExtras());
    }

    /**
     * Each option has a has check and a getter. Primitive getters take the value to return when
     * the Bundle or the key is absent.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasIsSingleSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_SINGLE_SELECT);
        }

        public boolean isSingleSelect(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_SINGLE_SELECT, defaultValue): defaultValue;
        }

        public boolean hasMMaxSelectCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECT_COUNT);
        }

        public int mMaxSelectCount(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.M_MAX_SELECT_COUNT, defaultValue): defaultValue;
        }

        public boolean hasIsShowCamera() {
            return !isNull() && bundle.containsKey(Keys.IS_SHOW_CAMERA);
        }

        public boolean isShowCamera(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_SHOW_CAMERA, defaultValue): defaultValue;
        }

        public boolean hasMSelectedPicPathList() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_PIC_PATH_LIST);
        }

        public ArrayList<ImageFile> mSelectedPicPathList() {
            // Returns null both for a null Bundle and, under Bundle's contract, for a missing key.
            return isNull() ? null : bundle.<ImageFile>getParcelableArrayList(Keys.M_SELECTED_PIC_PATH_LIST);
        }

        public boolean hasIsSelectForPost() {
            return !isNull() && bundle.containsKey(Keys.IS_SELECT_FOR_POST);
        }

        public boolean isSelectForPost(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_SELECT_FOR_POST, defaultValue): defaultValue;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Guarded by hasMClass, so it returns null without reading the Bundle when the key is
         * absent. A stored value goes through Utils.silentCast with a null fallback.
         */
        public Class mClass() {
            return hasMClass()
                    ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG)
                    : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasHasVideo() {
            return !isNull() && bundle.containsKey(Keys.HAS_VIDEO);
        }

        public boolean hasVideo(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.HAS_VIDEO, defaultValue): defaultValue;
        }

        /**
         * Only keys present in the Bundle overwrite the target, and primitives pass the target's
         * current value as their fallback, so unset options keep whatever the activity initialised
         * them to. For example, a Bundle holding only m_max_select_count = 9 sets mMaxSelectCount
         * to 9 and leaves isSingleSelect, isShowCamera and the rest untouched.
         */
        public void into(ImageSelectorActivity target) {
            if (hasIsSingleSelect()) {
                target.isSingleSelect = isSingleSelect(target.isSingleSelect);
            }

            if (hasMMaxSelectCount()) {
                target.mMaxSelectCount = mMaxSelectCount(target.mMaxSelectCount);
            }

            if (hasIsShowCamera()) {
                target.isShowCamera = isShowCamera(target.isShowCamera);
            }

            if (hasMSelectedPicPathList()) {
                target.mSelectedPicPathList = mSelectedPicPathList();
            }

            if (hasIsSelectForPost()) {
                target.isSelectForPost = isSelectForPost(target.isSelectForPost);
            }

            if (hasMClass()) {
                target.mClass = mClass();
            }

            if (hasMId()) {
                target.mId = mId();
            }

            if (hasHasVideo()) {
                target.hasVideo = hasVideo(target.hasVideo);
            }

        }

    }

    /**
     * Option fields are boxed or nullable so that null means not set. Because bundle() skips null
     * fields, Parser's has checks can tell an explicit false or 0 apart from an omitted option.
     */
    public static class Builder {

        private Boolean isSingleSelect;
        private Integer mMaxSelectCount;
        private Boolean isShowCamera;
        private ArrayList<ImageFile> mSelectedPicPathList;
        private Boolean isSelectForPost;
        private Class mClass;
        private String mId;
        private Boolean hasVideo;

        /**
         * Launch settings used only by intent and start: both animations default to 0, flags to
         * none and options to null.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;
        private Bundle options;

        private Builder() {}

        public Builder isSingleSelect(boolean value) {
            this.isSingleSelect = value;
            return this;
        }

        public Builder mMaxSelectCount(int value) {
            this.mMaxSelectCount = value;
            return this;
        }

        public Builder isShowCamera(boolean value) {
            this.isShowCamera = value;
            return this;
        }

        public Builder mSelectedPicPathList(ArrayList<ImageFile> value) {
            this.mSelectedPicPathList = value;
            return this;
        }

        public Builder isSelectForPost(boolean value) {
            this.isSelectForPost = value;
            return this;
        }

        public Builder mClass(Class value) {
            this.mClass = value;
            return this;
        }

        public Builder mId(String value) {
            this.mId = value;
            return this;
        }

        public Builder hasVideo(boolean value) {
            this.hasVideo = value;
            return this;
        }

        /**
         * ORs the flag into the accumulated set, so repeated calls combine; adding 0x1 and then
         * 0x4 gives 0x5.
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
         * Each call builds a fresh Bundle holding only the options that were set; a Builder with
         * nothing set yields an empty Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (this.isSingleSelect != null) {
                bundle.putBoolean(Keys.IS_SINGLE_SELECT, this.isSingleSelect);
            }

            if (this.mMaxSelectCount != null) {
                bundle.putInt(Keys.M_MAX_SELECT_COUNT, this.mMaxSelectCount);
            }

            if (this.isShowCamera != null) {
                bundle.putBoolean(Keys.IS_SHOW_CAMERA, this.isShowCamera);
            }

            if (this.mSelectedPicPathList != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_PIC_PATH_LIST, this.mSelectedPicPathList);
            }

            if (this.isSelectForPost != null) {
                bundle.putBoolean(Keys.IS_SELECT_FOR_POST, this.isSelectForPost);
            }

            if (this.mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, this.mClass);
            }

            if (this.mId != null) {
                bundle.putString(Keys.M_ID, this.mId);
            }

            if (this.hasVideo != null) {
                bundle.putBoolean(Keys.HAS_VIDEO, this.hasVideo);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            // The target is always ImageSelectorActivity. setFlags replaces the new Intent's flags
            // with the accumulated set rather than adding to them.
            Intent intent = new Intent(context, ImageSelectorActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were supplied. The transition is overridden
         * only when context is an Activity; with both animation ids left at 0, that call asks for
         * no animation.
         */
        public void start(Context context) {
            Intent intent = intent(context);

            if (this.options == null) {
                context.startActivity(intent);
            } else {
                context.startActivity(intent, this.options);
            }

            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
