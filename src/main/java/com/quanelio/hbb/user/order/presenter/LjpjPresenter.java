/*
 * Single-call contract whose implementation submits an order evaluation.
 */
package com.quanelio.hbb.user.order.presenter;

/**
 * 立即评价
 */
public interface LjpjPresenter {
    void saveEaevl();
}
