/*
 * Carries one boxed Double data value, null when unset, with plain accessors.
 */
package com.quanelio.hbb.user.bean;

public class CalcPriceBean {

    private Double data;

    public Double getData() {
        return data;
    }

    public void setData(Double data) {
        this.data = data;
    }
}
