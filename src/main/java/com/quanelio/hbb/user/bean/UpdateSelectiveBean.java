/*
 * Carries only the inherited code and msg result, nothing else.
 */
package com.quanelio.hbb.user.bean;

public class UpdateSelectiveBean extends ResultOkBean {
}
