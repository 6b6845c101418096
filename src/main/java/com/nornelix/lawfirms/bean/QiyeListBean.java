/*
 * Models the list of enterprises the user may pick, each with an id and a name.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

/**
 * 企业列表：data.list 每项是一个可选企业，id 作为 enterprise_id 提交。
 */
public class QiyeListBean {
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
         * Not paged: the whole list arrives at once, with no total.
         */
        private List<QiyeBean> list;

        public List<QiyeBean> getList() {
            return list;
        }

        public static class QiyeBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            //滚轮上显示企业名称
            @Override
            public String toString() {
                // Only the name is shown, so enterprises with the same name look alike in the
                // picker even though their ids differ.
                return name;
            }
        }
    }
}
