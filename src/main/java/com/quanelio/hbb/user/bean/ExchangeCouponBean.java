/*
 * Adds nothing to ResultOkBean; it only gives that shape its own type name.
 */
package com.quanelio.hbb.user.bean;

public class ExchangeCouponBean extends ResultOkBean {
}
