/*
 * Models the fixed approval flows the user can choose, each with an id, a name and its approvers.
 * ListBean's toString supplies the picker's label. The approver list is passed on whole, which is
 * why AccessBean is Serializable while ListBean is not.
 */
package com.nornelix.lawfirms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 固定流程列表：data.list 每项是一个流程，access 是它的审批人。
 */
public class GudingLiuchengBean {
    private String code;
    private String msg;
    private ResultBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getData() {
        return data;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            private List<AccessBean> access;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<AccessBean> getAccess() {
                return access;
            }

            //滚轮上显示流程名称
            @Override
            public String toString() {
                // Returns the bare name with no id, so two flows with the same name look identical
                // in the picker.
                return name;
            }

            //放进 Intent 传给 LookAllGudingActivity
            public static class AccessBean implements Serializable {
                private String nickname;
                private String avatar;

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
