/*
 * Lets the user pick a vehicle from a server-supplied list, shown as single-select tags, plus one
 * of three fixed body-type labels, and returns the choice to the caller. onCreate starts the
 * banner request through BannerDataModel. onSuccess(BannerBean) fills parallel name and seqId
 * lists, then runs the handler, which builds the tag adapter with the first tag preselected. The
 * tag listener and the three label buttons update carName, mCarseqid, selectedIndex and carModel.
 * Confirm packs these into the result intent and finishes. Tag positions line up with mList
 * positions, because datalist is built from carname in mList order.
 */
package com.quanelio.hbb.user.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.SelectCarAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.CustomerNumbeBean;
import com.quanelio.hbb.user.bean.HomeRecommendSubFilterCategory;
import com.quanelio.hbb.user.bean.WorkLevelBean;
import com.quanelio.hbb.user.home.model.BannerDataModel;
import com.quanelio.hbb.user.home.view.MoveBannerDataView;
import com.quanelio.hbb.user.utils.flow.FlowTagLayout;
import com.quanelio.hbb.user.utils.flow.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 选择车型
 * */
public class SelectCarActivity extends BaseActivity implements MoveBannerDataView,View.OnClickListener {
    private TextView tvXs,tvPb,tvGl;
    private FlowTagLayout flowTagLayout;
    /**
     * One entry per loaded vehicle name, in mList order, so a tag index is also an index into
     * mList.
     */
    private  List<HomeRecommendSubFilterCategory> datalist;
    private SelectCarAdapter adapter;
    /**
     * Parallel lists filled by onSuccess(BannerBean): entry i of each comes from mList entry i.
     * They are appended to and never cleared.
     */
    List<String> carname = new ArrayList<>();
    List<String> seqidlist = new ArrayList<>();
    private List<BannerBean.ListDTO> mList;
    private String carName;
    /**
     * Default body type; it is the same label that the tv_xiangshi button sets, so confirming
     * without tapping a label returns that one.
     */
    private String carModel ="箱式";
    private String mCarseqid;
    private String city;
    /**
     * Stays 0 until a tag is chosen, which matches the first tag being preselected.
     */
    private int selectedIndex=0;
    @Override
    public int initLayout() {
        return R.layout.activity_select_car;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择车型");
        BannerDataModel bannerDataModel = new BannerDataModel(this,  this);
        bannerDataModel.getMoveBannerData();
        flowTagLayout= findViewById(R.id.flow_layout1);
        tvXs= findViewById(R.id.tv_xiangshi);
        tvPb= findViewById(R.id.tv_pingban);
        tvGl= findViewById(R.id.tv_gaolan);
        TextView tvConfirm= findViewById(R.id.tv_confirm);

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        // Empty when no city was saved, which makes getOperCenter fall back to its fixed default.
        city= sharedPreferences.getString("city", "");


        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Clears every flag first, so only the indexes in selectedList end up marked. If
                // selectedList is empty, all tags are cleared but carName, mCarseqid and
                // selectedIndex keep their previous values.
                for (HomeRecommendSubFilterCategory category : datalist) {
                    category.isClicked=false;
                }
                for (Integer integer : selectedList) {
                    int selectedValue=integer;
                    datalist.get(selectedValue).isClicked=true;
                   carName = datalist.get(selectedValue).label_name;
                   // Reads mList at the tag's index; this gives the right seqId only because
                   // datalist was built in the same order as mList.
                   mCarseqid=mList.get(selectedValue).getSeqId();
                    selectedIndex=selectedValue;
                }
                // Redraws the tags so the changed isClicked flags show.
                adapter.notifyDataSetChanged();
            }
        });
        tvConfirm.setOnClickListener(this);
        tvXs.setOnClickListener(this);
        tvPb.setOnClickListener(this);
        tvGl.setOnClickListener(this);
    }


    @Override
    public String getOperCenter() {
        // The fallback applies when city is null or an empty string.
        return city==null||city.isEmpty()?"武汉":city;
    }

    /**
     * Fixed request parameters returned through MoveBannerDataView: service type, no video URL,
     * first page, 20 items per page.
     */
    @Override
    public String getServerType() {
        return "RENT_CAR";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public String getPageno() {
        return "1";
    }

    @Override
    public String getPagesize() {
        return "20";
    }

    @Override
    public void onSuccess(ResponseBody interfaceBaseBean) {

    }
    @Override
    public void onSuccess(BannerBean bannerBean) {
        if (bannerBean!=null) {
            // Each entry's car name and seqId are copied into carname and seqidlist at the same
            // position.
            mList = bannerBean.getList();
            for (int i = 0; i < mList.size(); i++) {
            String  mCarName = mList.get(i).getCarName();
                // This is overwritten on every pass; after the loop it is reset to the seqId of
                // the first entry, matching the preselected tag.
                mCarseqid =  bannerBean.getList().get(i).getSeqId();
                carname.add(mCarName);
                seqidlist.add(mCarseqid);
            }
            Message message = new Message();
            message.what=0;
            // handleMessage is called directly rather than sent, so the tags are built
            // synchronously on this thread before carName and mCarseqid are set below.
            handler.handleMessage(message);
            // Only applies when the list has at least one entry.
            if (!mList.isEmpty()) {
                carName=mList.get(0).getCarName();
                mCarseqid=mList.get(0).getSeqId();
            }
        }
    }

    @Override
    public void onSuccess(CustomerNumbeBean customerNumberBean) {

    }

    @Override
    public void onSuccess(WorkLevelBean result) {

    }

    @Override
    public void onError(Throwable error) {

    }
    /**
     * Builds the tag list from carname when given what == 0; other message codes are ignored.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0) {
                            adapter = new SelectCarAdapter(SelectCarActivity.this);
                                flowTagLayout.setLimitLineCount(3);
                                flowTagLayout.setAdapter(adapter);
                                // single selection mode
                                flowTagLayout.setTagCheckedMode(1);
                                 datalist = new ArrayList<>();
                                for (int i = 0; i < carname.size(); i++) {
                                   HomeRecommendSubFilterCategory  data = new HomeRecommendSubFilterCategory();
                                    // Ids are 1-based strings, so the third name (index 2) gets id
                                    // "3".
                                    data.id = String.valueOf(i + 1);
                                    data.label_name = carname.get(i);
                                    datalist.add(data);
                                    // Marks the first tag as clicked. This only runs when carname
                                    // is non-empty, matching the entry-0 defaults set after the
                                    // handler call.
                                    datalist.get(0).isClicked=true;
                                }
                            // Hands the finished list to the adapter in one step, once all flags
                            // are set.
                            adapter.clearAndAddAll(datalist);
            }

        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_xiangshi:
                // Each label case selects one button, deselects the other two, colours the chosen
                // one with color_28AE3D and the others black, and records its label in carModel.
                tvXs.setSelected(true);
                tvPb.setSelected(false);
                tvGl.setSelected(false);
                tvXs.setTextColor(getResources().getColor(R.color.color_28AE3D));
                tvPb.setTextColor(getResources().getColor(R.color.color_000000));
                tvGl.setTextColor(getResources().getColor(R.color.color_000000));
                carModel="箱式";
                break;
            case R.id.tv_pingban:
                tvPb.setSelected(true);
                tvXs.setSelected(false);
                tvGl.setSelected(false);
                tvXs.setTextColor(getResources().getColor(R.color.color_000000));
                tvPb.setTextColor(getResources().getColor(R.color.color_28AE3D));
                tvGl.setTextColor(getResources().getColor(R.color.color_000000));
                carModel="平板";
                break;
            case R.id.tv_gaolan:
                tvGl.setSelected(true);
                tvXs.setSelected(false);
                tvPb.setSelected(false);
                tvXs.setTextColor(getResources().getColor(R.color.color_000000));
                tvPb.setTextColor(getResources().getColor(R.color.color_000000));
                tvGl.setTextColor(getResources().getColor(R.color.color_28AE3D));
                carModel="高栏";
                break;
            case R.id.tv_confirm:
                //返回数据
                Intent intent=new Intent();
                // carName and mCarseqid are still null if no vehicle list was ever loaded.
                intent.putExtra("text1", carName);
                intent.putExtra("text2", carModel);
                intent.putExtra("carseqid", mCarseqid);
                intent.putExtra("selectedIndex", selectedIndex);
                // The caller must check for result code 122222 to read these extras.
                setResult(122222,intent);
                finish();
                break;
        }
    }
}
