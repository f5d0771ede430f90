/*
 * Keeps the activity and the PullGoodView passed to its constructor in order to meet the
 * PullGoodPresenter contract.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.home.presenter.PullGoodPresenter;
import com.quanelio.hbb.user.home.view.PullGoodView;

public class PullGoodModel implements PullGoodPresenter {

    private Activity context;
    private PullGoodView view;


    public PullGoodModel(Activity context, PullGoodView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void findCoupon() {

    }
}
