// Stand-in for the app's backend: 发起, 审批 and 事务管理 endpoints.
// 替身：应用后台的企业与流程列表、申请及其审批链、审批记录（待办/已办、通过、退回）、待办数、事务通知。
// 发起、审批、消息共用同一份内存数据。
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.m;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.time;

/**
 * Registers the application, approval and affairs endpoints over the shared Data. An application
 * (Work) gets a chain of Steps that fill builds from a fixed process or from chosen linshi
 * entries. start then queues a pending Record for the first step when mode_type is "1", otherwise
 * for every step at once. approve settles one record. A pass queues the next step or, once every
 * step has passed, marks the work passed. A return either goes back to the initiator, dropping all
 * pending records, or re-queues from a chosen passed step. queue and the outcomes post messages
 * through tell.
 */
class Works {
    private final StubServer s;
    private final Data d;

    Works(StubServer s) {
        this.s = s;
        this.d = s.data;
        s.route("api/enterprise/selectpage", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Data.Named e : d.enterprises) if (match(r, e.id, e.name)) list.add(m("id", e.id, "name", e.name));
            return ok("", m("list", page(r, list)));
        });
        s.route("api/process/selectpage", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Data.Process p : d.processes) {
                if (!fits(p.enterprise_id, r.p("enterprise_id")) || !match(r, p.id, p.name)) continue;
                List<Object> access = new ArrayList<>();
                for (String id : p.steps) access.add(person(Data.byId(d.users, id)));
                list.add(m("id", p.id, "name", p.name, "access", access));
            }
            return ok("", m("list", page(r, list)));
        });
        s.route("api/process/index", true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Data.Linshi l : d.linshi) {
                if (!fits(l.type, r.p("type")) || !fits(l.enterprise_id, r.p("enterprise_id"))) continue;
                Data.User u = Data.byId(d.users, l.people().get(0));
                List<Object> access = new ArrayList<>();
                for (String id : l.people()) access.add(person(Data.byId(d.users, id)));
                rows.add(m("obj_id", l.obj_id, "obj_type", l.obj_type, "nickname", l.nickname != null ? l.nickname : u.nickname,
                        "avatar", s.abs(l.avatar != null ? l.avatar : u.avatar), "access", access));
            }
            return ok("", m("rows", rows));
        });
        s.route("api/works/apply", true, this::apply);
        s.route("api/works/edit", true, this::edit);
        s.route("api/works/index", true, r -> {
            List<Data.Work> mine = new ArrayList<>();
            for (int i = d.works.size() - 1; i >= 0; i--) if (d.works.get(i).admin_id.equals(r.user.id)) mine.add(d.works.get(i));
            List<Object> rows = new ArrayList<>();
            for (Data.Work w : page(r, mine)) {
                rows.add(m("id", w.id, "title", w.title, "createtime_text", time(w.createtime), "current_text", current(w),
                        "state", w.state, "state_text", stateText(w.state, "审批中"), "admin", m("nickname", initiator(w).nickname)));
            }
            return ok("", m("total", mine.size(), "rows", rows));
        });
        s.route("api/works/detail", true, r -> {
            Data.Work w = Data.byId(d.works, r.p("work_id"));
            if (w == null) throw fail("申请不存在");
            Data.Named e = Data.byId(d.enterprises, w.enterprise_id);
            Map<String, Object> data = work(w);
            data.putAll(m("createtime_text", time(w.createtime), "state", w.state, "type", w.type, "enterprise_id", w.enterprise_id,
                    "enterprise", m("name", e == null ? "" : e.name), "process_type", w.process_type,
                    "process_json", w.process_json, "mode_type", w.mode_type));
            return ok("", data);
        });
        s.route("api/work_process/index", true, r -> {
            String state = r.p("state");
            if (!state.equals("wait") && !state.equals("pass")) throw fail("未知的审批状态");
            List<Data.Record> mine = new ArrayList<>();
            for (int i = d.records.size() - 1; i >= 0; i--) {
                Data.Record x = d.records.get(i);
                if (mine(x, r.user) && x.state.equals("2") == state.equals("wait")) mine.add(x);
            }
            List<Object> rows = new ArrayList<>();
            for (Data.Record x : page(r, mine)) {
                rows.add(m("id", x.id, "state", x.state, "state_text", stateText(x.state, "待处理"),
                        "work", m("title", x.work.title, "createtime", x.work.createtime, "current_text", current(x.work)),
                        "workadmin", m("nickname", initiator(x.work).nickname)));
            }
            return ok("", m("total", mine.size(), "rows", rows));
        });
        s.route("api/work_process/detail", true, r -> {
            Data.Record x = myRecord(r);
            Map<String, Object> work = work(x.work);
            // 可以退回到的节点：已通过的其他节点（顺序审批时就是前面的节点）
            List<Object> earmark = new ArrayList<>();
            if (x.state.equals("2")) {
                for (Data.Step st : x.work.steps) {
                    if (st != x.step && st.is_pass.equals("1")) earmark.add(m("id", st.id, "nickname", st.name, "avatar", s.abs(st.avatar)));
                }
            }
            work.put("earmark", earmark);
            return ok("", m("state", x.state, "state_text", stateText(x.state, "待处理"),
                    "createtime_text", time(x.work.createtime), "work", work));
        });
        s.route("api/work_process/approve", true, this::approve);
        s.route("api/message/wait_count", true, r -> {
            int n = 0;
            for (Data.Record x : d.records) if (x.state.equals("2") && mine(x, r.user)) n++;
            return ok("", m("wait_count", String.valueOf(n)));
        });
        s.route("api/affairs/index", true, r -> {
            String q = r.p("search").trim();
            List<Data.Affair> found = new ArrayList<>();
            for (int i = d.affairs.size() - 1; i >= 0; i--) {
                Data.Affair a = d.affairs.get(i);
                if (Data.byId(d.users, a.admin_id).related_id.equals(r.user.related_id)
                        && (a.title.contains(q) || a.content.contains(q) || enterprise(a.enterprise_id).contains(q))) found.add(a);
            }
            List<Object> rows = new ArrayList<>();
            for (Data.Affair a : page(r, found)) rows.add(m("id", a.id, "title", a.title, "enterprise", m("name", enterprise(a.enterprise_id))));
            return ok("", m("total", found.size(), "rows", rows));
        });
        s.route("api/affairs/detail", true, r -> {
            Data.Affair a = Data.byId(d.affairs, r.p("affairs_id"));
            if (a == null) throw fail("事务不存在");
            return ok("", m("title", a.title, "createtime_text", time(a.createtime), "noticetime_text", a.noticetime,
                    "content", a.content, "images_arr", images(a.images), "files_arr", files(a.files_json)));
        });
        s.route("api/affairs/apply", true, this::publish);
    }

    private Map<String, Object> apply(StubServer.Req r) {
        if (!r.p("type").equals("1") && !r.p("type").equals("2")) throw fail("请选择发起方");
        Data.Work w = new Data.Work();
        fill(w, r);
        w.id = d.newId();
        w.admin_id = r.user.id;
        w.type = r.p("type");
        w.createtime = now();
        d.works.add(w);
        start(w);
        return ok("提交成功", null);
    }

    /** 重新提交退回的申请：内容与流程换成新的，审批链从头开始 */
    private Map<String, Object> edit(StubServer.Req r) {
        Data.Work w = Data.byId(d.works, r.p("work_id"));
        if (w == null || !w.admin_id.equals(r.user.id)) throw fail("申请不存在");
        if (!w.state.equals("0")) throw fail("只有已退回的申请可以重新提交");
        fill(w, r);
        start(w);
        return ok("重新提交成功", null);
    }

    /** 先检查全部字段，再写入申请 */
    private void fill(Data.Work w, StubServer.Req r) {
        String enterpriseId = r.p("enterprise_id");
        if (!enterpriseId.isEmpty() && Data.byId(d.enterprises, enterpriseId) == null) throw fail("企业不存在");
        if (r.p("title").trim().isEmpty()) throw fail("请输入标题");
        if (!r.p("mode_type").equals("1") && !r.p("mode_type").equals("2")) throw fail("请选择审批方式");
        List<Data.Step> steps = new ArrayList<>();
        if (r.p("process_type").equals("1")) {
            Data.Process p = Data.byId(d.processes, r.p("process_json"));
            if (p == null) throw fail("请选择审批流程");
            for (String id : p.steps) steps.add(step(Collections.singletonList(id), null));
        } else if (r.p("process_type").equals("2")) {
            for (Map<?, ?> row : parse(r.p("process_json"), "审批流程格式不正确")) {
                Data.Linshi l = null;
                for (Data.Linshi o : d.linshi) if (o.obj_id.equals(String.valueOf(row.get("obj_id")))) l = o;
                if (l == null) throw fail("审批流程中有不存在的人员");
                steps.add(step(l.people(), l.nickname));
            }
        } else {
            throw fail("请选择流程类型");
        }
        if (steps.isEmpty()) throw fail("请选择审批流程");
        files(r.p("files_json"));
        w.enterprise_id = enterpriseId;
        w.process_type = r.p("process_type");
        w.process_json = r.p("process_json");
        w.mode_type = r.p("mode_type");
        w.title = r.p("title");
        w.content = r.p("content");
        w.images = r.p("images");
        w.files_json = r.p("files_json");
        w.steps = steps;
    }

    private Data.Step step(List<String> admins, String name) {
        Data.User u = Data.byId(d.users, admins.get(0));
        Data.Step st = new Data.Step();
        st.id = d.newId();
        st.name = name != null ? name : u.nickname;
        st.avatar = u.avatar;
        st.admins = admins;
        return st;
    }

    /** 顺序审批：第一个节点待审；同步审批：所有节点同时待审 */
    private void start(Data.Work w) {
        w.state = "2";
        if (w.mode_type.equals("1")) queue(w, w.steps.get(0));
        else for (Data.Step st : w.steps) queue(w, st);
    }

    private void queue(Data.Work w, Data.Step st) {
        Data.Record x = new Data.Record();
        x.id = d.newId();
        x.work = w;
        x.step = st;
        x.time = now();
        d.records.add(x);
        for (String id : st.admins) tell(id, "待审批", initiator(w).nickname + "提交的「" + w.title + "」等待您审批");
    }

    private Map<String, Object> approve(StubServer.Req r) {
        Data.Record x = myRecord(r);
        if (!x.state.equals("2")) throw fail("该审批已处理");
        Data.Work w = x.work;
        String type = r.p("approve_type"), back = r.p("back_type");
        Data.Step target = null;
        if (type.equals("0")) {
            if (back.equals("2")) {
                target = Data.byId(w.steps, r.p("earmark_id"));
                if (target == null || target == x.step || !target.is_pass.equals("1")) throw fail("请选择回退人员");
            } else if (!back.equals("1")) {
                throw fail("请选择退回方式");
            }
        } else if (!type.equals("1")) {
            throw fail("请选择审批结果");
        }
        files(r.p("files_json"));
        x.admin_id = r.user.id;
        x.opinion_content = r.p("opinion_content");
        x.images = r.p("images");
        x.files_json = r.p("files_json");
        x.time = now();
        if (type.equals("1")) {
            x.state = "1";
            x.step.is_pass = "1";
            int i = w.steps.indexOf(x.step);
            if (w.mode_type.equals("1") && i + 1 < w.steps.size()) {
                queue(w, w.steps.get(i + 1));
            } else if (allPassed(w)) {
                w.state = "1";
                tell(w.admin_id, "审批通过", "您提交的「" + w.title + "」已审批通过");
            }
            return ok("审批已通过", null);
        }
        x.state = "0";
        if (target == null) {
            // 默认退回：回到发起人，其他人的待审一并撤下
            x.step.is_pass = "0";
            d.records.removeIf(o -> o.work == w && o.state.equals("2"));
            w.state = "0";
            tell(w.admin_id, "申请被退回", "您提交的「" + w.title + "」被" + r.user.nickname + "退回");
        } else if (w.mode_type.equals("1")) {
            // 顺序审批退回到指定节点：从该节点到本节点重新依次审批
            for (int i = w.steps.indexOf(target); i <= w.steps.indexOf(x.step); i++) w.steps.get(i).is_pass = "";
            queue(w, target);
        } else {
            // 同步审批退回到指定节点：该节点与本节点重新审批
            target.is_pass = "";
            x.step.is_pass = "";
            queue(w, target);
            queue(w, x.step);
        }
        return ok("已退回", null);
    }

    private Map<String, Object> publish(StubServer.Req r) {
        if (r.p("enterprise_id").isEmpty()) throw fail("请选择企业");
        if (Data.byId(d.enterprises, r.p("enterprise_id")) == null) throw fail("企业不存在");
        if (r.p("noticetime").isEmpty()) throw fail("请选择提醒时间");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setLenient(false);
        String noticetime;
        try {
            noticetime = format.format(format.parse(r.p("noticetime")));
        } catch (ParseException e) {
            throw fail("提醒时间格式不正确");
        }
        if (r.p("title").trim().isEmpty()) throw fail("请输入标题");
        files(r.p("files_json"));
        Data.Affair a = new Data.Affair();
        a.id = d.newId();
        a.admin_id = r.user.id;
        a.enterprise_id = r.p("enterprise_id");
        a.noticetime = noticetime;
        a.title = r.p("title");
        a.content = r.p("content");
        a.images = r.p("images");
        a.files_json = r.p("files_json");
        a.createtime = now();
        d.affairs.add(a);
        return ok("发布成功", null);
    }

    /** 申请的公共部分：审批详情的 work 与申请详情共用 */
    private Map<String, Object> work(Data.Work w) {
        List<Object> process = new ArrayList<>();
        for (Data.Step st : w.steps) process.add(m("name", st.name, "avatar", s.abs(st.avatar), "is_pass", st.is_pass));
        List<Object> passed = new ArrayList<>();
        for (Data.Record x : d.records) {
            if (x.work != w || x.state.equals("2")) continue;
            passed.add(m("objadmin", person(Data.byId(d.users, x.admin_id)), "opinion_content", x.opinion_content,
                    "images_arr", images(x.images), "files_arr", files(x.files_json)));
        }
        return m("title", w.title, "content", w.content, "current_text", current(w), "admin", m("nickname", initiator(w).nickname),
                "process", process, "images_arr", images(w.images), "files_arr", files(w.files_json), "process_pass", passed);
    }

    private Data.Record myRecord(StubServer.Req r) {
        Data.Record x = Data.byId(d.records, r.p("work_process_id"));
        if (x == null || !mine(x, r.user)) throw fail("审批不存在");
        return x;
    }

    /** 待处理的记录属于节点上的每个人，处理过的只属于处理的人 */
    private static boolean mine(Data.Record x, Data.User u) {
        return x.state.equals("2") ? x.step.admins.contains(u.id) : u.id.equals(x.admin_id);
    }

    private String current(Data.Work w) {
        if (w.state.equals("1")) return "审批已通过";
        if (w.state.equals("0")) return "已退回发起人";
        List<String> names = new ArrayList<>();
        for (Data.Record x : d.records) if (x.work == w && x.state.equals("2")) names.add(x.step.name);
        return "待" + String.join("、", names) + "审批";
    }

    private static String stateText(String state, String pending) {
        return state.equals("0") ? "已退回" : state.equals("1") ? "已通过" : pending;
    }

    private static boolean allPassed(Data.Work w) {
        for (Data.Step st : w.steps) if (!st.is_pass.equals("1")) return false;
        return true;
    }

    private Data.User initiator(Data.Work w) {
        return Data.byId(d.users, w.admin_id);
    }

    private String enterprise(String id) {
        Data.Named e = Data.byId(d.enterprises, id);
        return e == null ? "" : e.name;
    }

    private Map<String, Object> person(Data.User u) {
        return m("nickname", u.nickname, "avatar", s.abs(u.avatar));
    }

    private void tell(String userId, String title, String content) {
        Data.Text t = new Data.Text();
        t.id = d.newId();
        t.user_id = userId;
        t.title = title;
        t.content = content;
        t.createtime = time(now());
        d.messages.add(0, t);
    }

    /** images：逗号分隔的网址 */
    private static List<String> images(String csv) {
        List<String> list = new ArrayList<>();
        for (String u : csv.split(",")) if (!u.trim().isEmpty()) list.add(u.trim());
        return list;
    }

    /** files_json：[{file_name, file_url}] */
    private List<Object> files(String json) {
        List<Object> list = new ArrayList<>();
        for (Map<?, ?> f : parse(json, "附件格式不正确")) list.add(m("file_name", String.valueOf(f.get("file_name")), "file_url", String.valueOf(f.get("file_url"))));
        return list;
    }

    private Map<?, ?>[] parse(String json, String error) {
        try {
            Map<?, ?>[] rows = json.trim().isEmpty() ? null : s.gson.fromJson(json, Map[].class);
            return rows == null ? new Map<?, ?>[0] : rows;
        } catch (RuntimeException e) {
            throw fail(error);
        }
    }

    /** 空的条件、"0" 表示不限 */
    private static boolean fits(String own, String asked) {
        return own == null || own.isEmpty() || own.equals("0") || asked.isEmpty() || own.equals(asked);
    }

    /** selectpage 的 key/value 筛选：key 为 id 时按 id 精确匹配，否则按名称包含 */
    private static boolean match(StubServer.Req r, String id, String name) {
        String key = r.p("key"), value = r.p("value");
        if (key.isEmpty() || value.isEmpty()) return true;
        return key.equals("id") ? id.equals(value) : name.contains(value);
    }
}
