/*
 * Carries only the inherited code and msg of a call result.
 */
package com.quanelio.hbb.user.bean;

public class PayOffLineBean extends ResultOkBean {
}
