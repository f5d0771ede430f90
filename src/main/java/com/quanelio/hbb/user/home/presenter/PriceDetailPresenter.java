/*
 * Declares one no-argument trigger that requests price detail data.
 */
package com.quanelio.hbb.user.home.presenter;

public interface PriceDetailPresenter {
    void getPriceDetail();
}
