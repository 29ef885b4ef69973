/*
 * Argument bundle helper for PostFilterContainerFragment, which takes no arguments. The save,
 * restore and parse paths move nothing between the bundle and the fragment, and the builder only
 * creates the fragment with an empty arguments bundle.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

public class PostFilterContainerFragmentBundler {
    public interface Keys {
    }

    public static final String TAG = "PostFilterContainerFragmentBundler";


    public static Bundle saveState(PostFilterContainerFragment target, Bundle state) {
        Bundle bundle = state;
        // Returns the given bundle unchanged, or a new empty one when it is null.
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(PostFilterContainerFragment target, Bundle state) {
    }

    public static PostFilterContainerFragmentBundler.Builder build() {
        return new Builder();
    }

    public static PostFilterContainerFragmentBundler.Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle extras) {
            this.bundle = extras;
        }

        public boolean isNull() {
            // True only when no extras were given to parse.
            return this.bundle == null;
        }

        public void into(PostFilterContainerFragment target) {
        }
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public PostFilterContainerFragment create() {
            PostFilterContainerFragment fragment = new PostFilterContainerFragment();
            // Attaches an empty arguments bundle so getArguments is non-null for the new fragment.
            fragment.setArguments(this.bundle());
            return fragment;
        }
    }
}
