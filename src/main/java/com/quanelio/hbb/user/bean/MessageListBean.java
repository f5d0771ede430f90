/*
 * Extends ResultOkBean with one page of MessageBean entries and a pages count that reads 0 until
 * set.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class MessageListBean extends ResultOkBean {

    private List<MessageBean> list;
    private int pages;

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
