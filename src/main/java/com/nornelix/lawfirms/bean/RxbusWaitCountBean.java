/*
 * Holds one count as a String, null until setNum is called.
 */
package com.nornelix.lawfirms.bean;

public class RxbusWaitCountBean {
    //待办的个数
    String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
