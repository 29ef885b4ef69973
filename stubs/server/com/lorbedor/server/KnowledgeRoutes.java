// Part of the stand-in for the app's server (see StubServer): the knowledge calls, each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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
            root.add("auth", new JsonObject());
            if (sent != null && !sent.isEmpty()) {
                addMembers(root, sent);
            }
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

        s.on("GET", "v2/kc/get_root_detail", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonObject root = root(s, call.get("root_id"), me);
            JsonObject detail = visible(root);
            JsonArray members = new JsonArray();
            members.add(member(s, root, root.get("owner_id").getAsString()));
            for (JsonElement m : root.getAsJsonArray("members")) {
                if (!m.equals(root.get("owner_id"))) {
                    members.add(member(s, root, m.getAsString()));
                }
            }
            detail.add("member", members);
            detail.add("permission", member(s, root, me).get("permission"));
            return detail;
        });
        s.on("POST", "v1/kc/update_root_name", call -> {
            JsonObject root = admin(s, call);
            String name = call.get("root_name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "root_name is required");
            }
            root.addProperty("root_name", name.trim());
            return null;
        });
        s.on("POST", "v1/kc/delete_root", call -> {
            JsonObject root = admin(s, call);
            s.list("kc_roots").remove(root);
            for (JsonElement e : s.list("kc_nodes").deepCopy()) {
                if (root.get("root_id").equals(e.getAsJsonObject().get("root_id"))) {
                    s.list("kc_nodes").remove(s.find("kc_nodes", "node_id", e.getAsJsonObject().get("node_id").getAsString()));
                }
            }
            return null;
        });
        s.on("POST", "v1/kc/add_root_member", call -> {
            JsonObject root = admin(s, call);
            JsonArray before = root.getAsJsonArray("members").deepCopy();
            addMembers(root, call.get("member_id"));
            MessageRoutes.folderShared(s, Routes.user(s, call), root, before);
            return null;
        });
        s.on("POST", "v1/kc/remove_root_member", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonObject root = root(s, call.get("root_id"), me);
            String who = call.get("member_id");
            // a member may leave; the owner removes others
            if (!me.equals(who)) {
                root = admin(s, call);
            } else {
                MessageRoutes.folderMembers(s, root.get("owner_id").getAsString(), root,
                        Routes.user(s, call).get("full_name").getAsString() + " left the folder " + root.get("root_name").getAsString());
            }
            root.getAsJsonArray("members").remove(new JsonPrimitive(who));
            return null;
        });
        s.on("POST", "v1/kc/update_root_owner", call -> {
            JsonObject root = admin(s, call);
            String who = call.get("member_id");
            if (!root.getAsJsonArray("members").contains(new JsonPrimitive(who))) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "not a member");
            }
            root.getAsJsonArray("members").remove(new JsonPrimitive(who));
            root.getAsJsonArray("members").add(root.get("owner_id"));
            root.addProperty("owner_id", who);
            return null;
        });
        s.on("POST", "v1/kc/update_root_member_auth", call -> {
            JsonObject root = admin(s, call);
            int permission = Integer.parseInt(call.get("permission"));
            auth(root, call.get("member_id")).addProperty("permission", permission);
            String[] names = {"Owner", "Admin", "Can edit", "Read only"};
            MessageRoutes.folderMembers(s, call.get("member_id"), root, Routes.user(s, call).get("full_name").getAsString()
                    + " set your permission in the folder " + root.get("root_name").getAsString() + " to " + names[permission - 1]);
            return null;
        });
        s.on("POST", "v1/kc/update_root_member_status", call -> {
            auth(admin(s, call), call.get("member_id")).addProperty("member_status", Integer.parseInt(call.get("member_status")));
            return null;
        });

        // files and folders ("nodes"): under a shared folder (root_id) or the account's own files (no root)
        s.on("GET", "v2/kc/get_nodes", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            return children(s, call.get("parent_id"), me);
        });
        s.on("GET", "v1/kc/get_my_nodes", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            String parent = call.get("parent_id");
            return children(s, parent == null || parent.isEmpty() ? null : parent, me);
        });
        s.on("GET", "v1/kc/get_stared_nodes", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("kc_roots")) {
                JsonObject root = e.getAsJsonObject();
                if (canSee(root, me) && starred(root, me)) {
                    JsonObject folder = new JsonObject();
                    folder.add("node_id", root.get("root_id"));
                    folder.add("node_name", root.get("root_name"));
                    folder.add("root_id", root.get("root_id"));
                    folder.addProperty("type", 1);
                    folder.addProperty("star", true);
                    found.add(folder);
                }
            }
            for (JsonElement e : s.list("kc_nodes")) {
                if (canSee(s, e.getAsJsonObject(), me) && starred(e.getAsJsonObject(), me)) {
                    found.add(answer(s, e.getAsJsonObject(), me));
                }
            }
            return found;
        });
        s.on("GET", "v1/kc/get_all_nodes", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonArray found = new JsonArray();
            collect(s, call.get("position"), me, found);
            return found;
        });
        s.on("GET", "v2/kc/get_node_detail", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            // any account may ask (a file's card in a chat); what it may do follows the file's link
            JsonObject node = call.get("node_id") == null ? null : s.find("kc_nodes", "node_id", call.get("node_id"));
            if (node == null) {
                throw new StubServer.Refusal(404, 404, "no such file");
            }
            JsonObject detail = answer(s, node, me);
            JsonObject root = rootOf(s, node);
            detail.add("position", root == null ? null : root.get("root_name"));
            return detail;
        });
        s.on("GET", "v1/kc/get_account_usage", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            long usage = 0;
            for (JsonElement e : s.list("kc_nodes")) {
                JsonObject node = e.getAsJsonObject();
                if (node.get("type").getAsInt() == 2 && node.has("creator_id") && me.equals(node.get("creator_id").getAsString())) {
                    usage += node.get("size").getAsLong();
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("limit", s.store.getAsJsonObject("kc_quota").get("limit"));
            answer.addProperty("usage", usage);
            return answer;
        });
        s.on("POST", "v1/kc/add_node", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            String name = call.get("node_name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "node_name is required");
            }
            String parent = emptyToNull(call.get("parent_id"));
            String rootId = emptyToNull(call.get("root_id"));
            if (parent != null && s.find("kc_roots", "root_id", parent) == null) {
                mayChange(s, rootOf(s, node(s, parent, me)), me);
            }
            JsonObject root = rootId == null ? null : s.find("kc_roots", "root_id", rootId);
            if (rootId != null && !canSee(root, me)) {
                throw new StubServer.Refusal(404, 404, "no such folder");
            }
            mayChange(s, root, me);
            JsonObject node = new JsonObject();
            node.addProperty("node_id", StubServer.newId());
            node.addProperty("node_name", name.trim());
            // a web link (sent with node type 2 and its address) is kept as a link node (3)
            node.addProperty("type", emptyToNull(call.get("origin_link_url")) != null ? 3 : Integer.parseInt(call.get("node_type")));
            node.addProperty("parent_id", parent);
            node.addProperty("root_id", rootId);
            node.addProperty("size", call.get("size") == null ? 0 : Long.parseLong(call.get("size")));
            node.addProperty("file_path", call.get("file_path"));
            node.addProperty("origin_link_url", call.get("origin_link_url"));
            node.addProperty("creator_id", me);
            node.addProperty("create_time", System.currentTimeMillis() / 1000);
            node.add("stars", new JsonArray());
            s.list("kc_nodes").add(node);
            if (root != null && node.get("type").getAsInt() != 1) {
                MessageRoutes.fileAdded(s, Routes.user(s, call), root, node);
            }
            return answer(s, node, me);
        });
        s.on("POST", "v1/kc/update_node_name", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonObject node = node(s, call.get("node_id"), me);
            mayChange(s, rootOf(s, node), me);
            String name = call.get("node_name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "node_name is required");
            }
            node.addProperty("node_name", name.trim());
            if (call.get("origin_link_url") != null) {
                node.addProperty("origin_link_url", call.get("origin_link_url"));
            }
            return null;
        });
        s.on("POST", "v1/kc/delete_node", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonObject node = node(s, call.get("node_id"), me);
            mayChange(s, rootOf(s, node), me);
            remove(s, node);
            return null;
        });
        s.on("POST", "v1/kc/move_node", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonObject node = node(s, call.get("node_id"), me);
            mayChange(s, rootOf(s, node), me);
            String target = emptyToNull(call.get("moveto_id"));
            String rootId = null;
            if (target != null) {
                JsonObject root = s.find("kc_roots", "root_id", target);
                if (root != null && canSee(root, me)) {
                    rootId = target;
                } else {
                    JsonObject folder = node(s, target, me);
                    for (JsonObject up = folder; up != null; up = parentOf(s, up)) {
                        if (up == node) {
                            throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "a folder can't move into itself");
                        }
                    }
                    rootId = folder.get("root_id").isJsonNull() ? null : folder.get("root_id").getAsString();
                }
                mayChange(s, rootId == null ? null : s.find("kc_roots", "root_id", rootId), me);
            }
            node.addProperty("parent_id", target);
            setRoot(s, node, rootId);
            return null;
        });
        s.on("POST", "v1/kc/add_star_node", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            star(node(s, call.get("node_id"), me), me, Boolean.parseBoolean(call.get("is_star")));
            return null;
        });
        s.on("POST", "v1/kc/add_star_root", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonObject root = s.find("kc_roots", "root_id", call.get("root_id"));
            if (root == null || !canSee(root, me)) {
                throw new StubServer.Refusal(404, 404, "no such folder");
            }
            star(root, me, Boolean.parseBoolean(call.get("is_star")));
            return null;
        });
        s.on("POST", "v1/kc/update_node_share", call -> {
            String me = Routes.user(s, call).get("account_id").getAsString();
            JsonObject node = node(s, call.get("node_id"), me);
            node.addProperty("is_downloadable", Boolean.parseBoolean(call.get("is_downloadable")));
            node.addProperty("can_edit", Boolean.parseBoolean(call.get("is_editable")));
            node.addProperty("visible_type", Integer.parseInt(call.get("visible_type")));
            return null;
        });
    }

    private static JsonObject root(StubServer s, String id, String me) {
        JsonObject root = id == null ? null : s.find("kc_roots", "root_id", id);
        if (root == null || !canSee(root, me)) {
            throw new StubServer.Refusal(404, 404, "no such folder");
        }
        return root;
    }

    /** The call's shared folder, which only its owner may change. */
    private static JsonObject admin(StubServer s, StubServer.Call call) {
        String me = Routes.user(s, call).get("account_id").getAsString();
        JsonObject root = root(s, call.get("root_id"), me);
        if (!me.equals(root.get("owner_id").getAsString())) {
            throw new StubServer.Refusal(403, 403, "only the owner may change the folder");
        }
        return root;
    }

    /** Refuses a read-only member (permission 4) a change under the shared folder (none: the account's own files). */
    private static void mayChange(StubServer s, JsonObject root, String me) {
        if (root != null && member(s, root, me).get("permission").getAsInt() == 4) {
            throw new StubServer.Refusal(403, Routes.FOLDER_LOSE_AUTH, "You can only read the folder " + root.get("root_name").getAsString());
        }
    }

    /** Adds the members of a sent list ([{member_id, permission, member_status}]). */
    private static void addMembers(JsonObject root, String sent) {
        for (JsonElement m : new JsonParser().parse(sent).getAsJsonArray()) {
            JsonObject entry = m.getAsJsonObject();
            JsonElement id = entry.get("member_id");
            if (!root.getAsJsonArray("members").contains(id) && !id.equals(root.get("owner_id"))) {
                root.getAsJsonArray("members").add(id);
            }
            JsonObject auth = auth(root, id.getAsString());
            auth.add("permission", entry.get("permission"));
            auth.add("member_status", entry.get("member_status"));
        }
    }

    private static JsonObject auth(JsonObject root, String member) {
        if (!root.has("auth")) {
            root.add("auth", new JsonObject());
        }
        JsonObject all = root.getAsJsonObject("auth");
        if (!all.has(member)) {
            all.add(member, new JsonObject());
        }
        return all.getAsJsonObject(member);
    }

    /** A member as the app reads it (FolderMember): the owner administers, others as set (default: may edit). */
    private static JsonObject member(StubServer s, JsonObject root, String id) {
        JsonObject user = s.find("users", "account_id", id);
        JsonObject member = user == null ? new JsonObject() : Routes.contact(user);
        JsonObject auth = auth(root, id);
        boolean owner = id.equals(root.get("owner_id").getAsString());
        member.addProperty("permission", owner ? 1 : auth.has("permission") && !auth.get("permission").isJsonNull() ? auth.get("permission").getAsInt() : 3);
        member.addProperty("member_status", auth.has("member_status") && !auth.get("member_status").isJsonNull() ? auth.get("member_status").getAsInt() : 1);
        return member;
    }

    /** The nodes that the account sees directly under a parent (a folder or a shared folder; null: its own files). */
    private static JsonArray children(StubServer s, String parent, String me) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.list("kc_nodes")) {
            JsonObject node = e.getAsJsonObject();
            String of = node.get("parent_id").isJsonNull() ? null : node.get("parent_id").getAsString();
            if ((parent == null ? of == null : parent.equals(of)) && canSee(s, node, me)) {
                found.add(answer(s, node, me));
            }
        }
        return found;
    }

    private static void collect(StubServer s, String parent, String me, JsonArray into) {
        for (JsonElement e : children(s, parent, me)) {
            JsonObject node = e.getAsJsonObject();
            if (node.get("type").getAsInt() == 1) {
                collect(s, node.get("node_id").getAsString(), me, into);
            } else {
                into.add(node);
            }
        }
    }

    /** A kept node that the account sees, or a 404. */
    private static JsonObject node(StubServer s, String id, String me) {
        JsonObject node = id == null ? null : s.find("kc_nodes", "node_id", id);
        if (node == null || !canSee(s, node, me)) {
            throw new StubServer.Refusal(404, 404, "no such file");
        }
        return node;
    }

    private static JsonObject rootOf(StubServer s, JsonObject node) {
        JsonElement root = node.get("root_id");
        return root == null || root.isJsonNull() ? null : s.find("kc_roots", "root_id", root.getAsString());
    }

    private static JsonObject parentOf(StubServer s, JsonObject node) {
        JsonElement parent = node.get("parent_id");
        return parent == null || parent.isJsonNull() ? null : s.find("kc_nodes", "node_id", parent.getAsString());
    }

    /** A node under a shared folder is seen by its members; one of the account's own files by its creator. */
    private static boolean canSee(StubServer s, JsonObject node, String me) {
        JsonObject root = rootOf(s, node);
        if (root != null) {
            return canSee(root, me);
        }
        return node.get("root_id").isJsonNull() && node.has("creator_id") && me.equals(node.get("creator_id").getAsString());
    }

    private static void remove(StubServer s, JsonObject node) {
        for (JsonElement e : children(s, node.get("node_id").getAsString(), node.has("creator_id") ? node.get("creator_id").getAsString() : "")) {
            remove(s, s.find("kc_nodes", "node_id", e.getAsJsonObject().get("node_id").getAsString()));
        }
        s.list("kc_nodes").remove(node);
    }

    private static void setRoot(StubServer s, JsonObject node, String rootId) {
        String id = node.get("node_id").getAsString();
        for (JsonElement e : s.list("kc_nodes")) {
            JsonObject child = e.getAsJsonObject();
            if (!child.get("parent_id").isJsonNull() && child.get("parent_id").getAsString().equals(id)) {
                setRoot(s, child, rootId);
            }
        }
        node.addProperty("root_id", rootId);
    }

    private static boolean starred(JsonObject item, String me) {
        return item.has("stars") && item.getAsJsonArray("stars").contains(new JsonPrimitive(me));
    }

    private static void star(JsonObject item, String me, boolean star) {
        if (!item.has("stars")) {
            item.add("stars", new JsonArray());
        }
        item.getAsJsonArray("stars").remove(new JsonPrimitive(me));
        if (star) {
            item.getAsJsonArray("stars").add(me);
        }
    }

    /** A kept node as the account reads it (Node): its creator, its star, a file's URL, its company. */
    static JsonObject answer(StubServer s, JsonObject node, String me) {
        JsonObject out = node.deepCopy();
        out.remove("stars");
        out.add("create_user", Routes.contact(s.find("users", "account_id", node.get("creator_id").getAsString())));
        out.addProperty("star", starred(node, me));
        // the node's share link (a page of the server that the app opens as a knowledge share), and
        // who may see it: the members of its folder (2) until it is set
        out.addProperty("share_url", s.url() + "apps/kcshare/" + node.get("node_id").getAsString());
        if (!node.has("visible_type")) {
            out.addProperty("visible_type", 2);
        }
        JsonElement path = node.get("file_path");
        if (path != null && !path.isJsonNull() && !path.getAsString().contains("://")) {
            out.addProperty("file_path", FileRoutes.url(s, path.getAsString()));
        }
        if (path != null && !path.isJsonNull()) {
            // a file's hash names what the device keeps of it (download records)
            int at = path.getAsString().indexOf("/files/");
            JsonObject kept = s.find("files", "key", at < 0 ? path.getAsString() : path.getAsString().substring(at + 7));
            out.add("node_hash", kept == null ? node.get("node_id") : kept.get("hash"));
        }
        JsonObject root = rootOf(s, node);
        JsonObject company = null;
        if (root != null) {
            out.add("project_id", root.get("project_id"));
            company = root.get("project_id").isJsonNull() ? null : s.find("companies", "project_id", root.get("project_id").getAsString());
            if (company != null) {
                out.add("project_name", company.get("company_name"));
            }
        }
        boolean mine = node.has("creator_id") && me.equals(node.get("creator_id").getAsString());
        boolean manager = mine || root != null && me.equals(root.get("owner_id").getAsString());
        // what update_node_share keeps: the link (visible_type) lets those who manage it alone (1),
        // its folder's members and its company's (2, until it is set) or anyone (4) preview it; those
        // who may open it download, copy and insert it while it is downloadable
        int link = node.has("visible_type") ? node.get("visible_type").getAsInt() : 2;
        boolean member = canSee(s, node, me);
        boolean preview = manager || link == 4 || link == 2 && (member || company != null
                && s.find("users", "account_id", me).getAsJsonArray("companies").contains(company.get("project_id")));
        boolean downloadable = manager || (member || preview) && (!node.has("is_downloadable") || node.get("is_downloadable").getAsBoolean());
        out.addProperty("can_preview", preview);
        out.addProperty("can_download", downloadable);
        out.addProperty("can_copy", downloadable);
        out.addProperty("can_insert", downloadable);
        if (!node.has("can_edit") || !member && !preview) {
            out.addProperty("can_edit", manager);
        }
        out.addProperty("can_change_sharable", manager);
        return out;
    }

    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    static boolean canSee(JsonObject root, String accountId) {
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
