/*
 * Declares two argument-free void calls: getServiceContentList and getXyContent.
 */
package com.quanelio.hbb.user.my.presenter;

public interface XyPresenter {
    void getServiceContentList();
    void getXyContent();
}
