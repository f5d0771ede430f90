/*
 * Shows one vehicle's image, load capacity, dimensions, volume and remark lines. The seqId comes
 * from the launch intent, and CarDetailModel uses it to request the details. onSuccess formats the
 * response into seven text views. The "type" extra decides whether a fourth remark line is shown.
 */
package com.quanelio.hbb.user.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CarDetailBean;
import com.quanelio.hbb.user.home.model.CarDetailModel;
import com.quanelio.hbb.user.home.view.CarDetailView;

/**
 * 车辆详情
 */
public class CarDetail2Activity extends BaseActivity implements CarDetailView {

    private ImageView ivCarImg;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;
    private TextView tv_7;

    private String seqId;
    private String type;

    @Override
    public int initLayout() {
        return R.layout.activity_car_detail2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("车辆详情");
        Intent intent = getIntent();
        seqId = intent.getStringExtra("seqId");
        type = intent.getStringExtra("type");
        // The position extra is read but never stored.
        intent.getIntExtra("position", 0);

        Log.e("车辆详情", "onCreate: " + seqId);

        ivCarImg = findViewById(R.id.iv_car_detail_img);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        tv_6 = findViewById(R.id.tv_6);
        tv_7 = findViewById(R.id.tv_7);

        CarDetailModel carDetailModel = new CarDetailModel(this, this);
        carDetailModel.getCarDetail();

    }

    @Override
    public String getSeqId() {
        return seqId;
    }

    @Override
    public void onSuccess(CarDetailBean response) {
        if (response != null) {
            Glide.with(this).load(response.getData().getPicUrl2()).into(ivCarImg);
            String remarks = response.getData().getRemarks();
            // Capacities of 1000 or more are shown in tonnes, so "1500" becomes 载重：1.5吨. Smaller
            // values are shown as given in kilograms, so "800" becomes 载重：800公斤.
            if (Double.valueOf(response.getData().getCarCapacity()) >= 1000) {
                tv_1.setText("载重：" + Double.valueOf(response.getData().getCarCapacity()) / 1000d + "吨");
            } else {
                tv_1.setText("载重：" + response.getData().getCarCapacity() + "公斤");
            }
            tv_2.setText("长宽高：" + response.getData().getCarLwh());
            tv_3.setText("载货体积：" + response.getData().getCarVolume() + "方");
            // The remarks are cut at full-width commas, and each piece fills its own line. The
            // first piece is cut before newlines are removed. The later pieces are cut after
            // removing newlines, so their text does not break across lines.
            tv_4.setText(remarks.split("，")[0]);
            tv_5.setText(remarks.replace("\n", "").split("，")[1]);
            tv_6.setText(remarks.replace("\n", "").split("，")[2]);
            // For "大货车" only three remark pieces are used. Every other type also shows the fourth
            // piece, so its remarks need at least four parts.
            if ("大货车".equals(type)) {
                tv_7.setVisibility(View.GONE);
            } else {
                tv_7.setVisibility(View.VISIBLE);
                tv_7.setText(remarks.replace("\n", "").split("，")[3]);
            }

        }


    }

    @Override
    public void onError(Throwable throwable) {

    }
}
