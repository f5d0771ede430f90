/*
 * Declares one argument-free void call for loading a coupon list.
 */
package com.quanelio.hbb.user.my.presenter;

public interface CouPonListPresenter {
    void getCouPonList();
}
