/*
 * Binds editable rows for OrdersProductinfoDTO entries, each with a type label, loss-number and
 * unit-price fields, and two images. Text typed into either field is written straight back into
 * the DTO at the bound position through TextWatchers. Taps on the type area and on each image are
 * reported with the position to GoodsInfoItemChangeListener. Each holder stores the watchers it
 * created so the next bind can detach them before attaching new ones.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrdersProductinfoDTO;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GoodsInfo2Adapter extends RecyclerView.Adapter<GoodsInfo2Adapter.GoodsInfoViewHolder> {
    /**
     * Held by reference, so the edits written by the watchers change the caller's DTO objects
     * directly.
     */
    private List<OrdersProductinfoDTO> list;

    private Context context;

    /**
     * Optional: every click handler checks it for null, so taps do nothing until setListener is
     * called.
     */
    private GoodsInfoItemChangeListener listener;

    public void setListener(GoodsInfoItemChangeListener listener) {
        this.listener = listener;
    }

    public GoodsInfo2Adapter(Context context, List<OrdersProductinfoDTO> ordersProductinfoDTOList) {
        this.context = context;
        this.list = ordersProductinfoDTOList;
    }

    @NonNull
    @NotNull
    @Override
    public GoodsInfoViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_info, parent, false);
        return new GoodsInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsInfoViewHolder holder, int point) {
        holder.ll_goods_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.goodsTypeSelected(point);
                }
            }
        });
        holder.img_goods_one.setOnClickListener(view -> {
            if (listener != null) {
                listener.imgOneSelected(point);
            }
        });
        holder.img_goods_two.setOnClickListener(view -> {
            if (listener != null) {
                listener.imgTwoSelected(point);
            }
        });
        // Created fresh on every bind, so it captures this bind's position and holder.
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the stored loss number unchanged, unlike the price field,
                // which stores "0.0" when empty.
                if (!TextUtils.isEmpty(holder.et_goods_number.getText().toString()))
                    list.get(point).setLossNum(holder.et_goods_number.getText().toString());


            }
        };
        // Detaches the watcher from the previous bind. Without this, a recycled field would keep
        // writing into the item it showed before, and watchers would pile up.
        holder.et_goods_number.removeTextChangedListener(holder.numberWatcher);
        holder.numberWatcher = textWatcher;

        TextWatcher textWatcher1 = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("eroe=", s.toString());
                // Empty price text is stored as "0.0" rather than left as it was.
                if (!TextUtils.isEmpty(holder.et_goods_price.getText().toString()))
                    list.get(point).setUnitPrice(holder.et_goods_price.getText().toString());
                else
                    list.get(point).setUnitPrice("0.0");
            }
        };
        // Same detach step for the price field, for the same reason as the number field.
        holder.et_goods_price.removeTextChangedListener(holder.priceWatcher);
        holder.priceWatcher = textWatcher1;


        holder.tv_goods_type.setText(list.get(point).getProductType());
        holder.et_goods_number.setTag(Integer.valueOf(point));
        // The watcher is attached before setText, so the setText on the next line fires it and
        // writes the shown text back into the same item.
        holder.et_goods_number.addTextChangedListener(textWatcher);
        holder.et_goods_number.setText(list.get(point).getLossNum());
        holder.et_goods_price.setTag(Integer.valueOf(point));
        holder.et_goods_price.addTextChangedListener(textWatcher1);
        // With the watcher attached, setting an empty or null unit price stores "0.0" into the
        // item.
        holder.et_goods_price.setText(list.get(point).getUnitPrice());
        // Images are loaded only when the path is non-empty.
        if (!TextUtils.isEmpty(list.get(point).getProductImg1()))
            Glide.with(context)
                    .load(list.get(point).getProductImg1())
                    .into(holder.img_goods_one);
        if (!TextUtils.isEmpty(list.get(point).getProductImg2()))
            Glide.with(context)
                    .load(list.get(point).getProductImg2())
                    .into(holder.img_goods_two);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class GoodsInfoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_goods_type;
        TextView tv_goods_type;
        EditText et_goods_number;
        EditText et_goods_price;
        ImageView img_goods_one;
        ImageView img_goods_two;
        /**
         * Watchers attached to the two fields by the last bind, null until the first bind.
         */
        TextWatcher numberWatcher;
        TextWatcher priceWatcher;


        public GoodsInfoViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            ll_goods_type = itemView.findViewById(R.id.ll_goods_type);
            tv_goods_type = itemView.findViewById(R.id.tv_goods_type);
            et_goods_number = itemView.findViewById(R.id.et_goods_number);
            et_goods_price = itemView.findViewById(R.id.et_goods_price);
            img_goods_one = itemView.findViewById(R.id.img_goods_one);
            img_goods_two = itemView.findViewById(R.id.img_goods_two);
        }
    }

    public interface GoodsInfoItemChangeListener {
        void goodsTypeSelected(int point);

        void imgOneSelected(int point);

        void imgTwoSelected(int point);

        void SaveEdit(int point, String value, int type);
    }
}
