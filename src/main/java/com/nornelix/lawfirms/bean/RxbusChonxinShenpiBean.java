/*
 * Carries one String value, chongxin, read and written through its accessors; it is null until
 * setChongxin is called.
 */
package com.nornelix.lawfirms.bean;

public class RxbusChonxinShenpiBean {
    String chongxin;

    public String getChongxin() {
        return chongxin;
    }

    public void setChongxin(String chongxin) {
        this.chongxin = chongxin;
    }
}
