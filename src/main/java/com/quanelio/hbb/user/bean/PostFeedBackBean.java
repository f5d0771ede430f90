/*
 * Holds the two text values of a feedback post, a title and request content; both stay null until
 * set.
 */
package com.quanelio.hbb.user.bean;

public class PostFeedBackBean {

    private String title;
    private String requestContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRequestContent() {
        return requestContent;
    }

    public void setRequestContent(String requestContent) {
        this.requestContent = requestContent;
    }
}
