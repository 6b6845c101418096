/*
 * Models one page of messages: the total as an int and rows holding title, content and a
 * ready-formatted time. Rows carry no id, so entries can only be told apart by their text and
 * time.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

/**
 * 消息列表（分页）。
 */
public class MsgListBean {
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
         * Defaults to 0 when the reply omits it.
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
            private String title;
            private String content;
            private String createtime_text;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime_text() {
                return createtime_text;
            }
        }
    }
}
