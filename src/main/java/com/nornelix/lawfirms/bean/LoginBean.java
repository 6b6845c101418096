/*
 * Models the reply shared by login, registration, password reset and profile loading, carrying the
 * user's account data under data.userinfo. Every value stays in the text form the server sends,
 * including times and ids, so any arithmetic on them needs parsing first.
 */
package com.nornelix.lawfirms.bean;

/**
 * 登录、注册、忘记密码和用户信息的返回。data.userinfo 和 userinfo.related 不能为空。
 */
public class LoginBean {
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
        private UserInfoBean userinfo;

        public UserInfoBean getUserinfo() {
            return userinfo;
        }

        /**
         * Field names mirror the JSON keys exactly, including the snake_case ones, because values
         * arrive through reflection during parsing and there are no setters.
         */
        public static class UserInfoBean {
            private String id;
            private String username;   //手机号
            private String nickname;
            private String avatar;
            private String token;      //唯一用户凭证
            /**
             * expiretime and expires_in are both kept as text; nothing here converts or checks
             * them.
             */
            private String expiretime;
            private String expires_in;
            /**
             * Kept as text and not checked against any fixed set here.
             */
            private String identity_type;
            /**
             * Compared as text, so the check must use equals on "0" rather than a number.
             */
            private String related_id; //"0" 表示未归属律所
            private String loginfailure;
            private String logintime;
            private RelatedBean related;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getToken() {
                return token;
            }

            public String getExpiretime() {
                return expiretime;
            }

            public String getExpires_in() {
                return expires_in;
            }

            public String getIdentity_type() {
                return identity_type;
            }

            public String getRelated_id() {
                return related_id;
            }

            public String getLoginfailure() {
                return loginfailure;
            }

            public String getLogintime() {
                return logintime;
            }

            public RelatedBean getRelated() {
                return related;
            }

            public static class RelatedBean {
                //归属名称
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
