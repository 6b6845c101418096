/*
 * Models the version check reply, giving the update state, title, version text, download address,
 * release notes and whether the update is forced. All values are text, so both flags are compared
 * as strings.
 */
package com.nornelix.lawfirms.bean;

/**
 * 版本检查：update_status "0" 表示已是最新，type "1" 表示强制更新。
 */
public class UpdateBean {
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
        private String update_status;
        private String title;
        /**
         * Version is text, so comparing versions needs parsing; nothing here orders them.
         */
        private String version;
        private String file;    //apk 下载地址
        private String content;
        private String type;

        public String getUpdate_status() {
            return update_status;
        }

        public String getTitle() {
            return title;
        }

        public String getVersion() {
            return version;
        }

        public String getFile() {
            return file;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
