/*
 * Wraps a list of entries that each expose a name, a contact number and a logo URL for reading
 * only.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class CustEnterpriseApplyBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        /**
         * No setters exist, so only reflection can fill these private fields; otherwise they stay
         * null.
         */
        private String enterpriseName;
        private String contactMobile;
        private String logoUrl;

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }
}
