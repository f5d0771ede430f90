/*
 * Wraps a list of vehicle entries. Both the outer type and each entry implement Serializable, so a
 * whole list can go through Java serialization as one object, as long as the List implementation
 * stored is itself serializable.
 */
package com.quanelio.hbb.user.bean;

import java.io.Serializable;
import java.util.List;

public class BannerBean implements Serializable {

    /**
     * The List interface is not Serializable by itself. Serialization succeeds only if the
     * concrete list set here is serializable, and every element is.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Entries are also the base of CarDetailBean.DataDTO, so adding or renaming a field here
     * changes that detail type too. No serialVersionUID is declared, so changing the fields
     * changes the computed serial version, and previously serialized instances can no longer be
     * read back.
     */
    public static class ListDTO implements Serializable {

        private String seqId;
        private String carName;
        private String carType;
        private String serverType;
        private String label;
        private String carLwh;
        private String remarks;
        /**
         * minPrice and carCapacity are boxed Double, so they are null rather than 0 when absent.
         * Unboxing them in arithmetic then throws NullPointerException.
         */
        private Double minPrice;
        private String picUrl;
        /**
         * carVolume is a String while carCapacity is a Double, so any arithmetic on volume needs
         * parsing first.
         */
        private String carVolume;
        private Double carCapacity;
        private String carModel;

        public String getSeqId() {
            return seqId;
        }

        public void setSeqId(String seqId) {
            this.seqId = seqId;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getServerType() {
            return serverType;
        }

        public void setServerType(String serverType) {
            this.serverType = serverType;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getCarLwh() {
            return carLwh;
        }

        public void setCarLwh(String carLwh) {
            this.carLwh = carLwh;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public Double getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(Double minPrice) {
            this.minPrice = minPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getCarVolume() {
            return carVolume;
        }

        public void setCarVolume(String carVolume) {
            this.carVolume = carVolume;
        }

        public Double getCarCapacity() {
            return carCapacity;
        }

        public void setCarCapacity(Double carCapacity) {
            this.carCapacity = carCapacity;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }
    }
}
