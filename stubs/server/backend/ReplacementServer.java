// Stand-in for the app's backend and the SDK's backend, which can't be had here: one small server on
// 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the paths the code calls, computing each
// answer from its state and the request. The app and task catalogue is read from catalogue.json beside it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ReplacementServer {
    public static final int PORT = 8765;
    private static ReplacementServer running;

    final Map<String, Object> catalogue;
    final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> numberOwners = new ConcurrentHashMap<>();
    final Map<String, Object> sdkPackages = new ConcurrentHashMap<>();
    final Map<String, Object> sdkDevices = new ConcurrentHashMap<>();
    /** Every SDK record received, as "path body". */
    public final List<String> sdkRecords = new ArrayList<>();
    public final List<String> feedback = new ArrayList<>();
    private final HttpServer http;
    private final String base;

    public static final class User {
        public final String email;
        public long points;
        public Map<String, Object> device;
        public final Map<String, String> completed = new LinkedHashMap<>();
        public final Map<String, Long> installTimes = new LinkedHashMap<>();
        public final List<Map<String, Object>> redemptions = new ArrayList<>();

        User(String email) {
            this.email = email;
        }
    }

    /** Starts the server once for this JVM, on the port that the Base_url setting names. */
    public static synchronized ReplacementServer start() throws IOException {
        if (running == null) {
            running = new ReplacementServer(PORT);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Replacement server on http://127.0.0.1:" + PORT + "/");
    }

    ReplacementServer(int port) throws IOException {
        catalogue = (Map<String, Object>) Json.parse(Files.readString(Path.of("stubs/server/backend/catalogue.json")));
        base = "http://127.0.0.1:" + port + "/";
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public User user(String email) {
        return users.computeIfAbsent(email, User::new);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object[] reply;
        try {
            if (path.startsWith("sdk/")) {
                reply = sdk(path.substring(4), body, ex);
            } else if (path.startsWith("icons/")) {
                send(ex, 200, "image/png", Icons.png(path));
                return;
            } else if (path.equals("site/") || path.equals("redeem/")) {
                reply = new Object[]{200, "<html><body>Swing " + path + "</body></html>"};
            } else {
                String email = identify(ex.getRequestHeaders().getFirst("Authorization"));
                reply = email == null ? new Object[]{401, Map.of("error", "Not signed in")}
                        : app(ex.getRequestMethod(), path, query, body.isEmpty() ? Map.of() : (Map<String, Object>) Json.parse(body), user(email), ex);
            }
        } catch (RuntimeException e) {
            reply = new Object[]{400, Map.of("error", String.valueOf(e.getMessage()))};
        }
        Object content = reply[1];
        send(ex, (Integer) reply[0], content instanceof String ? "text/html" : "application/json",
                (content instanceof String ? (String) content : Json.write(content)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The user is the email of the signed-in account, read from the ID token that each request carries. */
    static String identify(String authorization) {
        if (authorization == null || authorization.isBlank()) {
            return null;
        }
        String token = authorization.replaceFirst("^Bearer ", "");
        String[] parts = token.split("\\.");
        if (parts.length >= 2) {
            Object email = ((Map<String, Object>) Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))).get("email");
            return email == null ? null : email.toString();
        }
        return null;
    }

    static Map<String, Object> claims(HttpExchange ex) {
        String[] parts = ex.getRequestHeaders().getFirst("Authorization").replaceFirst("^Bearer ", "").split("\\.");
        return (Map<String, Object>) Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
    }

    private static Object[] ok(Object content) {
        return new Object[]{200, content};
    }

    private static Object[] fail(int code, String error) {
        return new Object[]{code, Map.of("error", error)};
    }

    private Object[] app(String method, String path, Map<String, String> query, Map<String, Object> in, User u, HttpExchange ex) {
        long now = System.currentTimeMillis();
        switch (method + " " + path) {
            case "GET ban/ban/":
                boolean banned = ((List<Object>) catalogue.get("banned")).contains(u.email);
                return ok(List.of(Map.of("version", catalogue.get("version"), "banned", banned,
                        "message", banned ? "Your account has been banned." : "Welcome",
                        "note", banned ? "Contact support if this is a mistake." : "")));
            case "GET config/site/":
                return ok(List.of(Map.of("site", base + "site/")));
            case "GET config/ratingxpath":
                List<Object> x = (List<Object>) catalogue.get("xpaths");
                return ok(List.of(Map.of("RATING_XPATH_1", x.get(0), "RATING_XPATH_2", x.get(1), "RATING_XPATH_3", x.get(2))));
            case "GET api/app/app-detail":
            case "GET api/app/task-detail":
                Map<String, Object> app = app(query.get("app"));
                return app == null ? fail(404, "Unknown app") : ok(List.of(detail(app, u, now)));
            case "GET api/get_times/":
                Map<String, Object> times = new LinkedHashMap<>();
                if (query.containsKey("app")) {
                    times.put("android_timestamp", String.valueOf(u.installTimes.getOrDefault(query.get("app"), 0L)));
                }
                times.put("server_timestamp", String.valueOf(now));
                return ok(List.of(times));
            case "GET paytm/check/":
                Object phone = claims(ex).get("phone_number");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("is_number_verified", phone != null);
                info.put("mobile_number", phone == null ? "" : phone.toString().replaceFirst("^\\+91", ""));
                info.put("total_points", String.valueOf(u.points));
                info.put("max_amount", String.valueOf(catalogue.get("max_amount")));
                return ok(List.of(Map.of("user", info)));
            case "GET api/redeem-page/":
                return ok(List.of(Map.of("redeem_steps", catalogue.get("redeem_steps"), "redeem_page", base + "redeem/")));
            case "GET paytm/paytm-redeem/":
                return u.email.equals(query.get("email")) ? ok(u.redemptions) : fail(403, "Not your account");
            case "GET api/app/completed/":
            case "GET api/app/in-progress/":
            case "GET api/app/to-do/":
                return ok(lists(path, u, now));
            case "GET api/invite/":
                long done = u.completed.size();
                return ok(List.of(Map.of("allow", done > 0, "message", done > 0
                        ? "Join me on Swing and earn rewards: use my code SW" + Math.abs(u.email.hashCode()) + " " + base
                        : "Complete a task before you invite friends.")));
            case "POST api/androidusers/":
                u.device = in;
                return ok(Map.of("registered", true, "serial_number", String.valueOf(in.get("serial_number"))));
            case "POST paytm/referral/valid/":
                String code = String.valueOf(in.get("code"));
                boolean valid = users.values().stream().anyMatch(o -> o != u && code.equals("SW" + Math.abs(o.email.hashCode())));
                return ok(Map.of("allow", valid));
            case "POST api/number_verify/check_number/":
                String number = String.valueOf(in.get("number"));
                String owner = numberOwners.putIfAbsent(number, u.email);
                return owner == null || owner.equals(u.email) ? ok(Map.of("allow", true)) : fail(400, "Number already in use by other device");
            case "POST paytm/paytm-redeem/":
                return ok(redeem(u, in, now));
            case "POST api/reviewcheck/":
                String text = String.valueOf(in.get("feedback")).trim();
                return ok(Map.of("allow", text.matches("(?s)[A-Z].*[a-z]{2,}.*") && text.split("\\s+").length >= 3));
            case "POST api/review-track/":
                boolean counts = Boolean.FALSE.equals(in.get("to_playstore")) || Boolean.TRUE.equals(in.get("review_verified"));
                return counts ? complete(u, in, now) : ok(Map.of("recorded", true));
            case "POST api/download-track/":
                Map<String, Object> found = subtask(String.valueOf(in.get("task_id")));
                if (found != null) {
                    u.installTimes.put((String) found.get("package_id"), ((Number) in.get("android_timestamp")).longValue());
                }
                return complete(u, in, now);
            case "POST api/keep-track/":
            case "POST api/use-track/":
                return complete(u, in, now);
            case "POST messaging/feedback/":
                String message = String.valueOf(in.getOrDefault("text", "")).trim();
                if (message.isEmpty()) {
                    return fail(400, "Empty feedback");
                }
                feedback.add(u.email + ": " + message);
                return ok(Map.of("received", true));
            default:
                return fail(404, "No such path: " + path);
        }
    }

    Map<String, Object> app(String packageId) {
        for (Object a : (List<Object>) catalogue.get("apps")) {
            if (((Map<String, Object>) a).get("package_id").equals(packageId)) {
                return (Map<String, Object>) a;
            }
        }
        return null;
    }

    Map<String, Object> subtask(String id) {
        for (Object a : (List<Object>) catalogue.get("apps")) {
            for (Object s : (List<Object>) ((Map<String, Object>) a).get("subtasks")) {
                if (((Map<String, Object>) s).get("id").equals(id)) {
                    Map<String, Object> found = new LinkedHashMap<>((Map<String, Object>) s);
                    found.put("package_id", ((Map<String, Object>) a).get("package_id"));
                    found.put("app_points", ((Map<String, Object>) a).get("points"));
                    return found;
                }
            }
        }
        return null;
    }

    private Map<String, Object> appHead(Map<String, Object> app) {
        Map<String, Object> head = new LinkedHashMap<>();
        for (String k : new String[]{"app_name", "package_id", "text_review"}) {
            head.put(k, app.get(k));
        }
        head.put("points", String.valueOf(app.get("points")));
        head.put("app_icon", base + "icons/" + app.get("package_id") + ".png");
        return head;
    }

    int percent(Map<String, Object> app, User u) {
        int p = 0;
        for (Object s : (List<Object>) app.get("subtasks")) {
            if (u.completed.containsKey(((Map<String, Object>) s).get("id"))) {
                p += ((Number) ((Map<String, Object>) s).get("percent_of_points")).intValue();
            }
        }
        return p;
    }

    private Map<String, Object> detail(Map<String, Object> app, User u, long now) {
        List<Object> details = new ArrayList<>();
        int order = 0;
        for (Object o : (List<Object>) app.get("subtasks")) {
            Map<String, Object> s = new LinkedHashMap<>((Map<String, Object>) o);
            s.put("order", String.valueOf(++order));
            s.put("percent_of_points", String.valueOf(s.get("percent_of_points")));
            String done = u.completed.get(s.get("id"));
            details.add(Map.of("id", s.get("id"), "completed", done != null, "completed_time", done == null ? "" : done, "subtask", s));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("app", appHead(app));
        d.put("details", details);
        d.put("feedback_min", String.valueOf(app.get("feedback_min")));
        d.put("feedback_max", String.valueOf(app.get("feedback_max")));
        d.put("server_time_stamp", String.valueOf(now));
        d.put("percent_completed", String.valueOf(percent(app, u)));
        return d;
    }

    private List<Object> lists(String path, User u, long now) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) catalogue.get("apps")) {
            Map<String, Object> app = (Map<String, Object>) o;
            int p = percent(app, u);
            boolean started = u.installTimes.containsKey(app.get("package_id")) || p > 0;
            if (path.endsWith("completed/") ? p >= 100 : path.endsWith("in-progress/") ? started && p < 100 : !started) {
                out.add(path.endsWith("completed/") ? appHead(app) : Map.of("app", appHead(app), "percent_completed", String.valueOf(p)));
            }
        }
        return path.endsWith("completed/") ? out : List.of(Map.of("apps", out));
    }

    private Object[] complete(User u, Map<String, Object> in, long now) {
        String id = String.valueOf(in.get("task_id"));
        Map<String, Object> s = subtask(id);
        if (s == null) {
            return fail(404, "Unknown task");
        }
        if (!u.completed.containsKey(id)) {
            u.completed.put(id, Instant.ofEpochMilli(now).atOffset(ZoneOffset.ofHoursMinutes(5, 30)).toString());
            u.points += ((Number) s.get("app_points")).longValue() * ((Number) s.get("percent_of_points")).longValue() / 100;
        }
        return ok(Map.of("task_id", id, "completed", true, "total_points", String.valueOf(u.points)));
    }

    private Map<String, Object> redeem(User u, Map<String, Object> in, long now) {
        long amount = Long.parseLong(String.valueOf(in.get("amount")).trim());
        long max = ((Number) catalogue.get("max_amount")).longValue();
        boolean accepted = amount > 0 && amount <= max && amount * 100 <= u.points;
        if (accepted) {
            u.points -= amount * 100;
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("order_id", "ORD" + (now % 100000000) + u.redemptions.size());
        r.put("mobile_number", String.valueOf(in.get("mobile_number")));
        r.put("paytm_amount", String.valueOf(amount));
        r.put("created_at", Instant.ofEpochMilli(now).atOffset(ZoneOffset.ofHoursMinutes(5, 30)).toString());
        r.put("status", accepted ? "1" : "2");
        u.redemptions.add(0, r);
        Map<String, Object> reply = new LinkedHashMap<>(r);
        reply.put("transaction", accepted ? "transaction_success" : "transaction_failed");
        reply.put("total_points", String.valueOf(u.points));
        return reply;
    }

    /** The SDK's paths: each request is signed as the SDK signs it; a wrong signature is refused. */
    private Object[] sdk(String path, String body, HttpExchange ex) {
        String token = (String) catalogue.get("sdk_token");
        if (!token.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            return fail(401, "Unknown app token");
        }
        Map<String, Object> in = body.isEmpty() ? Map.of() : (Map<String, Object>) Json.parse(body);
        String[] parts = path.split("/");
        String pkg = parts.length > 1 ? parts[0] : String.valueOf(in.get("package_name"));
        String device = parts.length > 2 ? parts[1] : String.valueOf(in.get("device_id"));
        String stamp = ex.getRequestHeaders().getFirst("Time-Stamp");
        String signature = ex.getRequestHeaders().getFirst("App-Secret-Token");
        String key = new StringBuilder(token + stamp).reverse().toString();
        // addPackage names no device, so its signature can't be tied to one: each new device's first contact is taken.
        List<String> devices = parts.length > 1 ? List.of(device) : List.of();
        if (signature == null || stamp == null || !devices.isEmpty()
                && devices.stream().noneMatch(d -> signature.equalsIgnoreCase(hmac(key, body + d + pkg + token)))) {
            return fail(401, "Bad signature");
        }
        synchronized (sdkRecords) {
            sdkRecords.add(path + " " + body);
        }
        String last = parts[parts.length - 1];
        if (last.equals("addPackage")) {
            return sdkPackages.putIfAbsent(pkg, in) == null ? ok(Map.of("added", pkg)) : fail(409, "Package exists");
        }
        if (last.equals("AddUser")) {
            String id = String.valueOf(in.getOrDefault("device_id", device));
            return sdkDevices.putIfAbsent(pkg + "/" + id, in) == null ? ok(Map.of("added", id)) : fail(400, "User exists");
        }
        return ok(Map.of("recorded", last));
    }

    static String hmac(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Small placeholder icons: one solid square whose colour comes from the name. */
    static final class Icons {
        static byte[] png(String name) throws IOException {
            int rgb = name.hashCode() & 0xFFFFFF;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 16; y++) {
                raw.write(0);
                for (int x = 0; x < 16; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8 & 255);
                    raw.write(rgb & 255);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            crc.update(t);
            crc.update(data);
            out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
            out.write(t);
            out.write(data);
            out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
        }
    }
}
