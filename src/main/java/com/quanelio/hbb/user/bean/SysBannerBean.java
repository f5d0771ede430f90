package com.quanelio.hbb.user.bean;

/**
 * sysBanner/findPage1 的内容列表，与 ServiceContentBean 同形。
 */
public class SysBannerBean extends ServiceContentBean {
}
