/*
 * Shows one freight vehicle: its cargo dimensions, volume, load capacity and image, with a link to
 * a details screen. The data arrives through the three-argument constructor. Because Android
 * recreates fragments with the empty constructor, onSaveInstanceState writes each field to the
 * bundle and onCreate reads them back when that bundle is non-null. onViewCreated formats the
 * fields into text and sets up the details click.
 */
package com.quanelio.hbb.user.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.home.CarDetail2Activity;

import java.io.Serializable;

public class LahuoFragment extends Fragment {

    private String label;
    private String carLwh;
    /**
     * Stored as a plain number; onViewCreated decides the display unit from its size.
     */
    private Number carCapacity;

    private String carVolume;
    private String remarks;
    private Double minPrice;
    private String picUrl;
    private String seqId;
    private TextView tv_load;
    private ImageView ivCar;
    private TextView tv_volume;
    private TextView tvCarlwh;
    private LinearLayout llCarDetail;
    private int index;
    private String type;

    /**
     * Copies the entry's values into fields. These values outlive a recreation only through the
     * saved-state bundle.
     */
    public LahuoFragment(BannerBean.ListDTO listDTO, int index, String type) {
        label = listDTO.getLabel();
        carLwh = listDTO.getCarLwh();
        remarks = listDTO.getRemarks();
        minPrice = listDTO.getMinPrice();
        carCapacity = listDTO.getCarCapacity();
        carVolume = listDTO.getCarVolume();
        picUrl = listDTO.getPicUrl();
        seqId = listDTO.getSeqId();
        this.index = index;
        this.type = type;
    }

    /**
     * Used when the framework recreates the fragment; the fields are then filled from saved state
     * in onCreate.
     */
    public LahuoFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null, so the values from the constructor stay in place.
        if (savedInstanceState != null) {
            label = savedInstanceState.getString("label");
            carLwh = savedInstanceState.getString("carLwh");
            // Reads back the Serializable stored in onSaveInstanceState, since a Number has no
            // typed getter in a Bundle.
            carCapacity = (Number) savedInstanceState.getSerializable("carCapacity");
            carVolume = savedInstanceState.getString("carVolume");
            remarks = savedInstanceState.getString("remarks");
            minPrice = (Double) savedInstanceState.getSerializable("minPrice");
            picUrl = savedInstanceState.getString("picUrl");
            seqId = savedInstanceState.getString("seqId");
            index = savedInstanceState.getInt("index");
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("label", label);
        outState.putString("carLwh", carLwh);
        // Number implements Serializable, so this cast succeeds for any non-null value.
        outState.putSerializable("carCapacity", (Serializable) carCapacity);
        outState.putString("carVolume", carVolume);
        outState.putString("remarks", remarks);
        outState.putSerializable("minPrice", minPrice);
        outState.putString("picUrl", picUrl);
        outState.putString("seqId", seqId);
        outState.putInt("index", index);
        outState.putString("type", type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.item_lahuo, null, false);
        tv_load = inflate.findViewById(R.id.tv_load);
        ivCar = inflate.findViewById(R.id.iv_car);
        tv_volume = inflate.findViewById(R.id.tv_volume);
        tvCarlwh = inflate.findViewById(R.id.tv_carlwh);
        llCarDetail = inflate.findViewById(R.id.ll_car_detail);


        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCarlwh.setText("车厢长宽高：" + carLwh);
        tv_volume.setText("载货体积：" + carVolume + "方");
        // Values of 1000 or more are divided by 1000 and shown with the larger unit, so 1500
        // becomes "1.5" and 1000 becomes "1.0". Smaller values keep the smaller unit, so 800 shows
        // "800.0".
        if (carCapacity.doubleValue() >= 1000) {
            tv_load.setText("载重：" + carCapacity.doubleValue() / 1000 + "吨");
        } else {
            tv_load.setText("载重：" + carCapacity.doubleValue() + "公斤");
        }
        Glide.with(getActivity()).load(picUrl).into(ivCar);


        // The details screen gets only the id, position and type, not the list of entries.
        llCarDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CarDetail2Activity.class);
                intent.putExtra("seqId", seqId);
                intent.putExtra("position", index);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }
}
