/*
 * Receives the payment result that the WeChat SDK delivers through this activity's launching
 * intent, sends the user to the next screen by outcome, then closes. onCreate builds an IWXAPI
 * with the app id and passes the intent to it, and the SDK then calls onReq or onResp here. After
 * a successful payment, a flag in shared preferences chooses the destination, and the order ids it
 * forwards are also read from preferences, so other code must store them before payment starts.
 */
package com.quanelio.hbb.user.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.order.ReceivingOrdersActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID,false);
        try {
            Intent intent = getIntent();
            // Any exception here is only printed, and since finish is called only from onResp, the
            // activity then stays open.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onReq(BaseReq baseReq) {

        Log.d("weixinzhifu", "onPayFinish,errCode=" + baseReq.getType());

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("weixinzhifu", "onPayFinish,errCode=" + baseResp.errCode);
        // Only responses whose type is 5 are handled; a response of any other type is logged and
        // the activity is not finished.
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {// 成功。展示成功页面
                String canOldPay = getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE)
                        .getString(Constant.ORDERSTATUS, "");
                //抢单
                Boolean workOrder = getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE)
                        .getBoolean(Constant.ISWORKORDER, false);
                // When the flag is true (or the key is missing, which gives false), the user
                // returns to MainActivity with goOrder set. CLEAR_TOP with SINGLE_TOP reuses a
                // running MainActivity and removes the activities above it.
                if (workOrder){
                    Intent mIntent = new Intent(this, MainActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mIntent.putExtra("goOrder", true);
                    startActivity(mIntent);
                }else {
                    // Missing keys yield empty strings, which are passed to
                    // ReceivingOrdersActivity unchanged.
                    String orderSeqId = getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).getString(Constant.ORDERSEQID, "");
                    String sheetId = getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).getString(Constant.SHEETID, "");
                    String carType = getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).getString(Constant.CARTYPE, "");
                    Intent intent = new Intent(this, ReceivingOrdersActivity.class);
                    intent.putExtra("orderSeqId", orderSeqId);
                    intent.putExtra("sheetId", sheetId);
                    intent.putExtra("carType", carType);
                    startActivity(intent);
                }
                // The success toast is shown after either navigation has been started.
                Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show();
            } else if (baseResp.errCode == -2) {
                // This is the same MainActivity navigation as the flagged success path, followed
                // by a cancel toast instead.
                Intent mIntent = new Intent(this, MainActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mIntent.putExtra("goOrder", true);
                startActivity(mIntent);
                Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
            } else {//失败
                Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
            }
            // Every type-5 outcome closes this activity, including failure, which only shows a
            // toast.
            finish();
        }
    }

    private static class MyHandler extends Handler {
        //弱引用 在引用对象的同时允许对对象进行垃圾回收
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity activity) {
            wxEntryActivityWeakReference = new WeakReference<>(activity);
        }

        /**
         * Only msg.what is read; no message causes any action.
         */
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }



}
