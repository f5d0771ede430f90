/*
 * Declares one no-argument trigger that requests car detail data.
 */
package com.quanelio.hbb.user.home.presenter;

public interface CarDetailPresenter {
    void getCarDetail();
}
