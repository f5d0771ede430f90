/*
 * Shows a fixed consent notice asking the user to read the user agreement and privacy policy and
 * tap agree. It has agree and decline buttons plus two links. Both buttons dismiss the popup and
 * then report to the listener through sureBtnClick or cancelBtnClick. The two links call
 * goXyWithType, which opens a document screen without closing the popup.
 */
package com.quanelio.hbb.user.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.my.MyWebViewActivity;
import com.quanelio.hbb.user.my.XyActivity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class YszcRemindDialog extends CenterPopupView {

    private TextView tv_cancel, tv_yhxy, tv_suer, tv_content, tv_yszc;
    /**
     * Package-private and assigned at construction. It is written to tv_content in onCreate, so
     * changes made after the popup is created do not show.
     */
    String content = "    请您务必仔细阅读并充分理解用户协议和隐私政策各条款，包括但不限于：为了向您提供软件必需的定位能，我们会基于您的授权，获取定位以及需要收集您的设备信息，操作日志等个人信息。您可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击 同意 开始接受我们的服务。";
    private YszcRemindDialogListener listener;

    public YszcRemindDialog(Context context) {
        super(context);
    }

    public void setListener(YszcRemindDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_suer = findViewById(R.id.tv_sure);
        tv_yhxy = findViewById(R.id.tv_yhxy);
        tv_yszc = findViewById(R.id.tv_yszc);

        tv_content.setText(content);

        // Unlike the remind dialogs, decline also needs a listener; without one, neither button
        // responds.
        tv_cancel.setOnClickListener(view -> {
            if (listener != null) {
                dismiss();
                listener.cancelBtnClick();
            }

        });

        tv_suer.setOnClickListener(view -> {
            if (listener != null) {
                dismiss();
                listener.sureBtnClick();
            }

        });
        tv_yhxy.setOnClickListener(view->{
            goXyWithType(2);
        });
        tv_yszc.setOnClickListener(view->{
            goXyWithType(3);
        });
    }

    public interface YszcRemindDialogListener {
        void sureBtnClick();
        void cancelBtnClick();
    }


    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .7f);
    }


    /**
     * Chooses the screen by number. 3 opens MyWebViewActivity with no extras. Any other value,
     * here 2, opens XyActivity with contentType passed as the string "2".
     */
    private void goXyWithType(int contentType) {
        if (contentType==3){
            Intent intent = new Intent(getContext(), MyWebViewActivity.class);
            getContext().startActivity(intent);
        }else{
            Intent intent = new Intent(getContext(), XyActivity.class);
            intent.putExtra("contentType", contentType +"");
            getContext().startActivity(intent);
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_yszc_remind;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}
