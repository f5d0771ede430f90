/*
 * Declares two argument-free void calls for getServiceContent and getServiceContent2.
 */
package com.quanelio.hbb.user.my.presenter;

public interface ServiceContentPresenter {
    void getServiceContent2();
    void getServiceContent();
}
