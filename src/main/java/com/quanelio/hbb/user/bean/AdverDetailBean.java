/*
 * Carries a detail response whose single data object holds the order number, contact details,
 * damage description and reason, loss amount, two damage images, payee account and document
 * details, the order's product list and accident info. Every value is a plain field with a getter
 * and setter. Nothing here is computed or checked, so each field starts null and stays null until
 * it is set.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class AdverDetailBean {

    /**
     * All detail sits under data, so readers call getData first and must handle a null before they
     * reach any field.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so a DataDTO can be created and passed around without its wrapper.
     */
    public static class DataDTO {

        private String orderNum;
        private String contactsName;
        private String contactsTel;
        /**
         * Kept as the text received; nothing here parses or formats the date.
         */
        private String createDate;
        private String damagePlaceDesc;
        private String damageReason;
        private String damageDesc;
        /**
         * A String, so any arithmetic or comparison needs a parse first. An empty or malformed
         * value fails at that parse, not here.
         */
        private String lossMoney;
        /**
         * Two fixed image slots rather than a list, so a third image has no field to go in.
         */
        private String damageImg1;
        private String damageImg2;
        private String accountName;
        /**
         * documentType and documentNum are kept as separate text fields, and nothing here checks
         * that they fit each other.
         */
        private String documentType;
        private String documentNum;
        private String bankCardImg;
        private String bankName;
        private String accountNum;
        /**
         * Typed by OrdersProductinfoDTO, so editing that class changes what this list holds. The
         * field is null until set, so check it before iterating.
         */
        private List<OrdersProductinfoDTO> productinfoList;
        /**
         * Typed as the nested subclass, which adds nothing, so its fields and getters are exactly
         * those of OrdersAccidentinfoDTO.
         */
        private AccidentinfoVoDTO accidentinfoVo;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getContactsName() {
            return contactsName;
        }

        public void setContactsName(String contactsName) {
            this.contactsName = contactsName;
        }

        public String getContactsTel() {
            return contactsTel;
        }

        public void setContactsTel(String contactsTel) {
            this.contactsTel = contactsTel;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDamagePlaceDesc() {
            return damagePlaceDesc;
        }

        public void setDamagePlaceDesc(String damagePlaceDesc) {
            this.damagePlaceDesc = damagePlaceDesc;
        }

        public String getDamageReason() {
            return damageReason;
        }

        public void setDamageReason(String damageReason) {
            this.damageReason = damageReason;
        }

        public String getDamageDesc() {
            return damageDesc;
        }

        public void setDamageDesc(String damageDesc) {
            this.damageDesc = damageDesc;
        }

        public String getLossMoney() {
            return lossMoney;
        }

        public void setLossMoney(String lossMoney) {
            this.lossMoney = lossMoney;
        }

        public String getDamageImg1() {
            return damageImg1;
        }

        public void setDamageImg1(String damageImg1) {
            this.damageImg1 = damageImg1;
        }

        public String getDamageImg2() {
            return damageImg2;
        }

        public void setDamageImg2(String damageImg2) {
            this.damageImg2 = damageImg2;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getDocumentType() {
            return documentType;
        }

        public void setDocumentType(String documentType) {
            this.documentType = documentType;
        }

        public String getDocumentNum() {
            return documentNum;
        }

        public void setDocumentNum(String documentNum) {
            this.documentNum = documentNum;
        }

        public String getBankCardImg() {
            return bankCardImg;
        }

        public void setBankCardImg(String bankCardImg) {
            this.bankCardImg = bankCardImg;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public List<OrdersProductinfoDTO> getProductinfoList() {
            // Returns the stored list itself, so any changes a caller makes to it are seen by this
            // bean.
            return productinfoList;
        }

        public void setProductinfoList(List<OrdersProductinfoDTO> productinfoList) {
            this.productinfoList = productinfoList;
        }

        public AccidentinfoVoDTO getAccidentinfoVo() {
            return accidentinfoVo;
        }

        public void setAccidentinfoVo(AccidentinfoVoDTO accidentinfoVo) {
            this.accidentinfoVo = accidentinfoVo;
        }

        /**
         * 事故信息，与报案提交的 OrdersAccidentinfoDTO 同形。
         */
        public static class AccidentinfoVoDTO extends OrdersAccidentinfoDTO {
        }
    }
}
