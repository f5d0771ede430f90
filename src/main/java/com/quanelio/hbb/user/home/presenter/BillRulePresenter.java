/*
 * Declares a single no-argument trigger that requests the billing rule.
 */
package com.quanelio.hbb.user.home.presenter;

public interface BillRulePresenter {
    void getBillRule();
}
