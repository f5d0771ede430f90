/*
 * Shows an order a driver has accepted. It displays the driver's details and the price from the
 * order-sheet request, the user's own position from location updates, and a driving route from the
 * driver's polled position to the coordinates passed in the intent. onCreate builds three models
 * that report back through the OrderView, CancleOrderView and DriverLocationView callbacks, and
 * they read their request parameters (seqId, sheetId, remarks, pictures) from this activity's
 * getters. A Timer polls the driver location every five seconds. Each valid position triggers a
 * route plan, and the new route's polylines and car marker replace the previous ones. Location
 * updates and the timer are stopped in onDestroy.
 */
package com.quanelio.hbb.user.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CancelOrderBean;
import com.quanelio.hbb.user.bean.DriverLocationBean;
import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.dialog.RemindDialog;
import com.quanelio.hbb.user.dialog.RemindTwoDialog;
import com.quanelio.hbb.user.home.CancerOrderActivity;
import com.quanelio.hbb.user.my.CustomerCenterActivity;
import com.quanelio.hbb.user.order.model.CancleOrderModel;
import com.quanelio.hbb.user.order.model.DriverLocationModel;
import com.quanelio.hbb.user.order.model.OrderModel;
import com.quanelio.hbb.user.order.view.CancleOrderView;
import com.quanelio.hbb.user.order.view.DriverLocationView;
import com.quanelio.hbb.user.order.view.OrderView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.WxUtil;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.vector.utils.animation.MarkerTranslateAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 已接单页面
 * */
public class OrderReceivedActivity extends BaseActivity implements TencentLocationListener, OrderView, CancleOrderView,DriverLocationView {
    private static final String TAG = "OrderReceivedActivity";

    private static final int PERMISSIONS = 100;
    private MapView mapView;

    private TencentMap mTencentMap;
    /**
     * Set only once, from the first successful location fix in onLocationChanged.
     */
    private LatLng mMyPos;
    private ArrayList<String> orderPicList;
    private String remarks;
    private TencentLocationManager mLocationManager;
    private boolean isFirstLoc = true; // 是否首次定位
    private ImageView ivHeader;
    private TextView tv_car_id;
    private TextView tv_driver_name;
    private ImageView iv_call;
    private OrderModel orderModel;
    private CancleOrderModel cancleOrderModel;
    private DriverLocationModel driverLocationModel;
    /**
     * Read from the launching intent; returned to the models through getSeqId, headSeqId and
     * getSheetId, and used as the share path's id.
     */
    private String seqId;
    private String sheetId;
    private String driverMobilno;
    /**
     * Together with mylongitude, this is the route destination (toPoint); each defaults to 0 when
     * the intent extra is missing.
     */
    private double mylatitude;
    private double mylongitude;
    /**
     * Boxed so that null means no driver position has arrived yet; onSuccess(DriverLocationBean)
     * stops until both are set.
     */
    private Double driverlat;
    private Double driverlon;
    private LinearLayout ll_change;
    private LinearLayout ll_share;
    /**
     * Shown just before the cancel request, and dismissed in the cancel callback and in onError.
     */
    private Dialog loadingDialog;
    private List<LatLng> mPosList = new ArrayList<>();
    private List<LatLng> mRouteList = new ArrayList<>();
    private TextView tv_car_length;
    private TextView tv_total_price;
    /**
     * Points parsed by the latest initAnimation call; getDrivingRoute also draws them when the
     * array is non-null.
     */
    private LatLng[] mCarLatLngArray;
    /**
     * A cancelled Timer cannot be scheduled again, so initStatus must run only once per activity;
     * onDestroy cancels it.
     */
    private final Timer timer = new Timer();
    private LatLng fromPoint;
    private LatLng toPoint;
    private List<LatLng> lines;
    /**
     * Every polyline drawn for the current route result, kept so the next successful result can
     * remove them all before drawing.
     */
    private final List<Polyline> mRoutePolylines = new ArrayList<>();
    /**
     * Runs on the Timer's own background thread, not the UI thread; it only starts a
     * driver-location request, whose result arrives in onSuccess(DriverLocationBean).
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Log.e("task=","start task");
            driverLocationModel.getDriverLocation();
        }
    };
    private Marker mMarker;
    /**
     * The single car marker; initAnimation removes the old one before adding a new one, so
     * repeated polls never stack car icons.
     */
    private Marker mCarMarker;
    /**
     * Created and registered in onCreate before shareXc can use it to send a request.
     */
    private IWXAPI api;
    /**
     * Holds one route's points as "lat,lng," text; getDrivingRoute replaces it with a new buffer
     * after each route.
     */
    private StringBuffer lineStringBuilder = new StringBuffer();
    private Float distance = 0.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已接单");
        // Registers the app with the SDK so the share request in shareXc can be sent.
        api = WXAPIFactory.createWXAPI(this,Constant.WXAPPID,false);
        api.registerApp(Constant.WXAPPID);
        mapView = findViewById(R.id.mapview_received);
        ll_change = findViewById(R.id.ll_change);
        ll_share = findViewById(R.id.ll_share);
        seqId = getIntent().getStringExtra("seqId");
        sheetId = getIntent().getStringExtra("sheetId");
        mylatitude = getIntent().getDoubleExtra("latitude",0D);
        mylongitude = getIntent().getDoubleExtra("longitude",0D);
        // A single dialog instance, shared by the cancel flow and the error callback.
        loadingDialog = DialogUtils.createLoadingDialog(OrderReceivedActivity.this, getResources().getString(R.string.loading));
        // If permission is missing, shows a rationale dialog that can't be dismissed by touching
        // outside it or pressing back; its confirm button triggers the permission request.
        initPermisson();
        initLocation();// 定位初始化
        initView();
        // The order-sheet response arrives in onSuccess(OrderSheetBean) and fills the driver card
        // and the price.
        orderModel = new OrderModel(OrderReceivedActivity.this, OrderReceivedActivity.this);
        orderModel.orderSheet();
        // driverLocationModel must exist before initStatus schedules timerTask, which dereferences
        // it on every run.
        driverLocationModel = new DriverLocationModel(OrderReceivedActivity.this,OrderReceivedActivity.this);
        cancleOrderModel = new CancleOrderModel(OrderReceivedActivity.this, OrderReceivedActivity.this);
        // An immediate first poll, so the route need not wait for the timer's first run.
        driverLocationModel.getDriverLocation();
        initStatus();
    }

    /**
     * Plans a driving route from fromPoint (the driver) to toPoint (the order coordinates); both
     * are set in onSuccess(DriverLocationBean) before this is called.
     */
    private void getDrivingRoute() {
        DrivingParam param = new DrivingParam(fromPoint, toPoint);
        param.roadType(DrivingParam.RoadType.ON_MAIN_ROAD_BELOW_BRIDGE);
        param.heading(90);
        param.accuracy(30);
        TencentSearch tencentSearch = new TencentSearch(this);
        tencentSearch.getRoutePlan(param, new HttpResponseListener<DrivingResultObject>() {
            @Override
            public void onSuccess(int i, DrivingResultObject drivingResultObject) {
                // A null result leaves the previous route on the map.
                if (drivingResultObject == null) {
                    return;
                }
                // Removes the previous result's lines first so successive polls don't pile up
                // polylines.
                for (Polyline polyline : mRoutePolylines) {
                    polyline.remove();
                }
                mRoutePolylines.clear();
                // Each returned route is drawn, added to the distance total and passed to
                // initAnimation, which moves the car marker to that route's start.
                for (DrivingResultObject.Route route : drivingResultObject.result.routes) {
                    lines = route.polyline;
                    //增加路线
                    mRoutePolylines.add(mTencentMap.addPolyline(new PolylineOptions().addAll(lines).color(0x880000FF)));
                    // On the first route of a response, this array still holds the points parsed
                    // from the previous call, so those points are drawn too.
                    if (mCarLatLngArray != null) {
                        mRoutePolylines.add(mTencentMap.addPolyline(new PolylineOptions().add(mCarLatLngArray)));
                    }
                    distance = distance+route.distance;
                    // Serializes the points as "lat,lng," pairs; e.g. (30.1,120.2),(30.3,120.4)
                    // gives "30.1,120.2,30.3,120.4," and the substring below drops the trailing
                    // comma. The route must contain at least one point, or substring(0, -1)
                    // throws.
                    for (LatLng latLng:route.polyline){
                        lineStringBuilder.append(latLng.latitude + "," + latLng.longitude);
                        lineStringBuilder.append(",");
                    }
                    Log.e("123456789", "onSuccess: "+lineStringBuilder);
                    initAnimation(lineStringBuilder.substring(0,lineStringBuilder.length()-1));
                    // A new buffer for each route keeps one route's points from leaking into the
                    // next.
                    lineStringBuilder = new StringBuffer();
                }
            }

            // A failed request is ignored, so the last drawn route and car marker stay visible.
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
            }
        });
    }

    /**
     * Splits the text into tokens and pairs them up; e.g. "30.1,120.2,30.3,120.4" gives four
     * tokens and therefore two LatLng points. An odd token count drops the last token, because
     * length / 2 rounds down.
     */
    public void initAnimation(String stringBuilder) {
        String[] arrays = stringBuilder.split(",");

        mCarLatLngArray = new LatLng[arrays.length / 2];

        for (int i = 0; i < mCarLatLngArray.length; i++) {
            double lat = Double.parseDouble(arrays[i * 2]);
            double lng = Double.parseDouble(arrays[i * 2 + 1]);
            mCarLatLngArray[i] = new LatLng(lat, lng);
        }
        // Added to mRoutePolylines so that the next successful route result removes it as well.
        mRoutePolylines.add(mTencentMap.addPolyline(new PolylineOptions().add(mCarLatLngArray).color(0x880000FF)));
        if (mCarMarker != null) {
            mCarMarker.remove();
        }
        // The car icon sits on the route's first point, the driver's end, anchored at its centre
        // and drawn flat on the map.
        LatLng lat = mCarLatLngArray[0];
        mCarMarker = mTencentMap.addMarker(new MarkerOptions(lat).
                anchor(0.5f, 0.5f).
                icon(BitmapDescriptorFactory.fromResource(R.mipmap.car)).
                flat(true).
                clockwise(false));

    }

    /**
     * First run after 2000 ms, then every 5000 ms; with the direct call in onCreate, polls happen
     * at about 0 s, 2 s, 7 s, 12 s and so on.
     */
    private void initStatus() {
        int delay = 1000 * 2;
        int period = 1000 * 5;
        timer.schedule(timerTask, delay, period);
    }



    private void initView() {
        ivHeader = findViewById(R.id.iv_header);
        tv_car_id = findViewById(R.id.tv_car_id);
        tv_car_length = findViewById(R.id.tv_car_length);
        tv_driver_name = findViewById(R.id.tv_driver_name);
        iv_call = findViewById(R.id.iv_call);
        LinearLayout ll_coustomer = findViewById(R.id.ll_coustomer);
        LinearLayout ll_report = findViewById(R.id.ll_report);
        LinearLayout ll_cancel = findViewById(R.id.ll_cancle_order);
        LinearLayout ll_change = findViewById(R.id.ll_change);
        LinearLayout ll_share = findViewById(R.id.ll_share);
        tv_total_price = findViewById(R.id.tv_total_price);
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The driver's number is set only when the order-sheet response carries driver
                // info; until then the tap does nothing. ACTION_DIAL opens the dialer without
                // placing a call.
                if (!TextUtils.isEmpty(driverMobilno)){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverMobilno));
                    startActivity(intent);
                }
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderReceivedActivity.this, CancerOrderActivity.class);
                // Request code 10010 is matched in onActivityResult, which starts the cancel
                // request.
                startActivityForResult(intent,10010);
            }
        });
        ll_coustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderReceivedActivity.this, CustomerCenterActivity.class);
                startActivity(intent);
            }
        });
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"));
                startActivity(intent1);
            }
        });
        // Change-driver asks for confirmation first; share sends a chat message through the SDK.
        ll_change.setOnClickListener(v -> changeDriver());
        ll_share.setOnClickListener(v -> shareXc());

    }

    /** 定位初始化 */
    private void initLocation() {
        // 初始化地图
        mTencentMap = mapView.getMap();
        // 初始化定位管理器
        mLocationManager = TencentLocationManager.getInstance(this);
        // 创建定位请求
        TencentLocationRequest request = TencentLocationRequest.create();
        // 修改定位请求参数
        request.setInterval(30000).setAllowGPS(true);
        // The listener is this activity, so fixes keep arriving about every 30 s until onDestroy
        // removes it, though only the first successful fix is used.
        request.setRequestLevel(3);
        // 设置定位监听
        mLocationManager.requestLocationUpdates(request, this);
    }

    /** 判断和申请定位权限 */
    private void initPermisson(){
        // The dialog path calls initLocation only through getPower's onGranted, and only when
        // every requested permission is granted.
        if (XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION , Permission.ACCESS_FINE_LOCATION)) {
            initLocation();
        }else{
            RemindTwoDialog remindDialog = new RemindTwoDialog(this,"速达通需要申请定位权限，用于定位您的当前位置便于显示司机和您的距离");
            remindDialog.setListener(() -> getPower());
            XPopup.Builder builder = new XPopup.Builder(this);
            Boolean cancelable = false;
            builder.dismissOnTouchOutside(cancelable).dismissOnBackPressed(cancelable).asCustom(remindDialog).show();
        }
    }

    /**
     * A partial grant only shows a toast. When any permission is permanently denied, the app's
     * permission settings page opens; an ordinary denial does nothing.
     */
    private void getPower() {
        XXPermissions.with(this)
                // 申请定位权限
                .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 有些权限被授予
                        if (!all) {
                            ToastUtils.showToast(OrderReceivedActivity.this,"未授权定位权限将影响程序正常运行");
                        }else{
                            initLocation();// 定位初始化
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 有一些权限被永久拒绝授予
                            XXPermissions.startPermissionActivity(OrderReceivedActivity.this, permissions);

                        }
                    }

                });
    }




    /** 显示未打开gps定位服务的dialog框 */
    private void showEnableLocationDialog(){
        new AlertDialog.Builder(this).setTitle("提示").setMessage("未开启定位权限将影响路线规划显示,请打开位置定位服务").setPositiveButton(
                "设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                }).setCancelable(false).show();
    }

    /**
     *
     * @param latLng 覆盖物位置
     * @param resID 覆盖物图标
     * @param desc  用于Marker的snippet显示
     */
    private void showPosMarker(LatLng latLng, int resID, String desc){
        //定义Marker图片
        BitmapDescriptor mMarkerIcons = resID != 0 ? BitmapDescriptorFactory
                .fromResource(resID) : BitmapDescriptorFactory.defaultMarker();
        //设置Marker覆盖物

        MarkerOptions markerOptions = new MarkerOptions(latLng)
                .draggable(false)
                .visible(true)
                .icon(mMarkerIcons)
                .snippet(desc);
        // The returned marker isn't kept, so markers added here stay on the map until it is
        // destroyed.
        mTencentMap.addMarker(markerOptions);

    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Only error code 0 is handled as a fix; any other code is just logged.
        if (error == 0) {
            // 仅首次定位成功时显示当前位置
            if (location != null && isFirstLoc) {
                // Cleared right away so the 30-second updates that follow don't move the camera or
                // add more markers.
                isFirstLoc = false;
                mMyPos = new LatLng(location.getLatitude(), location.getLongitude());
                showMyMarker();
            }
        } else {
            Log.d(TAG, "定位失败，错误代码为" + error + "，错误描述为" + reason);
        }
    }

    private void showMyMarker() {
        // Centres the camera on the user at zoom level 12 before adding the position marker.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(mMyPos, 12f);
        mTencentMap.moveCamera(cameraUpdate);
        showPosMarker(mMyPos, 0, "这是您的当前位置");
    }


    ////////////////////////////////////////腾讯地图生命周期方法/////////////////////////////////////////
    @Override
    protected void onStart() {
        super.onStart();
        // MapView must receive the activity lifecycle events for the map to start, pause and
        // release its resources.
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location callbacks and timer polls so that neither runs after the map is
        // destroyed.
        mLocationManager.removeUpdates(this);
        timer.cancel();
        mapView.onDestroy();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_order_received;
    }

    @Override
    public String getSeqId() {
        // Read by the models when they build their requests; null if the intent had no "seqId"
        // extra.
        return this.seqId;
    }

    @Override
    public String getSheetId() {
        return this.sheetId;
    }

    @Override
    public void onSuccess(OrderListBean bean) {

    }

    @Override
    public void onError(Throwable throwable) {
        // Dismisses the loading dialog, which only the cancel flow shows; dismissing a dialog that
        // isn't showing has no effect.
        loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(DriverLocationBean bean) {
        // Only responses with code 200 are used; any other response leaves the last route in
        // place.
        if (bean!=null&&bean.getCode()==200){
            // Only the latitude text is checked for emptiness. If it is empty, the previous
            // position is kept, so the route is re-planned from the last known driver location.
            if (!TextUtils.isEmpty(bean.getData().getLat())){
            driverlat = Double.valueOf(bean.getData().getLat());
            driverlon = Double.valueOf(bean.getData().getLon());
            }
            // Until a first valid position arrives, both values are null and no route is
            // requested.
            if (driverlat == null || driverlon == null) {
                return;
            }
            fromPoint = new LatLng(driverlat,driverlon);
            toPoint = new LatLng(mylatitude,mylongitude);
            // Every successful poll requests a new route, and that route replaces the previous
            // polylines and car marker on the map.
            getDrivingRoute();
        }
    }

    @Override
    public void changeDriverSuccess(ResultOkBean bean) {
        // On code 200 the screen closes; otherwise the server's message is shown and the user
        // stays on this screen.
        if (bean.getCode()==200){
            finish();
        }else {
            ToastUtils.showToast(this,bean.getMsg());
        }
    }

    /**
     * 开始播放动画
     */
    private void playDriveAnim() {
        if (lines.size() < 2) {
            return;
        }
        if (mMarker != null) {
            mMarker.remove();
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.marker);
        MarkerOptions makerOption = new MarkerOptions(lines.get(0))
                .anchor(0.5f, 0.5f)
                .icon(icon)
                .flat(true)
                .clockwise(false);
        mMarker = mTencentMap.addMarker(makerOption);
        LatLng[] latlngs = mRouteList.toArray(new LatLng[mRouteList.size()]);
        MarkerTranslateAnimator markerTranslateAnimator = new MarkerTranslateAnimator(mMarker, 50000, latlngs, true);
        mTencentMap.animateCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(mRouteList).build(), 50));
        markerTranslateAnimator.startAnimation();
    }

    private Bitmap getBitMap(int resId) {
        Bitmap origin = BitmapFactory.decodeResource(getResources(), resId);
        int width = origin.getWidth();
        int height = origin.getHeight();
        float newWidth = 100;
        float newHeight = 100;

        // 计算压缩的比率
        float scaleWidth = (newWidth) / width;
        float scaleHeight = (newHeight) / height;

        // 获取想要缩放的matrix
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);

    }

    @Override
    public void onSuccess(OrderSheetBean bean) {
        // The price is set whenever the code is 200, even when the response has no driver info.
        if (bean!=null&&200==(bean.getCode())){
            if (bean.getData().getCustDriverInfoSimpleVo()!=null) {
                OrderSheetBean.DataDTO.CustDriverInfoSimpleVo custDriverInfoSimpleVo = bean.getData().getCustDriverInfoSimpleVo();
                tv_driver_name.setText(bean.getData().getDriverName());
                // HIRE_WORKER orders show no plate and hide the change and share actions; every
                // other server type shows the plate and both actions.
                if (!bean.getData().getServerType().equalsIgnoreCase("HIRE_WORKER")) {
                    tv_car_id.setText(custDriverInfoSimpleVo.getPlateNumber());
                    ll_change.setVisibility(View.VISIBLE);
                    ll_share.setVisibility(View.VISIBLE);
                } else {
                    ll_change.setVisibility(View.GONE);
                    ll_share.setVisibility(View.GONE);
                }
                // Glide uses the application context, and the avatar is cropped to a circle.
                Glide.with(getApplicationContext()).load(custDriverInfoSimpleVo.getAvatarUrl())
                        .transform(new CircleCrop()).into(ivHeader);
                driverMobilno = bean.getData().getDriverMobilno();
            }
            // Total is totalMoney plus tipMoney, with a null tip counted as 0, formatted to two
            // decimals; e.g. 120.5 with a 10 tip shows "￥130.50".
            tv_total_price.setText("￥"+String.format("%.2f",bean.getData().getTotalMoney().doubleValue()+(bean.
                    getData().getTipMoney() == null ? 0 : bean.getData().getTipMoney().doubleValue())));

        }
    }

    @Override
    public String evaluateType() {
        return "P";
    }

    /**
     * Gives the same seqId that getSeqId returns.
     */
    @Override
    public String headSeqId() {
        return seqId;
    }

    @Override
    public String getOrderStatusList() {
        // This screen sends no list or paging values, so these getters return null.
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
    public void onSuccess(CancelOrderBean bean) {
        // The dialog is dismissed before the response is checked, so it closes even when the bean
        // is null.
        loadingDialog.dismiss();
        if (bean!=null){
            Toast.makeText(this,bean.getMsg(),Toast.LENGTH_SHORT).show();
            // A successful cancel replaces this screen with the order detail screen for the same
            // seqId.
            if(bean.getCode()==200){
                Intent intent = new Intent(this,OrderDetailActivity.class);
                intent.putExtra("seqId",seqId);
                startActivity(intent);
                this.finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the cancel screen proceeds; any other result leaves the order
        // untouched.
        if (RESULT_OK==resultCode&&requestCode==10010){
            String remark=data.getStringExtra("remark");
            ArrayList<String> imgs=data.getStringArrayListExtra("imgs");
            // Stored before cancleOrder is called, because the model reads them back through
            // remarks() and orderPicList().
            remarks = remark;
            orderPicList = imgs;
            loadingDialog.show();
            cancleOrderModel.cancleOrder();
        }
    }

    @Override
    public String remarks() {
        return remarks;
    }

    @Override
    public ArrayList<String> orderPicList() {
        return orderPicList;
    }

    @Override
    public void onBackPressed() {
        // super isn't called, so back doesn't finish this activity directly; goMain brings
        // MainActivity forward instead.
        goMain();
    }

    private void goMain(){
        Intent intent = new Intent(OrderReceivedActivity.this, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task, and
        // SINGLE_TOP hands the intent, with its "goOrder" flag, to that instance instead of
        // creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("goOrder",true);
        startActivity(intent);
    }

    /**
     * The change request starts only after the user confirms; its result arrives in
     * changeDriverSuccess.
     */
    private void changeDriver(){
        RemindDialog remindDialog = new RemindDialog(this,"是否确定更换司机?");
        remindDialog.setListener(() -> orderModel.changeDriver());
        XPopup.Builder builder = new XPopup.Builder(this);
        Boolean cancelable = false;
        builder.dismissOnTouchOutside(cancelable).dismissOnBackPressed(cancelable).asCustom(remindDialog).show();
    }

    @Override
    public void onStatusUpdate(String provider, int status, String desc) {

    }

    /**
     * Builds a mini-program share whose path carries sheetId as its id, and sends it to a chat
     * session.
     */
    private void shareXc(){
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.userName = "gh_xxxxxxxxxxxx";
        miniProgramObj.path = "/pages/openingAnimation/map_order_receiveds?id="+sheetId;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "行程分享";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_icon);
        // The thumbnail is scaled to 200×200 and sent as bytes; the decoded original is recycled
        // once the scaled copy exists.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        msg.thumbData = WxUtil.bmpToByteArray(scaledBitmap, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        api.sendReq(req);
    }

}
