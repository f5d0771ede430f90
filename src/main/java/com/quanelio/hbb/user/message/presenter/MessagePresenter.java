/*
 * Declares the two actions of the message screen: loading the message list and marking messages as
 * read.
 */
package com.quanelio.hbb.user.message.presenter;

/**
 * 消息
 */
public interface MessagePresenter {
    void getMessageList();

    void messageRead();
}
