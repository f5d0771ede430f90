/*
 * Collects the remaining details of a cargo-pulling order, prices it, submits it and then takes
 * payment. Route, vehicle and base price arrive as intent extras in onCreate. Child screens and
 * bottom dialogs then fill in extras, remark, service time, contact and follower count, and each
 * change that affects cost calls calcPriceModel.getCalcPrice, whose result arrives in
 * onSuccess(CalcPriceBean) and replaces price. getOrderHeadVo and creatOrder build the request
 * body from the same shared fields (strdata, priceType, attachType, largeGoodsCnt, couponBean). A
 * created order keeps orderSeqId and sheetId, and showPayDialog then either sends a WeChat SDK pay
 * request or makes an offline payment call that ends on the receiving-orders screen.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CalcPriceBean;
import com.quanelio.hbb.user.bean.CouponBean;
import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.bean.CreatOrderBean;
import com.quanelio.hbb.user.bean.LaHuoCalcPriceBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.bean.OrderPriceBean;
import com.quanelio.hbb.user.bean.OrderPriceList2Bean;
import com.quanelio.hbb.user.bean.OrderPriceList3Bean;
import com.quanelio.hbb.user.bean.OrderRouteBean;
import com.quanelio.hbb.user.bean.PayOffLineBean;
import com.quanelio.hbb.user.bean.WxAppPayBean;
import com.quanelio.hbb.user.dialog.CouponListDialog;
import com.quanelio.hbb.user.dialog.PhoneListDialog;
import com.quanelio.hbb.user.dialog.RemindDialog;
import com.quanelio.hbb.user.dialog.RemindTwoDialog;
import com.quanelio.hbb.user.home.model.CalcPriceModel;
import com.quanelio.hbb.user.home.model.CouponUseListModel;
import com.quanelio.hbb.user.home.model.PayModel;
import com.quanelio.hbb.user.home.model.PullGoodModel;
import com.quanelio.hbb.user.home.view.CalcPriceView;
import com.quanelio.hbb.user.home.view.CouponUserListView;
import com.quanelio.hbb.user.home.view.PayView;
import com.quanelio.hbb.user.home.view.PullGoodView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for the goods, price, payment and coupon models, each built with this activity
 * as its view. The overridden getters below are the values exposed through those interfaces, and
 * the onSuccess overloads receive their results, told apart only by parameter type.
 */
public class LhConfirmOrderActivity extends BaseActivity implements View.OnClickListener
        ,PullGoodView, NumberPicker.OnValueChangeListener, CalcPriceView, PayView
        , CouponUserListView
{
    private TextView tvPullService;
    TextView tvPullRemark,tvPullQuan;
    private TextView tvPullTime;
    private EditText tvPullPhone;
    private EditText etName;
    private TextView tvPrice, tvFollowNum;

    /**
     * Read from shared preferences in onCreate and returned by getUserId_2; it is an empty string
     * when nothing is stored.
     */
    private String customerSeqId;  //登录id
    private String seqId;//车型id
    private String carType;//车型
    private String orderType;//时间类型
    private String routeKilometer;//总距离
    private String serverType;//服务类型
    private String totalMoney;//总金额

    private String title1;//装货名称
    private String title2;//送货名称

    private String address1;//装货地点
    private String address2;//送货地点

    private double latitude1;//装货地点纬度
    private double longitude1;//装货地点经度

    private double latitude2;//送货地点纬度
    private double longitude2;//送货地点经度

    private String picUrl;//车型图片地址
    private String carLwh;//车型尺寸
    private String carVolume;//车型容量
    private String carCapacity;//车型载重
    /**
     * price starts as the intent extra and is overwritten by every price calculation. oldPrice
     * keeps the last price calculated without a coupon and is returned by getUseCondition, so
     * coupon eligibility is judged on the undiscounted amount.
     */
    private String price,oldPrice;//车型报价
    private String carModel;
    private String carTypeSeqId;

    private PullGoodModel pullGoodModel;
    private String city;
    /**
     * checkService must be ticked before creatOrder runs; insure only decides the isInsured flag
     * in the body.
     */
    private CheckBox checkService,insure;
    private RelativeLayout rl_car_person;
    private ImageView img_lxr;

    /**
     * Receiver phone for collect-on-delivery payment. It is taken from the pay dialog input on
     * confirm and returned by getPayMobile.
     */
    private String payPhone;

    CouponUseListModel couponUseListModel;
    /**
     * The chosen coupon, or null when none is chosen. It sets the coupon fields in both request
     * bodies and hides rl_df in the pay dialog.
     */
    private CouponBean couponBean;


    /**
     * Views, listeners and models are set up before the extras are read. The price extra must be a
     * numeric string because Double.valueOf parses it straight away; a missing or non-numeric
     * value throws during onCreate. Missing coordinates default to 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("确认订单");
        loadingDialog = DialogUtils.createLoadingDialog(LhConfirmOrderActivity.this, getResources().getString(com.quanelio.hbb.user.R.string.loading));
        // The WeChat API object is registered once here and reused by onSuccess(WxAppPayBean) to
        // send the pay request.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constant.APP_ID);
        calcPriceModel = new CalcPriceModel(this,this);
        tvPullService = findViewById(R.id.tv_pull_service);
        tvPullRemark = findViewById(R.id.tv_pull_remark);
        tvPullTime = findViewById(R.id.tv_pull_time);
        tvPullPhone = findViewById(R.id.tv_pull_phone);
        tvPullQuan = findViewById(R.id.tv_pull_quan);
        etName = findViewById(R.id.et_pull_name);
        CheckBox checkPhone = findViewById(R.id.check_phone_control);
        checkService = findViewById(R.id.check_serviece);
        TextView tvServiece = findViewById(R.id.tv_serviece);
        tvPrice = findViewById(R.id.tv_price);
        TextView tvPriceDetail = findViewById(R.id.tv_price_detail);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        insure = findViewById(R.id.insure);
        rl_car_person = findViewById(R.id.rl_car_person);
        tvFollowNum = findViewById(R.id.tv_follow_num);
        img_lxr = findViewById(R.id.img_lxr);

        img_lxr.setOnClickListener(this);
        rl_car_person.setOnClickListener(this);
        tvPullService.setOnClickListener(this);
        tvPullRemark.setOnClickListener(this);
        tvPullTime.setOnClickListener(this);
        tvPullQuan.setOnClickListener(this);
        tvServiece.setOnClickListener(this);
        tvPriceDetail.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // Both values come from the app's shared preferences. customerSeqId is returned by
        // getUserId_2, and city becomes ownerCity in every order body.
        customerSeqId = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE).getString("customerSeqId", "");
        city = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE).getString("city", "");

        Intent intent = getIntent();
        seqId = intent.getStringExtra("seqId");
        carType = intent.getStringExtra("carType");
        orderType = intent.getStringExtra("orderType");
        routeKilometer = intent.getStringExtra("routeKilometer");

        serverType = intent.getStringExtra("serverType");
        totalMoney = intent.getStringExtra("totalMoney");

        title1 = intent.getStringExtra("title1");
        title2= intent.getStringExtra("title2");
        address1 = intent.getStringExtra("address1");
        address2 = intent.getStringExtra("address2");
        latitude1 = intent.getDoubleExtra("latitude1", 0);
        longitude1 = intent.getDoubleExtra("longitude1", 0);
        latitude2 = intent.getDoubleExtra("latitude2", 0);
        longitude2 = intent.getDoubleExtra("longitude2", 0);
        picUrl = intent.getStringExtra("picUrl");
        carLwh = intent.getStringExtra("carLwh");
        carVolume = intent.getStringExtra("carVolume");
        carCapacity = intent.getStringExtra("carCapacity");
        price = intent.getStringExtra("price");
        // Seeding oldPrice here gives getUseCondition a value before any recalculation has run.
        oldPrice = price;
        carModel = intent.getStringExtra("carModel");
        carTypeSeqId = intent.getStringExtra("carTypeSeqId");

        // This route list puts the place title in address1 and the street address in address2, the
        // reverse of the lists built in creatOrder and getOrderHeadVo. It is only sent, as JSON,
        // to the price detail screen.
        OrderRouteBean orderRouteBean1 = new OrderRouteBean();
        orderRouteBean1.setAddress1(title1);
        orderRouteBean1.setAddress2(address1);
        orderRouteBean1.setLatitude(latitude1);
        orderRouteBean1.setLongitude(longitude1);
        OrderRouteBean orderRouteBean2 = new OrderRouteBean();
        orderRouteBean2.setAddress1(title2);
        orderRouteBean2.setAddress2(address2);
        orderRouteBean2.setLatitude(latitude2);
        orderRouteBean2.setLongitude(longitude2);
        addresslist.add(orderRouteBean1);
        addresslist.add(orderRouteBean2);

        // Shown with two decimals, so an extra of "88.5" is displayed as ￥88.50.
        tvPrice.setText("￥" + String.format("%.2f", Double.valueOf(price)));

        pullGoodModel = new PullGoodModel(this, this);

        // The phone number comes from MMKV storage and the name from shared preferences. Both
        // prefill editable fields that the confirm check and the request bodies read back.
        String phoneNum = MMKV.defaultMMKV().getString(Constant.PHONENUM, "");
        String nickName = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE).getString("phoneName", "");
        tvPullPhone.setText(phoneNum);
        etName.setText(nickName);

        // payModel is only used after an order exists, from the pay dialog's confirm button.
        payModel = new PayModel(this,this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_lh_confirm_order;
    }

    @Override
    public String getSeqId() {
        return null;
    }

    /**
     * onActivityResult matches 66666666 and 10010 against the result code and 1 against the
     * request code. AdditionalRequirementsActivity and LhRemarkActivity must therefore finish with
     * those numbers as their result codes for their data to be applied.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_car_person:
                carPerson();
                break;
            case R.id.tv_pull_service:
                // The current selections are handed to the requirements screen: null terraces and
                // a count of 0 on the first visit, and afterwards the values it returned last
                // time.
                Intent intent = new Intent(this, AdditionalRequirementsActivity.class);
                intent.putExtra("seqId", seqId);
                intent.putExtra("picUrl", picUrl);
                intent.putExtra("carLwh", carLwh);
                intent.putExtra("carVolume", carVolume);
                intent.putExtra("carCapacity", carCapacity);
                intent.putExtra("carTypeSeqId", carTypeSeqId);
                intent.putExtra("priceType", priceType);//计费规则
                intent.putExtra("terraces", terraces);//装卸货物
                intent.putExtra("terraces2", terraces2);//附加要求
                intent.putExtra("attachType", attachType);//代垫付类型
                intent.putExtra("count", largeGoodsCnt);//大件货物件数
                startActivityForResult(intent, 66666666);
                break;
            case R.id.tv_pull_remark:
                Intent intent2 = new Intent(this,LhRemarkActivity.class);
                intent2.putExtra("remark", tvPullRemark.getText().toString());
                startActivityForResult(intent2,10010);
                break;
            case R.id.tv_pull_time:
                selectTime();
                break;
            case R.id.tv_serviece:
                Intent intent1 = new Intent(LhConfirmOrderActivity.this, BillingRulesActivity.class);
                intent1.putExtra("webtype", 2);
                intent1.putExtra("title", "用户服务协议");
                startActivity(intent1);
                break;
            case R.id.tv_price_detail:
                // The detail screen gets seqId as carTypeSeqId and a fixed PULL_CARGO server type,
                // plus strdata and the JSON body from getOrderHeadVo. It therefore sees the same
                // price lines the order would be created with.
                Intent intent3 = new Intent(LhConfirmOrderActivity.this, PriceDetailActivity.class);
                intent3.putExtra("carTypeSeqId", seqId);
                intent3.putExtra("serverType", "PULL_CARGO");
                intent3.putExtra("routeKilometer", routeKilometer);
                intent3.putExtra("addresslist", new Gson().toJson(addresslist));
                intent3.putExtra("orderPircelist", new Gson().toJson(strdata));
                intent3.putExtra("json", getOrderHeadVo());

                startActivity(intent3);
                break;
            case R.id.tv_pull_quan:
                if (TextUtils.isEmpty(price)) {
                    Toast.makeText(this,"请先完善信息",Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new coupon model is built on each tap. The loading dialog shown here is hidden
                // in onSuccess(CouponlistBean) or dismissed in onError.
                couponUseListModel = new CouponUseListModel(this,this);
                loadingDialog.show();
                couponUseListModel.getCouponUserList();
                break;
            case R.id.tv_confirm:
                // Checks run in this order: time, contact name, follower count, then agreement.
                // The first failure toasts and stops, and the order is submitted only when all
                // pass; the phone field is not checked.
                if (TextUtils.isEmpty(tvPullTime.getText().toString())) {
                    Toast.makeText(LhConfirmOrderActivity.this, "请选择服务时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Toast.makeText(LhConfirmOrderActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
                    return;
                }
                // tvFollowNum is filled only by the follower dialog's confirm button. The user
                // must confirm that dialog once, even to keep 0, unless the layout gives the label
                // initial text.
                if (TextUtils.isEmpty(tvFollowNum.getText().toString())) {
                    Toast.makeText(LhConfirmOrderActivity.this, "请选择跟车人数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (checkService.isChecked()) {
                    creatOrder();
                } else {
                    Toast.makeText(LhConfirmOrderActivity.this, "请同意服务协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.img_lxr:
                // Contact picking uses request code 1. Without READ_CONTACTS granted, a dialog
                // that cannot be dismissed explains the need first, and its confirm calls
                // getReadContactsPower instead of opening the picker.
                if (XXPermissions.isGranted(this, "android.permission.READ_CONTACTS")) {
                    Intent intent22 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent22, 1);
                } else {
                    RemindTwoDialog remindTwoDialog = new RemindTwoDialog(LhConfirmOrderActivity.this, "货搬搬需要申请读取联系人权限，用于访问用户通讯录联系人，选择相应联系人");
                    remindTwoDialog.setListener(() -> getReadContactsPower());
                    new XPopup.Builder(LhConfirmOrderActivity.this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(remindTwoDialog)
                            .show();
                }
                break;
        }
    }


    /**
     * Follower count from the bottom dialog, held as "0", "1" or "2". It survives between openings
     * of the dialog and is what creatOrder sends as followersNum.
     */
    String personnum = "0";

    /**
     * Bottom dialog with three choices. Tapping one updates personnum and the highlight at once,
     * confirm copies personnum into tvFollowNum, and the close icon only dismisses.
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

        // Restores the highlight for the value kept from a previous opening; for example, "1"
        // highlights tvOne.
        if (!TextUtils.isEmpty(personnum)) {
            gcSelected(personnum, tvNo, tvOne, tvTwo);
        }
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personnum = "0";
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
     * Marks exactly one of the three labels as selected (green background and text) and resets the
     * other two to plain. Any value other than "0", "1" or "2" leaves all styles unchanged.
     */
    private void gcSelected(String personnum, TextView tvNo, TextView tvOne, TextView tvTwo) {
        if (personnum.equals("0")) {
            tvNo.setBackgroundResource(R.drawable.shape_transparent_green);
            tvNo.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvOne.setBackgroundResource(R.drawable.shape_transparent);
            tvOne.setTextColor(getResources().getColor(R.color.color_000000));
            tvTwo.setBackgroundResource(R.drawable.shape_transparent);
            tvTwo.setTextColor(getResources().getColor(R.color.color_000000));
        } else if (personnum.equals("1")) {
            tvNo.setBackgroundResource(R.drawable.shape_transparent);
            tvNo.setTextColor(getResources().getColor(R.color.color_000000));
            tvOne.setBackgroundResource(R.drawable.shape_transparent_green);
            tvOne.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvTwo.setBackgroundResource(R.drawable.shape_transparent);
            tvTwo.setTextColor(getResources().getColor(R.color.color_000000));
        } else if (personnum.equals("2")) {
            tvNo.setBackgroundResource(R.drawable.shape_transparent);
            tvNo.setTextColor(getResources().getColor(R.color.color_000000));
            tvOne.setBackgroundResource(R.drawable.shape_transparent);
            tvOne.setTextColor(getResources().getColor(R.color.color_000000));
            tvTwo.setBackgroundResource(R.drawable.shape_transparent_green);
            tvTwo.setTextColor(getResources().getColor(R.color.color_28AE3D));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the order body from the current screen state, posts it as JSON and, on code 200,
     * keeps the ids needed for payment. Unlike getOrderHeadVo it also sets followersNum and
     * isInsured. The route list here puts the street address in address1 and the title in
     * address2.
     */
    private void creatOrder() {
        LaHuoCalcPriceBean orderHeadVo = new LaHuoCalcPriceBean();
        orderHeadVo.setAttachType(attachType);
        orderHeadVo.setCarType(carType);
        orderHeadVo.setCarTypeSeqId(seqId);
        orderHeadVo.setOrderDescribe(tvPullRemark.getText().toString());//订单备注描述
        if (couponBean != null) {
            orderHeadVo.setCouponMoney(couponBean.getCouponValue().doubleValue());
            orderHeadVo.setCouponName(couponBean.getCouponName());
            orderHeadVo.setCouponSeqId(couponBean.getSeqId());
        } else {
            orderHeadVo.setCouponMoney(0.0);
            orderHeadVo.setCouponName("");
            orderHeadVo.setCouponSeqId("");
        }
        orderHeadVo.setLargeGoodsCnt(largeGoodsCnt);
        orderHeadVo.setMobileProtected(true);
        // The picker produces "yyyy-MM-dd HH:mm", and ":00" adds seconds, so a picked time ending
        // "-03-07 09:05" is sent ending "-03-07 09:05:00".
        if (!TextUtils.isEmpty(tvPullTime.getText().toString())) {
            orderHeadVo.setOrderDate(tvPullTime.getText().toString() + ":00");
        } else {
            orderHeadVo.setOrderDate("");
        }
        // orderType is always ACTUAL_TIME and serverType is always PULL_CARGO here, whatever the
        // orderType and serverType extras held.
        orderHeadVo.setOrderType("ACTUAL_TIME");
        orderHeadVo.setOwnerCity(city);
        orderHeadVo.setPlatform(1);
        orderHeadVo.setPriceType(priceType);
        orderHeadVo.setReceiverMobileNo(tvPullPhone.getText().toString());
        orderHeadVo.setReceiverName(etName.getText().toString());
        orderHeadVo.setRouteKilometer(routeKilometer);
        orderHeadVo.setServerType("PULL_CARGO");
        // totalMoney is sent as received in the intent extra; recalculations update price only.
        orderHeadVo.setTotalMoney(totalMoney);

        List<Map<String, Object>> orderPircelist = new ArrayList<>();
        List<OrderRouteBean> addresslist = new ArrayList<>();

        OrderRouteBean orderRouteBean1 = new OrderRouteBean();
        OrderRouteBean orderRouteBean2 = new OrderRouteBean();
        orderRouteBean1.setAddress1(address1);
        orderRouteBean1.setAddress2(title1);
        orderRouteBean1.setLatitude(latitude1);
        orderRouteBean1.setLongitude(longitude1);
        orderRouteBean2.setAddress1(address2);
        orderRouteBean2.setAddress2(title2);
        orderRouteBean2.setLatitude(latitude2);
        orderRouteBean2.setLongitude(longitude2);

        orderPircelist.addAll(strdata);
        addresslist.add(orderRouteBean1);
        addresslist.add(orderRouteBean2);

        orderHeadVo.setOrderRouteList(addresslist);
        orderHeadVo.setOrderPriceList(orderPircelist);
        orderHeadVo.setFollowersNum(personnum);
        // Insurance is sent as the string "1" or "0", taken from the checkbox state.
        if (insure.isChecked()) {
            orderHeadVo.setIsInsured("1");
        } else {
            orderHeadVo.setIsInsured("0");
        }
        loadingDialog.show();

        // The body is serialized with Gson and posted on the io scheduler. The callbacks run on
        // the main thread, so they can touch views directly.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body1 = RequestBody.create(JSON, new Gson().toJson(orderHeadVo));
        RetrofitUtils.getInstance(this).creatOrder(body1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CreatOrderBean>() {
                    @Override
                    public void onSuccess(CreatOrderBean baseBean) {
                        loadingDialog.dismiss();
                        // The "clear" event carrying this activity's hashCode is posted on every
                        // server answer, before the code is checked, so it goes out even when
                        // creation is refused with a message.
                        EventBus.getDefault().post(new MessageEvent("clear", hashCode()));
                        if (baseBean.getCode() == 200) {
                            // These ids are returned by getOrderSeqId and getOrderHeadSeqId. They
                            // are also written to preferences before in-app payment, so they must
                            // be set before showPayDialog.
                            orderSeqId = baseBean.getData().getSeqId();
                            sheetId = baseBean.getData().getSheetId();
                            showPayDialog();
                        } else {
                            ToastUtils.showToast(LhConfirmOrderActivity.this, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        loadingDialog.dismiss();
                        // Shows the throwable's message, or a fixed retry text when the message is
                        // empty.
                        ToastUtils.showToast(LhConfirmOrderActivity.this, TextUtils.isEmpty(e.getMessage()) ? "下单失败，请稍后重试" : e.getMessage());
                    }
                });
    }


    /**
     * payType is reset to APP_PAY each time the dialog opens. Choosing arrival payment shows the
     * radio group for OFF_LINE or RECEIVED_CONSIGNEE, and the last tap decides payType. The two
     * checkboxes behave as a radio pair because each click forces its own box on and clears the
     * other.
     */
    private void showPayDialog(){
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.tiem_place_order);
        dialog.show();
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        CheckBox cbWx = dialog.findViewById(R.id.cb_wx);
        CheckBox cbArrive = dialog.findViewById(R.id.cb_arrive);
        TextView tvConfirmPay = dialog.findViewById(R.id.tv_confirm_pay);
        RadioGroup group = dialog.findViewById(R.id.pay_type);
        RadioButton radio1 = dialog.findViewById(R.id.radio1);
        RadioButton radio2 = dialog.findViewById(R.id.radio2);
        LinearLayout ll_pay_number = dialog.findViewById(R.id.ll_pay_number);
        EditText et_pay_number = dialog.findViewById(R.id.pay_number);
        RelativeLayout rl_df = dialog.findViewById(R.id.rl_df);
        // With a coupon applied, rl_df is hidden, matching the coupon label's note that coupons
        // apply to online payment only.
        if (couponBean != null) {
            rl_df.setVisibility(View.GONE);
        }

        // Closing this dialog also finishes the activity, although the order was already created
        // with code 200.
        ivClose.setOnClickListener(v ->{
            dialog.dismiss();
            finish();
        });
        // Shows the latest calculated price, which already includes any coupon after
        // onSuccess(CalcPriceBean).
        tvPrice.setText("￥" + String.format("%.2f", Double.valueOf(price)));

        payType = "APP_PAY";
        cbWx.setOnClickListener(v1 -> {
            cbWx.setChecked(true);
            cbArrive.setChecked(false);
            payType = "APP_PAY";
            group.setVisibility(View.GONE);
        });
        cbArrive.setOnClickListener(v1 -> {
            cbArrive.setChecked(true);
            cbWx.setChecked(false);
            payType = "OFF_LINE";
            group.setVisibility(View.VISIBLE);
        });

        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching back to plain arrival payment hides and clears the receiver phone, so
                // no earlier number is kept in payPhone.
                payType = "OFF_LINE";
                ll_pay_number.setVisibility(View.GONE);
                et_pay_number.setText("");
                payPhone = "";
            }
        });
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "RECEIVED_CONSIGNEE";
                ll_pay_number.setVisibility(View.VISIBLE);
            }
        });

        tvConfirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A receiver phone is required only for RECEIVED_CONSIGNEE. For other types,
                // payPhone takes whatever the hidden field holds, normally empty.
                if (payType.equalsIgnoreCase("RECEIVED_CONSIGNEE") && TextUtils.isEmpty(et_pay_number.getText())) {
                    ToastUtils.showToast(LhConfirmOrderActivity.this, "请输入收货人手机号");
                    return;
                }
                payPhone = et_pay_number.getText().toString().trim();

                dialog.dismiss();
                if (cbWx.isChecked()) {
                    loadingDialog.show();
                    // The order id, sheet id and car type are written synchronously with commit
                    // before wxPay starts, so any later reader of those keys sees this order.
                    SharedPreferences.Editor editor = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE).edit();
                    editor.putString(Constant.ORDERSEQID, getOrderSeqId());
                    editor.putString(Constant.SHEETID, sheetId);
                    editor.putString(Constant.CARTYPE,carType);
                    editor.commit();
                    payModel.wxPay();
                } else {
                    loadingDialog.show();
                    // Every case where the in-app box is unchecked goes to the offline call with
                    // the current payType.
                    payModel.onPayOffLine();
                }
            }
        });
    }

    private IWXAPI msgApi;
    private PayModel payModel;
    /**
     * Price lines built from the requirements screen result. The list is cleared and rebuilt on
     * each return, then copied into both request bodies and sent as JSON to the price detail
     * screen.
     */
    private List<Map<String, Object>> strdata = new ArrayList<Map<String, Object>>();
    /**
     * priceType starts as DISCUSS, attachType as Constant.stand1 and largeGoodsCnt as 0, until the
     * requirements screen returns new values.
     */
    private String priceType = "DISCUSS";
    private int largeGoodsCnt = 0;
    /**
     * Used only for the price detail extra; creatOrder and getOrderHeadVo build their own local
     * route lists.
     */
    List<OrderRouteBean> addresslist = new ArrayList<>();
    List<OrderPriceBean> orderPircelist = new ArrayList<>();
    private String orderSeqId,sheetId;
    /**
     * Reset to APP_PAY when the pay dialog opens, changed by its controls, and returned by
     * getPayType.
     */
    private String payType;

    private String terraces,terraces2;
    private List<OrderPriceList2Bean> requirementItems;
    private List<OrderPriceList3Bean> standardItems;
    private String attachType = Constant.stand1;
    /**
     * Shared loading dialog: shown before each network call and dismissed or hidden in the
     * matching callback or in onError.
     */
    private Dialog loadingDialog;

    @Override
    public String getUserId_2() {
        return customerSeqId;
    }

    /**
     * Returns the serverType intent extra, not the PULL_CARGO constant that both order bodies use.
     */
    @Override
    public String getApplicableType() {
        return serverType;
    }

    @Override
    public String getUseCondition() {
        return oldPrice;
    }

    /**
     * A null bean leaves everything unchanged. An empty or missing list sets the label to show no
     * coupon is available. Picking a coupon and cancelling both start a fresh price calculation,
     * whose result updates price through onSuccess(CalcPriceBean).
     */
    @Override
    public void onSuccess(CouponlistBean couponlistBean) {
        loadingDialog.hide();
        if (couponlistBean != null) {
            if (couponlistBean.getList() != null && couponlistBean.getList().size() > 0) {
                CouponListDialog couponListDialog = new CouponListDialog(LhConfirmOrderActivity.this, couponlistBean.getList());
                couponListDialog.setListener(new CouponListDialog.PhoneListDialogListener() {
                    @Override
                    public void onItemSelected(CouponBean couponBean) {
                        LhConfirmOrderActivity.this.couponBean = couponBean;
                        tvPullQuan.setText(couponBean.getCouponName() + "(仅支持线上支付)");
                        loadingDialog.show();
                        calcPriceModel.getCalcPrice();
                    }

                    @Override
                    public void cancelClick() {
                        LhConfirmOrderActivity.this.couponBean = null;
                        tvPullQuan.setText("请选择");
                        loadingDialog.show();
                        calcPriceModel.getCalcPrice();
                    }
                });
                new XPopup.Builder(LhConfirmOrderActivity.this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(couponListDialog)
                        .show();
            } else {
                tvPullQuan.setText("暂无可用券");
                ToastUtils.showToast(LhConfirmOrderActivity.this,"暂无优惠券可用");
            }
        }
    }


    /**
     * Builds the same body as creatOrder, minus followersNum and isInsured, and returns it as
     * JSON. It serves as a view getter and as the json extra for the price detail screen.
     */
    @Override
    public String getOrderHeadVo() {
        LaHuoCalcPriceBean orderHeadVo = new LaHuoCalcPriceBean();
        orderHeadVo.setAttachType(attachType);
        orderHeadVo.setCarType(carType);
        orderHeadVo.setCarTypeSeqId(seqId);
        if (couponBean != null) {
            orderHeadVo.setCouponMoney(couponBean.getCouponValue().doubleValue());
            orderHeadVo.setCouponName(couponBean.getCouponName());
            orderHeadVo.setCouponSeqId(couponBean.getSeqId());
        } else {
            orderHeadVo.setCouponMoney(0.0);
            orderHeadVo.setCouponName("");
            orderHeadVo.setCouponSeqId("");
        }

        orderHeadVo.setLargeGoodsCnt(largeGoodsCnt);
        orderHeadVo.setMobileProtected(true);
        if (!TextUtils.isEmpty(tvPullTime.getText().toString())) {
            orderHeadVo.setOrderDate(tvPullTime.getText().toString() + ":00");
        } else {
            orderHeadVo.setOrderDate("");
        }

        orderHeadVo.setOrderDescribe(tvPullRemark.getText().toString());
        orderHeadVo.setOrderType("ACTUAL_TIME");
        orderHeadVo.setOwnerCity(city);
        orderHeadVo.setPlatform(1);
        orderHeadVo.setPriceType(priceType);
        orderHeadVo.setReceiverMobileNo(tvPullPhone.getText().toString());
        orderHeadVo.setReceiverName(etName.getText().toString());
        orderHeadVo.setRouteKilometer(routeKilometer);
        orderHeadVo.setServerType("PULL_CARGO");
        orderHeadVo.setTotalMoney(totalMoney);

        List<Map<String, Object>> orderPircelist = new ArrayList<>();
        List<OrderRouteBean> addresslist = new ArrayList<>();

        OrderRouteBean orderRouteBean1 = new OrderRouteBean();
        OrderRouteBean orderRouteBean2 = new OrderRouteBean();
        orderRouteBean1.setAddress1(address1);
        orderRouteBean1.setAddress2(title1);
        orderRouteBean1.setLatitude(latitude1);
        orderRouteBean1.setLongitude(longitude1);
        orderRouteBean2.setAddress1(address2);
        orderRouteBean2.setAddress2(title2);
        orderRouteBean2.setLatitude(latitude2);
        orderRouteBean2.setLongitude(longitude2);

        orderPircelist.addAll(strdata);
        addresslist.add(orderRouteBean1);
        addresslist.add(orderRouteBean2);

        orderHeadVo.setOrderRouteList(addresslist);
        orderHeadVo.setOrderPriceList(orderPircelist);
        return new Gson().toJson(orderHeadVo);
    }
    private CalcPriceModel calcPriceModel;

    /**
     * price becomes the returned number as a string, so 86.5 is stored as "86.5" and shown as
     * ￥86.50. oldPrice follows only while no coupon is chosen: with a base of 100 and a coupon
     * bringing the result to 90, oldPrice stays 100.
     */
    @Override
    public void onSuccess(CalcPriceBean calcPriceBean) {
        loadingDialog.dismiss();
        price = String.valueOf(calcPriceBean.getData());
        tvPrice.setText("￥" + String.format("%.2f", calcPriceBean.getData()));
        if (couponBean == null) {
            oldPrice = price;
        }
    }

    /**
     * Both getters return the id saved from the create-order response, which is null before an
     * order exists.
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

    @Override
    public String getPayMobile() {
        return payPhone;
    }

    /**
     * Only code 200 continues. It shows a reminder that cannot be dismissed, and its confirm opens
     * ReceivingOrdersActivity with the order ids and closes this screen. Other codes only dismiss
     * the loading dialog.
     */
    @Override
    public void onSuccess(PayOffLineBean payOffLineBean) {
        loadingDialog.dismiss();
        if (payOffLineBean != null) {
            if (payOffLineBean.getCode() == 200) {
                RemindDialog remindDialog = new RemindDialog(LhConfirmOrderActivity.this, "选择到付，到达地点后付款");
                remindDialog.setListener(() -> {
                    Intent intent1 = new Intent(LhConfirmOrderActivity.this, ReceivingOrdersActivity.class);
                    intent1.putExtra("orderSeqId",orderSeqId);
                    intent1.putExtra("sheetId", sheetId);
                    intent1.putExtra("carType", carType);
                    startActivity(intent1);
                    finish();
                });
                new XPopup.Builder(LhConfirmOrderActivity.this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(remindDialog)
                        .show();
            }
        }
    }

    /**
     * Builds the SDK pay request from the server's prepay data plus the fixed app and partner ids.
     * packageValue must be the literal Sign=WXPay that the SDK expects. The payment result does
     * not come back to this method.
     */
    @Override
    public void onSuccess(WxAppPayBean wxAppPayBean) {
        loadingDialog.dismiss();
        WxAppPayBean.DataDTO dataBean = wxAppPayBean.getData();
        PayReq request = new PayReq();
        request.appId = Constant.WXAPPID;
        request.partnerId = Constant.PARTNERID;
        request.prepayId= dataBean.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= dataBean.getNonceStr();
        request.timeStamp= dataBean.getTimeStamp();
        request.sign = dataBean.getSign();
        msgApi.sendReq(request);
    }

    /**
     * Any model error only dismisses the loading dialog; no message is shown here and the call is
     * not retried.
     */
    @Override
    public void onError(Throwable throwable) {
        loadingDialog.dismiss();
    }

    /**
     * The year, month and day pickers are fields because onValueChange reads them; the hour and
     * minute pickers stay local to selectTime.
     */
    private NumberPicker yearPicker, monthPicker, datePicker;

    /**
     * Every picker starts at the current time. Years run from the current year to five years
     * later, and wrapping is turned off on all five pickers.
     */
    private void selectTime() {

        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_time_select);
        dialog.show();
        Calendar calendar = Calendar.getInstance();

        //年
        yearPicker = dialog.findViewById(R.id.number_picker_year);
        //月
        monthPicker = dialog.findViewById(R.id.number_picker_month);
        //日
        datePicker = dialog.findViewById(R.id.number_picker_date);
        //小时
        NumberPicker hourPicker = dialog.findViewById(R.id.number_picker_hour);
        //分钟
        NumberPicker minutePicker = dialog.findViewById(R.id.number_picker_minute);

        // 设置年份选择器范围（当前年份起5年）
        int currentYear = calendar.get(Calendar.YEAR);
        yearPicker.setMinValue(currentYear);
        yearPicker.setMaxValue(currentYear + 5);
        yearPicker.setValue(currentYear);
        yearPicker.setWrapSelectorWheel(false);
        // 设置月份选择器范围
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setWrapSelectorWheel(false);
        // 设置日期选择器范围（当前月份的天数）
        datePicker.setMinValue(1);
        // The day range is first sized to the current month, for example 1 to 30 in a 30-day
        // month; onValueChange resizes it whenever the year or month moves.
        datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DATE));
        datePicker.setValue(calendar.get(Calendar.DATE));
        datePicker.setWrapSelectorWheel(false);
        //小时
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        hourPicker.setWrapSelectorWheel(false);
        //分钟
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
        minutePicker.setWrapSelectorWheel(false);

        // 监听年份和月份的变化，更新日期范围
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Each value below 10 gets a leading zero, giving yyyy-MM-dd HH:mm; month 3, day 7
                // at 9:05 yields "-03-07 09:05" after the year.
                String selectedTime = String.format(Locale.CHINA, "%s-%s-%s %s:%s",
                        "" + yearPicker.getValue(),
                        monthPicker.getValue() < 10 ? "0" + monthPicker.getValue() : monthPicker.getValue(),
                        datePicker.getValue() < 10 ? "0" + datePicker.getValue() : datePicker.getValue(),
                        hourPicker.getValue() < 10 ? "0" + hourPicker.getValue() : hourPicker.getValue(),
                        minutePicker.getValue() < 10 ? "0" + minutePicker.getValue() : minutePicker.getValue());
                tvPullTime.setText(selectedTime);
            }
        });

    }

    /**
     * Recomputes the last day for the selected year and month and clamps the day to it: day 31
     * moved to a 30-day month becomes 30, and February follows leap years through Calendar. A
     * ParseException is rethrown unchecked.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // 更新日期范围
        String selectedDate = String.format(Locale.CHINA, "%d-%d", yearPicker.getValue(), monthPicker.getValue());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(selectedDate));
            int currentDate = datePicker.getValue();
            int maxDate = calendar.getActualMaximum(Calendar.DATE);
            datePicker.setMaxValue(maxDate);
            datePicker.setValue(Math.min(currentDate, maxDate));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Rebuilds strdata from scratch, so earlier selections never accumulate. Standard items
        // come first, each with index, propName, refSeqId and qty "1". Requirement items follow,
        // each with checked, propName, refSeqId, remarks, price as text and qty "1".
        if (resultCode == 66666666) {//附加信息
            strdata.clear();
            terraces = data.getStringExtra("additional");
            terraces2 = data.getStringExtra("additional2");
            // Defaults to 0 when the screen returns no count.
            largeGoodsCnt = data.getIntExtra("count",0);//大件货物件数
            priceType = data.getStringExtra("priceType");
            attachType = data.getStringExtra("attachType");
            // Both extras are JSON arrays. A null extra makes Gson return null, and the null
            // checks below skip that list.
            requirementItems = new Gson().fromJson(terraces, new TypeToken<List<OrderPriceList2Bean>>() {
            }.getType());
            standardItems = new Gson().fromJson(terraces2, new TypeToken<List<OrderPriceList3Bean>>() {
            }.getType());

            if (standardItems != null && standardItems.size() > 0) {
                for (int z = 0; z < standardItems.size(); z++) {
                    Map<String, Object> propname = new HashMap<String, Object>();
                    propname.put("index", standardItems.get(z).getIndex());
                    propname.put("propName", standardItems.get(z).getPropName());
                    propname.put("refSeqId", standardItems.get(z).getRefSeqId());
                    propname.put("qty", "1");
                    strdata.add(propname);
                }
            }

            if(requirementItems != null && requirementItems.size() > 0){
                for (int z = 0; z < requirementItems.size(); z++){
                    Map<String, Object> propname = new HashMap<String, Object>();
                    propname.put("checked", requirementItems.get(z).isChecked());
                    propname.put("propName",requirementItems.get(z).getPropName());
                    propname.put("refSeqId",requirementItems.get(z).getRefSeqId());
                    propname.put("remarks",requirementItems.get(z).getRemarks());
                    // getPrice must be non-null for every requirement item, since toString is
                    // called on it.
                    propname.put("price",requirementItems.get(z).getPrice().toString());
                    propname.put("qty", "1");
                    strdata.add(propname);
                }
            }
            // The recalculation starts without showing the loading dialog; its result updates
            // price and the displayed amount.
            calcPriceModel.getCalcPrice();
            tvPullService.setText("已选择");
        } else if (requestCode == 1) {
            // A cancelled pick returns no data and is ignored.
            if (data == null || data.getData() == null) {
            } else {
                Uri uri = data.getData();
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                cursor.moveToFirst();
                // The returned list is read as alternating name and number, so index 0 is the name
                // and index 1 the first number. For [name, n1, name, n2], the odd indices give
                // [n1, n2] to the chooser, and its pick replaces the phone field.
                List<String> phone = getContactPhone(cursor);
                if (phone.size() >= 2){
                    etName.setText(phone.get(0));
                    tvPullPhone.setText(phone.get(1));
                }
                if (phone.size() > 2){
                    List<String> numbers = new ArrayList<>();
                    for (int i = 0; i < phone.size(); i++){
                        if (i % 2 == 1){
                            numbers.add(phone.get(i));
                        }
                    }
                    PhoneListDialog phoneListDialog = new PhoneListDialog(this,numbers);
                    phoneListDialog.setListener(phoneNumber -> tvPullPhone.setText(phoneNumber));
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(phoneListDialog)
                            .show();
                }
            }
        } else if (resultCode == 10010){
            // Applies the remark screen's text, matched on result code 10010, only when data came
            // back.
            if (data != null) {
                String remark = data.getStringExtra("remark");
                tvPullRemark.setText(remark);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The clear event goes out after the default back handling, with this activity's hashCode,
        // the same event creatOrder posts after a server answer.
        super.onBackPressed();
        EventBus.getDefault().post(new MessageEvent("clear", hashCode()));
    }
}
