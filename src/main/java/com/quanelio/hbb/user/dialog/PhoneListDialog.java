/*
 * Shows a centered list of phone strings and hands the tapped one to a listener before closing.
 * The constructor stores the list, onCreate gives it to a PhoneListdapter, and the adapter's item
 * click drives the rest. The code wires no cancel control here.
 */
package com.quanelio.hbb.user.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.PhoneListdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class PhoneListDialog extends CenterPopupView {

    private RecyclerView recyclerView;
    private PhoneListDialogListener listener;
    private List<String> datalist;

    public void setListener(PhoneListDialogListener listener) {
        this.listener = listener;
    }

    public PhoneListDialog(Context context,List<String> datalist) {
        super(context);
        this.datalist = datalist;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PhoneListdapter adapter = new PhoneListdapter(getContext(), datalist);
        recyclerView.setAdapter(adapter);

        // The listener runs before dismiss(); with no listener set, a tap neither reports nor
        // closes.
        adapter.setOnItemClickListener(name->{
            if (listener != null) {
                listener.onItemSelected(name);
                dismiss();
            }
        });

    }
    /**
     * Shares its name with the interface in CouponListDialog but is a separate type taking a
     * String, so the two are not interchangeable.
     */
    public interface PhoneListDialogListener {
        void onItemSelected(String phone);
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
        // 70% of the window width, truncated by the cast: 1081 pixels gives 756.
        return (int) (XPopupUtils.getWindowWidth(getContext())*.7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_phone_list;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}
