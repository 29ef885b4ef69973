/*
 * Has no arguments or state to carry for ChatListFragment: saveState returns the given bundle, or
 * a new empty one for null, and restoreState does nothing. Builder.create makes the fragment with
 * an empty argument bundle, and Parser can only report whether it was given a null bundle.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

/**
 * Builds and reads the arguments of ChatListFragment, and saves and restores its state fields.
 */
public class ChatListFragmentBundler {
    public static final String TAG = "ChatListFragmentBundler";

    public interface Keys {
    }

    public static Bundle saveState(ChatListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ChatListFragment target, Bundle state) {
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

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * Creating through here gives the fragment a non-null, empty argument bundle.
         */
        public ChatListFragment create() {
            ChatListFragment fragment = new ChatListFragment();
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

        /**
         * Does nothing, since there are no arguments to copy into the fragment.
         */
        public void into(ChatListFragment target) {
        }
    }
}
