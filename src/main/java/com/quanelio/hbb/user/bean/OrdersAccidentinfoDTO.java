/*
 * Carries thirteen String values for one accident record, each stored and returned unchanged by
 * its getter and setter. Every field is a String, so nothing enforces a date format, a numeric
 * amount or a document number pattern, and every field starts as null.
 */
package com.quanelio.hbb.user.bean;

public class OrdersAccidentinfoDTO {

    /**
     * happenDate is free text, so parsing it into a date, and handling null or malformed values,
     * falls to the caller.
     */
    private String happenDate;
    private String happenAddress;
    private String accidentType;
    private String accidentReason;
    /**
     * Images come in numbered pairs, identityImg1/identityImg2 and visitImg1/visitImg2, each a
     * separate String; nothing requires the second when the first is set.
     */
    private String identityImg1;
    private String identityImg2;
    private String fullName;
    private String documentType;
    private String documentNum;
    private String visitType;
    /**
     * estimateMoney is text, not a number, so a value such as "1500" must be parsed before any
     * arithmetic, and a blank or non-numeric string is accepted as is.
     */
    private String estimateMoney;
    private String visitImg1;
    private String visitImg2;

    public String getHappenDate() {
        return happenDate;
    }

    public void setHappenDate(String happenDate) {
        this.happenDate = happenDate;
    }

    public String getHappenAddress() {
        return happenAddress;
    }

    public void setHappenAddress(String happenAddress) {
        this.happenAddress = happenAddress;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public void setAccidentType(String accidentType) {
        this.accidentType = accidentType;
    }

    public String getAccidentReason() {
        return accidentReason;
    }

    public void setAccidentReason(String accidentReason) {
        this.accidentReason = accidentReason;
    }

    public String getIdentityImg1() {
        return identityImg1;
    }

    public void setIdentityImg1(String identityImg1) {
        this.identityImg1 = identityImg1;
    }

    public String getIdentityImg2() {
        return identityImg2;
    }

    public void setIdentityImg2(String identityImg2) {
        this.identityImg2 = identityImg2;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getEstimateMoney() {
        return estimateMoney;
    }

    public void setEstimateMoney(String estimateMoney) {
        this.estimateMoney = estimateMoney;
    }

    public String getVisitImg1() {
        return visitImg1;
    }

    public void setVisitImg1(String visitImg1) {
        this.visitImg1 = visitImg1;
    }

    public String getVisitImg2() {
        return visitImg2;
    }

    public void setVisitImg2(String visitImg2) {
        this.visitImg2 = visitImg2;
    }
}
