/*
 * Carries a login state change from the sender to subscribers; nickname can be set but has no
 * getter, so receivers read only the login flag.
 */
package com.nornelix.lawfirms.bean;

/**
 * 登录状态变化（10011）：login 为 true 表示登录成功，false 表示退出。
 */
public class RxbusLoginBean {
    private String nickname;
    private boolean login;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
