/*
 * Pairs an image URL with a numeric type that reads 0 when unset, through plain accessors.
 */
package com.quanelio.hbb.user.bean;

public class ImgBean {

    private int type;
    private String imgUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
