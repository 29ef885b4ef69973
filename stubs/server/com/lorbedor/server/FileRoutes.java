// Part of the stand-in for the app's server (see StubServer): the calls of the file store (uploads and downloads) and file dispatch, each answering
// from what the server keeps.
package com.lorbedor.server;

final class FileRoutes {
    private FileRoutes() {
    }

    static void register(StubServer s) {
    }
}
