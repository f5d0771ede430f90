/*
 * Holds a list of selectable priced items, each with an id, a category item, remarks, a price and
 * a check flag.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class FindOtherBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private String seqId;
        private String catItem;
        private String remarks;
        /**
         * price is a boxed Double and may be null, so totals over checked items must skip nulls or
         * default them before unboxing.
         */
        private Double price;
        /**
         * check is a primitive flag that starts false. It lives on the entry object itself, so
         * toggling it is seen by anything holding the same list.
         */
        private boolean check;

        public String getSeqId() {
            return seqId;
        }

        public void setSeqId(String seqId) {
            this.seqId = seqId;
        }

        public String getCatItem() {
            return catItem;
        }

        public void setCatItem(String catItem) {
            this.catItem = catItem;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
