/*
 * Models the reply of calls that return only a status, with code and msg filled from the JSON and
 * no setters to change them afterwards.
 */
package com.nornelix.lawfirms.bean;

/**
 * 只有 code/msg 的通用返回。code 为 "1" 表示成功。
 */
public class BaseDataBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
