/*
 * Binds the same editable product rows as GoodsInfo2Adapter, but through BaseQuickAdapter's
 * convert. Each field keeps its current watcher in a view tag keyed by its own id, and the row
 * position in the plain tag. On rebind the old watcher is removed and the text is set before the
 * new watcher is attached. The watchers write back only while the field has focus and its tag
 * still equals the holder's current adapter position. Click handlers read the position when the
 * tap happens.
 */
package com.quanelio.hbb.user.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrdersProductinfoDTO;

import java.util.List;

public class GoodsInfoAdapter extends BaseQuickAdapter<OrdersProductinfoDTO, BaseViewHolder> {

    private GoodsInfoItemChangeListener listener;

    public void setListener(GoodsInfoItemChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The raw List is passed to BaseQuickAdapter, and the layout given must contain every view id
     * that convert looks up.
     */
    public GoodsInfoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersProductinfoDTO item) {
        // The position is read at click time, so it reflects the row's current place even after
        // items have shifted.
        helper.getView(R.id.ll_goods_type).setOnClickListener(view -> {
            if (listener != null) {
                listener.goodsTypeSelected(helper.getAbsoluteAdapterPosition());
            }
        });
        helper.getView(R.id.img_goods_one).setOnClickListener(view -> {
            if(listener != null){
                listener.imgOneSelected(helper.getAbsoluteAdapterPosition());
            }
        });
        helper.getView(R.id.img_goods_two).setOnClickListener(view -> {
            if(listener != null){
                listener.imgTwoSelected(helper.getAbsoluteAdapterPosition());
            }
        });

        helper.setText(R.id.tv_goods_type, item.getProductType());

        EditText number = helper.getView(R.id.et_goods_number);
        // The keyed tag holds the watcher, separate from the plain tag, which holds the position.
        Object oldNumberWatcher = number.getTag(R.id.et_goods_number);
        if (oldNumberWatcher instanceof TextWatcher)
            number.removeTextChangedListener((TextWatcher) oldNumberWatcher);
        number.setTag(helper.getAbsoluteAdapterPosition());
        // Clears focus carried over from a previously bound row. The new watcher writes only while
        // the field is focused, so editing starts only after the user focuses it again.
        number.clearFocus();
        // Set while no watcher is attached, so this does not write anything back into the item.
        number.setText("" + item.getLossNum());
        TextWatcher numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                    // Both checks must pass. For example, a field tagged "3" whose holder now
                    // reports position 4 skips the write, and text set by code while unfocused is
                    // ignored.
                    if (number.hasFocus() && number.getTag().toString().equals(String.valueOf(helper.getAbsoluteAdapterPosition()))) {
                        if (!TextUtils.isEmpty(number.getText().toString()))
                                item.setLossNum(number.getText().toString());
                    }
            }
        };
        number.addTextChangedListener(numberWatcher);
        // Stored so the next convert on this view can find and remove this watcher.
        number.setTag(R.id.et_goods_number, numberWatcher);

        EditText price = helper.getView(R.id.et_goods_price);
        Object oldPriceWatcher = price.getTag(R.id.et_goods_price);
        if (oldPriceWatcher instanceof TextWatcher)
            price.removeTextChangedListener((TextWatcher) oldPriceWatcher);
        price.setTag(helper.getAbsoluteAdapterPosition());
        price.clearFocus();
        price.setText("" + item.getUnitPrice());
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                    if (price.hasFocus() && price.getTag().toString().equals(String.valueOf(helper.getAbsoluteAdapterPosition()))) {
                    // Empty price text is stored as "0.0", while an empty number field keeps its
                    // old value.
                    if (!TextUtils.isEmpty(price.getText().toString()))
                            item.setUnitPrice(price.getText().toString());
                    else
                            item.setUnitPrice("0.0");
                    }
            }
        };
        price.addTextChangedListener(priceWatcher);
        price.setTag(R.id.et_goods_price, priceWatcher);
        ImageView img_goods_one = helper.getView(R.id.img_goods_one);
        ImageView img_goods_two = helper.getView(R.id.img_goods_two);
        // Images are loaded only for non-empty paths, using the context provided by
        // BaseQuickAdapter.
        if (!TextUtils.isEmpty(item.getProductImg1()))
            Glide.with(mContext)
                    .load(item.getProductImg1())
                    .into(img_goods_one);
        if (!TextUtils.isEmpty(item.getProductImg2()))
            Glide.with(mContext)
                    .load(item.getProductImg2())
                    .into(img_goods_two);
    }

    public interface GoodsInfoItemChangeListener {
        void goodsTypeSelected(int point);

        void imgOneSelected(int point);

        void imgTwoSelected(int point);
    }
}
