/*
 * Passes ImageSelectorFragment's options through its arguments Bundle. Builder records optional
 * values, and create() builds the fragment with a Bundle holding only the values that were set.
 * Parser reads the same keys back, treats a null Bundle as empty, and into copies the keys present
 * onto the fragment's fields. It mirrors ImageSelectorActivityBundler but has no Intent, flag or
 * animation handling, and names its preselected list m_already_selected_pic_list.
 */
package com.lorbedor.presentation.ui.image;

import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ImageSelectorFragmentBundler {

    public static final String TAG = "ImageSelectorFragmentBundler";

    /**
     * Shared by Builder and Parser, so a Bundle written by one is read correctly by the other. The
     * first six strings equal the activity bundler's keys.
     */
    public static interface Keys {
        String M_CLASS = "m_class";
        String M_ID = "m_id";
        String IS_SINGLE_SELECT = "is_single_select";
        String M_MAX_SELECT_COUNT = "m_max_select_count";
        String IS_SHOW_CAMERA = "is_show_camera";
        String HAS_VIDEO = "has_video";
        String M_ALREADY_SELECTED_PIC_LIST = "m_already_selected_pic_list";
    }

    /**
     * Save the state of Fragment to provided `state` Bundle.
     * If {@code state} is null then Bundler will create a new Bundle
     */
    public static Bundle saveState(ImageSelectorFragment target, Bundle state) {
        // Writes no fields, so the caller's Bundle, or a new empty one, comes back unchanged.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Restore the state of Fragment from the Bundle.
     */
    public static void restoreState(ImageSelectorFragment target, Bundle state) {
    }

    /**
     * Build a new Bundle that can be later used to instantiate {@link ImageSelectorFragment}
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Create a parser for the values in the "bundle"
     */
    public static Parser parse(Bundle bundle) {
        // There is no Intent overload here. A null bundle is accepted and makes the parser report
        // every key as absent.
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Guarded by hasMClass, so a missing key returns null without reading the Bundle. A
         * present value goes through Utils.silentCast with a null fallback.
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

        public boolean hasHasVideo() {
            return !isNull() && bundle.containsKey(Keys.HAS_VIDEO);
        }

        public boolean hasVideo(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.HAS_VIDEO, defaultValue): defaultValue;
        }

        public boolean hasMAlreadySelectedPicList() {
            return !isNull() && bundle.containsKey(Keys.M_ALREADY_SELECTED_PIC_LIST);
        }

        public ArrayList<ImageFile> mAlreadySelectedPicList() {
            // Null for a null Bundle, and under Bundle's contract also null when the key is
            // missing.
            return isNull() ? null : bundle.<ImageFile>getParcelableArrayList(Keys.M_ALREADY_SELECTED_PIC_LIST);
        }

        /**
         * Only keys present in the Bundle overwrite the fragment's fields, and primitives fall
         * back to the field's current value. For example, arguments holding is_single_select =
         * true and has_video = false set isSingleSelect to true and hasVideo to false; the
         * explicit false still overwrites because the key is present. mClass, mId and the
         * remaining fields keep their initial values.
         */
        public void into(ImageSelectorFragment target) {
            if (hasMClass()) {
                target.mClass = mClass();
            }

            if (hasMId()) {
                target.mId = mId();
            }

            if (hasIsSingleSelect()) {
                target.isSingleSelect = isSingleSelect(target.isSingleSelect);
            }

            if (hasMMaxSelectCount()) {
                target.mMaxSelectCount = mMaxSelectCount(target.mMaxSelectCount);
            }

            if (hasIsShowCamera()) {
                target.isShowCamera = isShowCamera(target.isShowCamera);
            }

            if (hasHasVideo()) {
                target.hasVideo = hasVideo(target.hasVideo);
            }

            if (hasMAlreadySelectedPicList()) {
                target.mAlreadySelectedPicList = mAlreadySelectedPicList();
            }

        }

    }

    /**
     * Fields stay null until a setter runs, and bundle() writes only non-null ones, so an unset
     * option leaves the fragment's own default in place after into.
     */
    public static class Builder {

        private Class mClass;
        private String mId;
        private Boolean isSingleSelect;
        private Integer mMaxSelectCount;
        private Boolean isShowCamera;
        private Boolean hasVideo;
        private ArrayList<ImageFile> mAlreadySelectedPicList;

        private Builder() {
        }

        public Builder mClass(Class value) {
            this.mClass = value;
            return this;
        }

        public Builder mId(String value) {
            this.mId = value;
            return this;
        }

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

        public Builder hasVideo(boolean value) {
            this.hasVideo = value;
            return this;
        }

        public Builder mAlreadySelectedPicList(ArrayList<ImageFile> value) {
            this.mAlreadySelectedPicList = value;
            return this;
        }

        /**
         * Each call makes a new Bundle with only the options that were set; a Builder with nothing
         * set produces an empty Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (this.mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, this.mClass);
            }

            if (this.mId != null) {
                bundle.putString(Keys.M_ID, this.mId);
            }

            if (this.isSingleSelect != null) {
                bundle.putBoolean(Keys.IS_SINGLE_SELECT, this.isSingleSelect);
            }

            if (this.mMaxSelectCount != null) {
                bundle.putInt(Keys.M_MAX_SELECT_COUNT, this.mMaxSelectCount);
            }

            if (this.isShowCamera != null) {
                bundle.putBoolean(Keys.IS_SHOW_CAMERA, this.isShowCamera);
            }

            if (this.hasVideo != null) {
                bundle.putBoolean(Keys.HAS_VIDEO, this.hasVideo);
            }

            if (this.mAlreadySelectedPicList != null) {
                bundle.putParcelableArrayList(Keys.M_ALREADY_SELECTED_PIC_LIST, this.mAlreadySelectedPicList);
            }

            return bundle;
        }

        /**
         * Each call creates a new fragment whose arguments come from a fresh bundle(), so one
         * Builder can create several fragments with the same options without sharing a Bundle.
         */
        public ImageSelectorFragment create() {
            ImageSelectorFragment fragment = new ImageSelectorFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
