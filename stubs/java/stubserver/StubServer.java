// Stand-in for the app's backend server: one local HTTP origin (127.0.0.1) that serves the app API at project/...
// (envelope {code, message, data}, code 0 = success, code 1 = login expired; auth header x-access-token), an object
// store taking the OSS SDK's PUT /<bucket>/<key> (or PUT /<key> with Host "<bucket>.host") and serving it back by GET,
// generated images and pages under static/..., and the chat relay under im/... (see ImRoutes).
// Sign-in stand-ins: getVerifyCode prints "SMS code for PHONE: CODE" to stdout; one-tap login (login type 1) accepts
// jiguangToken "onekey:<11-digit phone>". Billing stand-in: orders stay unpaid; only tests set one paid (PaidOrders).
// Start: java -cp <classes>:gson.jar stubserver.StubServer [port]  (or -Dstub.port=N; default 8765; 0 = ephemeral).
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.regex.*;
import javax.imageio.ImageIO;

/**
 * Routes each request by its first path segment: project and im go to registered JSON handlers
 * that run one at a time under a lock on the Store, static/<name> goes to generated PNGs or
 * placeholder pages, and every other path goes to a minimal OSS-style object store.
 */
public class StubServer {
    interface H { Object run(Ctx c) throws Exception; }
    record Route(boolean auth, H h) {}

    static class ApiEx extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiEx(int code, String msg) { super(msg); this.code = code; }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    final Map<String, Route> routes = new HashMap<>();
    final Store st = new Store();
    private final Map<String, byte[]> statics = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8765);
        StubServer s = start(port);
        System.out.println("Stub server listening on " + s.st.base);
    }

    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
        s.st.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
        UserRoutes.register(s);
        MediaRoutes.register(s);
        ImRoutes.register(s);
        s.st.seed();
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.start();
        Store.LIVE.add(s.st);
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public Store store() { return st; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        Store.LIVE.remove(st);
    }

    void route(String method, String path, boolean auth, H h) { routes.put(method + " " + path, new Route(auth, h)); }

    static class Ctx {
        HttpExchange ex;
        Store st;
        String method, path, param;
        Store.Member me;
        byte[] body;
        final Map<String, List<String>> q = new HashMap<>();
        private JsonElement json;

        String q(String k) { List<String> l = q.get(k); return l == null || l.isEmpty() ? null : l.get(0); }
        List<String> qs(String k) { return q.getOrDefault(k, List.of()); }
        int qi(String k, int d) { try { return Integer.parseInt(q(k).trim()); } catch (Exception e) { return d; } }
        long ql(String k, long d) { try { return Long.parseLong(q(k).trim()); } catch (Exception e) { return d; } }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }

        JsonElement body() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                try { json = s.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(s); }
                catch (JsonParseException e) { throw fail(400, "请求参数错误"); }
            }
            return json;
        }

        JsonObject obj() {
            JsonElement e = body();
            if (e.isJsonNull()) return new JsonObject();
            if (!e.isJsonObject()) throw fail(400, "请求参数错误");
            return e.getAsJsonObject();
        }

        JsonArray arr() {
            JsonElement e = body();
            if (!e.isJsonArray()) throw fail(400, "请求参数错误");
            return e.getAsJsonArray();
        }
    }

    static ApiEx fail(int code, String msg) { return new ApiEx(code, msg); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k, int d) {
        try { String v = s(o, k); return v == null ? d : (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return d; }
    }

    static double d(JsonObject o, String k) {
        try { String v = s(o, k); return v == null ? 0 : Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static List<String> strs(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) l.add(x.getAsString().trim());
        return l;
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static <T> Map<String, Object> page(List<T> all, Ctx c, Function<T, Object> f) {
        int no = Math.max(1, c.qi("pageNo", 1)), size = c.qi("pageSize", 20);
        size = size <= 0 ? 20 : Math.min(size, 100);
        int from = (int) Math.min(all.size(), (long) (no - 1) * size), to = Math.min(all.size(), from + size);
        List<Object> l = new ArrayList<>();
        for (T t : all.subList(from, to)) l.add(f.apply(t));
        return map("list", l, "pageNo", no, "pageSize", size, "total", all.size());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            List<String> segs = new ArrayList<>();
            for (String p : ex.getRequestURI().getRawPath().split("/"))
                if (!p.isEmpty()) segs.add(URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8));
            String m = ex.getRequestMethod(), first = segs.isEmpty() ? "" : segs.get(0);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (first.equals("project") || first.equals("im")) api(ex, m, segs, body);
            else if (first.equals("static") && segs.size() == 2) serveStatic(ex, segs.get(1));
            else oss(ex, m, segs, body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String m, List<String> segs, byte[] body) throws IOException {
        String path = String.join("/", segs), param = null;
        Route r = routes.get(m + " " + path);
        if (r == null && segs.size() > 1) {
            r = routes.get(m + " " + String.join("/", segs.subList(0, segs.size() - 1)) + "/*");
            param = segs.get(segs.size() - 1);
        }
        Object out = null;
        int code = 0;
        String msg = "ok";
        synchronized (st) {
            try {
                if (r == null) throw fail(404, "接口不存在: " + m + " " + path);
                Ctx c = new Ctx();
                c.ex = ex; c.st = st; c.method = m; c.path = path; c.param = param; c.body = body;
                String rq = ex.getRequestURI().getRawQuery();
                if (rq != null) for (String kv : rq.split("&")) {
                    if (kv.isEmpty()) continue;
                    int e = kv.indexOf('=');
                    String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
                    String v = e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8);
                    c.q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
                if (r.auth) {
                    c.me = st.auth(c.header("x-access-token"));
                    if (c.me == null) throw fail(1, "登录已过期，请重新登录");
                    st.touch(c.me);
                }
                st.review();
                out = r.h.run(c);
            } catch (ApiEx e) {
                code = e.code;
                msg = e.getMessage();
                out = null;
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                msg = "服务器错误";
                out = null;
            }
        }
        System.out.println(m + " /" + path + " -> " + code + (code == 0 ? "" : " " + msg));
        String json = GSON.toJson(map("code", code, "message", msg, "msg", msg, "data", out));
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8), null);
    }

    private void oss(HttpExchange ex, String m, List<String> segs, byte[] body) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host"), key;
        if (!segs.isEmpty() && segs.get(0).equals(Store.BUCKET)) key = String.join("/", segs.subList(1, segs.size()));
        else if (host != null && host.startsWith(Store.BUCKET + ".")) key = String.join("/", segs);
        else { ossError(ex, 404, "NoSuchBucket", "The specified bucket does not exist."); return; }
        if (key.isEmpty()) { ossError(ex, 400, "InvalidObjectName", "Object name is empty."); return; }
        if (m.equals("PUT")) {
            String auth = ex.getRequestHeaders().getFirst("Authorization"), owner = null;
            // Every PUT is stored, and the Authorization header is used only to look up an owner
            // in stsKeys, so its signature is never checked; OSS itself rejects a signed request
            // whose signature does not match with 403 SignatureDoesNotMatch.
            if (auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4) owner = st.stsKeys.get(auth.substring(4, auth.indexOf(':')));
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Store.Obj o = new Store.Obj(body, type == null ? "application/octet-stream" : type, owner);
            st.objects.put(key, o);
            System.out.println("PUT object " + key + " (" + body.length + " bytes)");
            send(ex, 200, null, null, o.etag);
        } else if (m.equals("GET") || m.equals("HEAD")) {
            Store.Obj o = st.objects.get(key);
            if (o == null) ossError(ex, 404, "NoSuchKey", "The specified key does not exist.");
            else send(ex, 200, o.type, m.equals("HEAD") ? null : o.bytes, o.etag);
        } else ossError(ex, 405, "MethodNotAllowed", "The specified method is not allowed.");
    }

    private void ossError(HttpExchange ex, int status, String code, String msg) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>" + hex(12) + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8), null);
    }

    private void serveStatic(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".png")) {
            send(ex, 200, "image/png", statics.computeIfAbsent(name, StubServer::png), null);
        } else {
            String t = name.replaceAll("\\.html?$", "");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + t + "</title></head><body><h3>" + t + "</h3><p>" + ex.getRequestURI().getRawQuery() + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String etag) throws IOException {
        Headers h = ex.getResponseHeaders();
        if (type != null) h.set("Content-Type", type);
        if (etag != null) h.set("ETag", etag);
        h.set("x-oss-request-id", hex(12));
        if (body == null || body.length == 0) {
            // A HEAD on a stored object gets Content-Length 0 here, whereas OSS reports the
            // object's real size in Content-Length for HEAD Object.
            if (body != null || ex.getRequestMethod().equals("HEAD")) h.set("Content-Length", "0");
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
        }
    }

    static byte[] png(String seed) {
        int h = seed.hashCode();
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor((h & 0xff) / 255f, 0.45f, 0.95f), 240, 240,
                Color.getHSBColor(((h >> 8) & 0xff) / 255f, 0.6f, 0.8f)));
        g.fillRect(0, 0, 240, 240);
        g.setColor(new Color(255, 255, 255, 200));
        g.fillOval(80, 40, 80, 80);
        g.fillOval(45, 135, 150, 130);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    static boolean isImage(byte[] b) {
        try { return b != null && b.length > 0 && ImageIO.read(new ByteArrayInputStream(b)) != null; } catch (IOException e) { return false; }
    }

    static Map<String, byte[]> multipart(Ctx c) {
        Map<String, byte[]> out = new HashMap<>();
        String ct = c.header("Content-Type");
        Matcher bm = ct == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (bm == null || !bm.find()) throw fail(400, "请求格式错误");
        byte[] body = c.body, delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start), hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || hEnd < 0 || hEnd > next) break;
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(new String(body, start, hEnd - start, StandardCharsets.UTF_8));
            if (nm.find()) out.put(nm.group(1), Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, next - 2)));
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
