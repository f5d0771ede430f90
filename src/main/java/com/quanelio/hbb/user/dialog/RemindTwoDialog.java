/*
 * Single-button variant of RemindDialog: it shows the supplied message and a sure button that
 * dismisses the popup and calls back. It takes a RemindDialog.RemindDialogListener rather than its
 * own RemindTwoDialogListener, so the same listener object can serve both popups.
 */
package com.quanelio.hbb.user.dialog;

import android.content.Context;
import android.widget.TextView;

import com.quanelio.hbb.user.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class RemindTwoDialog extends CenterPopupView {

    private RemindDialog.RemindDialogListener listener;
    private TextView  tv_suer, tv_content;
    private String content;

    public void setListener(RemindDialog.RemindDialogListener listener) {
        this.listener = listener;
    }

    public RemindTwoDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_suer = findViewById(R.id.tv_sure);

        tv_content.setText(content);


        // This is the only control wired here, so with no listener set the popup cannot be closed
        // through its own buttons.
        tv_suer.setOnClickListener(view -> {
            if (listener != null) {
                dismiss();
                listener.sureBtnClick();
            }

        });

    }

    public interface RemindTwoDialogListener {
        void sureBtnClick();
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
        // 70% of the window width; for example, 720 pixels gives 504.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_remind_two;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}
