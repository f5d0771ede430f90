/*
 * Declares one argument-free void call that posts feedback.
 */
package com.quanelio.hbb.user.my.presenter;

public interface FeedBackPresenter {
    void postFeedBack();
}
