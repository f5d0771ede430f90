/*
 * Shows one vehicle option as a page: its adjusted price, image, package label, cargo dimensions
 * and remarks, with buttons that open the order screen or the details screen. newInstance stores
 * the whole list and one entry as JSON in the arguments. onCreate decodes them into fields, and
 * onCreateView and onViewCreated bind those fields to views. While the view exists, the fragment
 * is registered on the default EventBus. setEvent takes a serialized BannerBean, picks the entry
 * at this fragment's index, overwrites the same fields and rebinds the views, so the click
 * handlers use the new data.
 */
package com.quanelio.hbb.user.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.home.CarDetailsActivity;
import com.quanelio.hbb.user.home.ConfirmOrderActivity;
import com.quanelio.hbb.user.utils.JsonUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFragment extends Fragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_CARS_JSON = "ARG_PARAM1";
    private static final String ARG_CAR_JSON = "ARG_PARAM2";
    private static final String ARG_INDEX = "ARG_PARAM3";
    private String label;
    private String carLwh;
    private Double minPrice;
    private String picUrl;
    private String seqId;
    private String serverType;
    private TextView tvPlaceOrder;
    private TextView tvCarDetails;
    private ImageView ivCar;
    private TextView tvPrice;
    private TextView tvTypeName;
    private String remarks;
    private TextView tvCarlwh;
    private String carType;
    /**
     * Position of this entry in the list; it picks the price markup and the entry taken from lists
     * that arrive later.
     */
    private int index;
    /**
     * The full list decoded from the arguments; it is passed on unchanged to the details screen.
     */
    private List<BannerBean.ListDTO> list;

    public CarFragment() {
    }

    /**
     * carsJson is the JSON of the whole list, carJson the JSON of one entry, and posi that entry's
     * position. They go into the arguments bundle, so onCreate reads them back from there.
     */
    public static CarFragment newInstance(String carsJson, String carJson, int posi) {
        CarFragment fragment = new CarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CARS_JSON, carsJson);
        args.putString(ARG_CAR_JSON, carJson);
        args.putInt(ARG_INDEX, posi);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the bundle that newInstance sets; creating the fragment with only the empty
        // constructor leaves no arguments to read.
        Bundle args = getArguments();
        String carsJson = args.getString(ARG_CARS_JSON);
        String carJson = args.getString(ARG_CAR_JSON);
        index = getArguments().getInt(ARG_INDEX, 0);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds ListDTO
        // objects instead of generic maps.
        List<BannerBean.ListDTO> list1 = new Gson().fromJson(carsJson, new TypeToken<List<BannerBean.ListDTO>>() {
        }.getType());
        // The single entry is decoded on its own, and its values fill the fields that the views
        // and click handlers read.
        BannerBean.ListDTO listDTO = new Gson().fromJson(carJson, BannerBean.ListDTO.class);
        label = listDTO.getLabel();
        carLwh = listDTO.getCarLwh();
        remarks = listDTO.getRemarks();
        minPrice = listDTO.getMinPrice();
        picUrl = listDTO.getPicUrl();
        seqId = listDTO.getSeqId();
        carType = listDTO.getCarType();
        serverType = listDTO.getServerType();
        list = list1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_car_type, null, false);
        tvPlaceOrder = view.findViewById(R.id.tv_place_order);
        tvCarDetails = view.findViewById(R.id.tv_car_details);
        ivCar = view.findViewById(R.id.iv_car);
        tvPrice = view.findViewById(R.id.tv_price);
        tvTypeName = view.findViewById(R.id.tv_type_name);
        tvCarlwh = view.findViewById(R.id.tv_carlwh);
        // Registering here and unregistering in onDestroyView means setEvent only runs while the
        // view fields it writes to exist.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The markup depends on the index: 0 adds 50, 1 adds 80, 2 adds 100 and 3 adds 150. Any
        // other index, or a null price, leaves the layout's text as it is. For example, minPrice
        // 200.0 at index 1 gives "280.0" followed by the suffix, because concatenating a Double
        // keeps the ".0".
        if (index == 0 && minPrice != null) {
            tvPrice.setText((minPrice + 50) + "起");
        } else if (index == 1 && minPrice != null) {
            tvPrice.setText((minPrice + 80) + "起");

        } else if (index == 2 && minPrice != null) {
            tvPrice.setText((minPrice + 100) + "起");

        } else if (index == 3 && minPrice != null) {
            tvPrice.setText((minPrice + 150) + "起");

        }
        Glide.with(getActivity()).load(picUrl).into(ivCar);
        // Only these four codes map to fixed labels; any other code leaves the label from the
        // layout.
        if (carType.equals("MINI_JEEP")) {
            tvTypeName.setText("单人套餐");
        } else if (carType.equals("MIDDLE_JEEP")) {
            tvTypeName.setText("双人套餐");
        } else if (carType.equals("KYW_JEEP")) {
            tvTypeName.setText("小家庭套餐");
        } else if (carType.equals("MIDDLE_CAR")) {
            tvTypeName.setText("大家庭套餐");
        }
        tvCarlwh.setText("车厢长宽高\n" + carLwh);
        tvCarDetails.setText(remarks);
        // The handler reads the fields when it is clicked, not when it is set up, so values
        // replaced later by setEvent are the ones sent.
        tvPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                intent.putExtra("cartype", carType);
                intent.putExtra("seqId", seqId);
                // seqId goes into the intent under two keys, "seqId" and "cartypeseqid".
                intent.putExtra("cartypeseqid", seqId);
                intent.putExtra("serverType",serverType);
                startActivity(intent);
            }
        });

        tvCarDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CarDetailsActivity.class);
                intent.putExtra("seqid", seqId);
                // The cast works only if the list Gson produced at runtime is Serializable;
                // position lets the details screen find this entry in the list.
                intent.putExtra("datalist", (Serializable) list);
                intent.putExtra("position", index);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the main thread for every MessageEvent posted to the default bus, including the
     * serialized BannerBean that the parent posts while it builds its pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(MessageEvent messageEvent) {
        // minPrice is set to 0.0 before any check, so a skipped or unparsable message leaves it at
        // 0.0 instead of the earlier price.
        minPrice = 0.0;
        String message = messageEvent.getMessage();
        if (message.contains("address")) {
            return;
        }
        BannerBean bannerBean;
        try {
            // A message that makes the parser throw a RuntimeException ends the handling without
            // changing any view.
            bannerBean = JsonUtils.parseObject(message, BannerBean.class);
        } catch (RuntimeException e) {
            return;
        }
        if (bannerBean == null || bannerBean.getList() == null) {
            return;
        }
        // Requires index to be less than the size of the incoming list.
        minPrice = bannerBean.getList().get(index).getMinPrice();
        if (index == 0 && minPrice != null) {
            tvPrice.setText((minPrice + 50) + "起");
        } else if (index == 1 && minPrice != null) {
            tvPrice.setText((minPrice + 80) + "起");

        } else if (index == 2 && minPrice != null) {
            tvPrice.setText((minPrice + 100) + "起");

        } else if (index == 3 && minPrice != null) {
            tvPrice.setText((minPrice + 150) + "起");
        }
        // Every displayed field is replaced from the same entry, so the views and both click
        // handlers stay consistent with one another.
        label = bannerBean.getList().get(index).getLabel();
        carLwh = bannerBean.getList().get(index).getCarLwh();
        remarks = bannerBean.getList().get(index).getRemarks();
        minPrice = bannerBean.getList().get(index).getMinPrice();
        picUrl = bannerBean.getList().get(index).getPicUrl();
        seqId = bannerBean.getList().get(index).getSeqId();
        carType = bannerBean.getList().get(index).getCarType();
        serverType = bannerBean.getList().get(index).getServerType();
        Glide.with(getActivity()).load(picUrl).into(ivCar);
        if (carType.equals("MINI_JEEP")) {
            tvTypeName.setText("单人套餐");
        } else if (carType.equals("MIDDLE_JEEP")) {
            tvTypeName.setText("双人套餐");
        } else if (carType.equals("KYW_JEEP")) {
            tvTypeName.setText("小家庭套餐");
        } else if (carType.equals("MIDDLE_CAR")) {
            tvTypeName.setText("大家庭套餐");
        }
        tvCarlwh.setText("车厢长宽高\n" + carLwh);
        tvCarDetails.setText(remarks);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
