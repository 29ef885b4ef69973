/*
 * Passes four PostListFragment fields through a Bundle: Builder collects values and writes each
 * under its Keys name, and Parser reads them back and copies them onto the fragment with into().
 * Builder.create() makes the fragment with bundle() as its arguments, while Parser answers with
 * defaults or null when its Bundle is null. saveState and restoreState move no fields.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

/**
 * Builds and reads the arguments of PostListFragment, and saves and restores its state fields.
 */
public class PostListFragmentBundler {
    public static final String TAG = "PostListFragmentBundler";

    public interface Keys {
        String HAS_BACKGROUND = "has_background";
        String M_POST_TYE = "m_post_tye";
        String M_SOURCE_ID = "m_source_id";
        String M_SOURCE_TITLE = "m_source_title";
    }

    public static Bundle saveState(PostListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(PostListFragment target, Bundle state) {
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

    public static class Builder {
        /**
         * Boxed types let a value that was never set stay null, so bundle() leaves its key out and
         * Parser later keeps the fragment's own field.
         */
        private Boolean hasBackground;
        private Integer mPostTye;
        private String mSourceId;
        private String mSourceTitle;

        private Builder() {
        }

        public Builder hasBackground(boolean hasBackground) {
            this.hasBackground = hasBackground;
            return this;
        }

        public Builder mPostTye(int mPostTye) {
            this.mPostTye = mPostTye;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mSourceTitle(String mSourceTitle) {
            this.mSourceTitle = mSourceTitle;
            return this;
        }

        /**
         * Only set values are written; for example build().mPostTye(3).bundle() holds just
         * m_post_tye=3, with no has_background, m_source_id or m_source_title key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (hasBackground != null) {
                bundle.putBoolean(Keys.HAS_BACKGROUND, hasBackground);
            }
            if (mPostTye != null) {
                bundle.putInt(Keys.M_POST_TYE, mPostTye);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mSourceTitle != null) {
                bundle.putString(Keys.M_SOURCE_TITLE, mSourceTitle);
            }
            return bundle;
        }

        public PostListFragment create() {
            PostListFragment fragment = new PostListFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        public boolean hasHasBackground() {
            return !isNull() && bundle.containsKey(Keys.HAS_BACKGROUND);
        }

        /**
         * Returns defaultValue both when the Bundle is null and when the key is absent.
         */
        public boolean hasBackground(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.HAS_BACKGROUND, defaultValue);
        }

        public boolean hasMPostTye() {
            return !isNull() && bundle.containsKey(Keys.M_POST_TYE);
        }

        public int mPostTye(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_POST_TYE, defaultValue);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        /**
         * Null when the Bundle is null or has no m_source_id entry.
         */
        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMSourceTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_TITLE);
        }

        public String mSourceTitle() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_TITLE);
        }

        /**
         * Each field is assigned only when its key is present, so absent keys leave the fragment's
         * initial values in place; the primitive getters receive the current field as the default,
         * which Bundle falls back on if the stored value is of another type. With a Bundle holding
         * only m_post_tye=3, mPostTye becomes 3 and the other three fields are untouched.
         */
        public void into(PostListFragment target) {
            if (hasHasBackground()) {
                target.hasBackground = hasBackground(target.hasBackground);
            }
            if (hasMPostTye()) {
                target.mPostTye = mPostTye(target.mPostTye);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMSourceTitle()) {
                target.mSourceTitle = mSourceTitle();
            }
        }
    }
}
