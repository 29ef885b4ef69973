// Part of the stand-in for the app's server (see StubServer): the calls of the home screen (quick-create, invitations, cooperation cards, upgrade, React Native props), each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StubServer s) {
        registerFiles(s);
        // a group chat of the caller and the chosen accounts, named after its members
        s.on("POST", "v1/group/create_group", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray members = new JsonArray();
            members.add(me.get("account_id"));
            StringBuilder name = new StringBuilder(me.get("full_name").getAsString());
            for (String id : ids(call.get("member_ids"))) {
                JsonObject member = s.find("users", "account_id", id);
                if (member == null) {
                    throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "no such account: " + id);
                }
                members.add(id);
                name.append(", ").append(member.get("full_name").getAsString());
            }
            JsonObject group = new JsonObject();
            group.addProperty("group_id", StubServer.newId());
            group.addProperty("group_name", name.toString());
            group.addProperty("avatar", "");
            group.addProperty("is_push_notice", true);
            group.add("members", members);
            s.list("groups").add(group);
            // each account added by the caller is told in its system inbox; it opens the group's members
            for (String id : new LinkedHashSet<>(Arrays.asList(ids(call.get("member_ids"))))) {
                if (!id.equals(me.get("account_id").getAsString())) {
                    MessageRoutes.system(s, id, 3, group.get("group_id").getAsString(),
                            me.get("full_name").getAsString() + " added you to the group " + name);
                }
            }
            JsonObject detail = group.deepCopy();
            detail.remove("members");
            return detail;
        });
    }

    /** Serves the file of each kept app build at its file_url (under /apk/). */
    static void registerFiles(StubServer s) {
        s.context("/apk/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] bytes = null;
            synchronized (s) {
                for (JsonElement e : s.list("app_builds")) {
                    if (path.equals(e.getAsJsonObject().get("file_url").getAsString())) {
                        bytes = e.getAsJsonObject().get("content").getAsString().getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
            System.out.println("(server) GET /" + path + " -> " + (bytes == null ? 404 : 200));
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (bytes != null) {
                    out.write(bytes);
                }
            }
        });
    }

    /** The account's unread messages in one inbox (task, hr): the cooperation cards' counts. */
    static int unread(StubServer s, JsonObject me, String box) {
        int count = 0;
        for (JsonElement e : Routes.mine(s, "inbox", "account_id", me)) {
            JsonObject row = e.getAsJsonObject();
            count += box.equals(row.get("box").getAsString()) && row.get("status").getAsInt() == 0 ? 1 : 0;
        }
        return count;
    }

    /** The app clears an inbox's notification once it has shown the inbox: its messages are read. */
    static void read(StubServer s, String me, String box) {
        for (JsonElement e : s.list("inbox")) {
            JsonObject row = e.getAsJsonObject();
            if (me.equals(row.get("account_id").getAsString()) && box.equals(row.get("box").getAsString())) {
                row.addProperty("status", 1);
            }
        }
    }

    private static String[] ids(String joined) {
        if (joined == null || joined.isEmpty()) {
            throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "no accounts given");
        }
        return joined.split(",");
    }
}
