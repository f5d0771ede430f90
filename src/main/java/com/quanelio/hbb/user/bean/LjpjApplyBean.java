/*
 * Declares no members of its own and reuses ResultOkBean as a distinct type.
 */
package com.quanelio.hbb.user.bean;

public class LjpjApplyBean extends ResultOkBean {
}
