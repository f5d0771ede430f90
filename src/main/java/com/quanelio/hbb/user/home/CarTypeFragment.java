/*
 * Shows one car-type card: image, price, package name, cargo box size and remarks, taken from a
 * BannerBean.ListDTO and its position. The fields are copied in the data constructor and carried
 * across recreation through the saved-instance Bundle. While its view exists it listens on
 * EventBus and redraws the card from entry index of any BannerBean list that arrives. Its two
 * buttons open ConfirmOrderActivity or CarDetailsActivity with the card's data.
 */
package com.quanelio.hbb.user.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.utils.JsonUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarTypeFragment extends Fragment {
    private TextView tvPlaceOrder;
    private TextView tvCarDetails;
    private ImageView ivCar;
    private TextView tvPrice;
    private TextView tvTypeName;
    private TextView tvCarlwh;
    private String label;
    private String carLwh;
    private String remarks;
    private Double minPrice;
    private String picUrl;
    private String seqId;
    private String carType;
    private String serverType;
    /**
     * Position of this card in the list. It selects the price surcharge and the entry that
     * setEvent reads.
     */
    private int index;
    /**
     * The whole list is kept so the details screen can rebuild all pages, not just this one.
     */
    private List<BannerBean.ListDTO> list;


    /**
     * Used when the system recreates the fragment. The data constructor is not called again then,
     * so onCreate refills the fields from the Bundle.
     */
    public CarTypeFragment() {
    }

    /**
     * Copies every field out of bean up front. The card no longer depends on the bean afterwards,
     * only on these fields.
     */
    public CarTypeFragment(List<BannerBean.ListDTO> data,BannerBean.ListDTO bean, int position) {
        label = bean.getLabel();
        carLwh = bean.getCarLwh();
        remarks = bean.getRemarks();
        minPrice = bean.getMinPrice();
        picUrl = bean.getPicUrl();
        seqId = bean.getSeqId();
        carType = bean.getCarType();
        serverType = bean.getServerType();
        index = position;
        list = data;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null Bundle means a fresh fragment, and the values from the constructor are kept.
        // Otherwise each field is restored under the same key onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            label = savedInstanceState.getString("label");
            carLwh = savedInstanceState.getString("carLwh");
            remarks = savedInstanceState.getString("remarks");
            minPrice = (Double) savedInstanceState.getSerializable("minPrice");
            picUrl = savedInstanceState.getString("picUrl");
            seqId = savedInstanceState.getString("seqId");
            carType = savedInstanceState.getString("carType");
            serverType = savedInstanceState.getString("serverType");
            index = savedInstanceState.getInt("index");
            list = (List<BannerBean.ListDTO>) savedInstanceState.getSerializable("list");
        }
        Log.e("123456789", "onCreate: "+index );
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("label", label);
        outState.putString("carLwh", carLwh);
        outState.putString("remarks", remarks);
        // minPrice is a boxed Double, so it is stored as Serializable and can come back as null.
        outState.putSerializable("minPrice", minPrice);
        outState.putString("picUrl", picUrl);
        outState.putString("seqId", seqId);
        outState.putString("carType", carType);
        outState.putString("serverType", serverType);
        outState.putInt("index", index);
        outState.putSerializable("list", (Serializable) list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_car_type, null, false);
        tvPlaceOrder = view.findViewById(R.id.tv_place_order);
        tvCarDetails = view.findViewById(R.id.tv_car_details);
        ivCar = view.findViewById(R.id.iv_car);
        tvPrice = view.findViewById(R.id.tv_price);
        tvTypeName = view.findViewById(R.id.tv_type_name);
        tvCarlwh = view.findViewById(R.id.tv_carlwh);
        // Registered here and unregistered in onDestroyView, so each view instance is subscribed
        // exactly once. EventBus throws if an already-registered object registers again.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The surcharge depends on position: 0 adds 50, 1 adds 80, 2 adds 100 and 3 adds 150. The
        // sum is a double before it is joined to "起". For example, minPrice 120.0 at index 1 shows
        // "200.0起". Any other index leaves the layout's price text.
        if (index==0){
            tvPrice.setText(minPrice+50+"起");
        }else if (index==1){
            tvPrice.setText(minPrice+80+"起");
        }else if (index==2){
            tvPrice.setText(minPrice+100+"起");
        }else if (index==3){
            tvPrice.setText(minPrice+150+"起");
        }
        Glide.with(getActivity()).load(picUrl).into(ivCar);
        // 单人：MINI_JEEP,双人：MIDDLE_JEEP,小家庭：KYW_JEEP,大家庭：MIDDLE_CAR
        if (carType.equals("MINI_JEEP")){
            tvTypeName.setText("单人套餐");
        }else if (carType.equals("MIDDLE_JEEP")){
            tvTypeName.setText("双人套餐");
        }else if (carType.equals("KYW_JEEP")){
            tvTypeName.setText("小家庭套餐");
        }else if (carType.equals("MIDDLE_CAR")){
            tvTypeName.setText("大家庭套餐");
        }

        tvCarlwh.setText("车厢长宽高"+"\n"+carLwh);
        tvCarDetails.setText(remarks);
        tvPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                // The same seqId is sent under two keys, "seqId" and "cartypeseqid", for the order
                // screen to read.
                intent.putExtra("cartype",carType);
                intent.putExtra("seqId",seqId);
                intent.putExtra("cartypeseqid",seqId);
                intent.putExtra("serverType",serverType);
                startActivity(intent);
            }
        });
        tvCarDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CarDetailsActivity.class);
                intent.putExtra("seqid",seqId);
                intent.putExtra("datalist",(Serializable)list);
                intent.putExtra("position",index);
                startActivity(intent);
            }
        });
    }
    /**
     * Delivered on the main thread because it updates views. A message that is not a BannerBean
     * with a list (a car's details, "clear") is ignored; the list must have an entry at index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(MessageEvent event) {
        // Reset before parsing, so a message that is later ignored still leaves minPrice at 0.0.
        // That value is what onSaveInstanceState would save.
        minPrice = 0.0;
        BannerBean bannerBean;
        try {
            bannerBean = JsonUtils.parseObject(event.getMessage(), BannerBean.class);
        } catch (RuntimeException e) {
            return;
        }
        if (bannerBean == null || bannerBean.getList() == null) {
            return;
        }
        minPrice = bannerBean.getList().get(index).getMinPrice();
        // The null check keeps a missing price from being unboxed. In that case the price text
        // stays as it was while the other fields are still replaced.
        if (index==0&&minPrice!=null){
            tvPrice.setText(minPrice+50+"起");
        }else if (index==1&&minPrice!=null){
            tvPrice.setText(minPrice+80+"起");
        }else if (index==2&&minPrice!=null){
            tvPrice.setText(minPrice+100+"起");
        }else if (index==3&&minPrice!=null){
            tvPrice.setText(minPrice+150+"起");
        }
        // Every field is overwritten from the new entry. Later taps on the buttons therefore send
        // the refreshed seqId, carType and serverType.
        label =bannerBean.getList().get(index).getLabel();
        carLwh = bannerBean.getList().get(index).getCarLwh();
        remarks = bannerBean.getList().get(index).getRemarks();
        minPrice = bannerBean.getList().get(index).getMinPrice();
        picUrl = bannerBean.getList().get(index).getPicUrl();
        seqId = bannerBean.getList().get(index).getSeqId();
        carType = bannerBean.getList().get(index).getCarType();
        serverType = bannerBean.getList().get(index).getServerType();
        Glide.with(getActivity()).load(picUrl).into(ivCar);
        // 单人：MINI_JEEP,双人：MIDDLE_JEEP,小家庭：KYW_JEEP,大家庭：MIDDLE_CAR
        if (carType.equals("MINI_JEEP")){
            tvTypeName.setText("单人套餐");
        }else if (carType.equals("MIDDLE_JEEP")){
            tvTypeName.setText("双人套餐");
        }else if (carType.equals("KYW_JEEP")){
            tvTypeName.setText("小家庭套餐");
        }else if (carType.equals("MIDDLE_CAR")){
            tvTypeName.setText("大家庭套餐");
        }

        tvCarlwh.setText("车厢长宽高"+"\n"+carLwh);
        tvCarDetails.setText(remarks);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
