/*
 * Declares one no-argument trigger that requests a goods item.
 */
package com.quanelio.hbb.user.home.presenter;

public interface GoodItemPresenter {
    void getGoodItem();
}
