/*
 * Holds one page of CouponBean entries plus a pages count. pages reads 0 and list reads null until
 * they are set.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class CouponlistBean {

    private List<CouponBean> list;
    private int pages;

    public List<CouponBean> getList() {
        return list;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
