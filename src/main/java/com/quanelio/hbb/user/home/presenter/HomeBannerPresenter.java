/*
 * Declares four no-argument triggers: banner data, getWrokLever, customer count and video
 * download.
 */
package com.quanelio.hbb.user.home.presenter;

public interface HomeBannerPresenter {

    void getMoveBannerData();
    void getWrokLever();
    void getCustomerNum();
    void downLoadVideo();
}
