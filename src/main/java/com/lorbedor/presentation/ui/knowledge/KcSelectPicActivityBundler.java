/*
 * Passes the picture picker's launch options into KcSelectPicActivity as Intent extras, and keeps
 * the same fields across recreation of the activity. Builder holds each option in a boxed or
 * reference field that stays null until its setter runs, so bundle() writes only the options the
 * caller set. Parser reads them back, and into() copies each extra that is present onto the
 * activity. saveState and restoreState use a second set of camelCase keys. There, primitive fields
 * are always written and reference fields only when non-null, and restoring falls back to the
 * field's current value.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;
import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * Builds and reads the launch Intent extras of KcSelectPicActivity, and saves and restores its
 * state fields.
 */
public class KcSelectPicActivityBundler {
    public static final String TAG = "KcSelectPicActivityBundler";

    /**
     * Intent extra keys in snake_case; saved state below uses separate camelCase literals, so
     * extras and saved-state entries never collide in a bundle.
     */
    public interface Keys {
        String IS_FROM_HOME = "is_from_home";
        String FROM_CLASS = "from_class";
        String FROM_ID = "from_id";
        String M_IMAGE_COUNT = "m_image_count";
        String M_IS_SHOW_CAMERA = "m_is_show_camera";
        String DEFAULT_SELECTED_RESULT = "default_selected_result";
        String M_FOLDER = "m_folder";
        String SELECT_MODE = "select_mode";
    }

    public static Bundle saveState(KcSelectPicActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        // Primitives are always written, so a restored activity receives the saved value even when
        // it matches the field's initial value.
        state.putBoolean("isFromHome", target.isFromHome);
        // References go in only when non-null. On restore a missing key then leaves the field's
        // current value in place instead of overwriting it with null.
        if (target.fromClass != null) {
            state.putSerializable("fromClass", target.fromClass);
        }
        if (target.fromId != null) {
            state.putString("fromId", target.fromId);
        }
        state.putInt("mImageCount", target.mImageCount);
        state.putBoolean("mIsShowCamera", target.mIsShowCamera);
        if (target.defaultSelectedResult != null) {
            state.putStringArrayList("defaultSelectedResult", target.defaultSelectedResult);
        }
        if (target.mFolder != null) {
            state.putParcelable("mFolder", target.mFolder);
        }
        state.putInt("selectMode", target.selectMode);
        return state;
    }

    public static void restoreState(KcSelectPicActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        // The current field value serves as the default: a state bundle without isFromHome leaves
        // the field as it was initialised. mImageCount, mIsShowCamera and selectMode below work
        // the same way.
        target.isFromHome = state.getBoolean("isFromHome", target.isFromHome);
        if (state.containsKey("fromClass")) {
            // This is a direct cast to Class; within this class the fromClass state key is only
            // ever written by saveState with a Class value.
            target.fromClass = (Class) state.getSerializable("fromClass");
        }
        if (state.containsKey("fromId")) {
            target.fromId = state.getString("fromId");
        }
        target.mImageCount = state.getInt("mImageCount", target.mImageCount);
        target.mIsShowCamera = state.getBoolean("mIsShowCamera", target.mIsShowCamera);
        if (state.containsKey("defaultSelectedResult")) {
            target.defaultSelectedResult = state.getStringArrayList("defaultSelectedResult");
        }
        if (state.containsKey("mFolder")) {
            // Read back with getParcelable and cast to Node, matching the putParcelable in
            // saveState.
            target.mFolder = (Node) state.getParcelable("mFolder");
        }
        target.selectMode = state.getInt("selectMode", target.selectMode);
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
         * Boxed types let an unset option (null) be told apart from false or 0. For example,
         * mImageCount(0) writes 0 under m_image_count, while never calling it writes no key, and
         * the activity keeps its default.
         */
        private Boolean isFromHome;
        private Class fromClass;
        private String fromId;
        private Integer mImageCount;
        private Boolean mIsShowCamera;
        private ArrayList<String> defaultSelectedResult;
        private Node mFolder;
        private Integer selectMode;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        /**
         * The setters take primitives and autobox them, so once set, an option cannot be reset to
         * null through the Builder.
         */
        public Builder isFromHome(boolean isFromHome) {
            this.isFromHome = isFromHome;
            return this;
        }

        public Builder fromClass(Class fromClass) {
            this.fromClass = fromClass;
            return this;
        }

        public Builder fromId(String fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder mImageCount(int mImageCount) {
            this.mImageCount = mImageCount;
            return this;
        }

        public Builder mIsShowCamera(boolean mIsShowCamera) {
            this.mIsShowCamera = mIsShowCamera;
            return this;
        }

        /**
         * The caller's list reference is kept without copying, so changes made to that list before
         * bundle() runs are included in the extras.
         */
        public Builder defaultSelectedResult(ArrayList<String> defaultSelectedResult) {
            this.defaultSelectedResult = defaultSelectedResult;
            return this;
        }

        public Builder mFolder(Node mFolder) {
            this.mFolder = mFolder;
            return this;
        }

        public Builder selectMode(int selectMode) {
            this.selectMode = selectMode;
            return this;
        }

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
         * Writes each non-null option under its Keys name with the matching typed put, so a
         * Builder with no setters called yields an empty Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isFromHome != null) {
                bundle.putBoolean(Keys.IS_FROM_HOME, isFromHome);
            }
            if (fromClass != null) {
                bundle.putSerializable(Keys.FROM_CLASS, fromClass);
            }
            if (fromId != null) {
                bundle.putString(Keys.FROM_ID, fromId);
            }
            if (mImageCount != null) {
                bundle.putInt(Keys.M_IMAGE_COUNT, mImageCount);
            }
            if (mIsShowCamera != null) {
                bundle.putBoolean(Keys.M_IS_SHOW_CAMERA, mIsShowCamera);
            }
            if (defaultSelectedResult != null) {
                bundle.putStringArrayList(Keys.DEFAULT_SELECTED_RESULT, defaultSelectedResult);
            }
            if (mFolder != null) {
                bundle.putParcelable(Keys.M_FOLDER, mFolder);
            }
            if (selectMode != null) {
                bundle.putInt(Keys.SELECT_MODE, selectMode);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, KcSelectPicActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with those accumulated by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * A non-null options bundle selects the two-argument startActivity. The transition
         * override follows the start call, and only when the context is an Activity.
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

    public static class Parser {
        private final Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasIsFromHome() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_HOME);
        }

        /**
         * The default is returned both when the bundle is null and when the key is absent; for
         * example, isFromHome(false) on an Intent without extras gives false.
         */
        public boolean isFromHome(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FROM_HOME, defaultValue);
        }

        public boolean hasFromClass() {
            return !isNull() && bundle.containsKey(Keys.FROM_CLASS);
        }

        public Class fromClass() {
            // An absent key gives null. Otherwise the serialized value goes through
            // Utils.silentCast with a null fallback and TAG, unlike the plain cast in
            // restoreState.
            return !hasFromClass() ? null : Utils.<Class>silentCast("fromClass", bundle.getSerializable(Keys.FROM_CLASS), "java.lang.Class", null, TAG);
        }

        public boolean hasFromId() {
            return !isNull() && bundle.containsKey(Keys.FROM_ID);
        }

        public String fromId() {
            // Reference getters need no presence check, because Bundle returns null for a missing
            // key; they only guard against a null bundle.
            return isNull() ? null : bundle.getString(Keys.FROM_ID);
        }

        public boolean hasMImageCount() {
            return !isNull() && bundle.containsKey(Keys.M_IMAGE_COUNT);
        }

        public int mImageCount(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_IMAGE_COUNT, defaultValue);
        }

        public boolean hasMIsShowCamera() {
            return !isNull() && bundle.containsKey(Keys.M_IS_SHOW_CAMERA);
        }

        public boolean mIsShowCamera(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_SHOW_CAMERA, defaultValue);
        }

        public boolean hasDefaultSelectedResult() {
            return !isNull() && bundle.containsKey(Keys.DEFAULT_SELECTED_RESULT);
        }

        public ArrayList<String> defaultSelectedResult() {
            return isNull() ? null : bundle.getStringArrayList(Keys.DEFAULT_SELECTED_RESULT);
        }

        public boolean hasMFolder() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER);
        }

        public Node mFolder() {
            // The stored Parcelable is cast to Node, the type Builder.mFolder puts under this key.
            return isNull() ? null : (Node) bundle.getParcelable(Keys.M_FOLDER);
        }

        public boolean hasSelectMode() {
            return !isNull() && bundle.containsKey(Keys.SELECT_MODE);
        }

        public int selectMode(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.SELECT_MODE, defaultValue);
        }

        /**
         * Each field is written only when its key is present, so absent extras keep the activity's
         * defaults. Primitive getters receive the field's own value as the default. If a key holds
         * a value of another type, Bundle's typed getter returns that default, so the field stays
         * unchanged.
         */
        public void into(KcSelectPicActivity target) {
            if (hasIsFromHome()) {
                target.isFromHome = isFromHome(target.isFromHome);
            }
            if (hasFromClass()) {
                target.fromClass = fromClass();
            }
            if (hasFromId()) {
                target.fromId = fromId();
            }
            if (hasMImageCount()) {
                target.mImageCount = mImageCount(target.mImageCount);
            }
            if (hasMIsShowCamera()) {
                target.mIsShowCamera = mIsShowCamera(target.mIsShowCamera);
            }
            if (hasDefaultSelectedResult()) {
                target.defaultSelectedResult = defaultSelectedResult();
            }
            if (hasMFolder()) {
                target.mFolder = mFolder();
            }
            if (hasSelectMode()) {
                target.selectMode = selectMode(target.selectMode);
            }
        }
    }
}
