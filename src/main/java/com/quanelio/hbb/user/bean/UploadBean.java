/*
 * Adds a data object holding one view address to the inherited code and msg; ScanCodeBean reuses
 * this shape, and data stays null when absent.
 */
package com.quanelio.hbb.user.bean;

public class UploadBean extends ResultOkBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String viewUrl;

        public String getViewUrl() {
            return viewUrl;
        }

        public void setViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
        }
    }
}
