/*
 * Lets the user set pricing options for one vehicle and returns them to the caller: a standard
 * type, a count, and send-out and receive floors. Inputs come from the launching intent. A
 * non-empty terraces2 JSON holds an earlier selection, and it restores the floor entries and the
 * long and high goods entries from positions 0 to 3. onCreate then asks UserDataModel for car
 * style details. onSuccess(CarStyleDetBean) fills the floor list and, when nothing was restored,
 * defaults both floors to the first floor and the goods to the first long and high entries. The
 * floor dialogs need floor to be loaded. Confirm writes the four entries in a fixed order as JSON,
 * with result code 5555555.
 */
package com.quanelio.hbb.user.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.AdditionalServiceBean;
import com.quanelio.hbb.user.bean.CarStyleDetBean;
import com.quanelio.hbb.user.bean.OrderPriceList2Bean;
import com.quanelio.hbb.user.bean.OrderPriceList3Bean;
import com.quanelio.hbb.user.bean.TestBean;
import com.quanelio.hbb.user.bean.UserDataBean;
import com.quanelio.hbb.user.home.model.UserDataModel;
import com.quanelio.hbb.user.home.view.UserDataView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.WheelView;

import java.util.ArrayList;
import java.util.List;

public class TerracestandardvaluationActivity extends BaseActivity implements View.OnClickListener, UserDataView {
    private TextView tvNumber,tv_1,tv_2,tv_move_get,tv_move_out;
    private String picUrl;
    private String seqId;
    private String carLwh;
    private String carVolume;
    private String carCapacity;
    private String carTypeSeqId;
    private String seqIdlong,seqIdhigh;
    /**
     * Null until onSuccess(CarStyleDetBean) delivers floors; the floor dialogs do nothing while it
     * is null.
     */
    private List<CarStyleDetBean.DataDTO.FloorDTO> floor;
    /**
     * Display labels (remarks) in the same order as floor, so a wheel index picks the matching
     * floor entry.
     */
    List<String> floorlist = new ArrayList<>();
    /**
     * Starts as stand1 and is replaced only by a non-empty attachType extra; selectedType can then
     * change it.
     */
    String attachType=Constant.stand1;
    int count = 0;
    /**
     * pricebean1 is the send-out floor entry (tv_move_out) and pricebean2 is the receive floor
     * entry (tv_move_get).
     */
    private OrderPriceList2Bean pricebean2,pricebean1;
    /**
     * Name and refSeqId for the long-goods and high-goods entries, which become positions 2 and 3
     * of the returned list.
     */
    private String catTypelong,catTypehigh;
    /**
     * JSON list from the caller, in the same form confirm returns. When it is non-empty, onCreate
     * restores from it and onSuccess skips the defaults.
     */
    private String terraces2;
    private List<OrderPriceList3Bean> standardItems;
    @Override
    public int initLayout() {
        return R.layout.activity_terracestandardvaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("平台标准计价");
        UserDataModel userDataModel = new UserDataModel(this,  this);
        Intent intent=getIntent();
        pricebean2=new OrderPriceList2Bean();
        pricebean1=new OrderPriceList2Bean();
        // Returned by getHeadSeqId; it stays null if the caller did not pass it.
        carTypeSeqId=getIntent().getStringExtra("carTypeSeqId");
        picUrl = intent.getStringExtra("picUrl");
        seqId = intent.getStringExtra("seqId");
        carLwh = intent.getStringExtra("carLwh");
        carVolume = intent.getStringExtra("carVolume");
        carCapacity = intent.getStringExtra("carCapacity");
        // 0 when the caller passes no count.
        count = intent.getIntExtra("count",0);
        terraces2 = getIntent().getStringExtra("terraces2");
        if(!TextUtils.isEmpty(getIntent().getStringExtra("attachType"))){
            attachType = getIntent().getStringExtra("attachType");
        }
        TextView tvJian= findViewById(R.id.tv_less);
        TextView tvAdd= findViewById(R.id.tv_add);
        tvNumber= findViewById(R.id.tv_number);
        tv_1= findViewById(R.id.tv_1);
        tv_2= findViewById(R.id.tv_2);
        TextView carloadingweight= findViewById(R.id.tv_load);//载重
        TextView carLwhView= findViewById(R.id.tv_carlwh);
        TextView carVolume1= findViewById(R.id.tv_volume);//容积
        ImageView ivcar= findViewById(R.id.iv_car);
        tv_move_get= findViewById(R.id.tv_move_get);
        tv_move_out= findViewById(R.id.tv_move_out);
        RelativeLayout rlChargingExplain= findViewById(R.id.rl_charging_explain);//计费规则
        TextView tvConfirm= findViewById(R.id.tv_confirm);//确定
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_move_get.setOnClickListener(this);
        tv_move_out.setOnClickListener(this);
        rlChargingExplain.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvJian.setOnClickListener(this);
        tvAdd.setOnClickListener(this);


        carLwhView.setText("车厢长宽高：" + carLwh);
        carVolume1.setText("载货体积：" + carVolume + "方");
        carloadingweight.setText("载重：" + carCapacity + "公斤");
        Glide.with(this).load(picUrl).into(ivcar);
        tvNumber.setText(""+count);
        if(!TextUtils.isEmpty(terraces2)){
            // Deserialised with Gson into OrderPriceList3Bean items; the result may be null.
            standardItems = new Gson().fromJson(terraces2, new TypeToken<List<OrderPriceList3Bean>>() {
            }.getType());
            // The comparison ignores case. Any other value selects type 2, which sets attachType
            // to the fixed "STAND2".
            if(attachType.equalsIgnoreCase(Constant.stand1)){
                selectedType(1);
            }else{
                selectedType(2);
            }
            if(standardItems!=null && standardItems.size()>0){
                // Reads positions 0 to 3 in the layout that confirm writes: 0 send-out floor, 1
                // receive floor, 2 long goods, 3 high goods.
                pricebean1.setIndex(standardItems.get(0).getIndex());
                pricebean1.setPropName("发货楼层");
                pricebean1.setRefSeqId(standardItems.get(0).getRefSeqId());
                pricebean2.setIndex(standardItems.get(1).getIndex());
                pricebean2.setPropName("收货楼层");
                pricebean2.setRefSeqId(standardItems.get(1).getRefSeqId());
                catTypelong = standardItems.get(2).getPropName();
                seqIdlong = standardItems.get(2).getRefSeqId();
                catTypehigh = standardItems.get(3).getPropName();
                seqIdhigh = standardItems.get(3).getRefSeqId();
            }


        }

        // Starts the floor and goods request; its result arrives in onSuccess(CarStyleDetBean).
        userDataModel.carStyleDet();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_1:
                selectedType(1);
                break;
            case R.id.tv_2:
                selectedType(2);
                break;
                case R.id.tv_less:
                    // The count never drops below 0; adding has no upper bound.
                    if(count>0) {
                        count--;
                        tvNumber.setText("" + count);
                    }
                    break;
            case R.id.tv_add:
                count++;
                tvNumber.setText(""+count);
                break;
            case R.id.rl_charging_explain:
                Intent intent1=new Intent(this,BillingRulesActivity.class);
                // Opens the billing-rules page with webtype 1 and a fixed title.
                intent1.putExtra("webtype", 1);
                intent1.putExtra("title", "计费规则说明");
                startActivity(intent1);
                break;
                case R.id.tv_move_get:
                    //选择收货楼层
                    if (floor == null) {
                        break;
                    }
                    Dialog dialogp= DialogUtils.bottomDialog(this, R.layout.item_moveout);
                    dialogp.show();
                    WheelView wheelViewp = dialogp.findViewById(R.id.wheelview_moveout);
                    wheelViewp.setItems(floorlist);
                    // The wheel always opens at the first floor, not at the current choice.
                    wheelViewp.setSeletion(0);
                    TextView tvcanclep= dialogp.findViewById(R.id.tv_cancle);
                    TextView tvconfirmp= dialogp.findViewById(R.id.tv_confirm);
                    tvcanclep.setOnClickListener(v1 -> {
                        dialogp.dismiss();
                    });
                    tvconfirmp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String selectedText = wheelViewp.getSeletedItem();
                            dialogp.dismiss();
                            tv_move_get.setText(selectedText);
                            // The wheel index maps straight into floor because floorlist was
                            // filled in floor order. For example, index 2 gives floor.get(2)'s
                            // seqId.
                            int selectedIndex = wheelViewp.getSeletedIndex();
                            pricebean2.setIndex(selectedIndex);
                            pricebean2.setPropName("收货楼层");
                            String refSeqId =  floor.get(selectedIndex).getSeqId();
                            pricebean2.setRefSeqId(refSeqId);
                        }
                    });

                    break;
                case R.id.tv_move_out:
                    //选择发货楼层
                    if (floor == null) {
                        break;
                    }
                    Dialog dialog= DialogUtils.bottomDialog(this, R.layout.item_moveout);
                    dialog.show();
                    WheelView wheelView = dialog.findViewById(R.id.wheelview_moveout);
                    wheelView.setItems(floorlist);
                    wheelView.setSeletion(0);
                    TextView tvcancel= dialog.findViewById(R.id.tv_cancle);
                    TextView tvconfirm= dialog.findViewById(R.id.tv_confirm);
                    tvcancel.setOnClickListener(v1 -> {
                        dialog.dismiss();
                    });
                    tvconfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String selectedText = wheelView.getSeletedItem();
                            dialog.dismiss();
                            tv_move_out.setText(selectedText);
                            int selectedIndex = wheelView.getSeletedIndex();
                            pricebean1.setIndex(selectedIndex);
                            pricebean1.setPropName("发货楼层");
                            String refSeqId =  floor.get(selectedIndex).getSeqId();
                            pricebean1.setRefSeqId(refSeqId);

                        }
                    });
                    break;
                    case R.id.tv_confirm:
                        //返回数据
                        List<OrderPriceList2Bean> strlist=new ArrayList<>();
                        // Leaves without returning only when floors are not loaded and either
                        // floor entry lacks a refSeqId. In restore mode both are set, so confirm
                        // still works before the floors arrive.
                        if (floor == null && (TextUtils.isEmpty(pricebean1.getRefSeqId()) || TextUtils.isEmpty(pricebean2.getRefSeqId()))) {
                            break;
                        }
                        // A missing send-out floor falls back to the first floor. Because of the
                        // check above, floor is loaded whenever this branch or the next one runs.
                        if(pricebean1.getRefSeqId()==null || TextUtils.isEmpty(pricebean1.getRefSeqId())){
                            pricebean1.setIndex(0);
                            pricebean1.setRefSeqId(floor.get(0).getSeqId());
                        }
                        if(pricebean2.getRefSeqId()==null || TextUtils.isEmpty(pricebean2.getRefSeqId())){
                            pricebean2.setIndex(0);
                            pricebean2.setRefSeqId(floor.get(0).getSeqId());
                        }
                        // The list is built in fixed positions 0 to 3, the same order onCreate
                        // reads back from terraces2.
                        strlist.add(0,pricebean1);
                        strlist.add(1,pricebean2);
                       OrderPriceList2Bean bean3=new OrderPriceList2Bean();
                        // The goods entries always carry index 0; only their name and refSeqId
                        // vary.
                        bean3.setIndex(0);
                        bean3.setPropName(catTypelong);
                        bean3.setRefSeqId(seqIdlong);
                        strlist.add(2,bean3);
                        OrderPriceList2Bean bean4=new OrderPriceList2Bean();
                        bean4.setIndex(0);
                        bean4.setPropName(catTypehigh);
                        bean4.setRefSeqId(seqIdhigh);
                        strlist.add(3,bean4);
                        Intent intent=new Intent();
                        // Serialised with Gson so the caller can pass it back as terraces2 the
                        // next time this screen opens.
                        intent.putExtra("terraces2", new Gson().toJson(strlist));
                        intent.putExtra("count", count);
                        intent.putExtra("attachType", attachType);
                        // The caller must check for result code 5555555 to read these extras.
                        setResult(5555555,intent);
                        finish();
                        break;
        }
    }

    @Override
    public void onSuccess(TestBean test1Bean) {

    }

    @Override
    public void onCancelSuccess() {

    }

    @Override
    public void onSuccess(UserDataBean userDataBean) {

    }

    @Override
    public void onSuccess(CarStyleDetBean carStyleDetBean) {
        // If any level of the response is null, floor stays as it was and the dialogs keep their
        // current behavior.
        if (carStyleDetBean != null) {
            if (carStyleDetBean.getData() != null) {
                if (carStyleDetBean.getData().getFloor() != null) {
                    // Cleared first so that a repeated response does not duplicate the wheel
                    // labels.
                    floorlist.clear();
                    floor = carStyleDetBean.getData().getFloor();
                    Log.e("楼层", "onSuccess: "+floor.size() );
                    for (int i = 0; i < floor.size(); i++) {
                        floorlist.add(floor.get(i).getRemarks());
                        // Defaults apply only when nothing was restored. The same values are
                        // written on every pass, and they take the first long and high goods
                        // entries.
                        if(TextUtils.isEmpty(terraces2)){
                            catTypelong = carStyleDetBean.getData().getLongGoods().get(0).getCatType();
                            seqIdlong = carStyleDetBean.getData().getLongGoods().get(0).getSeqId();
                            catTypehigh = carStyleDetBean.getData().getHeigtGoods().get(0).getCatType();
                            seqIdhigh = carStyleDetBean.getData().getHeigtGoods().get(0).getSeqId();
                            pricebean1.setIndex(0);
                            pricebean1.setPropName("发货楼层");
                            String refSeqId =  floor.get(0).getSeqId();
                            pricebean1.setRefSeqId(refSeqId);
                            pricebean2.setIndex(0);
                            pricebean2.setPropName("收货楼层");
                            String refSeqId2 =  floor.get(0).getSeqId();
                            pricebean2.setRefSeqId(refSeqId2);
                        }
                    }
                    // Restore mode: shows the labels for the restored floor indexes, which must be
                    // smaller than the number of floors returned.
                    if(!TextUtils.isEmpty(terraces2)){
                       tv_move_out.setText(floorlist.get(pricebean1.getIndex()));
                        tv_move_get.setText(floorlist.get(pricebean2.getIndex()));
                    }

                }
            }
        }
    }

    @Override
    public void onSuccess(AdditionalServiceBean bean) {

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public String getCustomerSeqId() {

        // Returns an empty string when no customerSeqId is stored.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
       return sharedPreferences.getString("customerSeqId","");
    }

    @Override
    public String getHeadSeqId() {

        return carTypeSeqId;
    }

    @Override
    public String getAttachType() {
        return attachType;
    }
    /**
     * Type 1 sets stand1 and highlights tv_1; any other value sets "STAND2" and highlights tv_2.
     */
    private void selectedType(int type){
        if(type == 1){
            attachType=Constant.stand1;
            tv_1.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tv_2.setTextColor(getResources().getColor(R.color.color_000000));
        }else{
            attachType="STAND2";
            tv_1.setTextColor(getResources().getColor(R.color.color_000000));
            tv_2.setTextColor(getResources().getColor(R.color.color_28AE3D));
        }
    }
}
