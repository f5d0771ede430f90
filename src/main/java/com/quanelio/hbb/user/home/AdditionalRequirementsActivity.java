/*
 * Lets the user tick extra services for an order and choose between negotiated and standard
 * pricing, then hands the choices back to the calling screen. onCreate reads the car and pricing
 * data from the launch intent and starts the service-list request; onSuccess fills the list and
 * restores earlier ticks from the "terraces" JSON. Picking standard pricing opens
 * TerracestandardvaluationActivity, and onActivityResult stores the JSON it returns in
 * beanresult2. The confirm button sends priceType, both selections as JSON, count and attachType
 * back under result code 66666666. count and attachType pass through every step so the next screen
 * and the caller see the latest values.
 */
package com.quanelio.hbb.user.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.RequirementsAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.FindOtherBean;
import com.quanelio.hbb.user.bean.OrderPriceList2Bean;
import com.quanelio.hbb.user.bean.OrderPriceList3Bean;
import com.quanelio.hbb.user.home.model.CarStyleOtherServiceModel;
import com.quanelio.hbb.user.home.view.CarStyleOtherServiceView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdditionalRequirementsActivity extends BaseActivity implements CarStyleOtherServiceView {

    /**
     * Backs the adapter directly, so onSuccess adds to this same list and then notifies the
     * adapter instead of replacing it.
     */
    List<FindOtherBean.ListDTO> list = new ArrayList<>();
    private RequirementsAdapter requirementsAdapter;
    private String seqId;
    private String picUrl;
    private String carLwh;
    private String carVolume;
    private String carCapacity;
    private String carTypeSeqId;
    /**
     * JSON list of OrderPriceList2Bean from an earlier visit, matched by refSeqId in onSuccess to
     * restore which services were ticked.
     */
    private String terraces;//露台
    /**
     * JSON list of OrderPriceList3Bean for standard pricing; it is passed to the valuation screen
     * and replaced by what that screen returns.
     */
    private String terraces2;

    /**
     * Filled only when confirm is pressed, with one entry per listed service, ticked or not.
     */
    private List<OrderPriceList2Bean> beanresult = new ArrayList<>();
    /**
     * Standard-pricing selections. Choosing negotiated pricing empties it, so confirm then sends
     * "[]" as additional2.
     */
    private List<OrderPriceList3Bean> beanresult2 = new ArrayList<>();
    private String attachType;
    private List<Map<String, String>> results = new ArrayList<>();
    private int count = 0;
    /**
     * Negotiated pricing is the default; a non-empty "priceType" extra replaces it.
     */
    private String priceType = "DISCUSS";

    @Override
    public int initLayout() {
        return R.layout.activity_additional_requirements;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("额外需求");
        Intent intent = getIntent();
        seqId = getIntent().getStringExtra("seqId");
        picUrl = intent.getStringExtra("picUrl");
        carLwh = intent.getStringExtra("carLwh");
        carVolume = intent.getStringExtra("carVolume");
        carCapacity = intent.getStringExtra("carCapacity");
        carTypeSeqId = intent.getStringExtra("carTypeSeqId");
        // An empty or missing extra keeps "DISCUSS", so priceType is never null when it is
        // compared below.
        if (!TextUtils.isEmpty(intent.getStringExtra("priceType"))) {
            priceType = intent.getStringExtra("priceType");
        }
        terraces = getIntent().getStringExtra("terraces");
        terraces2 = getIntent().getStringExtra("terraces2");
        attachType = getIntent().getStringExtra("attachType");
        count = getIntent().getIntExtra("count", 0);

        RecyclerView recyclerView = findViewById(R.id.rv_oter_service);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        // The model is given this activity as its view, so the response comes back in onSuccess
        // and uses getHeadSeqId and getAttachType.
        CarStyleOtherServiceModel carStyleOtherServiceModel = new CarStyleOtherServiceModel(this, this);
        carStyleOtherServiceModel.getCarStyleOther();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        requirementsAdapter = new RequirementsAdapter(this, list);
        recyclerView.setAdapter(requirementsAdapter);
        requirementsAdapter.setDeleteClickListener(new RequirementsAdapter.DeleteClickListener() {
            @Override
            public void onDeleteClick(int position, CheckBox checkBox) {
            }
        });

        CheckBox cb_1 = findViewById(R.id.cb_1);
        CheckBox cb_2 = findViewById(R.id.cb_2);
        // The two boxes act as a radio pair: cb_2 means negotiated and cb_1 means standard. Any
        // priceType other than "DISCUSS", in any letter case, checks cb_1.
        if (priceType.equalsIgnoreCase("DISCUSS")) {
            cb_1.setChecked(false);
            cb_2.setChecked(true);
        } else {
            cb_1.setChecked(true);
            cb_2.setChecked(false);
        }
        cb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_1.setChecked(true);
                cb_2.setChecked(false);
                // Set before the valuation screen opens, so priceType stays "STANDARD" even if
                // that screen returns nothing.
                priceType = "STANDARD";
                Intent intent = new Intent(AdditionalRequirementsActivity.this, TerracestandardvaluationActivity.class);
                intent.putExtra("seqId", seqId);
                intent.putExtra("picUrl", picUrl);
                intent.putExtra("carLwh", carLwh);
                intent.putExtra("carVolume", carVolume);
                intent.putExtra("carCapacity", carCapacity);
                intent.putExtra("carTypeSeqId", carTypeSeqId);
                intent.putExtra("terraces2", terraces2);
                intent.putExtra("attachType", attachType);
                intent.putExtra("count", count);

                // Only resultCode is checked in onActivityResult, so the valuation screen must
                // finish with 5555555 for its data to be kept.
                startActivityForResult(intent, 5555555);

            }
        });
        cb_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_1.setChecked(false);
                cb_2.setChecked(true);
                priceType = "DISCUSS";
                // Dropping the standard selections means a later confirm sends no stale standard
                // items along with the negotiated price.
                if (beanresult2 != null) {
                    beanresult2.clear();
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Map<String, String>> fileList = new ArrayList<>();
                // Copies each service's check state, name, seqId and price into beanresult. For
                // example, three listed services with one ticked give three entries, and only one
                // of them has checked set to true.
                for (int i = 0; i < list.size(); i++) {
                    OrderPriceList2Bean orderPriceList2Bean = new OrderPriceList2Bean();
                    orderPriceList2Bean.setChecked(list.get(i).isCheck());
                    orderPriceList2Bean.setPropName(list.get(i).getCatItem());
                    orderPriceList2Bean.setRefSeqId(list.get(i).getSeqId());
                    orderPriceList2Bean.setPrice(list.get(i).getPrice());
                    beanresult.add(orderPriceList2Bean);
                }

                Intent intent = new Intent();
                intent.putExtra("priceType", priceType);
                intent.putExtra("additional", new Gson().toJson(beanresult));
                intent.putExtra("additional2", new Gson().toJson(beanresult2));
                intent.putExtra("count", count);
                intent.putExtra("attachType", attachType);
                // The caller has to look for result code 66666666 to read these extras.
                setResult(66666666, intent);
                finish();

                Log.e("拉货", "onClick: " + fileList.toString());
            }
        });

    }

    @Override
    public String getHeadSeqId() {
        return this.seqId;
    }

    @Override
    public String getAttachType() {
        // Always Constant.other, no matter which attachType arrived in the extras.
        return Constant.other;
    }

    @Override
    public void onSuccess(FindOtherBean response) {
        // New items are appended to the existing list, so a second response would add them again.
        List<FindOtherBean.ListDTO> newlist = response.getList();
        list.addAll(newlist);
        if (!TextUtils.isEmpty(terraces)) {
            // Restores ticks from the earlier selection. Each service takes the checked flag of
            // the first saved entry whose refSeqId matches its seqId, ignoring case. Services with
            // no match keep the state the server gave them.
            List<OrderPriceList2Bean> fromJson = new Gson().fromJson(terraces,
                    new TypeToken<List<OrderPriceList2Bean>>() {
                    }.getType());
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < fromJson.size(); j++) {
                    FindOtherBean.ListDTO listDTO = list.get(i);
                    OrderPriceList2Bean orderPriceList2Bean = fromJson.get(j);
                    if (listDTO.getSeqId().equalsIgnoreCase(orderPriceList2Bean.getRefSeqId())) {
                        listDTO.setCheck(orderPriceList2Bean.isChecked());
                        break;
                    }
                }

            }
        }
        requirementsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the valuation screen answers with 5555555. attachType, terraces2 and
        // count are then all replaced by what it sent back.
        if (resultCode == 5555555) {
            if (data != null) {
                attachType = data.getStringExtra("attachType");
                terraces2 = data.getStringExtra("terraces2");
                count = data.getIntExtra("count", 0);
                // If the returned terraces2 is null, beanresult2 becomes null. The null checks in
                // the cb_2 listener and below allow for that.
                beanresult2 = new Gson().fromJson(terraces2, new TypeToken<List<OrderPriceList3Bean>>() {
                }.getType());
            }

            if (beanresult2 != null && !beanresult2.isEmpty()) {
                Log.e("拉货11", "onActivityResult: " + beanresult2.get(0).getPropName());
            }
        }

    }
}
