// Part of the stand-in for the app's server (see StubServer): the calls of mine and settings (companies, security, profile, system settings, web and editor screens), each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(StubServer s) {
        // security: password, mobile and email (the codes as in registering)
        s.on("GET", "v1/passport/get_project_email_is_verify", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject answer = new JsonObject();
            answer.addProperty("isverify", me.has("email_verified") && me.get("email_verified").getAsBoolean());
            return answer;
        });
        s.on("POST", "v1/passport/send_project_bind_email", call -> {
            JsonObject me = Routes.user(s, call);
            if (!me.has("email")) {
                return new JsonPrimitive(false);
            }
            System.out.println("(server) mail to " + me.get("email").getAsString() + ": a link that verifies this address");
            return new JsonPrimitive(true);
        });
        s.on("POST", "v1/passport/update_passport_pwd", call -> {
            JsonObject me = Routes.user(s, call);
            if (!me.get("password").getAsString().equals(call.get("old_password"))) {
                throw new StubServer.Refusal(400, Routes.BAD_PASSWORD, "wrong password");
            }
            String password = call.get("password");
            if (password != null) {
                if (!password.equals(call.get("confirm"))) {
                    throw new StubServer.Refusal(400, 10002, "the passwords differ");
                }
                me.addProperty("password", password);
            }
            return null;
        });
        s.on("POST", "v1/passport/send_verify_code", call -> {
            Routes.user(s, call);
            String account = call.get("account");
            if (account == null || account.isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "account is required");
            }
            if (LoginRoutes.byAccount(s, account) != null) {
                throw new StubServer.Refusal(400, 10006, "that account is in use");
            }
            LoginRoutes.sendCode(s, account, account.contains("@") ? "mail" : "message");
            return null;
        });
        s.on("POST", "v1/passport/update_passport_account", call -> {
            JsonObject me = Routes.user(s, call);
            String account = call.get("account");
            LoginRoutes.checkCode(s, account, call.get("captcha"));
            me.addProperty(account.contains("@") ? "email" : "mobile_phone", account);
            if (account.contains("@")) {
                me.addProperty("email_verified", true);
            }
            return null;
        });

        // profile
        s.on("POST", "v1/passport/update_passport_detail", call -> {
            JsonObject me = Routes.user(s, call);
            set(me, "full_name", call.get("name"));
            set(me, "gender", call.get("gender"));
            set(me, "company", call.get("company"));
            set(me, "profession", call.get("profession"));
            set(me, "birth", call.get("birthday"));
            set(me, "avatar", call.get("avatar"));
            return null;
        });
    }

    /** Keeps a field that the call sent. */
    static void set(JsonObject item, String field, String value) {
        if (value != null) {
            item.addProperty(field, value);
        }
    }
}
