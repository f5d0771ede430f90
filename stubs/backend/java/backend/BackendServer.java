// Stand-in for the app's backend server (the real one can't be had): a small HTTP server on this
// machine that serves the endpoints the app's RetrofitService calls, plus the map web-service paths
// (ws/...). It keeps users, SMS codes, tokens, orders, coupons, claims, messages and uploads in
// memory, seeded from data.json, and computes distances and prices. What a driver's own app would
// do (accept, report a position, finish) is an operator call, in Java and under /operator/.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    /** One request as the handlers see it. */
    static final class Req {
        final String method;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        JsonObject user;

        Req(String method, Map<String, String> query, Headers headers, byte[] body) {
            this.method = method;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        Integer qInt(String key) {
            return Json.intOrNull(q(key));
        }

        JsonElement json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
        }

        JsonObject obj() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** A reply other than a JSON body with HTTP 200. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(int status, JsonObject body) {
            return new Reply(status, "application/json; charset=utf-8",
                    body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Route {
        Object run(Req r) throws Exception;
    }

    private static final class Entry {
        final boolean needsUser;
        final Route route;

        Entry(boolean needsUser, Route route) {
            this.needsUser = needsUser;
            this.route = route;
        }
    }

    private final Map<String, Entry> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Catalogue catalogue;
    final Accounts accounts;
    final Orders orders;
    final MapService maps;

    private BackendServer(int port, JsonObject data) throws IOException {
        catalogue = new Catalogue(data);
        accounts = new Accounts(catalogue);
        orders = new Orders(catalogue, accounts);
        maps = new MapService(catalogue);
        catalogue.register(this);
        accounts.register(this);
        orders.register(this);
        maps.register(this);
        get("operator/accept", false, r -> operator(() -> orders.accept(r.q("seqId"))));
        get("operator/position", false, r -> operator(() -> orders.position(r.q("seqId"),
                Json.parse(r.q("lat"), Double.NaN), Json.parse(r.q("lon"), Double.NaN))));
        get("operator/finish", false, r -> operator(() -> orders.finish(r.q("seqId"), Json.parse(r.q("balance"), 0))));
        for (String p : new String[]{"operator/accept", "operator/position", "operator/finish"}) {
            routes.put("POST " + p, routes.get("GET " + p));
        }
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on all local addresses, seeded from stubs/backend/data.json. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, loadData());
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend listening on http://localhost:" + s.port() + "/");
    }

    // ---- operator and read-back calls (tests, and a person trying the app) ----

    /** The last SMS code sent to this number, or null. */
    public synchronized String smsCode(String mobile) {
        return accounts.smsCodes.get(mobile);
    }

    /** A driver takes the order (it must be waiting for one). */
    public synchronized void driverAccept(String orderSeqId) {
        orders.accept(orderSeqId);
    }

    /** The assigned driver reports where they are. */
    public synchronized void driverPosition(String orderSeqId, double lat, double lon) {
        orders.position(orderSeqId, lat, lon);
    }

    /** The assigned driver completes the order. */
    public synchronized void driverFinish(String orderSeqId) {
        orders.finish(orderSeqId, 0);
    }

    /** The assigned driver completes the order with a balance still to pay (NOPAY2). */
    public synchronized void driverFinish(String orderSeqId, double balance) {
        orders.finish(orderSeqId, balance);
    }

    /** The order as the server holds it (by seqId or sheetId), or null. */
    public synchronized Map<String, Object> order(String seqId) {
        return plain(orders.find(seqId));
    }

    /** A customer by mobile number (seqId, name, nickName, status …), or null. */
    public synchronized Map<String, Object> user(String mobile) {
        return plain(accounts.byMobile(mobile));
    }

    /** The customer's coupons (useStatus 0 unused, 1 used; expiry is shown by endDate). */
    public synchronized List<Object> coupons(String mobile) {
        JsonObject u = accounts.byMobile(mobile);
        return u == null ? List.of() : plainList(accounts.couponsOf(u));
    }

    /** Claims (报案) filed by the customer. */
    public synchronized List<Object> claims(String mobile) {
        JsonObject u = accounts.byMobile(mobile);
        return u == null ? List.of() : plainList(accounts.claimsOf(u, "1"));
    }

    /** The last feedback received, or null. */
    public synchronized Map<String, Object> lastFeedback() {
        List<JsonObject> f = accounts.feedback;
        return f.isEmpty() ? null : plain(f.get(f.size() - 1));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> plain(JsonObject o) {
        return o == null ? null : Json.GSON.fromJson(o, LinkedHashMap.class);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> plainList(List<JsonObject> list) {
        return Json.GSON.fromJson(Json.GSON.toJsonTree(list), List.class);
    }

    private static JsonObject operator(Runnable r) {
        r.run();
        return Json.ok("成功", null);
    }

    // ---- routing ----

    void get(String path, boolean needsUser, Route r) {
        routes.put("GET " + path, new Entry(needsUser, r));
    }

    void post(String path, boolean needsUser, Route r) {
        routes.put("POST " + path, new Entry(needsUser, r));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex.getRequestMethod(), query(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders(), body);
            reply = dispatch(path, r);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Json.fail("服务器错误：" + e));
        }
        if (reply.type.startsWith("application/json")) {
            // Seeded URLs say {base}: they point back at this server as the client reached it.
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "localhost:" + port() : host) + "/";
            String text = new String(reply.bytes, StandardCharsets.UTF_8).replace("{base}", base);
            reply = new Reply(reply.status, reply.type, text.getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private synchronized Reply dispatch(String path, Req r) throws Exception {
        if (r.method.equals("GET") && path.startsWith("img/")) {
            return placeholder(path);
        }
        if (r.method.equals("GET") && path.startsWith("media/")) {
            // every advert video is one placeholder clip
            return new Reply(200, "video/mp4", Files.readAllBytes(stubFile("placeholder.mp4")));
        }
        if (r.method.equals("GET") && path.startsWith("files/")) {
            Accounts.Upload u = accounts.files.get(path.substring("files/".length()));
            return u == null ? Reply.json(404, Json.fail("文件不存在")) : new Reply(200, u.type, u.bytes);
        }
        Entry e = routes.get(r.method + " " + path);
        if (e == null) {
            return Reply.json(404, Json.fail("接口不存在：" + r.method + " /" + path));
        }
        if (e.needsUser) {
            r.user = accounts.userOfToken(r.headers.getFirst("Authorization"));
            if (r.user == null) {
                JsonObject body = Json.fail("登录过期，请重新登录");
                body.addProperty("code", 401);
                return Reply.json(401, body);
            }
        }
        Object out;
        try {
            out = e.route.run(r);
        } catch (IllegalArgumentException | IllegalStateException refused) {
            out = Json.fail(refused.getMessage());
        }
        return out instanceof Reply ? (Reply) out : Reply.json(200, Json.tree(out).getAsJsonObject());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    /** Part "file" of a multipart/form-data body: {filename, contentType, bytes}, or null. */
    static Object[] filePart(Req r) {
        String type = r.headers.getFirst("Content-Type");
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (m == null || !m.find()) {
            return null;
        }
        byte[] b = r.body;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(b, delim, 0);
        while (start >= 0) {
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start + delim.length);
            if (headEnd < 0 || next < 0) {
                return null;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            if (head.matches("(?s).*name=\"file\".*")) {
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(head);
                byte[] data = Arrays.copyOfRange(b, headEnd + 4, next - 2);
                return new Object[]{fn.find() ? fn.group(1) : "file", ct.find() ? ct.group(1).trim()
                        : "application/octet-stream", data};
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Seeded pictures are plain solid PNGs; a "-WxH" in the name gives their size. */
    private static Reply placeholder(String path) throws IOException {
        Matcher m = Pattern.compile("-(\\d{2,4})x(\\d{2,4})\\.").matcher(path);
        boolean sized = m.find();
        int w = sized ? Integer.parseInt(m.group(1)) : 400;
        int h = sized ? Integer.parseInt(m.group(2)) : 300;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[w * h];
        Arrays.fill(pixels, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        img.setRGB(0, 0, w, h, pixels, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** A file of stubs/backend, next to this source tree, found from the working directory. */
    private static Path stubFile(String name) {
        for (String dir : new String[]{"stubs/backend/", "", "../stubs/backend/"}) {
            if (Files.exists(Paths.get(dir + name))) {
                return Paths.get(dir + name);
            }
        }
        return Paths.get("stubs/backend/" + name);
    }

    /** stubs/backend/data.json. */
    private static JsonObject loadData() throws IOException {
        Path path = stubFile("data.json");
        if (Files.exists(path)) {
            try (Reader in = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        }
        InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json");
        if (in == null) {
            throw new IOException("stubs/backend/data.json not found from " + Paths.get("").toAbsolutePath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
