// Stand-in for the app's backend: its data.
// 替身：应用后台的数据（代替后台的数据库）。启动时由 data.json 填入，之后只在内存中增改。
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds every record the stub server uses: the lists Gson fills from data.json, plus the works,
 * records and affairs created at run time. Rows are matched by string id through byId, a linear
 * scan, and newId hands out increasing ids starting at 1000.
 */
class Data {

    static class Row {
        String id;
    }

    static class User extends Row {
        String username, password, nickname, avatar, identity_type, related_id;
        long logintime;
    }

    /** 律所、企业 */
    static class Named extends Row {
        String name;
    }

    /** 固定流程：steps 为依次审批的用户 id */
    static class Process extends Row {
        String name, enterprise_id;
        List<String> steps;
    }

    /** 临时流程可选的人（obj_type "2"）或职能（obj_type "1"）；admin_id 为实际审批的用户，几人共有时为 admins（任一人审批即可） */
    static class Linshi {
        String obj_id, obj_type, nickname, avatar, admin_id, type, enterprise_id;
        List<String> admins;

        List<String> people() {
            return admins != null ? admins : Collections.singletonList(admin_id);
        }
    }

    /** 轮播图、公告、常见问题、消息（user_id 为空时发给所有人） */
    static class Text extends Row {
        String user_id, title, content, image, createtime;
    }

    static class Page {
        String title, html;
    }

    static class Version {
        String version, title, content, type;
    }

    /** 一条申请（发起） */
    static class Work extends Row {
        String admin_id, type, enterprise_id, process_type, process_json, mode_type, title, content, images, files_json;
        String state = "2";
        long createtime;
        List<Step> steps = new ArrayList<>();
    }

    /** 申请审批链上的一个节点：admins 中任一人可审批 */
    static class Step extends Row {
        String name, avatar, is_pass = "";
        List<String> admins;
    }

    /** 一条审批记录：某节点的审批人对某申请的一次处理；state "2" 待处理、"1" 已通过、"0" 已退回；admin_id 为处理的人 */
    static class Record extends Row {
        String state = "2", admin_id, opinion_content = "", images = "", files_json = "";
        Work work;
        Step step;
        long time;
    }

    static class Affair extends Row {
        String admin_id, enterprise_id, noticetime, title, content, images, files_json;
        long createtime;
    }

    // data.json
    List<User> users;
    List<Named> firms, enterprises;
    List<Process> processes;
    List<Linshi> linshi;
    List<Text> banners, bulletins, problems, messages;
    Map<String, String> config;
    Map<String, Page> pages;
    Version version;

    // 运行中产生
    List<Work> works = new ArrayList<>();
    List<Record> records = new ArrayList<>();
    List<Affair> affairs = new ArrayList<>();
    int nextId = 1000;

    String newId() {
        return String.valueOf(nextId++);
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.username.equals(phone)) return u;
        return null;
    }

    static <T extends Row> T byId(List<T> list, String id) {
        for (T t : list) if (t.id.equals(id)) return t;
        return null;
    }
}
