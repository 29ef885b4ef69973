// Part of the stand-in for the app's server (see StubServer): the calls of sign-in's other ways (register, country codes, WeChat and Xiaomi login, links, authorizing another app), each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

final class LoginRoutes {
    /** The app's ErrorCode values that these calls answer with. */
    static final int CODE_LOSE = 10108;
    static final int NOT_APP_AUTH = 10402;
    static final int NOT_EXIST = 10007;

    // The same run of codes each start of a server, so that a steps file can type what the message said.
    private static final Map<StubServer, Random> CODES = new WeakHashMap<>();

    private LoginRoutes() {
    }

    static void register(StubServer s) {
        // the find-password page that the login screen opens (on the host setting): a form for the account
        s.context("/password/find", exchange -> {
            byte[] body = ("<html><head><title>Find password</title></head><body><form method=\"post\">"
                    + "<p>Mobile phone or email of your account</p><input name=\"account\"><button>Send code</button>"
                    + "</form></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            System.out.println("(server) " + exchange.getRequestMethod() + " /password/find -> 200");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        s.on("GET", "v1/register/get_country_code", call -> s.list("country_codes"));
        s.on("POST", "v1/register/send_register_code", call -> {
            String account = call.get("account");
            if (account == null || account.isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "account is required");
            }
            if ("true".equals(call.get("is_first")) && byAccount(s, account) != null) {
                return new JsonPrimitive(false);
            }
            sendCode(s, account, "1".equals(call.get("type")) ? "voice call" : "message");
            return new JsonPrimitive(true);
        });
        s.on("POST", "v1/register/register_account", call -> {
            String account = call.get("account");
            checkCode(s, account, call.get("code"));
            if (byAccount(s, account) != null) {
                throw new StubServer.Refusal(400, 10006, "account exists");
            }
            JsonObject user = new JsonObject();
            String id = StubServer.newId();
            user.addProperty("account_id", id);
            user.addProperty("user_id", id);
            user.addProperty("full_name", call.get("full_name"));
            user.addProperty(account.contains("@") ? "email" : "mobile_phone", account);
            user.addProperty("password", call.get("password"));
            user.add("companies", new JsonArray());
            user.add("admin_of", new JsonArray());
            s.list("users").add(user);
            return new JsonPrimitive(true);
        });

        // WeChat and Xiaomi: an id bound to an account signs it in; another is kept for binding
        // (its state) when that person registers or signs in.
        s.on("POST", "oauth2/weixin_login", call -> thirdLogin(s, "weixin_unionid", call.get("unionid")));
        s.on("POST", "oauth2/xiaomi_login", call -> thirdLogin(s, "xiaomi_openid", call.get("openid")));
        s.on("POST", "oauth2/weixin_bind", call -> bind(s, call, "weixin_unionid", call.get("unionid")));
        s.on("POST", "oauth2/xiaomi_bind", call -> bind(s, call, "xiaomi_openid", call.get("openid")));

        // another app asks for a token of the signed-in account in one of its companies
        s.on("POST", "oauth2/app_authorize", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject app = s.find("apps", "app_key", call.get("app_key"));
            if (app == null || !app.get("app_secret").getAsString().equals(call.get("app_secret"))) {
                throw new StubServer.Refusal(400, NOT_APP_AUTH, "unknown app");
            }
            if (!me.getAsJsonArray("companies").contains(new JsonPrimitive(String.valueOf(call.get("project_id"))))) {
                throw new StubServer.Refusal(400, NOT_EXIST, "not a member of that company");
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", StubServer.newId());
            token.addProperty("app_key", call.get("app_key"));
            token.addProperty("account_id", me.get("account_id").getAsString());
            token.addProperty("project_id", call.get("project_id"));
            s.list("app_tokens").add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token.get("access_token").getAsString());
            answer.addProperty("project_id", call.get("project_id"));
            answer.addProperty("redirect_uri", call.get("redirect_uri"));
            return answer;
        });
    }

    /** The kept account whose mobile phone or email is that account. */
    static JsonObject byAccount(StubServer s, String account) {
        JsonObject user = s.find("users", "mobile_phone", account);
        return user != null ? user : s.find("users", "email", account);
    }

    /** Keeps a new code for the account; the message or call that carries it is printed. */
    static void sendCode(StubServer s, String account, String way) {
        JsonObject kept = s.find("codes", "account", account);
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("account", account);
            s.list("codes").add(kept);
        }
        kept.addProperty("code", String.format("%06d", CODES.computeIfAbsent(s, server -> new Random(9)).nextInt(1000000)));
        System.out.println("(server) " + way + " to " + account + ": code " + kept.get("code").getAsString());
    }

    /** Refuses a code that is not the last one sent to the account; a right one is used up. */
    static void checkCode(StubServer s, String account, String code) {
        JsonObject kept = s.find("codes", "account", account);
        if (kept == null || code == null || !kept.get("code").getAsString().equals(code)) {
            throw new StubServer.Refusal(400, CODE_LOSE, "wrong or expired code");
        }
        s.list("codes").remove(kept);
    }

    private static JsonElement thirdLogin(StubServer s, String field, String id) {
        if (id == null || id.isEmpty()) {
            throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "open id is required");
        }
        JsonObject user = s.find("users", field, id);
        if (user != null) {
            return Routes.issue(s, user.get("account_id").getAsString());
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("state", StubServer.newId());
        pending.addProperty(field, id);
        s.list("third_binds").add(pending);
        JsonObject answer = new JsonObject();
        answer.addProperty("state", pending.get("state").getAsString());
        answer.addProperty(field.equals("weixin_unionid") ? "unionid" : "openid", id);
        return answer;
    }

    private static JsonElement bind(StubServer s, StubServer.Call call, String field, String id) {
        JsonObject me = Routes.user(s, call);
        JsonObject pending = s.find("third_binds", "state", call.get("state"));
        if (pending == null || !pending.has(field) || !pending.get(field).getAsString().equals(id)) {
            throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "no such sign-in to bind");
        }
        s.list("third_binds").remove(pending);
        me.addProperty(field, id);
        return null;
    }
}
