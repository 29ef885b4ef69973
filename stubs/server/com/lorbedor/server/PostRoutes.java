// Part of the stand-in for the app's server (see StubServer): the post calls, each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

final class PostRoutes {
    private PostRoutes() {
    }

    static void register(StubServer s) {
        // The range a post may be shared with: the account's companies, and its projects when asked.
        s.on("GET", "v1/post/get_post_select_groups", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject range = new JsonObject();
            JsonArray common = new JsonArray();
            for (JsonElement c : me.getAsJsonArray("companies")) {
                JsonObject company = s.find("companies", "project_id", c.getAsString());
                common.add(group(c.getAsString(), company.get("company_name").getAsString()));
            }
            range.add("common_range", common);
            range.add("personal_group", new JsonArray());
            JsonArray projects = new JsonArray();
            if (Boolean.parseBoolean(call.get("include_projects"))) {
                JsonPrimitive id = me.get("account_id").getAsJsonPrimitive();
                for (JsonElement e : s.list("projects")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.getAsJsonArray("members").contains(id)) {
                        projects.add(group(p.get("folder_id").getAsString(), p.get("folder_name").getAsString()));
                    }
                }
            }
            range.add("project_list", projects);
            return range;
        });
        s.on("POST", "v1/post/send_post", call -> {
            JsonObject me = Routes.user(s, call);
            if (call.get("content") == null || call.get("content").trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "content");
            }
            JsonObject post = new JsonObject();
            post.addProperty("post_id", StubServer.newId());
            post.addProperty("content", call.get("content"));
            post.addProperty("create_time", now());
            post.addProperty("delete_type", 2);
            post.addProperty("auto_id", s.list("posts").size() + 1);
            post.add("user", Routes.contact(me));
            post.add("groups", ids(s, call.get("group_ids"), "companies", "project_id", "company_name"));
            post.add("projects", ids(s, call.get("project_ids"), "projects", "folder_id", "folder_name"));
            s.list("posts").add(post);
            return post;
        });
        // The feed: kept posts shared with one of the account's companies or projects, newest
        // first, page_size at a time after last_post_id (0: from the newest).
        s.on("GET", "v1/post/get_all_posts", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray mine = me.getAsJsonArray("companies").deepCopy();
            for (JsonElement e : s.list("projects")) {
                if (e.getAsJsonObject().getAsJsonArray("members").contains(me.get("account_id"))) {
                    mine.add(e.getAsJsonObject().get("folder_id"));
                }
            }
            long last = call.get("last_post_id") == null ? 0 : Long.parseLong(call.get("last_post_id"));
            int size = call.get("page_size") == null ? 20 : Integer.parseInt(call.get("page_size"));
            JsonArray page = new JsonArray();
            JsonArray all = s.list("posts");
            boolean more = false;
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject post = all.get(i).getAsJsonObject();
                boolean shared = false;
                for (String range : new String[] {"groups", "projects"}) {
                    for (JsonElement g : post.getAsJsonArray(range)) {
                        shared |= mine.contains(g.getAsJsonObject().get("id"));
                    }
                }
                if (shared && (last == 0 || post.get("auto_id").getAsLong() < last)) {
                    if (page.size() == size) {
                        more = true;
                        break;
                    }
                    page.add(post);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("has_more", more);
            answer.add("m_post_list", page);
            return answer;
        });
        s.on("GET", "v1/post/get_post_detail", call -> {
            Routes.user(s, call);
            return post(s, call.get("post_id"));
        });
        s.on("GET", "v1/post/get_post_reply", call -> {
            Routes.user(s, call);
            post(s, call.get("post_id"));
            JsonArray replies = new JsonArray();
            for (JsonElement e : s.list("post_replies")) {
                if (e.getAsJsonObject().get("post_id").getAsString().equals(call.get("post_id"))) {
                    replies.add(e);
                }
            }
            return replies;
        });
        s.on("POST", "v1/post/add_post_reply", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject post = post(s, call.get("post_id"));
            JsonObject reply = new JsonObject();
            reply.addProperty("post_id", call.get("post_id"));
            reply.addProperty("reply_id", StubServer.newId());
            reply.addProperty("content", call.get("reply_content"));
            reply.addProperty("create_time", now());
            reply.addProperty("can_delete", true);
            reply.add("user", Routes.contact(me));
            s.list("post_replies").add(reply);
            post.addProperty("reply_count", (post.has("reply_count") ? post.get("reply_count").getAsInt() : 0) + 1);
            return null;
        });
    }

    private static JsonObject post(StubServer s, String postId) {
        JsonObject post = s.find("posts", "post_id", postId);
        if (post == null) {
            throw new StubServer.Refusal(404, Routes.LOSE_PARAM, "no such post");
        }
        return post;
    }

    private static JsonObject group(String id, String name) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", name);
        return g;
    }

    /** The named groups of a kept collection (companies or projects), each with its name. */
    private static JsonArray ids(StubServer s, String joined, String list, String idField, String nameField) {
        JsonArray a = new JsonArray();
        if (joined != null) {
            for (String id : joined.split(",")) {
                JsonObject found = s.find(list, idField, id);
                if (found != null) {
                    a.add(group(id, found.get(nameField).getAsString()));
                }
            }
        }
        return a;
    }

    /** Now, written in the server's zone (China time, GMT+8) as the app's DateUtil reads it. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date());
    }
}
