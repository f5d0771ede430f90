/*
 * Collects the fields of an invoice request: two int type codes, a title and id code, a note, an
 * amount, the order id and contact details. All of them go through plain accessors with no checks.
 */
package com.quanelio.hbb.user.bean;

public class InvoiceApply {

    /**
     * billType and titleType are primitive ints, so an unset code reads as 0 and cannot be told
     * apart from a deliberate 0.
     */
    private int billType;
    private int titleType;
    private String title;
    private String idCode;
    private String note;
    /**
     * moneys is a String, so an amount like "100.00" is kept as typed, with no parsing, rounding
     * or sign check.
     */
    private String moneys;
    private String orderId;
    private String contact;
    /**
     * phone, address and email are free Strings with no format validation here.
     */
    private String phone;
    private String address;
    private String email;

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMoneys() {
        return moneys;
    }

    public void setMoneys(String moneys) {
        this.moneys = moneys;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
