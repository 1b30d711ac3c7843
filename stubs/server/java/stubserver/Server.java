// Stand-in for the app's remote API: core of the in-memory HTTP server (JDK HttpServer + Gson).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Server {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failure answered as {"code":code,"msg":msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Page {
        final List<?> data;
        final int totalPage;

        Page(List<?> data, int totalPage) {
            this.data = data;
            this.totalPage = totalPage;
        }
    }

    static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static class Part {
        String filename, type;
        byte[] data;
    }

    class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        String token;

        Req(String path) {
            this.path = path;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(p.get(k));
            } catch (Exception e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(p.get(k));
            } catch (Exception e) {
                return 0;
            }
        }

        String viewer() {
            return token == null ? null : tokens.get(token);
        }

        String uid() {
            String id = viewer();
            if (id == null) throw new Fail(3, "请先登录");
            return id;
        }

        <T> List<T> page(List<T> all) {
            int size = Math.max(1, i("pageSize", 10)), from = (Math.max(1, i("pageNum", 1)) - 1) * size;
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        Page pageResult(List<?> all) {
            int size = Math.max(1, i("pageSize", 10));
            return new Page(page(all), (all.size() + size - 1) / size);
        }
    }

    static final String JSON = "application/json;charset=utf-8";
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new Random();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final Map<String, Raw> files = new HashMap<>();
    JsonObject data;
    private int seq = 10000;
    private HttpServer http;
    private String url;

    public static Server start(int port) throws IOException {
        Server s = new Server();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.url = "http://" + s.http.getAddress().getAddress().getHostAddress() + ":" + s.http.getAddress().getPort() + "/";
        s.load();
        Accounts.install(s);
        Content.install(s);
        Shop.install(s);
        Ext.install(s);
        s.http.createContext("/", s::serve);
        s.http.start();
        System.out.println("[stub-server] listening on " + s.url);
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public String url() {
        return url;
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private void load() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        data = new JsonParser().parse(text).getAsJsonObject();
        absolute(data);
        for (Map.Entry<String, JsonElement> en : data.entrySet()) {
            int n = 0;
            for (JsonElement e : en.getValue().getAsJsonArray()) e.getAsJsonObject().addProperty("createTime", System.currentTimeMillis() - 3600_000L * ++n);
        }
    }

    /** Server-relative strings in the data file ("/h5/…") become full URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsString().startsWith("/")) return new JsonPrimitive(url + e.getAsString().substring(1));
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, absolute(e.getAsJsonArray().get(i)));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
        return e;
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Object out;
        try {
            Handler h = routes.get(path);
            if (h == null) h = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
            out = h == null ? raw(404, result(1, "接口不存在", null)) : h.handle(parse(ex, path));
        } catch (Fail f) {
            out = raw(result(f.code, f.getMessage(), null));
        } catch (Exception e) {
            e.printStackTrace();
            out = raw(500, result(1, "服务器错误", null));
        }
        if (out instanceof Page) {
            JsonObject json = result(0, "成功", gson.toJsonTree(((Page) out).data));
            json.addProperty("totalPage", ((Page) out).totalPage);
            out = raw(json);
        } else if (!(out instanceof Raw)) {
            out = raw(result(0, "成功", gson.toJsonTree(out)));
        }
        Raw raw = (Raw) out;
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    Raw raw(JsonElement e) {
        return raw(200, e);
    }

    private Raw raw(int status, JsonElement e) {
        return new Raw(status, JSON, gson.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req(path);
        r.token = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = read(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) return r;
        if (type.contains("json")) {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) flatten(e.getAsJsonObject(), r.p);
        } else if (type.contains("multipart")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), r.parts);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    /** JSON fields become parameters; fields of nested objects too (wrappers such as BaseInputBean). */
    private static void flatten(JsonObject o, Map<String, String> p) {
        for (Map.Entry<String, JsonElement> en : o.entrySet())
            if (en.getValue().isJsonPrimitive()) p.putIfAbsent(en.getKey(), en.getValue().getAsString());
        for (Map.Entry<String, JsonElement> en : o.entrySet())
            if (en.getValue().isJsonObject()) flatten(en.getValue().getAsJsonObject(), p);
    }

    private static void form(String s, Map<String, String> p) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void multipart(byte[] b, String boundary, List<Part> out) {
        byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, d, 0);
        while (i >= 0) {
            int start = i + d.length + 2, next = indexOf(b, d, start), head = indexOf(b, sep, start);
            if (next < 0 || head < 0 || head > next) break;
            String h = new String(b, start, head - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.filename = match(h, "filename=\"([^\"]*)\"");
            p.type = match(h, "(?i)content-type:\\s*(\\S+)");
            p.data = Arrays.copyOfRange(b, head + 4, next - 2);
            out.add(p);
            i = next;
        }
    }

    private static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String match(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    // ---- shared helpers ----

    String newId() {
        return String.valueOf(++seq);
    }

    List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    void add(String name, JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        a.addAll(data.getAsJsonArray(name));
        data.add(name, a);
    }

    void remove(String name, JsonObject o) {
        data.getAsJsonArray(name).remove(o);
    }

    JsonObject find(String name, String id) {
        for (JsonObject o : list(name)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    JsonObject need(String name, String id) {
        JsonObject o = find(name, id);
        if (o == null) throw new Fail(1, "数据不存在");
        return o;
    }

    static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> f) {
        return l.stream().filter(f).collect(Collectors.toList());
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>(l);
        c.sort((a, b) -> Long.compare(lng(b, "createTime"), lng(a, "createTime")));
        return c;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        return (int) dbl(o, k);
    }

    static long lng(JsonObject o, String k) {
        return (long) dbl(o, k);
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Builds an object from key/value pairs. */
    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    static boolean inList(String csv, String v) {
        return csv.isEmpty() || Arrays.asList(csv.split(",")).contains(v);
    }

    /** An item coded "330106" lies in the area "330100" or "330000"; an empty area means everywhere. */
    static boolean inArea(String itemCode, String area) {
        return area.isEmpty() || itemCode.startsWith(area.replaceFirst("(00)+$", ""));
    }

    // ---- users, likes, comments (used by several areas) ----

    JsonObject user(String id) {
        return find("users", id);
    }

    JsonObject userOut(JsonObject u, String viewer) {
        JsonObject o = u.deepCopy();
        o.remove("pwd");
        o.remove("follows");
        o.remove("thirds");
        o.addProperty("isFollow", viewer != null && following(viewer).contains(s(u, "id")) ? 1 : 0);
        return o;
    }

    Set<String> following(String userId) {
        JsonObject u = user(userId);
        Set<String> set = new LinkedHashSet<>();
        if (u != null && u.has("follows")) for (JsonElement e : u.getAsJsonArray("follows")) set.add(e.getAsString());
        return set;
    }

    Set<String> likers(int type, String id) {
        return likes.computeIfAbsent(type + ":" + id, k -> new LinkedHashSet<>());
    }

    int liked(int type, String id, String viewer) {
        return viewer != null && likers(type, id).contains(viewer) ? 1 : 0;
    }

    int commentCount(int type, String id) {
        return (int) comments.stream().filter(c -> n(c, "type") == type && s(c, "videoId").equals(id)).count();
    }

    /** The list of a type code (1 video, 2 channel article, 3 square, 4 user article, 6 project, 7 goods); null for others. */
    static String listOf(int type) {
        return type == 1 ? "videos" : type == 2 ? "channel" : type == 3 ? "squares" : type == 4 ? "articles" : type == 6 ? "projects" : type == 7 ? "goods" : null;
    }

    /** The liked or commented thing of a type code. */
    JsonObject target(int type, String id) {
        String list = listOf(type);
        JsonObject o = list == null ? null : find(list, id);
        if (o == null) throw new Fail(1, "内容不存在");
        return o;
    }
}
