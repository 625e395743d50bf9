/*
 * Stand-in for the app's own fleet backend, which can't be had: the server behind ApiInterface
 * (main API), StorageApiInterface (uploads host: reseller_info.json and logo), ImageApiInterface
 * (presigned uploads) and the files bucket. A small in-memory server on 127.0.0.1 that does the
 * work over the state it keeps, seeded from seed.json. Layout on the one server:
 *   /mobile/api/...        main API, {"status","data","message"} envelope, FleetmgRestToken auth
 *   /uploads/{path}/...    reseller info and logo (uploads host)
 *   /files/...             documents the server makes or receives (files bucket)
 *   /presigned/{id}/       presigned upload URLs: PUT stores the bytes, GET serves them back
 * Start: StubBackend.start(port) in-process, or main(args) with the port in args[0] (default 8089).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class StubBackend {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final List<String> SUBSCRIPTION_KEYS = Arrays.asList("vna", "gps", "dailyLogs", "dvir", "dot",
            "accidents", "fuelTracker", "policies", "mechanicLogin", "dailyDocuments", "freemium");

    final JsonObject seed;
    final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Blob> files = new HashMap<>();
    private final Map<Long, Set<String>> subscriptions = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final Logs logs;
    private long ids = 10000;

    public static StubBackend start(int port) throws IOException {
        return new StubBackend(port);
    }

    public static void main(String[] args) throws IOException {
        StubBackend server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub backend listening on " + server.baseUrl());
    }

    private StubBackend(int port) throws IOException {
        seed = loadSeed();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) table(e.getKey()).add(row.getAsJsonObject().deepCopy());
            }
        }
        new Accounts(this);
        new Fleet(this);
        logs = new Logs(this);
        new Maintenance(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** "http://127.0.0.1:port", without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * What a company has paid for. Until a test calls this, GET v1/subscriptions answers every
     * flag off. Flags are the JSON names (dailyLogs, dvir, policies, mechanicLogin, ...).
     */
    public synchronized void setSubscriptions(long companyId, String... paidFlags) {
        for (String flag : paidFlags) {
            if (!SUBSCRIPTION_KEYS.contains(flag)) throw new IllegalArgumentException("Unknown subscription " + flag);
        }
        subscriptions.put(companyId, new HashSet<>(Arrays.asList(paidFlags)));
    }

    /** A carrier's edit of a driver's day: it waits in GET v1/pendingDailyLogs. Returns its id. */
    public synchronized String carrierEdit(String username, JsonObject dailyLog) {
        JsonObject user = userByName(username);
        if (user == null) throw new IllegalArgumentException("Unknown user " + username);
        return logs.propose(user, dailyLog, "Fleet Manager", "Carrier", null);
    }

    /** A day the driver certified on their own device: stored signed, with its PDF. */
    public synchronized void signedLog(String username, JsonObject dailyLog) {
        JsonObject user = userByName(username);
        if (user == null) throw new IllegalArgumentException("Unknown user " + username);
        logs.signFor(baseUrl(), num(user, "id"), dailyLog);
    }

    /** The live rows of one store table (users, vehicles, dailyLogs, outbox, alerts, ...). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    // ---- routing -------------------------------------------------------------------------

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]*)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    /** A call that needs a FleetmgRestToken; the caller is in call.user. */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A call made before log-in. */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    static final class Reply {
        final int code;
        final byte[] body;
        final String type;

        Reply(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    /** An answer whose body status differs from 200 (e.g. 208, already logged in). */
    static Reply envelope(int status, Object data, String message) {
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.add("data", scrub(data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data)));
        env.addProperty("message", message);
        return new Reply(status >= 300 ? status : 200, GSON.toJson(env).getBytes(StandardCharsets.UTF_8),
                "application/json; charset=utf-8");
    }

    /** Server-only fields (passwords, "_"-prefixed bookkeeping) never leave the server. */
    private static JsonElement scrub(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(scrub(x));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (!x.getKey().startsWith("_") && !x.getKey().equals("password")) out.add(x.getKey(), scrub(x.getValue()));
        }
        return out;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = dispatch(ex);
            }
        } catch (Fail f) {
            reply = envelope(f.code, null, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, null, "Server error: " + e);
        }
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.body == null || reply.body.length == 0) {
            ex.sendResponseHeaders(reply.code, -1);
        } else {
            ex.sendResponseHeaders(reply.code, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        byte[] body = readAll(ex.getRequestBody());
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null ? baseUrl() : "http://" + host;
        if (raw.startsWith("/mobile/api/")) {
            String rel = raw.substring("/mobile/api/".length());
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(rel);
                if (!route.method.equals(method) || !m.matches()) continue;
                Call call = new Call(ex.getRequestHeaders(), ex.getRequestURI().getRawQuery(), body, base);
                for (int i = 0; i < route.names.size(); i++) call.params.put(route.names.get(i), decode(m.group(i + 1)));
                if (!route.open) {
                    Long userId = tokens.get(String.valueOf(call.header("FleetmgRestToken")));
                    call.user = userId == null ? null : user(userId);
                    if (call.user == null) throw fail(401, "Not logged in, or the session has ended");
                }
                Object data = route.handler.handle(call);
                return data instanceof Reply ? (Reply) data : envelope(200, data, null);
            }
            throw fail(404, "No such call: " + method + " " + rel);
        }
        String key = decode(raw.substring(1));
        if (key.startsWith("presigned/") && method.equals("PUT")) {
            if (first("presigned", p -> key.equals(str(p, "_key"))) == null) throw fail(403, "Unknown upload URL");
            files.put(key, new Blob(body, ex.getRequestHeaders().getFirst("Content-Type")));
            return new Reply(200, null, null);
        }
        Blob blob = files.get(key);
        if (blob == null || !method.equals("GET")) throw fail(404, "No such file: " + key);
        return new Reply(200, blob.data, blob.type);
    }

    /** One request: path and query parameters, headers, body, the caller. */
    static final class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final Headers headers;
        final byte[] body;
        final String base;
        JsonObject user;
        private List<Part> parts;

        Call(Headers headers, String rawQuery, byte[] body, String base) {
            this.headers = headers;
            this.body = body;
            this.base = base;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decodeQuery(pair.substring(0, eq)), decodeQuery(pair.substring(eq + 1)));
                }
            }
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        long id(String param) {
            try {
                return Long.parseLong(params.get(param));
            } catch (NumberFormatException e) {
                throw fail(400, "Bad id: " + params.get(param));
            }
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw fail(400, "Malformed JSON body");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw fail(400, "Expected a JSON object");
            return e.getAsJsonObject();
        }

        /** The "data" of a {"data": ...} request. */
        JsonElement data() {
            JsonElement d = obj().get("data");
            if (d == null || d.isJsonNull()) throw fail(400, "Missing data");
            return d;
        }

        List<Part> parts() {
            if (parts == null) parts = Part.parse(header("Content-Type"), body);
            return parts;
        }

        /** A form field of a multipart request, parsed as JSON. */
        JsonObject field(String name) {
            for (Part p : parts()) {
                if (name.equals(p.name) && p.filename == null) {
                    try {
                        return JsonParser.parseString(p.text()).getAsJsonObject();
                    } catch (RuntimeException e) {
                        throw fail(400, "Field " + name + " is not a JSON object");
                    }
                }
            }
            throw fail(400, "Missing field " + name);
        }

        List<Part> fileParts() {
            return parts().stream().filter(p -> p.filename != null).collect(Collectors.toList());
        }

        long myId() {
            return num(user, "id");
        }
    }

    static final class Part {
        final String name, filename, type;
        final byte[] data;

        Part(String name, String filename, String type, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        static List<Part> parse(String contentType, byte[] body) {
            int b = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (b < 0) throw fail(400, "Expected multipart/form-data");
            byte[] delim = ("--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            List<Part> parts = new ArrayList<>();
            int pos = indexOf(body, delim, 0);
            while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) throw fail(400, "Malformed multipart body");
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                parts.add(new Part(attr(head, "name"), attr(head, "filename"), headerValue(head, "Content-Type"),
                        Arrays.copyOfRange(body, headEnd + 4, next - 2)));
                pos = next;
            }
            return parts;
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static String headerValue(String head, String name) {
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith(name.toLowerCase() + ":")) return line.substring(name.length() + 1).trim();
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    private static final class Blob {
        final byte[] data;
        final String type;

        Blob(byte[] data, String type) {
            this.data = data;
            this.type = type == null ? "application/octet-stream" : type;
        }
    }

    // ---- store helpers -------------------------------------------------------------------

    long nextId() {
        return ++ids;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject first(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).findFirst().orElse(null);
    }

    /** The row whose idKey is id, or a 404. */
    JsonObject need(String table, String idKey, long id) {
        JsonObject row = first(table, o -> num(o, idKey) == id);
        if (row == null) throw fail(404, "No " + table + " row with " + idKey + " " + id);
        return row;
    }

    /** Stores a copy of what a call sent, stamped with its owner and time. */
    JsonObject record(String table, JsonObject caller, JsonElement sent) {
        JsonObject row = sent != null && sent.isJsonObject() ? sent.getAsJsonObject().deepCopy() : new JsonObject();
        if (!row.has("id")) row.addProperty("id", nextId());
        if (caller != null) row.addProperty("_owner", num(caller, "id"));
        row.addProperty("_time", System.currentTimeMillis());
        table(table).add(row);
        return row;
    }

    /** Keeps bytes in the files bucket; returns the absolute link. */
    String saveFile(String base, String key, byte[] data, String type) {
        files.put(key, new Blob(data, type));
        return base + "/" + key;
    }

    void deleteFile(String key) {
        files.remove(key);
    }

    JsonObject user(long id) {
        return first("users", u -> num(u, "id") == id);
    }

    JsonObject userByName(String username) {
        return first("users", u -> username != null && username.equalsIgnoreCase(str(u, "username")));
    }

    JsonObject company(JsonObject user) {
        return need("companies", "id", num(user, "companyId"));
    }

    boolean hasRole(JsonObject user, String role) {
        for (JsonElement r : arr(user, "roles")) if (r.getAsString().equalsIgnoreCase(role)) return true;
        return false;
    }

    static String fullName(JsonObject user) {
        return (text(user, "firstName") + " " + text(user, "lastName")).trim();
    }

    JsonObject subscriptionsOf(long companyId) {
        Set<String> paid = subscriptions.getOrDefault(companyId, new HashSet<>());
        JsonObject out = new JsonObject();
        for (String key : SUBSCRIPTION_KEYS) out.addProperty(key, paid.contains(key));
        return out;
    }

    /** The User record of GET v1/login, with company, vehicles and service centre joined in. */
    JsonObject userJson(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("settings");
        out.remove("cycleRules");
        JsonObject company = company(u);
        out.add("company", company.deepCopy());
        out.add("unIdentifiedDriverId", company.get("unIdentifiedDriverId"));
        out.add("resellerPath", company.get("resellerPath"));
        long uid = num(u, "id");
        JsonObject vehicle = first("vehicles", v -> num(v, "vehicleId") == num(u, "vehicleId"));
        out.add("vehicle", vehicle == null ? JsonNull.INSTANCE : vehicleJson(vehicle, uid));
        JsonObject dummy = first("vehicles", v -> num(v, "companyId") == num(u, "companyId") && bool(v, "isDummyVehicle"));
        out.add("dummyVehicle", dummy == null ? JsonNull.INSTANCE : vehicleJson(dummy, uid));
        JsonArray mechanicVehicles = new JsonArray();
        for (JsonObject v : where("vehicles", v -> num(obj(v, "mechanic"), "id") == uid)) mechanicVehicles.add(vehicleJson(v, uid));
        out.add("mechanicVehicles", mechanicVehicles);
        JsonObject centre = first("serviceCenters", c -> num(c, "id") == num(u, "serviceCenterId"));
        out.add("serviceCenter", centre == null ? JsonNull.INSTANCE : centre);
        return out;
    }

    /** A Vehicle with its trailers and the other drivers on it (codrivers). */
    JsonObject vehicleJson(JsonObject v, long callerId) {
        JsonObject out = v.deepCopy();
        long vid = num(v, "vehicleId");
        JsonArray coDrivers = new JsonArray();
        for (JsonObject u : where("users", u -> num(u, "vehicleId") == vid && num(u, "id") != callerId)) coDrivers.add(person(u, "id"));
        out.add("codrivers", coDrivers);
        JsonArray trailers = new JsonArray();
        for (JsonObject t : where("trailers", t -> num(t, "vehicleIdPub") == vid)) trailers.add(t);
        out.add("trailers", trailers);
        return out;
    }

    /** {idKey, firstName, lastName, phone, email} of a user. */
    static JsonObject person(JsonObject u, String idKey) {
        JsonObject p = new JsonObject();
        p.add(idKey, u.get("id"));
        for (String k : new String[]{"firstName", "lastName", "phone", "email"}) p.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        return p;
    }

    // ---- JSON helpers --------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** The string at key, or "" when absent. */
    static String text(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? "" : s;
    }

    /** A number (or a numeric string) at key, or -1 when absent. */
    static long num(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? -1 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return "true".equals(str(o, key));
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean contains(String text, String search) {
        return search == null || search.isEmpty() || (text != null && text.toLowerCase().contains(search.toLowerCase()));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A plain placeholder image (signatures, reseller logo): one solid square. */
    static byte[] png(int rgb) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String decodeQuery(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubBackend.class.getResourceAsStream("/backend/seed.json");
        if (in == null) in = new FileInputStream("stubs/backend/seed.json");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
