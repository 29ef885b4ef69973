// Part of the stand-in for the app's server (see StubServer): the calls of projects (browse, create, templates, members, info, discussion, files, stages), each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ProjectRoutes {
    /** ProjectDetail.Permission codes. */
    private static final int CHARGER = 5;
    private static final int MEMBER = 6;
    private static final int ADMIN = 8;
    /** ProjectMember.member_type: a member, one who asks to join. */
    private static final int JOINED = 1;
    private static final int APPLYING = 4;
    /** The app's ErrorCode values these calls answer with. */
    private static final int NO_PERMISSION = 30002;
    private static final int NO_TASK = 30003;
    private static final int NO_COMMENT = 30005;
    private static final int LAST_STAGE = 30008;
    private static final int NO_PROJECT = 30015;

    private ProjectRoutes() {
    }

    static void register(StubServer s) {
        // browse
        s.on("GET", "v1/task/get_sticky_folders", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray top = new JsonArray();
            for (JsonElement e : Routes.mine(s, "projects", "sticky_for", me)) {
                top.add(project(s, e.getAsJsonObject(), me));
            }
            return top;
        });
        s.on("GET", "v1/task/get_first_level_folders_and_files_by_project_id", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray projects = new JsonArray();
            for (JsonElement e : s.list("projects")) {
                JsonObject p = e.getAsJsonObject();
                if (same(p, "project_id", call.get("company_id")) && canSee(s, p, me)) {
                    projects.add(project(s, p, me));
                }
            }
            JsonObject collection = new JsonObject();
            collection.add("folders", new JsonArray());
            collection.add("projects", projects);
            return collection;
        });
        s.on("GET", "v1/task/get_folders_for_create_task", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("projects")) {
                JsonObject p = e.getAsJsonObject();
                String key = call.get("keyword");
                if ((empty(call.get("project_id")) || same(p, "project_id", call.get("project_id"))) && isMember(p, me)
                        && (key == null || p.get("folder_name").getAsString().contains(key))) {
                    found.add(detail(s, p, me));
                }
            }
            return Routes.page(found, call);
        });
        s.on("POST", "v1/task/update_folder_istop_property", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray sticky = list(project(s, call.get("project_id")), "sticky_for");
            sticky.remove(me.get("account_id"));
            if (Boolean.parseBoolean(call.get("is_top"))) {
                sticky.add(me.get("account_id"));
            }
            return null;
        });

        // create
        s.on("POST", "v1/task/add_folder", call -> {
            JsonObject me = Routes.user(s, call);
            String name = call.get("folder_name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "folder_name is required");
            }
            String charger = empty(call.get("charge_user")) ? me.get("account_id").getAsString() : call.get("charge_user");
            JsonObject p = new JsonObject();
            p.addProperty("project_id", empty(call.get("project_id")) ? "" : call.get("project_id"));
            p.addProperty("folder_id", StubServer.newId());
            p.addProperty("folder_name", name);
            p.addProperty("charge_user", charger);
            p.addProperty("creator", me.get("account_id").getAsString());
            p.addProperty("visibility", Integer.parseInt(call.get("visibility")));
            p.addProperty("groups", call.get("groups"));
            p.addProperty("template_id", call.get("template_id"));
            p.addProperty("created_time", now());
            JsonArray members = new JsonArray();
            members.add(me.get("account_id"));
            if (!charger.equals(me.get("account_id").getAsString())) {
                members.add(charger);
            }
            p.add("members", members);
            JsonObject template = s.find("project_templates", "template_id", call.get("template_id"));
            JsonArray stages = new JsonArray();
            if (template != null) {
                for (JsonElement name2 : template.getAsJsonArray("stages")) {
                    stages.add(stage(name2.getAsString(), stages.size()));
                }
            }
            p.add("stages", stages);
            s.list("projects").add(p);
            JsonObject made = new JsonObject();
            made.addProperty("folder_id", p.get("folder_id").getAsString());
            return made;
        });

        s.on("GET", "v1/task/get_templates_by_template_type_name", call -> {
            JsonObject me = Routes.user(s, call);
            String type = call.get("template_type_name");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("project_templates")) {
                JsonObject t = e.getAsJsonObject();
                if ("-1".equals(type) ? me.get("account_id").getAsString().equals(string(t, "owner")) : same(t, "type_name", type)) {
                    found.add(t);
                }
            }
            return found;
        });

        // the stage board
        s.on("POST", "v1/task/add_folder_stage", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("project_id"));
            canEditStages(p, me);
            String name = call.get("project_stage_name");
            if (empty(name) || name.trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "project_stage_name is required");
            }
            JsonArray stages = list(p, "stages");
            int at = Math.max(0, Math.min(Integer.parseInt(call.get("sort")), stages.size()));
            JsonObject stage = stage(name, at);
            JsonArray sorted = new JsonArray();
            for (int i = 0; i < stages.size(); i++) {
                if (i == at) {
                    sorted.add(stage);
                }
                sorted.add(stages.get(i));
            }
            if (at == stages.size()) {
                sorted.add(stage);
            }
            p.add("stages", renumber(sorted));
            return stage;
        });
        s.on("POST", "v1/task/update_folder_stage", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("project_id"));
            canEditStages(p, me);
            JsonObject stage = find(list(p, "stages"), "stage_id", call.get("project_stage_id"));
            if (!empty(call.get("project_stage_name"))) {
                stage.addProperty("stage_name", call.get("project_stage_name"));
            }
            return null;
        });
        s.on("POST", "v1/task/delete_folder_stage", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("project_id"));
            canEditStages(p, me);
            JsonArray stages = list(p, "stages");
            JsonObject stage = find(stages, "stage_id", call.get("project_stage_id"));
            if (stages.size() == 1) {
                throw new StubServer.Refusal(400, LAST_STAGE, "the last stage stays");
            }
            stages.remove(stage);
            renumber(stages);
            return null;
        });
        s.on("POST", "v1/task/update_task_stage", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject task = s.find("tasks", "task_id", call.get("task_id"));
            if (task == null) {
                throw new StubServer.Refusal(404, NO_TASK, "no such task");
            }
            JsonObject p = project(s, string(task, "folder_id"));
            if (permission(p, me) == 0) {
                throw new StubServer.Refusal(403, NO_PERMISSION, "not a member of the project");
            }
            find(list(p, "stages"), "stage_id", call.get("stage_id"));
            task.addProperty("stage_id", call.get("stage_id"));
            return null;
        });
        s.on("POST", "v1/task/update_folder_stage_config", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("folder_id"));
            manages(p, me);
            p.addProperty("stage_config", Integer.parseInt(call.get("stage_config")));
            return new JsonPrimitive(true);
        });

        // info and visibility
        s.on("POST", "v1/task/update_folder_detail", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("folder_id"));
            manages(p, me);
            if (call.get("folder_name") != null && call.get("folder_name").trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "folder_name is empty");
            }
            if (!empty(call.get("folder_name"))) {
                p.addProperty("folder_name", call.get("folder_name"));
            }
            if (call.get("describe") != null) {
                p.addProperty("describe", call.get("describe"));
            }
            String charger = call.get("charge_user");
            if (!empty(charger)) {
                if (s.find("users", "account_id", charger) == null) {
                    throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "no such account");
                }
                p.addProperty("charge_user", charger);
                if (!list(p, "members").contains(new JsonPrimitive(charger))) {
                    list(p, "members").add(charger);
                }
            }
            return null;
        });
        s.on("POST", "v1/task/update_folder_des", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("folder_id"));
            manages(p, me);
            p.addProperty("describe", call.get("describe"));
            return null;
        });
        s.on("POST", "v1/task/update_folder_visibility_property", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("project_id"));
            manages(p, me);
            p.addProperty("visibility", Integer.parseInt(call.get("visibility")));
            p.addProperty("groups", call.get("groups"));
            return null;
        });

        // members
        s.on("POST", "v1/task/add_folder_member", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("folder_id"));
            manages(p, me);
            if (empty(call.get("member"))) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "member is required");
            }
            for (String id : call.get("member").split(",")) {
                if (s.find("users", "account_id", id) == null) {
                    throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "no such account");
                }
                JsonPrimitive member = new JsonPrimitive(id);
                list(p, "applicants").remove(member);
                if (!list(p, "members").contains(member)) {
                    list(p, "members").add(member);
                    if (!member.equals(me.get("account_id"))) {
                        MessageRoutes.projectJoined(s, me, id, p);
                    }
                }
            }
            return null;
        });
        s.on("POST", "v1/task/apply_folder_member", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("folder_id"));
            if (!isMember(p, me) && !list(p, "applicants").contains(me.get("account_id"))) {
                list(p, "applicants").add(me.get("account_id"));
            }
            return null;
        });
        s.on("POST", "v1/task/update_folder_member_admin", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("folder_id"));
            manages(p, me);
            JsonPrimitive id = new JsonPrimitive(call.get("change_user"));
            if (!list(p, "members").contains(id)) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "not a member of the project");
            }
            list(p, "admins").remove(id);
            if (Boolean.parseBoolean(call.get("is_admin"))) {
                list(p, "admins").add(id);
            }
            return null;
        });
        s.on("POST", "v1/task/delete_folder_members", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("project_id"));
            for (String id : call.get("account_ids").split(",")) {
                if (!id.equals(me.get("account_id").getAsString())) {
                    manages(p, me);
                }
                if (id.equals(string(p, "charge_user"))) {
                    throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "the charger can't leave the project");
                }
                JsonPrimitive member = new JsonPrimitive(id);
                list(p, "members").remove(member);
                list(p, "admins").remove(member);
                list(p, "applicants").remove(member);
                for (JsonElement e : Boolean.parseBoolean(call.get("is_clear_tasks")) ? tasks(s, p) : new JsonArray()) {
                    JsonArray members = list(e.getAsJsonObject(), "members");
                    for (int i = members.size() - 1; i >= 0; i--) {
                        if (id.equals(string(members.get(i).getAsJsonObject(), "contact_id"))) {
                            members.remove(i);
                        }
                    }
                }
            }
            return null;
        });

        // discussion
        s.on("GET", "v1/task/get_comments_by_folder_id", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("folder_id"));
            JsonArray found = new JsonArray();
            JsonArray kept = s.list("project_comments");
            for (int i = kept.size() - 1; i >= 0; i--) {
                JsonObject c = kept.get(i).getAsJsonObject();
                if (same(c, "folder_id", string(p, "folder_id")) && (!Boolean.parseBoolean(call.get("only_include_mine"))
                        || same(c, "create_user", me.get("account_id").getAsString()))) {
                    found.add(comment(s, c));
                }
            }
            return Routes.page(found, call);
        });
        s.on("POST", "v1/task/add_acomment_on_folder", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("project_id"));
            JsonArray docs = new JsonArray();
            if (!empty(call.get("attachment_str"))) {
                for (JsonElement e : new JsonParser().parse(call.get("attachment_str")).getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject doc = new JsonObject();
                    doc.addProperty("file_id", StubServer.newId());
                    doc.addProperty("file_name", string(a, "name"));
                    doc.addProperty("original_file_name", string(a, "name"));
                    doc.addProperty("file_path", empty(string(a, "key")) ? string(a, "url") : string(a, "key"));
                    doc.addProperty("file_size", a.has("size") ? a.get("size").getAsLong() : 0);
                    doc.addProperty("allow_down", true);
                    doc.addProperty("allow_view", true);
                    docs.add(doc);
                }
            }
            String message = call.get("reply_msg");
            if (empty(message) && docs.size() == 0) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "reply_msg is required");
            }
            JsonObject c = new JsonObject();
            c.addProperty("comment_id", StubServer.newId());
            c.addProperty("folder_id", string(p, "folder_id"));
            c.addProperty("create_user", me.get("account_id").getAsString());
            // the one replied to: sent, or the writer of the comment replied to (a reply from the inbox sends no user)
            JsonObject replied = s.find("project_comments", "comment_id", call.get("reply_id"));
            c.addProperty("reply_user", empty(call.get("reply_user_id")) && replied != null ? string(replied, "create_user") : call.get("reply_user_id"));
            c.addProperty("message", MessageRoutes.named(s, message));
            c.addProperty("create_time", now());
            c.add("docs", docs);
            c.add("location", Routes.place(call));
            s.list("project_comments").add(c);
            JsonObject about = new JsonObject();
            about.add("united_id", p.get("folder_id"));
            about.add("united_name", p.get("folder_name"));
            about.add("topic_id", c.get("comment_id"));
            about.addProperty("reply_id", call.get("reply_id"));
            about.add("msg", c.get("message"));
            about.add("attachments", docs);
            MessageRoutes.commented(s, me, "task", new int[] {15, 7, 16, 8}, message, string(c, "reply_user"), new JsonArray(), about);
            return comment(s, c);
        });
        s.on("POST", "v1/task/remove_acomment_on_folder", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject c = s.find("project_comments", "comment_id", call.get("comment_id"));
            if (c == null) {
                throw new StubServer.Refusal(404, NO_COMMENT, "no such comment");
            }
            if (!same(c, "create_user", me.get("account_id").getAsString())) {
                throw new StubServer.Refusal(403, NO_PERMISSION, "only the author deletes a comment");
            }
            s.list("project_comments").remove(c);
            return null;
        });

        // files: the attachments of the project's discussion
        s.on("GET", "v1/task/get_attachments_from_afolder", call -> {
            Routes.user(s, call);
            JsonObject p = project(s, call.get("folder_id"));
            JsonArray files = new JsonArray();
            for (JsonElement e : s.list("project_comments")) {
                JsonObject c = e.getAsJsonObject();
                if (same(c, "folder_id", string(p, "folder_id"))) {
                    for (JsonElement doc : list(c, "docs")) {
                        JsonObject file = doc.getAsJsonObject().deepCopy();
                        file.addProperty("creator", string(c, "create_user"));
                        files.add(file);
                    }
                }
            }
            return Routes.page(files, call);
        });

        // the filter drawer: each choice field (one with options) of the project's tasks, once
        s.on("GET", "v1/task/get_task_options_in_folder", call -> {
            Routes.user(s, call);
            JsonObject fields = new JsonObject();
            for (JsonElement e : tasks(s, project(s, call.get("folder_id")))) {
                for (JsonElement c : list(e.getAsJsonObject(), "controls")) {
                    JsonObject control = c.getAsJsonObject();
                    if (control.has("options") && !fields.has(string(control, "control_id"))) {
                        JsonObject field = new JsonObject();
                        field.add("control_id", control.get("control_id"));
                        field.add("options", control.get("options"));
                        fields.add(string(control, "control_id"), field);
                    }
                }
            }
            JsonArray options = new JsonArray();
            fields.entrySet().forEach(field -> options.add(field.getValue()));
            return options;
        });
        s.on("GET", "v1/task/get_two_type_task_count", call -> {
            Routes.user(s, call);
            JsonObject count = new JsonObject();
            int finished = 0;
            int unfinished = 0;
            for (JsonElement e : tasks(s, project(s, call.get("folder_id")))) {
                if (e.getAsJsonObject().get("task_status").getAsInt() == 1) {
                    finished++;
                } else {
                    unfinished++;
                }
            }
            count.addProperty("finished_count", finished);
            count.addProperty("unfinished_count", unfinished);
            return count;
        });

        // one project
        s.on("GET", "v1/task/get_task_list", call -> {
            if (empty(call.get("t_folder_id"))) {
                return TaskRoutes.taskList(s, call);
            }
            Routes.user(s, call);
            JsonObject group = new JsonObject();
            group.add("tasks", taskPage(s, call));
            JsonArray groups = new JsonArray();
            groups.add(group);
            return groups;
        });
        s.on("GET", "v1/task/get_folder_details_by_folder_id", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("folder_id"));
            if (!canSee(s, p, me)) {
                throw new StubServer.Refusal(403, NO_PERMISSION, "no right to the project");
            }
            return detail(s, p, me);
        });
        s.on("GET", "v1/task/get_folder_stages", call -> {
            Routes.user(s, call);
            return project(s, call.get("folder_id")).getAsJsonArray("stages");
        });
        s.on("GET", "v1/task/get_folder_task_list", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject p = project(s, call.get("folder_id"));
            JsonObject detail = detail(s, p, me);
            JsonArray stages = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("stages")) {
                JsonObject stage = e.getAsJsonObject().deepCopy();
                String stageId = stage.get("stage_id").getAsString();
                if (!empty(call.get("stage_id")) && !call.get("stage_id").equals(stageId)) {
                    continue;
                }
                JsonArray all = new JsonArray();
                for (JsonElement t : tasks(s, p)) {
                    if (stageId.equals(stageOf(p, t.getAsJsonObject())) && status(call, t.getAsJsonObject())) {
                        all.add(t);
                    }
                }
                StubServer.Call paging = new StubServer.Call("GET", "");
                paging.params.put("page_index", call.get("page_index"));
                paging.params.put("page_size", call.get("page_size"));
                JsonArray page = Routes.page(all, paging);
                stage.add("tasks", page);
                stage.addProperty("hasMore", false);
                stages.add(stage);
            }
            detail.add("stages", stages);
            return detail;
        });
    }

    /** The tasks of a project (t_folder_id) that the call's stage, status and keywords pick, a page of them. */
    private static JsonArray taskPage(StubServer s, StubServer.Call call) {
        JsonObject p = project(s, call.get("t_folder_id"));
        JsonArray all = new JsonArray();
        for (JsonElement e : tasks(s, p)) {
            JsonObject task = e.getAsJsonObject();
            String key = call.get("keywords");
            if ((empty(call.get("stage_id")) || call.get("stage_id").equals(stageOf(p, task))) && status(call, task)
                    && (empty(key) || task.get("task_name").getAsString().contains(key))) {
                all.add(task);
            }
        }
        StubServer.Call paging = new StubServer.Call("GET", "");
        paging.params.put("page_index", call.get("pageindex"));
        paging.params.put("page_size", call.get("pagesize"));
        return Routes.page(all, paging);
    }

    /** A kept comment as the app's ProjectComment reads it. */
    private static JsonObject comment(StubServer s, JsonObject c) {
        JsonObject comment = c.deepCopy();
        comment.add("create_user", Routes.contact(s.find("users", "account_id", string(c, "create_user"))));
        JsonObject reply = s.find("users", "account_id", string(c, "reply_user"));
        comment.add("reply_user", reply == null ? null : Routes.contact(reply));
        return comment;
    }

    /** Refuses one who is neither the project's charger nor one of its admins. */
    private static void manages(JsonObject p, JsonObject me) {
        int permission = permission(p, me);
        if (permission != CHARGER && permission != ADMIN) {
            throw new StubServer.Refusal(403, NO_PERMISSION, "only the charger or an admin may do this");
        }
    }

    /** stage_config 0: the charger and admins edit the stages; 1: every member too. */
    private static void canEditStages(JsonObject p, JsonObject me) {
        int permission = permission(p, me);
        boolean all = p.has("stage_config") && p.get("stage_config").getAsInt() == 1;
        if (permission != CHARGER && permission != ADMIN && !(all && permission == MEMBER)) {
            throw new StubServer.Refusal(403, NO_PERMISSION, "may not edit the stages");
        }
    }

    private static JsonArray renumber(JsonArray stages) {
        for (int i = 0; i < stages.size(); i++) {
            stages.get(i).getAsJsonObject().addProperty("order", i);
        }
        return stages;
    }

    private static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (same(e.getAsJsonObject(), field, value)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal(404, Routes.LOSE_PARAM, "no such " + field);
    }

    /** A project as the app's Project reads it. */
    private static JsonObject project(StubServer s, JsonObject p, JsonObject me) {
        JsonObject project = new JsonObject();
        project.addProperty("folder_id", p.get("folder_id").getAsString());
        project.addProperty("folder_name", p.get("folder_name").getAsString());
        project.addProperty("project_id", p.get("project_id").getAsString());
        JsonObject company = s.find("companies", "project_id", p.get("project_id").getAsString());
        project.addProperty("project_name", company == null ? "" : company.get("company_name").getAsString());
        JsonObject charger = s.find("users", "account_id", string(p, "charge_user"));
        project.add("charge_user", charger == null ? null : Routes.contact(charger));
        project.addProperty("visibility", p.has("visibility") ? p.get("visibility").getAsInt() : 0);
        project.addProperty("permission", permission(p, me));
        return project;
    }

    /** A project as the app's ProjectDetail reads it. */
    static JsonObject detail(StubServer s, JsonObject p, JsonObject me) {
        JsonObject detail = project(s, p, me);
        JsonObject creator = s.find("users", "account_id", string(p, "creator"));
        detail.add("create_account_info", creator == null ? null : Routes.contact(creator));
        detail.addProperty("created_time", string(p, "created_time"));
        detail.addProperty("folder_description", string(p, "describe"));
        detail.addProperty("is_sticky", list(p, "sticky_for").contains(me.get("account_id")));
        detail.addProperty("stage_config", p.has("stage_config") ? p.get("stage_config").getAsInt() : 0);
        JsonArray members = new JsonArray();
        for (String field : new String[]{"members", "applicants"}) {
            for (JsonElement id : list(p, field)) {
                JsonObject user = s.find("users", "account_id", id.getAsString());
                JsonObject member = Routes.contact(user);
                member.addProperty("is_admin", list(p, "admins").contains(id));
                member.addProperty("member_type", field.equals("members") ? JOINED : APPLYING);
                members.add(member);
            }
        }
        detail.add("members", members);
        int all = 0;
        int open = 0;
        for (JsonElement t : tasks(s, p)) {
            all++;
            open += t.getAsJsonObject().get("task_status").getAsInt() == 0 ? 1 : 0;
        }
        detail.addProperty("all_tasks_count", all);
        detail.addProperty("incomplete_tasks_count", open);
        detail.add("stages", list(p, "stages"));
        return detail;
    }

    /** The kept project of that id. */
    static JsonObject project(StubServer s, String folderId) {
        JsonObject p = s.find("projects", "folder_id", folderId);
        if (p == null) {
            throw new StubServer.Refusal(404, NO_PROJECT, "no such project");
        }
        return p;
    }

    /** The kept tasks of a project. */
    static JsonArray tasks(StubServer s, JsonObject p) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.list("tasks")) {
            if (same(e.getAsJsonObject(), "folder_id", p.get("folder_id").getAsString())) {
                found.add(e);
            }
        }
        return found;
    }

    /** The stage a task of the project stands in: its own, else the project's first. */
    private static String stageOf(JsonObject p, JsonObject task) {
        JsonArray stages = p.getAsJsonArray("stages");
        String own = string(task, "stage_id");
        for (JsonElement e : stages) {
            if (e.getAsJsonObject().get("stage_id").getAsString().equals(own)) {
                return own;
            }
        }
        return stages.size() == 0 ? null : stages.get(0).getAsJsonObject().get("stage_id").getAsString();
    }

    /** status -1 (or none): all tasks; else the tasks of that status. */
    private static boolean status(StubServer.Call call, JsonObject task) {
        String status = call.get("status");
        return status == null || Integer.parseInt(status) < 0 || task.get("task_status").getAsInt() == Integer.parseInt(status);
    }

    static JsonObject stage(String name, int order) {
        JsonObject stage = new JsonObject();
        stage.addProperty("stage_id", StubServer.newId());
        stage.addProperty("stage_name", name);
        stage.addProperty("order", order);
        return stage;
    }

    private static int permission(JsonObject p, JsonObject me) {
        JsonElement id = me.get("account_id");
        if (id.getAsString().equals(string(p, "charge_user"))) {
            return CHARGER;
        }
        if (list(p, "admins").contains(id)) {
            return ADMIN;
        }
        return list(p, "members").contains(id) ? MEMBER : 0;
    }

    static boolean isMember(JsonObject p, JsonObject me) {
        return list(p, "members").contains(me.get("account_id"));
    }

    /** Members see a project; visibility 2 shows it to its whole company, 1 to the members of its chosen groups. */
    private static boolean canSee(StubServer s, JsonObject p, JsonObject me) {
        int visibility = p.has("visibility") ? p.get("visibility").getAsInt() : 0;
        if (isMember(p, me) || visibility == 2 && me.getAsJsonArray("companies").contains(p.get("project_id"))) {
            return true;
        }
        for (String id : visibility == 1 && !empty(string(p, "groups")) ? string(p, "groups").split(",") : new String[0]) {
            JsonObject group = s.find("groups", "group_id", id);
            if (group != null && list(group, "members").contains(me.get("account_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The kept list of that field (created empty on first use). */
    static JsonArray list(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) {
            o.add(field, new JsonArray());
        }
        return o.getAsJsonArray(field);
    }

    static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static boolean same(JsonObject o, String field, String value) {
        return value != null && value.equals(string(o, field));
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
