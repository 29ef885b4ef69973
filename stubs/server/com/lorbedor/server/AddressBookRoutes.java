// Part of the stand-in for the app's server (see StubServer): the calls of the address book (colleagues, departments, groups, roles, contact cards, friends, invitations, QR codes, locations), each answering
// from what the server keeps.
package com.lorbedor.server;

final class AddressBookRoutes {
    private AddressBookRoutes() {
    }

    static void register(StubServer s) {
    }
}
