// Stand-in for the app's backend: account and content endpoints.
// 替身：应用后台的账号与内容接口——短信验证码、注册、找回密码、登录、个人资料、修改密码、配置、版本检查、轮播图、公告、常见问题、消息列表。
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

/**
 * Registers the account and content endpoints on the StubServer in its constructor and answers
 * them from the shared in-memory Data. sendCode stores a one-time code under phone plus event.
 * Register and forgot-password check the phone and passwords before consuming that code, so a code
 * works once and only for its own purpose. Both then end, like login, in session, which mints a
 * fresh token, maps it to the user in the server's token table and stamps logintime.
 */
class Accounts {
    /** 登录有效期（秒），只用于回复里的 expires_in / expiretime */
    private static final long EXPIRES = 30L * 24 * 3600;

    private final StubServer s;
    private final Data d;
    /** 手机号 + 用途 → 验证码 */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    Accounts(StubServer s) {
        this.s = s;
        this.d = s.data;
        s.route("api/sms_api/send", false, this::sendCode);
        s.route("api/admin/register", false, this::register);
        s.route("api/admin/forgot_password", false, this::forgotPassword);
        s.route("api/admin/login", false, this::login);
        s.route("api/admin/index", true, r -> ok("", userinfo(r.user, r.token)));
        s.route("api/admin/edit_information", true, this::editInformation);
        s.route("api/admin/edit_password", true, this::editPassword);
        s.route("api/common/get_config", false, this::config);
        s.route("api/common/version", true, this::version);
        s.route("api/banner/index", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Data.Text b : d.banners) rows.add(m("image", s.abs(b.image)));
            return ok("", m("rows", rows));
        });
        s.route("api/bulletin/index", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Data.Text b : page(r, d.bulletins)) rows.add(m("id", b.id, "title", b.title, "createtime_text", b.createtime));
            return ok("", m("rows", rows));
        });
        s.route("api/problem/index", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Data.Text q : page(r, d.problems)) rows.add(m("id", q.id, "title", q.title));
            return ok("", m("total", d.problems.size(), "rows", rows));
        });
        s.route("api/message/index", true, r -> {
            List<Data.Text> mine = new ArrayList<>();
            for (Data.Text t : d.messages) if (t.user_id == null || t.user_id.equals(r.user.id)) mine.add(t);
            List<Object> rows = new ArrayList<>();
            for (Data.Text t : page(r, mine)) rows.add(m("title", t.title, "content", t.content, "createtime_text", t.createtime));
            return ok("", m("total", mine.size(), "rows", rows));
        });
    }

    private Map<String, Object> sendCode(StubServer.Req r) {
        String phone = r.p("mobile"), event = r.p("event");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (!event.equals("register") && !event.equals("forgot_password")) throw fail("未知的验证码用途");
        boolean known = d.userByPhone(phone) != null;
        if (event.equals("register") && known) throw fail("该手机号已注册");
        if (event.equals("forgot_password") && !known) throw fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + " " + event, code);
        s.lastCodes.put(phone, code);
        // Nothing goes out by SMS here: the code is only printed and kept in lastCodes for tests
        // to read, where a real SMS endpoint would deliver it to the phone.
        System.out.println("sms code for " + phone + " (" + event + "): " + code);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> register(StubServer.Req r) {
        String phone = r.p("username");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (d.userByPhone(phone) != null) throw fail("该手机号已注册");
        checkPasswords(r.p("password"), r.p("password_confirm"));
        useCode(phone, "register", r.p("code"));
        Data.User u = new Data.User();
        u.id = d.newId();
        u.username = phone;
        u.password = r.p("password");
        u.nickname = "用户" + phone.substring(7);
        u.avatar = "static/avatar.png";
        u.identity_type = "1";
        u.related_id = "0";
        d.users.add(u);
        return session(u, "注册成功");
    }

    private Map<String, Object> forgotPassword(StubServer.Req r) {
        Data.User u = d.userByPhone(r.p("username"));
        if (u == null) throw fail("该手机号未注册");
        checkPasswords(r.p("password"), r.p("password_confirm"));
        useCode(u.username, "forgot_password", r.p("code"));
        u.password = r.p("password");
        return session(u, "密码已重置");
    }

    private Map<String, Object> login(StubServer.Req r) {
        Data.User u = d.userByPhone(r.p("username"));
        if (u == null) throw fail("该手机号未注册");
        if (!u.password.equals(r.p("password"))) throw fail("密码错误");
        return session(u, "登录成功");
    }

    private Map<String, Object> editInformation(StubServer.Req r) {
        if (r.form.containsKey("nickname")) {
            if (r.p("nickname").trim().isEmpty()) throw fail("请输入姓名/昵称");
            r.user.nickname = r.p("nickname");
        } else if (r.form.containsKey("avatar")) {
            if (r.p("avatar").isEmpty()) throw fail("请上传头像");
            r.user.avatar = r.p("avatar");
        } else {
            throw fail("没有要修改的资料");
        }
        return ok("修改成功", null);
    }

    private Map<String, Object> editPassword(StubServer.Req r) {
        if (!r.user.password.equals(r.p("password"))) throw fail("原密码错误");
        checkPasswords(r.p("new_password"), r.p("new_password_confirm"));
        r.user.password = r.p("new_password");
        return ok("密码修改成功", null);
    }

    /** 页面类配置：is_web 为 yes 时给本服务器上该页面的网址，否则给页面内容；其余配置直接给值 */
    private Map<String, Object> config(StubServer.Req r) {
        String name = r.p("config_name");
        Data.Page p = d.pages.get(name);
        if (p != null) return ok("", m("content", r.p("is_web").equals("yes") ? s.url() + "page/" + name : p.html));
        String v = d.config.get(name);
        if (v == null) throw fail("没有这项配置");
        return ok("", m("content", v));
    }

    private Map<String, Object> version(StubServer.Req r) {
        Data.Version v = d.version;
        boolean current = compare(r.p("version"), v.version) >= 0;
        // The download link always points at this server's apk path, which serves a few fixed
        // bytes rather than a real installable package.
        return ok(current ? "已是最新版本" : "发现新版本", m("update_status", current ? "0" : "1", "title", v.title,
                "version", v.version, "file", s.url() + "apk/lawfirms-" + v.version + ".apk", "content", v.content,
                "type", current ? "0" : v.type));
    }

    /** 按点分的数字比较版本号，如 1.0 < 1.0.1 < 1.1 */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void checkPasswords(String password, String confirm) {
        if (password.length() < 6) throw fail("密码不能少于6位");
        if (!password.equals(confirm)) throw fail("两次输入的密码不一致");
    }

    /** 验证码对了才用掉它 */
    private void useCode(String phone, String event, String code) {
        String key = phone + " " + event;
        if (code.isEmpty() || !code.equals(codes.get(key))) throw fail("验证码错误");
        codes.remove(key);
    }

    private Map<String, Object> session(Data.User u, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u);
        u.logintime = now();
        return ok(msg, userinfo(u, token));
    }

    private Map<String, Object> userinfo(Data.User u, String token) {
        Data.Named firm = Data.byId(d.firms, u.related_id);
        return m("userinfo", m("id", u.id, "username", u.username, "nickname", u.nickname, "avatar", s.abs(u.avatar),
                "token", token, "expiretime", String.valueOf(u.logintime + EXPIRES), "expires_in", String.valueOf(EXPIRES),
                "identity_type", u.identity_type, "related_id", u.related_id, "loginfailure", "0",
                "logintime", String.valueOf(u.logintime), "related", m("name", firm == null ? "" : firm.name)));
    }
}
