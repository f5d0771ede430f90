/*
 * Declares no-argument triggers for a simple price and for a distance.
 */
package com.quanelio.hbb.user.home.presenter;

public interface CalSimplePricePresenter {
    void getSimplePrice();
    void getDistance();
}
