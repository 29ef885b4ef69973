// Part of the stand-in for the app's server (see StubServer): the calls of schedules (module, detail, categories, invitations, comments, files), each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class ScheduleRoutes {
    private ScheduleRoutes() {
    }

    /** The schedule calls: a schedule keeps its creator and the accounts named in share_id. */
    static void register(StubServer s) {
        registerDetail(s);
        s.on("POST", "v1/calendar/create_schedule", call -> {
            JsonObject me = Routes.user(s, call);
            if (call.get("name") == null || call.get("name").trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "name");
            }
            JsonObject schedule = new JsonObject();
            schedule.addProperty("id", StubServer.newId());
            schedule.addProperty("name", call.get("name"));
            schedule.addProperty("begin_date", call.get("start_time"));
            schedule.addProperty("end_date", call.get("end_time"));
            schedule.addProperty("is_all_day", Boolean.parseBoolean(call.get("is_whole_day")));
            schedule.addProperty("is_private", !Boolean.parseBoolean(call.get("is_public")));
            schedule.addProperty("address", call.get("address"));
            schedule.addProperty("create_time", PostRoutes.now());
            schedule.add("create_account", Routes.contact(me));
            JsonArray members = new JsonArray();
            members.add(member(me, 1));
            if (call.get("share_id") != null) {
                for (String id : call.get("share_id").split(",")) {
                    JsonObject user = s.find("users", "account_id", id);
                    if (user != null && !id.equals(me.get("account_id").getAsString())) {
                        members.add(member(user, 0));
                    }
                }
            }
            schedule.add("members", members);
            s.list("schedules").add(schedule);
            MessageRoutes.scheduleInvited(s, me, schedule);
            return schedule;
        });
        // The schedules the signed-in account was invited to and has not yet answered, row_count a
        // page from page_index 1.
        s.on("GET", "v1/calendar/get_unconfirmed_events", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("schedules")) {
                for (JsonElement m : e.getAsJsonObject().getAsJsonArray("members")) {
                    JsonObject member = m.getAsJsonObject();
                    if (member.get("account_id").equals(me.get("account_id"))
                            && member.get("member_confirmation_status").getAsInt() == 0) {
                        found.add(e);
                    }
                }
            }
            StubServer.Call paging = new StubServer.Call("GET", call.path);
            paging.params.put("page_index", call.get("page_index"));
            paging.params.put("page_size", call.get("row_count"));
            return Routes.page(found, paging);
        });
        // The schedules of the named accounts (the signed-in one when none), grouped by start day
        // from start_time to end_time (yyyy-MM-dd, both included), of the kinds in the user_id
        // bitmask (1 work, 4 task, 16 custom categories: those in project_id when it is sent).
        s.on("GET", "v1/calendar/get_schedules_with_date_group", call -> {
            JsonObject me = Routes.user(s, call);
            int kinds = call.get("user_id") == null ? 21 : Integer.parseInt(call.get("user_id"));
            String custom = call.get("project_id") == null ? null : "," + call.get("project_id") + ",";
            String ids = call.get("share_ids");
            JsonArray accounts = new JsonArray();
            for (String id : (ids == null || ids.isEmpty() ? me.get("account_id").getAsString() : ids).split(",")) {
                accounts.add(id);
            }
            java.util.TreeMap<String, JsonArray> days = new java.util.TreeMap<>();
            for (JsonElement e : s.list("schedules")) {
                JsonObject schedule = e.getAsJsonObject();
                String day = schedule.get("begin_date").getAsString().substring(0, 10);
                boolean member = false;
                for (JsonElement m : schedule.getAsJsonArray("members")) {
                    member |= accounts.contains(m.getAsJsonObject().get("account_id"));
                }
                JsonElement c = schedule.get("category_id");
                String category = c == null || c.isJsonNull() ? "1" : c.getAsString();
                int kind = category.equals("1") ? 1 : category.equals("2") ? 4 : 16;
                boolean asked = (kinds & kind) != 0 && (kind != 16 || custom == null || custom.contains("," + category + ","));
                if (member && asked && day.compareTo(call.get("start_time")) >= 0 && day.compareTo(call.get("end_time")) <= 0) {
                    days.computeIfAbsent(day, d -> new JsonArray()).add(schedule);
                }
            }
            JsonArray answer = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("date", d.getKey());
                group.add("events", d.getValue());
                answer.add(group);
            }
            return answer;
        });
    }

    /** The calls on one schedule: its detail, edits, invitations, categories and comments. */
    static void registerDetail(StubServer s) {
        // A schedule as the account sees it: role_in_this_event 4 creator, 2 member, 1 viewer of a
        // public one, 0 none; with its category's name and colour.
        s.on("GET", "v1/calendar/get_schedule_detail", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject schedule = schedule(s, call.get("schedule_id")).deepCopy();
            int role = schedule.getAsJsonObject("create_account").get("account_id").equals(me.get("account_id")) ? 4
                    : memberOf(schedule, me) != null ? 2 : schedule.get("is_private").getAsBoolean() ? 0 : 1;
            schedule.addProperty("role_in_this_event", role);
            JsonObject category = s.find("schedule_categories", "category_id",
                    schedule.has("category_id") ? schedule.get("category_id").getAsString() : null);
            if (category != null) {
                schedule.add("category_name", category.get("category_name"));
                schedule.add("color", category.get("color"));
            }
            return schedule;
        });
        s.on("POST", "v1/calendar/edit_schedule", call -> {
            Routes.user(s, call);
            JsonObject schedule = schedule(s, call.get("id"));
            if (call.get("name") == null || call.get("name").trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "name");
            }
            schedule.addProperty("name", call.get("name"));
            schedule.addProperty("begin_date", call.get("start_time"));
            schedule.addProperty("end_date", call.get("end_time"));
            schedule.addProperty("is_all_day", Boolean.parseBoolean(call.get("is_whole_day")));
            schedule.addProperty("is_private", !Boolean.parseBoolean(call.get("is_public")));
            schedule.addProperty("address", call.get("address"));
            schedule.addProperty("reminder_type", Integer.parseInt(call.get("remind_before_type")));
            schedule.addProperty("remind_time", Integer.parseInt(call.get("remind_before_value")));
            return null;
        });
        s.on("POST", "v1/calendar/edit_schedule_category", call -> {
            Routes.user(s, call);
            schedule(s, call.get("schedule_id")).addProperty("category_id", call.get("category_id"));
            return null;
        });
        s.on("POST", "v1/calendar/edit_schedule_private", call -> {
            Routes.user(s, call);
            schedule(s, call.get("schedule_id")).addProperty("is_private", Boolean.parseBoolean(call.get("is_private")));
            return null;
        });
        s.on("POST", "v1/calendar/edit_schedule_remind", call -> {
            Routes.user(s, call);
            JsonObject schedule = schedule(s, call.get("schedule_id"));
            schedule.addProperty("reminder_type", Integer.parseInt(call.get("remind_before_type")));
            schedule.addProperty("remind_time", Integer.parseInt(call.get("remind_before_value")));
            return null;
        });
        // The share link is the server's own page for the schedule.
        s.on("POST", "v1/calendar/edit_share", call -> {
            Routes.user(s, call);
            JsonObject schedule = schedule(s, call.get("schedule_id"));
            boolean on = Boolean.parseBoolean(call.get("is_new"));
            schedule.addProperty("share_url", on ? s.url() + "schedule/" + schedule.get("id").getAsString() : "");
            JsonObject url = new JsonObject();
            url.add("share_url", schedule.get("share_url"));
            return url;
        });
        s.on("POST", "v1/calendar/remove_schedule", call -> {
            Routes.user(s, call);
            s.list("schedules").remove(schedule(s, call.get("schedule_id")));
            return null;
        });
        s.on("POST", "v1/calendar/add_members", call -> {
            Routes.user(s, call);
            JsonObject schedule = schedule(s, call.get("schedule_id"));
            JsonArray added = new JsonArray();
            for (String id : call.get("member_ids") == null ? new String[0] : call.get("member_ids").split(",")) {
                JsonObject user = s.find("users", "account_id", id);
                if (user != null && memberOf(schedule, user) == null) {
                    schedule.getAsJsonArray("members").add(member(user, 0));
                    added.add(Routes.contact(user));
                }
            }
            return added;
        });
        s.on("POST", "v1/calendar/confirm_event_invitation", call -> answer(s, call, 1));
        s.on("POST", "v1/calendar/reject_event_invitation", call -> answer(s, call, 2));

        // The account's own categories.
        s.on("GET", "v1/calendar/get_all_custom_categories", call -> Routes.mine(s, "schedule_categories", "account_id", Routes.user(s, call)));
        s.on("POST", "v1/calendar/create_category", call -> {
            JsonObject me = Routes.user(s, call);
            if (call.get("name") == null || call.get("name").trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "name");
            }
            JsonObject category = new JsonObject();
            category.addProperty("category_id", StubServer.newId());
            category.addProperty("category_name", call.get("name"));
            category.addProperty("color", Integer.parseInt(call.get("color")));
            category.add("account_id", me.get("account_id"));
            s.list("schedule_categories").add(category);
            return category;
        });
        s.on("POST", "v1/calendar/edit_category", call -> {
            Routes.user(s, call);
            JsonObject category = category(s, call.get("category_id"));
            category.addProperty("category_name", call.get("name"));
            category.addProperty("color", Integer.parseInt(call.get("color")));
            return null;
        });
        s.on("POST", "v1/calendar/delete_category", call -> {
            Routes.user(s, call);
            s.list("schedule_categories").remove(category(s, call.get("category_id")));
            return null;
        });

        // Comments, newest first, page_size a page (latest_size is the page's index from 1).
        s.on("POST", "v1/task/add_schedule_comment", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject schedule = schedule(s, call.get("calendar_id"));
            if (call.get("message") == null || call.get("message").trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "message");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("comment_id", StubServer.newId());
            comment.addProperty("schedule_id", call.get("calendar_id"));
            comment.addProperty("message", MessageRoutes.named(s, call.get("message")));
            comment.addProperty("create_time", PostRoutes.now());
            comment.add("create_user", Routes.contact(me));
            JsonObject replied = s.find("schedule_comments", "comment_id", call.get("reply_id"));
            if (replied != null) {
                comment.add("reply_user", replied.get("create_user"));
            }
            files(s, comment, call.get("attachments"));
            comment.getAsJsonArray("docs").addAll(TaskRoutes.attachments(s, null, call.get("knowledge_atts")));
            comment.add("location", Routes.place(call));
            s.list("schedule_comments").add(comment);
            // an ordinary comment to the creator and the members who have not refused
            JsonArray others = new JsonArray();
            others.add(schedule.getAsJsonObject("create_account").get("account_id"));
            for (JsonElement m : schedule.getAsJsonArray("members")) {
                if (m.getAsJsonObject().get("member_confirmation_status").getAsInt() != 2) {
                    others.add(m.getAsJsonObject().get("account_id"));
                }
            }
            JsonObject about = new JsonObject();
            about.add("united_id", schedule.get("id"));
            about.add("united_name", schedule.get("name"));
            about.addProperty("recur_time", call.get("recur_time"));
            about.add("topic_id", comment.get("comment_id"));
            about.addProperty("reply_id", call.get("reply_id"));
            about.add("msg", comment.get("message"));
            JsonArray files = comment.getAsJsonArray("pics").deepCopy();
            files.addAll(comment.getAsJsonArray("docs"));
            about.add("attachments", files);
            MessageRoutes.commented(s, me, "calendar", new int[] {26, 15, 27, 16, 28, 30}, call.get("message"),
                    replied == null ? null : replied.getAsJsonObject("create_user").get("account_id").getAsString(), others, about);
            return comment;
        });
        s.on("GET", "v1/calendar/get_scedule_discussion", call -> {
            Routes.user(s, call);
            schedule(s, call.get("schedule_id"));
            JsonArray all = new JsonArray();
            JsonArray kept = s.list("schedule_comments");
            for (int i = kept.size() - 1; i >= 0; i--) {
                if (kept.get(i).getAsJsonObject().get("schedule_id").getAsString().equals(call.get("schedule_id"))) {
                    all.add(kept.get(i));
                }
            }
            StubServer.Call paging = new StubServer.Call("GET", call.path);
            paging.params.put("page_index", call.get("latest_size"));
            paging.params.put("page_size", call.get("page_size"));
            JsonObject answer = new JsonObject();
            answer.add("page_discussion", Routes.page(all, paging));
            return answer;
        });
        // The comments with files, newest first, as a task's comment files are listed.
        s.on("GET", "v1/calendar/get_schedule_comment_attachments", call -> {
            Routes.user(s, call);
            schedule(s, call.get("schedule_id"));
            JsonArray all = new JsonArray();
            JsonArray kept = s.list("schedule_comments");
            for (int i = kept.size() - 1; i >= 0; i--) {
                JsonObject comment = kept.get(i).getAsJsonObject();
                if (comment.get("schedule_id").getAsString().equals(call.get("schedule_id"))
                        && comment.has("docs") && comment.getAsJsonArray("pics").size() + comment.getAsJsonArray("docs").size() > 0) {
                    all.add(comment);
                }
            }
            return Routes.page(all, call);
        });
        s.on("POST", "v1/calendar/remove_schedule_comment", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject comment = s.find("schedule_comments", "comment_id", call.get("comment_id"));
            if (comment == null || !comment.getAsJsonObject("create_user").get("account_id").equals(me.get("account_id"))) {
                throw new StubServer.Refusal(403, Routes.LOSE_PARAM, "not your comment");
            }
            s.list("schedule_comments").remove(comment);
            return new JsonPrimitive(true);
        });
    }

    /**
     * Keeps the files a comment was sent with (the app's SendPostAttachment list: name, key in the
     * file store, size) as its pictures and documents.
     */
    private static void files(StubServer s, JsonObject comment, String attachments) {
        JsonArray pics = new JsonArray();
        JsonArray docs = new JsonArray();
        if (attachments != null && attachments.startsWith("[")) {
            for (JsonElement e : new com.google.gson.JsonParser().parse(attachments).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonObject file = new JsonObject();
                file.addProperty("file_id", StubServer.newId());
                file.add("file_name", a.get("name"));
                file.add("original_file_name", a.get("name"));
                file.add("file_size", a.get("size"));
                if (a.has("key")) {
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
        comment.add("pics", pics);
        comment.add("docs", docs);
        comment.add("folders", new JsonArray());
    }

    /** The signed-in account accepts (1) or refuses (2) its invitation to the schedule. */
    private static JsonElement answer(StubServer s, StubServer.Call call, int status) {
        JsonObject member = memberOf(schedule(s, call.get("schedule_id")), Routes.user(s, call));
        if (member == null) {
            throw new StubServer.Refusal(403, Routes.LOSE_PARAM, "not invited");
        }
        member.addProperty("member_confirmation_status", status);
        if (call.get("reject_reason") != null) {
            member.addProperty("reason_for_rejecting", call.get("reject_reason"));
        }
        return null;
    }

    private static JsonObject memberOf(JsonObject schedule, JsonObject user) {
        for (JsonElement m : schedule.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("account_id").equals(user.get("account_id"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject schedule(StubServer s, String id) {
        JsonObject schedule = s.find("schedules", "id", id);
        if (schedule == null) {
            throw new StubServer.Refusal(404, Routes.LOSE_PARAM, "no such schedule");
        }
        return schedule;
    }

    private static JsonObject category(StubServer s, String id) {
        JsonObject category = s.find("schedule_categories", "category_id", id);
        if (category == null) {
            throw new StubServer.Refusal(404, Routes.LOSE_PARAM, "no such category");
        }
        return category;
    }

    private static JsonObject member(JsonObject user, int confirmation) {
        JsonObject member = Routes.contact(user);
        member.addProperty("member_confirmation_status", confirmation);
        return member;
    }

}
