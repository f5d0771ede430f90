/*
 * Declares one no-argument trigger for the other services of a car style.
 */
package com.quanelio.hbb.user.home.presenter;

public interface CarStyleOtherServicePresenter {
    void getCarStyleOther();
}
