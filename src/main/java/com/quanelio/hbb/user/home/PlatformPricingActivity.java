/*
 * Confirms a worker-hire order. The user picks a pricing mode (a typed custom price, or a
 * server-computed price from person count and time), may attach up to nine uploaded pictures, a
 * contact and a coupon, then submits the order and picks a payment route. The shared fields price
 * and oldPrice change in two ways: locally in the text watchers and click handlers, and from
 * server results in onSuccess(CalcPriceBean). CalcPriceModel, PayModel and CouponUseListModel read
 * their request data back through this activity's getters and report through the overloaded
 * onSuccess callbacks. creatOrder must succeed first, because it stores orderSeqId and sheetId,
 * which the payment getters and the follow-up screen then read.
 */
package com.quanelio.hbb.user.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.ImgUploadAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CalcPriceBean;
import com.quanelio.hbb.user.bean.CouponBean;
import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.bean.CreatOrderBean;
import com.quanelio.hbb.user.bean.CreatOrderPostBean;
import com.quanelio.hbb.user.bean.ImgBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.bean.OrderPicBean;
import com.quanelio.hbb.user.bean.OrderRouteBean;
import com.quanelio.hbb.user.bean.PayOffLineBean;
import com.quanelio.hbb.user.bean.PlatformCalcpirceBean;
import com.quanelio.hbb.user.bean.UploadBean;
import com.quanelio.hbb.user.bean.WxAppPayBean;
import com.quanelio.hbb.user.dialog.CouponListDialog;
import com.quanelio.hbb.user.dialog.PhoneListDialog;
import com.quanelio.hbb.user.dialog.RemindDialog;
import com.quanelio.hbb.user.dialog.RemindTwoDialog;
import com.quanelio.hbb.user.home.model.CalcPriceModel;
import com.quanelio.hbb.user.home.model.CouponUseListModel;
import com.quanelio.hbb.user.home.model.PayModel;
import com.quanelio.hbb.user.home.view.CalcPriceView;
import com.quanelio.hbb.user.home.view.CouponUserListView;
import com.quanelio.hbb.user.home.view.PayView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.ReceivingOrdersActivity;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the three view interfaces so the price, pay and coupon models call back here. Each
 * model's result arrives in its own onSuccess overload, chosen by bean type, and the models pull
 * their inputs through the getters below.
 */
public class PlatformPricingActivity extends BaseActivity implements View.OnClickListener, CalcPriceView, PayView, CouponUserListView {
    private CalcPriceModel calcPriceModel;
    private CouponUseListModel couponUseListModel;
    private ImgUploadAdapter imgUploadAdapter;
    private PayModel payModel;
    private IWXAPI msgApi;
    private TextView tvPrice, tvUserphone, tv_coupon;
    private Dialog loadingDialog;
    /**
     * orderSeqId stays null until creatOrder gets a 200 response. imgurl only holds the URL of the
     * most recent finished upload.
     */
    private String orderSeqId, imgurl;
    /**
     * gongshi and person hold the last non-empty text of the time and person fields, because the
     * watchers assign only when the text is non-empty, so clearing a field leaves the old value
     * here. json is the latest serialized price request, also passed to the price detail screen.
     */
    private String phoneNum, city, mCustomerSeqId, json, serverType, gongshi, person, orderdate, address, address2, wokerTypeName;
    /**
     * Both are set from the payment sheet and returned by getPayType and getPayMobile. payPhone is
     * the consignee number, empty when the first radio option is chosen.
     */
    private String payType, payPhone;
    private ImageView img_lxr;
    private CheckBox cbService;
    private EditText etPersonNum, etUsername, etPriceNum, etTimeNum, etRemark;
    private RelativeLayout rlSelfPrice, rlNeedTime, rl_charging_explain;
    private TextView tvSelfPrice, tvTimePrice, tvPriceTime;
    /**
     * priceType and plattype move together: "DISCUSS" with 1 for a custom price, "STANDARD" with 2
     * for time-based pricing. The order body and getOrderHeadVo branch on priceType; the coupon
     * callbacks branch on plattype.
     */
    private String priceType = "DISCUSS";
    private int plattype = 1;
    /**
     * Null while no coupon is chosen. Every coupon-dependent branch and the coupon fields of the
     * request bodies test this.
     */
    private CouponBean couponBean;
    private RecyclerView uploadRecyclerView;
    /**
     * Picture items have type 1 and the single "add" tile has type 0. New uploads are inserted at
     * index 0, so the tile stays last and the count of pictures is size() - 1.
     */
    private ArrayList<ImgBean> img = new ArrayList<>();
    /**
     * price is the amount shown and sent; oldPrice is the amount before the coupon, sent as
     * getUseCondition. Both stay null until a watcher, click or server result sets them.
     */
    private Double oldPrice, price;
    private Double latitude1, longitude1;
    private String sheetId;
    /**
     * Number of started uploads not yet finished. The loading dialog is dismissed when it drops
     * back to zero.
     */
    private int pendingUploads;

    @Override
    public int initLayout() {
        return R.layout.activity_platform_pricing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("确认订单");
        // The WeChat API must be registered with the app id before onSuccess(WxAppPayBean) sends a
        // PayReq through msgApi.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constant.APP_ID);
        // Missing extras give 0.0 coordinates, which then go into the route entries of both
        // request bodies.
        latitude1 = getIntent().getDoubleExtra("latitude1", 0);
        longitude1 = getIntent().getDoubleExtra("longitude1", 0);
        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));
        img_lxr = findViewById(R.id.img_lxr);
        tvPrice = findViewById(R.id.tv_price);
        etPersonNum = findViewById(R.id.et_person_num);
        etPriceNum = findViewById(R.id.et_price_num);
        etRemark = findViewById(R.id.et_remark);
        final TextView tvConfirm = findViewById(R.id.tv_confirm);
        cbService = findViewById(R.id.cb_service);
        etUsername = findViewById(R.id.et_username);
        tvUserphone = findViewById(R.id.tv_userphone);
        tvSelfPrice = findViewById(R.id.tv_self_price);
        tvTimePrice = findViewById(R.id.tv_time_price);
        etTimeNum = findViewById(R.id.et_time_num);
        tvPriceTime = findViewById(R.id.tv_price_time);
        rlSelfPrice = findViewById(R.id.rl_self_price);
        rlNeedTime = findViewById(R.id.rl_need_time);
        tv_coupon = findViewById(R.id.tv_coupon);
        uploadRecyclerView = findViewById(R.id.upload_recyclerView);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        uploadRecyclerView.setLayoutManager(manager);
        imgUploadAdapter = new ImgUploadAdapter(this);
        ImgBean imgBean = new ImgBean();
        // Type 0 marks the add tile, so the list starts with only that tile.
        imgBean.setType(0);
        img.add(imgBean);
        uploadRecyclerView.setAdapter(imgUploadAdapter);
        imgUploadAdapter.setImgBeanList(img);
        imgUploadAdapter.setListener(new ImgUploadAdapter.ImgUploadItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the add tile opens the gallery; tapping a picture item does nothing.
                if (img.get(position).getType() == 0) {
                    // The selection limit is 9 minus the pictures already added. For example, with
                    // 4 pictures plus the tile, size is 5 and up to 9 - (5 - 1) = 5 more can be
                    // chosen.
                    PictureSelector.create(PlatformPricingActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(9-(img.size()-1))
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    if (result.size() > 0) {
                                        if (!loadingDialog.isShowing()) {
                                            loadingDialog.show();
                                        }
                                        // The counter grows by the whole batch before any upload
                                        // starts, so an early finish cannot bring it to zero and
                                        // dismiss the dialog while others in the batch are still
                                        // running.
                                        pendingUploads += result.size();
                                        for (int i = 0; i < result.size(); i++) {
                                            upload(result.get(i).getRealPath());
                                        }

                                    }

                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }

            @Override
            public void onItemDelClick(int position) {
                // Only picture items are removable; the add tile is kept.
                if (img.get(position).getType() == 1) {
                    img.remove(position);
                    imgUploadAdapter.setImgBeanList(img);
                }
            }
        });
        TextView tv_price_detail = findViewById(R.id.tv_price_detail);
        TextView tv_user_service = findViewById(R.id.tv_user_service);
        tvConfirm.setOnClickListener(this);
        rl_charging_explain = findViewById(R.id.rl_charging_explain);
        img_lxr.setOnClickListener(this);
        tvSelfPrice.setOnClickListener(this);
        tvTimePrice.setOnClickListener(this);
        tvPriceTime.setOnClickListener(this);
        tv_price_detail.setOnClickListener(this);
        tv_user_service.setOnClickListener(this);
        tv_coupon.setOnClickListener(this);
        rl_charging_explain.setOnClickListener(this);
        // Tag "0" means the unit label reads hours and "1" means days. The tv_price_time click
        // toggles both the text and the tag.
        tvPriceTime.setTag("0");
        // Phone number comes from MMKV; name, city and customer id come from shared preferences.
        // An empty city later stops creatOrder before any request.
        phoneNum = MMKV.defaultMMKV().getString(Constant.PHONENUM, "");
        String phoneName = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE).getString("phoneName", "");
        city = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE).getString("city", "");
        mCustomerSeqId = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE).getString("customerSeqId", "");
        tvUserphone.setText(phoneNum);
        etUsername.setText(phoneName);
        // The screen starts in custom-price mode, matching the defaults of priceType and plattype.
        rlSelfPrice.setVisibility(View.VISIBLE);
        rlNeedTime.setVisibility(View.GONE);
        Intent intent = getIntent();
        orderdate = intent.getStringExtra("orderdate");
        address = intent.getStringExtra("address");
        address2 = intent.getStringExtra("address2");
        wokerTypeName = intent.getStringExtra("wokerTypeName");
        serverType = intent.getStringExtra("serverType");
        // Created before the watchers below, which call getCalcPrice on it.
        calcPriceModel = new CalcPriceModel(this, this);
        etPriceNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves price, oldPrice and the shown text unchanged.
                if (!TextUtils.isEmpty(s.toString())) {
                    // Without a coupon, the typed value becomes both price and oldPrice.
                    if (couponBean == null) {
                        if (etPriceNum.getText().toString() != null && !TextUtils.isEmpty(etPriceNum.getText().toString())) {
                            price = Double.parseDouble(etPriceNum.getText().toString());
                        } else {
                            price = 0.0;
                        }
                        oldPrice = price;
                    } else {
                        if (etPriceNum.getText().toString() != null && !TextUtils.isEmpty(etPriceNum.getText().toString())) {
                            // With a coupon, oldPrice keeps the typed value and price is floored
                            // at zero. For example, 100 typed with a 20 coupon gives 80.00; 50
                            // typed with an 80 coupon gives 0.00.
                            oldPrice = Double.parseDouble(etPriceNum.getText().toString());
                            price = Math.max(0.0, Double.parseDouble(etPriceNum.getText().toString()) - couponBean.getCouponValue());
                        } else {
                            price = 0.0;
                        }
                    }
                    tvPrice.setText("￥" + String.format("%.2f", price));
                    // The custom-price JSON is rebuilt only when the person count is also filled.
                    if(!TextUtils.isEmpty(etPersonNum.getText())){
                        setSelfStr();
                    }
                }
            }
        });
        etTimeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The server price is requested only once a person count has also been entered.
                if (!TextUtils.isEmpty(s.toString())) {
                    gongshi = s.toString();
                    if (!TextUtils.isEmpty(person)) {
                        calcPriceModel.getCalcPrice();
                    }
                }
            }
        });
        etPersonNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The person count triggers the server price when a time is known, and rebuilds
                // the custom-price JSON when a price is typed, so either mode's data stays
                // current.
                if (!TextUtils.isEmpty(s.toString())) {
                    person = s.toString();
                    if (!TextUtils.isEmpty(gongshi)) {
                        calcPriceModel.getCalcPrice();
                    }
                    if(!TextUtils.isEmpty(etPriceNum.getText().toString())){
                        setSelfStr();
                    }
                }
            }
        });
        payModel = new PayModel(this, this);
    }

    /**
     * Serializes the custom-price request into json, always with price type "DISCUSS", unit "元",
     * the current price as total, and one route entry holding the address and coordinates. It is
     * called from the watchers and from getOrderHeadVo in custom mode.
     */
    private void setSelfStr() {
        PlatformCalcpirceBean temp = new PlatformCalcpirceBean();
        // Coupon fields become empty strings when no coupon is chosen, rather than being left out.
        if (couponBean != null) {
            temp.setCouponMoney(couponBean.getCouponValue().toString());
            temp.setCouponName(couponBean.getCouponName());
            temp.setCouponSeqId(couponBean.getSeqId());
        } else {
            temp.setCouponMoney("");
            temp.setCouponName("");
            temp.setCouponSeqId("");
        }
        temp.setMobileProtected(true);
        temp.setOrderDate(orderdate);
        temp.setOrderDescribe(etRemark.getText().toString());
        temp.setOrderType("ACTUAL_TIME");
        temp.setOwnerCity(city);
        temp.setPlatform(1);
        temp.setReceiverMobileNo(tvUserphone.getText().toString());
        temp.setReceiverName(etUsername.getText().toString());
        temp.setServerType("HIRE_WORKER");
        temp.setTotalMoney(price);
        temp.setWorkTypeName(wokerTypeName);
        temp.setWorkTypeName2(wokerTypeName);
        temp.setWorkTypeUnit("元");
        temp.setWorkerAddress(address2 + address);
        temp.setWorkerRegion("");
        temp.setPriceType("DISCUSS");
        // The person count is filled only when entered; otherwise it stays unset in the JSON.
        if (!TextUtils.isEmpty(etPersonNum.getText().toString())) {
            temp.setWorkerUserCnt(Integer.parseInt(etPersonNum.getText().toString()));
        }
        // Exactly one route entry, built from the intent's address parts and coordinates.
        List<OrderRouteBean> orList = new ArrayList<>();
        OrderRouteBean orderRouteBean = new OrderRouteBean();
        orderRouteBean.setAddress1(address2 + address);
        orderRouteBean.setLatitude(latitude1);
        orderRouteBean.setLongitude(longitude1);
        orList.add(orderRouteBean);
        temp.setOrderRouteList(orList);
        // Overwrites json, which the price detail screen and getOrderHeadVo both use.
        json = new Gson().toJson(temp);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; every clickable view registered in onCreate has a case here.
        switch (v.getId()) {
            case R.id.img_lxr:
                //判断权限
                if (!XXPermissions.isGranted(this, "android.permission.READ_CONTACTS")) {
                    RemindTwoDialog remindTwoDialog = new RemindTwoDialog(this, "货搬搬需要申请读取联系人权限，用于访问用户通讯录联系人，选择相应联系人");
                    remindTwoDialog.setListener(() -> getReadContactsPower());
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(remindTwoDialog)
                            .show();
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent1, 1);
                }
                break;
            case R.id.tv_user_service:
                Intent intent3 = new Intent(this, BillingRulesActivity.class);
                intent3.putExtra("webtype", 2);
                intent3.putExtra("title", "用户服务协议");
                startActivity(intent3);
                break;
            case R.id.tv_price_detail:
                // The detail screen opens only when the shown price is above zero. The text after
                // "￥" is parsed, so "￥80.00" gives 80.0; the current json is passed along.
                if (tvPrice.getText().toString().contains("￥")) {
                    if (Double.valueOf(tvPrice.getText().toString().split("￥")[1]) > 0) {
                        Intent intent = new Intent(this, PlatformPriceDetailActivity.class);
                        intent.putExtra("json", json);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_self_price:
                //选择的是自定义定价
                plattype = 1;
                priceType = "DISCUSS";
                //更改自定义定价和按时间计价的按钮样式
                tvSelfPrice.setTextColor(getResources().getColor(R.color.white));
                tvSelfPrice.setBackgroundColor(getResources().getColor(R.color.color_28AE3D));
                tvTimePrice.setTextColor(getResources().getColor(R.color.color_28AE3D));
                tvTimePrice.setBackground(getResources().getDrawable(R.drawable.shape_transparent));
                //显示自定义定价，影藏需要天数布局
                rlSelfPrice.setVisibility(View.VISIBLE);
                rlNeedTime.setVisibility(View.GONE);
                //用户是否使用优惠券
                if (couponBean != null && !TextUtils.isEmpty(etPriceNum.getText().toString())) {
                    if (Double.parseDouble(etPriceNum.getText().toString()) > couponBean.getCouponValue()) {
                        //有优惠券，且起价金额大于券的金额
                        price = Double.parseDouble(etPriceNum.getText().toString()) - couponBean.getCouponValue();
                    } else {
                        //有优惠券，但是起价金额小于等于券的金额
                        price = Double.parseDouble(etPriceNum.getText().toString());
                    }
                    // Also asks for the server price; its onSuccess then replaces price and the
                    // shown text.
                    calcPriceModel.getCalcPrice();
                } else if (!TextUtils.isEmpty(etPriceNum.getText().toString())) {
                    //有起价金额，且没用优惠券，起价金额赋值
                    price = Double.parseDouble(etPriceNum.getText().toString());
                    calcPriceModel.getCalcPrice();
                } else {
                    //什么都没填的情况下，价格显示0
                    price = 0.0;
                }
                // Shows the locally computed value until a server result arrives.
                tvPrice.setText("￥" + String.format("%.2f", price));
                break;
            case R.id.tv_time_price:
                //选择的是按时间定价
                plattype = 2;
                priceType = "STANDARD";
                //更改自定义定价和按时间计价的按钮样式
                tvSelfPrice.setTextColor(getResources().getColor(R.color.color_28AE3D));
                tvSelfPrice.setBackground(getResources().getDrawable(R.drawable.shape_transparent));
                tvTimePrice.setTextColor(getResources().getColor(R.color.white));
                tvTimePrice.setBackgroundColor(getResources().getColor(R.color.color_28AE3D));
                //影藏自定义定价，显示需要天数布局
                rlSelfPrice.setVisibility(View.GONE);
                rlNeedTime.setVisibility(View.VISIBLE);
                //人数跟时间是否填写了，没有填写定价为0
                if (!TextUtils.isEmpty(person) && !TextUtils.isEmpty(gongshi)) {
                    calcPriceModel.getCalcPrice();
                } else {
                    price = 0.0;
                    tvPrice.setText("￥" + String.format("%.2f", price));
                }
                break;
            case R.id.tv_price_time:
                // Flips the unit between hours and days and always re-requests the price, even
                // when the person or time fields are empty.
                if (tvPriceTime.getTag().equals("0")) {
                    tvPriceTime.setText("天");
                    tvPriceTime.setTag("1");
                } else if (tvPriceTime.getTag().equals("1")) {
                    tvPriceTime.setText("小时");
                    tvPriceTime.setTag("0");
                }
                calcPriceModel.getCalcPrice();
                break;
            case R.id.tv_confirm:
                // Checks run in this order: person count, agreement checkbox, name, phone number,
                // then the typed price in custom mode. Only the first failing check is reported.
                if (TextUtils.isEmpty(etPersonNum.getText().toString())) {
                    Toast.makeText(this, "请填写人数", Toast.LENGTH_SHORT).show();
                } else {
                    if (!cbService.isChecked()) {
                        Toast.makeText(this, "请同意服务协议", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(etUsername.getText().toString())) {
                        Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tvUserphone.getText().toString())) {
                        Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    } else if (plattype == 1) {
                        if (TextUtils.isEmpty(etPriceNum.getText().toString())) {
                            Toast.makeText(this, "请填写自定义价格", Toast.LENGTH_SHORT).show();
                        } else {
                            creatOrder();
                        }
                    } else {
                        creatOrder();
                    }
                }
                break;
            case R.id.rl_charging_explain:
                Intent intent = new Intent(this, BillingRulesActivity.class);
                intent.putExtra("webtype", 1);
                intent.putExtra("title", "计费规则说明");
                startActivity(intent);
                break;
            case R.id.tv_coupon:
                // Without a price set, only a toast is shown and no coupon list is requested.
                if (price == null || price == 0.0) {
                    Toast.makeText(this, "请先完善信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new coupon model is created on each tap. The loading dialog shown here is
                // closed in onSuccess(CouponlistBean) or onError.
                couponUseListModel = new CouponUseListModel(this, this);
                loadingDialog.show();
                couponUseListModel.getCouponUserList();

                break;
        }
    }

    /**
     * Builds the order body from the screen's fields and posts it as JSON. On a 200 reply it
     * stores the order ids and opens the payment sheet; city must be set before anything is sent.
     */
    private void creatOrder() {
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showToast(this, "请在首页选择所在城市");
            return;
        }
        loadingDialog.show();
        CreatOrderPostBean creatOrderPostBean = new CreatOrderPostBean();
        creatOrderPostBean.setMobileProtected(true);
        creatOrderPostBean.setOrderType("ACTUAL_TIME");
        creatOrderPostBean.setOwnerCity(city);
        creatOrderPostBean.setPriceType(priceType);
        creatOrderPostBean.setOrderDate(orderdate);
        creatOrderPostBean.setPlatform(1);
        creatOrderPostBean.setReceiverMobileNo(tvUserphone.getText().toString().trim());
        creatOrderPostBean.setReceiverName(etUsername.getText().toString());
        creatOrderPostBean.setServerType("HIRE_WORKER");
        // String.valueOf turns 80.0 into "80.0", and turns an unset price into "null".
        creatOrderPostBean.setTotalMoney(String.valueOf(price));
        // The chosen coupon, as getOrderHeadVo sends it; empty without one.
        creatOrderPostBean.setCouponMoney(couponBean != null ? couponBean.getCouponValue().toString() : "");
        creatOrderPostBean.setCouponName(couponBean != null ? couponBean.getCouponName() : "");
        creatOrderPostBean.setCouponSeqId(couponBean != null ? couponBean.getSeqId() : "");
        creatOrderPostBean.setOrderDescribe("");
        creatOrderPostBean.setWorkTypeName(wokerTypeName);
        // The order always sends "师傅" here, while the custom-price JSON from setSelfStr sends
        // wokerTypeName.
        creatOrderPostBean.setWorkTypeName2("师傅");
        creatOrderPostBean.setWorkTypeUnit(workTypeUnit());
        creatOrderPostBean.setWorkerAddress(address2 + address);
        creatOrderPostBean.setWorkerRegion("");
        // Replaces the empty description set a few lines above.
        creatOrderPostBean.setOrderDescribe(etRemark.getText().toString());
        // Both are sent as raw text and may be empty; in custom mode the time field is normally
        // hidden.
        creatOrderPostBean.setWorkerTimeQty(etTimeNum.getText().toString());
        creatOrderPostBean.setWorkerUserCnt(etPersonNum.getText().toString());
        List<OrderPicBean> pic = new ArrayList<>();
        List<OrderRouteBean> or = new ArrayList<>();
        OrderRouteBean orderRouteBean1 = new OrderRouteBean();
        orderRouteBean1.setAddress1(address2 + address);
        orderRouteBean1.setLatitude(latitude1);
        orderRouteBean1.setLongitude(longitude1);
        // The route's second and third address fields are fixed to "1".
        orderRouteBean1.setAddress2("1");
        orderRouteBean1.setAddress3("1");
        or.add(orderRouteBean1);
        creatOrderPostBean.setOrderRoute(or);
        // Pictures are attached only when at least one exists beside the tile. sort is the list
        // index, so newest comes first: for a list [B, A, tile], B gets sort 0 and A gets sort 1.
        if (img.size() > 1) {
            for (int i = 0; i < img.size(); i++) {
                if (img.get(i).getType() == 1) {
                    OrderPicBean orderPicBean = new OrderPicBean();
                    orderPicBean.setPicType(3);
                    orderPicBean.setSort(i);
                    orderPicBean.setPicUrl(img.get(i).getImgUrl());
                    pic.add(orderPicBean);
                }
            }
            creatOrderPostBean.setOrderPic(pic);
        }
        // The body is the Gson form of the post bean, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(creatOrderPostBean));
        RetrofitUtils.getInstance(this).creatOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreatOrderBean>() {
                    @Override
                    public void onSuccess(CreatOrderBean creatOrderBean) {
                        loadingDialog.dismiss();
                        // A null body or any code other than 200 gives a generic toast and leaves
                        // orderSeqId unchanged, so no payment can start.
                        if (creatOrderBean != null && creatOrderBean.getCode() == 200) {
                            // Stored before payDialog because getOrderSeqId, getOrderHeadSeqId and
                            // the offline-success navigation read these fields.
                            orderSeqId = creatOrderBean.getData().getSeqId();
                            sheetId = creatOrderBean.getData().getSheetId();
                            payDialog();
                        } else {
                            ToastUtils.showToast(PlatformPricingActivity.this, "接口请求错误");
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        loadingDialog.dismiss();
                        // Shows the throwable's message, or a fixed fallback when it has none.
                        ToastUtils.showToast(PlatformPricingActivity.this, TextUtils.isEmpty(throwable.getMessage()) ? "下单失败，请稍后重试" : throwable.getMessage());
                    }
                });
    }

    /**
     * Bottom sheet for choosing how to pay the created order: online through PayModel.wxPay, or on
     * arrival through PayModel.onPayOffLine, with two sub-options for who pays.
     */
    private void payDialog() {
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.tiem_place_order);
        dialog.show();
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_price_pay = dialog.findViewById(R.id.tv_price);
        CheckBox cb_wx = dialog.findViewById(R.id.cb_wx);
        CheckBox cbArrive = dialog.findViewById(R.id.cb_arrive);
        TextView tv_confirm_pay = dialog.findViewById(R.id.tv_confirm_pay);
        RadioGroup pay_type = dialog.findViewById(R.id.pay_type);
        RadioButton radio1 = dialog.findViewById(R.id.radio1);
        RadioButton radio2 = dialog.findViewById(R.id.radio2);
        LinearLayout ll_pay_number = dialog.findViewById(R.id.ll_pay_number);
        EditText pay_number = dialog.findViewById(R.id.pay_number);

        RelativeLayout rlDF = dialog.findViewById(R.id.rl_df);
        // With a coupon chosen, the rl_df row is hidden. The coupon label set in onItemSelected
        // says online payment only.
        if (couponBean != null) {
            rlDF.setVisibility(View.GONE);
        }
        // Closing the sheet also finishes the activity.
        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        tv_price_pay.setText("￥" + String.format("%.2f", price));
        // Each opening resets the choice to online payment.
        payType = "APP_PAY";
        cb_wx.setOnClickListener(v -> {
            payType = "APP_PAY";
            cb_wx.setChecked(true);
            cbArrive.setChecked(false);
            pay_type.setVisibility(View.GONE);
        });
        // Switching to on-arrival shows the sub-options and takes payType from the current radio
        // state: radio1 gives "OFF_LINE", anything else gives "RECEIVED_CONSIGNEE".
        cbArrive.setOnClickListener(v -> {
             cbArrive.setChecked(true);
             cb_wx.setChecked(false);
             pay_type.setVisibility(View.VISIBLE);
             if(radio1.isChecked()) {
                 payType = "OFF_LINE";
             }else {
                 payType = "RECEIVED_CONSIGNEE";
             }
        });

        // The first option hides and clears the consignee phone, so getPayMobile returns empty for
        // it.
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "OFF_LINE";
                ll_pay_number.setVisibility(View.GONE);
                pay_number.setText("");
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
        tv_confirm_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consignee payment cannot continue without a phone number; the sheet stays open.
                if(payType.equalsIgnoreCase("RECEIVED_CONSIGNEE")){
                    if(TextUtils.isEmpty(pay_number.getText())){
                        ToastUtils.showToast(PlatformPricingActivity.this, "请输入收货人手机号");
                        return;
                    }
                }
                // Read for every pay type, so it is empty unless the number field was filled.
                payPhone = pay_number.getText().toString().trim();
                dialog.dismiss();
                // The branch follows the cb_wx checkbox, not payType: a checked cb_wx starts
                // online payment, and anything else goes down the offline path.
                if (cb_wx.isChecked()) {
                    //标记为工人订单后发起微信支付
                    SharedPreferences sp = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean(Constant.ISWORKORDER, true);
                    // commit writes the work-order flag synchronously, so it is stored before the
                    // pay request starts.
                    editor.commit();
                    payModel.wxPay();
                } else {
                    loadingDialog.show();
                    payModel.onPayOffLine();
                }
                // Posted on either path, after the sheet is dismissed, tagged with this activity's
                // hashCode.
                EventBus.getDefault().post(new MessageEvent("clear", hashCode()));
            }
        });

    }

    /**
     * 图片上传
     *
     * @param path 图片path
     */
    private void upload(String path) {
        // Sends one picture as a multipart part named "file". On success it adds the returned view
        // URL as a picture item; on failure it shows a toast. Either outcome decrements
        // pendingUploads.
        File file = new File(path);
        RequestBody punchBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), punchBody);
        RetrofitUtils.getInstance(this).imgUpload(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean uploadImgBean) {
                        imgurl = uploadImgBean.getData().getViewUrl();
                        Log.e("路径", "onSuccess: " + imgurl);
                        ImgBean imgBean = new ImgBean();
                        imgBean.setImgUrl(imgurl);
                        imgBean.setType(1);
                        // Inserting at index 0 keeps the add tile at the end of the list.
                        img.add(0, imgBean);
                        imgUploadAdapter.setImgBeanList(img);
                        // The last upload of a batch to finish, whether it succeeds or fails,
                        // closes the loading dialog.
                        if (--pendingUploads == 0) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (--pendingUploads == 0) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.showToast(PlatformPricingActivity.this, "图片上传失败");
                    }
                });
    }


    /**
     * The unit of the price, for the price request and the order: "元" for a custom price, else
     * the hour/day toggle.
     */
    private String workTypeUnit() {
        // Custom mode always uses "元". In time mode, "天" is sent as "一天", and the hour label is
        // sent exactly as shown.
        if (priceType.equalsIgnoreCase("DISCUSS")) {
            return "元";
        }
        String unit = tvPriceTime.getText().toString();
        return unit.equalsIgnoreCase("天") ? "一天" : unit;
    }

    @Override
    public String getOrderHeadVo() {
        if (priceType.equalsIgnoreCase("DISCUSS")) {
            setSelfStr();
        } else {
            PlatformCalcpirceBean temp = new PlatformCalcpirceBean();
            if (couponBean != null) {
                temp.setCouponMoney(couponBean.getCouponValue().toString());
                temp.setCouponName(couponBean.getCouponName());
                temp.setCouponSeqId(couponBean.getSeqId());
            } else {
                temp.setCouponMoney("");
                temp.setCouponName("");
                temp.setCouponSeqId("");
            }
            temp.setMobileProtected(true);
            temp.setOrderDate(orderdate);
            temp.setOrderDescribe(etRemark.getText().toString());
            temp.setOrderType("ACTUAL_TIME");
            temp.setOwnerCity(city);
            temp.setPlatform(1);
            temp.setReceiverMobileNo(tvUserphone.getText().toString());
            temp.setReceiverName(etUsername.getText().toString());
            temp.setServerType("HIRE_WORKER");
            // The total is zero in time mode because the price is computed from the person count
            // and time.
            temp.setTotalMoney(0.0);
            temp.setWorkTypeName(wokerTypeName);
            temp.setWorkTypeName2("师傅");
            temp.setWorkTypeUnit(workTypeUnit());
            temp.setWorkerAddress(address2 + address);
            temp.setWorkerRegion("");
            temp.setPriceType(priceType);
            // Blank fields are left unset rather than parsed; the time may be fractional, the
            // person count must be an integer.
            if (!TextUtils.isEmpty(etTimeNum.getText().toString())) {
                temp.setWorkerTimeQty(Double.valueOf(etTimeNum.getText().toString()));
            }
            if (!TextUtils.isEmpty(etPersonNum.getText().toString())) {
                temp.setWorkerUserCnt(Integer.parseInt(etPersonNum.getText().toString()));
            }
            json = new Gson().toJson(temp);
        }
        return json;
    }

    @Override
    public void onSuccess(CalcPriceBean calcPriceBean) {
        // The server price replaces price and the shown text. oldPrice follows only when no coupon
        // is chosen, so with a coupon it keeps the earlier pre-coupon amount that getUseCondition
        // reports.
        loadingDialog.dismiss();
        if (calcPriceBean != null) {
            price = calcPriceBean.getData();
            tvPrice.setText("￥" + String.format("%.2f", calcPriceBean.getData()));
            if (couponBean == null) {
                oldPrice = price;
            }
        }
    }

    @Override
    public String getOrderSeqId() {
        return orderSeqId;
    }

    @Override
    public String getSeqId() {
        return null;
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
     * After a 200 reply to the offline-pay request, a dialog that cannot be dismissed explains
     * pay-on-arrival. Its confirm opens the order-receiving screen with the stored ids and
     * finishes this one. Any other reply only closes the loading dialog.
     */
    @Override
    public void onSuccess(PayOffLineBean payOffLineBean) {
        loadingDialog.dismiss();
        if(payOffLineBean != null && payOffLineBean.getCode() == 200){
            RemindDialog remindDialog = new RemindDialog(this, "选择到付，到达地点后付款");
            remindDialog.setListener(() -> {
                Intent intent = new Intent(this, ReceivingOrdersActivity.class);
                intent.putExtra("orderSeqId", orderSeqId);
                intent.putExtra("sheetId", sheetId);
                intent.putExtra("carType", "");
                intent.putExtra("serveType", "HIRE_WORKER");
                startActivity(intent);
                finish();
            });
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(remindDialog)
                    .show();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(WxAppPayBean wxAppPayBean) {
        loadingDialog.dismiss();
        // data is used only inside the non-null branch below.
        WxAppPayBean.DataDTO data = wxAppPayBean.getData();
        if (wxAppPayBean.getData() != null) {
            PayReq req = new PayReq();
            req.appId = Constant.WXAPPID;
            req.partnerId = Constant.PARTNERID;
            req.prepayId = data.getPrepayId();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = data.getNonceStr();
            req.timeStamp = data.getTimeStamp();
            req.sign = data.getSign();
            msgApi.sendReq(req);
        } else {
            ToastUtils.showToast(this, wxAppPayBean.getMsg());
        }
    }

    /**
     * These three getters feed the coupon list request: the customer id from preferences, the
     * service type from the intent, and the pre-coupon amount.
     */
    @Override
    public String getUserId_2() {
        return mCustomerSeqId;
    }

    @Override
    public String getApplicableType() {
        return serverType;
    }

    @Override
    public String getUseCondition() {
        // Gives "100.0" for 100.0, and "null" if oldPrice was never set.
        return String.valueOf(oldPrice);
    }

    @Override
    public void onSuccess(CouponlistBean couponlistBean) {
        // hide, not dismiss, closes the loading dialog here.
        loadingDialog.hide();
        if (couponlistBean != null && couponlistBean.getList() != null && couponlistBean.getList().size() > 0) {
            CouponListDialog couponListDialog = new CouponListDialog(this, couponlistBean.getList());
            couponListDialog.setListener(new CouponListDialog.PhoneListDialogListener() {
                @Override
                public void onItemSelected(CouponBean bean) {
                    // Time mode re-requests the server price when a person count is known. Custom
                    // mode subtracts locally and drops to 0 when the coupon is larger: 100 typed
                    // with a 20 coupon gives 80.00; 15 typed gives 0.00.
                    couponBean = bean;
                    tv_coupon.setText(bean.getCouponName() + "(仅支持线上支付)");
                    if (plattype == 2) {
                        //按时间起价,判断人数
                        if (!TextUtils.isEmpty(person)) {
                            loadingDialog.show();
                            calcPriceModel.getCalcPrice();
                        }
                    } else {
                        if (!TextUtils.isEmpty(etPriceNum.getText().toString())) {
                            if (Double.parseDouble(etPriceNum.getText().toString()) >= couponBean.getCouponValue()) {
                                price = Double.parseDouble(etPriceNum.getText().toString()) - couponBean.getCouponValue();
                            } else {
                                price = 0.0;
                            }
                        } else {
                            price = 0.0;
                        }
                        tvPrice.setText("￥" + String.format("%.2f", price));
                    }
                }

                @Override
                public void cancelClick() {
                    // Removing the coupon restores the full typed price, or re-requests the server
                    // price in time mode.
                    couponBean = null;
                    tv_coupon.setText("请选择");
                    if (plattype == 2) {
                        //按时间起价,判断人数
                        if (!TextUtils.isEmpty(person)) {
                            loadingDialog.show();
                            calcPriceModel.getCalcPrice();
                        }
                    } else {
                        if (!TextUtils.isEmpty(etPriceNum.getText().toString())) {
                            price = Double.parseDouble(etPriceNum.getText().toString());
                        } else {
                            price = 0.0;
                        }
                        tvPrice.setText("￥" + String.format("%.2f", price));
                    }
                }
            });
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asCustom(couponListDialog)
                    .show();
        } else {
            // An empty or missing list changes the coupon label and shows a toast; no dialog
            // appears.
            tv_coupon.setText("暂无可用券");
            ToastUtils.showToast(this, "暂无优惠券可用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 is the contact-picker result started from the img_lxr click.
        if (requestCode == 1) {
            if (data != null && data.getData() != null) {
                //得到联系人的Uri
                Uri uri = data.getData();
                //查询数据
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                // The cursor is moved to its first row before getContactPhone reads it.
                cursor.moveToFirst();
                List<String> strings = getContactPhone(cursor);
                int i = strings.size();
                // The list is read as alternating entries: an even index is a name, an odd index
                // is a phone. Two or more entries fill the name and the first phone.
                if (i >= 2) {
                    etUsername.setText(strings.get(0));
                    tvUserphone.setText(strings.get(1));
                }
                // With more than one phone, every odd entry is listed for choice. For example,
                // [name, p1, name, p2] offers p1 and p2, and the choice replaces the phone shown.
                if (strings.size() > 2) {
                    List<String> phoneList = new ArrayList<>();
                    for (int a = 0; a < strings.size(); a++) {
                        if (a % 2 == 1) {
                            phoneList.add(strings.get(a));
                        }
                    }

                    PhoneListDialog phoneListDialog = new PhoneListDialog(this, phoneList);
                    phoneListDialog.setListener(phone -> tvUserphone.setText(phone));
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(phoneListDialog)
                            .show();
                }
            }
        }
    }
}
