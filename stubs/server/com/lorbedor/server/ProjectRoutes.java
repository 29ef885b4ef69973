// Part of the stand-in for the app's server (see StubServer): the calls of projects (browse, create, templates, members, info, discussion, files, stages), each answering
// from what the server keeps.
package com.lorbedor.server;

final class ProjectRoutes {
    private ProjectRoutes() {
    }

    static void register(StubServer s) {
    }
}
