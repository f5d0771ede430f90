/*
 * Exposes two head sequence id getters and receives a GoodItemBean result or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.GoodItemBean;

/**
 * 商品项目
 */
public interface GoodItemView {
    //商品项目获取商品头的seqID
    String getGoodItemHeadSeqId();

    String getHeadSeqId();

    void onSuccess(GoodItemBean goodItemBean);
    void onError(Throwable throwable);
}
