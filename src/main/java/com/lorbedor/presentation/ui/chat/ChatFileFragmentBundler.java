/*
 * Passes ChatFileFragment's session id through the fragment's arguments bundle. Builder.create()
 * makes the fragment and sets bundle() as its arguments. Parser reads the id back from such a
 * bundle, and into() writes it to mSessionId.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

/**
 * Builds and reads the arguments of ChatFileFragment, and saves and restores its state fields.
 */
public class ChatFileFragmentBundler {
    public static final String TAG = "ChatFileFragmentBundler";

    public interface Keys {
        String M_SESSION_ID = "m_session_id";
    }

    /**
     * Writes nothing into the state, returning it as given, or a new empty bundle when it is null.
     */
    public static Bundle saveState(ChatFileFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ChatFileFragment target, Bundle state) {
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
        private String mSessionId;

        private Builder() {
        }

        public Builder mSessionId(String mSessionId) {
            this.mSessionId = mSessionId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id leaves the key out entirely, so hasMSessionId() will be false for that
            // fragment.
            if (mSessionId != null) {
                bundle.putString(Keys.M_SESSION_ID, mSessionId);
            }
            return bundle;
        }

        public ChatFileFragment create() {
            ChatFileFragment fragment = new ChatFileFragment();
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

        public boolean hasMSessionId() {
            return !isNull() && bundle.containsKey(Keys.M_SESSION_ID);
        }

        public String mSessionId() {
            return isNull() ? null : bundle.getString(Keys.M_SESSION_ID);
        }

        public void into(ChatFileFragment target) {
            // The field is assigned only when the key exists; with a null bundle or an absent key
            // it keeps its previous value.
            if (hasMSessionId()) {
                target.mSessionId = mSessionId();
            }
        }
    }
}
