/*
 * Shows the full detail of one order, identified by the "seqId" intent extra, and lets the user
 * cancel it, call the customer or driver, and open a price breakdown. onCreate binds the views,
 * creates three models that take this activity as their view, starts the order request and wires
 * adapters over lists owned by fields. onSuccess(OrderSheetBean) stores the response in
 * orderSheetBean and fills every section from it, showing or hiding rows by order status, service
 * type and which lists are non-empty. Cancelling is a result round trip: CancerOrderActivity
 * returns a reason and images, onActivityResult stores them in fields read by the CancleOrderView
 * getters, and a successful cancel re-requests the order so the same fill logic runs again.
 */
package com.quanelio.hbb.user.order;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.OrderOtherListAdapter;
import com.quanelio.hbb.user.adapter.OrderPicAdapter;
import com.quanelio.hbb.user.adapter.OrderSheetChildAdapter;
import com.quanelio.hbb.user.adapter.OtherServiceAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CancelOrderBean;
import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.bean.ScanCodeBean;
import com.quanelio.hbb.user.bean.ScanPicBean;
import com.quanelio.hbb.user.home.CancerOrderActivity;
import com.quanelio.hbb.user.home.PlatformPriceDetailActivity;
import com.quanelio.hbb.user.order.model.CancleOrderModel;
import com.quanelio.hbb.user.order.model.OrderModel;
import com.quanelio.hbb.user.order.model.ScanCodeModel;
import com.quanelio.hbb.user.order.view.CancleOrderView;
import com.quanelio.hbb.user.order.view.OrderView;
import com.quanelio.hbb.user.order.view.ScanCodeView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.GlideCircleTransUtils;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements OrderView, ScanCodeView, CancleOrderView {


    /**
     * Route rows behind OrderSheetChildAdapter. The adapter holds this same instance, so onSuccess
     * clears and refills it in place and then notifies, rather than replacing the reference.
     */
    List<OrderSheetBean.DataDTO.OrderRouteListDTO> list = new ArrayList<>();
    /**
     * Picture URLs for OrderPicAdapter, rebuilt from the order's picture list on each load. It is
     * cleared first so that a reload after cancelling does not append duplicates.
     */
    List<String> picList = new ArrayList<>();
    /**
     * Large-item service rows shared with OtherServiceAdapter. They are refreshed only when the
     * response has items, so an empty response leaves older rows in the list but hides their
     * section.
     */
    List<OrderSheetBean.DataDTO.OrderLargeListDTO> servicelist = new ArrayList<>();
    private RecyclerView rvOrderDetail;
    private TextView tvStatus, tvOrderTime, tvOrderCar, tvOrderName, tvOrderPhone, tvOrderPrice, tvOrderNum, tvOrderCreatTime, tvOrderPayTime, tvOrderYouhui, tvOrderTotal, tvRemark;
    private OrderModel orderModel;
    /**
     * Order key from the launching intent, returned by getSeqId, orderHeadSeqId and headSeqId. It
     * is overwritten with the loaded order's own seqId just before a cancel request is sent.
     */
    private String seqId;
    private Dialog loadingDialog;
    private String orderType;
    /**
     * Last loaded response. It stays null until the first onSuccess(OrderSheetBean), and both the
     * price-detail click and onActivityResult read it.
     */
    private OrderSheetBean orderSheetBean;
    private RecyclerView rvPic;
    private OrderSheetChildAdapter adapter;
    private OrderPicAdapter picAdapter;
    private TextView tvGetMoney;
    private ScanCodeModel scanCodeModel;
    private Dialog dialog;
    private RecyclerView rvOtherService;
    private OtherServiceAdapter serviceAdapter;
    private String filename;
    private LinearLayout ll_large;
    private TextView tv_cancle_order;
    private CancleOrderModel cancleOrderModel;
    /**
     * Starts as the loaded order's evaluateType and is set to "P" when a cancel is submitted;
     * evaluateType() returns it.
     */
    private String evaluateType;
    /**
     * Cancel reason taken from the "remark" extra; it stays null until a cancel result comes back.
     */
    private String remarks;
    /**
     * Image paths from the "imgs" extra that go with the cancel request. It is separate from the
     * local of the same name in onSuccess, which holds the order's picture objects.
     */
    private ArrayList<String> orderPicList;
    private LinearLayout ll_worker_address;
    private TextView tv_worker_address;
    private ImageView ivCall;
    private TextView tv_socre;
    private TextView tv_name;
    private TextView tv_car_name;
    private TextView tv_car_id;
    /**
     * Number dialled by the call icon. It is set only from a non-empty driver number, so it keeps
     * its previous value when a later load returns none.
     */
    private String driverMobilno;
    private TextView tv_driver_mobile;
    private ImageView iv_header;
    private RelativeLayout rl_pay_phone;
    private TextView tvPayPhone;
    private RelativeLayout rl_driver;
    //跟车人数
    RelativeLayout tv_gcrs;
    TextView tv_byfw;
    private TextView mTvFollowPerson;
    private TextView tv_order_des;
    private RelativeLayout rl_price_detail;
    private LinearLayout rl_work_address;
    private TextView tv_brlc;
    private TextView tv_bclc;
    private LinearLayout ll_work_info;
    private TextView work_type;
    private TextView work_number;
    private TextView work_time;
    private TextView tv_work_address;
    private TextView tv_order_car_model;
    private RelativeLayout rl_tip_money;
    private TextView tv_tip_money;
    private LinearLayout ll_other_list;
    private RecyclerView rv_other_list;
    private OrderOtherListAdapter orderOtherListAdapter;
    private RelativeLayout rl_work_time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");


        rvOrderDetail = findViewById(R.id.rv_order_detail);

        seqId = getIntent().getStringExtra("seqId");
        orderType = getIntent().getStringExtra("orderType");
        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));
        tvStatus = findViewById(R.id.tv_order_status);
        tvOrderTime = findViewById(R.id.tv_order_time);
        tvOrderCar = findViewById(R.id.tv_order_car);
        tv_order_car_model = findViewById(R.id.tv_order_car_model);
        tvOrderName = findViewById(R.id.tv_order_name);
        tvOrderPhone = findViewById(R.id.tv_phone);
        rl_pay_phone = findViewById(R.id.rl_pay_phone);
        tvPayPhone = findViewById(R.id.tv_pay_phone);
        tvOrderPrice = findViewById(R.id.tv_order_price);
        tvOrderYouhui = findViewById(R.id.tv_order_youhui);
        tvOrderTotal = findViewById(R.id.tv_order_total);
        tvOrderNum = findViewById(R.id.tv_order_num);
        tvOrderCreatTime = findViewById(R.id.tv_order_creat_time);
        tvOrderPayTime = findViewById(R.id.tv_order_pay_time);
        tvRemark = findViewById(R.id.tv_order_remark);
        rvPic = findViewById(R.id.rv_pic);
        rvOtherService = findViewById(R.id.rv_other_service);
        ll_large = findViewById(R.id.ll_large);
        tv_gcrs = findViewById(R.id.tv_gcrs);
        tv_byfw = findViewById(R.id.tv_byfw);
        tvGetMoney = findViewById(R.id.tv_getmoney);
        tv_cancle_order = findViewById(R.id.tv_cancle_order);
        ll_worker_address = findViewById(R.id.ll_worker_address);
        tv_worker_address = findViewById(R.id.tv_worker_address);
        rl_work_address = findViewById(R.id.rl_work_address);
        tv_work_address = findViewById(R.id.tv_work_address);
        ivCall = findViewById(R.id.iv_call);
        tv_socre = findViewById(R.id.tv_socre);
        tv_name = findViewById(R.id.tv_name);
        tv_car_name = findViewById(R.id.tv_car_name);
        tv_car_id = findViewById(R.id.tv_car_id);
        tv_driver_mobile = findViewById(R.id.tv_driver_mobile);
        iv_header = findViewById(R.id.iv_header);
        rl_driver = findViewById(R.id.rl_driver);
        mTvFollowPerson = findViewById(R.id.tv_follow_person);
        tv_order_des = findViewById(R.id.tv_order_des);
        rl_price_detail = findViewById(R.id.rl_price_detail);
        tv_brlc = findViewById(R.id.tv_brlc);
        tv_bclc = findViewById(R.id.tv_bclc);
        ll_work_info = findViewById(R.id.ll_work_info);
        rl_work_time = findViewById(R.id.rl_work_time);
        work_type = findViewById(R.id.tv_work_type);
        work_number = findViewById(R.id.tv_work_number);
        work_time = findViewById(R.id.tv_work_time);
        rl_tip_money = findViewById(R.id.rl_tip_money);
        tv_tip_money = findViewById(R.id.tv_tip_money);
        ll_other_list = findViewById(R.id.ll_other_list);
        rv_other_list = findViewById(R.id.rv_other_list);


        cancleOrderModel = new CancleOrderModel(OrderDetailActivity.this, OrderDetailActivity.this);
        orderModel = new OrderModel(OrderDetailActivity.this, OrderDetailActivity.this);
        // The activity is the view for all three models, so their results come back through the
        // onSuccess overloads and onError below. The order request starts here, before the
        // adapters are created further down; onSuccess(OrderSheetBean) uses those adapters, so it
        // relies on the result arriving after onCreate has finished.
        orderModel.orderSheet();
        // The loading dialog stays up until onSuccess(OrderSheetBean) or onError dismisses it.
        loadingDialog.show();
        scanCodeModel = new ScanCodeModel(this, this);


        rvOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderSheetChildAdapter(OrderDetailActivity.this, list);
        rvOrderDetail.setAdapter(adapter);


        rvPic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        picAdapter = new OrderPicAdapter(OrderDetailActivity.this, picList);
        rvPic.setAdapter(picAdapter);

        rv_other_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Created with null data; it gets items only through setList, when the order has
        // other-list entries.
        orderOtherListAdapter = new OrderOtherListAdapter(OrderDetailActivity.this, null);
        rv_other_list.setAdapter(orderOtherListAdapter);

        rvOtherService.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new OtherServiceAdapter(OrderDetailActivity.this, servicelist);
        rvOtherService.setAdapter(serviceAdapter);


        tvGetMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tv_cancle_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, CancerOrderActivity.class);
                // 10010 is the request code that onActivityResult matches to recognise the cancel
                // page's answer.
                startActivityForResult(intent, 10010);
            }
        });

        // Dials whatever text the phone row shows at that moment, which onSuccess sets to the
        // customer mobile number. ACTION_DIAL opens the dialer without placing the call.
        tvOrderPhone.setOnClickListener(v -> {
            startActivity(new Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + tvOrderPhone.getText().toString())
            ));
        });

        ivCall.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(driverMobilno))
                //未定会出现一个界面，手动点击拨号键进行呼叫；
                startActivity(new Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + driverMobilno)
                ));
            else
                ToastUtils.showToast(OrderDetailActivity.this, "无法查询司机电话号码");
        });

        // Both branches read orderSheetBean, which is set only once the order has loaded.
        // Worker-hire orders pass seqId, sheetId, serverType and the whole data object as Gson
        // JSON to PlatformPriceDetailActivity; every other service type sends only seqId to the
        // moving price page.
        rl_price_detail.setOnClickListener(v -> {
            if (orderSheetBean.getData().getServerType().equalsIgnoreCase("HIRE_WORKER")) {
                Intent intent = new Intent(OrderDetailActivity.this, PlatformPriceDetailActivity.class);
                intent.putExtra("seqId", orderSheetBean.getData().getSeqId());
                intent.putExtra("sheetId", orderSheetBean.getData().getSheetId());
                intent.putExtra("serverType", orderSheetBean.getData().getServerType());
                intent.putExtra("json", new Gson().toJson(orderSheetBean.getData()));
                startActivity(intent);

            } else {
                Intent intent = new Intent(OrderDetailActivity.this, MoveHourseOrderDetailPriceDetalActivity.class);
                intent.putExtra("seqId", orderSheetBean.getData().getSeqId());
                startActivity(intent);
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_order_detail;
    }


    /**
     * The list-query getters of OrderView return null on this screen; the order is identified
     * through getSeqId.
     */
    @Override
    public String getOrderStatusList() {
        return null;
    }

    @Override
    public String getPageno() {
        return null;
    }

    @Override
    public String getPagesize() {
        return null;
    }

    @Override
    public String getSeqId() {
        return seqId;
    }

    @Override
    public void onSuccess(OrderListBean orderListBean) {

    }

    /**
     * Handles failures reported to this activity: it hides the loading dialog, shows a generic
     * retry toast and leaves the page as it was.
     */
    @Override
    public void onError(Throwable e) {
        loadingDialog.dismiss();
        ToastUtils.showToast(OrderDetailActivity.this, "加载失败，请稍后重试");
    }

    @Override
    public void onSuccess(OrderSheetBean orderSheetBean) {
        loadingDialog.dismiss();
        if (orderSheetBean != null) {
            this.orderSheetBean = orderSheetBean;
            // Status sets the title text, whether the cancel button shows and whether the driver
            // row shows. Only NOPAY and NOPAY2 show the cancel button. The driver row shows for
            // DRIVER_REC, DRIVER_COME, DRIVER_WORKING, DRIVER_FINISH, NOPAY2, FINISH and EVALUATE.
            // A status not listed changes none of these, so the layout defaults or the previous
            // load's state remain.
            String orderStatus = orderSheetBean.getData().getOrderStatus();
            if (orderStatus != null) {
                if (orderStatus.equals("CANCEL_APPLY")) {
                    tvStatus.setText("取消申请");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.GONE);
                } else if (orderStatus.equals("WAIT_REC")) {
                    tvStatus.setText("待接单");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.GONE);
                } else if (orderStatus.equals("DRIVER_REC")) {
                    tvStatus.setText("司机已接单");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("DRIVER_COME")) {
                    tvStatus.setText("司机已到达");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("DRIVER_WORKING")) {
                    tvStatus.setText("司机工作中");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("DRIVER_FINISH")) {
                    tvStatus.setText("司机完成工作");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("NOPAY")) {
                    tvStatus.setText("待付款");
                    tv_cancle_order.setVisibility(View.VISIBLE);
                    rl_driver.setVisibility(View.GONE);
                } else if (orderStatus.equals("NOPAY2")) {
                    tvStatus.setText("付尾款");
                    tv_cancle_order.setVisibility(View.VISIBLE);
                    rl_driver.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("FINISH")) {
                    tvStatus.setText("已完成");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("EVALUATE")) {
                    tvStatus.setText("已评价");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("CANCEL_APPLY")) {
                    tvStatus.setText("取消申请");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.GONE);
                } else if (orderStatus.equals("CANCEL")) {
                    tvStatus.setText("已取消");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.GONE);
                } else if (orderStatus.equals("RETURN")) {
                    tvStatus.setText("退款");
                    tv_cancle_order.setVisibility(View.GONE);
                    rl_driver.setVisibility(View.GONE);
                }
            }

            orderSheetBean.getData().getServerType();
            tvOrderTime.setText(orderSheetBean.getData().getOrderDateStr());

            tvOrderName.setText(orderSheetBean.getData().getReceiverName());
            tvOrderPhone.setText(orderSheetBean.getData().getCustomerMobileNo());
            // The payer phone row is made visible only for the RECEIVED_CONSIGNEE pay type,
            // compared case-insensitively, and a null or empty pay mobile shows as an empty
            // string. The row is never hidden here, so for other pay types its layout default
            // applies.
            if (orderSheetBean.getData().getPayType() != null) {
                if (orderSheetBean.getData().getPayType().equalsIgnoreCase("RECEIVED_CONSIGNEE")) {
                    rl_pay_phone.setVisibility(View.VISIBLE);
                    tvPayPhone.setText(orderSheetBean.getData().getPayMobile() == null || TextUtils.isEmpty(orderSheetBean.getData().getPayMobile().toString()) ? "" : orderSheetBean.getData().getPayMobile().toString());
                }
            }
            // A null tip counts as 0. Both price lines show total plus tip to two decimals: a
            // total of 120.5 with a tip of 10 gives "￥130.50", and a total of 88 with a null tip
            // gives "￥88.00". getTotalMoney must be non-null.
            double tipMoney = orderSheetBean.getData().getTipMoney() == null ? 0 : orderSheetBean.getData().getTipMoney().doubleValue();
            tvOrderPrice.setText("￥" + String.format("%.2f", orderSheetBean.getData().getTotalMoney().doubleValue() + tipMoney));
            tvOrderTotal.setText("￥" + String.format("%.2f", orderSheetBean.getData().getTotalMoney().doubleValue() + tipMoney));

            tvOrderYouhui.setText("￥" + String.format("%.2f",orderSheetBean.getData().getCouponMoney()));
            tv_order_des.setText(orderSheetBean.getData().getOrderDescribe());
            tvOrderNum.setText(orderSheetBean.getData().getSheetId());
            tvOrderCreatTime.setText(orderSheetBean.getData().getCreateDate());
            tvOrderPayTime.setText(orderSheetBean.getData().getPayDate());
            tvRemark.setText(orderSheetBean.getData().getOrderDescribe());
            // This value feeds evaluateType() until a cancel overwrites it with "P".
            evaluateType = orderSheetBean.getData().getEvaluateType();


            //雇佣工人订单
            if (orderSheetBean.getData().getServerType().equals("HIRE_WORKER")) {
                rvOrderDetail.setVisibility(View.GONE);
                ll_work_info.setVisibility(View.VISIBLE);
                work_type.setText("" + orderSheetBean.getData().getWorkTypeName().toString());
                work_number.setText(orderSheetBean.getData().getWorkerUserCnt().intValue() + "人");


                // Work time appears only for a positive quantity, shown to one decimal plus "天":
                // 2.5 gives "2.5天" and 3 gives "3.0天". A zero or null quantity leaves the row as
                // the layout sets it.
                if (orderSheetBean.getData().getWorkerTimeQty() != null && orderSheetBean.getData().getWorkerTimeQty().doubleValue() > 0) {
                    work_time.setText(String.format("%.1f", orderSheetBean.getData().getWorkerTimeQty().doubleValue())+"天");
                    rl_work_time.setVisibility(View.VISIBLE);
                }
                tv_work_address.setText(orderSheetBean.getData().getWorkerAddress());
            } else {
                ll_worker_address.setVisibility(View.GONE);
                rl_work_address.setVisibility(View.GONE);
                rvOrderDetail.setVisibility(View.VISIBLE);
            }

            //跟车人数
            if(!orderSheetBean.getData().getServerType().equalsIgnoreCase("HIRE_WORKER"))
            {
                tv_gcrs.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(orderSheetBean.getData().getFollowersNum())){
                    mTvFollowPerson.setText("0人");
                }else{
                    mTvFollowPerson.setText(orderSheetBean.getData().getFollowersNum()+"人");
                }

            }else{
                tv_gcrs.setVisibility(View.GONE);
            }
            // The test is >= 0, so a zero tip still shows the row as "0.00". A null tip skips the
            // row.
            if (orderSheetBean.getData().getTipMoney() != null && !TextUtils.isEmpty(orderSheetBean.getData().getTipMoney().toString()) && orderSheetBean.getData().getTipMoney() >= 0) {
                rl_tip_money.setVisibility(View.VISIBLE);
                tv_tip_money.setText(String.format("%.2f", orderSheetBean.getData().getTipMoney()));
            }


            // Clearing both lists first makes a reload after cancelling replace the rows instead
            // of appending. The route, picture and large-item lists are used directly, so the
            // response must carry them non-null, though they may be empty.
            list.clear();
            picList.clear();
            List<OrderSheetBean.DataDTO.OrderRouteListDTO> orderRouteList = orderSheetBean.getData().getOrderRouteList();
            list.addAll(orderRouteList);
            adapter.notifyDataSetChanged();

            List<OrderSheetBean.DataDTO.OrderPicListDTO> orderPicList = orderSheetBean.getData().getOrderPicList();
            if (orderPicList.size() > 0) {
                rvPic.setVisibility(View.VISIBLE);
            } else {
                rvPic.setVisibility(View.GONE);
            }
            for (int i = 0; i < orderPicList.size(); i++) {
                picList.add(orderPicList.get(i).getPicUrl());

            }
            // picAdapter receives the same picList it already holds, after the loop has refilled
            // it.
            picAdapter.setList(picList);

            // A non-empty large-item list shows the section and both floor labels. The floor
            // remarks come from orderPriceMap, which must be non-null here, and each label is set
            // only when its entry exists.
            List<OrderSheetBean.DataDTO.OrderLargeListDTO> orderLargeList = orderSheetBean.getData().getOrderLargeList();
            if (orderLargeList.size() > 0) {
                tv_byfw.setVisibility(View.VISIBLE);
                ll_large.setVisibility(View.VISIBLE);
                rvOtherService.setVisibility(View.VISIBLE);
                servicelist.clear();
                servicelist.addAll(orderLargeList);
                serviceAdapter.notifyDataSetChanged();

                if (orderSheetBean.getData().getOrderPriceMap().get搬出楼层() != null) {
                    tv_bclc.setText(orderSheetBean.getData().getOrderPriceMap().get搬出楼层().getRemarks());
                }
                if (orderSheetBean.getData().getOrderPriceMap().get搬入楼层() != null) {
                    tv_brlc.setText(orderSheetBean.getData().getOrderPriceMap().get搬入楼层().getRemarks());
                }
            } else {
                tv_byfw.setVisibility(View.GONE);
                ll_large.setVisibility(View.GONE);
                rvOtherService.setVisibility(View.GONE);
            }

            // Only a non-empty number replaces driverMobilno, while the text row shows the raw
            // value, which may be null or empty.
            if (orderSheetBean.getData().getDriverMobilno() != null && !TextUtils.isEmpty(orderSheetBean.getData().getDriverMobilno())) {
                driverMobilno = orderSheetBean.getData().getDriverMobilno();
            }
            tv_driver_mobile.setText(orderSheetBean.getData().getDriverMobilno());
            tv_name.setText(orderSheetBean.getData().getDriverName());

            // Score, plate and the circle-cropped avatar are filled only when the driver summary
            // is present; otherwise those views keep their previous content.
            if (orderSheetBean.getData().getCustDriverInfoSimpleVo() != null) {
                OrderSheetBean.DataDTO.CustDriverInfoSimpleVo custDriverInfoSimpleVo = orderSheetBean.getData().getCustDriverInfoSimpleVo();
                tv_socre.setText(custDriverInfoSimpleVo.getScore() + "分");
                tv_car_id.setText(custDriverInfoSimpleVo.getPlateNumber());
                Glide.with(OrderDetailActivity.this).load(custDriverInfoSimpleVo.getAvatarUrl())
                        .transform(new GlideCircleTransUtils(this))
                        .into(iv_header);
            }

            // Car type codes map to display names; a null, empty or unlisted code leaves
            // tvOrderCar unchanged.
            String carType1 = orderSheetBean.getData().getCarType();
            if (!TextUtils.isEmpty(carType1)) {
                if (carType1.equals("MINI_JEEP")) {
                    tvOrderCar.setText("小面包车");
                } else if (carType1.equals("MIDDLE_JEEP")) {
                    tvOrderCar.setText("中面包车");
                } else if (carType1.equals("KYW_JEEP")) {
                    tvOrderCar.setText("依维科");
                } else if (carType1.equals("MIDDLE_CAR")) {
                    tvOrderCar.setText("中货车");
                } else if (carType1.equals("FIVE_METER_CAR")) {
                    tvOrderCar.setText("5米2");
                } else if (carType1.equals("SIX_METER_CAR")) {
                    tvOrderCar.setText("6米8");
                } else if (carType1.equals("SEVEN_METER_CAR")) {
                    tvOrderCar.setText("7米6");
                } else if (carType1.equals("NINE_METER_CAR")) {
                    tvOrderCar.setText("9米6");
                } else if (carType1.equals("THIRTEEN_METER_CAR")) {
                    tvOrderCar.setText("13米");
                } else if (carType1.equals("SEVENTEEN_METER_CAR")) {
                    tvOrderCar.setText("17米5");
                }
            }

            // The car model goes in its own view with a leading "/", so a model "X" shows as "/X".
            if (orderSheetBean.getData().getCarModel() != null && !TextUtils.isEmpty(orderSheetBean.getData().getCarModel().toString())) {
                tv_order_car_model.setText("/" + orderSheetBean.getData().getCarModel());
            }

            // The other-list section is shown only when entries exist. It is not hidden otherwise,
            // so its visibility falls back to the layout or the previous load.
            if (orderSheetBean.getData().getOrderOtherList() != null && orderSheetBean.getData().getOrderOtherList().size() > 0) {
                ll_other_list.setVisibility(View.VISIBLE);
                orderOtherListAdapter.setList(orderSheetBean.getData().getOrderOtherList());
            }
        }
    }

    /**
     * Returns an empty string rather than the loaded sheetId.
     */
    @Override
    public String getSheetId() {
        return "";
    }


    @Override
    public String orderHeadSeqId() {
        return seqId;
    }


    @Override
    public String getFileName() {
        return filename;
    }


    @Override
    public void onSuccess(ScanCodeBean bean) {
        // Only code 200 opens the QR dialog; any other code does nothing. Each success builds a
        // new dialog and stores it in dialog, and the close button dismisses whatever that field
        // holds at that moment. Glide loads viewUrl into the dialog's image view.
        if (bean.getCode() == 200) {
            String viewUrl = bean.getData().getViewUrl();
            dialog = DialogUtils.showDialog(OrderDetailActivity.this, R.layout.item_qrcode, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

            dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ImageView view = dialog.findViewById(R.id.iv_qrcode);
            Glide.with(this).load(viewUrl).into(view);
        }
    }

    @Override
    public void onSuccess(ScanPicBean scanCodeBean) {
    }


    /**
     * evaluateType, headSeqId, remarks and orderPicList are the CancleOrderView inputs. Once a
     * cancel result arrives, they return the values onActivityResult stored.
     */
    @Override
    public String evaluateType() {
        return evaluateType;
    }

    @Override
    public String headSeqId() {
        return seqId;
    }

    @Override
    public String remarks() {
        return remarks;
    }

    @Override
    public ArrayList<String> orderPicList() {
        return orderPicList;
    }

    /**
     * A successful cancel hides the loading dialog and re-requests the order.
     * onSuccess(OrderSheetBean) then redraws the status and sections, and this reload runs without
     * showing the loading dialog again.
     */
    @Override
    public void onSuccess(CancelOrderBean cancelOrderBean) {
        loadingDialog.dismiss();
        orderModel.orderSheet();
    }

    @Override
    public void changeDriverSuccess(ResultOkBean bean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result must be RESULT_OK for request 10010, and data must carry "remark" and "imgs".
        // The order's own seqId replaces the intent value, so both the cancel and the later reload
        // use the loaded order's key. This reads orderSheetBean, so the order must already have
        // loaded.
        if (resultCode == RESULT_OK && requestCode == 10010) {
            String reason = data.getStringExtra("remark");
            //要上传的图片
            ArrayList<String> urls = data.getStringArrayListExtra("imgs");
            evaluateType = "P";
            seqId = orderSheetBean.getData().getSeqId();
            remarks = reason;
            orderPicList = urls;
            loadingDialog.show();
            cancleOrderModel.cancleOrder();

        }
    }

    private void showPayDialog(String string) {
    }


}
