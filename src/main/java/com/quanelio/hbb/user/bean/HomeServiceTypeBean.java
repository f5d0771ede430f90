/*
 * Extends ResultOkBean with a list of service type entries, each holding only a typeName String.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class HomeServiceTypeBean extends ResultOkBean {

    /**
     * Null until setData is called; entries may also have a null typeName.
     */
    private List<HomeServiceTypeItemBean> data;

    public List<HomeServiceTypeItemBean> getData() {
        return data;
    }

    public void setData(List<HomeServiceTypeItemBean> data) {
        this.data = data;
    }

    public static class HomeServiceTypeItemBean {

        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
