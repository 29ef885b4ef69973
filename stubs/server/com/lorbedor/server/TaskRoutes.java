// Part of the stand-in for the app's server (see StubServer): the task calls, each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class TaskRoutes {
    /** The task list's classify groups (TaskListPresenter reads four). */
    private static final int CLASSIFY_COUNT = 4;

    private TaskRoutes() {
    }

    static void register(StubServer s) {
        s.on("POST", "v1/task/add_task", call -> {
            JsonObject me = Routes.user(s, call);
            if (call.get("task_name") == null || call.get("task_name").isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "task_name is required");
            }
            String chargerId = call.get("charge_user") == null ? me.get("account_id").getAsString() : call.get("charge_user");
            JsonObject charger = s.find("users", "account_id", chargerId);
            JsonObject task = new JsonObject();
            task.addProperty("task_id", StubServer.newId());
            task.addProperty("task_name", call.get("task_name"));
            task.addProperty("describe", call.get("describe"));
            task.addProperty("charge_user_account_id", chargerId);
            task.add("charge_user", charger == null ? null : Routes.contact(charger));
            task.addProperty("folder_id", call.get("folder_id"));
            task.addProperty("project_id", call.get("project_id"));
            task.addProperty("stage_id", call.get("folder_stage_id"));
            task.addProperty("classify", 0);
            task.addProperty("task_status", 0);
            JsonArray members = new JsonArray();
            members.add(member(me));
            if (call.get("members") != null) {
                for (String id : call.get("members").split(",")) {
                    JsonObject user = s.find("users", "account_id", id);
                    if (user != null && !user.equals(me)) {
                        members.add(member(user));
                    }
                }
            }
            task.add("members", members);
            s.list("tasks").add(task);
            MessageRoutes.taskGiven(s, me, task);
            return task;
        });
        s.on("GET", "v1/task/get_task_list_by_classify", call -> {
            JsonObject me = Routes.user(s, call);
            JsonPrimitive id = new JsonPrimitive(me.get("account_id").getAsString());
            int size = Integer.parseInt(call.get("pagesize"));
            int from = (Integer.parseInt(call.get("pageindex")) - 1) * size;
            JsonArray groups = new JsonArray();
            for (int c = 0; c < CLASSIFY_COUNT; c++) {
                if (call.get("classify") != null && !call.get("classify").equals(String.valueOf(c))) {
                    continue;
                }
                JsonArray all = new JsonArray();
                for (JsonElement e : s.list("tasks")) {
                    JsonObject task = e.getAsJsonObject();
                    if (task.get("classify").getAsInt() == c && isMember(task, id)) {
                        all.add(task);
                    }
                }
                JsonArray tasks = new JsonArray();
                for (int i = from; i < all.size() && i < from + size; i++) {
                    tasks.add(all.get(i));
                }
                JsonObject group = new JsonObject();
                group.addProperty("classify", c);
                group.addProperty("task_count", all.size());
                group.add("tasks", tasks);
                groups.add(group);
            }
            return groups;
        });
        s.on("POST", "v1/task/update_task_status", call -> {
            Routes.user(s, call);
            JsonObject task = s.find("tasks", "task_id", call.get("task_id"));
            if (task == null) {
                throw new StubServer.Refusal(404, Routes.LOSE_PARAM, "no such task");
            }
            task.addProperty("task_status", Integer.parseInt(call.get("status")));
            return null;
        });
    }

    /** An account as the app's TaskMember reads it. */
    private static JsonObject member(JsonObject user) {
        JsonObject member = new JsonObject();
        member.addProperty("contact_id", user.get("account_id").getAsString());
        member.addProperty("full_name", user.get("full_name").getAsString());
        return member;
    }

    private static boolean isMember(JsonObject task, JsonPrimitive id) {
        for (JsonElement member : task.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("contact_id").equals(id)) {
                return true;
            }
        }
        return false;
    }
}
