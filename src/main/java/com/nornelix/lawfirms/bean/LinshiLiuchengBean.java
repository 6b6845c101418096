/*
 * Models the candidates for a temporary approval flow, one row per function or person, each
 * carrying its own list of people under access. RowsBean and its AccessBean are both Serializable,
 * so chosen rows can be passed on through an Intent together with their nested people.
 */
package com.nornelix.lawfirms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 临时流程可选对象：obj_type "1" 职能，"2" 人。choose 只在本地记录是否选中。
 */
public class LinshiLiuchengBean {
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
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        //放进 Intent 的 "linshiList"
        public static class RowsBean implements Serializable {
            /**
             * Only meaningful together with obj_type, which says whether it names a function or a
             * person.
             */
            private String obj_id;
            private String obj_type;
            private String nickname;
            private String avatar;
            private List<AccessBean> access;
            /**
             * Not in the reply, so it is false after parsing; it is serialized with the row, so a
             * selection survives being passed through the Intent.
             */
            private boolean choose;

            public String getObj_id() {
                return obj_id;
            }

            public String getObj_type() {
                return obj_type;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public List<AccessBean> getAccess() {
                return access;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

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
