/*
 * UserDataModel implements this contract: four no-argument triggers whose results reach
 * UserDataView.
 */
package com.quanelio.hbb.user.home.presenter;

public interface UserDataPresenter {
    void  getUserData();
    void cancelUser();
    void carStyleDet();
    void  getAdditionService();
}
