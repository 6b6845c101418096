/*
 * Models one page of affairs management records, with the overall total as an int and, for each
 * row, its id, title and owning enterprise. Only the enterprise's name is read, so a row without
 * an enterprise object leaves getEnterprise() null.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

/**
 * 事务管理记录列表（分页）。
 */
public class ManageLogBean {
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
         * Defaults to 0 when the reply leaves it out, as any unset Java int does.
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
            private String id;   //作为 "affairs_id" 传给详情
            private String title;
            private EnterpriseBean enterprise;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public EnterpriseBean getEnterprise() {
                return enterprise;
            }

            //所属企业
            public static class EnterpriseBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
