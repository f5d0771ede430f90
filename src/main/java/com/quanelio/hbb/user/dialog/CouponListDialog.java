/*
 * Presents the given coupons in a scrolling list inside a bottom sheet and reports the choice to a
 * listener. onCreate builds a CouponUseListAdapter over the list passed to the constructor. The
 * adapter's item click forwards the tapped CouponBean, and the cancel text reports cancelClick. In
 * both cases the listener is notified before the sheet is dismissed.
 */
package com.quanelio.hbb.user.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.CouponUseListAdapter;
import com.quanelio.hbb.user.bean.CouponBean;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class CouponListDialog extends BottomPopupView {

    private RecyclerView recyclerView;
    private TextView tv_cancel;
    private PhoneListDialogListener listener;
    private List<CouponBean> datalist;

    public void setListener(PhoneListDialogListener listener) {
        this.listener = listener;
    }

    public CouponListDialog(Context context,List<CouponBean> datalist) {
        super(context);
        this.datalist = datalist;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        tv_cancel = findViewById(R.id.tv_cancel);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CouponUseListAdapter adapter = new CouponUseListAdapter(getContext(), datalist);
        recyclerView.setAdapter(adapter);

        // Only a set listener lets a tap close the sheet; without one, selecting a coupon leaves
        // it open.
        adapter.setOnItemClickListener(bean->{
            if (listener != null) {
                listener.onItemSelected(bean);
                dismiss();
            }
        });

        // Cancel is reported to the listener too, and like selection it neither reports nor closes
        // when no listener is set.
        tv_cancel.setOnClickListener(view->{
            if (listener != null) {
                listener.cancelClick();
                dismiss();
            }
        });

    }
    public interface PhoneListDialogListener {
        void onItemSelected(CouponBean bean);
        void cancelClick();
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
        return XPopupUtils.getWindowWidth(getContext());
    }

    @Override
    protected int getPopupHeight() {
        // Height is fixed at half the screen height using integer division: 1921 pixels gives 960.
        return XPopupUtils.getScreenHeight(getContext())/2;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_coupon_list;
    }
}
