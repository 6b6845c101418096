/*
 * Models one page of frequently asked questions, with a total and rows of id and title.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

/**
 * 常见问题列表（分页）。check 只在本地记录展开状态，服务端不发。
 */
public class QuestionListBean {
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
            /**
             * The id is what identifies a question; the answer text is not part of this reply.
             */
            private String id;
            private String title;
            /**
             * False for every row after parsing; setCheck changes only its own row, so expanding
             * one row does not collapse the others unless the caller does so.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
