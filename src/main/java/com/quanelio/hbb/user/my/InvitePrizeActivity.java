/*
 * Invite screen that shows the share code passed in the launching intent and, when invite is
 * tapped, sends that code into a WeChat chat as a mini-program card. The WeChat API handle is
 * created and registered in onCreate, before any share can be triggered. share first scans
 * installed packages for WeChat and shows a toast instead of sharing when it is absent.
 */
package com.quanelio.hbb.user.my;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.utils.WxUtil;
import com.luck.picture.lib.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class InvitePrizeActivity extends BaseActivity {
    private IWXAPI api;
    private String shareCode;
    @Override
    public int initLayout() {
        return R.layout.activity_invite_prize;
    }
    /**
     * Every share goes to this scene; WXSceneSession targets a single chat rather than the
     * timeline.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("邀请有奖");
        api = WXAPIFactory.createWXAPI(this, Constant.WXAPPID, false);
        api.registerApp(Constant.WXAPPID);
        findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        TextView tvSharecode = findViewById(R.id.tv_sharecode);
        // If the intent carries no shareCode extra, this is null, and string concatenation later
        // puts the text "null" into the title, description and path.
        shareCode = getIntent().getStringExtra("shareCode");
        tvSharecode.setText(shareCode);
    }



    private void share() {

 
        if (isWeChatInstalled(this)){

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

            miniProgramObj.webpageUrl = "http://www.qq.com";

            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
            // The code travels as a query parameter; for example, code AB12 gives
            // /pages/openingAnimation/index?shareCode=AB12.
            miniProgramObj.path = "/pages/openingAnimation/index?shareCode="+shareCode;

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

            msg.title = "分享邀请码是："+shareCode;

            msg.description = "分享邀请码是："+shareCode;

            Bitmap thumb = BitmapFactory.decodeResource(getResources(),R.drawable.share_icon);
            // The decoded icon is scaled to 200 by 200 and the full-size original is recycled at
            // once, so only the scaled copy is turned into thumbnail bytes.
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
            thumb.recycle();

            msg.thumbData = WxUtil.bmpToByteArray(bmp, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();

            req.transaction = "";

            req.message = msg;
            req.scene = mTargetScene;

            api.sendReq(req);
        }else {
            ToastUtils.showToast(this, "未安装微信应用，请先安装微信");
        }
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    public boolean isWeChatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Every installed package is listed with no extra flags, and the method returns true at
        // the first one named com.tencent.mm, or false if none matches.
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            final String pn = pinfo.get(i).packageName;
            if ("com.tencent.mm".equals(pn)) {
                return true;
            }
        }
        return false;
    }
}
