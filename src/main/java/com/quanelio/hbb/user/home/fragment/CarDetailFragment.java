/*
 * Shows the specifications and picture of one car, taken from a CarDetailBean JSON that arrives as
 * an EventBus message, and offers a button that opens ConfirmOrderActivity for that car. The
 * fragment registers with EventBus when its view is created and unregisters when the view is
 * destroyed, so messages update the screen only while its views exist.
 */
package com.quanelio.hbb.user.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.CarDetailBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.home.ConfirmOrderActivity;
import com.quanelio.hbb.user.utils.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarDetailFragment extends Fragment {
    private ImageView ivCarDetail;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private TextView tvPlaceOrder; // 下单
    private CarDetailBean bean;
    private String city;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_car_detail, null, false);
        EventBus.getDefault().register(this);    // 注册EventBus
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        city = sp.getString("city", "");
        initView(view);
        return view;
    }

    private void initView(View view) {
        ivCarDetail = view.findViewById(R.id.iv_car_detail_img); // 详情图片
        tv1 = view.findViewById(R.id.tv_1); // 车长
        tv2 = view.findViewById(R.id.tv_2); // 栏板宽度
        tv3 = view.findViewById(R.id.tv_3); // 厢高
        tv4 = view.findViewById(R.id.tv_4); // 荷留
        tv5 = view.findViewById(R.id.tv_5); // 最大车速
        tv6 = view.findViewById(R.id.tv_6); // 发动机
        tv7 = view.findViewById(R.id.tv_7); // 轮胎型号
        tv8 = view.findViewById(R.id.tv_8); // 后桥
        tvPlaceOrder = view.findViewById(R.id.tv_place_order); // 下单
        // 下单 跳转确认订单
        tvPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until a detail message has arrived there is no car to order, so the click does
                // nothing.
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(),ConfirmOrderActivity.class);
                intent.putExtra("cartype",data.getData().getCarType());
                intent.putExtra("seqId",data.getData().getSeqId());
                // The same seq id is sent under both "seqId" and "cartypeseqid".
                intent.putExtra("cartypeseqid",data.getData().getSeqId());
                intent.putExtra("serverType", data.getData().getServerType());
                startActivity(intent);
            }
        });
    }


    private CarDetailBean data;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(MessageEvent event) {
        // 跳转的信息
        data = JsonUtils.parseObject(event.getMessage(), CarDetailBean.class);

        Glide.with(getActivity())
                .load(data.getData().getPicUrl2())
                .into(ivCarDetail);
        // The remarks are split on the full-width comma, and segments 1 to 8 go to the eight text
        // views in order, while segment 0 is never shown. For example, "a，b，c，d，e，f，g，h，i" shows b
        // through i, and remarks with fewer than nine segments throw an
        // ArrayIndexOutOfBoundsException.
        String remarks = data.getData().getRemarks();
        tv1.setText(remarks.split("，")[1]);
        tv2.setText(remarks.split("，")[2]);
        tv3.setText(remarks.split("，")[3]);
        tv4.setText(remarks.split("，")[4]);
        tv5.setText(remarks.split("，")[5]);
        tv6.setText(remarks.split("，")[6]);
        tv7.setText(remarks.split("，")[7]);
        tv8.setText(remarks.split("，")[8]);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this); // 取消注册EventBus
    }
}
