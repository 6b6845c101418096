/*
 * Models one page of the notice list; each row gives the id used to open a notice, its title and a
 * ready-formatted creation time.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

/**
 * 公告列表（分页）。
 */
public class GongaoListBean {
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
         * No total field is declared, so any total in the reply is ignored.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;
            private String title;
            private String createtime_text;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreatetime_text() {
                return createtime_text;
            }
        }
    }
}
