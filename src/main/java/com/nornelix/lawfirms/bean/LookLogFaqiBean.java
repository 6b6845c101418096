/*
 * Models one page of the approvals the current user started. Each row gives the id, title, times,
 * current step text, state with its label, and the initiator's nickname. total is read as an int,
 * while every other value stays text.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

/**
 * 我发起的审批列表（分页）。state "0" 已退回，"1" 已通过，其它为审批中。
 */
public class LookLogFaqiBean {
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
        /**
         * An int, unlike the string fields; if the reply omits it, the value is 0.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;   //作为 "work_id" 传给详情
            private String title;
            private String createtime_text;
            private String current_text;
            /**
             * Compared as text; a missing state is null and so also falls under the in-progress
             * case.
             */
            private String state;
            private String state_text;
            private AdminBean admin;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreatetime_text() {
                return createtime_text;
            }

            public String getCurrent_text() {
                return current_text;
            }

            public String getState() {
                return state;
            }

            public String getState_text() {
                return state_text;
            }

            public AdminBean getAdmin() {
                return admin;
            }

            /**
             * Distinct from the AdminBean types in the detail beans, though it has the same single
             * field.
             */
            public static class AdminBean {
                private String nickname;

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
