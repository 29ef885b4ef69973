/*
 * String keys for the socket events the client sends, such as messages, subscriptions, unread
 * counts, withdrawals and session removal.
 */
package com.lorbedor.presentation.util.socket;

public interface SocketSendKey {

    String CLEAR_UNREAD = "clear unread";

    String CLEAR_ALL_UNREAD = "clear all unread";

    String CLEAR_NOTIFICATION = "clear notification";

    String UPLOAD_TOKEN = "upload token";

    String SEND_MESSAGE = "send message";

    String SEND_GROUP_MESSAGE = "send group message";

    String SUBSCRIBE = "subscribe";

    /**
     * The folder, folder2 and subordinate keys hold single words, unlike SUBSCRIBE and the other
     * keys.
     */
    String SUBSCRIBE_FOLDER = "folder";

    String SUBSCRIBE_FOLDER2 = "folder2";

    String SUBSCRIBE_SUBORDINATE = "subordinate";

    String UNREAD_COUNT = "unread count";

    String GROUP_SHAKE = "group shake";

    String SHAKE_SHAKE = "shake shake";

    String CURRENT_CHAT = "current chat";

    String WITHDRAW_USER_MESSAGE = "withdraw user message";

    String WITHDRAW_GROUP_MESSAGE = "withdraw group message";

    String VOICE_AS_READ = "voice as read";

    String REMOVE_SESSION = "remove session";
}
