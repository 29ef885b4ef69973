// Part of the stand-in for the app's server (see StubServer): the calls of chat (sessions, messages, history, the chat connection), each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;

final class ChatRoutes {
    private ChatRoutes() {
    }

    /** The kept sessions and mentions of the signed-in account, its messages and the chat connection. */
    static void register(StubServer s) {
        s.on("GET", "v1/chat/get_session_list", call -> Routes.mine(s, "sessions", "members", Routes.user(s, call)));
        s.on("GET", "v1/user/get_metioned_users", call -> Routes.mine(s, "mentions", "to", Routes.user(s, call)));
        // A session's messages, oldest first; page 1 is the newest page_size of them.
        s.on("GET", "v1/chat/get_message_list", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            String id = call.get("id");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                JsonArray members = m.getAsJsonArray("members");
                boolean group = s.find("groups", "group_id", id) != null;
                if (members.contains(new JsonPrimitive(me)) && (group ? id.equals(m.get("gid").getAsString())
                        : members.size() == 2 && members.contains(new JsonPrimitive(id)))) {
                    JsonObject copy = m.deepCopy();
                    copy.remove("members");
                    copy.addProperty("gid", id);
                    JsonElement msg = copy.get("msg");
                    JsonObject file = msg != null && msg.isJsonObject() && msg.getAsJsonObject().get("file") instanceof JsonObject
                            ? msg.getAsJsonObject().getAsJsonObject("file") : null;
                    if (file != null && file.has("key") && !file.has("url")) {
                        // a seeded message's file, read back from the file store
                        file.addProperty("url", FileRoutes.url(s, file.get("key").getAsString()));
                    }
                    found.add(copy);
                }
            }
            int size = call.get("page_size") == null ? found.size() : Integer.parseInt(call.get("page_size"));
            int index = call.get("page_index") == null ? 1 : Integer.parseInt(call.get("page_index"));
            JsonArray page = new JsonArray();
            for (int i = Math.max(0, found.size() - index * size); i < found.size() - (index - 1) * size; i++) {
                page.add(found.get(i));
            }
            return page;
        });
        try {
            new ChatSocket(s);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
