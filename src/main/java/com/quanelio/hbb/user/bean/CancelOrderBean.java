/*
 * Adds no members; it reuses ResultOkBean unchanged under a separate type name.
 */
package com.quanelio.hbb.user.bean;

public class CancelOrderBean extends ResultOkBean {
}
