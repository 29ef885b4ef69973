/*
 * Moves ChatHistorySearchFragment's session into its arguments bundle and back. Builder.create()
 * builds the fragment with bundle() as its arguments. A Parser over such a bundle reports whether
 * the session key is present and reads it, and into() assigns it to mSession.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;

/**
 * Builds and reads the arguments of ChatHistorySearchFragment, and saves and restores its state
 * fields.
 */
public class ChatHistorySearchFragmentBundler {
    public static final String TAG = "ChatHistorySearchFragmentBundler";

    public interface Keys {
        String M_SESSION = "m_session";
    }

    /**
     * Returns its input unchanged, or a new empty bundle for null input; the fragment's fields are
     * not saved.
     */
    public static Bundle saveState(ChatHistorySearchFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ChatHistorySearchFragment target, Bundle state) {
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
        private Session mSession;

        private Builder() {
        }

        public Builder mSession(Session mSession) {
            this.mSession = mSession;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Skipping a null session keeps the key absent, which the parser reports by
            // hasMSession() being false.
            if (mSession != null) {
                bundle.putParcelable(Keys.M_SESSION, mSession);
            }
            return bundle;
        }

        public ChatHistorySearchFragment create() {
            ChatHistorySearchFragment fragment = new ChatHistorySearchFragment();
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

        public boolean hasMSession() {
            return !isNull() && bundle.containsKey(Keys.M_SESSION);
        }

        public Session mSession() {
            // The stored Parcelable is cast to Session, so another type under the same key throws
            // ClassCastException.
            return isNull() ? null : (Session) bundle.getParcelable(Keys.M_SESSION);
        }

        public void into(ChatHistorySearchFragment target) {
            // Without the key, the target's mSession keeps its value instead of being set to null.
            if (hasMSession()) {
                target.mSession = mSession();
            }
        }
    }
}
