/*
 * Supplies the activity area, paging, activity id and getUserId_2 strings. The paged list arrives
 * through onSuccess, and a ResultOkBean arrives through the separately named onSuccess2.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.HomeActivityCouponListBean;
import com.quanelio.hbb.user.bean.ResultOkBean;

public interface HomeActivityCouponView {
    String getActivityArea();

    String getPageno();

    String getPagesize();

    String getActivityId();

    String getUserId_2() ;

    void onSuccess(HomeActivityCouponListBean couponBean);

    void onSuccess2(ResultOkBean ok);

    void onError(Throwable throwable);
}
