/*
 * Adds a single String data field to ResultOkBean, null until set.
 */
package com.quanelio.hbb.user.bean;

public class CalSimpleBean extends ResultOkBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
