// Stand-in for the app's backend (the replacement server).
// 替身：应用后台。只在本机回环地址上监听，数据放在内存中，启动时读 stubs/server/data.json；
// 另外提供配置里网址所指的页面、更新用的 APK 和上传用的对象存储（/cos/<key>）。
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubServer {

    /** 一次接口调用：表单字段、请求头 token 和它对应的用户 */
    static class Req {
        final Map<String, String> form = new HashMap<>();
        String token;
        Data.User user;

        String p(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** 失败的回复：code 与给用户看的 msg */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Endpoint {
        Map<String, Object> handle(Req r);
    }

    private static final String DATA_FILE = "stubs/server/data.json";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final byte[] APK = "PK\u0003\u0004 lawfirms update (stand-in)".getBytes(StandardCharsets.ISO_8859_1);

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Data data;
    final Map<String, Data.User> tokens = new HashMap<>();
    /** 手机号 → 最近发给它的短信验证码（没有短信可发，测试从 lastCode 读） */
    final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Endpoint> api = new HashMap<>();
    private final Set<String> needLogin = new HashSet<>();
    private final Map<String, byte[]> cos = new HashMap<>();
    private final Map<String, String> cosTypes = new HashMap<>();
    private final HttpServer server;

    private StubServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(DATA_FILE), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        }
        new Accounts(this);
        new Works(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            log("started at " + s.url());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** 最新版本是否强制更新（测试用） */
    public void setForcedUpdate(boolean forced) {
        data.version.type = forced ? "1" : "0";
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        log("stopped");
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    /** 登记一个接口；login 为 true 时必须带有效的 token */
    void route(String path, boolean login, Endpoint e) {
        api.put(path, e);
        if (login) needLogin.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("cos/")) {
                cos(ex, path, body);
                return;
            }
            Endpoint e = api.get(path);
            if (e != null) {
                Req r = new Req();
                parse(r.form, ex.getRequestURI().getRawQuery());
                parse(r.form, new String(body, StandardCharsets.UTF_8));
                String token = ex.getRequestHeaders().getFirst("token");
                r.token = token == null ? "" : token;
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(call(path, e, r)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("static/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.startsWith("apk/")) {
                send(ex, 200, "application/vnd.android.package-archive", APK);
            } else {
                Map<String, String> q = new HashMap<>();
                parse(q, ex.getRequestURI().getRawQuery());
                String html = webPage(path, q);
                if (html == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(m("code", "0", "msg", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> call(String path, Endpoint e, Req r) {
        Map<String, Object> reply;
        try {
            // 带了 token 的调用都要认得它；需要登录的接口不带也不行
            if (!r.token.isEmpty() || needLogin.contains(path)) {
                r.user = tokens.get(r.token);
                if (r.user == null) throw new Fail("-10086", "登录已失效，请重新登录");
            }
            reply = e.handle(r);
        } catch (Fail f) {
            reply = m("code", f.code, "msg", f.getMessage());
        }
        log(path + " -> " + reply.get("code") + " " + reply.get("msg"));
        return reply;
    }

    /** 对象存储：PUT/POST 存入，GET 取回 */
    private void cos(HttpExchange ex, String key, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        if (method.equals("PUT") || method.equals("POST")) {
            cos.put(key, body);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            cosTypes.put(key, type == null ? "application/octet-stream" : type);
            log("cos stored " + key + " (" + body.length + " bytes)");
            send(ex, 200, "text/plain", new byte[0]);
        } else if (cos.containsKey(key)) {
            send(ex, 200, cosTypes.get(key), cos.get(key));
        } else {
            send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** 网页：配置里的页面、公告内容、常见问题的答案 */
    private String webPage(String path, Map<String, String> q) {
        if (path.startsWith("page/") && data.pages.containsKey(path.substring(5))) {
            Data.Page p = data.pages.get(path.substring(5));
            return html(p.title, p.html);
        }
        Data.Text t = path.equals("api/bulletin/content_url") ? Data.byId(data.bulletins, q.get("bulletin_id"))
                : path.equals("api/problem/content_url") ? Data.byId(data.problems, q.get("problem_id")) : null;
        return t == null ? null : html(t.title, t.content);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static void parse(Map<String, String> into, String s) {
        if (s == null || s.isEmpty()) return;
        try {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i < 0) into.put(URLDecoder.decode(pair, "UTF-8"), "");
                else into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void log(String s) {
        System.out.println("stubserver: " + s);
    }

    // 各接口共用的小工具

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return m("code", "1", "msg", msg, "data", data);
    }

    static Fail fail(String msg) {
        return new Fail("0", msg);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    /** 按 pageNumber（从 1 起）、pageSize 取一页 */
    static <T> List<T> page(Req r, List<T> all) {
        int size = Math.max(1, r.num("pageSize", 10));
        int from = Math.max(0, (r.num("pageNumber", 1) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** data.json 里的相对地址（如 static/a.png）变成本服务器上的完整网址 */
    String abs(String u) {
        return u == null || u.isEmpty() || u.startsWith("http") ? u : url() + u;
    }
}
