// Part of the stand-in for the app's server (see StubServer): the calls of the address book (colleagues, departments, groups, roles, contact cards, friends, invitations, QR codes, locations), each answering
// from what the server keeps.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Kept here: friend_requests (pending: from, to, message), friends (members: two accounts),
 * ignored_recommends, mobile_addresses (an account's uploaded phone book), groups and roles
 * (members), leads (a company's account and its lead), invite_links (a link and what it invites
 * to), invitations, attendance_places and places (what the map's place search finds).
 */
final class AddressBookRoutes {
    private AddressBookRoutes() {
    }

    static void register(StubServer s) {
        // friends
        s.on("GET", "v1/user/get_my_friends", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray accounts = new JsonArray();
            for (JsonElement e : Routes.mine(s, "friends", "members", me)) {
                JsonObject c = Routes.contact(other(s, e.getAsJsonObject(), me));
                c.addProperty("friend_status", 1);
                accounts.add(c);
            }
            JsonObject stamp = new JsonObject();
            stamp.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            stamp.add("accounts", Routes.page(accounts, call));
            return stamp;
        });
        s.on("GET", "v1/user/get_new_friends", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray found = new JsonArray();
            for (JsonElement e : Routes.mine(s, "friend_requests", "to", me)) {
                found.add(applicant(s, e.getAsJsonObject(), 0));
            }
            for (JsonElement e : Routes.mine(s, "friends", "to", me)) {
                found.add(applicant(s, e.getAsJsonObject(), e.getAsJsonObject().get("status").getAsInt()));
            }
            return Routes.page(found, call);
        });
        s.on("GET", "v1/user/get_mobile_address_recommend", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray found = new JsonArray();
            for (JsonElement book : Routes.mine(s, "mobile_addresses", "account_id", me)) {
                for (JsonElement mobile : book.getAsJsonObject().getAsJsonArray("mobiles")) {
                    JsonObject u = s.find("users", "mobile_phone", mobile.getAsString());
                    if (u != null && relation(s, me, id(u)) == -2 && !ignored(s, me, id(u))) {
                        JsonObject c = Routes.contact(u);
                        c.addProperty("mobile_name", u.get("full_name").getAsString());
                        found.add(c);
                    }
                }
            }
            return found;
        });
        s.on("POST", "v1/user/add_mobile_address_with_name", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject book = new JsonObject();
            book.addProperty("account_id", id(me));
            JsonArray mobiles = new JsonArray();
            for (String m : String.valueOf(call.get("mobiles")).split(",")) {
                mobiles.add(m.replaceAll("[^0-9+]", ""));
            }
            book.add("mobiles", mobiles);
            s.list("mobile_addresses").add(book);
            return new JsonPrimitive(true);
        });
        s.on("POST", "v1/user/ignore_commend", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject row = new JsonObject();
            row.addProperty("account_id", id(me));
            row.addProperty("contact_id", call.get("contact_id"));
            s.list("ignored_recommends").add(row);
            return null;
        });
        s.on("POST", "v1/user/add_friend", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject to = account(s, call.get("user_id"));
            JsonObject result = new JsonObject();
            int relation = relation(s, me, id(to));
            if (id(to).equals(id(me)) || to.has("refuse_friends") && to.get("refuse_friends").getAsBoolean()) {
                result.addProperty("m_resutl_type", 2);
            } else if (relation == 0 || relation == 1) {
                // they asked first (or already are friends): the two become friends at once
                decide(s, to, me, 1);
                result.addProperty("m_resutl_type", 0);
            } else {
                JsonObject request = pending(s, id(me), id(to));
                if (request == null) {
                    request = new JsonObject();
                    request.addProperty("from", id(me));
                    request.addProperty("to", id(to));
                    s.list("friend_requests").add(request);
                    asked(s, me, id(to));
                }
                request.addProperty("message", call.get("message"));
                request.addProperty("create_time", now());
                result.addProperty("m_resutl_type", 1);
            }
            return result;
        });
        s.on("POST", "v1/user/update_friend_status", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject from = account(s, call.get("user_id"));
            if (pending(s, id(from), id(me)) == null) {
                return new JsonPrimitive(false);
            }
            decide(s, from, me, Integer.parseInt(call.get("relation")));
            return new JsonPrimitive(true);
        });
        s.on("POST", "v1/user/remove_friend", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject friendship = friendship(s, id(me), call.get("user_id"));
            if (friendship == null) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "not a friend");
            }
            s.list("friends").remove(friendship);
            return null;
        });
        s.on("GET", "v1/user/get_user_card", call -> {
            JsonObject me = Routes.user(s, call);
            JsonObject u = account(s, call.get("user_id"));
            JsonObject card = Routes.contact(u);
            card.addProperty("friend_status", relation(s, me, id(u)));
            JsonObject request = pending(s, id(u), id(me));
            if (request != null) {
                card.addProperty("message", request.get("message").getAsString());
            }
            JsonArray cards = new JsonArray();
            for (JsonElement c : u.getAsJsonArray("companies")) {
                JsonObject company = s.find("companies", "project_id", c.getAsString());
                JsonObject one = new JsonObject();
                one.addProperty("project_id", c.getAsString());
                one.addProperty("company_name", company.get("company_name").getAsString());
                one.add("department", u.get("department"));
                one.add("job", u.get("profession"));
                cards.add(one);
            }
            card.add("company_cards", cards);
            return card;
        });

        // a company's colleagues by lead, role and group, and its departments
        s.on("GET", "v1/user/get_user_subordinate", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray found = new JsonArray();
            for (JsonElement e : Routes.mine(s, "leads", "lead_id", me)) {
                JsonObject lead = e.getAsJsonObject();
                if (call.get("company_id") == null || call.get("company_id").equals(lead.get("project_id").getAsString())) {
                    found.add(Routes.contact(account(s, lead.get("account_id").getAsString())));
                }
            }
            return found;
        });
        s.on("GET", "v1/user/get_role_contacts", call -> {
            Routes.user(s, call);
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("roles")) {
                JsonObject role = e.getAsJsonObject();
                if (role.get("project_id").getAsString().equals(call.get("company_id"))) {
                    JsonObject c = new JsonObject();
                    // a role stands in the list as a contact whose id is the role's, as the built-in ones do
                    c.add("account_id", role.get("role_id"));
                    c.add("role_id", role.get("role_id"));
                    c.add("role_name", role.get("role_name"));
                    c.add("full_name", role.get("role_name"));
                    c.addProperty("companyId", call.get("company_id"));
                    found.add(c);
                }
            }
            return found;
        });
        s.on("GET", "v1/group/get_group_members", call -> {
            Routes.user(s, call);
            JsonArray found = new JsonArray();
            JsonObject group = s.find("groups", "group_id", call.get("group_id"));
            if (group != null) {
                for (JsonElement e : group.getAsJsonArray("members")) {
                    JsonObject c = Routes.contact(account(s, e.getAsString()));
                    c.add("companyId", group.get("project_id"));
                    found.add(c);
                }
            }
            return found;
        });
        s.on("GET", "v1/project/get_project_departments", call -> {
            Routes.user(s, call);
            JsonArray names = new JsonArray();
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.getAsJsonArray("companies").contains(new JsonPrimitive(String.valueOf(call.get("company_id"))))
                        && u.has("department") && !names.contains(u.get("department"))) {
                    names.add(u.get("department"));
                }
            }
            return Routes.page(names, call);
        });
        s.on("POST", "v1/project/upload_attance_config", call -> {
            if (call.get("unique_id") == null || call.get("unique_id").isEmpty()) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "unique_id is required");
            }
            JsonObject place = new JsonObject();
            place.addProperty("unique_id", call.get("unique_id"));
            place.addProperty("wifi", call.get("wifi"));
            s.list("attendance_places").add(place);
            return null;
        });
        // the place search of the map SDK's stand-in (PoiSearch): kept places by keyword (name or
        // address), city and distance from a point ("lng,lat") within a radius, nearest first
        s.on("GET", "v3/place/text", call -> {
            String keyword = call.get("keywords") == null ? "" : call.get("keywords").toLowerCase();
            String city = call.get("city");
            String[] at = call.get("location") == null ? null : call.get("location").split(",");
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : s.list("places")) {
                JsonObject p = e.getAsJsonObject();
                if (!(p.get("name").getAsString().toLowerCase().contains(keyword)
                        || p.get("address").getAsString().toLowerCase().contains(keyword))) {
                    continue;
                }
                if ("true".equals(call.get("citylimit")) && city != null && !city.isEmpty()
                        && !city.equals(p.get("cityname").getAsString()) && !city.equals(p.get("citycode").getAsString())) {
                    continue;
                }
                if (at != null) {
                    double d = distance(Double.parseDouble(at[1]), Double.parseDouble(at[0]), p);
                    if (d > Double.parseDouble(call.get("radius"))) {
                        continue;
                    }
                    p = p.deepCopy();
                    p.addProperty("distance", String.valueOf(Math.round(d)));
                }
                found.add(p);
            }
            if (at != null) {
                found.sort(java.util.Comparator.comparingLong(p -> Long.parseLong(p.get("distance").getAsString())));
            }
            int size = Integer.parseInt(call.get("offset"));
            int from = Integer.parseInt(call.get("page")) * size;
            JsonArray pois = new JsonArray();
            for (int i = from; i < found.size() && i < from + size; i++) {
                pois.add(found.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", String.valueOf(found.size()));
            answer.add("pois", pois);
            return answer;
        });

        // invitations and QR codes
        s.on("GET", "v1/invitation/get_invite_link", call -> {
            JsonObject me = Routes.user(s, call);
            int type = Integer.parseInt(call.get("invite_type"));
            String source = call.get("source_id") == null ? id(me) : call.get("source_id");
            for (JsonElement e : Routes.mine(s, "invite_links", "account_id", me)) {
                JsonObject link = e.getAsJsonObject();
                if (link.get("invite_type").getAsInt() == type && link.get("source_id").getAsString().equals(source)) {
                    return link.get("url");
                }
            }
            JsonObject link = new JsonObject();
            link.addProperty("url", s.url() + "invite/" + StubServer.newId().substring(0, 10));
            link.addProperty("account_id", id(me));
            link.addProperty("invite_type", type);
            link.addProperty("source_id", source);
            s.list("invite_links").add(link);
            return link.get("url");
        });
        s.on("GET", "v1/invitation/get_qr_code_entity", call -> {
            Routes.user(s, call);
            JsonObject link = s.find("invite_links", "url", call.get("code"));
            if (link == null) {
                throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "no such code");
            }
            JsonObject entity = new JsonObject();
            entity.add("create_account", Routes.contact(account(s, link.get("account_id").getAsString())));
            entity.add("from_type", link.get("invite_type"));
            entity.add("source_id", link.get("source_id"));
            return entity;
        });
        s.on("POST", "v1/invitation/invite_user_by_account", call -> {
            JsonObject me = Routes.user(s, call);
            JsonArray found = new JsonArray();
            JsonObject u = s.find("users", "mobile_phone", call.get("account"));
            if (u == null) {
                u = s.find("users", "email", call.get("account"));
            }
            if (u != null) {
                invite(s, me, id(u), call);
                found.add(Routes.contact(u));
            }
            return found;
        });
        s.on("POST", "v1/invitation/invite_user_by_account_ids", call -> {
            JsonObject me = Routes.user(s, call);
            for (String to : String.valueOf(call.get("account_ids")).split(",")) {
                invite(s, me, account(s, to).get("account_id").getAsString(), call);
            }
            return null;
        });
    }

    /**
     * Keeps an invitation; one to be friends is also a friend request, one to a company a system
     * message in the invitee's inbox.
     */
    private static void invite(StubServer s, JsonObject me, String to, StubServer.Call call) {
        if ("0".equals(call.get("invite_type")) && relation(s, account(s, to), id(me)) == -2) {
            JsonObject request = new JsonObject();
            request.addProperty("from", id(me));
            request.addProperty("to", to);
            request.addProperty("message", "");
            request.addProperty("create_time", now());
            s.list("friend_requests").add(request);
            asked(s, me, to);
        }
        JsonObject invitation = new JsonObject();
        invitation.addProperty("from", id(me));
        invitation.addProperty("to", to);
        invitation.addProperty("invite_type", call.get("invite_type"));
        invitation.addProperty("source_id", call.get("source_id"));
        s.list("invitations").add(invitation);
        JsonObject company = s.find("companies", "project_id", String.valueOf(call.get("source_id")));
        if ("4".equals(call.get("invite_type")) && company != null) {
            MessageRoutes.system(s, to, 8, call.get("source_id"),
                    me.get("full_name").getAsString() + " invites you to " + company.get("company_name").getAsString());
        }
    }

    /** A new friend request, in the asked account's system inbox; it opens the asker's card. */
    private static void asked(StubServer s, JsonObject me, String to) {
        MessageRoutes.system(s, to, 9, id(me), me.get("full_name").getAsString() + " asks to be your friend");
    }

    /** Ends the pending request of from to me: 1 makes the two friends, 3 refuses. */
    private static void decide(StubServer s, JsonObject from, JsonObject me, int relation) {
        JsonObject request = pending(s, id(from), id(me));
        if (request != null) {
            s.list("friend_requests").remove(request);
        }
        JsonObject row = new JsonObject();
        JsonArray members = new JsonArray();
        members.add(id(from));
        members.add(id(me));
        row.add("members", relation == 1 ? members : new JsonArray());
        row.addProperty("from", id(from));
        row.addProperty("to", id(me));
        row.addProperty("status", relation);
        row.addProperty("message", request == null ? "" : request.get("message").getAsString());
        row.addProperty("create_time", now());
        s.list("friends").add(row);
    }

    private static JsonObject applicant(StubServer s, JsonObject request, int status) {
        JsonObject c = Routes.contact(account(s, request.get("from").getAsString()));
        c.addProperty("friend_status", status);
        c.add("message", request.get("message"));
        c.add("create_time", request.get("create_time"));
        return c;
    }

    /** FriendStatus of the account to me: 1 friends, 0 it asked me, -2 none. */
    private static int relation(StubServer s, JsonObject me, String other) {
        if (friendship(s, id(me), other) != null) {
            return 1;
        }
        return pending(s, other, id(me)) != null ? 0 : -2;
    }

    private static JsonObject friendship(StubServer s, String a, String b) {
        for (JsonElement e : s.list("friends")) {
            JsonArray members = e.getAsJsonObject().getAsJsonArray("members");
            if (members.contains(new JsonPrimitive(a)) && members.contains(new JsonPrimitive(b))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject pending(StubServer s, String from, String to) {
        for (JsonElement e : s.list("friend_requests")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("from").getAsString().equals(from) && r.get("to").getAsString().equals(to)) {
                return r;
            }
        }
        return null;
    }

    private static boolean ignored(StubServer s, JsonObject me, String other) {
        for (JsonElement e : Routes.mine(s, "ignored_recommends", "account_id", me)) {
            if (e.getAsJsonObject().get("contact_id").getAsString().equals(other)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject other(StubServer s, JsonObject friendship, JsonObject me) {
        for (JsonElement id : friendship.getAsJsonArray("members")) {
            if (!id.getAsString().equals(id(me))) {
                return account(s, id.getAsString());
            }
        }
        return me;
    }

    static JsonObject account(StubServer s, String id) {
        JsonObject u = s.find("users", "account_id", id);
        if (u == null) {
            throw new StubServer.Refusal(400, Routes.LOSE_PARAM, "no such account");
        }
        return u;
    }

    private static String id(JsonObject user) {
        return user.get("account_id").getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Metres from a point to a kept place ("location": "lng,lat"). */
    private static double distance(double lat, double lng, JsonObject place) {
        String[] at = place.get("location").getAsString().split(",");
        double pLat = Math.toRadians(Double.parseDouble(at[1]));
        double dLat = pLat - Math.toRadians(lat);
        double dLng = Math.toRadians(Double.parseDouble(at[0]) - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(pLat) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
