/**
 * Stand-in for the TravelAgency V1 REST API server (not reachable from here): an HTTP server on
 * 127.0.0.1 that answers the calls of the app's Retrofit interfaces under /TravelAgency/V1/ in the
 * ResultBean shape, from the state in Store, and serves the images, the .apk and the web .zip that
 * its answers name under /files/. Each API call must carry the TravelAgency-Signature that
 * ParamsInterceptor makes (else HTTP 403); calls that need a login answer HTTP 401 to an unknown or
 * expired TravelAgency-Token. Everything it does goes to its log, and to stdout.
 *
 * Standalone: mvn -B -q test-compile exec:java@api-server [-Dexec.args=PORT] (default port 8090).
 * Tests: start(0), baseUrl(), reset(), lastSmsCode(phone), log(), setVersions(..), stop().
 */
package travelagency.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer {

    static final String API = "/TravelAgency/V1/";
    private static volatile ApiServer current;

    private final File dir = new File("stubs/server");
    private final HttpServer http;
    private final Store store;
    private final List<String> log = new ArrayList<>();

    private ApiServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(dir, "http://127.0.0.1:" + http.getAddress().getPort() + "/files/", this::log);
        http.createContext("/", this::handle);
        http.start();
        log("TravelAgency stand-in API at " + baseUrl());
    }

    /**
     * Starts a server on 127.0.0.1:port (0 picks a free port); it becomes current().
     */
    public static ApiServer start(int port) throws Exception {
        current = new ApiServer(port);
        return current;
    }

    /**
     * The server started last in this JVM, or null.
     */
    public static ApiServer current() {
        return current;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Drops every change (passwords, deleted sub-accounts, tokens, codes) and reloads data.json.
     */
    public void reset() throws IOException {
        synchronized (store) {
            store.seed();
        }
        log("State reset from data.json");
    }

    /**
     * Sets the app and web versions that VersionChecks/LastUpdate offers, until the next reset().
     */
    public void setVersions(String androidVersion, String h5Version) {
        synchronized (store) {
            store.version().addProperty("AndroidVersion", androidVersion);
            store.version().addProperty("H5Version", h5Version);
        }
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /**
     * The last SMS code that the log shows sent to this phone, or null.
     */
    public String lastSmsCode(String phone) {
        String code = null;
        Pattern sms = Pattern.compile("SMS to " + Pattern.quote(phone) + ": your code is (\\d+)");
        for (String line : log()) {
            Matcher m = sms.matcher(line);
            if (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    private synchronized void log(String line) {
        log.add(line);
        System.out.println("[api-server] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = "application/json;charset=UTF-8";
        int status = 200;
        byte[] out;
        try {
            if (path.startsWith("/files/")) {
                out = file(path.substring("/files/".length()));
                type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else {
                JsonObject result;
                try {
                    result = answer(exchange, method, path, body);
                } catch (Store.Refusal refusal) {
                    status = refusal.status;
                    result = Store.result(refusal.code, refusal.getMessage(), null);
                } catch (RuntimeException e) {
                    status = 500;
                    result = Store.result(500, e.toString(), null);
                }
                log(method + " " + path + " -> " + status + " Code " + result.get("Code") + " " + result.get("Message"));
                out = result.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            status = 404;
            out = new byte[0];
            log(method + " " + path + " -> 404");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private JsonObject answer(HttpExchange exchange, String method, String path, String body) {
        if (!path.startsWith(API)) {
            throw new Store.Refusal(404, 404, "Not Found");
        }
        String token = header(exchange, "TravelAgency-Token");
        boolean form = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"))
                .startsWith("application/x-www-form-urlencoded");
        String query = exchange.getRequestURI().getRawQuery();

        // The string ParamsInterceptor signs: GET query values decoded, form fields as sent, a flat
        // JSON body's members, then token and timestamp, all sorted by name and joined by '&'.
        Map<String, String> signed = new TreeMap<>();
        if ("GET".equals(method)) {
            signed.putAll(pairs(query, true));
        } else if (form) {
            signed.putAll(pairs(body, false));
        } else if (!body.isEmpty()) {
            try {
                Map<String, String> map = new Gson().fromJson(body, new TypeToken<Map<String, String>>() {}.getType());
                if (map != null) {
                    signed.putAll(map);
                }
            } catch (JsonSyntaxException e) {
                // as in ParamsInterceptor: such a body adds nothing
            }
        }
        signed.put("TravelAgency-Token", token);
        signed.put("TravelAgency-TimeStamp", header(exchange, "TravelAgency-TimeStamp"));
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> param : signed.entrySet()) {
            joined.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        if (!sha256Hex(joined.substring(0, joined.length() - 1)).equals(header(exchange, "TravelAgency-Signature"))) {
            throw new Store.Refusal(403, 403, "签名错误");
        }

        JsonObject json = new JsonObject();
        try {
            JsonElement parsed = new JsonParser().parse(form ? "" : body);
            json = parsed.isJsonObject() ? parsed.getAsJsonObject() : json;
        } catch (JsonSyntaxException e) {
            // not a JSON object: the call gets no JSON members
        }
        synchronized (store) {
            return store.answer(method + " " + path.substring(API.length()), token,
                    pairs("GET".equals(method) ? query : form ? body : null, true), json);
        }
    }

    /**
     * A served file: web.zip and *.apk are built from the state, anything else is read from files/.
     */
    private byte[] file(String name) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        File files = new File(dir, "files");
        synchronized (store) {
            if (name.equals(Store.str(store.version(), "H5UpdateFileUrl"))) {
                for (File web : new File(files, "web").listFiles()) {
                    entries.put("web/" + web.getName(), Files.readAllBytes(web.toPath()));
                }
                String version = "{\"version\":\"" + Store.str(store.version(), "H5Version") + "\"}";
                entries.put("web/package.json", version.getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith(".apk")) {
                String version = "TravelTicketing " + Store.str(store.version(), "AndroidVersion");
                entries.put("version.txt", version.getBytes(StandardCharsets.UTF_8));
            } else if (name.contains("..")) {
                throw new IOException(name);
            } else {
                return Files.readAllBytes(new File(files, name).toPath());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue());
            }
        }
        return bytes.toByteArray();
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static Map<String, String> pairs(String encoded, boolean decode) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                pairs.put(decode ? decode(parts[0]) : parts[0],
                        parts.length < 2 ? null : decode ? decode(parts[1]) : parts[1]);
            }
        }
        return pairs;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256Hex(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
