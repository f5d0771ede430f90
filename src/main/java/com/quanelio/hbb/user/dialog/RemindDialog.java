/*
 * Displays a caller-supplied message in a centered popup with cancel and sure buttons. It follows
 * the same flow as CancelRemindDialog but uses its own layout. The message is applied in onCreate.
 * Cancel dismisses without notifying anyone, and sure dismisses and then calls sureBtnClick.
 */
package com.quanelio.hbb.user.dialog;

import android.content.Context;
import android.widget.TextView;

import com.quanelio.hbb.user.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class RemindDialog extends CenterPopupView {

    private RemindDialogListener listener;
    private TextView tv_cancel, tv_suer, tv_content;
    private String content;

    public void setListener(RemindDialogListener listener) {
        this.listener = listener;
    }

    public RemindDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_suer = findViewById(R.id.tv_sure);

        tv_content.setText(content);

        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });

        // Dismissing first means the popup is already closing when the callback runs. With no
        // listener set, the tap is ignored entirely.
        tv_suer.setOnClickListener(view -> {
            if (listener != null) {
                dismiss();
                listener.sureBtnClick();
            }

        });

    }

    /**
     * RemindTwoDialog also uses this interface, so changing it changes both popups.
     */
    public interface RemindDialogListener {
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
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_remind;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}
