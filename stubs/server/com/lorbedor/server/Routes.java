// Part of the stand-in for the app's server (see StubServer): the calls it serves, each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

final class Routes {
    /** The app's ErrorCode values that these calls answer with. */
    static final int BAD_TOKEN = 10101;
    static final int BAD_PASSWORD = 10104;
    static final int BAD_ACCOUNT = 10109;
    static final int LOSE_PARAM = 10001;
    static final int FOLDER_LOSE_AUTH = 30002;

    private Routes() {
    }

    static void register(StubServer s) {
        // sign-in
        s.on("POST", "oauth2/access_token", call -> {
            if ("refresh_token".equals(call.get("grant_type"))) {
                JsonObject token = s.find("tokens", "refresh_token", call.get("refresh_token"));
                if (token == null) {
                    throw new StubServer.Refusal(401, BAD_TOKEN, "bad refresh token");
                }
                return issue(s, token.get("account_id").getAsString());
            }
            String account = call.get("username");
            if (account == null || call.get("password") == null) {
                throw new StubServer.Refusal(400, LOSE_PARAM, "username and password are required");
            }
            JsonObject user = s.find("users", "mobile_phone", account);
            if (user == null) {
                user = s.find("users", "email", account);
            }
            if (user == null) {
                throw new StubServer.Refusal(400, BAD_ACCOUNT, "no such account");
            }
            if (!user.get("password").getAsString().equals(call.get("password"))) {
                throw new StubServer.Refusal(400, BAD_PASSWORD, "wrong password");
            }
            return issue(s, user.get("account_id").getAsString());
        });
        s.on("POST", "v1/passport/log_out", call -> {
            JsonObject token = s.find("tokens", "access_token", call.get("access_token"));
            if (token != null) {
                s.list("tokens").remove(token);
            }
            return null;
        });
        s.on("GET", "v1/passport/get_passport_detail", call -> contact(user(s, call)));
        s.on("GET", "v1/passport/get_un_read_count", call -> {
            JsonObject me = user(s, call);
            JsonObject count = new JsonObject();
            count.addProperty("approval", HomeRoutes.unread(s, me, "hr"));
            count.addProperty("new_friends", count(s, "friend_requests", "to", me.get("account_id").getAsString()));
            count.addProperty("task", HomeRoutes.unread(s, me, "task"));
            return count;
        });
        s.on("GET", "v1/user/get_onboarding_status", call -> {
            user(s, call);
            return new JsonObject();
        });
        s.on("GET", "v1/app/check_upgrade", call -> {
            JsonObject build = s.find("app_builds", "channel", call.get("channel"));
            JsonObject info = (build != null ? build : s.store.getAsJsonObject("app_version")).deepCopy();
            info.remove("content");
            if (!info.get("file_url").getAsString().isEmpty()) {
                info.addProperty("file_url", s.url() + info.get("file_url").getAsString());
            }
            String code = call.get("version_code");
            info.addProperty("update", code != null && Integer.parseInt(code) < info.get("version_code").getAsInt());
            return info;
        });

        // companies and colleagues; the seeded companies, and those created later (MineRoutes), are on a
        // trial that ends four weeks after the server starts (China time)
        s.store.addProperty("trial_end", LocalDate.now(ZoneId.of("GMT+8")).plusWeeks(4).toString());
        for (JsonElement company : s.list("companies")) {
            trial(s, company.getAsJsonObject());
        }
        s.on("GET", "v1/project/get_project_list", call -> {
            JsonObject me = user(s, call);
            JsonArray mine = new JsonArray();
            for (JsonElement id : me.getAsJsonArray("companies")) {
                JsonObject company = s.find("companies", "project_id", id.getAsString()).deepCopy();
                company.addProperty("is_admin", me.getAsJsonArray("admin_of").contains(id));
                company.add("project_card", MineRoutes.card(s, id.getAsString(), me));
                mine.add(company);
            }
            return page(mine, call);
        });
        s.on("GET", "v1/user/get_project_users", call -> {
            user(s, call);
            JsonArray accounts = new JsonArray();
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.getAsJsonArray("companies").contains(new JsonPrimitive(call.get("project_id")))
                        && (call.get("department") == null || u.has("department") && call.get("department").equals(u.get("department").getAsString()))) {
                    JsonObject c = contact(u);
                    c.addProperty("companyId", call.get("project_id"));
                    accounts.add(c);
                }
            }
            JsonObject stamp = new JsonObject();
            stamp.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            stamp.add("accounts", accounts);
            return stamp;
        });
        LoginRoutes.register(s);
        HomeRoutes.register(s);
        AddressBookRoutes.register(s);
        ChatRoutes.register(s);
        TaskRoutes.register(s);
        ProjectRoutes.register(s);
        PostRoutes.register(s);
        ScheduleRoutes.register(s);
        KnowledgeRoutes.register(s);
        FileRoutes.register(s);
        MessageRoutes.register(s);
        MineRoutes.register(s);
        BackgroundRoutes.register(s);
    }

    /** A company's trial dates: its end (expire_date) and the days left to it (last_day). */
    static void trial(StubServer s, JsonObject company) {
        LocalDate end = LocalDate.parse(s.store.get("trial_end").getAsString());
        company.addProperty("expire_date", end.toString());
        company.addProperty("last_day", ChronoUnit.DAYS.between(LocalDate.now(ZoneId.of("GMT+8")), end));
    }

    /** The kept items of a collection whose field (a value or a list) names the account. */
    static JsonArray mine(StubServer s, String list, String field, JsonObject me) {
        JsonPrimitive id = new JsonPrimitive(me.get("account_id").getAsString());
        JsonArray found = new JsonArray();
        for (JsonElement e : s.list(list)) {
            JsonElement value = e.getAsJsonObject().get(field);
            if (value != null && (value.equals(id) || value.isJsonArray() && value.getAsJsonArray().contains(id))) {
                found.add(e);
            }
        }
        return found;
    }

    /** The signed-in account that the call's access_token belongs to. */
    static JsonObject user(StubServer s, StubServer.Call call) {
        JsonObject token = s.find("tokens", "access_token", call.get("access_token"));
        if (token == null) {
            throw new StubServer.Refusal(401, BAD_TOKEN, "bad token");
        }
        return s.find("users", "account_id", token.get("account_id").getAsString());
    }

    static JsonObject issue(StubServer s, String accountId) {
        JsonObject token = new JsonObject();
        token.addProperty("access_token", StubServer.newId());
        token.addProperty("refresh_token", StubServer.newId());
        token.addProperty("expires_in", 7200);
        token.addProperty("account_id", accountId);
        s.list("tokens").add(token);
        JsonObject answer = token.deepCopy();
        answer.remove("account_id");
        return answer;
    }

    /** The place a post, reply or comment is sent with (the app's UpLoadLocation as JSON), or null for none. */
    static JsonElement place(StubServer.Call call) {
        String location = call.get("location");
        return location == null || location.trim().isEmpty() ? null : new JsonParser().parse(location);
    }

    /** An account as the app's Contact/CurUser read it: no password, no membership lists; its one company as both read it. */
    static JsonObject contact(JsonObject user) {
        JsonObject c = user.deepCopy();
        c.remove("password");
        c.remove("companies");
        c.remove("admin_of");
        c.add("company_name", user.get("company"));
        return c;
    }

    private static int count(StubServer s, String list, String field, String value) {
        int n = 0;
        for (JsonElement e : s.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                n++;
            }
        }
        return n;
    }

    /** page_index counts from 1 (-1 or none: all), page_size items a page. */
    static JsonArray page(JsonArray all, StubServer.Call call) {
        String index = call.get("page_index");
        String size = call.get("page_size");
        if (index == null || size == null || Integer.parseInt(index) < 1) {
            return all;
        }
        int from = (Integer.parseInt(index) - 1) * Integer.parseInt(size);
        JsonArray page = new JsonArray();
        for (int i = from; i < all.size() && i < from + Integer.parseInt(size); i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
