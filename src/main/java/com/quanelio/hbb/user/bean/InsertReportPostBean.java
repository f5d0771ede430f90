/*
 * Gathers the fields of a damage report for one order: identifying numbers, contacts, damage
 * details and images, a claimed loss, payee account data, an accident object and a list of product
 * entries. Only getters and setters exist, so no field is checked or required here, and any
 * validation must happen outside this object.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class InsertReportPostBean {

    /**
     * serviceNum and orderNum are Strings and are not checked against each other or against any
     * format here.
     */
    private String serviceNum;
    private String orderNum;
    /**
     * userType, orderType and orderStatus are primitive ints, so an unset value is sent as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int userType;
    private int orderType;
    private int orderStatus;
    private String contactsName;
    private String contactsTel;
    /**
     * damageDate is a String, not a date type, so its format is whatever the caller puts in.
     */
    private String damageDate;
    private String damagePlaceType;
    private String damagePlaceDesc;
    private String damageReason;
    private String damageDesc;
    /**
     * damageImg1 and damageImg2 are separate Strings, and imgsInfo is another free String, so how
     * images are spread across them is up to the caller.
     */
    private String damageImg1;
    private String damageImg2;
    /**
     * lossMoney is a String rather than a number, so an amount such as "12.50" passes through
     * unparsed and unrounded.
     */
    private String lossMoney;
    /**
     * accountType is a primitive int that defaults to 0, while documentType is a String, so the
     * two codes use different representations.
     */
    private int accountType;
    private String accountName;
    private String documentType;
    private String documentNum;
    private String bankName;
    private String accountNum;
    private String imgsInfo;
    private String bankCardImg;
    /**
     * The simple name OrdersAccidentinfoDTO resolves to the empty nested subclass declared below,
     * not to the top-level class, so setAccidentinfoVo accepts only instances of that nested type.
     */
    private OrdersAccidentinfoDTO accidentinfoVo;
    /**
     * Written with the full package name so that it names the top-level OrdersProductinfoDTO. The
     * list is null until set, and its elements are not checked.
     */
    private List<com.quanelio.hbb.user.bean.OrdersProductinfoDTO> productinfoDTOS;

    public String getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(String serviceNum) {
        this.serviceNum = serviceNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getDamageDate() {
        return damageDate;
    }

    public void setDamageDate(String damageDate) {
        this.damageDate = damageDate;
    }

    public String getDamagePlaceType() {
        return damagePlaceType;
    }

    public void setDamagePlaceType(String damagePlaceType) {
        this.damagePlaceType = damagePlaceType;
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

    public String getLossMoney() {
        return lossMoney;
    }

    public void setLossMoney(String lossMoney) {
        this.lossMoney = lossMoney;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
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

    public String getImgsInfo() {
        return imgsInfo;
    }

    public void setImgsInfo(String imgsInfo) {
        this.imgsInfo = imgsInfo;
    }

    public String getBankCardImg() {
        return bankCardImg;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public OrdersAccidentinfoDTO getAccidentinfoVo() {
        return accidentinfoVo;
    }

    /**
     * Passing a plain top-level OrdersAccidentinfoDTO does not compile; create the nested subclass
     * instead.
     */
    public void setAccidentinfoVo(OrdersAccidentinfoDTO accidentinfoVo) {
        this.accidentinfoVo = accidentinfoVo;
    }

    public List<com.quanelio.hbb.user.bean.OrdersProductinfoDTO> getProductinfoDTOS() {
        return productinfoDTOS;
    }

    public void setProductinfoDTOS(List<com.quanelio.hbb.user.bean.OrdersProductinfoDTO> productinfoDTOS) {
        this.productinfoDTOS = productinfoDTOS;
    }

    /**
     * 事故信息，即 bean.OrdersAccidentinfoDTO。
     */
    public static class OrdersAccidentinfoDTO extends com.quanelio.hbb.user.bean.OrdersAccidentinfoDTO {
    }
}
