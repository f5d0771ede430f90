/*
 * Adds nothing to ResultOkBean; it is that same shape under its own name.
 */
package com.quanelio.hbb.user.bean;

public class InvoiceApplyBean extends ResultOkBean {
}
