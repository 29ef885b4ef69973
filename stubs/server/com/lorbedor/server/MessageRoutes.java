// Part of the stand-in for the app's server (see StubServer): the calls of the message inboxes and global search, each answering
// from what the server keeps.
package com.lorbedor.server;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(StubServer s) {
    }
}
