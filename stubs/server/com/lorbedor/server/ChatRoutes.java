// Part of the stand-in for the app's server (see StubServer): the calls of chat (sessions, messages, history, the chat connection), each answering
// from what the server keeps.
package com.lorbedor.server;

final class ChatRoutes {
    private ChatRoutes() {
    }

    /** The kept sessions and mentions of the signed-in account. */
    static void register(StubServer s) {
        s.on("GET", "v1/chat/get_session_list", call -> Routes.mine(s, "sessions", "members", Routes.user(s, call)));
        s.on("GET", "v1/user/get_metioned_users", call -> Routes.mine(s, "mentions", "to", Routes.user(s, call)));
    }
}
