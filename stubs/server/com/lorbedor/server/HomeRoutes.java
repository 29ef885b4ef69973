// Part of the stand-in for the app's server (see StubServer): the calls of the home screen (quick-create, invitations, cooperation cards, upgrade, React Native props), each answering
// from what the server keeps.
package com.lorbedor.server;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
