package com.quanelio.hbb.user.bean;

/**
 * 与 UploadBean 同形：data.viewUrl 为图片地址。
 */
public class ScanCodeBean extends UploadBean {
}
