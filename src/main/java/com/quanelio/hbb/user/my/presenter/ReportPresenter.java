/*
 * Declares one argument-free void call for loading a report list.
 */
package com.quanelio.hbb.user.my.presenter;

public interface ReportPresenter {
    void getReportList();
}
