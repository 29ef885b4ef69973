// Stand-in for the app's server (its REST API), which can't be had here. It serves, on loopback,
// the endpoints of the app's Retrofit services that the joined jobs call (most of them, not all:
// another call is answered 404, "no such call"), in the JSON that the app's models read; it keeps
// what it is sent and answers from what it keeps, seeded from stubs/server/seed.json. The file
// store's downloads are served over https (FileRoutes), with the certificate that the build made
// for 127.0.0.1 (the JVM's javax.net.ssl.keyStore; clients trust it through javax.net.ssl.trustStore).
// Sign-in is a plain stand-in: it accepts the seeded accounts and refuses others.
package com.lorbedor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;

public class StubServer {

    /** One call: its form fields and query parameters together, by name. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String name) {
            return params.get(name);
        }
    }

    /** An error answer, in the form ApiServiceProxy.toApiException reads. */
    public static class Refusal extends RuntimeException {
        final int status;
        final int code;

        public Refusal(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public interface Route {
        JsonElement answer(Call call);
    }

    private final HttpServer http;
    private final HttpsServer https;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    final JsonObject store;
    final Gson gson = new Gson();

    private StubServer(JsonObject seed) throws IOException, GeneralSecurityException {
        store = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        Routes.register(this);
    }

    public static StubServer start(File seed) throws IOException, GeneralSecurityException {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        StubServer server = new StubServer(data);
        server.http.start();
        server.https.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The file store's address (FileRoutes), on https. */
    public String fileStoreUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
    }

    /** Serves METHOD on PATH; a path part written {name} matches any one part and is passed as a parameter. */
    void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** Serves every path under the prefix with a handler of its own (answers that are not JSON). */
    void context(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    /** The same on the file store's https address. */
    void secureContext(String prefix, HttpHandler handler) {
        https.createContext(prefix, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Call call = new Call(exchange.getRequestMethod(), path);
        parse(exchange.getRequestURI().getRawQuery(), call.params);
        String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, call.params);
        } else if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            JsonElement json = new JsonParser().parse(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    call.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
        int status = 200;
        String answer;
        try {
            Route route = match(call);
            if (route == null) {
                throw new Refusal(404, 404, "no such call: " + call.method + " " + path);
            }
            JsonElement result;
            synchronized (this) {
                result = route.answer(call);
            }
            answer = result == null ? "" : gson.toJson(result);
        } catch (Refusal refusal) {
            status = refusal.status;
            JsonObject error = new JsonObject();
            error.addProperty("error_code", refusal.code);
            error.addProperty("error_msg", refusal.getMessage());
            answer = gson.toJson(error);
        }
        System.out.println("(server) " + call.method + " /" + path + " -> " + status);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route match(Call call) {
        String[] parts = call.path.split("/");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] key = entry.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(call.method) || pattern.length != parts.length) {
                continue;
            }
            Map<String, String> found = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (pattern[i].startsWith("{")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                } else {
                    ok = pattern[i].equals(parts[i]);
                }
            }
            if (ok) {
                call.params.putAll(found);
                return entry.getValue();
            }
        }
        return null;
    }

    private static void parse(String query, Map<String, String> into) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The kept collection of that name (created empty on first use). */
    JsonArray list(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** The first kept item of a collection whose field equals the value, or null. */
    JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
