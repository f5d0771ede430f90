/*
 * Receives WeChat SDK callbacks. On creation, and on each new intent, it passes the intent to
 * IWXAPI.handleIntent, which dispatches to onReq or onResp. The activity finishes when the intent
 * is not handled, when handling throws, on any request, and on any response after a toast that
 * reports success, cancellation or failure.
 */
package com.quanelio.hbb.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.quanelio.hbb.user.Constans.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调（分享结果），处理完即关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api is created before handle(), which depends on it; the false argument turns off
        // the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, Constant.WXAPPID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest callback when the activity is
        // reused.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // 不是微信的回调时直接关闭
        try {
            if (!api.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests need no handling here, so the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("weixinfenxiang", "onResp,errCode=" + baseResp.errCode);
        // Any code other than OK and user cancel, for example authorization denied, falls to the
        // failure toast.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
