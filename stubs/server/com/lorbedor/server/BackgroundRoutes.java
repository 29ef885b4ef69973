// Part of the stand-in for the app's server (see StubServer): the calls of the app's background (start-up services, push, notifications, polling, sharing), each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BackgroundRoutes {
    private BackgroundRoutes() {
    }

    static void register(StubServer s) {
        // the caller's groups of a company, or all of them (a group of no company counts in each company)
        s.on("GET", "v1/group/get_all_group", call -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : Routes.mine(s, "groups", "members", Routes.user(s, call))) {
                JsonObject group = e.getAsJsonObject().deepCopy();
                if (call.get("company_id") == null || !group.has("project_id")
                        || group.get("project_id").getAsString().equals(call.get("company_id"))) {
                    group.remove("members");
                    if (call.get("company_id") != null) {
                        group.addProperty("project_id", call.get("company_id"));
                    }
                    groups.add(group);
                }
            }
            return groups;
        });

        // the device that push reaches the caller on (one row a device alias)
        s.on("POST", "oauth2/device", call -> {
            JsonObject me = Routes.user(s, call);
            if (call.get("device") == null || call.get("device").isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "device is required");
            }
            JsonObject device = s.find("devices", "device", call.get("device"));
            if (device == null) {
                device = new JsonObject();
                s.list("devices").add(device);
            }
            for (String field : new String[]{"device", "reg_id", "notify_type", "os_type", "app_version", "language", "source"}) {
                device.addProperty(field, call.get(field));
            }
            device.addProperty("account_id", me.get("account_id").getAsString());
            return null;
        });
    }
}
