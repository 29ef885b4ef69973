// Part of the stand-in for the app's server (see StubServer): the calls of the app's background (start-up services, push, notifications, polling, sharing), each answering
// from what the server keeps.
package com.lorbedor.server;

final class BackgroundRoutes {
    private BackgroundRoutes() {
    }

    static void register(StubServer s) {
    }
}
