/*
 * Keeps a customer's order on a waiting screen until it is taken, then opens
 * OrderReceivedActivity. Two polls run side by side. A java.util.Timer calls byPkModel.getByPk()
 * every 5 s after a 2 s delay, and a Handler refetches the order sheet every 3 s. Whichever poll
 * first sees the order leave the waiting state stops both and finishes the screen. A countdown,
 * whose length in minutes comes from the first status option, offers cancel or keep waiting when
 * it runs out; the view methods return orderSeqId and addtipnum to the models built with this
 * activity.
 */
package com.quanelio.hbb.user.order;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.AddMoneyAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.AddMoneyBean;
import com.quanelio.hbb.user.bean.AddTipBean;
import com.quanelio.hbb.user.bean.ByPkBean;
import com.quanelio.hbb.user.bean.CancelOrderBean;
import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.OrderStatusOptionBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.dialog.CancelOrderInfoDialog;
import com.quanelio.hbb.user.dialog.RemindTwoDialog;
import com.quanelio.hbb.user.order.model.AddTipModel;
import com.quanelio.hbb.user.order.model.ByPkModel;
import com.quanelio.hbb.user.order.model.CancleOrderModel;
import com.quanelio.hbb.user.order.model.OrderModel;
import com.quanelio.hbb.user.order.view.AddTipMoneyView;
import com.quanelio.hbb.user.order.view.ByPkView;
import com.quanelio.hbb.user.order.view.CancleOrderView;
import com.quanelio.hbb.user.order.view.OrderView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.DiffuseView;
import com.quanelio.hbb.user.utils.ScreenUtil;
import com.quanelio.hbb.user.utils.TimeUtil;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 等待接单
 */
public class ReceivingOrdersActivity extends BaseActivity implements TencentLocationListener, View.OnClickListener,
        CancleOrderView, AddTipMoneyView, ByPkView, OrderView {
    private TextureMapView mapview;
    private TencentMap map;
    private boolean isFirstLoc = true;//是否首次定位
    private LinearLayout tvAddFee, tvCancleOrder;
    private CancleOrderModel cancleOrderModel;
    private AddTipModel addTipModel;
    private String customerSeqId;
    /**
     * Tip or price-raise amount returned by tipMoney(), as text. Each confirm handler sets it
     * before addTip(). It starts at "10", so confirming the small-tip dialog without tapping an
     * amount sends 10, and a later dialog keeps the last value.
     */
    String addtipnum = "10";
    String addrent_car_num = "300";
    /**
     * Current countdown. A new one replaces it when the user keeps waiting. It is null until the
     * status-option reply arrives, hence the null checks before cancel().
     */
    private TimeCount timeCount;
    /**
     * Wait length in minutes, as text, from the first status option. It is kept so the countdown
     * can restart with the same length.
     */
    private String content;
    private DiffuseView diffuseView;
    private ByPkModel byPkModel;
    private Dialog loadingDialog;
    /**
     * Latest order sheet from the polling loop. It stays null until the first reply that carries
     * data; the cancel dialog checks for null before reading the service type.
     */
    private OrderSheetBean orderSheetBean;
    private View line;
    private TencentLocationManager tencentLocationManager;//定位
    /**
     * Service type from the intent. HIRE_WORKER hides the add-fee button in onCreate.
     */
    private String serveType = "";
    private TextView tvCountDownTime;
    private LinearLayout ll_top;
    private TextView tv_add_price;
    private String evaluateType;

    @Override
    public int initLayout() {
        return R.layout.activity_receiving_orders;
    }

    /**
     * Reads the ids and types from the intent, starts the first sheet fetch and the wait-length
     * fetch, then starts both polls and the location permission check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("等待接单");

        mapview = findViewById(R.id.mapview);
        tv_add_price = findViewById(R.id.tv_add_price);
        line = findViewById(R.id.line);
        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));
        map = mapview.getMap();
        Intent intent = getIntent();
        orderSeqId = intent.getStringExtra("orderSeqId");
        sheetId = intent.getStringExtra("sheetId");
        carType = intent.getStringExtra("carType");
        // The same truck-size list is tested again in onClick and onSuccess(AddTipBean), so a
        // change to it must be made in all three places. For these sizes the button text becomes a
        // price raise instead of a tip.
        if (carType != null && !TextUtils.isEmpty(carType)){
            if (carType.equals("SIX_METER_CAR") || carType.equalsIgnoreCase("FIVE_METER_CAR") || carType.equalsIgnoreCase("SEVEN_METER_CAR") || carType.equalsIgnoreCase("SEVEN_METER_CAR") || carType.equalsIgnoreCase("NINE_METER_CAR") || carType.equalsIgnoreCase("THIRTEEN_METER_CAR") || carType.equalsIgnoreCase("SEVENTEEN_METER_CAR")) {
                tv_add_price.setText("加价");
            }
        }
        serveType = intent.getStringExtra("serveType");
        // Immediate first fetch of the order sheet. The Handler message queued below repeats it
        // from 3 s on.
        new OrderModel(this, this).orderSheet();
        cancleOrderModel = new CancleOrderModel(this, this);
        SharedPreferences sp = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
        customerSeqId = sp.getString("customerSeqId", "");
        addTipModel = new AddTipModel(this, this);
        // Fetches the status options. Their reply sets the wait length and starts the countdown.
        addTipModel.orderStatusOption();
        tencentLocationManager = TencentLocationManager.getInstance(this);
        byPkModel = new ByPkModel(this, this);
        diffuseView = findViewById(R.id.diffuseView);
        diffuseView.start();
        tvAddFee = findViewById(R.id.tv_add_fee);
        tvCancleOrder = findViewById(R.id.tv_cancle_order);
        tvAddFee.setOnClickListener(this);
        tvCancleOrder.setOnClickListener(this);
        tvCountDownTime = findViewById(R.id.tv_count_down_time);
        ll_top = findViewById(R.id.ll_top);
        // For HIRE_WORKER orders, the add-fee button and the divider beside it are hidden, so no
        // tip can be offered.
        if (!TextUtils.isEmpty(serveType)) {
            if (serveType.equalsIgnoreCase("HIRE_WORKER")) {
                tvAddFee.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
        }
        initStatus();
        // Starts the self-rescheduling sheet poll. Each handled message queues the next one 3 s
        // later.
        handler.sendEmptyMessageDelayed(0, 3000);
        initPermisson();
    }

    /**
     * Schedules timerTask on the Timer thread: first run after 2 s, then every 5 s. A TimerTask
     * can be scheduled only once, so a second call, or a call after the task is cancelled, throws
     * IllegalStateException.
     */
    private void initStatus() {
        timer.schedule(timerTask, 2000, 5000);
    }

    /**
     * Background thread that runs timerTask. It is cancelled only when the ByPk reply shows a
     * driver or when the screen is destroyed.
     */
    private final Timer timer = new Timer();
    /**
     * Each run asks for the order by its key on the Timer thread, not the main thread. Cancelling
     * this task stops the ByPk poll, but the Timer thread lives on until timer.cancel().
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            byPkModel.getByPk();
        }
    };

    /**
     * Handles the two bottom buttons: the add-fee dialog, whose form depends on carType, and the
     * cancel confirmation.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_fee:
                // Truck sizes get a price-raise grid of eight fixed amounts plus a free entry
                // field. Every other car type gets the three-amount tip dialog in the else branch.
                if (carType.equals("SIX_METER_CAR") || carType.equalsIgnoreCase("FIVE_METER_CAR") || carType.equalsIgnoreCase("SEVEN_METER_CAR") || carType.equalsIgnoreCase("SEVEN_METER_CAR") || carType.equalsIgnoreCase("NINE_METER_CAR") || carType.equalsIgnoreCase("THIRTEEN_METER_CAR") || carType.equalsIgnoreCase("SEVENTEEN_METER_CAR")) {

                    // The list is rebuilt on every opening, so selection flags from an earlier
                    // dialog are lost; only selectedIndex carries over.
                    List<AddMoneyBean> moneyBeanList = new ArrayList<>();
                    AddMoneyBean addMoneyBean = new AddMoneyBean();
                    addMoneyBean.setMoney("50");
                    moneyBeanList.add(addMoneyBean);
                    AddMoneyBean addMoneyBean1 = new AddMoneyBean();
                    addMoneyBean1.setMoney("100");
                    moneyBeanList.add(addMoneyBean1);
                    AddMoneyBean addMoneyBean2 = new AddMoneyBean();
                    addMoneyBean2.setMoney("200");
                    moneyBeanList.add(addMoneyBean2);
                    AddMoneyBean addMoneyBean3 = new AddMoneyBean();
                    addMoneyBean3.setMoney("300");
                    moneyBeanList.add(addMoneyBean3);
                    AddMoneyBean addMoneyBean4 = new AddMoneyBean();
                    addMoneyBean4.setMoney("500");
                    moneyBeanList.add(addMoneyBean4);
                    AddMoneyBean addMoneyBean5 = new AddMoneyBean();
                    addMoneyBean5.setMoney("800");
                    moneyBeanList.add(addMoneyBean5);
                    AddMoneyBean addMoneyBean6 = new AddMoneyBean();
                    addMoneyBean6.setMoney("1000");
                    moneyBeanList.add(addMoneyBean6);
                    AddMoneyBean addMoneyBean7 = new AddMoneyBean();
                    addMoneyBean7.setMoney("1200");
                    moneyBeanList.add(addMoneyBean7);
                    // selectedIndex starts at 0 and goes back to 0 after each sent raise, so the
                    // 50 entry is preselected. The exception is when a typed amount was left
                    // pending, which leaves the index at -1.
                    if (selectedIndex>=0){
                        moneyBeanList.get(selectedIndex).setSelected(true);
                    }
                    Dialog dialog = DialogUtils.bottomDialog(ReceivingOrdersActivity.this, R.layout.item_fee2);
                    dialog.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.dismiss());
                    RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                    // Four columns, so the eight amounts fill two rows.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                    addMoneyAdapter = new AddMoneyAdapter(this);
                    recyclerView.setAdapter(addMoneyAdapter);
                    addMoneyAdapter.setMoneyBeanList(moneyBeanList);
                    addMoneyAdapter.setListener(new AddMoneyAdapter.CarTypeItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Moves the single selection: clears the old flag, sets the new one
                            // and redraws the whole grid. Example: tapping position 3 while 0 is
                            // selected selects 300 and deselects 50.
                            if (selectedIndex>=0){
                                moneyBeanList.get(selectedIndex).setSelected(false);
                            }
                            selectedIndex = position;
                            moneyBeanList.get(selectedIndex).setSelected(true);
                            addMoneyAdapter.notifyDataSetChanged();
                        }
                    });
                    EditText et_money = dialog.findViewById(R.id.et_money);
                    et_money.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Typing any character drops the grid selection to -1, so the typed
                            // amount wins on confirm. Deleting the text back to empty does not
                            // bring back a grid choice.
                            if (s.toString().length()>0){
                                if (selectedIndex>=0){
                                    moneyBeanList.get(selectedIndex).setSelected(false);
                                }
                                selectedIndex = -1;
                                addMoneyAdapter.setMoneyBeanList(moneyBeanList);
                            }
                        }
                    });
                    dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A grid choice wins over the text field. With no grid choice, the raw
                            // text is sent as typed, with no check on its format.
                            if (selectedIndex>=0){
                                addtipnum = moneyBeanList.get(selectedIndex).getMoney();
                            }else {
                                addtipnum = et_money.getText().toString();
                            }
                            dialog.dismiss();
                            // An empty entry closes the dialog without sending anything and leaves
                            // selectedIndex at -1.
                            if (!TextUtils.isEmpty(addtipnum)) {
                                loadingDialog.show();
                                addTipModel.addTip();
                                // Resets the preselection to the first amount for the next
                                // opening.
                                selectedIndex = 0;
                            }
                        }
                    });
                    dialog.show();
                } else {
                    // Small-tip dialog with 10, 20 and 30. The tapped view gets shape_fee_bg and
                    // the other two get shape_fee_bg2, which marks the choice.
                    Dialog dialog = DialogUtils.bottomDialog(ReceivingOrdersActivity.this, R.layout.item_fee);
                    dialog.show();
                    dialog.findViewById(R.id.iv_close).setOnClickListener(view1 -> dialog.dismiss());
                    TextView tvTen = dialog.findViewById(R.id.tv_10);
                    TextView tvTwenty = dialog.findViewById(R.id.tv_20);
                    TextView tvTirty = dialog.findViewById(R.id.tv_30);
                    tvTen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addtipnum = "10";
                            tvTen.setBackgroundResource(R.drawable.shape_fee_bg);
                            tvTwenty.setBackgroundResource(R.drawable.shape_fee_bg2);
                            tvTirty.setBackgroundResource(R.drawable.shape_fee_bg2);
                        }
                    });
                    tvTwenty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addtipnum = "20";
                            tvTen.setBackgroundResource(R.drawable.shape_fee_bg2);
                            tvTwenty.setBackgroundResource(R.drawable.shape_fee_bg);
                            tvTirty.setBackgroundResource(R.drawable.shape_fee_bg2);
                        }
                    });
                    tvTirty.setOnClickListener(v -> {
                        addtipnum = "30";
                        tvTen.setBackgroundResource(R.drawable.shape_fee_bg2);
                        tvTwenty.setBackgroundResource(R.drawable.shape_fee_bg2);
                        tvTirty.setBackgroundResource(R.drawable.shape_fee_bg);
                    });
                    // Sends whatever addtipnum holds, with no emptiness check. The loading dialog
                    // is closed by onSuccess(AddTipBean) or, for a failed call, by onError.
                    dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            loadingDialog.show();
                            addTipModel.addTip();
                        }
                    });
                }
                break;
            case R.id.tv_cancle_order:
                // The dialog is two thirds of the screen width; for example, 1080 px gives 720 px.
                Dialog dialog1 = DialogUtils.showDialog(ReceivingOrdersActivity.this, R.layout.item_cancle_order_tips, ScreenUtil.getScreenWidth(this) * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog1.show();
                TextView title1 = dialog1.findViewById(R.id.title1);
                TextView title2 = dialog1.findViewById(R.id.title2);
                // The worker wording appears only once a sheet reply has arrived. Before that, the
                // layout's default text stays.
                if (orderSheetBean != null && orderSheetBean.getData().getServerType().equalsIgnoreCase("HIRE_WORKER")) {
                    title1.setText("取消再预约将等待更长时间");
                    title2.setText("我们在努力为您安排工人，\n建议您再等等");
                }
                dialog1.findViewById(R.id.iv_close).setOnClickListener(view12 -> dialog1.dismiss());
                dialog1.findViewById(R.id.tv_wait_continue).setOnClickListener(view13 -> dialog1.dismiss());
                // On a confirmed cancel, both polls stop at once, before the server replies. From
                // then on, a status change is no longer picked up here. The loading dialog closes
                // in onSuccess(CancelOrderBean) or onError.
                dialog1.findViewById(R.id.tv_cancle_also).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.cancel();
                        loadingDialog.show();
                        cancleOrderModel.cancleOrder();
                        timerTask.cancel();
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Car type from the intent, set once in onCreate and compared again on each add-fee tap and
     * tip reply.
     */
    private String carType;

    private void initAddFee() {
        Dialog dialog = DialogUtils.bottomDialog(ReceivingOrdersActivity.this, R.layout.item_fee_rent_car);
        dialog.show();
        dialog.findViewById(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
        TextView tv_one = dialog.findViewById(R.id.tv_one);
        TextView tv_two = dialog.findViewById(R.id.tv_two);
        TextView tv_three = dialog.findViewById(R.id.tv_three);
        TextView tv_four = dialog.findViewById(R.id.tv_four);
        TextView tv_five = dialog.findViewById(R.id.tv_five);
        TextView tv_six = dialog.findViewById(R.id.tv_six);
        TextView tv_seven = dialog.findViewById(R.id.tv_seven);
        TextView tv_eight = dialog.findViewById(R.id.tv_eight);
        TextView etNumber = dialog.findViewById(R.id.et_number);
        View.OnClickListener tvOneClickListener;
        tvOneClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtipnum = "500";
                tv_one.setBackgroundResource(R.drawable.shape_fee_bg);
                tv_two.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_three.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_four.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_five.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_six.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_seven.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_eight.setBackgroundResource(R.drawable.shape_fee_bg2);
            }
        };
        tv_one.setOnClickListener(tvOneClickListener);
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtipnum = "800";
                tv_one.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_two.setBackgroundResource(R.drawable.shape_fee_bg);
                tv_three.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_four.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_five.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_six.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_seven.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_eight.setBackgroundResource(R.drawable.shape_fee_bg2);
            }
        });
        tv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtipnum = "1000";
                tv_one.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_two.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_three.setBackgroundResource(R.drawable.shape_fee_bg);
                tv_four.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_five.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_six.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_seven.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_eight.setBackgroundResource(R.drawable.shape_fee_bg2);


            }
        });
        tv_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtipnum = "1200";
                tv_one.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_two.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_three.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_four.setBackgroundResource(R.drawable.shape_fee_bg);
                tv_five.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_six.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_seven.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_eight.setBackgroundResource(R.drawable.shape_fee_bg2);


            }
        });
        View.OnClickListener tvFiveClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtipnum = "1500";
                tv_one.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_two.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_three.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_four.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_five.setBackgroundResource(R.drawable.shape_fee_bg);
                tv_six.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_seven.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_eight.setBackgroundResource(R.drawable.shape_fee_bg2);


            }
        };
        TextView tvFive = tv_five;
        tvFive.setOnClickListener(tvFiveClickListener);
        View.OnClickListener tvSixClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtipnum = "1800";
                tv_one.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_two.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_three.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_four.setBackgroundResource(R.drawable.shape_fee_bg2);
                tvFive.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_six.setBackgroundResource(R.drawable.shape_fee_bg);
                tv_seven.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_eight.setBackgroundResource(R.drawable.shape_fee_bg2);


            }
        };
        TextView tvSix = tv_six;
        tvSix.setOnClickListener(tvSixClickListener);
        tv_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtipnum = "2000";
                tv_one.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_two.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_three.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_four.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_five.setBackgroundResource(R.drawable.shape_fee_bg2);
                tvSix.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_seven.setBackgroundResource(R.drawable.shape_fee_bg);
                tv_eight.setBackgroundResource(R.drawable.shape_fee_bg2);

            }
        });
        tv_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtipnum = "2500";
                tv_one.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_two.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_three.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_four.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_five.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_six.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_seven.setBackgroundResource(R.drawable.shape_fee_bg2);
                tv_eight.setBackgroundResource(R.drawable.shape_fee_bg);

            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    addrent_car_num = s.toString();
                }

            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                addTipModel.addTip();

            }
        });
    }

    /**
     * Asks the Tencent location SDK for updates every 30 s, with GPS, direction and indoor
     * positioning allowed. Results arrive in onLocationChanged.
     */
    private void initTencentLocationRequest() {
        //        腾讯地图定位
        TencentLocationRequest mRequest;
        mRequest = TencentLocationRequest.create();
        mRequest.setInterval(30 * 1000);
        mRequest.setRequestLevel(3);
        mRequest.setAllowGPS(true);
        mRequest.setAllowDirection(true);
        mRequest.setIndoorLocationMode(true);
        tencentLocationManager.requestLocationUpdates(mRequest, this);
    }

    /**
     * The lifecycle calls here and below are forwarded to the TextureMapView, which needs them to
     * start, pause, stop and release its rendering.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mapview.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapview.onStop();
        // Location updates stop whenever the screen leaves the foreground. requestLocationUpdates
        // is called only from the permission path started in onCreate.
        tencentLocationManager.removeUpdates(this);
    }

    /**
     * Stops the animation, the ByPk task and its Timer thread, the countdown and any queued sheet
     * poll, so none of them fires after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
        diffuseView.stop();
        timerTask.cancel();
        timer.cancel();
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * On the first good fix, this only clears isFirstLoc; the position itself is not used on this
     * screen. A failed fix shows a toast with the SDK error code and its reason.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (TencentLocation.ERROR_OK == error) {
            if (isFirstLoc) {
                if (location != null) {
                    isFirstLoc = false;
                }
            }
        } else {
            Toast.makeText(ReceivingOrdersActivity.this, "定位失败" + error + "，错误描述为" + reason, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * headSeqId, orderHeadSeqId and getSeqId all return the order id from the intent, each for a
     * different view interface.
     */
    @Override
    public String headSeqId() {
        return orderSeqId;
    }

    /**
     * For any reply, this closes the loading dialog and stops the ByPk task and the animation,
     * whatever the code. Only code 200 ends the wait: the countdown is cancelled, the top area and
     * both buttons are hidden, and an info dialog shows the creation date with the first and last
     * route addresses.
     */
    @Override
    public void onSuccess(CancelOrderBean cancelOrderBean) {
        loadingDialog.dismiss();
        if (cancelOrderBean != null) {
            Toast.makeText(this, cancelOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
            diffuseView.stop();
            timerTask.cancel();
            if (cancelOrderBean.getCode() == 200) {
                // the wait is over: no timeout offer for the cancelled order
                if (timeCount != null) {
                    timeCount.cancel();
                }
                ll_top.setVisibility(View.GONE);
                tvAddFee.setVisibility(View.GONE);
                tvCancleOrder.setVisibility(View.GONE);
                // The first and last route entries are the start and the end. With three stops,
                // size is 3 and the end is index 2. Each address is address1 followed directly by
                // address2.
                String createDate = orderSheetBean.getData().getCreateDate();
                int size = orderSheetBean.getData().getOrderRouteList().size();
                String startAddress = orderSheetBean.getData().getOrderRouteList().get(0).getAddress1() + orderSheetBean.getData().getOrderRouteList().get(0).getAddress2();
                String endAddress = orderSheetBean.getData().getOrderRouteList().get(size - 1).getAddress1() + orderSheetBean.getData().getOrderRouteList().get(size - 1).getAddress2();
                CancelOrderInfoDialog dialog = new CancelOrderInfoDialog(ReceivingOrdersActivity.this, createDate, startAddress, endAddress, orderSeqId, "DRIVER");
                new XPopup.Builder(ReceivingOrdersActivity.this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog)
                        .show();
                timerTask.cancel();
            }
        }
    }

    @Override
    public String orderHeadSeqId() {
        return orderSeqId;
    }

    /**
     * Returns the amount last set by an add-fee dialog.
     */
    @Override
    public String tipMoney() {
        return addtipnum;
    }

    /**
     * The loading dialog closes for any reply. The toast appears only on code 200, worded as a
     * price raise for the truck sizes and as a tip otherwise.
     */
    @Override
    public void onSuccess(AddTipBean addTipBean) {
        loadingDialog.dismiss();
        if (addTipBean != null) {
            if (addTipBean.getCode() == 200) {
                if (carType.equals("SIX_METER_CAR") || carType.equalsIgnoreCase("FIVE_METER_CAR") || carType.equalsIgnoreCase("SEVEN_METER_CAR") || carType.equalsIgnoreCase("SEVEN_METER_CAR") || carType.equalsIgnoreCase("NINE_METER_CAR") || carType.equalsIgnoreCase("THIRTEEN_METER_CAR") || carType.equalsIgnoreCase("SEVENTEEN_METER_CAR")){
                    ToastUtils.showToast(this,"加价成功，请等待司机接单");
                }else {
                    ToastUtils.showToast(this,"加小费成功，请等待司机接单");
                }
            }
        }
    }

    /**
     * Only the first option's content is read, and it is parsed as whole minutes; a non-numeric
     * value makes parseLong throw. Example: "15" gives 15 × 60 × 1000 = 900000 ms, ticking every
     * 1000 ms.
     */
    @Override
    public void onSuccess(OrderStatusOptionBean orderStatusOptionBean) {
        if (orderStatusOptionBean != null) {
            content = orderStatusOptionBean.getList().get(0).getContent();
            timeCount = new TimeCount(Long.parseLong(content) * 60 * 1000, 1000);
            timeCount.start();
        }
    }

    /**
     * Ignored on this screen.
     */
    @Override
    public void changeDriverSuccess(ResultOkBean resultOkBean) {

    }

    private AddMoneyAdapter addMoneyAdapter;
    /**
     * Index of the preselected grid amount, or -1 while a typed amount is pending. It is kept
     * across openings of the dialog.
     */
    private int selectedIndex = 0;
    /**
     * Sheet poll loop on the looper of the thread that builds the activity. Each message fetches
     * the sheet and queues the next one 3 s later, so the loop runs until
     * removeCallbacksAndMessages(null).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            new OrderModel(ReceivingOrdersActivity.this, ReceivingOrdersActivity.this).orderSheet();
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    /**
     * Ignores a reply with no body or no data. Otherwise it stores the sheet and centres the map
     * on the first route stop with a marker, before the status check below.
     */
    @Override
    public void onSuccess(OrderSheetBean orderSheetBean) {
        if (orderSheetBean != null) {
            if (orderSheetBean.getData() == null) {
                return;
            }
        } else {
            return;
        }
        this.orderSheetBean = orderSheetBean;
        if (this.orderSheetBean.getData().getOrderRouteList() != null && this.orderSheetBean.getData().getOrderRouteList().size() > 0) {
            // A zero latitude skips both the camera move and the marker.
            if (this.orderSheetBean.getData().getOrderRouteList().get(0).getLatitude() != 0) {
                LatLng latLng = new LatLng(this.orderSheetBean.getData().getOrderRouteList().get(0).getLatitude(), this.orderSheetBean.getData().getOrderRouteList().get(0).getLongitude());
                // Zoom level 14, centred on the first stop. This runs again on each 3 s poll.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14f);
                map.moveCamera(cameraUpdate);
                BitmapDescriptor myBitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.drawable.marker);
                // The marker is fixed in place, fully opaque, laid flat on the map and rotated 30
                // degrees.
                map.addMarker(new MarkerOptions(latLng).icon(myBitmapDescriptor)
                        .draggable(false).alpha(1.0f).flat(true).clockwise(false).rotation(30));
            }
        }

        // Any status other than WAIT_REC opens the received screen. As in the ByPk path, both
        // polls stop and this screen finishes.
        if (!isFinishing() && !this.orderSheetBean.getData().getOrderStatus().equalsIgnoreCase("WAIT_REC")) {// 不再是等待接单状态，进入接单完成界面
            timerTask.cancel();
            handler.removeCallbacksAndMessages(null);
            // The coordinates stay 0.0 when the sheet has no route, and they are sent as Double
            // extras either way.
            Double latitude = 0.0;
            Double longitude = 0.0;
            Intent intent = new Intent(this, OrderReceivedActivity.class);
            intent.putExtra("seqId", this.orderSheetBean.getData().getSeqId());
            intent.putExtra("sheetId", this.orderSheetBean.getData().getSheetId());
            if (this.orderSheetBean.getData().getOrderRouteList() != null && this.orderSheetBean.getData().getOrderRouteList().size() > 0) {
                latitude = this.orderSheetBean.getData().getOrderRouteList().get(0).getLatitude();
                longitude = this.orderSheetBean.getData().getOrderRouteList().get(0).getLongitude();
            }
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sheet id from the intent. Only the ByPk hand-off passes it on.
     */
    private String sheetId;
    private String orderSeqId;

    @Override
    public String getSheetId() {
        return "";
    }

    /**
     * The paging and status-filter inputs of the order-list interface return null here, and the
     * list reply below is ignored.
     */
    @Override
    public String getPageno() {
        return null;
    }

    @Override
    public String getPagesize() {
        return null;
    }

    @Override
    public String getOrderStatusList() {
        return null;
    }

    @Override
    public void onSuccess(OrderListBean orderNewBean) {

    }

    /**
     * Fixed values returned to the models: content type 1 here and evaluation channel P below.
     */
    @Override
    public int contentType() {
        return 1;
    }

    @Override
    public String evaluateType() {
        return "P";//评价通道默认传 P
    }

    @Override
    public ArrayList<String> orderPicList() {
        return null;
    }

    /**
     * One remark serves both the manual cancel and the cancel offered when the countdown expires.
     */
    @Override
    public String remarks() {
        return "等待时间到了自动取消或等待过程中取消";
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Shows the network toast only when a loading dialog was up, which is the case for the tip and
     * manual-cancel calls. Failures of the background polls and of the expiry cancel pass
     * silently.
     */
    @Override
    public void onError(Throwable throwable) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only on code 200 with status DRIVER_REC, matched case-sensitively, unlike the
     * case-insensitive WAIT_REC test on the sheet path. It stops the whole Timer and the sheet
     * loop and opens the received screen.
     */
    @Override
    public void onSuccess(ByPkBean byPkBean) {
        if (byPkBean != null) {
            if (byPkBean.getCode() == 200) {
                if ("DRIVER_REC".equals(byPkBean.getData().getOrderStatus())) {
                    timer.cancel();
                    handler.removeCallbacksAndMessages(null);
                    Intent intent = new Intent(this, OrderReceivedActivity.class);
                    // Passes the ids from the intent rather than from the sheet, with no
                    // coordinates, so the received screen gets no latitude or longitude extras on
                    // this path.
                    intent.putExtra("seqId", orderSeqId);
                    intent.putExtra("sheetId", sheetId);
                    startActivity(intent);
                    this.finish();
                }
            }
        }
    }

    @Override
    public String getSeqId() {
        return orderSeqId;
    }

    /**
     * Countdown for the wait. Each tick updates the on-screen timer, and expiry shows the cancel
     * or keep-waiting dialog.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            showFinishedDialog();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Remaining whole seconds, by integer division, formatted by TimeUtil; for example,
            // 599999 ms left gives 599 s.
            String timeConversion = TimeUtil.timeConversion(millisUntilFinished / 1000);
            tvCountDownTime.setText(timeConversion);
        }
    }

    /**
     * The dialog is built even while the activity is finishing, but shown only otherwise; its
     * buttons are wired in both cases.
     */
    private void showFinishedDialog() {
        Dialog dialog = DialogUtils.showDialog(ReceivingOrdersActivity.this, R.layout.item_time_finish, ScreenUtil.getScreenWidth(this) * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Timeout cancellation uses the same model and the same remark as the manual
                // cancel, but it shows no loading dialog first. Both polls stop, as there.
                cancleOrderModel.cancleOrder();
                timerTask.cancel();
                handler.removeCallbacksAndMessages(null);
            }
        });
        // Keep waiting starts a fresh countdown of the same length from content, since the old
        // TimeCount has already finished.
        dialog.findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                timeCount = new TimeCount(Long.parseLong(content) * 60 * 1000, 1000);
                timeCount.start();
            }
        });
    }

    /**
     * Starts location updates at once when both coarse and fine location are granted. Otherwise it
     * shows a rationale popup that tapping outside and Back cannot close, and confirming it runs
     * getPower().
     */
    private void initPermisson() {//判断是是否开启权限
        if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initTencentLocationRequest();
        } else {//请求权限
            RemindTwoDialog remindTwoDialog = new RemindTwoDialog(this, "速运宝需要申请定位权限，用于定位您的当前位置便于显示司机和您的距离");
            remindTwoDialog.setListener(() -> {
                getPower();
            });
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(remindTwoDialog)
                    .show();
        }
    }

    /**
     * Requests both location permissions through XXPermissions; the callbacks decide whether
     * updates start.
     */
    private void getPower() {
        //先请求权限
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant only shows a warning toast. Updates start only when
                        // every requested permission is granted.
                        if (!all) {
                            ToastUtils.showToast(ReceivingOrdersActivity.this, "未授权获定位权限将影响程序正常运行");
                        } else {
                            initTencentLocationRequest();//立即定位
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user chose not to be asked again, this opens the app's
                        // permission settings page. A plain denial does nothing.
                        if (never) {
                            XXPermissions.startPermissionActivity(ReceivingOrdersActivity.this, permissions);
                        }
                    }
                });
    }

    private void showEnableLocationDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("未开启定位权限将影响路线规划显示,请打开位置定位服务")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false)
                .show();
    }
}
