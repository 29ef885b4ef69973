// Part of the stand-in for the app's server (see StubServer): the calls of sign-in's other ways (register, country codes, WeChat and Xiaomi login, links, authorizing another app), each answering
// from what the server keeps.
package com.lorbedor.server;

final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(StubServer s) {
    }
}
