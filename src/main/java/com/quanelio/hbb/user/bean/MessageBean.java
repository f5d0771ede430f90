/*
 * Holds one message's seqId and title as Strings, both null until set, with plain accessors.
 */
package com.quanelio.hbb.user.bean;

public class MessageBean {

    private String seqId;
    private String messageTitle;

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }
}
