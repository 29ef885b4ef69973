// Part of the stand-in for the app's server (see StubServer): the calls of schedules (module, detail, categories, invitations, comments, files), each answering
// from what the server keeps.
package com.lorbedor.server;

final class ScheduleRoutes {
    private ScheduleRoutes() {
    }

    static void register(StubServer s) {
    }
}
