/*
 * Pairs a customer seqId with a token string through plain getters and setters. Neither value is
 * checked, and both read as null until set.
 */
package com.quanelio.hbb.user.bean;

public class TokenBean {

    private String customerSeqId;
    private String token;

    public String getCustomerSeqId() {
        return customerSeqId;
    }

    public void setCustomerSeqId(String customerSeqId) {
        this.customerSeqId = customerSeqId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
