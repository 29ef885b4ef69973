/*
 * String keys for the socket events the client receives, covering new messages, unread counts,
 * sessions, group changes, withdrawals, voice read state and speaking bans.
 */
package com.lorbedor.presentation.util.socket;

public interface SocketReceiveKey {

    /**
     * Several values are the same as SocketSendKey entries, such as clear unread, clear
     * notification, group shake and voice as read, so one string names the event in both
     * directions.
     */
    String CLEAR_UNREAD = "clear unread";

    String CLEAR_ALL_UNREAD = "clear all unread";

    String UNREAD_MESSAGES = "unread messages";

    String CLEAR_NOTIFICATION = "clear notification";

    String NEW_MESSAGE = "new message";

    String NEW_GROUP_MESSAGE = "new group message";

    String NEW_NOTIFY = "new notify";

    String NEW_SESSION = "new session";

    String NEW_GROUP = "new group";

    String GROUP_RENAMED = "group renamed";

    String GROUP_MEMBER_ADDED = "group member added";

    String GROUP_MEMBER_REMOVED = "group member removed";

    String GROUP_ADMIN_ADDED = "group admin added";

    String GROUP_ADMIN_REMOVED = "group admin removed";

    String SET_GROUP_NOTICE = "set group notice";

    String SUBSCRITE_MESSAGE = "subscribe message";

    String REMOVED_FROM_GROUP = "removed from group";

    String SESSION_REMOVED = "session removed";

    String GROUP_SHAKE = "group shake";

    /**
     * SHAKE_SHAKE and NEW_HISTORY are deprecated but keep their values.
     */
    @Deprecated
    String SHAKE_SHAKE = "shake shake";

    @Deprecated
    String NEW_HISTORY = "new history";

    String NEW_WITHDRAW_USERMESSAGE = "new withdraw usermessage";

    String NEW_WITHDRAW_GROUPMESSAGE = "new withdraw groupmessage";

    String VOICE_AS_READ = "voice as read";

    String BAN_SPEAK = "ban speak";

    String PERMIT_SPEAK = "permit speak";
}
