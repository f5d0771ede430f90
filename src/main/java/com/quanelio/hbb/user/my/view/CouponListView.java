/*
 * Paged coupon query contract with int paging and status values, ending in a CouponlistBean or a
 * Throwable.
 */
package com.quanelio.hbb.user.my.view;

import com.quanelio.hbb.user.bean.CouponlistBean;

public interface CouponListView  {
    int getPageno();
    int getPagesize();
    String getUserId();
    int getStatus();
    void onSuccess(CouponlistBean bean);
    void onError(Throwable e);
}
