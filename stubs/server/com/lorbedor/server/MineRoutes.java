// Part of the stand-in for the app's server (see StubServer): the calls of mine and settings (companies, security, profile, system settings, web and editor screens), each answering
// from what the server keeps.
package com.lorbedor.server;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer s) {
    }
}
