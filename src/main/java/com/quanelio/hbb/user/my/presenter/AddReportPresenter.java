/*
 * Declares one argument-free void call for adding a report, so its input and result travel outside
 * the call.
 */
package com.quanelio.hbb.user.my.presenter;

public interface AddReportPresenter {
    void addReport();
}
