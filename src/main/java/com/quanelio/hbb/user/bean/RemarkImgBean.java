/*
 * Pairs an image address with an int type that reads 0 when never set.
 */
package com.quanelio.hbb.user.bean;

public class RemarkImgBean {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
