/*
 * Loads scan data for an order and a scan picture by file name, and returns each bean or error to
 * the ScanCodeView. getScanCode() sends the view's order id and getScanPic2() sends its file name.
 * The two calls are independent, and nothing here enforces an order between them. Both run on the
 * IO scheduler and call back on the Android main thread.
 */
package com.quanelio.hbb.user.order.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.ScanCodeBean;
import com.quanelio.hbb.user.bean.ScanPicBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.presenter.ScanCodePresenter;
import com.quanelio.hbb.user.order.view.ScanCodeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScanCodeModel   implements ScanCodePresenter
{
    private Activity    context;
    private ScanCodeView    view;
    
    public ScanCodeModel(Activity context, ScanCodeView view) {
        this.context = context;
        this.view = view;
    }
    
    @Override
    public void getScanCode() {
        RetrofitUtils.getInstance(context).appScanCode(this.view.orderHeadSeqId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ScanCodeBean>()
                {
                    @Override
                    public void onSuccess(ScanCodeBean bean)
                    {
                        view.onSuccess(bean);
                    }
        
                    @Override
                    public void onFailed(Throwable e)
                    {
                        view.onError(e);
                    }
                });
    }
    
    @Override
    public void getScanPic2() {
        // The file name is read when this runs, so the view must have it set first.
        RetrofitUtils.getInstance(context).getScanPic2(this.view.getFileName()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ScanPicBean>()
                {
                    @Override
                    public void onSuccess(ScanPicBean bean)
                    {
                        // Shares view.onSuccess with getScanCode(), so the view tells the results
                        // apart by bean type, and both failures go to onError.
                        view.onSuccess(bean);
                    }
                    
                    @Override
                    public void onFailed(Throwable e)
                    {
                        view.onError(e);
                    }
                });
    }
}
