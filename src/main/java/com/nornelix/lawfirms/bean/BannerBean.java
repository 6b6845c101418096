/*
 * Holds a banner response: the code and msg status fields plus data.rows, where each row carries
 * one image address. It has only getters, and nothing in the class sets the fields.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

/**
 * 轮播图：data.rows 每项一张图片地址。
 */
public class BannerBean {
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

        public static class RowsBean {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
