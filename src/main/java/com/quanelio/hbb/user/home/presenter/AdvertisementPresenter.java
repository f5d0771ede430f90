/*
 * Declares two no-argument triggers, one for advertisements and one for service types.
 */
package com.quanelio.hbb.user.home.presenter;

public interface AdvertisementPresenter {
    void getAdvertisement();
    void getServiceType();
}
