/*
 * Confirms a truck order before payment. Trip details come from the launching intent and customer
 * ids from shared preferences, and the extra service items are loaded into a list. The user then
 * picks a booking time, the number of followers, a contact and an optional coupon, and creatOrder
 * posts everything as JSON. When the server answers with code 200, the pay sheet offers WeChat app
 * payment or payment on arrival. Fields such as price, couponBean, orderSeqId, sheetId, payType
 * and payPhone are written by the UI handlers and exposed to the models through the view getters,
 * so payment can only start after an order has been created.
 */
package com.quanelio.hbb.user.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.TruckServiceAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CouponBean;
import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.bean.CreatOrderBean;
import com.quanelio.hbb.user.bean.FindOtherBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.bean.OrderPriceListBean;
import com.quanelio.hbb.user.bean.OrderRouteBean;
import com.quanelio.hbb.user.bean.PayOffLineBean;
import com.quanelio.hbb.user.bean.TruckOrderPostBean;
import com.quanelio.hbb.user.bean.WxAppPayBean;
import com.quanelio.hbb.user.dialog.CouponListDialog;
import com.quanelio.hbb.user.dialog.PhoneListDialog;
import com.quanelio.hbb.user.dialog.RemindDialog;
import com.quanelio.hbb.user.dialog.RemindTwoDialog;
import com.quanelio.hbb.user.home.model.CarStyleOtherServiceModel;
import com.quanelio.hbb.user.home.model.CouponUseListModel;
import com.quanelio.hbb.user.home.model.PayModel;
import com.quanelio.hbb.user.home.view.CarStyleOtherServiceView;
import com.quanelio.hbb.user.home.view.CouponUserListView;
import com.quanelio.hbb.user.home.view.PayView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.ReceivingOrdersActivity;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for three models: the extra-service lookup, the coupon list and payment. Each
 * model reports back through one of the onSuccess overloads or onError, and each of those
 * dismisses or hides the shared loading dialog.
 */
public class TruckConfirmActivity extends BaseActivity implements CarStyleOtherServiceView, View.OnClickListener, NumberPicker.OnValueChangeListener, PayView, CouponUserListView {
    private RecyclerView rvOther;
    private TruckServiceAdapter adapter;
    /**
     * Extra service items shown by the adapter. onSuccess(FindOtherBean) appends to it, and
     * creatOrder copies every item, checked or not, into the order.
     */
    List<FindOtherBean.ListDTO> list = new ArrayList<>();
    private TextView tvTime;
    private ImageView img_lxr;
    private EditText tvPhone;
    /**
     * Price lines of the order, rebuilt from list on every creatOrder call.
     */
    List<OrderPriceListBean> datalist = new ArrayList<>();
    private RelativeLayout rl_jfgz, rl_car_person;
    private TextView tvFollowNum;
    private EditText etName;
    /**
     * Car type id from the intent. It is sent as carTypeSeqId and returned by both getHeadSeqId
     * and getSeqId.
     */
    private String seqId;
    /**
     * Null until the pay sheet opens. The sheet then sets it to APP_PAY, OFF_LINE or
     * RECEIVED_CONSIGNEE.
     */
    private String payType;

    private Dialog loadingDialog;
    private String phoneNum;
    private String carType, carModel, orderType, routeKilometer, serverType, title1, title2, address1,
            address2, city;
    /**
     * oldPrice keeps the price from the intent. price can drop after a coupon is applied in
     * creatOrder and goes back to oldPrice when the coupon is cancelled.
     */
    private String price, oldPrice;

    private double latitude1, longitude1, latitude2, longitude2;
    /**
     * Filled only from a successful create-order response, so the order getters return null before
     * then.
     */
    private String orderSeqId;
    /**
     * Coupon chosen in the coupon dialog, or null when none is in use.
     */
    private CouponBean couponBean;
    private String mCustomerSeqId;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker datePicker;

    /**
     * personnum holds "0", "1" or "2" and starts at "0". payPhone and sheetId stay null until
     * payment or order creation sets them.
     */
    private String payPhone, sheetId, personnum = "0";
    private CheckBox cbService, insure;
    TextView tvQuan;
    private CouponUseListModel info;
    private PayModel payModel;
    private IWXAPI msgApi;

    @Override
    public int initLayout() {
        return R.layout.activity_truck_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("确认订单");
        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));
        Intent intent = getIntent();
        seqId = intent.getStringExtra("seqId");
        // The WeChat API is registered once here, and onSuccess(WxAppPayBean) later sends the pay
        // request through it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constant.APP_ID);
        carType = intent.getStringExtra("carType");
        carModel = intent.getStringExtra("carModel");
        orderType = intent.getStringExtra("orderType");
        routeKilometer = intent.getStringExtra("routeKilometer");//总里程
        serverType = intent.getStringExtra("serverType");
        price = intent.getStringExtra("price");
        // Keep the undiscounted price so a coupon can be taken off, or removed, without
        // compounding.
        oldPrice = price;
        title1 = intent.getStringExtra("title1");
        title2 = intent.getStringExtra("title2");
        address1 = intent.getStringExtra("address1");
        address2 = intent.getStringExtra("address2");
        latitude1 = intent.getDoubleExtra("latitude1", 0);
        longitude1 = intent.getDoubleExtra("longitude1", 0);
        latitude2 = intent.getDoubleExtra("latitude2", 0);
        longitude2 = intent.getDoubleExtra("longitude2", 0);

        // city goes into the order as ownerCity, and customerSeqId is returned by getUserId_2 for
        // the coupon lookup.
        SharedPreferences sp = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
        city = sp.getString("city", "");
        mCustomerSeqId = sp.getString("customerSeqId", "");
        //根据车型id获取其他服务
        CarStyleOtherServiceModel carStyleOtherServiceModel = new CarStyleOtherServiceModel(this, this);
        // The results arrive in onSuccess(FindOtherBean). That callback appends to list and
        // notifies the adapter created by initOther below.
        carStyleOtherServiceModel.getCarStyleOther();

        rvOther = findViewById(R.id.rv_other);
        tvTime = findViewById(R.id.tv_pull_time);
        tvPhone = findViewById(R.id.tv_pull_phone);

        tvQuan = findViewById(R.id.tv_pull_quan);

        TextView tvConfirm = findViewById(R.id.tv_confirm);
        etName = findViewById(R.id.et_pull_name);
        cbService = findViewById(R.id.check_serviece);
        insure = findViewById(R.id.insure);
        rl_jfgz = findViewById(R.id.rl_jfgz);
        rl_car_person = findViewById(R.id.rl_car_person);
        tvFollowNum = findViewById(R.id.tv_follow_num);
        TextView fuwuxieyi = findViewById(R.id.tv_serviece);
        img_lxr = findViewById(R.id.img_lxr);

        img_lxr.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvQuan.setOnClickListener(this);
        rl_jfgz.setOnClickListener(this);
        rl_car_person.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        fuwuxieyi.setOnClickListener(this);

        // The adapter wraps the same list instance, so later appends show up after a notify.
        initOther();

        payModel = new PayModel(this, this);
        // Prefill the contact phone from MMKV and the name from shared preferences. The user can
        // overwrite both.
        phoneNum = MMKV.defaultMMKV().getString(Constant.PHONENUM, "");
        String phoneName = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE).getString("phoneName", "");
        tvPhone.setText(phoneNum);
        etName.setText(phoneName);

    }

    @Override
    public void onClick(View v) {

        // Dispatches on the id of the clicked view, which is registered in onCreate.
        switch (v.getId()) {
            case R.id.tv_pull_time:
                selectTime();
                break;
            case R.id.tv_pull_quan:

                // The coupon lookup sends price as its use condition, so it is blocked while price
                // is empty.
                if (TextUtils.isEmpty(price)) {
                    Toast.makeText(this, "请先完善信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new model is built on each tap. onSuccess(CouponlistBean) or onError closes
                // the loading dialog shown next.
                info = new CouponUseListModel(this, this);

                loadingDialog.show();

                info.getCouponUserList();

                break;
            case R.id.img_lxr:
                // With the permission granted, the contact picker starts with request code 1,
                // which onActivityResult handles. Otherwise an explanation dialog is shown first,
                // and its confirm calls getReadContactsPower.
                if (XXPermissions.isGranted(this, "android.permission.READ_CONTACTS")) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                } else {
                    RemindTwoDialog remindTwoDialog = new RemindTwoDialog(TruckConfirmActivity.this, "货搬搬需要申请读取联系人权限，用于访问用户通讯录联系人，选择相应联系人");
                    remindTwoDialog.setListener(() -> getReadContactsPower());
                    new XPopup.Builder(TruckConfirmActivity.this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(remindTwoDialog)
                            .show();
                }
                break;
            case R.id.rl_jfgz:
                // Webtype 1 opens the billing rules page, and webtype 2 below opens the service
                // agreement, both in the same activity.
                Intent intent = new Intent(this, BillingRulesActivity.class);
                intent.putExtra("webtype", 1);
                intent.putExtra("title", "计费规则说明");
                startActivity(intent);
                break;
            case R.id.rl_car_person:
                carPerson();
                break;
            case R.id.tv_serviece:
                Intent intent1 = new Intent(this, BillingRulesActivity.class);
                intent1.putExtra("webtype", 2);
                intent1.putExtra("title", "用户服务协议");
                startActivity(intent1);
                break;
            case R.id.tv_confirm:

                // The checks run in order, and the first one that fails shows a toast and stops.
                // tvFollowNum stays empty until the follower sheet is confirmed, and the phone
                // field is not checked here.
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    Toast.makeText(this, "请选择预约时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tvFollowNum.getText().toString())) {
                    Toast.makeText(this, "请选择跟车人数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!cbService.isChecked()) {
                    Toast.makeText(this, "请同意服务协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                creatOrder();
                break;
        }
    }

    /**
     * Bottom sheet for choosing 0, 1 or 2 followers. A tap changes personnum at once, but
     * tvFollowNum only takes the value when the sheet is confirmed; closing with the X leaves
     * personnum at the last tapped value.
     */
    private void carPerson() {
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_person_num);
        dialog.show();
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvFollowNum.setText(personnum);
            }
        });

        TextView tvNo = dialog.findViewById(R.id.tv_no);
        TextView tvOne = dialog.findViewById(R.id.tv_one);
        TextView tvTwo = dialog.findViewById(R.id.tv_two);
        // Highlight the current choice when the sheet opens.
        if (!TextUtils.isEmpty(personnum)) {
            gcSelected(personnum, tvNo, tvOne, tvTwo);
        }
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personnum = "0";
                // Reset the padding of all three options before the highlight is redrawn.
                tvNo.setPadding(20, 10, 20, 10);
                tvOne.setPadding(20, 10, 20, 10);
                tvTwo.setPadding(20, 10, 20, 10);
                gcSelected(personnum, tvNo, tvOne, tvTwo);
            }
        });
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personnum = "1";
                tvNo.setPadding(20, 10, 20, 10);
                tvOne.setPadding(20, 10, 20, 10);
                tvTwo.setPadding(20, 10, 20, 10);
                gcSelected(personnum, tvNo, tvOne, tvTwo);
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personnum = "2";
                tvNo.setPadding(20, 10, 20, 10);
                tvOne.setPadding(20, 10, 20, 10);
                tvTwo.setPadding(20, 10, 20, 10);
                gcSelected(personnum, tvNo, tvOne, tvTwo);
            }
        });
    }

    /**
     * url carries the follower count string. Exactly one of "0", "1" or "2" gets the green outline
     * and colour while the other two go plain; any other value changes nothing.
     */
    private void gcSelected(String url, TextView tvNo, TextView tvOne,
                           TextView tvTwo) {
        if (url.equals("0")) {
            tvNo.setBackgroundResource(R.drawable.shape_transparent_green);
            tvNo.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvOne.setBackgroundResource(R.drawable.shape_transparent);
            tvOne.setTextColor(getResources().getColor(R.color.color_000000));
            tvTwo.setBackgroundResource(R.drawable.shape_transparent);
            tvTwo.setTextColor(getResources().getColor(R.color.color_000000));
        } else if (url.equals("1")) {
            tvNo.setBackgroundResource(R.drawable.shape_transparent);
            tvNo.setTextColor(getResources().getColor(R.color.color_000000));
            tvOne.setBackgroundResource(R.drawable.shape_transparent_green);
            tvOne.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvTwo.setBackgroundResource(R.drawable.shape_transparent);
            tvTwo.setTextColor(getResources().getColor(R.color.color_000000));
        } else if (url.equals("2")) {
            tvNo.setBackgroundResource(R.drawable.shape_transparent);
            tvNo.setTextColor(getResources().getColor(R.color.color_000000));
            tvOne.setBackgroundResource(R.drawable.shape_transparent);
            tvOne.setTextColor(getResources().getColor(R.color.color_000000));
            tvTwo.setBackgroundResource(R.drawable.shape_transparent_green);
            tvTwo.setTextColor(getResources().getColor(R.color.color_28AE3D));
        }
    }

    /**
     * Pay sheet shown after the order exists. The state of the WeChat checkbox decides between
     * wxPay and onPayOffLine, while payType and payPhone carry the details that the getters
     * expose.
     */
    private void showPayDialog() {
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.tiem_place_order);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        CheckBox cbWx = dialog.findViewById(R.id.cb_wx);
        CheckBox cbArrive = dialog.findViewById(R.id.cb_arrive);
        TextView tvConfirmPay = dialog.findViewById(R.id.tv_confirm_pay);
        RadioGroup radioGroup = dialog.findViewById(R.id.pay_type);
        RadioButton radioButton1 = dialog.findViewById(R.id.radio1);
        RadioButton radioButton2 = dialog.findViewById(R.id.radio2);
        LinearLayout ll_pay_number = dialog.findViewById(R.id.ll_pay_number);
        EditText et_pay_number = dialog.findViewById(R.id.pay_number);
        RelativeLayout fkxz = dialog.findViewById(R.id.rl_df);
        // With a coupon in use, the rl_df row is hidden, matching the "online only" label set on
        // the coupon.
        if (couponBean != null) {
            fkxz.setVisibility(View.GONE);
        }

        // Closing the sheet also finishes the activity, even though the order has already been
        // created.
        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        // The price is shown with two decimals, for example "70.0" becomes "￥70.00". A null or
        // empty price is printed as it is.
        if (this.price != null && !TextUtils.isEmpty(this.price)) {
            tvPrice.setText("￥" + String.format("%.2f", Double.valueOf(this.price)));
        } else {
            tvPrice.setText("￥" + this.price);
        }

        // WeChat app payment is the default until the user picks payment on arrival.
        payType = "APP_PAY";
        cbWx.setOnClickListener(view -> {
            cbWx.setChecked(true);
            cbArrive.setChecked(false);
            payType = "APP_PAY";
            radioGroup.setVisibility(View.GONE);
        });
        cbArrive.setOnClickListener(view -> {
            cbArrive.setChecked(true);
            cbWx.setChecked(false);
            payType = "OFF_LINE";
            radioGroup.setVisibility(View.VISIBLE);
        });

        // Plain payment on arrival clears any consignee number typed before.
        radioButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "OFF_LINE";
                ll_pay_number.setVisibility(View.GONE);
                et_pay_number.setText("");
                payPhone = "";
            }
        });
        radioButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "RECEIVED_CONSIGNEE";
                ll_pay_number.setVisibility(View.VISIBLE);
            }
        });

        tvConfirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only consignee payment requires a phone number. For the other types payPhone is
                // still read from the field, which may be empty.
                if (payType.equalsIgnoreCase("RECEIVED_CONSIGNEE")) {
                    if (TextUtils.isEmpty(et_pay_number.getText())) {
                        ToastUtils.showToast(TruckConfirmActivity.this, "请输入收货人手机号");
                        return;
                    }
                }
                payPhone = et_pay_number.getText().toString().trim();
                dialog.dismiss();
                if (cbWx.isChecked()) {
                    loadingDialog.show();
                    // The order ids and car type are written synchronously with commit before the
                    // WeChat payment starts.
                    SharedPreferences sp = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString(Constant.ORDERSEQID, getOrderSeqId());
                    editor.putString(Constant.SHEETID, sheetId);
                    editor.putString(Constant.CARTYPE, carType);
                    editor.commit();
                    payModel.wxPay();
                } else {
                    loadingDialog.show();
                    // Both branches show the loader, and the matching onSuccess overload dismisses
                    // it.
                    payModel.onPayOffLine();
                }

            }
        });

        dialog.show();
    }

    /**
     * Builds the order body from the fields and form, posts it, and on code 200 stores the order
     * ids and opens the pay sheet.
     */
    private void creatOrder() {
        TruckOrderPostBean bean = new TruckOrderPostBean();
        bean.setAttachType(Constant.other);
        bean.setCarType(carType);
        bean.setCarTypeSeqId(seqId);
        bean.setCarModel(carModel);
        bean.setMobileProtected(true);
        bean.setNeedTransfer(true);
        // The picker writes "yyyy-MM-dd HH:mm:00" into tvTime, which is sent as it is.
        bean.setOrderDate(tvTime.getText().toString());
        bean.setOrderType(orderType);
        bean.setOwnerCity(city);
        // The pay type in the order body is always "WX"; the choice made on the pay sheet is
        // passed on separately through getPayType.
        bean.setPayType("WX");
        bean.setPlatform(1);
        bean.setReceiverMobileNo(tvPhone.getText().toString());
        bean.setReceiverName(etName.getText().toString());
        bean.setRouteKilometer(routeKilometer);
        bean.setServerType(serverType);
        bean.setPriceType("DISCUSS");
        bean.setFollowersNum(personnum);
        // The coupon amount is subtracted from oldPrice and stored in price, so the pay sheet and
        // getUseCondition show the reduced value afterwards.
        if (couponBean != null) {//使用了优惠券
            bean.setCouponMoney(couponBean.getCouponValue().toString());
            bean.setCouponName(couponBean.getCouponName());
            bean.setCouponSeqId(couponBean.getSeqId());
            // The discount is always worked out from oldPrice, so submitting twice does not stack
            // it. For example, oldPrice "100" with a coupon of 30 gives "70.0", and a coupon of
            // 120 clamps price to "0".
            if (Double.valueOf(oldPrice) < couponBean.getCouponValue()) {
                price = "0";
            } else {
                price = String.valueOf(Double.valueOf(oldPrice) - couponBean.getCouponValue());
            }

        } else {
            bean.setCouponMoney("");
            bean.setCouponName("");
            bean.setCouponSeqId("");
        }
        // Without a coupon, price still equals oldPrice, or has been reset to it by cancelClick.
        bean.setTotalMoney(price);
        bean.setOrderDescribe("");
        // Two route points, pickup first and destination second, each with a title, an address and
        // coordinates from the intent.
        List<OrderRouteBean> list = new ArrayList<>();
        OrderRouteBean orderRouteBean1 = new OrderRouteBean();
        OrderRouteBean orderRouteBean2 = new OrderRouteBean();
        orderRouteBean1.setAddress1(title1);
        orderRouteBean1.setAddress2(address1);
        orderRouteBean1.setLatitude(latitude1);
        orderRouteBean1.setLongitude(longitude1);
        orderRouteBean2.setAddress1(title2);
        orderRouteBean2.setAddress2(address2);
        orderRouteBean2.setLatitude(latitude2);
        orderRouteBean2.setLongitude(longitude2);
        list.add(orderRouteBean1);
        list.add(orderRouteBean2);
        bean.setOrderRoute(list);
        if (insure.isChecked()) {
            bean.setIsInsured("1");//购买保险
        } else {
            bean.setIsInsured("0");//不购买保险
        }
        //其他服务项目明细
        datalist.clear();
        for (int i = 0; i < this.list.size(); i++) {
            OrderPriceListBean bean1 = new OrderPriceListBean();
            bean1.setChecked(this.list.get(i).isCheck());
            bean1.setPropName(this.list.get(i).getCatItem());
            bean1.setRefSeqId(this.list.get(i).getSeqId());
            bean1.setPrice(this.list.get(i).getPrice());
            datalist.add(bean1);
        }
        bean.setOrderPrice(datalist);

        loadingDialog.show();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        RetrofitUtils.getInstance(this).creatOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreatOrderBean>() {
                    @Override
                    public void onSuccess(CreatOrderBean creatOrderBean) {
                        // The "clear" event is posted for every response that reaches onSuccess,
                        // including those whose code is not 200.
                        EventBus.getDefault().post(new MessageEvent("clear", this.hashCode()));
                        loadingDialog.dismiss();
                        // Only code 200 stores orderSeqId and sheetId, which payment and the
                        // getters need, and opens the pay sheet. Any other code only shows the
                        // server message.
                        if (creatOrderBean.getCode() == 200) {

                            orderSeqId = creatOrderBean.getData().getSeqId();
                            sheetId = creatOrderBean.getData().getSheetId();

                            showPayDialog();

                        } else {
                            ToastUtils.showToast(TruckConfirmActivity.this, creatOrderBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // On a failed request the loader is dismissed and no message is shown.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Binds the adapter to list with a vertical linear layout.
     */
    private void initOther() {

        adapter = new TruckServiceAdapter(this, list);
        rvOther.setLayoutManager(new LinearLayoutManager(this));
        rvOther.setAdapter(adapter);
    }

    @Override
    public String getHeadSeqId() {
        return seqId;
    }

    /**
     * The same constant is sent as attachType in the order body.
     */
    @Override
    public String getAttachType() {
        return Constant.other;
    }

    /**
     * Skips the first two items (i > 1). For example, five items add indices 2, 3 and 4. Items are
     * appended without clearing, so a repeated response would add duplicates.
     */
    @Override
    public void onSuccess(FindOtherBean findOtherBean) {

        loadingDialog.dismiss();
        List<FindOtherBean.ListDTO> list1 = findOtherBean.getList();
        if (list1 != null && list1.size() > 0) {
            for (int i = 0; i < list1.size(); i++) {
                if (i > 1) {
                    list.add(list1.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getSeqId() {
        return seqId;
    }

    /**
     * getOrderSeqId and getOrderHeadSeqId return the same id, which is null until creatOrder
     * succeeds.
     */
    @Override
    public String getOrderSeqId() {
        return orderSeqId;
    }

    @Override
    public String getOrderHeadSeqId() {
        return orderSeqId;
    }

    @Override
    public String getPayType() {
        return payType;
    }

    /**
     * Null before the pay sheet is confirmed, and empty when the field was left blank or cleared
     * by plain payment on arrival.
     */
    @Override
    public String getPayMobile() {
        return payPhone;
    }

    /**
     * Only a code 200 response shows the notice. Its confirm opens ReceivingOrdersActivity with
     * the order id, sheet id and car type, then closes this screen.
     */
    @Override
    public void onSuccess(PayOffLineBean bean) {
        loadingDialog.dismiss();
        if (bean != null && bean.getCode() == 200) {
            RemindDialog toPay = new RemindDialog(TruckConfirmActivity.this, "选择到付，到达地点后付款");
            toPay.setListener(() -> {
                Intent intent1 = new Intent(TruckConfirmActivity.this, ReceivingOrdersActivity.class);
                intent1.putExtra("orderSeqId", orderSeqId);
                intent1.putExtra("sheetId", sheetId);
                intent1.putExtra("carType", carType);
                startActivity(intent1);
                finish();
            });
            new XPopup.Builder(TruckConfirmActivity.this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(toPay)
                    .show();
        }
    }

    /**
     * Builds the WeChat PayReq from the server's signed data. An empty prepayId returns without
     * sending anything, and the package value is the fixed "Sign=WXPay" used for app payments.
     */
    @Override
    public void onSuccess(WxAppPayBean bean) {

        loadingDialog.dismiss();
        WxAppPayBean.DataDTO dataDTO = bean.getData();
        PayReq payReq = new PayReq();
        payReq.appId = Constant.WXAPPID;
        payReq.partnerId = Constant.PARTNERID;
        if (dataDTO.getPrepayId() == null || TextUtils.isEmpty(dataDTO.getPrepayId())) {
            return;
        }
        payReq.prepayId = dataDTO.getPrepayId();
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = dataDTO.getNonceStr();
        payReq.timeStamp = dataDTO.getTimeStamp();
        payReq.sign = dataDTO.getSign();
        msgApi.sendReq(payReq);
    }

    /**
     * Customer id read from shared preferences in onCreate, used as the user id for the coupon
     * lookup.
     */
    @Override
    public String getUserId_2() {
        return mCustomerSeqId;
    }

    @Override
    public String getApplicableType() {
        return serverType;
    }

    /**
     * Returns the current price, which is already discounted if creatOrder ran earlier with a
     * coupon.
     */
    @Override
    public String getUseCondition() {
        return price;
    }

    /**
     * Uses hide rather than dismiss on the loader. Picking a coupon only stores it and updates the
     * label; the price changes later, in creatOrder.
     */
    @Override
    public void onSuccess(CouponlistBean couponlistBean) {

        loadingDialog.hide();
        if (couponlistBean != null && couponlistBean.getList() != null && couponlistBean.getList().size() > 0) {
            CouponListDialog dialog = new CouponListDialog(TruckConfirmActivity.this, couponlistBean.getList());
            dialog.setListener(new CouponListDialog.PhoneListDialogListener() {
                @Override
                public void onItemSelected(CouponBean bean) {
                    couponBean = bean;
                    tvQuan.setText(bean.getCouponName() + "(仅支持线上支付)");
                }

                @Override
                public void cancelClick() {
                    // Cancel removes the coupon and puts price back to the value from the intent.
                    couponBean = null;
                    tvQuan.setText("请选择");
                    price = oldPrice;
                }
            });
            new XPopup.Builder(TruckConfirmActivity.this)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(dialog)
                    .show();
        } else {
            // With no usable coupons, couponBean is left unchanged and the label reads "no
            // coupon".
            tvQuan.setText("暂无可用券");
            ToastUtils.showToast(TruckConfirmActivity.this, "暂无优惠券可用");
        }
    }

    /**
     * Shared error callback of the view interfaces. It only dismisses the loader.
     */
    @Override
    public void onError(Throwable e) {
        loadingDialog.dismiss();
    }

    /**
     * 预约时间选择器
     **/
    private void selectTime() {
        // Pickers open on the current time. The year ranges from the current year to five years
        // later, and none of the wheels wrap.
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_time_select);
        dialog.show();

        // 获取当前系统时间
        Calendar calendar = Calendar.getInstance();

        yearPicker = dialog.findViewById(R.id.number_picker_year);
        monthPicker = dialog.findViewById(R.id.number_picker_month);
        datePicker = dialog.findViewById(R.id.number_picker_date);
        NumberPicker hourPicker = dialog.findViewById(R.id.number_picker_hour);
        NumberPicker minutePicker = dialog.findViewById(R.id.number_picker_minute);

        // 初始化年份选择器
        int currentYear = calendar.get(Calendar.YEAR);
        yearPicker.setMinValue(currentYear);
        yearPicker.setMaxValue(currentYear + 5);
        yearPicker.setValue(currentYear);
        yearPicker.setWrapSelectorWheel(false);

        // 初始化月份选择器
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setWrapSelectorWheel(false);

        // 初始化日期选择器
        datePicker.setMinValue(1);
        // The day range starts at the length of the current month, and onValueChange adjusts it
        // when the year or month changes.
        datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        datePicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.setWrapSelectorWheel(false);

        // 初始化小时选择器
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        hourPicker.setWrapSelectorWheel(false);

        // 初始化分钟选择器
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
        minutePicker.setWrapSelectorWheel(false);

        // 设置滚动监听器
        yearPicker.setOnValueChangedListener(TruckConfirmActivity.this);
        monthPicker.setOnValueChangedListener(TruckConfirmActivity.this);

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            // Single-digit values are zero-padded; for example, month 3, day 7, hour 9 and minute
            // 5 become 03, 07, 09 and 05. Seconds are then fixed at ":00".
            String time = String.format(Locale.CHINA, "%s-%s-%s %s:%s",
                    yearPicker.getValue() + "",
                    monthPicker.getValue() < 10 ? 0 + "" + monthPicker.getValue() : monthPicker.getValue(),
                    datePicker.getValue() < 10 ? 0 + "" + datePicker.getValue() : datePicker.getValue(),
                    hourPicker.getValue() < 10 ? 0 + "" + hourPicker.getValue() : hourPicker.getValue(),
                    minutePicker.getValue() < 10 ? 0 + "" + minutePicker.getValue() : minutePicker.getValue()
            );
            tvTime.setText(time + ":00");
        });
    }

    /**
     * Recomputes the length of the chosen month. For example, a picked day of 31 falls to 30 when
     * the month changes to a 30-day month, and February follows the leap year of the picked year.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Month values are not zero-padded here; the "yyyy-MM" pattern still parses single-digit
        // months.
        String date = String.format(Locale.CHINA, "%d-%d", yearPicker.getValue(), monthPicker.getValue());
        int x;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(date));
            x = c.getActualMaximum(Calendar.DATE);

            int oldDay = datePicker.getValue();
            // Clamp the day before setValue so that it stays within the new maximum.
            int day = Math.min(oldDay, x);
            datePicker.setMaxValue(x);
            datePicker.setValue(day);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the contact picker. Leaving the picker without choosing sends
        // no data, which this check skips.
        if (requestCode == 1 && data != null && data.getData() != null) {
            List<String> s;
            Uri contactData = data.getData();
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();
            // The returned list is read as alternating name and number pairs. Index 0 fills the
            // name and index 1 fills the phone.
            s = getContactPhone(cursor);

            if (s.size() >= 2) {
                etName.setText(s.get(0));
                tvPhone.setText(s.get(1));
            }
            // For more than one pair, the numbers at odd indices are offered in a dialog. For
            // example, six entries offer the numbers at indices 1, 3 and 5, and choosing one
            // replaces the phone.
            if (s.size() > 2) {
                List<String> phoneList = new ArrayList<>();
                for (int i = 0; i < s.size(); i++) {
                    if (i % 2 == 1) {
                        phoneList.add(s.get(i));
                    }
                }
                PhoneListDialog dialog = new PhoneListDialog(TruckConfirmActivity.this, phoneList);
                dialog.setListener(phone -> tvPhone.setText(phone));

                new XPopup.Builder(TruckConfirmActivity.this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(dialog)
                        .show();
            }

        }
    }
}
