// Part of the stand-in for the app's server (see StubServer): the task calls, each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registers the task calls on a StubServer, and each handler works on the task objects kept in the
 * server's "tasks" collection, changing them in place while the server's handler holds its lock.
 * Most handlers first resolve the caller through Routes.user and the task through task_id (a 404
 * refusal when none matches), then set fields, record a log entry with the caller's name and a
 * GMT+8 time, and answer null for an empty body, true, or a fresh view. Check lists, items, custom
 * fields, comments, logs and attachments live as arrays inside each task, and list() creates any
 * missing one empty on first use. view() copies a task, strips the KEPT fields, and adds what
 * depends on the caller (permission, star, notice, sub task and check item counts). The list calls
 * run filtered() and then slice() with a 1-based pageindex, so page 2 of size 10 starts at index
 * 10.
 */
final class TaskRoutes {
    /** The task list's classify groups (TaskListPresenter reads four). */
    private static final int CLASSIFY_COUNT = 4;
    /** What a task keeps for itself and the app's Task does not read. */
    private static final String[] KEPT = {"stars", "tags", "check_lists", "controls", "topics", "logs", "notices", "seq"};
    private static int seq;

    private TaskRoutes() {
    }

    static void register(StubServer s) {
        s.on("POST", "v1/task/add_task", call -> {
            JsonObject me = Routes.user(s, call);
            if (call.get("task_name") == null || call.get("task_name").trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "task_name is required");
            }
            String chargerId = call.get("charge_user") == null ? me.get("account_id").getAsString() : call.get("charge_user");
            JsonObject charger = s.find("users", "account_id", chargerId);
            JsonObject task = new JsonObject();
            task.addProperty("task_id", StubServer.newId());
            task.addProperty("task_name", call.get("task_name"));
            task.addProperty("des", call.get("describe"));
            task.addProperty("charge_user_account_id", chargerId);
            task.add("charge_user", charger == null ? null : Routes.contact(charger));
            task.addProperty("create_user", me.get("account_id").getAsString());
            task.addProperty("folder_id", call.get("folder_id"));
            task.addProperty("project_id", call.get("project_id"));
            task.addProperty("stage_id", call.get("folder_stage_id"));
            task.addProperty("parent_task_id", call.get("parent_id"));
            task.addProperty("dead_line", call.get("dead_time"));
            task.addProperty("start_time", call.get("start_time"));
            task.addProperty("classify", 0);
            task.addProperty("task_status", 0);
            JsonArray members = new JsonArray();
            members.add(member(me));
            if (charger != null && !charger.equals(me)) {
                members.add(member(charger));
            }
            if (call.get("members") != null) {
                for (String id : call.get("members").split(",")) {
                    JsonObject user = s.find("users", "account_id", id);
                    if (user != null && !isMember(task(members), id)) {
                        members.add(member(user));
                    }
                }
            }
            task.add("members", members);
            if ("true".equals(call.get("is_star"))) {
                ids(task, "stars").add(me.get("account_id").getAsString());
            }
            JsonObject parent = call.get("parent_id") == null ? null : s.find("tasks", "task_id", call.get("parent_id"));
            if (parent != null) {
                task.add("controls", parent.has("controls") ? blank(parent.getAsJsonArray("controls")) : new JsonArray());
                log(parent, me, "added the sub task " + call.get("task_name"));
            }
            log(task, me, "created the task");
            s.list("tasks").add(task);
            MessageRoutes.taskGiven(s, me, task);
            return view(s, task, me);
        });
        s.on("GET", "v1/task/get_task_list_by_classify", call -> {
            JsonObject me = Routes.user(s, call);
            int size = Integer.parseInt(call.get("pagesize"));
            int from = (Integer.parseInt(call.get("pageindex")) - 1) * size;
            List<JsonObject> mine = filtered(s, call, me);
            JsonArray groups = new JsonArray();
            for (int c = 0; c < CLASSIFY_COUNT; c++) {
                if (call.get("classify") != null && !call.get("classify").equals(String.valueOf(c))) {
                    continue;
                }
                JsonArray all = new JsonArray();
                for (JsonObject task : mine) {
                    if (task.get("classify").getAsInt() == c) {
                        all.add(view(s, task, me));
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("classify", c);
                group.addProperty("task_count", all.size());
                group.add("tasks", slice(all, from, size));
                groups.add(group);
            }
            return groups;
        });
        s.on("GET", "v1/task/get_task_list_by_folder", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject byFolder = new JsonObject();
            for (JsonObject task : filtered(s, call, me)) {
                // tasks in no project form a group of their own
                String folder = String.valueOf(string(task, "folder_id"));
                if (!byFolder.has(folder)) {
                    JsonObject group = new JsonObject();
                    group.add("tasks", new JsonArray());
                    byFolder.add(folder, group);
                }
                byFolder.getAsJsonObject(folder).getAsJsonArray("tasks").add(view(s, task, me));
            }
            JsonArray all = new JsonArray();
            for (Map.Entry<String, JsonElement> e : byFolder.entrySet()) {
                all.add(e.getValue());
            }
            int size = Integer.parseInt(call.get("pagesize"));
            return slice(all, (Integer.parseInt(call.get("pageindex")) - 1) * size, size);
        });
        s.on("GET", "v1/task/get_task_detail", call -> {
            JsonObject me = Routes.user(s, call);
            return view(s, task(s, call), me);
        });
        s.on("GET", "v1/task/get_direct_children_tasks", call -> {
            JsonObject me = Routes.user(s, call);
            return view(s, task(s, call), me).get("sub_tasks");
        });
        s.on("GET", "v1/task/get_available_tasks", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray found = new JsonArray();
            String keyword = call.get("keyword");
            for (JsonElement e : s.list("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("task_id").getAsString().equals(call.get("task_id")) && isMember(t, me)
                        && !call.get("task_id").equals(string(t, "parent_task_id"))
                        && (keyword == null || t.get("task_name").getAsString().contains(keyword))) {
                    found.add(view(s, t, me));
                }
            }
            return found;
        });
        s.on("POST", "v1/task/update_task_status", call -> {
            JsonObject me = Routes.user(s, call);
            setStatus(s, task(s, call), me, Integer.parseInt(call.get("status")), false);
            return null;
        });
        s.on("POST", "v1/task/update_task_status_with_sub", call -> {
            JsonObject me = Routes.user(s, call);
            setStatus(s, task(s, call), me, Integer.parseInt(call.get("status")), "true".equals(call.get("include_sub_tasks")));
            return new JsonPrimitive(true);
        });
        s.on("POST", "v1/task/update_task_member_classify", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject task = task(s, call);
            task.addProperty("classify", Integer.parseInt(call.get("classify")));
            log(task, me, "moved the task to another group");
            return null;
        });
        s.on("POST", "v1/task/update_task_member_star", call -> {
            toggle(ids(task(s, call), "stars"), Routes.user(s, call), "true".equals(call.get("is_star")));
            return null;
        });
        s.on("POST", "v1/task/update_task_member_notice", call -> {
            toggle(ids(task(s, call), "notices"), Routes.user(s, call), "true".equals(call.get("is_notice")));
            return null;
        });
        s.on("POST", "v1/task/update_task_locked", call -> edit(s, call, "is_lock", new JsonPrimitive("true".equals(call.get("is_locked"))),
                "locked or unlocked the task"));
        s.on("POST", "v1/task/update_task_name", call -> {
            if (call.get("task_name") == null || call.get("task_name").trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "task_name is required");
            }
            return edit(s, call, "task_name", new JsonPrimitive(call.get("task_name")), "renamed the task to " + call.get("task_name"));
        });
        s.on("POST", "v1/task/update_task_description", call ->
                edit(s, call, "des", new JsonPrimitive(call.get("description")), "changed the description"));
        s.on("POST", "v1/task/update_task_deadline", call ->
                edit(s, call, "dead_line", new JsonPrimitive(call.get("deadline")), "set the deadline to " + call.get("deadline")));
        s.on("POST", "v1/task/update_task_actual_start_time", call -> {
            edit(s, call, "actual_start_time", new JsonPrimitive(call.get("actual_start_time")), "set the actual start to " + call.get("actual_start_time"));
            return new JsonPrimitive(true);
        });
        s.on("POST", "v1/task/update_complete_time", call -> {
            edit(s, call, "completed_time", new JsonPrimitive(call.get("completed_time")), "set the finish time to " + call.get("completed_time"));
            return new JsonPrimitive(true);
        });
        s.on("POST", "v1/task/update_task_start_end_time", call -> {
            // null leaves a time as it is, "" clears it
            if (call.get("start_time") != null) {
                edit(s, call, "start_time", new JsonPrimitive(call.get("start_time")), "set the start to " + call.get("start_time"));
            }
            if (call.get("deadline") != null) {
                edit(s, call, "dead_line", new JsonPrimitive(call.get("deadline")), "set the deadline to " + call.get("deadline"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("time_lock", "true".equals(call.get("time_lock")));
            answer.add("update_types", new JsonArray());
            return answer;
        });
        s.on("POST", "v1/task/update_task_parentid", call -> {
            String parent = call.get("parent_id");
            if (call.get("task_id").equals(parent)) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "a task can't be its own parent");
            }
            return edit(s, call, "parent_task_id", parent == null || parent.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(parent),
                    "changed the parent task");
        });
        s.on("POST", "v1/task/update_task_folderid", call -> {
            String folder = call.get("folder_id");
            JsonObject project = folder == null || folder.isEmpty() ? null : s.find("projects", "folder_id", folder);
            JsonElement linked = edit(s, call, "folder_id", project == null ? JsonNull.INSTANCE : new JsonPrimitive(folder), "linked the task to a project");
            task(s, call).add("project_id", project == null ? JsonNull.INSTANCE : project.get("project_id"));
            return linked;
        });
        s.on("POST", "v1/task/update_task_charger_property", call -> {
            JsonObject charger = s.find("users", "account_id", call.get("charge_user_id"));
            if (charger == null) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "no such account");
            }
            JsonObject task = task(s, call);
            if (!isMember(task, charger)) {
                task.getAsJsonArray("members").add(member(charger));
            }
            task.add("charge_user", Routes.contact(charger));
            return edit(s, call, "charge_user_account_id", charger.get("account_id"), "handed the task to " + charger.get("full_name").getAsString());
        });
        s.on("POST", "v1/task/add_members_to_atask", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject task = task(s, call);
            for (String id : call.get("account_ids").split(",")) {
                JsonObject user = s.find("users", "account_id", id);
                if (user != null && !isMember(task, user)) {
                    task.getAsJsonArray("members").add(member(user));
                    log(task, me, "added " + user.get("full_name").getAsString());
                }
            }
            return null;
        });
        s.on("POST", "v1/task/remove_amember_from_atask", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject task = task(s, call);
            if (call.get("account_id").equals(string(task, "charge_user_account_id"))) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "the charger stays a member");
            }
            JsonArray members = task.getAsJsonArray("members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (call.get("account_id").equals(members.get(i).getAsJsonObject().get("contact_id").getAsString())) {
                    log(task, me, "removed " + members.get(i).getAsJsonObject().get("full_name").getAsString());
                    members.remove(i);
                }
            }
            return null;
        });
        s.on("POST", "v1/task/delete_task", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject task = task(s, call);
            if (!me.get("account_id").getAsString().equals(string(task, "create_user"))
                    && !me.get("account_id").getAsString().equals(string(task, "charge_user_account_id"))) {
                throw new StubServer.Refusal(403, 30001, "only the charger or the creator may delete");
            }
            remove(s, task);
            return null;
        });


        // tags
        s.on("GET", "v1/task/get_all_task_tags", call -> tags(s, Routes.user(s, call), null));
        s.on("GET", "v1/task/get_tags", call -> tags(s, Routes.user(s, call), call.get("project_id")));
        s.on("POST", "v1/task/save_task_tags", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject task = task(s, call);
            JsonArray tags = new JsonArray();
            for (String name : call.get("tags") == null ? new String[0] : call.get("tags").split(",")) {
                if (!name.trim().isEmpty() && !tags.contains(new JsonPrimitive(name.trim()))) {
                    tags.add(name.trim());
                }
            }
            task.add("tags", tags);
            log(task, me, "set the tags " + String.join(",", call.get("tags") == null ? "" : call.get("tags")));
            return new JsonPrimitive(true);
        });

        // check lists
        s.on("GET", "v1/task/get_check_detail_list", call -> {
            Routes.user(s, call);
            return list(task(s, call), "check_lists");
        });
        s.on("POST", "v1/task/add_check_detail_list", call -> {
            JsonObject me = Routes.user(s, call);
            if (call.get("name") == null || call.get("name").trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "name is required");
            }
            JsonObject task = task(s, call);
            JsonObject checkList = new JsonObject();
            checkList.addProperty("check_list_id", StubServer.newId());
            checkList.addProperty("name", call.get("name"));
            checkList.add("items", new JsonArray());
            JsonArray lists = list(task, "check_lists");
            lists.add(checkList);
            move(lists, lists.size() - 1, index(lists, "check_list_id", call.get("previous_id")) + 1);
            log(task, me, "added the check list " + call.get("name"));
            JsonObject answer = new JsonObject();
            answer.addProperty("check_list_id", checkList.get("check_list_id").getAsString());
            return answer;
        });
        s.on("POST", "v1/task/update_check_detail_list_name", call ->
                checkList(s, call.get("check_list_id"), (task, list) -> list.addProperty("name", call.get("name"))));
        s.on("POST", "v1/task/update_check_detail_list_index", call -> checkList(s, call.get("checklist_id"), (task, list) -> {
            JsonArray lists = task.getAsJsonArray("check_lists");
            int from = index(lists, "check_list_id", call.get("checklist_id"));
            int previous = index(lists, "check_list_id", call.get("previous_id"));
            move(lists, from, previous < from ? previous + 1 : previous);
        }));
        s.on("POST", "v1/task/remove_check_detail_list", call ->
                checkList(s, call.get("checklist_id"), (task, list) -> task.getAsJsonArray("check_lists").remove(list)));
        s.on("POST", "v1/task/add_check_items", call -> {
            JsonArray added = new JsonArray();
            JsonElement done = checkList(s, call.get("checklist_id"), (task, list) -> {
                for (String name : call.get("names").split("\n")) {
                    if (!name.trim().isEmpty()) {
                        JsonObject item = new JsonObject();
                        item.addProperty("item_id", StubServer.newId());
                        item.addProperty("name", name.trim());
                        item.addProperty("status", false);
                        list.getAsJsonArray("items").add(item);
                        added.add(item);
                    }
                }
                log(task, Routes.user(s, call), "added check items to " + list.get("name").getAsString());
            });
            JsonObject answer = new JsonObject();
            answer.add("items", added);
            answer.addProperty("overflow", false);
            return done == null ? null : answer;
        });
        s.on("POST", "v1/task/update_check_item_status", call -> checkItem(s, call, call.get("item_id"), (task, list, item) -> {
            item.addProperty("status", "true".equals(call.get("checked")));
            log(task, Routes.user(s, call), ("true".equals(call.get("checked")) ? "ticked " : "unticked ") + item.get("name").getAsString());
        }));
        s.on("POST", "v1/task/update_check_item_name", call ->
                checkItem(s, call, call.get("item_id"), (task, list, item) -> item.addProperty("name", call.get("name"))));
        s.on("POST", "v1/task/remove_check_item", call ->
                checkItem(s, call, call.get("item_id"), (task, list, item) -> list.getAsJsonArray("items").remove(item)));
        s.on("POST", "v1/task/update_check_item_index", call -> checkItem(s, call, call.get("item_id"), (task, list, item) -> {
            JsonObject target = list;
            for (JsonElement l : task.getAsJsonArray("check_lists")) {
                if (l.getAsJsonObject().get("check_list_id").getAsString().equals(call.get("target_checklist_id"))) {
                    target = l.getAsJsonObject();
                }
            }
            list.getAsJsonArray("items").remove(item);
            JsonArray items = target.getAsJsonArray("items");
            items.add(item);
            move(items, items.size() - 1, index(items, "item_id", call.get("previous_id")) + 1);
        }));

        // custom fields
        s.on("GET", "v1/task/get_task_controls", call -> {
            Routes.user(s, call);
            JsonArray controls = list(task(s, call), "controls").deepCopy();
            for (JsonElement c : controls) {
                if (!c.getAsJsonObject().has("value")) {
                    // an unset rating or scale (type 28) is a number: the detail parses it
                    // an unset link field (type 21) is an empty list of links
                    int type = c.getAsJsonObject().get("type").getAsInt();
                    c.getAsJsonObject().addProperty("value", type == 28 ? "0" : type == 21 ? "[]" : "");
                }
            }
            return controls;
        });
        s.on("POST", "v1/task/update_control_value_with_out_attachment", call -> {
            JsonObject control = control(s, call);
            String value = call.get("control_value");
            if (control.get("type").getAsInt() == 21) {
                // a link field is sent one link at a time ({type, sid, sidext, isd}: isd removes it)
                JsonObject link = new com.google.gson.JsonParser().parse(value).getAsJsonObject();
                JsonArray links = new com.google.gson.JsonParser().parse(empty(string(control, "value")) ? "[]" : string(control, "value")).getAsJsonArray();
                JsonObject kept = find(links, "sid", link.get("sid").getAsString());
                links.remove(kept);
                for (JsonElement source : sources(s, Routes.user(s, call), link.get("type").getAsInt(), null, null)) {
                    if (!link.get("isd").getAsBoolean() && source.getAsJsonObject().get("sid").equals(link.get("sid"))) {
                        links.add(source);
                    }
                }
                value = links.toString();
            }
            control.addProperty("value", value);
            return new JsonPrimitive(true);
        });
        s.on("GET", "v1/task/get_relation_sources", call ->
                Routes.page(sources(s, Routes.user(s, call), Integer.parseInt(call.get("type")), call.get("source_id"), call.get("keywords")), call));
        s.on("GET", "v1/task/get_provice", call -> {
            Routes.user(s, call);
            return areas(s, null);
        });
        s.on("GET", "v1/task/get_city_area", call -> {
            Routes.user(s, call);
            return areas(s, call.get("parent_id"));
        });

        // comments, files and log
        s.on("GET", "v1/task/get_task_topics", call -> {
            Routes.user(s, call);
            JsonArray all = new JsonArray();
            JsonArray topics = list(task(s, call), "topics");
            for (int i = topics.size() - 1; i >= 0; i--) {
                JsonObject topic = topics.get(i).getAsJsonObject();
                if (!"true".equals(call.get("only_file")) || topic.getAsJsonArray("pics").size() + topic.getAsJsonArray("docs").size() > 0) {
                    all.add(topic);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("topics", Routes.page(all, call));
            answer.addProperty("total_count", all.size());
            return answer;
        });
        s.on("POST", "v1/task/add_task_topic", call -> {
            JsonObject me = Routes.user(s, call);
            if ((call.get("reply_msg") == null || call.get("reply_msg").trim().isEmpty())
                    && (call.get("attachment_str") == null || call.get("attachment_str").length() < 3)) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "reply_msg is required");
            }
            JsonObject task = task(s, call);
            JsonObject topic = new JsonObject();
            topic.addProperty("topic_id", StubServer.newId());
            topic.addProperty("message", MessageRoutes.named(s, call.get("reply_msg")));
            topic.addProperty("create_time", now());
            topic.add("create_user", Routes.contact(me));
            JsonObject reply = call.get("reply_id") == null ? null : find(list(task, "topics"), "topic_id", call.get("reply_id"));
            topic.add("reply_user", reply == null ? null : reply.get("create_user"));
            JsonArray pics = new JsonArray();
            JsonArray docs = new JsonArray();
            if (call.get("attachment_str") != null && call.get("attachment_str").startsWith("[")) {
                // each sent as the app's SendPostAttachment (name, key in the file store, size, or a link's url)
                for (JsonElement e : new com.google.gson.JsonParser().parse(call.get("attachment_str")).getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject file = new JsonObject();
                    file.addProperty("file_id", StubServer.newId());
                    file.add("file_name", a.get("name"));
                    file.add("original_file_name", a.get("name"));
                    file.add("file_size", a.get("size"));
                    if (a.has("is_link") && a.get("is_link").getAsBoolean()) {
                        file.add("origin_link_url", a.get("url"));
                    } else if (a.has("key")) {
                        file.add("file_path", a.get("key"));
                        file.addProperty("original_file_full_path", FileRoutes.url(s, a.get("key").getAsString()));
                    }
                    boolean pic = a.get("name").getAsString().toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)");
                    file.addProperty("file_type", pic ? 1 : 2);
                    file.addProperty("allow_view", true);
                    file.addProperty("allow_down", true);
                    (pic ? pics : docs).add(file);
                }
            }
            // knowledge files go by node id
            docs.addAll(attachments(s, null, call.get("knowledge_att")));
            topic.add("pics", pics);
            topic.add("docs", docs);
            topic.add("folders", new JsonArray());
            topic.add("location", Routes.place(call));
            list(task, "topics").add(topic);
            JsonObject about = new JsonObject();
            about.add("united_id", task.get("task_id"));
            about.add("united_name", task.get("task_name"));
            about.add("topic_id", topic.get("topic_id"));
            about.addProperty("reply_id", call.get("reply_id"));
            about.add("msg", topic.get("message"));
            JsonArray files = pics.deepCopy();
            files.addAll(docs);
            about.add("attachments", files);
            MessageRoutes.commented(s, me, "task", new int[] {11, 7, 12, 8}, call.get("reply_msg"),
                    reply == null ? null : reply.getAsJsonObject("create_user").get("account_id").getAsString(), new JsonArray(), about);
            return topic;
        });
        s.on("POST", "v1/task/delete_task_topic", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray topics = list(task(s, call), "topics");
            JsonObject topic = find(topics, "topic_id", call.get("topic_id"));
            if (topic == null) {
                throw new StubServer.Refusal(404, Routes.LOSE_PARAM, "no such comment");
            }
            if (!topic.getAsJsonObject("create_user").get("account_id").equals(me.get("account_id"))) {
                throw new StubServer.Refusal(403, 30001, "only its writer may delete a comment");
            }
            topics.remove(topic);
            return null;
        });
        s.on("GET", "v1/task/get_task_comment_attachments", call -> {
            Routes.user(s, call);
            JsonArray all = new JsonArray();
            JsonArray topics = list(task(s, call), "topics");
            for (int i = topics.size() - 1; i >= 0; i--) {
                JsonObject topic = topics.get(i).getAsJsonObject();
                if (topic.getAsJsonArray("pics").size() + topic.getAsJsonArray("docs").size() > 0) {
                    all.add(topic);
                }
            }
            return Routes.page(all, call);
        });
        s.on("GET", "v1/task/get_task_log", call -> {
            Routes.user(s, call);
            JsonArray logs = list(task(s, call), "logs");
            JsonArray newest = new JsonArray();
            for (int i = logs.size() - 1; i >= 0; i--) {
                newest.add(logs.get(i));
            }
            return Routes.page(newest, call);
        });

        // attachments
        s.on("GET", "v1/task/get_task_attachments_new", call -> {
            Routes.user(s, call);
            return list(task(s, call), "attachments");
        });
        s.on("POST", "v1/task/add_task_attachments", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject task = task(s, call);
            JsonArray added = attachments(s, call.get("atts"), call.get("knowledge_atts"));
            list(task, "attachments").addAll(added);
            task.addProperty("attachment_count", task.getAsJsonArray("attachments").size());
            log(task, me, "added " + added.size() + " attachment(s)");
            return added;
        });
        s.on("POST", "v1/task/remove_task_attachment", call -> {
            JsonObject task = task(s, call);
            removeFiles(list(task, "attachments"), call.get("file_id"));
            task.addProperty("attachment_count", task.getAsJsonArray("attachments").size());
            log(task, Routes.user(s, call), "removed an attachment");
            return new JsonPrimitive(true);
        });
        s.on("POST", "v1/task/update_control_value", call -> {
            JsonObject control = control(s, call);
            JsonArray files = control.has("value") && control.get("value").isJsonPrimitive() && control.get("value").getAsString().startsWith("[")
                    ? new com.google.gson.JsonParser().parse(control.get("value").getAsString()).getAsJsonArray() : new JsonArray();
            files.addAll(attachments(s, call.get("control_value"), call.get("knowledge_attach")));
            control.addProperty("value", files.toString());
            return files;
        });
        s.on("POST", "v1/task/remove_task_control_attachment", call -> {
            JsonObject control = control(s, call);
            JsonArray files = new com.google.gson.JsonParser().parse(control.get("value").getAsString()).getAsJsonArray();
            removeFiles(files, call.get("attachment_file_id"));
            control.addProperty("value", files.toString());
            return null;
        });

        // sharing into a task
        s.on("POST", "v1/task/append_post_to_task", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject post = s.find("posts", "post_id", call.get("post_id"));
            if (post == null) {
                throw new StubServer.Refusal(404, Routes.LOSE_PARAM, "no such post");
            }
            JsonObject task = task(s, call);
            JsonObject topic = new JsonObject();
            topic.addProperty("topic_id", StubServer.newId());
            topic.addProperty("message", post.get("content").getAsString());
            topic.addProperty("create_time", now());
            topic.add("create_user", Routes.contact(me));
            topic.add("pics", new JsonArray());
            topic.add("docs", new JsonArray());
            topic.add("folders", new JsonArray());
            list(task, "topics").add(topic);
            log(task, me, "attached a post");
            return new JsonPrimitive(true);
        });

        // subordinates' tasks: task_follows keeps whose tasks (follow_id) an account follows in a company
        s.on("GET", "v1/task/get_default_project_of_setting", call -> {
            JsonObject me = Routes.user(s, call);
            return me.getAsJsonArray("companies").size() == 0 ? new JsonPrimitive("") : me.getAsJsonArray("companies").get(0);
        });
        s.on("GET", "v1/task/get_settings", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray found = new JsonArray();
            for (JsonElement e : Routes.mine(s, "task_follows", "account_id", me)) {
                if (e.getAsJsonObject().get("project_id").getAsString().equals(call.get("project_id"))) {
                    JsonObject setting = new JsonObject();
                    setting.add("follow_account", Routes.contact(AddressBookRoutes.account(s, e.getAsJsonObject().get("follow_id").getAsString())));
                    found.add(setting);
                }
            }
            return found;
        });
    }

    private interface ListEdit {
        void apply(JsonObject task, JsonObject list);
    }

    private interface ItemEdit {
        void apply(JsonObject task, JsonObject list, JsonObject item);
    }

    /** The task that the call's task_id names. */
    private static JsonObject task(StubServer s, StubServer.Call call) {
        JsonObject task = s.find("tasks", "task_id", call.get("task_id"));
        if (task == null) {
            throw new StubServer.Refusal(404, 30002, "no such task");
        }
        return task;
    }

    private static JsonObject task(JsonArray members) {
        JsonObject t = new JsonObject();
        t.add("members", members);
        return t;
    }

    /** Sets one field of the task the call names, and logs it. */
    private static JsonElement edit(StubServer s, StubServer.Call call, String field, JsonElement value, String what) {
        JsonObject me = Routes.user(s, call);
        JsonObject task = task(s, call);
        task.add(field, value);
        log(task, me, what);
        return null;
    }

    private static void setStatus(StubServer s, JsonObject task, JsonObject me, int status, boolean withSub) {
        task.addProperty("task_status", status);
        task.addProperty("completed_time", status == 1 ? now() : null);
        log(task, me, status == 1 ? "finished the task" : "reopened the task");
        if (withSub) {
            for (JsonObject sub : children(s, task)) {
                setStatus(s, sub, me, status, true);
            }
        }
    }

    private static void remove(StubServer s, JsonObject task) {
        for (JsonObject sub : children(s, task)) {
            remove(s, sub);
        }
        s.list("tasks").remove(task);
    }

    private static List<JsonObject> children(StubServer s, JsonObject task) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("tasks")) {
            if (task.get("task_id").getAsString().equals(string(e.getAsJsonObject(), "parent_task_id"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /**
     * The user's tasks that pass the list's filter: status (-1 all, 0 open, 1 finished), whose
     * (filter_type 2 in charge, 3 created, 1 taking part, else all), tags, keywords, starred,
     * project (t_folder_id), company (project_id, "all" any); in a company also the tasks of the
     * colleagues the user follows there (task_follows).
     */
    private static List<JsonObject> filtered(StubServer s, StubServer.Call call, JsonObject me) {
        String id = me.get("account_id").getAsString();
        String company = empty(call.get("project_id")) || "all".equals(call.get("project_id")) ? null : call.get("project_id");
        int status = call.get("status") == null ? -1 : Integer.parseInt(call.get("status"));
        int type = call.get("filter_type") == null ? 6 : Integer.parseInt(call.get("filter_type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("tasks")) {
            JsonObject task = e.getAsJsonObject();
            boolean charger = id.equals(string(task, "charge_user_account_id"));
            boolean creator = id.equals(string(task, "create_user"));
            boolean ok = (isMember(task, me) || company != null && follows(s, me, company, string(task, "charge_user_account_id")))
                    && (company == null || company.equals(string(task, "project_id")))
                    && (status < 0 || task.get("task_status").getAsInt() == status)
                    && (type == 2 ? charger : type == 3 ? creator : type != 1 || !charger && !creator)
                    && (!"true".equals(call.get("is_star")) || ids(task, "stars").contains(new JsonPrimitive(id)))
                    && (empty(call.get("keywords")) || task.get("task_name").getAsString().contains(call.get("keywords")))
                    && (empty(call.get("t_folder_id")) || call.get("t_folder_id").equals(string(task, "folder_id")));
            for (String tag : empty(call.get("tags")) ? new String[0] : call.get("tags").split(",")) {
                ok = ok && ids(task, "tags").contains(new JsonPrimitive(tag));
            }
            if (ok) {
                found.add(task);
            }
        }
        return found;
    }

    /** Whether the user follows the charger's tasks in the company. */
    private static boolean follows(StubServer s, JsonObject me, String company, String charger) {
        for (JsonElement e : Routes.mine(s, "task_follows", "account_id", me)) {
            if (company.equals(string(e.getAsJsonObject(), "project_id")) && e.getAsJsonObject().get("follow_id").getAsString().equals(charger)) {
                return true;
            }
        }
        return false;
    }

    /** My tasks, filtered, as one group of a page. */
    static JsonArray taskList(StubServer s, StubServer.Call call) {
        JsonObject me = Routes.user(s, call);
        JsonArray all = new JsonArray();
        for (JsonObject task : filtered(s, call, me)) {
            all.add(view(s, task, me));
        }
        int size = Integer.parseInt(call.get("pagesize"));
        JsonObject group = new JsonObject();
        group.add("tasks", slice(all, (Integer.parseInt(call.get("pageindex")) - 1) * size, size));
        JsonArray groups = new JsonArray();
        groups.add(group);
        return groups;
    }

    /** A kept task as the app's Task reads it, for the account me. */
    private static JsonObject view(StubServer s, JsonObject task, JsonObject me) {
        JsonObject v = task.deepCopy();
        for (String field : KEPT) {
            v.remove(field);
        }
        JsonPrimitive id = new JsonPrimitive(me.get("account_id").getAsString());
        v.addProperty("is_member", isMember(task, me));
        // what the account may do: 1 all (the charger or the creator, who may delete), 2 a member's, 0 none
        v.addProperty("permission", id.getAsString().equals(string(task, "charge_user_account_id"))
                || id.getAsString().equals(string(task, "create_user")) ? 1 : isMember(task, me) ? 2 : 0);
        v.addProperty("is_favorite", ids(task, "stars").contains(id));
        v.addProperty("is_notice", ids(task, "notices").contains(id));
        JsonObject folder = empty(string(task, "folder_id")) ? null : s.find("projects", "folder_id", string(task, "folder_id"));
        if (folder != null) {
            folder = ProjectRoutes.detail(s, folder, me);
        }
        v.add("folder", folder);
        JsonObject company = empty(string(task, "project_id")) ? null : s.find("companies", "project_id", string(task, "project_id"));
        if (company != null) {
            v.add("project_name", company.get("company_name"));
        }
        JsonArray tags = new JsonArray();
        for (JsonElement name : ids(task, "tags")) {
            tags.add(tag(name.getAsString()));
        }
        v.add("m_task_tags", tags);
        JsonArray subs = new JsonArray();
        int done = 0;
        for (JsonObject sub : children(s, task)) {
            JsonObject subView = sub.deepCopy();
            for (String field : KEPT) {
                subView.remove(field);
            }
            subs.add(subView);
            done += sub.get("task_status").getAsInt() == 1 ? 1 : 0;
        }
        v.add("sub_tasks", subs);
        v.addProperty("sub_count", subs.size());
        v.addProperty("completed_num", done);
        JsonObject parent = empty(string(task, "parent_task_id")) ? null : s.find("tasks", "task_id", string(task, "parent_task_id"));
        if (parent != null) {
            JsonObject p = new JsonObject();
            p.add("task_id", parent.get("task_id"));
            p.add("task_name", parent.get("task_name"));
            v.add("parent_task", p);
        }
        int items = 0;
        int ticked = 0;
        for (JsonElement l : list(task, "check_lists")) {
            for (JsonElement item : l.getAsJsonObject().getAsJsonArray("items")) {
                items++;
                ticked += item.getAsJsonObject().get("status").getAsBoolean() ? 1 : 0;
            }
        }
        v.addProperty("total_item_count", items);
        v.addProperty("completed_item_count", String.valueOf(ticked));
        v.add("attachments", list(task, "attachments").deepCopy());
        return v;
    }

    private static JsonObject tag(String name) {
        JsonObject tag = new JsonObject();
        tag.addProperty("tag_id", name);
        tag.addProperty("tag_name", name);
        tag.addProperty("color", Math.abs(name.hashCode()) % 8);
        return tag;
    }

    /** The tags used on the tasks the user takes part in (of one company when projectId is given). */
    private static JsonArray tags(StubServer s, JsonObject me, String projectId) {
        JsonArray names = new JsonArray();
        for (JsonElement e : s.list("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (isMember(task, me) && (empty(projectId) || projectId.equals(string(task, "project_id")) || empty(string(task, "project_id")))) {
                for (JsonElement name : ids(task, "tags")) {
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
            }
        }
        JsonArray tags = new JsonArray();
        for (JsonElement name : names) {
            tags.add(tag(name.getAsString()));
        }
        return tags;
    }

    private static JsonElement checkList(StubServer s, String checkListId, ListEdit edit) {
        for (JsonElement e : s.list("tasks")) {
            JsonObject task = e.getAsJsonObject();
            JsonObject list = find(list(task, "check_lists"), "check_list_id", checkListId);
            if (list != null) {
                edit.apply(task, list);
                return new JsonPrimitive(true);
            }
        }
        throw new StubServer.Refusal(404, Routes.LOSE_PARAM, "no such check list");
    }

    private static JsonElement checkItem(StubServer s, StubServer.Call call, String itemId, ItemEdit edit) {
        Routes.user(s, call);
        for (JsonElement e : s.list("tasks")) {
            JsonObject task = e.getAsJsonObject();
            for (JsonElement l : list(task, "check_lists")) {
                JsonObject item = find(l.getAsJsonObject().getAsJsonArray("items"), "item_id", itemId);
                if (item != null) {
                    edit.apply(task, l.getAsJsonObject(), item);
                    return new JsonPrimitive(true);
                }
            }
        }
        throw new StubServer.Refusal(404, Routes.LOSE_PARAM, "no such check item");
    }

    private static JsonObject control(StubServer s, StubServer.Call call) {
        JsonObject me = Routes.user(s, call);
        JsonObject task = task(s, call);
        JsonObject control = find(list(task, "controls"), "control_id", call.get("control_id"));
        if (control == null) {
            throw new StubServer.Refusal(404, Routes.LOSE_PARAM, "no such field");
        }
        log(task, me, "changed " + control.get("control_name").getAsString());
        return control;
    }

    /** What a link field can link to: my tasks (type 1), my projects (type 2) or schedules (type 3), by name. */
    private static JsonArray sources(StubServer s, JsonObject me, int type, String exceptId, String keywords) {
        JsonArray found = new JsonArray();
        for (JsonElement e : type == 1 ? s.list("tasks") : type == 2 ? Routes.mine(s, "projects", "members", me) : type == 3 ? s.list("schedules") : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String id = string(o, type == 1 ? "task_id" : type == 2 ? "folder_id" : "id");
            String name = string(o, type == 1 ? "task_name" : type == 2 ? "folder_name" : "name");
            if ((type != 1 || isMember(o, me) || me.get("account_id").getAsString().equals(string(o, "create_user")))
                    && !id.equals(exceptId) && (empty(keywords) || name.toLowerCase().contains(keywords.toLowerCase()))) {
                JsonObject link = new JsonObject();
                link.addProperty("type", type);
                link.addProperty("sid", id);
                link.addProperty("name", name);
                // who is in charge of it
                JsonObject charger = s.find("users", "account_id", type == 3 ? o.getAsJsonObject("create_account").get("account_id").getAsString()
                        : string(o, type == 1 ? "charge_user_account_id" : "charge_user"));
                link.add("accountId", charger == null ? null : charger.get("account_id"));
                link.add("fullname", charger == null ? null : charger.get("full_name"));
                found.add(link);
            }
        }
        return found;
    }

    /** A task's fields with no values (a sub task takes its parent's fields). */
    private static JsonArray blank(JsonArray controls) {
        JsonArray copy = controls.deepCopy();
        for (JsonElement c : copy) {
            c.getAsJsonObject().remove("value");
        }
        return copy;
    }

    private static JsonArray areas(StubServer s, String parentId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.list("areas")) {
            if (java.util.Objects.equals(parentId, string(e.getAsJsonObject(), "parent_id"))) {
                JsonObject area = new JsonObject();
                area.add("id", e.getAsJsonObject().get("id"));
                area.add("name", e.getAsJsonObject().get("name"));
                found.add(area);
            }
        }
        return found;
    }

    /**
     * The files of an upload (a JSON list of uploaded files, each with its file store key and name)
     * and of the knowledge centre (a JSON list of node ids), as the app's TaskpreviewImagesModel.
     */
    static JsonArray attachments(StubServer s, String uploaded, String knowledge) {
        JsonArray files = new JsonArray();
        if (!empty(uploaded) && uploaded.startsWith("[")) {
            for (JsonElement e : new com.google.gson.JsonParser().parse(uploaded).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonObject file = new JsonObject();
                file.addProperty("file_id", StubServer.newId());
                String ext = a.has("fileExt") ? a.get("fileExt").getAsString() : "";
                String name = a.get("originalFileName").getAsString();
                name = name.endsWith(ext) ? name : name + ext;
                file.addProperty("file_name", name);
                file.addProperty("original_file_name", name);
                if (a.has("originLinkUrl")) {
                    file.add("origin_link_url", a.get("originLinkUrl"));
                    file.addProperty("file_type", 4);
                } else {
                    String key = a.get("filePath").getAsString().replaceFirst("^/", "") + a.get("fileName").getAsString() + ext;
                    file.addProperty("file_path", key);
                    file.add("file_size", a.get("fileSize"));
                    file.addProperty("original_file_full_path", FileRoutes.url(s, key));
                    file.addProperty("thumbnail_full_path", FileRoutes.url(s, key));
                    file.addProperty("file_type", ext.toLowerCase().matches("\\.(png|jpe?g|gif|webp|bmp)") ? 1 : 2);
                }
                file.addProperty("allow_view", true);
                file.addProperty("allow_down", true);
                files.add(file);
            }
        }
        if (!empty(knowledge) && knowledge.startsWith("[")) {
            for (JsonElement e : new com.google.gson.JsonParser().parse(knowledge).getAsJsonArray()) {
                String nodeId = e.isJsonObject() ? e.getAsJsonObject().get("node_id").getAsString() : e.getAsString();
                JsonObject node = s.find("kc_nodes", "node_id", nodeId);
                if (node != null) {
                    JsonObject file = new JsonObject();
                    file.addProperty("file_id", StubServer.newId());
                    file.add("file_name", node.get("node_name"));
                    file.add("original_file_name", node.get("node_name"));
                    file.add("file_path", node.get("file_path"));
                    file.addProperty("original_file_full_path", FileRoutes.url(s, node.get("file_path").getAsString()));
                    file.add("file_size", node.get("size"));
                    file.add("node_id", node.get("node_id"));
                    file.addProperty("is_knowledge", true);
                    file.addProperty("file_type", 2);
                    file.addProperty("allow_view", true);
                    file.addProperty("allow_down", true);
                    files.add(file);
                }
            }
        }
        return files;
    }

    /** Removes the files whose ids (comma separated) are named. */
    private static void removeFiles(JsonArray files, String fileIds) {
        for (String id : fileIds.split(",")) {
            JsonObject file = find(files, "file_id", id);
            if (file != null) {
                files.remove(file);
            }
        }
    }

    private static void log(JsonObject task, JsonObject me, String what) {
        JsonObject log = new JsonObject();
        log.addProperty("creator", me.get("full_name").getAsString());
        log.addProperty("content", what);
        log.addProperty("created_time", now());
        list(task, "logs").add(log);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // the app reads server times as China time
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date());
    }

    private static JsonArray list(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) {
            o.add(field, new JsonArray());
        }
        return o.getAsJsonArray(field);
    }

    private static JsonArray ids(JsonObject o, String field) {
        return list(o, field);
    }

    private static void toggle(JsonArray ids, JsonObject me, boolean on) {
        JsonElement id = me.get("account_id");
        ids.remove(id);
        if (on) {
            ids.add(id);
        }
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        int i = index(list, field, value);
        return i < 0 ? null : list.get(i).getAsJsonObject();
    }

    private static int index(JsonArray list, String field, String value) {
        for (int i = 0; value != null && i < list.size(); i++) {
            if (value.equals(string(list.get(i).getAsJsonObject(), field))) {
                return i;
            }
        }
        return -1;
    }

    /** Moves the element at from so that it stands at index to. */
    private static void move(JsonArray list, int from, int to) {
        JsonElement e = list.remove(from);
        List<JsonElement> rest = new ArrayList<>();
        while (list.size() > to) {
            rest.add(list.remove(to));
        }
        list.add(e);
        for (JsonElement r : rest) {
            list.add(r);
        }
    }

    private static JsonArray slice(JsonArray all, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** An account as the app's TaskMember reads it: a joined member (member_type 1). */
    private static JsonObject member(JsonObject user) {
        JsonObject member = new JsonObject();
        member.addProperty("contact_id", user.get("account_id").getAsString());
        member.addProperty("full_name", user.get("full_name").getAsString());
        member.addProperty("member_type", 1);
        return member;
    }

    private static boolean isMember(JsonObject task, JsonObject user) {
        return isMember(task, user.get("account_id").getAsString());
    }

    private static boolean isMember(JsonObject task, String id) {
        for (JsonElement member : task.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("contact_id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
