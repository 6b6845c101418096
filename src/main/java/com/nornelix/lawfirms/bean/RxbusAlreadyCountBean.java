/*
 * Holds one count as a String through a plain getter and setter, so any numeric use needs parsing.
 */
package com.nornelix.lawfirms.bean;

public class RxbusAlreadyCountBean {
    //已办的个数
    String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
