/*
 * Declares one no-argument trigger that requests the company list.
 */
package com.quanelio.hbb.user.home.presenter;

public interface ConpanyPresenter {

    void getCompanyList();
}
