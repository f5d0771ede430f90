/*
 * Groups ChildBean lists under String keys in one map, which is null until setData is called.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;
import java.util.Map;

public class CarStyleBean {

    private Map<String, List<ChildBean>> data;

    public Map<String, List<ChildBean>> getData() {
        return data;
    }

    public void setData(Map<String, List<ChildBean>> data) {
        this.data = data;
    }
}
