/*
 * Adds no fields, so this response has exactly the shape of ResultOkBean.
 */
package com.quanelio.hbb.user.bean;

public class AddTipBean extends ResultOkBean {
}
