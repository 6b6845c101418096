/*
 * Models the detail reply of one affairs management record: title, when it was set and when it
 * reminds, the body text, and attached images and files. Images are plain address strings, while
 * files pair a display name with an address.
 */
package com.nornelix.lawfirms.bean;

import java.util.List;

/**
 * 事务管理记录详情。
 */
public class DetailManageLogBean {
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
        private String title;
        private String createtime_text;   //设置时间
        private String noticetime_text;   //提醒时间
        private String content;
        private List<String> images_arr;
        /**
         * Each entry pairs file_name, shown to the user, with file_url, the address to fetch.
         */
        private List<FileArrBean> files_arr;

        public String getTitle() {
            return title;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public String getNoticetime_text() {
            return noticetime_text;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages_arr() {
            return images_arr;
        }

        public List<FileArrBean> getFiles_arr() {
            return files_arr;
        }

        public static class FileArrBean {
            private String file_name;
            private String file_url;

            public String getFile_name() {
                return file_name;
            }

            public String getFile_url() {
                return file_url;
            }
        }
    }
}
