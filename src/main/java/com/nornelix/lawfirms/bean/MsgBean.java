/*
 * Models the unread-message count reply. The count stays text, so callers must parse it before
 * comparing or adding, and a missing value is null rather than zero.
 */
package com.nornelix.lawfirms.bean;

/**
 * 未读消息数：wait_count 是数字文本。
 */
public class MsgBean {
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
        private String wait_count;

        public String getWait_count() {
            return wait_count;
        }
    }
}
