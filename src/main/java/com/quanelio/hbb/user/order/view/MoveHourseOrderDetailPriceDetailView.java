package com.quanelio.hbb.user.order.view;

import com.quanelio.hbb.user.home.view.PriceDetailView;

/**
 * The same view as home.view.PriceDetailView (getOrderHeadVo, onSuccess, onError).
 */
public interface MoveHourseOrderDetailPriceDetailView extends PriceDetailView {
}
