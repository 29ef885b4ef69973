/*
 * Moves ChatHistoryTimelineFragment's session and message entity through its arguments bundle.
 * Builder.create() constructs the fragment and attaches bundle(), which holds each non-null value
 * under its own key. Parser reads them back, and into() writes them to the fragment's pSession and
 * pSessionMsgEntity fields, whose names differ from the m_ keys.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Bundle;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

/**
 * Builds and reads the arguments of ChatHistoryTimelineFragment, and saves and restores its state
 * fields.
 */
public class ChatHistoryTimelineFragmentBundler {
    public static final String TAG = "ChatHistoryTimelineFragmentBundler";

    public interface Keys {
        String M_SESSION = "m_session";
        String M_SESSION_MSG_ENTITY = "m_session_msg_entity";
    }

    /**
     * Returns the state as given, or a new empty bundle when it is null, without writing either
     * argument.
     */
    public static Bundle saveState(ChatHistoryTimelineFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ChatHistoryTimelineFragment target, Bundle state) {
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
        private SessionMsgEntity mSessionMsgEntity;

        private Builder() {
        }

        public Builder mSession(Session mSession) {
            this.mSession = mSession;
            return this;
        }

        public Builder mSessionMsgEntity(SessionMsgEntity mSessionMsgEntity) {
            this.mSessionMsgEntity = mSessionMsgEntity;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Each value is added only when non-null, so the bundle holds zero, one or two keys.
            if (mSession != null) {
                bundle.putParcelable(Keys.M_SESSION, mSession);
            }
            if (mSessionMsgEntity != null) {
                bundle.putParcelable(Keys.M_SESSION_MSG_ENTITY, mSessionMsgEntity);
            }
            return bundle;
        }

        public ChatHistoryTimelineFragment create() {
            ChatHistoryTimelineFragment fragment = new ChatHistoryTimelineFragment();
            // The arguments are set before the fragment is returned, so they are in place before
            // the caller adds it to a fragment manager.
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
            // Null comes back both for a null bundle and for a missing key; isNull() and
            // hasMSession() tell those cases apart.
            return isNull() ? null : (Session) bundle.getParcelable(Keys.M_SESSION);
        }

        public boolean hasMSessionMsgEntity() {
            return !isNull() && bundle.containsKey(Keys.M_SESSION_MSG_ENTITY);
        }

        public SessionMsgEntity mSessionMsgEntity() {
            return isNull() ? null : (SessionMsgEntity) bundle.getParcelable(Keys.M_SESSION_MSG_ENTITY);
        }

        public void into(ChatHistoryTimelineFragment target) {
            if (hasMSession()) {
                // Each assignment is guarded by its own key check, so a missing value leaves that
                // field untouched.
                target.pSession = mSession();
            }
            if (hasMSessionMsgEntity()) {
                target.pSessionMsgEntity = mSessionMsgEntity();
            }
        }
    }
}
