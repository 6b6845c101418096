/*
 * Carries two String values, jump_from and earmark_id, each with its own getter and setter and
 * each null until set, so one object can hand both over together.
 */
package com.nornelix.lawfirms.bean;

public class RxbusHuituiBean {
    private String jump_from;
    private String earmark_id;

    public String getJump_from() {
        return jump_from;
    }

    public void setJump_from(String jump_from) {
        this.jump_from = jump_from;
    }

    public String getEarmark_id() {
        return earmark_id;
    }

    public void setEarmark_id(String earmark_id) {
        this.earmark_id = earmark_id;
    }
}
