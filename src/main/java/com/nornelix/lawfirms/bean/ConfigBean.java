/*
 * Models the configuration reply whose single payload value, data.content, the caller uses as a
 * page address or a service phone number; if the JSON has no data key, data stays null.
 */
package com.nornelix.lawfirms.bean;

/**
 * 信息配置：data.content 是网页地址或客服电话。
 */
public class ConfigBean {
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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
