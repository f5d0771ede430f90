/*
 * Wraps one vehicle detail in data. DataDTO inherits every BannerBean.ListDTO field and accessor,
 * along with its Serializable marker.
 */
package com.quanelio.hbb.user.bean;

public class CarDetailBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * 同一车型（carStyle）：列表行 BannerBean.ListDTO 加详情图 picUrl2。
     */
    public static class DataDTO extends BannerBean.ListDTO {

        /**
         * Stays null when unset, independent of the inherited picUrl.
         */
        private String picUrl2;

        public String getPicUrl2() {
            return picUrl2;
        }

        public void setPicUrl2(String picUrl2) {
            this.picUrl2 = picUrl2;
        }
    }
}
