/*
 * Both fields are final and set only by the constructor, so an event never changes after creation.
 * equals and hashCode are not overridden.
 */
package com.quanelio.hbb.user.bean;

/**
 * EventBus 消息：message 为文本或 JSON，hashcode 为发送界面的 hashCode()。
 */
public class MessageEvent {

    private final String message;
    private final int hashcode;

    public MessageEvent(String message, int hashcode) {
        this.message = message;
        this.hashcode = hashcode;
    }

    public String getMessage() {
        return message;
    }

    public int getHashcode() {
        return hashcode;
    }
}
