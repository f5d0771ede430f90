/*
 * Has exactly ResultOkBean's shape and adds no fields or methods.
 */
package com.quanelio.hbb.user.bean;

public class InsertServiceOrderBean extends ResultOkBean {
}
