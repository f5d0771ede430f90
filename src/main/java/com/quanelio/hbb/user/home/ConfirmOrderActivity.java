/*
 * Runs the order confirmation screen for a moving service. The user builds a route of two to six
 * stops and picks floors, a time, a helper count, remarks with pictures, extra services and a
 * coupon, then creates the order and pays online or on delivery. Address picks come back from
 * PoiActivity as EventBus MessageEvents; each replaces one route slot and requests the distance,
 * whose reply requests the price, while floor, extra-service and coupon changes request the price
 * directly. The route list, the floor and extra-service price items, the pictures, the distance,
 * the price and the coupon are shared fields that both the price body and the order body read.
 * creatOrder must succeed before paying, because its reply sets the order and sheet ids that the
 * pay dialog and payment calls read.
 */
package com.quanelio.hbb.user.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.MoveAddressAdapter;
import com.quanelio.hbb.user.adapter.RemarkImg2Adapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.AdditionalServiceBean;
import com.quanelio.hbb.user.bean.AddressBean;
import com.quanelio.hbb.user.bean.CalSimpleBean;
import com.quanelio.hbb.user.bean.CalcPriceBean;
import com.quanelio.hbb.user.bean.CalcPricePostBean;
import com.quanelio.hbb.user.bean.CarStyleDetBean;
import com.quanelio.hbb.user.bean.CouponBean;
import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.bean.CreatOrderBean;
import com.quanelio.hbb.user.bean.CreatOrderPostBean;
import com.quanelio.hbb.user.bean.DistanceBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.bean.OrderPicBean;
import com.quanelio.hbb.user.bean.OrderPriceBean;
import com.quanelio.hbb.user.bean.OrderRouteBean;
import com.quanelio.hbb.user.bean.PayOffLineBean;
import com.quanelio.hbb.user.bean.TestBean;
import com.quanelio.hbb.user.bean.UserDataBean;
import com.quanelio.hbb.user.bean.WxAppPayBean;
import com.quanelio.hbb.user.dialog.CouponListDialog;
import com.quanelio.hbb.user.dialog.PhoneListDialog;
import com.quanelio.hbb.user.dialog.RemindDialog;
import com.quanelio.hbb.user.dialog.RemindTwoDialog;
import com.quanelio.hbb.user.home.model.CalcPriceModel;
import com.quanelio.hbb.user.home.model.CarSimpleModel;
import com.quanelio.hbb.user.home.model.CouponUseListModel;
import com.quanelio.hbb.user.home.model.PayModel;
import com.quanelio.hbb.user.home.model.UserDataModel;
import com.quanelio.hbb.user.home.view.CalSimplePriceView;
import com.quanelio.hbb.user.home.view.CalcPriceView;
import com.quanelio.hbb.user.home.view.CouponUserListView;
import com.quanelio.hbb.user.home.view.PayView;
import com.quanelio.hbb.user.home.view.UserDataView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.ReceivingOrdersActivity;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.JsonUtils;
import com.quanelio.hbb.user.utils.WheelView;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides handling clicks, the activity serves as the view interface for every model it creates,
 * so the getters below supply request values and the onSuccess overloads take each kind of reply.
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener, UserDataView, NumberPicker.OnValueChangeListener, CalcPriceView, CalSimplePriceView, PayView, CouponUserListView {

    /**
     * Floor labels shown in the floor wheels, filled from each floor's remarks in the car style
     * reply; index i here and index i in floor describe the same floor.
     */
    List<String> floorlist = new ArrayList<>();
    private ImageView img_lxr;
    private RecyclerView rvAddress;
    private TextView tvOrderRemarks;
    private EditText tvPhonenum;
    private RelativeLayout rlAdditionalService;
    private TextView tvMoveOut;
    private TextView tvMoveIn;
    private RelativeLayout rlChargingExplain;
    private TextView tvAddAddress;
    private TextView tvPriceDetail;
    private TextView tvPlaceOrder;
    private TextView tvSelectTime;
    private String tvCity;
    private CheckBox checkService;
    private EditText etName;
    private TextView tvPrice;
    private RelativeLayout rl_car_person;
    /**
     * Floor entries from the car style reply, in the same order as floorlist, so a wheel index
     * picks the matching seqId; null until that reply arrives.
     */
    private List<CarStyleDetBean.DataDTO.FloorDTO> floor;
    /**
     * Taken from the launching intent's "seqId" extra and handed out only through getHeadSeqId.
     */
    private String headseqId;
    private String city;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker datePicker;
    /**
     * Chosen helper count as text, "0", "1" or "2", starting at "0"; creatOrder sends it as the
     * followers number.
     */
    String personnum = "0";
    private TextView tvFollowNum;
    private CheckBox insure;
    private TextView tv_user_agree;
    private RelativeLayout rlQuan;
    private TextView tv_select_quan;
    /**
     * Route distance text from the distance reply; when it is null or empty, both the price body
     * and the order body send 0.0 kilometers.
     */
    private String distance;
    /**
     * Reset to "APP_PAY" each time the pay dialog opens and changed by its options; getPayType
     * returns it to the pay model.
     */
    private String payType;

    //经纬度 城市
    private String title1, title2, title3, title4, title5, title6;
    /**
     * Slot n of these per-slot copies matches the "indexn" extra sent to PoiActivity and position
     * n-1 in addresslist; setEvent overwrites them and builds a fresh route bean from the same
     * values.
     */
    private String address1, address2, address3, address4, address5, address6;
    private Double latitude1, latitude2, latitude3, latitude4, latitude5, latitude6;
    private Double longitude1, longitude2, longitude3, longitude4, longitude5, longitude6;
    //新增必要信息
    private String mCustomerSeqId;

    private RemarkImg2Adapter remarkImg2Adapter;
    //最新地址
    List<OrderRouteBean> addresslist = new ArrayList<>();
    /**
     * Holds the floor price items, one for moving out and one for moving in; the same two bean
     * objects are changed in place and added only when contains reports them absent, so each
     * appears at most once.
     */
    List<OrderPriceBean> orderPircelist = new ArrayList<OrderPriceBean>();
    //额外的其他服务
    List<OrderPriceBean> otherPircelist = new ArrayList<OrderPriceBean>();

    List<OrderPriceBean> lcPircelist = new ArrayList<OrderPriceBean>();
    /**
     * Remark pictures from OrderRemarkActivity; sent with the order and passed back as URLs when
     * the remark screen is opened again.
     */
    List<OrderPicBean> orderPiclist = new ArrayList<OrderPicBean>();

    /**
     * The single reusable price item for the move-out floor; setMoveOut and the car style reply
     * only change its name and seqId.
     */
    private OrderPriceBean bclcOrderPriceBean = new OrderPriceBean();
    /**
     * The single reusable price item for the move-in floor, handled like the move-out one.
     */
    private OrderPriceBean brlcOrderPriceBean = new OrderPriceBean();
    private MoveAddressAdapter addressadapter;
    private CalcPriceModel calcPriceModel;
    private CarSimpleModel carSimpleModel;
    private PayModel payModel;
    private String serverType;
    private RecyclerView remark_img_recyclerView;
    /**
     * Picture value returned by AdditionalServiceActivity, passed back to it unchanged the next
     * time it opens.
     */
    private String pictures;
    private String carTypeSeqId;
    private Dialog loadingDialog;
    private IWXAPI msgApi;
    /**
     * Price without a coupon; the price reply sets it only while no coupon is chosen, and
     * getUseCondition hands it to the coupon query. Example: a first reply of 300 sets 300, and a
     * later reply of 280 with a coupon leaves it at 300.
     */
    private Double oldPrice;
    private TextView tv_other_service;

    /**
     * Latest computed price, null before the first price reply; the coupon button needs it
     * non-zero, and the order uses it as both pay and total money.
     */
    private Double price;
    /**
     * Selected coupon or null; when set, its value, name and id go into price and order bodies,
     * and the pay dialog hides the pay-on-delivery row.
     */
    private CouponBean couponBean;
    private CouponUseListModel couponUseListModel;
    private String cartype;
    /**
     * Sheet id from the create-order reply, stored for the online payment and passed to
     * ReceivingOrdersActivity after an offline payment.
     */
    private String sheetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("确认订单");

        // Registration lets setEvent receive address picks; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // The payment API object created and registered here is the one that later sends the
        // payment request in the WxAppPayBean reply.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constant.APP_ID);

        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));

        img_lxr = findViewById(R.id.img_lxr);
        rvAddress = findViewById(R.id.rv_add_address);
        tvAddAddress = findViewById(R.id.tv_add_address);
        tvSelectTime = findViewById(R.id.tv_select_time);
        tvPlaceOrder = findViewById(R.id.tv_place_order);
        rlAdditionalService = findViewById(R.id.rl_additional_service);
        tvMoveOut = findViewById(R.id.tv_move_out);
        tvMoveIn = findViewById(R.id.tv_move_in);
        tvOrderRemarks = findViewById(R.id.tv_order_remarks);
        tvPriceDetail = findViewById(R.id.tv_price_detail);
        TextView tvPackage = findViewById(R.id.tv_package); //套餐
        tv_user_agree = findViewById(R.id.tv_user_agree);
        tvPhonenum = findViewById(R.id.tv_phonenum);

        rlChargingExplain = findViewById(R.id.rl_charging_explain);
        checkService = findViewById(R.id.check_service);
        etName = findViewById(R.id.et_name);
        tvPrice = findViewById(R.id.tv_price);
        rl_car_person = findViewById(R.id.rl_car_person);
        tvFollowNum = findViewById(R.id.tv_follow_num);
        rlQuan = findViewById(R.id.rl_quan);
        tv_other_service = findViewById(R.id.tv_other_service);
        insure = findViewById(R.id.insure);
        tv_select_quan = findViewById(R.id.tv_select_quan);
        remark_img_recyclerView = findViewById(R.id.remark_img_recyclerView);

        // The route list and its adapter listeners are set up here; those listeners use
        // carSimpleModel, which is assigned further down, but they only run on taps after onCreate
        // returns.
        initAddAddress();
        // Both values default to an empty string when absent; city goes to PoiActivity and to the
        // price and order bodies as the owner city.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        mCustomerSeqId = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE).getString("customerSeqId", "");

        // The launching intent must carry cartype, because the package label below calls equals on
        // it; cartypeseqid and serverType go into every request body.
        Intent intent = getIntent();
        headseqId = intent.getStringExtra("seqId");
        cartype = intent.getStringExtra("cartype");
        serverType = intent.getStringExtra("serverType");
        carTypeSeqId = intent.getStringExtra("cartypeseqid");

        // Each model gets this activity both as context and as its view, so all four read request
        // values through the getters below.
        UserDataModel model = new UserDataModel(this, this);
        calcPriceModel = new CalcPriceModel(this, this);
        carSimpleModel = new CarSimpleModel(this, this);
        payModel = new PayModel(this, this);
        //查询用户信息
        model.getUserData();
        //楼层信息
        model.carStyleDet();

        // Only these four car types set a package label; any other type leaves the view as laid
        // out.
        if (cartype.equals("MINI_JEEP")) {
            tvPackage.setText("单人套餐");
        } else if (cartype.equals("MIDDLE_JEEP")) {
            tvPackage.setText("双人套餐");
        } else if (cartype.equals("KYW_JEEP")) {
            tvPackage.setText("小家庭套餐");
        } else if (cartype.equals("MIDDLE_CAR")) {
            tvPackage.setText("大家庭套餐");
        }

        initClick();
    }

    /**
     * Every clickable view routes to onClick, which branches on the view id.
     */
    private void initClick() {
        img_lxr.setOnClickListener(this);
        rl_car_person.setOnClickListener(this);
        tvMoveOut.setOnClickListener(this);
        tvMoveIn.setOnClickListener(this);
        tvOrderRemarks.setOnClickListener(this);
        tvPriceDetail.setOnClickListener(this);
        rlChargingExplain.setOnClickListener(this);
        tv_user_agree.setOnClickListener(this);
        rlQuan.setOnClickListener(this);

        tvAddAddress.setOnClickListener(this);
        tvSelectTime.setOnClickListener(this);
        tvPlaceOrder.setOnClickListener(this);
        rlAdditionalService.setOnClickListener(this);
    }

    /**
     * 添加搬家地址
     */
    private void initAddAddress() {
        // The list starts with two placeholder stops, index 0 for moving out and index 1 for
        // moving in; neither has coordinates, and the null latitude is what the place-order checks
        // use to spot a stop not yet chosen.
        OrderRouteBean orderRouteBean1 = new OrderRouteBean();
        OrderRouteBean orderRouteBean2 = new OrderRouteBean();
        orderRouteBean1.setAddress1("填写搬出地址");
        orderRouteBean1.setAddress2("填写搬出地址");

        orderRouteBean2.setAddress1("填写搬入地址");
        orderRouteBean2.setAddress2("填写搬入地址");

        addresslist.add(orderRouteBean1);
        addresslist.add(orderRouteBean2);


        addressadapter = new MoveAddressAdapter(this, addresslist);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(addressadapter);

        // Deleting a stop shifts later stops down one position, so the "indexn" extra built from a
        // position always matches the current list.
        addressadapter.setDeleteClickListener(position -> {
            addresslist.remove(position);
            // After a removal the list is below six again, so the add button returns. The
            // distance is requested again; its reply recomputes the price.
            if (addresslist.size() < 6) {
                tvAddAddress.setVisibility(View.VISIBLE);
            }
            //重新获取距离
            carSimpleModel.getDistance();
            addressadapter.notifyDataSetChanged();
        });


        // Position 0 sends "index1", position 1 sends "index2", and so on; the chosen place
        // returns through setEvent, not through an activity result.
        addressadapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(ConfirmOrderActivity.this, PoiActivity.class);
            intent.putExtra("poiindex", "index" + (position + 1));
            intent.putExtra("city", city);
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        // Each branch matches one view id; an unknown id does nothing.
        int id = v.getId();
        if (id == R.id.tv_user_agree) {
            Intent intent = new Intent(ConfirmOrderActivity.this, BillingRulesActivity.class);
            intent.putExtra("webtype", 2);
            intent.putExtra("title", "用户服务协议");
            startActivity(intent);
        } else if (id == R.id.tv_move_out) {
            setMoveOut();
        } else if (id == R.id.tv_move_in) {
            setMoveIn();
        } else if (id == R.id.tv_add_address) {
            // New stops carry only a label and no coordinates. Below five entries a stop is added
            // and the button stays; at exactly five the sixth is added and the button is hidden,
            // so the list tops out at six, the most slots setEvent handles.
            if (addresslist.size() < 5) {
                OrderRouteBean orderRouteBean = new OrderRouteBean();
                orderRouteBean.setAddress1("填写搬入地址");
                addresslist.add(orderRouteBean);

                tvAddAddress.setVisibility(View.VISIBLE);
            } else if (addresslist.size() == 5) {
                OrderRouteBean orderRouteBean = new OrderRouteBean();
                orderRouteBean.setAddress1("填写搬入地址");
                addresslist.add(orderRouteBean);
                tvAddAddress.setVisibility(View.GONE);
            }
            addressadapter.notifyDataSetChanged();
        } else if (id == R.id.tv_order_remarks) {
            // The current remark text and picture URLs go along so the remark screen opens
            // pre-filled; its answer is matched by result code 1111 in onActivityResult.
            Intent intent = new Intent(ConfirmOrderActivity.this, OrderRemarkActivity.class);
            intent.putExtra("remark", tvOrderRemarks.getText().toString());
            ArrayList<String> picorder = new ArrayList<>();
            for (int i = 0; i < orderPiclist.size(); i++) {
                picorder.add(orderPiclist.get(i).getPicUrl());
            }
            intent.putStringArrayListExtra("pics", picorder);
            startActivityForResult(intent, 1111);
        } else if (id == R.id.tv_select_time) {
            selectTime();
        } else if (id == R.id.tv_place_order) {
            //填写离车地址和跟车人数
            if (addresslist.size() < 2) {
                Toast.makeText(this, "请添加搬入地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if (addresslist.get(0).getLatitude() == null) {
                Toast.makeText(this, "请选择搬出地址", Toast.LENGTH_SHORT).show();
                return;
            }
            if (addresslist.get(1).getLatitude() == null) {
                Toast.makeText(this, "请选择搬入地址", Toast.LENGTH_SHORT).show();
                return;
            }
            //选择时间
            if (TextUtils.isEmpty(tvSelectTime.getText().toString().trim())) {
                Toast.makeText(this, "请选择搬家时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(etName.getText().toString())) {
                Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                return;
            }

            // tvFollowNum is filled only when the helper dialog is confirmed, so even "0" helpers
            // needs that confirmation.
            if (TextUtils.isEmpty(tvFollowNum.getText().toString())) {
                Toast.makeText(this, "请选择跟车人数", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!checkService.isChecked()) {
                Toast.makeText(this, "请同意服务协议", Toast.LENGTH_SHORT).show();
                return;
            }

            //创建订单 底部弹框
            creatOrder();

        } else if (id == R.id.rl_charging_explain) {
            Intent intent = new Intent(ConfirmOrderActivity.this, BillingRulesActivity.class);
            intent.putExtra("webtype", 1);
            intent.putExtra("title", "计费规则说明");
            startActivity(intent);
        } else if (id == R.id.tv_price_detail) {
            //价格明细
            Intent intent = new Intent(ConfirmOrderActivity.this, PriceDetailActivity.class);
            intent.putExtra("carType", cartype);
            intent.putExtra("carTypeSeqId", carTypeSeqId);
            intent.putExtra("serverType", serverType);
            intent.putExtra("addresslist", new Gson().toJson(addresslist));
            List<OrderPriceBean> orderPriceBeans = new ArrayList<>();
            orderPriceBeans.addAll(orderPircelist);
            orderPriceBeans.addAll(otherPircelist);
            intent.putExtra("orderPircelist", new Gson().toJson(orderPriceBeans));
            intent.putExtra("distance", distance);
            intent.putExtra("routeKilometer", distance);

            startActivity(intent);
        } else if (id == R.id.img_lxr) {//联系人
            // With contact permission a contact picker opens under request code 1; without it, an
            // explaining dialog that cannot be dismissed by touch or back calls
            // getReadContactsPower on confirm.
            if (XXPermissions.isGranted(this, Manifest.permission.READ_CONTACTS)) {
                Intent intentLxr = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intentLxr, 1);
            } else {
                RemindTwoDialog remindDialog =
                        new RemindTwoDialog(ConfirmOrderActivity.this, "货搬搬需要申请读取联系人权限，用于访问用户通讯录联系人，选择相应联系人");
                remindDialog.setListener(() -> getReadContactsPower());
                new XPopup.Builder(ConfirmOrderActivity.this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(remindDialog)
                        .show();
            }
        } else if (id == R.id.rl_car_person) {//跟车人数
            carPerson();
        } else if (id == R.id.rl_quan) {
            // A null price or a price of zero blocks the coupon list, since the coupon query needs
            // a base price from getUseCondition.
            if (price == null || price == 0) {
                Toast.makeText(this, "请先完善信息", Toast.LENGTH_SHORT).show();
                return;
            }
            // A new model is made on each tap; the list reply hides the loading dialog shown here.
            couponUseListModel = new CouponUseListModel(this, this);
            loadingDialog.show();
            couponUseListModel.getCouponUserList();
        } else if (id == R.id.rl_additional_service) {//附加服务
            // The current extra items go as JSON along with the stored picture value; the answer
            // is matched by result code 8888888.
            Intent intentOtherServices = new Intent(ConfirmOrderActivity.this, AdditionalServiceActivity.class);
            intentOtherServices.putExtra("orderPircelist", new Gson().toJson(otherPircelist));
            intentOtherServices.putExtra("picture", pictures);
            intentOtherServices.putExtra("carTypeSeqId", carTypeSeqId);
            startActivityForResult(intentOtherServices, 8888888);
        }
    }

    //创建订单
    private void creatOrder() {
        // Builds the order body from the screen's current state and posts it as JSON; on success
        // it opens the pay dialog, which relies on the ids stored from the reply.
        CreatOrderPostBean createOrderPostBean = new CreatOrderPostBean();
        createOrderPostBean.setAttachType(Constant.other);
        createOrderPostBean.setCarType(cartype);
        createOrderPostBean.setCarTypeSeqId(carTypeSeqId);
        createOrderPostBean.setMobileProtected(true);
        createOrderPostBean.setNeedTransfer(true);
        //所选时间已带秒
        createOrderPostBean.setOrderDate(tvSelectTime.getText().toString());
        createOrderPostBean.setOrderType("APPOINTMENT");
        createOrderPostBean.setOwnerCity(city);
        // Both amounts come from the same price; String.valueOf turns 285.5 into "285.5", and a
        // null price into "null".
        createOrderPostBean.setPayMoney(price);
        createOrderPostBean.setPayType(payType);
        createOrderPostBean.setPlatform(1);
        createOrderPostBean.setReceiverMobileNo(tvPhonenum.getText().toString());
        createOrderPostBean.setReceiverName(etName.getText().toString());
        createOrderPostBean.setRouteKilometer(distance);
        createOrderPostBean.setServerType(serverType);
        createOrderPostBean.setTotalMoney(String.valueOf(price));


        // Without a coupon the three coupon fields are sent as empty strings, matching the price
        // body.
        if (couponBean != null) {
            createOrderPostBean.setCouponMoney(couponBean.getCouponValue().toString());
            createOrderPostBean.setCouponName(couponBean.getCouponName());
            createOrderPostBean.setCouponSeqId(couponBean.getSeqId());
        } else {
            createOrderPostBean.setCouponMoney("");
            createOrderPostBean.setCouponName("");
            createOrderPostBean.setCouponSeqId("");
        }

        //备注
        createOrderPostBean.setOrderDescribe(tvOrderRemarks.getText().toString());
        createOrderPostBean.setFollowersNum(personnum);
        //搬家地址
        createOrderPostBean.setOrderRoute(addresslist);
        // Floor items come first and extra-service items after, the same order used for the price
        // request and the price detail screen.
        List<OrderPriceBean> orderPriceBeans = new ArrayList<>();
        orderPriceBeans.addAll(orderPircelist);
        orderPriceBeans.addAll(otherPircelist);
        //加价项
        createOrderPostBean.setOrderPrice(orderPriceBeans);
        //备注图片
        createOrderPostBean.setOrderPic(orderPiclist);

        //固定的就传STANDARD
        createOrderPostBean.setPriceType("STANDARD");

        //保险 1-是 0-否
        if (insure.isChecked()) {
            createOrderPostBean.setIsInsured("1");
        } else {
            createOrderPostBean.setIsInsured("0");
        }

        // This replaces the kilometer value set above, so a null or empty distance is sent as
        // "0.0".
        if (!TextUtils.isEmpty(distance)) {
            createOrderPostBean.setRouteKilometer(distance);
        } else {
            createOrderPostBean.setRouteKilometer("0.0");
        }

        loadingDialog.show();

        new Gson().toJson(createOrderPostBean);

        // The body goes as a JSON RequestBody; the network call runs on the io scheduler and its
        // callbacks on the main thread, so views can be touched in them.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(createOrderPostBean));
        RetrofitUtils.getInstance(ConfirmOrderActivity.this)
                .creatOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CreatOrderBean>() {
                    @Override
                    public void onSuccess(CreatOrderBean creatOrderBean) {
                        // Only code 200 counts as success; the order and sheet ids must be stored
                        // before placeOrder, because the pay dialog and the pay model read them
                        // through the getters.
                        if (creatOrderBean != null && creatOrderBean.getCode() == 200) {
                            orderHeadSeqId = creatOrderBean.getData().getSeqId();
                            sheetId = creatOrderBean.getData().getSheetId();
                            loadingDialog.dismiss();

                            placeOrder();
                        } else {
                            // On any other code, or on failure, the screen stays as it is so the
                            // user can tap place order again.
                            loadingDialog.dismiss();
                            Toast.makeText(ConfirmOrderActivity.this, "下单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        loadingDialog.dismiss();
                        Toast.makeText(ConfirmOrderActivity.this, "下单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        Log.e("error==", throwable.getMessage());
                    }
                });


    }

    /**
     * 弹框下订单
     */
    private void placeOrder() {

        // Builds the pay dialog; it is opened only after the create-order call succeeds.
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.tiem_place_order);

        dialog.show();

        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvPayPrice = dialog.findViewById(R.id.tv_price);   //支付价格
        CheckBox cbWx = dialog.findViewById(R.id.cb_wx);//微信支付选中
        CheckBox cbArrive = dialog.findViewById(R.id.cb_arrive);//到付选中
        //到付 +收货人手机号
        RadioGroup payType1 = dialog.findViewById(R.id.pay_type);
        RadioButton radio1 = dialog.findViewById(R.id.radio1);
        RadioButton radio2 = dialog.findViewById(R.id.radio2);
        TextView tvConfirmPay = dialog.findViewById(R.id.tv_confirm_pay);
        LinearLayout ll_pay_number = dialog.findViewById(R.id.ll_pay_number);
        EditText et_pay_number = dialog.findViewById(R.id.pay_number);


        RelativeLayout rlDf = dialog.findViewById(R.id.rl_df);  //到付


        //APP端支付 默认微信
        payType = "APP_PAY";
        // With a coupon, the pay-on-delivery row is hidden, leaving only online payment.
        if (couponBean != null) {
            rlDf.setVisibility(View.GONE);
        }

        // Shows two decimals, so a price of 285.5 reads "￥285.50".
        tvPayPrice.setText("￥" + String.format("%.2f", price));

        // Closing the dialog also finishes the whole screen, not just the dialog.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        // The two checkboxes are kept as an exclusive pair by hand: checking one unchecks the
        // other, and online payment hides the delivery sub-options.
        cbWx.setOnClickListener(v -> {
            //微信
            payType = "APP_PAY";

            cbWx.setChecked(true);
            cbArrive.setChecked(false);
            payType1.setVisibility(View.GONE);
        });

        // Choosing pay on delivery shows its sub-options and takes the pay type from whichever
        // radio button is checked: radio1 gives "OFF_LINE", anything else "RECEIVED_CONSIGNEE".
        cbArrive.setOnClickListener(v -> {
            cbArrive.setChecked(true);
            cbWx.setChecked(false);
            payType1.setVisibility(View.VISIBLE);
            if (radio1.isChecked()) {
                payType = "OFF_LINE";
            } else {
                payType = "RECEIVED_CONSIGNEE";
            }
        });


        // Offline payment hides the phone field and clears both the field and payPhone, so no old
        // consignee number is sent.
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //到付 线下
                payType = "OFF_LINE";
                ll_pay_number.setVisibility(View.GONE);
                et_pay_number.setText("");
                payPhone = "";
            }
        });

        // Consignee payment shows the phone field; the number is read only when the pay button is
        // tapped.
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收货人付款
                payType = "RECEIVED_CONSIGNEE";
                ll_pay_number.setVisibility(View.VISIBLE);
            }
        });

        tvConfirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A consignee phone is required only for "RECEIVED_CONSIGNEE"; for other types the
                // trimmed field, usually empty, is still copied into payPhone.
                if (payType.equalsIgnoreCase("RECEIVED_CONSIGNEE")) {
                    if (TextUtils.isEmpty(et_pay_number.getText())) {
                        ToastUtils.showToast(ConfirmOrderActivity.this, "请输入收货人手机号");
                        return;
                    }
                }
                payPhone = et_pay_number.getText().toString().trim();
                // Before online payment, the order id, sheet id and car type are written to
                // preferences with commit, which writes at once, before wxPay starts.
                if (cbWx.isChecked()) {
                    SharedPreferences sp = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString(Constant.ORDERSEQID, getOrderSeqId());
                    edit.putString(Constant.SHEETID, sheetId);
                    edit.putString(Constant.CARTYPE, cartype);
                    edit.commit();

                    payModel.wxPay();
                } else {
                    // Offline payment shows the loading dialog, which the offline-pay reply or
                    // onError dismisses.
                    loadingDialog.show();
                    payModel.onPayOffLine();
                }
            }
        });
    }

    /**
     * 搬出楼层
     */

    private void setMoveOut() {
        // The wheel lists floorlist and starts at index 0; on confirm, the same index picks the
        // matching entry in floor, so floor must already be loaded.
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_moveout);
        dialog.show();
        WheelView moveTypeWheelView = dialog.findViewById(R.id.wheelview_moveout);
        moveTypeWheelView.setItems(floorlist);
        moveTypeWheelView.setSeletion(0);
        TextView cancle = dialog.findViewById(R.id.tv_cancle);
        TextView confirm = dialog.findViewById(R.id.tv_confirm);
        cancle.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selectedItem = moveTypeWheelView.getSeletedItem();
                dialog.dismiss();
                tvMoveOut.setText(selectedItem);
                int seletedIndex = moveTypeWheelView.getSeletedIndex();
                bclcOrderPriceBean.setPropName("搬出楼层");
                bclcOrderPriceBean.setRefSeqId(floor.get(seletedIndex).getSeqId());

                // The bean is changed in place, so adding it only when absent keeps one move-out
                // item; the price is then requested again with the new floor.
                if (!orderPircelist.contains(bclcOrderPriceBean)) {
                    orderPircelist.add(bclcOrderPriceBean);
                }

                calcPriceModel.getCalcPrice();
            }
        });
    }

    /**
     * 搬入楼层
     */
    private void setMoveIn() {
        // Same flow as setMoveOut, but it updates the move-in label and the move-in price item.
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_moveout);
        dialog.show();
        WheelView moveTypeWheelView = dialog.findViewById(R.id.wheelview_moveout);
        moveTypeWheelView.setItems(floorlist);
        moveTypeWheelView.setSeletion(0);
        TextView cancle = dialog.findViewById(R.id.tv_cancle);
        TextView confirm = dialog.findViewById(R.id.tv_confirm);

        cancle.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String selectedItem = moveTypeWheelView.getSeletedItem();
                dialog.dismiss();
                tvMoveIn.setText(selectedItem);

                int seletedIndex = moveTypeWheelView.getSeletedIndex();
                brlcOrderPriceBean.setPropName("搬入楼层");
                brlcOrderPriceBean.setRefSeqId(floor.get(seletedIndex).getSeqId());

                if (!orderPircelist.contains(brlcOrderPriceBean)) {
                    orderPircelist.add(brlcOrderPriceBean);
                }


                calcPriceModel.getCalcPrice();
            }
        });
    }

    /**
     * 跟车人数
     */
    private void carPerson() {
        // Tapping an option changes personnum at once, even if the dialog is then closed with the
        // close icon; only confirm copies it into tvFollowNum.
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_person_num);
        dialog.show();
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvFollowNum.setText(personnum);
            }
        });

        TextView tvNo = dialog.findViewById(R.id.tv_no);
        TextView tvOne = dialog.findViewById(R.id.tv_one);
        TextView tvTwo = dialog.findViewById(R.id.tv_two);

        // When the dialog opens, the option matching the current count is highlighted.
        if (!TextUtils.isEmpty(personnum)) {
            gcSelected(personnum, tvNo, tvOne, tvTwo);
        }

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personnum = "0";
                // All three options get the same padding back before gcSelected restyles them,
                // since background changes can alter padding.
                tvNo.setPadding(20, 10, 20, 10);
                tvOne.setPadding(20, 10, 20, 10);
                tvTwo.setPadding(20, 10, 20, 10);
                gcSelected(personnum, tvNo, tvOne, tvTwo);

            }
        });
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personnum = "1";
                tvNo.setPadding(20, 10, 20, 10);
                tvOne.setPadding(20, 10, 20, 10);
                tvTwo.setPadding(20, 10, 20, 10);
                gcSelected(personnum, tvNo, tvOne, tvTwo);
            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                personnum = "2";
                tvNo.setPadding(20, 10, 20, 10);
                tvOne.setPadding(20, 10, 20, 10);
                tvTwo.setPadding(20, 10, 20, 10);
                gcSelected(personnum, tvNo, tvOne, tvTwo);
            }
        });
    }

    /**
     * 选中那个
     *
     * @param num
     * @param tvNo
     * @param tvOne
     * @param tvTwo
     */
    private void gcSelected(String num, TextView tvNo, TextView tvOne, TextView tvTwo) {
        // Highlights the option matching num with the green shape and text color and resets the
        // other two; any value other than "0", "1" or "2" leaves all styles unchanged.
        if (num.equals("0")) {
            tvNo.setBackgroundResource(R.drawable.shape_transparent_green);
            tvNo.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvOne.setBackgroundResource(R.drawable.shape_transparent);
            tvOne.setTextColor(getResources().getColor(R.color.color_000000));
            tvTwo.setBackgroundResource(R.drawable.shape_transparent);
            tvTwo.setTextColor(getResources().getColor(R.color.color_000000));
        } else if (num.equals("1")) {
            tvNo.setBackgroundResource(R.drawable.shape_transparent);
            tvNo.setTextColor(getResources().getColor(R.color.color_000000));
            tvOne.setBackgroundResource(R.drawable.shape_transparent_green);
            tvOne.setTextColor(getResources().getColor(R.color.color_28AE3D));
            tvTwo.setBackgroundResource(R.drawable.shape_transparent);
            tvTwo.setTextColor(getResources().getColor(R.color.color_000000));
        } else if (num.equals("2")) {
            tvNo.setBackgroundResource(R.drawable.shape_transparent);
            tvNo.setTextColor(getResources().getColor(R.color.color_000000));
            tvOne.setBackgroundResource(R.drawable.shape_transparent);
            tvOne.setTextColor(getResources().getColor(R.color.color_000000));
            tvTwo.setBackgroundResource(R.drawable.shape_transparent_green);
            tvTwo.setTextColor(getResources().getColor(R.color.color_28AE3D));
        }
    }

    // 选择时间
    private void selectTime() {
        // All pickers start at the current moment; only the year and month pickers report changes,
        // because those are what change the number of days.
        Dialog dialog = DialogUtils.bottomDialog(this, R.layout.item_time_select);
        dialog.show();

        Calendar calendar = Calendar.getInstance();
        yearPicker = dialog.findViewById(R.id.number_picker_year);
        monthPicker = dialog.findViewById(R.id.number_picker_month);
        datePicker = dialog.findViewById(R.id.number_picker_date);
        NumberPicker hourPicker = dialog.findViewById(R.id.number_picker_hour);
        NumberPicker minutePicker = dialog.findViewById(R.id.number_picker_minute);

        int year=calendar.get(Calendar.YEAR);
        // The year range is the current year through five years later, without wrapping past
        // either end.
        yearPicker.setMinValue(year);//设置最小值
        yearPicker.setMaxValue(year+5);//设置最大值
        yearPicker.setValue(year);//设置默认值
        yearPicker.setWrapSelectorWheel(false);//设置不循环

        monthPicker.setMinValue(1);//设置最小值
        monthPicker.setMaxValue(12);//设置最大值
        monthPicker.setValue(calendar.get(Calendar.MONTH)+1);//设置默认值
        monthPicker.setWrapSelectorWheel(false);//设置不循环

        datePicker.setMinValue(1);//设置最小值
        // The day range starts at the current month's length and is adjusted by onValueChange when
        // the year or month changes.
        datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DATE));//设置最大值
        datePicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));//设置默认值
        datePicker.setWrapSelectorWheel(false);//设置不循环

        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        hourPicker.setWrapSelectorWheel(false);

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
        minutePicker.setWrapSelectorWheel(false);


        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);


        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Each field below 10 gets a leading zero, so month 4, day 7, hour 9 and minute 5
                // give "year-04-07 09:05", and ":00" seconds are added when shown.
                String s = String.format(Locale.CHINA, "%s-%s-%s %s:%s", yearPicker.getValue() + "", monthPicker.getValue() < 10 ? "0" + monthPicker.getValue() : monthPicker.getValue(), datePicker.getValue() < 10 ? "0" + datePicker.getValue() : datePicker.getValue(), hourPicker.getValue() < 10 ? "0" + hourPicker.getValue() : hourPicker.getValue(), minutePicker.getValue() < 10 ? "0" + minutePicker.getValue() : minutePicker.getValue());

                tvSelectTime.setText(s + ":00");

            }
        });
    }

    /**
     * Rebuilds "year-month" from the pickers and parses it to get that month's length, then limits
     * the day picker. Example: moving from a month of 31 days to February in a non-leap year with
     * day 31 selected sets the maximum to 28 and the day to 28.
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) {
        // 在更新日期后，重新设置某个日期的可选范围

        // 获取当前选中的日期
        String s = String.format(Locale.CHINA, "%d-%d", yearPicker.getValue(), monthPicker.getValue());
        //获取月份总天数
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(s));
            int day = datePicker.getValue();

            int maxDaysOfMonth = calendar.getActualMaximum(Calendar.DATE);
            datePicker.setMaxValue(maxDaysOfMonth);
            datePicker.setValue(Math.min(day, maxDaysOfMonth));
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked rather than leaving the day range unchanged.
            throw new RuntimeException(e);
        }

    }

    @Override
    public String getCustomerSeqId() {
        // Read from preferences on each call, so it follows any later change to the stored id,
        // unlike getUserId_2.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
        return sharedPreferences.getString("customerSeqId", "");
    }

    @Override
    public String getHeadSeqId() {
        return headseqId;
    }

    /**
     * User id from the user data reply, returned by getSeqId; null until that reply arrives.
     */
    private String seqId;

    @Override
    public void onSuccess(UserDataBean userDataBean) {
        if (userDataBean != null) {
            //token过期
            if (userDataBean.getCode() != 401) {
                tvPhonenum.setText(userDataBean.getData().getMobileNo());
                etName.setText(userDataBean.getData().getName());
                seqId = userDataBean.getData().getSeqId();
            }
            Log.e("123456", "onSuccess: " + seqId);
        }
    }

    /**
     * Fills the floor lists and points both floor price items at the first floor, adding them to
     * orderPircelist so a price request carries both floors before the user picks any.
     */
    @Override
    public void onSuccess(CarStyleDetBean carStyleDetBean) {
        if (carStyleDetBean != null) {
            if (carStyleDetBean.getData() != null) {
                if (carStyleDetBean.getData().getFloor() != null) {
                    floor = carStyleDetBean.getData().getFloor();
                    Log.e("楼层", "onSuccess: " + floor.size());
                    for (int i = 0; i < floor.size(); i++) {
                        floorlist.add(floor.get(i).getRemarks());
                    }

                    brlcOrderPriceBean.setPropName("搬入楼层");
                    brlcOrderPriceBean.setRefSeqId(floor.get(0).getSeqId());

                    if (!orderPircelist.contains(brlcOrderPriceBean)) {
                        orderPircelist.add(brlcOrderPriceBean);
                    }

                    bclcOrderPriceBean.setPropName("搬出楼层");
                    bclcOrderPriceBean.setRefSeqId(floor.get(0).getSeqId());

                    if (!orderPircelist.contains(bclcOrderPriceBean)) {
                        orderPircelist.add(bclcOrderPriceBean);
                    }
                }
            }

        }
    }

    /**
     * Builds the price request body as JSON from current state. Date, description and total are
     * left empty or zero, since no order exists yet, and the distance text is parsed to a number,
     * so "12.5" becomes 12.5.
     */
    @Override
    public String getOrderHeadVo() {
        CalcPricePostBean calcPricePostBean = new CalcPricePostBean();
        calcPricePostBean.setCarType(cartype);
        calcPricePostBean.setCarTypeSeqId(carTypeSeqId);

        if (couponBean != null) {
            calcPricePostBean.setCouponMoney(couponBean.getCouponValue().toString());
            calcPricePostBean.setCouponName(couponBean.getCouponName());
            calcPricePostBean.setCouponSeqId(couponBean.getSeqId());
        } else {
            calcPricePostBean.setCouponMoney("");
            calcPricePostBean.setCouponName("");
            calcPricePostBean.setCouponSeqId("");
        }
        calcPricePostBean.setMobileProtected(true);
        calcPricePostBean.setOrderDate("");
        calcPricePostBean.setOrderDescribe("");
        calcPricePostBean.setOrderType("APPOINTMENT");
        calcPricePostBean.setOwnerCity(city);
        calcPricePostBean.setReceiverMobileNo(tvPhonenum.getText().toString());
        calcPricePostBean.setReceiverName(etName.getText().toString());
        if (!TextUtils.isEmpty(distance)) {
            calcPricePostBean.setRouteKilometer(Double.parseDouble(distance));
        } else {
            calcPricePostBean.setRouteKilometer(0.0);
        }

        calcPricePostBean.setServerType(serverType);
        calcPricePostBean.setTotalMoney(0.0);
        calcPricePostBean.setPriceType("STANDARD");

        // The route goes in as it stands, placeholder stops included, with floor items before
        // extra items.
        calcPricePostBean.setRouteList(addresslist);
        List<OrderPriceBean> orderPriceBeans = new ArrayList<>();
        orderPriceBeans.addAll(orderPircelist);
        orderPriceBeans.addAll(otherPircelist);
        //加价项
        calcPricePostBean.setOrderPriceList(orderPriceBeans);

        Gson gson = new Gson();
        String s = gson.toJson(calcPricePostBean);


        return s;
    }

    /**
     * Shows the new price with two decimals; oldPrice follows it only while no coupon is chosen,
     * so it stays the coupon-free amount.
     */
    @Override
    public void onSuccess(CalcPriceBean calcPriceBean) {
        loadingDialog.hide();
        price = calcPriceBean.getData();
        tvPrice.setText("￥" + String.format("%.2f", price));
        if (couponBean == null) {
            oldPrice = calcPriceBean.getData();
        }
    }

    /**
     * Returns the whole current route, placeholder stops included, as JSON.
     */
    @Override
    public String getRouteList() {
        Gson gson = new Gson();
        return gson.toJson(addresslist);
    }

    /**
     * Every distance reply starts a new price request, so each address change flows address to
     * distance to price.
     */
    @Override
    public void onSuccess(DistanceBean distanceBean) {
        distance = distanceBean.getData();
        //计算金额
        calcPriceModel.getCalcPrice();
    }

    @Override
    public String getSeqId() {
        return seqId;
    }

    @Override
    public void onSuccess(AdditionalServiceBean additionalServiceBean) {

    }

    @Override
    public void onSuccess(CalSimpleBean calSimpleBean) {

    }

    /**
     * Set only by a successful create-order reply; both getters below return it, and the
     * offline-pay path passes it on as "orderSeqId".
     */
    private String orderHeadSeqId;

    @Override
    public String getOrderSeqId() {
        return orderHeadSeqId;
    }

    @Override
    public String getOrderHeadSeqId() {
        return orderHeadSeqId;
    }


    //支付方式
    @Override
    public String getPayType() {
        return payType;
    }


    /**
     * Set when the pay button is tapped, or cleared by the offline option; null before the pay
     * dialog is confirmed.
     */
    private String payPhone;

    //收货人手机号
    @Override
    public String getPayMobile() {
        return payPhone;
    }

    /**
     * After an offline payment, a dialog that ignores outside touches and back presses leads to
     * ReceivingOrdersActivity with the order id, sheet id and car type, then finishes this screen.
     */
    @Override
    public void onSuccess(PayOffLineBean payOffLineBean) {
        loadingDialog.dismiss();

        RemindDialog remindDialog =
                new RemindDialog(ConfirmOrderActivity.this, "选择到付，到达地点后付款");
        remindDialog.setListener(() -> {
            Intent intent = new Intent(ConfirmOrderActivity.this, ReceivingOrdersActivity.class);
            intent.putExtra("orderSeqId", orderHeadSeqId);
            intent.putExtra("sheetId", sheetId);
            intent.putExtra("carType", cartype);
            startActivity(intent);
            finish();
        });

        new XPopup.Builder(ConfirmOrderActivity.this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(remindDialog)
                .show();
    }


    @Override
    public void onSuccess(WxAppPayBean wxPay) {
        loadingDialog.dismiss();

        // A pending-payment status is written with commit before the payment request is sent.
        SharedPreferences sp = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(Constant.ORDERSTATUS, "NOAPY");
        edit.commit();



        WxAppPayBean.DataDTO data = wxPay.getData();
        //调起微信支付
        PayReq request = new PayReq();
        request.appId = Constant.WXAPPID;
        request.partnerId = Constant.PARTNERID;
        request.prepayId = data.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonceStr();
        request.timeStamp = data.getTimeStamp();
        request.sign = data.getSign();
        msgApi.sendReq(request);


    }

    @Override
    public void onCancelSuccess() {

    }

    @Override
    public void onSuccess(TestBean testBean) {

    }

    @Override
    public String getUserId_2() {
        return mCustomerSeqId;
    }

    /**
     * Shared failure handler for the model interfaces: it dismisses the loading dialog shown
     * before any call and shows one generic toast.
     */
    @Override
    public void onError(Throwable throwable) {
        loadingDialog.dismiss();
        Toast.makeText(ConfirmOrderActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }


    /**
     * Fixed values supplied to the models: the attach type here is Constant.stand1, while the
     * created order uses Constant.other.
     */
    @Override
    public String getAttachType() {
        return Constant.stand1;
    }

    @Override
    public String getCarModel() {
        return "";
    }

    @Override
    public String getCarTypeSeqId() {
        return null;
    }

    @Override
    public String getOwnerCity() {
        return null;
    }

    @Override
    public String getRouteKilometer() {
        return null;
    }


    /**
     * The server type from the launching intent is sent as the coupon applicable type.
     */
    @Override
    public String getApplicableType() {
        return serverType;
    }

    /**
     * Gives the coupon query the coupon-free price as text, so 300.0 becomes "300.0".
     */
    @Override
    public String getUseCondition() {
        return String.valueOf(oldPrice); //使用条件
    }

    /**
     * Hides the loading dialog from the coupon tap; a null reply does nothing more, and an empty
     * or missing list shows "no coupon" in the label and a toast.
     */
    @Override
    public void onSuccess(CouponlistBean couponlistBean) {
        loadingDialog.hide();
        if (couponlistBean != null) {
            if (couponlistBean.getList() != null && couponlistBean.getList().size() > 0) {

                CouponListDialog remindDialog =
                        new CouponListDialog(ConfirmOrderActivity.this, couponlistBean.getList());
                remindDialog.setListener(new CouponListDialog.PhoneListDialogListener() {
                    @Override
                    public void onItemSelected(CouponBean selectPhone) {
                        // Choosing a coupon stores it and recalculates, and the reply then leaves
                        // oldPrice unchanged; cancelling clears it and recalculates without it.
                        couponBean = selectPhone;
                        tv_select_quan.setText(couponBean.getCouponName() + "(仅支持线上支付)");
                        loadingDialog.show();

                        calcPriceModel.getCalcPrice();
                    }

                    @Override
                    public void cancelClick() {
                        couponBean = null;
                        tv_select_quan.setText("请选择");
                        loadingDialog.show();

                        calcPriceModel.getCalcPrice();
                    }
                });

                new XPopup.Builder(ConfirmOrderActivity.this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(remindDialog)
                        .show();


            } else {
                tv_select_quan.setText("暂无可用券");
                ToastUtils.showToast(ConfirmOrderActivity.this, "暂无优惠券可用");
            }
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_confirm_order;
    }

    /**
     * Unregisters the EventBus subscriber registered in onCreate, so events stop reaching this
     * finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 活动回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Remarks and extra services are matched by the result code the child returns, while the
        // contact picker is matched by request code 1.
        super.onActivityResult(requestCode, resultCode, data);

        // The remark branch reads data without a null check, so it relies on the remark screen
        // returning an Intent with this code.
        if (resultCode == 1111) {
            tvOrderRemarks.setTextColor(getResources().getColor(R.color.color_000000));
            String remark = data.getStringExtra("remark");
            tvOrderRemarks.setText(remark);
            List<String> pics = data.getStringArrayListExtra("pics");
            // The pictures are replaced, not merged; a new 4-column grid adapter is built when
            // there are pictures, and the grid is hidden when there are none.
            orderPiclist.clear();
            if (pics != null && pics.size() > 0) {
                for (String path : pics) {
                    OrderPicBean orderPicBean = new OrderPicBean();
                    orderPicBean.setPicUrl(path);
                    orderPiclist.add(orderPicBean);
                }
            }
            if (orderPiclist.size() > 0) {
                remark_img_recyclerView.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                remark_img_recyclerView.setLayoutManager(gridLayoutManager);
                remarkImg2Adapter = new RemarkImg2Adapter(ConfirmOrderActivity.this, orderPiclist);
                remark_img_recyclerView.setAdapter(remarkImg2Adapter);
            } else {
                remark_img_recyclerView.setVisibility(View.GONE);
            }
        } else if (resultCode == 8888888) {
            // Both lists arrive as JSON strings and are decoded with Gson type tokens; a missing
            // or empty price list clears otherPircelist.
            String otherservice = data.getStringExtra("otherservice");
            String priceBeanList = data.getStringExtra("priceBeanList");
            pictures = data.getStringExtra("picture");

            List<String> choiseystringlist = new Gson().fromJson(otherservice, new TypeToken<List<String>>() {
            }.getType());
            List<OrderPriceBean> orderPriceBeans = new Gson().fromJson(priceBeanList, new TypeToken<List<OrderPriceBean>>() {
            }.getType());

            otherPircelist.clear();

            if (orderPriceBeans != null) {
                otherPircelist.addAll(orderPriceBeans);
            }

            if (orderPriceBeans != null && orderPriceBeans.size() > 0) {

                // Item names are joined with commas, so items "A" and "B" show "A,B"; the label is
                // set only when the service name list decoded to non-null.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < orderPriceBeans.size(); i++) {
                    sb.append(orderPriceBeans.get(i).getCatItem());
                    if (i != orderPriceBeans.size() - 1) {
                        sb.append(",");
                    }
                }
                if (choiseystringlist != null) {
                    tv_other_service.setText(sb.toString());
                }
            } else {
                tv_other_service.setText("");
            }
            //计算费用
            calcPriceModel.getCalcPrice();
        } else if (requestCode == 1) {
            if (data == null || data.getData() == null) {
                return;
            }
            // 获取选中联系人的号码
            Uri uri = data.getData();
            // 读取电话簿中指定的联系人
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            assert cursor != null;
            cursor.moveToFirst();
            List<String> phoneList = getContactPhone(cursor);

            // The list is read as alternating entries: index 0 fills the name and index 1 the
            // phone, and with more than two entries every odd index, such as 1 and 3 of four, is
            // offered in a picker.
            if (phoneList.size() >= 2) {
                etName.setText(phoneList.get(0));
                tvPhonenum.setText(phoneList.get(1));
            }

            if (phoneList.size() > 2) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < phoneList.size(); i++) {
                    if (i % 2 == 1) {
                        list.add(phoneList.get(i));
                    }
                }
                PhoneListDialog remindDialog =
                        new PhoneListDialog(ConfirmOrderActivity.this, list);
                remindDialog.setListener(selectPhone -> tvPhonenum.setText(selectPhone));

                new XPopup.Builder(ConfirmOrderActivity.this)
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .asCustom(remindDialog)
                        .show();
            }
        }
    }

    /**
     * 回调监听方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(MessageEvent messageEvent) {

        // The message JSON names the route slot as "indexn"; slot n replaces list position n-1
        // with a new route bean built from the picked title, address and coordinates, so that
        // position must exist.
        AddressBean pPOIAddressBean = JsonUtils.parseObject(messageEvent.getMessage(), AddressBean.class);

        if (pPOIAddressBean != null) {
            if (pPOIAddressBean.getPoiindex().equals("index6")) {
                addresslist.remove(5);
                title6 = pPOIAddressBean.getTitle();
                address6 = pPOIAddressBean.getAddress();
                latitude6 = pPOIAddressBean.getLatitude();
                longitude6 = pPOIAddressBean.getLongitude();

                OrderRouteBean orderRouteBean = new OrderRouteBean();
                orderRouteBean.setAddress1(title6);
                orderRouteBean.setAddress2(address6);
                orderRouteBean.setLatitude(latitude6);
                orderRouteBean.setLongitude(longitude6);
                addresslist.add(5, orderRouteBean);
                addressadapter.notifyDataSetChanged();
            } else if (pPOIAddressBean.getPoiindex().equals("index5")) {
                addresslist.remove(4);

                title5 = pPOIAddressBean.getTitle();
                address5 = pPOIAddressBean.getAddress();
                latitude5 = pPOIAddressBean.getLatitude();
                longitude5 = pPOIAddressBean.getLongitude();

                OrderRouteBean orderRouteBean = new OrderRouteBean();
                orderRouteBean.setAddress1(title5);
                orderRouteBean.setAddress2(address5);
                orderRouteBean.setLatitude(latitude5);
                orderRouteBean.setLongitude(longitude5);
                addresslist.add(4, orderRouteBean);
                addressadapter.notifyDataSetChanged();
            } else if (pPOIAddressBean.getPoiindex().equals("index4")) {
                addresslist.remove(3);
                title4 = pPOIAddressBean.getTitle();
                address4 = pPOIAddressBean.getAddress();
                latitude4 = pPOIAddressBean.getLatitude();
                longitude4 = pPOIAddressBean.getLongitude();

                OrderRouteBean orderRouteBean = new OrderRouteBean();
                orderRouteBean.setAddress1(title4);
                orderRouteBean.setAddress2(address4);
                orderRouteBean.setLatitude(latitude4);
                orderRouteBean.setLongitude(longitude4);
                addresslist.add(3, orderRouteBean);
                addressadapter.notifyDataSetChanged();
            } else if (pPOIAddressBean.getPoiindex().equals("index3")) {
                addresslist.remove(2);
                title3 = pPOIAddressBean.getTitle();
                address3 = pPOIAddressBean.getAddress();
                latitude3 = pPOIAddressBean.getLatitude();
                longitude3 = pPOIAddressBean.getLongitude();

                OrderRouteBean orderRouteBean = new OrderRouteBean();
                orderRouteBean.setAddress1(title3);
                orderRouteBean.setAddress2(address3);
                orderRouteBean.setLatitude(latitude3);
                orderRouteBean.setLongitude(longitude3);
                addresslist.add(2, orderRouteBean);
                addressadapter.notifyDataSetChanged();
            } else if (pPOIAddressBean.getPoiindex().equals("index2")) {
                addresslist.remove(1);
                title2 = pPOIAddressBean.getTitle();
                address2 = pPOIAddressBean.getAddress();
                latitude2 = pPOIAddressBean.getLatitude();
                longitude2 = pPOIAddressBean.getLongitude();

                OrderRouteBean orderRouteBean = new OrderRouteBean();
                orderRouteBean.setAddress1(title2);
                orderRouteBean.setAddress2(address2);
                orderRouteBean.setLatitude(latitude2);
                orderRouteBean.setLongitude(longitude2);
                addresslist.add(1, orderRouteBean);
                addressadapter.notifyDataSetChanged();
            } else if (pPOIAddressBean.getPoiindex().equals("index1")) {

                addresslist.remove(0);
                title1 = pPOIAddressBean.getTitle();
                address1 = pPOIAddressBean.getAddress();
                latitude1 = pPOIAddressBean.getLatitude();
                longitude1 = pPOIAddressBean.getLongitude();
                // Only the first stop also records the picked city text.
                tvCity = pPOIAddressBean.getTvCity();
                OrderRouteBean orderRouteBean = new OrderRouteBean();
                orderRouteBean.setAddress1(title1);
                orderRouteBean.setAddress2(address1);
                orderRouteBean.setLatitude(latitude1);
                orderRouteBean.setLongitude(longitude1);
                addresslist.add(0, orderRouteBean);
                addressadapter.notifyDataSetChanged();
            }

        }

        //重新获取距离
        carSimpleModel.getDistance();
    }
}
