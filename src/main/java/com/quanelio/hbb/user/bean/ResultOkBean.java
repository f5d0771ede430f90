/*
 * Holds the two values every result carries. code is a primitive int, so it reads 0 when the
 * payload leaves it out.
 */
package com.quanelio.hbb.user.bean;

/**
 * 接口结果 {code, msg}；只带这两项的响应都是它（同名子类）。
 */
public class ResultOkBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
