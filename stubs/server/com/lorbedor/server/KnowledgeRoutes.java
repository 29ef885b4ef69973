// Part of the stand-in for the app's server (see StubServer): the knowledge calls, each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class KnowledgeRoutes {
    private KnowledgeRoutes() {
    }

    static void register(StubServer s) {
        // shared folders ("roots"): kept with their owner, company and members
        s.on("POST", "v1/kc/add_root", call -> {
            JsonObject me = Routes.user(s, call);
            String name = call.get("root_name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "root_name is required");
            }
            JsonObject root = new JsonObject();
            root.addProperty("root_id", StubServer.newId());
            root.addProperty("root_name", name);
            root.addProperty("project_id", call.get("project_id"));
            root.addProperty("owner_id", me.get("account_id").getAsString());
            JsonArray members = new JsonArray();
            String sent = call.get("members");
            if (sent != null && !sent.isEmpty()) {
                for (JsonElement m : new JsonParser().parse(sent).getAsJsonArray()) {
                    members.add(m.getAsJsonObject().get("member_id"));
                }
            }
            root.add("members", members);
            s.list("kc_roots").add(root);
            MessageRoutes.folderShared(s, me, root);
            return visible(root);
        });
        s.on("GET", "v2/kc/get_roots", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            String company = call.get("project_id");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("kc_roots")) {
                JsonObject root = e.getAsJsonObject();
                boolean sameCompany = company == null || company.isEmpty()
                        ? root.get("project_id").isJsonNull()
                        : company.equals(root.get("project_id").isJsonNull() ? null : root.get("project_id").getAsString());
                if (sameCompany && canSee(root, me)) {
                    found.add(visible(root));
                }
            }
            return found;
        });

        // files and folders ("nodes") kept under a shared folder, by parent
        s.on("GET", "v2/kc/get_nodes", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("kc_nodes")) {
                JsonObject node = e.getAsJsonObject();
                JsonObject root = s.find("kc_roots", "root_id", node.get("root_id").getAsString());
                if (node.get("parent_id").getAsString().equals(call.get("parent_id")) && root != null && canSee(root, me)) {
                    found.add(node);
                }
            }
            return found;
        });
        s.on("GET", "v2/kc/get_node_detail", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonObject node = s.find("kc_nodes", "node_id", call.get("node_id"));
            JsonObject root = node == null ? null : s.find("kc_roots", "root_id", node.get("root_id").getAsString());
            if (root == null || !canSee(root, me)) {
                throw new StubServer.Refusal(404, 404, "no such file");
            }
            JsonObject detail = node.deepCopy();
            detail.add("position", root.get("root_name"));
            if (node.has("creator_id")) {
                detail.add("create_user", Routes.contact(s.find("users", "account_id", node.get("creator_id").getAsString())));
            }
            return detail;
        });
    }

    private static boolean canSee(JsonObject root, String accountId) {
        return accountId.equals(root.get("owner_id").getAsString())
                || root.getAsJsonArray("members").toString().contains("\"" + accountId + "\"");
    }

    /** A kept folder as the app reads it (ShareFolder). */
    private static JsonObject visible(JsonObject root) {
        JsonObject out = new JsonObject();
        out.add("root_id", root.get("root_id"));
        out.add("root_name", root.get("root_name"));
        return out;
    }
}
