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
            JsonObject post = newPost(s, call, Routes.user(s, call));
            s.list("posts").add(post);
            MessageRoutes.postMentioned(s, post);
            return view(post, Routes.user(s, call));
        });
        // The feeds: kept posts shared with one of the account's companies or projects, newest
        // first, page_size at a time (20 when not given) after the last one shown (0: from the
        // newest); all of them (narrowed by group_id and the start_date/end_date days), a group's,
        // a tag's (#name# in the text) or an account's.
        s.on("GET", "v1/post/get_all_posts", call -> feed(s, call, "last_post_id", post ->
                (call.get("group_id") == null || inGroup(post, call.get("group_id")))
                        && (call.get("start_date") == null || post.get("create_time").getAsString().compareTo(call.get("start_date")) >= 0)
                        && (call.get("end_date") == null || post.get("create_time").getAsString().substring(0, 10).compareTo(call.get("end_date")) <= 0)));
        s.on("GET", "v1/post/get_group_posts", call -> feed(s, call, "last_share_id", post -> inGroup(post, call.get("group_id"))));
        s.on("GET", "v1/post/get_tag_posts", call -> feed(s, call, "last_share_id",
                post -> post.get("content").getAsString().contains("#" + call.get("tag_id") + "#")));
        s.on("GET", "v1/post/get_user_posts", call -> feed(s, call, "last_share_id",
                post -> post.getAsJsonObject("user").get("account_id").getAsString().equals(call.get("user_id"))));
        // The posts the account replied to, one row a reply, newest first.
        s.on("GET", "v1/post/get_reply_by_me_posts", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray rows = new JsonArray();
            JsonArray replies = s.list("post_replies");
            for (int i = replies.size() - 1; i >= 0; i--) {
                JsonObject reply = replies.get(i).getAsJsonObject();
                JsonObject post = s.find("posts", "post_id", reply.get("post_id").getAsString());
                if (post != null && reply.getAsJsonObject("user").get("account_id").equals(me.get("account_id"))) {
                    JsonObject row = new JsonObject();
                    row.add("m_post_id", reply.get("post_id"));
                    row.add("post_id", reply.get("post_id"));
                    row.add("m_comment_id", reply.get("reply_id"));
                    row.add("m_comment_message", reply.get("content"));
                    row.add("comment_message", reply.get("content"));
                    row.add("m_create_time", reply.get("create_time"));
                    row.add("m_create_user", reply.get("user"));
                    JsonObject files = new JsonObject();
                    files.add("attachment_img", reply.get("pics"));
                    files.add("attachment_doc", reply.get("docs"));
                    row.add("m_attachments", files);
                    JsonObject replied = new JsonObject();
                    replied.add("post_id", post.get("post_id"));
                    replied.add("post_message", post.get("content"));
                    replied.add("reply_account", post.get("user"));
                    row.addProperty("is_reply_post", true);
                    row.add("m_post", replied);
                    row.add("post_message", post.get("content"));
                    rows.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("has_more", false);
            answer.add("m_post_replied_by_me_list", rows);
            return answer;
        });
        // The tags written in kept posts (#name#) that start with the symbol typed.
        s.on("GET", "v1/post/get_common_categories", call -> {
            Routes.user(s, call);
            java.util.Set<String> names = new java.util.TreeSet<>();
            for (JsonElement e : s.list("posts")) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("#([^#\\s]+)#").matcher(e.getAsJsonObject().get("content").getAsString());
                while (m.find()) {
                    if (call.get("symbol") == null || m.group(1).startsWith(call.get("symbol"))) {
                        names.add(m.group(1));
                    }
                }
            }
            JsonArray tags = new JsonArray();
            for (String name : names) {
                tags.add(group(name, name));
            }
            JsonObject answer = new JsonObject();
            answer.add("m_post_tag_list", tags);
            return answer;
        });
        // The attachment sheet's recent files: the knowledge files in the account's folders
        // (owned or shared with it), named like the keywords when given.
        s.on("GET", "v2/kc/get_recentlyuserd_nodes", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray files = new JsonArray();
            for (JsonElement e : s.list("kc_nodes")) {
                JsonObject node = e.getAsJsonObject();
                JsonObject root = s.find("kc_roots", "root_id", node.get("root_id").getAsString());
                boolean mineToo = root != null && (root.get("owner_id").equals(me.get("account_id"))
                        || root.getAsJsonArray("members").contains(me.get("account_id")));
                String keywords = call.get("keywords");
                if (mineToo && node.get("type").getAsInt() == 2
                        && (keywords == null || node.get("node_name").getAsString().contains(keywords))) {
                    files.add(node);
                }
            }
            return files;
        });
        s.on("GET", "v1/post/get_post_detail", call -> view(post(s, call.get("post_id")), Routes.user(s, call)));
        s.on("POST", "v1/post/update_like_or_cancel_like_post", call -> mark(s, call, "likes", "is_like"));
        s.on("POST", "v1/post/update_collect_or_cancel_collect_post", call -> mark(s, call, "favorites", "is_collect"));
        // A vote: votes names the chosen options from 1, joined by |; an account's next vote replaces its earlier one.
        s.on("POST", "v1/post/add_cast_options", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject details = post(s, call.get("post_id")).getAsJsonObject("post_details");
            JsonObject vote = details == null ? null : details.getAsJsonObject("vote");
            if (vote == null) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "no vote to cast");
            }
            // the account's earlier choices go; the sum counts each account once
            for (JsonElement o : vote.getAsJsonArray("options")) {
                JsonArray members = o.getAsJsonObject().getAsJsonArray("members");
                for (int i = members.size() - 1; i >= 0; i--) {
                    if (members.get(i).getAsJsonObject().get("account_id").equals(me.get("account_id"))) {
                        members.remove(i);
                    }
                }
                o.getAsJsonObject().addProperty("count", members.size());
            }
            if (!vote.getAsJsonArray("voters").contains(me.get("account_id"))) {
                vote.getAsJsonArray("voters").add(me.get("account_id"));
            }
            for (String n : call.get("votes").split("\\|")) {
                JsonObject option = vote.getAsJsonArray("options").get(Integer.parseInt(n) - 1).getAsJsonObject();
                option.getAsJsonArray("members").add(Routes.contact(me));
                option.addProperty("count", option.get("count").getAsInt() + 1);
            }
            vote.addProperty("vote_sum", vote.getAsJsonArray("voters").size());
            return null;
        });
        s.on("POST", "v1/post/delete_post", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject post = post(s, call.get("post_id"));
            if (!mayDelete(post, me)) {
                throw new StubServer.Refusal(403, Routes.LOSE_PARAM, "not your post");
            }
            s.list("posts").remove(post);
            return null;
        });
        s.on("POST", "v1/post/delete_post_reply", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject post = post(s, call.get("post_id"));
            JsonObject reply = s.find("post_replies", "reply_id", call.get("reply_id"));
            if (reply == null || !reply.getAsJsonObject("user").get("account_id").equals(me.get("account_id"))) {
                throw new StubServer.Refusal(403, Routes.LOSE_PARAM, "not your reply");
            }
            s.list("post_replies").remove(reply);
            post.addProperty("reply_count", post.get("reply_count").getAsInt() - 1);
            return null;
        });
        // A vote post: vote_tag names the options, each ending in [Option]; multiple is how many
        // an account may choose.
        s.on("POST", "v1/post/send_vote_post", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject post = newPost(s, call, me);
            JsonObject vote = new JsonObject();
            JsonArray options = new JsonArray();
            // mutil_vote_tag holds each option's picture in the same order, "" for none.
            String[] pictures = call.get("mutil_vote_tag") == null ? new String[0] : call.get("mutil_vote_tag").split("\\[Option\\]", -1);
            for (String name : call.get("vote_tag").split("\\[Option\\]")) {
                JsonObject option = new JsonObject();
                option.addProperty("option_name", name);
                if (options.size() < pictures.length && !pictures[options.size()].isEmpty()) {
                    option.addProperty("original_pic", pictures[options.size()]);
                }
                option.addProperty("count", 0);
                option.add("members", new JsonArray());
                options.add(option);
            }
            vote.add("options", options);
            vote.addProperty("anonymous", Boolean.parseBoolean(call.get("is_anonymous")));
            vote.addProperty("available_number", Integer.parseInt(call.get("multiple")));
            vote.addProperty("dead_line", call.get("deadline"));
            vote.addProperty("vote_sum", 0);
            vote.add("voters", new JsonArray());
            post.getAsJsonObject("post_details").add("vote", vote);
            s.list("posts").add(post);
            MessageRoutes.postMentioned(s, post);
            return view(post, Routes.user(s, call));
        });
        // The post's replies; the account may delete its own.
        s.on("GET", "v1/post/get_post_reply", call -> {
            JsonObject me = Routes.user(s, call);
            post(s, call.get("post_id"));
            JsonArray replies = new JsonArray();
            for (JsonElement e : s.list("post_replies")) {
                if (e.getAsJsonObject().get("post_id").getAsString().equals(call.get("post_id"))) {
                    JsonObject reply = e.getAsJsonObject().deepCopy();
                    reply.addProperty("can_delete", reply.getAsJsonObject("user").get("account_id").equals(me.get("account_id")));
                    replies.add(reply);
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
            reply.addProperty("content", MessageRoutes.named(s, call.get("reply_content")));
            reply.addProperty("create_time", now());
            reply.add("user", Routes.contact(me));
            // a reply to a reply (reply_id) names the replied author, as the detail shows it
            JsonObject replied = call.get("reply_id") == null ? null : s.find("post_replies", "reply_id", call.get("reply_id"));
            if (replied != null) {
                reply.add("reply_user", replied.get("user"));
            }
            reply.add("pics", new JsonArray());
            reply.add("docs", new JsonArray());
            files(s, call, reply.getAsJsonArray("pics"), reply.getAsJsonArray("docs"));
            reply.add("location", Routes.place(call));
            s.list("post_replies").add(reply);
            MessageRoutes.postReply(s, post, reply);
            post.addProperty("reply_count", (post.has("reply_count") ? post.get("reply_count").getAsInt() : 0) + 1);
            return null;
        });
    }

    /** A post from the send call's content and range, not yet kept. */
    private static JsonObject newPost(StubServer s, StubServer.Call call, JsonObject me) {
        if (call.get("content") == null || call.get("content").trim().isEmpty()) {
            throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "content");
        }
        JsonObject post = new JsonObject();
        post.addProperty("post_id", StubServer.newId());
        post.addProperty("content", MessageRoutes.named(s, call.get("content")));
        post.addProperty("create_time", now());
        post.addProperty("auto_id", s.list("posts").size() + 1);
        post.addProperty("reply_count", 0);
        post.add("user", Routes.contact(me));
        post.add("groups", ids(s, call.get("group_ids"), "companies", "project_id", "company_name"));
        post.add("projects", ids(s, call.get("project_ids"), "projects", "folder_id", "folder_name"));
        JsonArray pics = new JsonArray();
        JsonArray docs = new JsonArray();
        files(s, call, pics, docs);
        JsonObject details = new JsonObject();
        details.add("pics", pics);
        details.add("docs", docs);
        if (call.get("link_url") != null) {
            JsonObject link = new JsonObject();
            link.addProperty("link_title", call.get("link_title"));
            link.addProperty("link_url", call.get("link_url"));
            details.add("link", link);
        }
        post.add("post_details", details);
        post.add("m_location", Routes.place(call));
        return post;
    }

    /** The files a post or reply is sent with, its pictures in pics and the rest in docs. */
    private static void files(StubServer s, StubServer.Call call, JsonArray pics, JsonArray docs) {
        // Knowledge files attached by node_id are shown as documents.
        if (call.get("knowledge_attach") != null) {
            for (JsonElement a : new com.google.gson.JsonParser().parse(call.get("knowledge_attach")).getAsJsonArray()) {
                JsonObject node = s.find("kc_nodes", "node_id", a.getAsJsonObject().get("node_id").getAsString());
                if (node != null) {
                    JsonObject doc = new JsonObject();
                    doc.add("node_id", node.get("node_id"));
                    doc.add("file_id", node.get("node_id"));
                    doc.add("file_name", node.get("node_name"));
                    doc.add("original_file_name", node.get("node_name"));
                    doc.add("file_size", node.get("size"));
                    doc.add("file_path", node.get("file_path"));
                    doc.addProperty("is_knowledge", true);
                    doc.addProperty("allow_view", true);
                    doc.addProperty("allow_down", true);
                    docs.add(doc);
                }
            }
        }
        // Files uploaded to the file store come by key and url: pictures are the pics.
        if (call.get("attachments") != null) {
            for (JsonElement a : new com.google.gson.JsonParser().parse(call.get("attachments")).getAsJsonArray()) {
                JsonObject up = a.getAsJsonObject();
                JsonObject file = new JsonObject();
                file.add("file_id", up.get("key"));
                file.add("file_name", up.get("name"));
                file.add("original_file_name", up.get("name"));
                file.add("file_size", up.get("size"));
                file.add("file_path", up.get("url"));
                file.add("thumbnail_pic", up.get("url"));
                file.add("original_file_path", up.get("url"));
                file.addProperty("allow_view", true);
                file.addProperty("allow_down", true);
                (up.get("name").getAsString().toLowerCase().matches(".*\\.(png|jpe?g|gif|bmp|webp)") ? pics : docs).add(file);
            }
        }
    }

    /** A page of the posts shared with the account that pass the test, each as it sees them. */
    private static JsonObject feed(StubServer s, StubServer.Call call, String lastKey, java.util.function.Predicate<JsonObject> test) {
        JsonObject me = Routes.user(s, call);
        JsonArray mine = me.getAsJsonArray("companies").deepCopy();
        for (JsonElement e : s.list("projects")) {
            if (e.getAsJsonObject().getAsJsonArray("members").contains(me.get("account_id"))) {
                mine.add(e.getAsJsonObject().get("folder_id"));
            }
        }
        long last = call.get(lastKey) == null ? 0 : Long.parseLong(call.get(lastKey));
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
            if (shared && (last == 0 || post.get("auto_id").getAsLong() < last) && test.test(post)) {
                if (page.size() == size) {
                    more = true;
                    break;
                }
                page.add(view(post, me));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("has_more", more);
        answer.add("m_post_list", page);
        return answer;
    }

    private static boolean mine(JsonObject post, JsonObject me) {
        return post.getAsJsonObject("user").get("account_id").equals(me.get("account_id"));
    }

    private static boolean mayDelete(JsonObject post, JsonObject me) {
        boolean admin = false;
        for (JsonElement g : post.getAsJsonArray("groups")) {
            admin |= me.getAsJsonArray("admin_of").contains(g.getAsJsonObject().get("id"));
        }
        return mine(post, me) || admin;
    }

    private static boolean inGroup(JsonObject post, String id) {
        for (String range : new String[] {"groups", "projects"}) {
            for (JsonElement g : post.getAsJsonArray(range)) {
                if (g.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A post as the account sees it: whether it likes, keeps and has voted on it, and whether it
     * may delete it (delete_type 2, its own), remove it (3, an admin of a company it is shared
     * with) or neither (1).
     */
    private static JsonObject view(JsonObject post, JsonObject me) {
        JsonObject seen = post.deepCopy();
        seen.addProperty("delete_type", mayDelete(post, me) ? (mine(post, me) ? 2 : 3) : 1);
        JsonArray likes = post.has("likes") ? post.getAsJsonArray("likes") : new JsonArray();
        seen.addProperty("is_like", likes.contains(me.get("account_id")));
        seen.addProperty("like_count", likes.size());
        seen.addProperty("is_favorite", post.has("favorites") && post.getAsJsonArray("favorites").contains(me.get("account_id")));
        if (seen.has("post_details") && seen.getAsJsonObject("post_details").has("vote")) {
            JsonObject vote = seen.getAsJsonObject("post_details").getAsJsonObject("vote");
            vote.addProperty("is_voted", vote.getAsJsonArray("voters").contains(me.get("account_id")));
            for (JsonElement o : vote.getAsJsonArray("options")) {
                boolean mineToo = false;
                for (JsonElement m : o.getAsJsonObject().getAsJsonArray("members")) {
                    mineToo |= m.getAsJsonObject().get("account_id").equals(me.get("account_id"));
                }
                o.getAsJsonObject().addProperty("contains_me", mineToo);
            }
            vote.remove("voters");
        }
        seen.remove("likes");
        seen.remove("favorites");
        return seen;
    }

    /** Adds the account to (flag true) or takes it from the post's list of that name. */
    private static JsonElement mark(StubServer s, StubServer.Call call, String list, String flag) {
        JsonObject me = Routes.user(s, call);
        JsonObject post = post(s, call.get("post_id"));
        if (!post.has(list)) {
            post.add(list, new JsonArray());
        }
        boolean had = post.getAsJsonArray(list).remove(me.get("account_id"));
        if (Boolean.parseBoolean(call.get(flag))) {
            post.getAsJsonArray(list).add(me.get("account_id"));
            // a new like of another's post reaches its author's system inbox; it opens the post
            if (!had && list.equals("likes") && !mine(post, me)) {
                MessageRoutes.system(s, post.getAsJsonObject("user").get("account_id").getAsString(), 14, post.get("post_id").getAsString(),
                        me.get("full_name").getAsString() + " likes your post " + post.get("content").getAsString());
            }
        }
        return null;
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
