/*
 * Declares one argument-free void call that updates the user.
 */
package com.quanelio.hbb.user.my.presenter;

public interface UpdateUserPresenter {
    void updateUser();
}
