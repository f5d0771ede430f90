/*
 * Shows a bottom sheet summarizing an order (a time plus start and end addresses) with two tap
 * targets that lead to other screens. The constructor only stores the five strings. onCreate, run
 * by the popup library when the layout is inflated, puts them into the text views and wires the
 * taps. One row opens OrderDetailActivity with the stored seqId and workType, and the other opens
 * CustomerCenterActivity with no extras. Neither tap dismisses the sheet itself.
 */
package com.quanelio.hbb.user.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.my.CustomerCenterActivity;
import com.quanelio.hbb.user.order.OrderDetailActivity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CancelOrderInfoDialog extends BottomPopupView {

    private Context context;
    private CancelOrderInfoDialog listener;
    private TextView tv_time, tv_start_addrress, tv_end_addrress;
    private String time, startAddress, endAddress;
    private RelativeLayout rl_user;
    private LinearLayout ll_order_detail, ll_lxkf;
    private String seqId, workType;

    public void setListener(CancelOrderInfoDialog listener) {
        this.listener = listener;
    }

    /**
     * The values are read only in onCreate, so whatever the constructor receives is what the sheet
     * displays and forwards.
     */
    public CancelOrderInfoDialog(Context context,String time, String startAddress, String endAddress,String seqId,String workType) {
        super(context);
        this.context = context;
        this.time = time;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.seqId = seqId;
        this.workType = workType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_time = findViewById(R.id.tv_time);
        tv_start_addrress = findViewById(R.id.tv_start_addrress);
        tv_end_addrress = findViewById(R.id.tv_end_addrress);
        tv_time.setText(time);
        tv_start_addrress.setText(startAddress);
        tv_end_addrress.setText(endAddress);
        ll_order_detail = findViewById(R.id.ll_order_detail);
        ll_lxkf = findViewById(R.id.ll_lxkf);
        rl_user = findViewById(R.id.rl_user);
        ll_order_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // workType is sent under the key orderType, so the receiving screen must read that
                // key rather than workType.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("seqId", seqId);
                intent.putExtra("orderType", workType);
                context.startActivity(intent);
            }
        });
        ll_lxkf.setOnClickListener(view -> {
            Intent intent = new Intent(context, CustomerCenterActivity.class);
            context.startActivity(intent);
        });


    }

    public interface CancelOrderInfoListener {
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
        // Leaves a 20-pixel margin in total: a 1080-pixel-wide window gives a 1060-pixel sheet.
        return XPopupUtils.getWindowWidth(getContext()) - 20;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_cancel_order_info;
    }

    @Override
    protected int getPopupHeight() {
        // Returns 0 here, while the width is computed from the window.
        return 0;
    }
}
