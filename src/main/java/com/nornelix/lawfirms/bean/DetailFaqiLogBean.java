/*
 * Models the detail reply for an approval the current user started: the displayed title, content,
 * times, initiator, flow nodes, attachments and approvers' opinions, plus the original submission
 * fields. Every field is read-only and has no setter, so values arrive only through reflection
 * during JSON parsing, and each field name must stay identical to its JSON key. Only the nested
 * ProcessBean is Serializable, because the process list is passed on in an Intent; the other
 * nested types stay inside this object.
 */
package com.nornelix.lawfirms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我发起的审批详情。type 到 mode_type 是当初提交的内容，供修改后重新提交时回填。
 */
public class DetailFaqiLogBean {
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
        private String content;
        private String createtime_text;
        private String current_text;
        private String state;
        /**
         * Only the initiator's nickname is read; a reply without an admin object leaves this null.
         */
        private AdminBean admin;
        private List<ProcessBean> process;
        /**
         * Image addresses as plain strings, kept apart from files_arr, which pairs each file name
         * with its address.
         */
        private List<String> images_arr;
        private List<FileArrBean> files_arr;
        /**
         * One entry per opinion record, each carrying its own text, images and files in the same
         * two shapes as the top-level attachments.
         */
        private List<ProcessPassBean> process_pass;
        private String type;
        /**
         * The raw id kept for resubmission, while enterprise below carries only the display name.
         */
        private String enterprise_id;
        private EnterpriseBean enterprise;
        private String process_type;
        /**
         * Stored as raw text rather than a parsed list, so any reader must parse it itself.
         */
        private String process_json;
        private String mode_type;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public String getCurrent_text() {
            return current_text;
        }

        public String getState() {
            return state;
        }

        public AdminBean getAdmin() {
            return admin;
        }

        public List<ProcessBean> getProcess() {
            return process;
        }

        public List<String> getImages_arr() {
            return images_arr;
        }

        public List<FileArrBean> getFiles_arr() {
            return files_arr;
        }

        public List<ProcessPassBean> getProcess_pass() {
            return process_pass;
        }

        public String getType() {
            return type;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public String getProcess_type() {
            return process_type;
        }

        public String getProcess_json() {
            return process_json;
        }

        public String getMode_type() {
            return mode_type;
        }

        public static class AdminBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }

        public static class EnterpriseBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        //流程节点，整个列表放进 Intent 的 "linshiList"
        public static class ProcessBean implements Serializable {
            /**
             * All fields are Strings, so default Java serialization needs nothing extra when the
             * list travels in the Intent; a new field that is not serializable would make that
             * fail at runtime.
             */
            private String name;
            private String avatar;
            /**
             * Kept as the server's text rather than a boolean, so readers compare strings.
             */
            private String is_pass;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIs_pass() {
                return is_pass;
            }
        }

        /**
         * Not Serializable, unlike ProcessBean, so it cannot go into an Intent as it is.
         */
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

        //审批人意见
        public static class ProcessPassBean {
            /**
             * Who gave this opinion; only nickname and avatar are read.
             */
            private ObjadminBean objadmin;
            private String opinion_content;
            private List<String> images_arr;
            private List<FilesarrBean> files_arr;

            public ObjadminBean getObjadmin() {
                return objadmin;
            }

            public String getOpinion_content() {
                return opinion_content;
            }

            public List<String> getImages_arr() {
                return images_arr;
            }

            public List<FilesarrBean> getFiles_arr() {
                return files_arr;
            }

            public static class ObjadminBean {
                private String nickname;
                private String avatar;

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            /**
             * Same shape as FileArrBean but a distinct type, so the two lists cannot be mixed
             * without copying.
             */
            public static class FilesarrBean {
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
}
