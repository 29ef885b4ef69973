// Part of the stand-in for the app's server (see StubServer): the calls of the file store (uploads and downloads) and file dispatch, each answering
// from what the server keeps.
// The file store stands in for the storage service that the Qiniu SDK uploads to: the app asks the
// server for upload tokens (v1/qiniu/get_qi_niu_info), the SDK posts its form upload to /upload (the
// upload host that the app's "upload" setting names), and files are read back by URL under /files/
// of the server's https address (StubServer.fileStoreUrl).
// The seeded files' bytes are the files under stubs/server/files/, each kept under its path there.
package com.lorbedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

final class FileRoutes {
    private FileRoutes() {
    }

    static void register(StubServer s) {
        Path dir;
        try {
            dir = Files.createTempDirectory("lorbedor-files");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        dir.toFile().deleteOnExit();

        // the seeded rows' files (their file_path keys), shipped under stubs/server/files/, are kept
        // as if uploaded
        Path seeded = Paths.get("stubs", "server", "files");
        try (Stream<Path> paths = Files.isDirectory(seeded) ? Files.walk(seeded) : Stream.<Path>empty()) {
            for (Path from : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                String key = seeded.relativize(from).toString().replace(File.separatorChar, '/');
                byte[] data = Files.readAllBytes(from);
                Path target = dir.resolve(key);
                Files.createDirectories(target.getParent());
                target.getParent().toFile().deleteOnExit();
                Files.write(target, data);
                target.toFile().deleteOnExit();
                JsonObject file = new JsonObject();
                file.addProperty("key", key);
                file.addProperty("name", from.getFileName().toString());
                file.addProperty("size", data.length);
                file.addProperty("hash", hash(data));
                s.list("files").add(file);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }

        // upload tokens: one a kind of file (type) for the server type asked, kept with their account
        s.on("GET", "v1/qiniu/get_qi_niu_info", call -> {
            JsonObject me = Routes.user(s, call);
            String serverType = call.get("server_type");
            JsonArray infos = new JsonArray();
            for (int type = 1; type <= 4; type++) {
                JsonObject policy = new JsonObject();
                policy.addProperty("scope", "lorbedor");
                policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 86400);
                // The middle part is a random id, unlike a Qiniu upload token, whose middle part
                // is an HMAC-SHA1 signature of the encoded put policy made with the account's
                // secret key.
                String token = "lorbedor:" + StubServer.newId() + ":"
                        + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
                JsonObject kept = new JsonObject();
                kept.addProperty("token", token);
                kept.addProperty("account_id", me.get("account_id").getAsString());
                kept.addProperty("server_type", serverType);
                kept.addProperty("type", type);
                s.list("upload_tokens").add(kept);
                JsonObject info = new JsonObject();
                info.addProperty("type", type);
                info.addProperty("token", token);
                info.addProperty("key", "s" + serverType + "t" + type + "/");
                info.addProperty("server", s.fileStoreUrl() + "files");
                infos.add(info);
            }
            return infos;
        });

        // the SDK's form upload (fields token, key, file): the file is kept under its key
        s.context("/upload", exchange -> {
            int status = 200;
            JsonObject answer = new JsonObject();
            try {
                Map<String, byte[]> fields = new LinkedHashMap<>();
                Map<String, String> names = new LinkedHashMap<>();
                multipart(exchange, fields, names);
                String token = fields.containsKey("token") ? new String(fields.get("token"), StandardCharsets.UTF_8) : null;
                byte[] data = fields.get("file");
                synchronized (s) {
                    // A token passes whenever it was kept earlier, with no check of its deadline,
                    // unlike Qiniu, which answers 401 to an expired token.
                    JsonObject kept = token == null ? null : s.find("upload_tokens", "token", token);
                    if (kept == null) {
                        status = 401;
                        answer.addProperty("error", "bad token");
                    } else if (data == null) {
                        status = 400;
                        answer.addProperty("error", "file is required");
                    } else {
                        // With no key field the key is the SHA-1 in hex, unlike Qiniu, which names
                        // such a file by its etag hash.
                        String key = fields.containsKey("key") ? new String(fields.get("key"), StandardCharsets.UTF_8) : hash(data);
                        Path target = dir.resolve(key).normalize();
                        if (!target.startsWith(dir)) {
                            throw new IOException("bad key");
                        }
                        Files.createDirectories(target.getParent());
                        Files.write(target, data);
                        target.toFile().deleteOnExit();
                        JsonObject file = s.find("files", "key", key);
                        if (file == null) {
                            file = new JsonObject();
                            s.list("files").add(file);
                        }
                        file.addProperty("key", key);
                        file.addProperty("name", names.get("file"));
                        file.addProperty("size", data.length);
                        file.addProperty("hash", hash(data));
                        file.add("account_id", kept.get("account_id"));
                        answer.addProperty("key", key);
                        answer.addProperty("hash", hash(data));
                        answer.addProperty("fsize", data.length);
                        answer.addProperty("size", data.length);
                        if ("2".equals(kept.get("server_type").getAsString())) {
                            answer.add("ft", kept.get("type"));
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                status = 400;
                answer.addProperty("error", String.valueOf(e.getMessage()));
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.getResponseHeaders().set("X-Reqid", StubServer.newId());
            System.out.println("(server) " + exchange.getRequestMethod() + " /upload -> " + status);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });

        // a kept file by its URL (server/key); "Range: bytes=N-" answers the rest from N
        s.secureContext("/files/", exchange -> {
            String key = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring("/files/".length()), "UTF-8");
            File file = dir.resolve(key).normalize().toFile();
            int status;
            byte[] data = new byte[0];
            if (!file.toPath().startsWith(dir) || !file.isFile()) {
                status = 404;
            } else {
                data = Files.readAllBytes(file.toPath());
                long from = 0;
                String range = exchange.getRequestHeaders().getFirst("Range");
                // Only the open form bytes=N- is read. Any other Range value leaves from at 0 and,
                // for a non-empty file, is answered 206 with the whole file, unlike standard HTTP
                // servers, which send just the bytes asked for.
                if (range != null && range.matches("bytes=\\d+-")) {
                    from = Long.parseLong(range.substring(6, range.length() - 1));
                }
                if (from > 0 && from >= data.length) {
                    status = 416;
                    data = new byte[0];
                } else if (range != null && from >= 0 && data.length > 0) {
                    status = 206;
                    exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
                    byte[] rest = new byte[data.length - (int) from];
                    System.arraycopy(data, (int) from, rest, 0, rest.length);
                    data = rest;
                } else {
                    status = 200;
                }
                String type = URLConnection.guessContentTypeFromName(file.getName());
                exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            }
            System.out.println("(server) " + exchange.getRequestMethod() + " /files/" + key + " -> " + status);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head) {
                    out.write(data);
                }
            }
        });
    }

    /** The URL that a kept key is read back from. */
    static String url(StubServer s, String key) {
        return s.fileStoreUrl() + "files/" + key;
    }

    /**
     * Gives the SHA-1 digest in lowercase hex, unlike Qiniu's etag, which is URL-safe base64 of a
     * prefix byte and a SHA-1 built over the data's 4 MB blocks.
     */
    private static String hash(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a multipart/form-data body into its fields (by name) and their file names. */
    private static void multipart(HttpExchange exchange, Map<String, byte[]> fields, Map<String, String> names) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            throw new IOException("multipart/form-data expected");
        }
        String boundaryText = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = read(exchange.getRequestBody());
        byte[] boundary = ("--" + boundaryText).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            byte[] value = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, value, 0, value.length);
            if (name != null) {
                fields.put(name, value);
                names.put(name, attribute(headers, "filename"));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
