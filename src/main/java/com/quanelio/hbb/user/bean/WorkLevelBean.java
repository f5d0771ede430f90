package com.quanelio.hbb.user.bean;

import java.util.List;

/**
 * Adds a list of strings as data to the inherited code and msg.
 */
public class WorkLevelBean extends ResultOkBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
