/*
 * Models one page of approval records for the to-do and done lists. Each row pairs the record's
 * own id and state with the request under work and the initiator under workadmin. Unlike the
 * detail beans, the request's creation time arrives as a raw number rather than formatted text.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

/**
 * 审批列表（待办 / 已办，分页）。state "0" 已退回，"1" 已通过，"2" 待处理。
 */
public class WaitBean {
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
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;   //作为 "work_process_id" 传给详情
            /**
             * This state belongs to the approval record itself; the request under work has no
             * state field here.
             */
            private String state;
            private String state_text;
            private WorkBean work;
            private WorkAdminBean workadmin;

            public String getId() {
                return id;
            }

            public String getState() {
                return state;
            }

            public String getState_text() {
                return state_text;
            }

            public WorkBean getWork() {
                return work;
            }

            public WorkAdminBean getWorkadmin() {
                return workadmin;
            }

            public static class WorkBean {
                private String title;
                /**
                 * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date, so
                 * 90 seconds becomes 90000 ms.
                 */
                private long createtime;   //秒
                private String current_text;

                public String getTitle() {
                    return title;
                }

                public long getCreatetime() {
                    return createtime;
                }

                public String getCurrent_text() {
                    return current_text;
                }
            }

            //发起人
            public static class WorkAdminBean {
                private String nickname;

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
