/*
 * Builds a cancel-order request from what the view holds, turns it into JSON with Gson and posts
 * it, then returns the CancelOrderBean or the error to the view. The type, order id and remarks go
 * into a CancleOrderBean, and each picture URL becomes a CancelOrderPicBean tied to the same order
 * id.
 */
package com.quanelio.hbb.user.order.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.quanelio.hbb.user.bean.CancelOrderBean;
import com.quanelio.hbb.user.bean.CancelOrderPicBean;
import com.quanelio.hbb.user.bean.CancleOrderBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.presenter.CancleOrderPresenter;
import com.quanelio.hbb.user.order.view.CancleOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CancleOrderModel implements CancleOrderPresenter {
    private Activity    context;
    private CancleOrderView view;


    public CancleOrderModel(Activity context, CancleOrderView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void cancleOrder() {
        CancleOrderBean body = new CancleOrderBean();
        body.setEvaluateType(this.view.evaluateType());
        body.setHeadSeqId(this.view.headSeqId());
        body.setRemarks(this.view.remarks());

        // Stays empty when the view has no pictures or returns null, so the JSON carries an empty
        // list rather than null.
        ArrayList<CancelOrderPicBean> orderPicList = new ArrayList<>();
        if(this.view.orderPicList() != null && this.view.orderPicList().size() > 0) {
            for (int i = 0; i < this.view.orderPicList().size(); i++) {
                CancelOrderPicBean picBean = new CancelOrderPicBean();
                picBean.setPicType("2");
                picBean.setSheetId(this.view.headSeqId());
                // Sort follows list order: for URLs [a, b] the entries get sort 0 and 1, each with
                // pic type "2" and the order id as sheet id.
                picBean.setSort(i);
                picBean.setPicUrl(this.view.orderPicList().get(i));
                orderPicList.add(picBean);
            }
        }

        body.setOrderPicList(orderPicList);
        // The body is sent as raw JSON text, so the field names come from the beans' Gson mapping.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
        RetrofitUtils.getInstance(context).cancelOrder(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CancelOrderBean>() {
                    @Override
                    public void onSuccess(CancelOrderBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
