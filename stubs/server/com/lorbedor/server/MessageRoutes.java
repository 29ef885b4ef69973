// Part of the stand-in for the app's server (see StubServer): the calls of the message inboxes and global search, each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Kept here: inbox, one row a message for one account (account_id), in one box (system, post,
 * task, calendar, knowledge, hr), with the app's inbox_type and inbox_load_type. The other areas'
 * calls write their rows through the helpers below.
 */
final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(StubServer s) {
        inbox(s, "v1/message/get_inbox_system_message", "system", 1);
        inbox(s, "v1/message/get_inbox_post_message", "post", 2);
        inbox(s, "v1/message/get_inbox_task_message", "task", 6);
        inbox(s, "v1/message/Get_Inbox_Calendar_Message", "calendar", 17);
        inbox(s, "v1/message/Get_Inbox_Hr_Message", "hr", 21);
        s.on("POST", "v1/message/update_inbox_message_favorite", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject row = s.find("inbox", "inbox_id", call.get("inbox_id"));
            if (row == null || !row.get("account_id").getAsString().equals(me.get("account_id").getAsString())) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "no such message");
            }
            row.addProperty("is_favorite", Boolean.parseBoolean(call.get("is_favorite")));
            return null;
        });
        s.on("GET", "v1/search/smart_search", call -> search(s, call));
    }

    /** An inbox: its rows of the load type asked (its box's "all" type: every row), newest first. */
    private static void inbox(StubServer s, String path, String box, int all) {
        s.on("GET", path, call -> {
            JsonObject me = Routes.user(s, call);
            String type = first(call, "inbox_load_type", "InboxLoadType");
            // the knowledge centre's messages come through the system call, by their own load type
            String kept = box.equals("system") && "14".equals(type) ? "knowledge" : box;
            boolean favorite = Boolean.parseBoolean(first(call, "is_favorite", "IsFavorite"));
            JsonArray rows = new JsonArray();
            JsonArray mine = Routes.mine(s, "inbox", "account_id", me);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject row = mine.get(i).getAsJsonObject();
                boolean ofType = type == null || Integer.parseInt(type) == all
                        || Integer.parseInt(type) == row.get("inbox_load_type").getAsInt();
                if (row.get("box").getAsString().equals(kept) && ofType && (!favorite || row.get("is_favorite").getAsBoolean())) {
                    rows.add(row);
                }
            }
            JsonArray page = new JsonArray();
            int index = Integer.parseInt(first(call, "pageindex", "PageIndex"));
            int size = Integer.parseInt(first(call, "pagesize", "PageSize"));
            for (int i = (index - 1) * size; i < rows.size() && i < index * size; i++) {
                page.add(rows.get(i));
            }
            return page;
        });
    }

    private static String first(StubServer.Call call, String name, String other) {
        return call.get(name) != null ? call.get(name) : call.get(other);
    }

    /** Keeps a message for an account and hands it back for its box's own fields. */
    static JsonObject add(StubServer s, String to, String box, int inboxType, int loadType) {
        JsonObject row = new JsonObject();
        row.addProperty("inbox_id", StubServer.newId());
        row.addProperty("account_id", to);
        row.addProperty("box", box);
        row.addProperty("inbox_type", inboxType);
        row.addProperty("inbox_load_type", loadType);
        row.addProperty("status", 0);
        row.addProperty("is_favorite", false);
        row.addProperty("create_time", AddressBookRoutes.now());
        s.list("inbox").add(row);
        return row;
    }

    /** A system message: event_content is "id|name" of what it is about, by event_type. */
    static void system(StubServer s, String to, int eventType, String id, String message) {
        JsonObject row = add(s, to, "system", 1, 1);
        row.addProperty("event_type", eventType);
        row.addProperty("event_content", id + "|" + message);
        row.addProperty("message", message);
    }

    /** A request to join a company, in the system inbox of each of its admins (it opens their pending list). */
    static void joinRequested(StubServer s, String companyId, JsonObject from) {
        JsonObject company = s.find("companies", "project_id", companyId);
        for (JsonElement e : s.list("users")) {
            JsonObject admin = e.getAsJsonObject();
            if (admin.getAsJsonArray("admin_of").contains(new JsonPrimitive(companyId))) {
                system(s, admin.get("account_id").getAsString(), 6, companyId,
                        from.get("full_name").getAsString() + " asks to join " + company.get("company_name").getAsString());
            }
        }
    }

    /** The text with each @ sent as "[aid]id[/aid]" or "[gid]id[/gid]" kept as "[aid]id|name[/aid]" ("[gid]id|name[/gid]"), as the app reads it. */
    static String named(StubServer s, String text) {
        if (text == null) {
            return null;
        }
        Matcher m = MENTION.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            JsonObject named = m.group(1).equals("aid") ? s.find("users", "account_id", m.group(2)) : s.find("groups", "group_id", m.group(2));
            String name = named == null ? m.group(2) : m.group(2) + "|" + named.get(m.group(1).equals("aid") ? "full_name" : "group_name").getAsString();
            m.appendReplacement(out, Matcher.quoteReplacement("[" + m.group(1) + "]" + name + "[/" + m.group(1) + "]"));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static final Pattern MENTION = Pattern.compile("\\[(aid|gid)\\]([^|\\[]+)(?:\\|[^\\[]*)?\\[/\\1\\]");

    /** The accounts a text mentions, the sender aside: true for one named, false for one only in a named group's members. */
    static Map<String, Boolean> mentioned(StubServer s, String text, JsonObject sender) {
        Map<String, Boolean> told = new LinkedHashMap<>();
        Matcher m = MENTION.matcher(text == null ? "" : text);
        while (m.find()) {
            JsonObject group = m.group(1).equals("gid") ? s.find("groups", "group_id", m.group(2)) : null;
            if (group == null && m.group(1).equals("aid")) {
                told.put(m.group(2), true);
            }
            for (JsonElement member : group == null ? new JsonArray() : group.getAsJsonArray("members")) {
                told.putIfAbsent(member.getAsString(), false);
            }
        }
        told.remove(sender.get("account_id").getAsString());
        return told;
    }

    /**
     * A reply to a post, in the post inbox of the replied reply's author (reply_user) and the post's
     * author (9, replies to me), then of each account it mentions (7 @ me when named, 8 @ my group);
     * one row an account, none for the one who replies.
     */
    static void postReply(StubServer s, JsonObject post, JsonObject reply) {
        Map<String, Integer> told = new LinkedHashMap<>();
        if (reply.has("reply_user")) {
            told.put(reply.getAsJsonObject("reply_user").get("account_id").getAsString(), 9);
        }
        told.putIfAbsent(post.getAsJsonObject("user").get("account_id").getAsString(), 9);
        String content = reply.get("content").isJsonNull() ? null : reply.get("content").getAsString();
        for (Map.Entry<String, Boolean> m : mentioned(s, content, reply.getAsJsonObject("user")).entrySet()) {
            told.putIfAbsent(m.getKey(), m.getValue() ? 7 : 8);
        }
        told.remove(reply.getAsJsonObject("user").get("account_id").getAsString());
        JsonObject replyment = reply.deepCopy();
        replyment.add("m_comment_id", reply.get("reply_id"));
        replyment.add("m_create_user", reply.get("user"));
        for (Map.Entry<String, Integer> to : told.entrySet()) {
            JsonObject row = add(s, to.getKey(), "post", to.getValue(), to.getValue() == 7 ? 3 : to.getValue() == 8 ? 4 : 5);
            row.add("post", post);
            row.add("replyment", replyment);
        }
    }

    /** A post, in the post inbox of each account it mentions: 5 (@ me) when named, 6 (@ my group) through a group. */
    static void postMentioned(StubServer s, JsonObject post) {
        for (Map.Entry<String, Boolean> m : mentioned(s, post.get("content").getAsString(), post.getAsJsonObject("user")).entrySet()) {
            add(s, m.getKey(), "post", m.getValue() ? 5 : 6, m.getValue() ? 3 : 4).add("post", post);
        }
    }

    /** A task given to its charger and members by another account, in their task inbox. */
    static void taskGiven(StubServer s, JsonObject creator, JsonObject task) {
        JsonArray told = new JsonArray();
        told.add(task.get("charge_user_account_id"));
        for (JsonElement m : task.getAsJsonArray("members")) {
            told.add(m.getAsJsonObject().get("contact_id"));
        }
        JsonArray done = new JsonArray();
        for (JsonElement to : told) {
            if (to == null || to.isJsonNull() || done.contains(to) || to.equals(creator.get("account_id"))) {
                continue;
            }
            done.add(to);
            JsonObject row = add(s, to.getAsString(), "task", 4, 9);
            row.addProperty("event_type", 5);
            row.addProperty("event_content", task.get("task_id").getAsString() + "|" + task.get("task_name").getAsString());
            row.addProperty("msg", creator.get("full_name").getAsString() + " gave you the task " + task.get("task_name").getAsString());
            row.add("create_user", Routes.contact(creator));
            row.add("united_id", task.get("task_id"));
            row.add("united_name", task.get("task_name"));
        }
    }

    /** An invitation to a schedule, in each invited member's schedule inbox. */
    static void scheduleInvited(StubServer s, JsonObject creator, JsonObject schedule) {
        for (JsonElement m : schedule.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            if (member.get("member_confirmation_status").getAsInt() == 0) {
                JsonObject row = add(s, member.get("account_id").getAsString(), "calendar", 3, 10);
                row.addProperty("event_type", 1);
                row.addProperty("event_content", schedule.get("id").getAsString() + "|" + schedule.get("name").getAsString());
                row.addProperty("msg", creator.get("full_name").getAsString() + " invites you to " + schedule.get("name").getAsString());
                row.add("create_user", Routes.contact(creator));
                row.add("united_id", schedule.get("id"));
                row.add("united_name", schedule.get("name"));
            }
        }
    }

    /**
     * A comment in the inboxes of box, one row an account, none to its sender: each account its text mentions gets
     * one of types' first inbox and load type, the writer of the comment it answers (repliedTo) one of the second,
     * each of others that is neither one of the third. The row has fields (what it is about, the comment) and the sender.
     */
    static void commented(StubServer s, JsonObject from, String box, int[] types, String text, String repliedTo,
            JsonArray others, JsonObject fields) {
        Map<String, Integer> told = new LinkedHashMap<>();
        for (String to : mentioned(s, text, from).keySet()) {
            told.put(to, 0);
        }
        if (repliedTo != null) {
            told.putIfAbsent(repliedTo, 2);
        }
        for (JsonElement to : others) {
            told.putIfAbsent(to.getAsString(), 4);
        }
        told.remove(from.get("account_id").getAsString());
        for (Map.Entry<String, Integer> to : told.entrySet()) {
            JsonObject row = add(s, to.getKey(), box, types[to.getValue()], types[to.getValue() + 1]);
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                row.add(field.getKey(), field.getValue());
            }
            row.add("create_user", Routes.contact(from));
        }
    }

    /** An account added to a project by another: in its system inbox and, as a notice, its task inbox; both open the project. */
    static void projectJoined(StubServer s, JsonObject by, String to, JsonObject project) {
        String message = by.get("full_name").getAsString() + " added you to the project " + project.get("folder_name").getAsString();
        String about = project.get("folder_id").getAsString() + "|" + project.get("folder_name").getAsString();
        JsonObject system = add(s, to, "system", 1, 1);
        system.addProperty("event_type", 7);
        system.addProperty("event_content", about);
        system.addProperty("message", message);
        JsonObject notice = add(s, to, "task", 14, 9);
        notice.addProperty("event_type", 7);
        notice.addProperty("event_content", about);
        notice.addProperty("msg", message);
    }

    /** A shared folder that an account was made a member of, in its knowledge inbox. */
    static void folderShared(StubServer s, JsonObject owner, JsonObject root) {
        folderShared(s, owner, root, new JsonArray());
    }

    /** The same, for the members that were not in told. */
    static void folderShared(StubServer s, JsonObject owner, JsonObject root, JsonArray told) {
        for (JsonElement m : root.getAsJsonArray("members")) {
            if (!m.equals(owner.get("account_id")) && !told.contains(m)) {
                JsonObject row = add(s, m.getAsString(), "knowledge", 13, 14);
                row.addProperty("event_type", 11);
                row.addProperty("event_content", root.get("root_id").getAsString() + "|" + root.get("root_name").getAsString());
                row.addProperty("message", owner.get("full_name").getAsString() + " shared the folder " + root.get("root_name").getAsString());
            }
        }
    }

    /** A change of an account's place in a shared folder, in its knowledge inbox; it opens the folder's members. */
    static void folderMembers(StubServer s, String to, JsonObject root, String message) {
        JsonObject row = add(s, to, "knowledge", 13, 14);
        row.addProperty("event_type", 12);
        row.addProperty("event_content", root.get("root_id").getAsString() + "|" + root.get("root_name").getAsString());
        row.addProperty("message", message);
    }

    /** A file added to a shared folder, in the knowledge inbox of its owner and members but the one who added it; it opens the file's detail. */
    static void fileAdded(StubServer s, JsonObject by, JsonObject root, JsonObject node) {
        JsonArray told = root.getAsJsonArray("members").deepCopy();
        if (!told.contains(root.get("owner_id"))) {
            told.add(root.get("owner_id"));
        }
        for (JsonElement m : told) {
            if (!m.equals(by.get("account_id"))) {
                JsonObject row = add(s, m.getAsString(), "knowledge", 13, 14);
                row.addProperty("event_type", 13);
                row.addProperty("event_content", node.get("node_id").getAsString() + "|" + node.get("node_name").getAsString());
                row.addProperty("message", by.get("full_name").getAsString() + " added " + node.get("node_name").getAsString()
                        + " to the folder " + root.get("root_name").getAsString());
            }
        }
    }

    /** The search: the user's companies' colleagues, groups, posts, tasks and files whose name holds the keywords. */
    private static JsonElement search(StubServer s, StubServer.Call call) {
        JsonObject me = Routes.user(s, call);
        String words = call.get("keywords") == null ? "" : call.get("keywords").trim().toLowerCase();
        if (words.isEmpty()) {
            throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "keywords are required");
        }
        int type = Integer.parseInt(call.get("type"));
        // the range: 0 all the user's companies and what is of none, 1 only what is of none (mine), 2 one company
        int range = call.get("range") == null ? 0 : Integer.parseInt(call.get("range"));
        String company = call.get("company_id");
        JsonArray companies = range == 0 ? me.getAsJsonArray("companies") : new JsonArray();
        if (range == 2 && company != null && me.getAsJsonArray("companies").contains(new JsonPrimitive(company))) {
            companies.add(company);
        }
        JsonObject found = new JsonObject();
        JsonArray users = new JsonArray();
        JsonArray groups = new JsonArray();
        JsonArray posts = new JsonArray();
        JsonArray tasks = new JsonArray();
        JsonArray nodes = new JsonArray();
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (holds(u, "full_name", words) && shares(u.getAsJsonArray("companies"), companies)) {
                users.add(Routes.contact(u));
            }
        }
        for (JsonElement e : Routes.mine(s, "groups", "members", me)) {
            JsonObject g = e.getAsJsonObject();
            if (holds(g, "group_name", words) && companies.contains(g.get("project_id"))) {
                JsonObject group = g.deepCopy();
                group.remove("members");
                groups.add(group);
            }
        }
        for (JsonElement e : s.list("posts")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray of = new JsonArray();
            for (JsonElement g : p.has("groups") ? p.getAsJsonArray("groups") : new JsonArray()) {
                of.add(g.getAsJsonObject().get("id"));
            }
            if (holds(p, "content", words) && (shares(of, companies) || of.size() == 0 && range != 2)) {
                JsonObject post = new JsonObject();
                post.add("post_id", p.get("post_id"));
                post.add("post_message", p.get("content"));
                post.add("create_time", p.get("create_time"));
                post.add("account", p.get("user"));
                posts.add(post);
            }
        }
        for (JsonElement e : s.list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            boolean none = !t.has("project_id") || t.get("project_id").isJsonNull() || t.get("project_id").getAsString().isEmpty();
            if (holds(t, "task_name", words) && t.toString().contains("\"" + me.get("account_id").getAsString() + "\"")
                    && (none ? range != 2 : companies.contains(t.get("project_id")))) {
                JsonObject task = new JsonObject();
                task.add("task_id", t.get("task_id"));
                task.add("name", t.get("task_name"));
                task.add("task_status", t.get("task_status"));
                task.add("account", t.get("charge_user"));
                // starred by the user (update_task_member_star keeps who starred it)
                task.addProperty("is_star", t.has("stars") && t.getAsJsonArray("stars").contains(me.get("account_id")));
                tasks.add(task);
            }
        }
        for (JsonElement e : s.list("kc_nodes")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject root = s.find("kc_roots", "root_id", n.get("root_id").getAsString());
            // in every folder the user may see: a company's in range, or one of none (shared with friends)
            boolean none = root == null || root.get("project_id") == null || root.get("project_id").isJsonNull();
            if (holds(n, "node_name", words) && root != null && KnowledgeRoutes.canSee(root, me.get("account_id").getAsString())
                    && (none ? range != 2 : companies.contains(root.get("project_id")))) {
                JsonObject node = KnowledgeRoutes.answer(s, n, me.get("account_id").getAsString());
                node.add("name", n.get("node_name"));
                node.add("node_size", n.get("size"));
                nodes.add(node);
            }
        }
        put(found, "users", type == 0 || type == 1 || type == 6 ? users : new JsonArray(), call);
        put(found, "groups", type == 0 || type == 2 || type == 6 ? groups : new JsonArray(), call);
        put(found, "posts", type == 0 || type == 3 ? posts : new JsonArray(), call);
        put(found, "tasks", type == 0 || type == 4 ? tasks : new JsonArray(), call);
        put(found, "kcnodes", type == 0 || type >= 5 && type != 6 ? nodes : new JsonArray(), call);
        return found;
    }

    private static void put(JsonObject found, String name, JsonArray all, StubServer.Call call) {
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("count", all.size());
        wrapper.add(name, Routes.page(all, call));
        found.add(name, wrapper);
    }

    private static boolean holds(JsonObject o, String field, String words) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().toLowerCase().contains(words);
    }

    private static boolean shares(JsonArray a, JsonArray b) {
        for (JsonElement e : a) {
            if (b.contains(e)) {
                return true;
            }
        }
        return false;
    }
}
