/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.quanelio.hbb.user.bean;

public class ScanPicBean {
}
