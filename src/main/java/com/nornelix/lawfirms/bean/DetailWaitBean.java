/*
 * Models the detail reply of one approval record assigned to the current user. The outer state
 * belongs to this record, while work holds the request being approved: its text, initiator, flow
 * nodes, attachments, earlier opinions and the nodes it can be returned to. ProcessBean and
 * EarmarkBean are Serializable because their lists are handed to other screens through an Intent.
 * EarmarkBean also carries a local choose flag that is not part of the reply and is false after
 * parsing.
 */
package com.nornelix.lawfirms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 审批详情。state 是这条审批记录的状态，work 是被审批的申请。
 */
public class DetailWaitBean {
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
         * Compared as text, not parsed to a number; state_text is the matching label ready for
         * display.
         */
        private String state;
        private String state_text;
        private String createtime_text;
        private WorkBean work;

        public String getState() {
            return state;
        }

        public String getState_text() {
            return state_text;
        }

        public String getCreatetime_text() {
            return createtime_text;
        }

        public WorkBean getWork() {
            return work;
        }

        /**
         * Has the same layout as DetailFaqiLogBean.ResultBean, but every nested type is declared
         * again here, so the two cannot be used interchangeably.
         */
        public static class WorkBean {
            private String title;
            private String content;
            private String current_text;
            private AdminBean admin;
            private List<ProcessBean> process;
            private List<String> images_arr;
            private List<FileArrChildBean> files_arr;
            private List<ProcessPassBean> process_pass;
            private List<EarmarkBean> earmark;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCurrent_text() {
                return current_text;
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

            public List<FileArrChildBean> getFiles_arr() {
                return files_arr;
            }

            public List<ProcessPassBean> getProcess_pass() {
                return process_pass;
            }

            public List<EarmarkBean> getEarmark() {
                return earmark;
            }

            //发起人
            public static class AdminBean {
                private String nickname;

                public String getNickname() {
                    return nickname;
                }
            }

            //流程节点，整个列表放进 Intent 的 "linshiList"
            public static class ProcessBean implements Serializable {
                /**
                 * Only Strings, so Java serialization through the Intent needs nothing more; any
                 * new field must also be serializable.
                 */
                private String name;
                private String avatar;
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
             * A plain pair of display name and address; not Serializable.
             */
            public static class FileArrChildBean {
                private String file_name;
                private String file_url;

                public String getFile_name() {
                    return file_name;
                }

                public String getFile_url() {
                    return file_url;
                }
            }

            //办理结果
            public static class ProcessPassBean {
                /**
                 * Who handled this step; only nickname and avatar are read.
                 */
                private ObjadminBean objadmin;
                private String opinion_content;
                private List<String> images_arr;
                /**
                 * A second files shape, FilesarrBean, distinct from FileArrChildBean even though
                 * both hold file_name and file_url.
                 */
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

            //可退回的节点，id 即退回时的 earmark_id；列表放进 Intent 的 "earmarkList"
            public static class EarmarkBean implements Serializable {
                private String id;
                private String nickname;
                private String avatar;
                /**
                 * Not sent by the server, so it is false after parsing and is flipped by setChoose
                 * to mark the node the user picked. Because the class is Serializable, the flag
                 * travels with each entry through the Intent, so a picked node arrives already
                 * marked.
                 */
                private boolean choose;

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public boolean isChoose() {
                    return choose;
                }

                /**
                 * Sets only this entry; nothing here keeps at most one entry chosen across the
                 * list, so the caller must clear the others.
                 */
                public void setChoose(boolean choose) {
                    this.choose = choose;
                }
            }
        }
    }
}
