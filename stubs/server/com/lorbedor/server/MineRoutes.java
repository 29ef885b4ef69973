// Part of the stand-in for the app's server (see StubServer): the calls of mine and settings (companies, security, profile, system settings, web and editor screens), each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

        // companies: create, join by code (with a captcha), cards, an admin's answer to a request
        s.on("POST", "v1/project/create_project", call -> {
            JsonObject me = Routes.user(s, call);
            String name = call.get("company_name");
            if (name == null || name.trim().isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "company name is required");
            }
            JsonObject company = new JsonObject();
            String id = StubServer.newId();
            company.addProperty("project_id", id);
            company.addProperty("company_name", name.trim());
            company.addProperty("project_code", "LB" + (1000 + s.list("companies").size() + 1));
            company.addProperty("user_num", 1);
            company.addProperty("status", 1);
            company.addProperty("project_status", 0);
            Routes.trial(s, company);
            s.list("companies").add(company);
            me.getAsJsonArray("companies").add(id);
            me.getAsJsonArray("admin_of").add(id);
            JsonObject card = card(s, id, me);
            set(card, "job", call.get("industry"));
            set(card, "email", call.get("people"));
            JsonObject answer = company.deepCopy();
            answer.addProperty("is_admin", true);
            answer.add("project_card", card);
            return answer;
        });
        s.on("GET", "v1/project/get_project_by_project_code", call -> {
            Routes.user(s, call);
            return setting(s.find("companies", "project_code", call.get("company_code")));
        });
        s.on("GET", "v1/project/get_project_by_project_id", call -> {
            Routes.user(s, call);
            return setting(s.find("companies", "project_id", call.get("company_id")));
        });
        s.context("/oauth2/verifycode", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String token = query == null ? "" : query.replace("access_token=", "");
            JsonObject kept;
            synchronized (s) {
                kept = s.find("captchas", "access_token", token);
                if (kept == null) {
                    kept = new JsonObject();
                    kept.addProperty("access_token", token);
                    s.list("captchas").add(kept);
                }
                kept.addProperty("code", String.valueOf(1000 + CAPTCHAS.computeIfAbsent(s, server -> new java.util.Random(18)).nextInt(9000)));
            }
            System.out.println("(server) GET /oauth2/verifycode -> 200 (the picture reads " + kept.get("code").getAsString() + ")");
            java.awt.image.BufferedImage image = codePicture(kept.get("code").getAsString());
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        s.on("POST", "v1/project/join_project_by_project_code", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject captcha = s.find("captchas", "access_token", call.get("access_token"));
            if (captcha == null || !captcha.get("code").getAsString().equals(call.get("verify_code"))) {
                throw new StubServer.Refusal(400, 10002, "wrong verification code");
            }
            JsonObject company = s.find("companies", "project_code", call.get("company_code"));
            if (company == null) {
                throw new StubServer.Refusal(400, 10007, "no company with that code");
            }
            if ("true".equals(call.get("param4"))) {
                return new JsonPrimitive(true);
            }
            s.list("captchas").remove(captcha);
            return request(s, company.get("project_id").getAsString(), me, call);
        });
        s.on("POST", "v1/project/join_project_by_project_id", call -> {
            JsonObject me = Routes.user(s, call);
            if (s.find("companies", "project_id", call.get("company_id")) == null) {
                throw new StubServer.Refusal(400, 10007, "no such company");
            }
            return request(s, call.get("company_id"), me, call);
        });
        s.on("GET", "v1/project/get_company_jobs", call -> {
            Routes.user(s, call);
            return list(s, "company_jobs", call.get("project_id"));
        });
        s.on("GET", "v1/project/get_project_work_site_with_id", call -> {
            Routes.user(s, call);
            return list(s, "company_work_sites", call.get("company_id"));
        });
        s.on("GET", "v1/passport/get_user_card", call -> card(s, call.get("passport_id"), Routes.user(s, call)));
        s.on("POST", "v1/passport/update_user_card", call -> {
            JsonObject card = card(s, call.get("passport_id"), Routes.user(s, call));
            set(card, "department", call.get("department"));
            set(card, "job", call.get("job_title"));
            set(card, "job_number", call.get("number"));
            set(card, "work_site", call.get("office_location"));
            set(card, "contact_phone", call.get("office_phone"));
            return null;
        });
        s.on("GET", "v1/user/get_approval_users", call -> {
            Routes.user(s, call);
            return Routes.page(list(s, "join_requests", call.get("project_id")), call);
        });
        s.on("POST", "v1/user/agree_user_join", call -> {
            JsonObject request = answer(s, call);
            JsonObject user = s.find("users", "account_id", call.get("account_id"));
            user.getAsJsonArray("companies").add(call.get("project_id"));
            JsonObject card = card(s, call.get("project_id"), user);
            String[] sent = {"department_id", "job_id", "job_number", "work_site_id", "contact_phone"};
            String[] fields = {"department", "job", "job_number", "work_site", "contact_phone"};
            for (int i = 0; i < fields.length; i++) {
                String value = call.get(sent[i]);
                if (value != null && !value.isEmpty()) {
                    card.addProperty(fields[i], value);
                } else if (request.has(fields[i])) {
                    card.add(fields[i], request.get(fields[i]));
                }
            }
            return null;
        });
        s.on("POST", "v1/user/refuse_user_join", call -> {
            answer(s, call);
            return new JsonPrimitive(true);
        });

        // system setting: what the server knows of this sign-in and device
        s.on("GET", "v1/chat/get_debug_info", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject info = new JsonObject();
            JsonObject account = new JsonObject();
            account.addProperty("account_id", me.get("account_id").getAsString());
            account.addProperty("name", me.get("full_name").getAsString());
            info.add("account", account);
            JsonArray devices = Routes.mine(s, "devices", "account_id", me);
            if (devices.size() > 0) {
                // the device last reported, with the system its push channel named
                JsonObject reported = devices.get(devices.size() - 1).getAsJsonObject();
                JsonObject device = new JsonObject();
                device.add("device", reported.get("device"));
                device.add("os", reported.get("os_type"));
                info.add("device", device);
            }
            JsonObject token = new JsonObject();
            token.addProperty("token", call.get("access_token"));
            info.add("token_info", token);
            return info;
        });

        // the web page that debug info's notification test opens (on the host setting): the devices
        // reported for push, and a link to the first kept task, an app link
        s.context("/debug/info", exchange -> {
            StringBuilder page = new StringBuilder("<html><head><title>Notification test</title></head><body>");
            synchronized (s) {
                for (JsonElement e : s.list("devices")) {
                    JsonObject device = e.getAsJsonObject();
                    page.append("<p>").append(device.get("device").getAsString()).append(" (")
                            .append(device.get("os_type").getAsString()).append(")</p>");
                }
                if (s.list("tasks").size() > 0) {
                    JsonObject task = s.list("tasks").get(0).getAsJsonObject();
                    page.append("<a href=\"http://www.sample-net.example/apps/task/task_").append(task.get("task_id").getAsString())
                            .append("\">").append(task.get("task_name").getAsString()).append("</a>");
                }
            }
            byte[] body = page.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            System.out.println("(server) GET /debug/info -> 200");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });

        // ambassador: the link that brings a friend to register, one an account
        s.on("GET", "v1/share/get_ambassador_spread_url", call -> {
            JsonObject me = Routes.user(s, call);
            return new JsonPrimitive(s.url() + "spread/" + me.get("account_id").getAsString());
        });

        // BIM system: the files attached to tasks of my companies, all and those I opened most
        s.on("GET", "v1/task/get_task_attachment_all", call -> Routes.page(attachments(s, Routes.user(s, call), false), call));
        s.on("GET", "v1/task/get_task_attachment_statistics", call -> Routes.page(attachments(s, Routes.user(s, call), true), call));
        s.on("POST", "v1/task/add_task_attachment_click", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject click = new JsonObject();
            click.addProperty("file_id", call.get("relation_id"));
            click.addProperty("account_id", me.get("account_id").getAsString());
            s.list("attachment_clicks").add(click);
            return new JsonPrimitive(true);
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

    // The same run of captchas each start of a server, so that a steps file can type what the picture shows.
    private static final java.util.Map<StubServer, java.util.Random> CAPTCHAS = new java.util.WeakHashMap<>();

    /** The account's card in a company (made empty on first use). */
    static JsonObject card(StubServer s, String companyId, JsonObject user) {
        String account = user.get("account_id").getAsString();
        for (JsonElement e : s.list("company_cards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("project_id").getAsString().equals(companyId) && card.get("account_id").getAsString().equals(account)) {
                return card;
            }
        }
        JsonObject company = s.find("companies", "project_id", companyId);
        if (company == null) {
            throw new StubServer.Refusal(400, 10007, "no such company");
        }
        JsonObject card = new JsonObject();
        card.addProperty("project_id", companyId);
        card.addProperty("account_id", account);
        card.addProperty("company_name", company.get("company_name").getAsString());
        s.list("company_cards").add(card);
        return card;
    }

    private static JsonObject setting(JsonObject company) {
        if (company == null) {
            throw new StubServer.Refusal(400, 10007, "no such company");
        }
        JsonObject setting = new JsonObject();
        setting.addProperty("company_id", company.get("project_id").getAsString());
        setting.addProperty("company_name", company.get("company_name").getAsString());
        JsonObject allow = new JsonObject();
        allow.addProperty("allow_projectcode_join", true);
        setting.add("setting", allow);
        return setting;
    }

    /**
     * Keeps a join request with the card it was sent with, for the company's admins to answer: the
     * account has not joined yet (80001), and a second request waits as the first (80002).
     */
    private static JsonElement request(StubServer s, String companyId, JsonObject me, StubServer.Call call) {
        if (me.getAsJsonArray("companies").contains(new JsonPrimitive(companyId))) {
            throw new StubServer.Refusal(400, 10006, "already a member");
        }
        for (JsonElement e : s.list("join_requests")) {
            if (e.getAsJsonObject().get("project_id").getAsString().equals(companyId)
                    && e.getAsJsonObject().get("account_id").getAsString().equals(me.get("account_id").getAsString())) {
                throw new StubServer.Refusal(400, 80002, "already asked to join");
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("project_id", companyId);
        request.addProperty("account_id", me.get("account_id").getAsString());
        set(request, "full_name", call.get(call.get("account_name") != null ? "account_name" : "name"));
        set(request, "department", call.get("department_id"));
        set(request, "job", call.get("job_name"));
        set(request, "job_number", call.get("contact_number"));
        set(request, "work_site", call.get("work_site_id"));
        set(request, "contact_phone", call.get("contact_phone"));
        s.list("join_requests").add(request);
        MessageRoutes.joinRequested(s, companyId, me);
        throw new StubServer.Refusal(400, 80001, "the request waits for the company's approval");
    }

    /** Takes an admin's answer off the kept requests: only an admin of that company may answer. */
    private static JsonObject answer(StubServer s, StubServer.Call call) {
        JsonObject me = Routes.user(s, call);
        if (!me.getAsJsonArray("admin_of").contains(new JsonPrimitive(String.valueOf(call.get("project_id"))))) {
            throw new StubServer.Refusal(400, 40002, "only an admin may answer");
        }
        for (JsonElement e : s.list("join_requests")) {
            JsonObject request = e.getAsJsonObject();
            if (request.get("project_id").getAsString().equals(call.get("project_id"))
                    && request.get("account_id").getAsString().equals(call.get("account_id"))) {
                s.list("join_requests").remove(request);
                return request;
            }
        }
        throw new StubServer.Refusal(400, 10007, "no such request");
    }

    private static JsonArray list(StubServer s, String name, String companyId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.list(name)) {
            if (e.getAsJsonObject().get("project_id").getAsString().equals(companyId)) {
                found.add(e);
            }
        }
        return found;
    }

    /** The kept task attachments of the account's companies, in the form BimTechnologyFile reads; opened ones first, by count, when asked. */
    private static JsonArray attachments(StubServer s, JsonObject me, boolean opened) {
        JsonArray found = new JsonArray();
        java.util.Map<JsonObject, Integer> counts = new java.util.HashMap<>();
        for (JsonElement e : s.list("task_attachments")) {
            JsonObject file = e.getAsJsonObject();
            if (!me.getAsJsonArray("companies").contains(file.get("project_id"))) {
                continue;
            }
            int count = 0;
            for (JsonElement c : Routes.mine(s, "attachment_clicks", "account_id", me)) {
                if (c.getAsJsonObject().get("file_id").getAsString().equals(file.getAsJsonObject("attachment").get("file_id").getAsString())) {
                    count++;
                }
            }
            if (!opened || count > 0) {
                counts.put(file, count);
                found.add(file);
            }
        }
        if (opened) {
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
            found.forEach(sorted::add);
            sorted.sort((a, b) -> counts.get(b.getAsJsonObject()) - counts.get(a.getAsJsonObject()));
            found = new JsonArray();
            sorted.forEach(found::add);
        }
        return found;
    }

    /** Which of a digit's seven segments (top, upper right, lower right, bottom, lower left, upper left, middle) are lit. */
    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};

    /** The code's digits, dark segments on white, as a captcha picture shows them. */
    private static java.awt.image.BufferedImage codePicture(String code) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(new java.awt.Color(0x20, 0x30, 0x60));
        for (int i = 0; i < code.length(); i++) {
            int lit = SEGMENTS[code.charAt(i) - '0'];
            int x = 10 + i * 26;
            int[][] bars = {{x, 6, 16, 4}, {x + 12, 6, 4, 15}, {x + 12, 19, 4, 15}, {x, 30, 16, 4},
                    {x, 19, 4, 15}, {x, 6, 4, 15}, {x, 18, 16, 4}};
            for (int b = 0; b < 7; b++) {
                if ((lit & 1 << b) != 0) {
                    g.fillRect(bars[b][0], bars[b][1], bars[b][2], bars[b][3]);
                }
            }
        }
        g.dispose();
        return image;
    }

    /** Keeps a field that the call sent. */
    static void set(JsonObject item, String field, String value) {
        if (value != null) {
            item.addProperty(field, value);
        }
    }
}
