/*
 * Lets the user confirm or change one address and sends it back to the screen that opened it. The
 * intent supplies the starting title, address, city, coordinates, poiindex, pullgood and hashcode.
 * Typing in the search field fetches place suggestions from the Tencent map web service, and
 * picking one overwrites the shown title and address and the lat and lng fields. Confirm packs the
 * shown values into an AddressBean, posts it as JSON on EventBus with the hashcode and closes.
 * Once location permission is granted, the first good fix centers the map on the passed
 * coordinates and drops a marker there.
 */
package com.quanelio.hbb.user.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.SuggestionAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.AddressBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.bean.SuggestionBean;
import com.quanelio.hbb.user.dialog.RemindTwoDialog;
import com.quanelio.hbb.user.http.RetrofitService;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//填写地址信息
public class WriteAddressActivity extends BaseActivity implements TencentLocationListener {
    private TextureMapView mapView;
    private TencentMap map;
    private TencentLocationManager tencentLocationManager;
    /**
     * Cleared on the first successful fix, so the camera move and the marker happen once and not
     * on every 30 second update.
     */
    private boolean isFirstLoc = true;
    private EditText etDetailAddress;
    private TextView tvTitle;
    private TextView tvAddress;
    private TextView tvCity;
    private RecyclerView rvAddress;
    /**
     * Start as the intent's coordinates (0 when missing) and are replaced by a picked suggestion;
     * confirm posts whatever they hold at that moment.
     */
    private double lat;
    private double lng;
    private String poiindex;
    /**
     * Taken from the intent and returned unchanged inside the posted MessageEvent.
     */
    private int mHashcode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("填写地址信息");

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String address = intent.getStringExtra("address");
        String pullgood = intent.getStringExtra("pullgood");

        String city = intent.getStringExtra("city");
        poiindex = intent.getStringExtra("poiindex");
        lat = intent.getDoubleExtra("lat", 0);
        lng = intent.getDoubleExtra("lng", 0);
        mHashcode = getIntent().getIntExtra("hashcode", 0);

        tvTitle = findViewById(R.id.tv_title);
        tvAddress = findViewById(R.id.tv_address);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvCity = findViewById(R.id.tv_city);
        tvCity.setText(city);
        etDetailAddress = findViewById(R.id.et_detail_address);
        rvAddress = findViewById(R.id.rv_near_address);
        EditText etAddress = findViewById(R.id.et_address);
        tvTitle.setText(title);
        tvAddress.setText(address);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressBean addressBean = new AddressBean();
                // the shown place: the intent's, or the suggestion picked on this screen
                addressBean.setTitle(tvTitle.getText().toString());
                // The detail text is appended with no separator, e.g. "Main St 1" and "Room 2"
                // give "Main St 1Room 2".
                addressBean.setAddress(tvAddress.getText().toString() + etDetailAddress.getText().toString());
                addressBean.setPullgood(pullgood);
                addressBean.setLatitude(lat);
                addressBean.setLongitude(lng);
                addressBean.setPoiindex(poiindex);
                // The city is always the intent's, since no code on this screen changes tvCity
                // after it is first set.
                addressBean.setTvCity(tvCity.getText().toString());
                String beanJson = new Gson().toJson(addressBean);
                // The receiver gets the JSON string, not the bean, alongside the hashcode from the
                // intent.
                EventBus.getDefault().post(new MessageEvent(beanJson, mHashcode));
                finish();
            }
        });

        city = getIntent().getStringExtra("city");
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text sends a new request; clearing the field sends none,
                // so the last list of suggestions stays visible.
                if (!TextUtils.isEmpty(s.toString())) {
                    getSuggestion(s.toString(), tvCity.getText().toString());
                }
            }
        });


        mapView = findViewById(R.id.mapview);
        map = mapView.getMap();
        tencentLocationManager = TencentLocationManager.getInstance(this);
        // Location updates start only when both location permissions are held. Otherwise a notice
        // explains the need, and it cannot be dismissed by an outside touch or the back key; its
        // listener runs getPower.
        if (XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            initTencentLocationRequest();
        } else {
            RemindTwoDialog remindDialog = new RemindTwoDialog(this, "货搬搬需要申请定位权限，用于在地图上展示您当前位置和您所选择的搬家地点");
            remindDialog.setListener(() -> getPower());
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(remindDialog)
                    .show();
        }
    }

    private void getPower() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION,Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant shows a warning and starts no location updates, so the
                        // map keeps its default view.
                        if (!all) {
                            ToastUtils.showToast(WriteAddressActivity.this, "未授权定位权限将影响程序正常运行");
                        } else {
                            initTencentLocationRequest();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial opens the system permission page for this app;
                        // an ordinary denial does nothing further.
                        if (never) {
                            XXPermissions.startPermissionActivity(WriteAddressActivity.this, permissions);
                        }
                    }
                });
    }


    @Override
    public int initLayout() {
        return R.layout.activity_write_address;
    }


    //定位请求配置及开启
    private void initTencentLocationRequest() {
        //实例化定位请求对象
        TencentLocationRequest request = TencentLocationRequest.create();
        //定位周期30000ms
        request.setInterval(30000);
        //定位级别
        request.setRequestLevel(3);
        //定位来源
        request.setAllowGPS(true);
        //方向信息
        request.setAllowDirection(true);
        //室内定位
        request.setIndoorLocationMode(true);
        //开启定位
        tencentLocationManager.requestLocationUpdates(request, this);
    }

    private void getSuggestion(String addressContent, String city) {
        // A new Retrofit client is built on each call; the suggestion endpoint gets the key from
        // Constant, the typed text and the city.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://apis.map.qq.com/ws/place/v1/suggestion/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitService service = retrofit.create(RetrofitService.class);
        Call<SuggestionBean> call = service.suggestion(Constant.TXKEY, addressContent, city);
        // Retrofit on Android runs these callbacks on the main thread, so the views can be changed
        // directly in them.
        call.enqueue(new Callback<SuggestionBean>() {
            @Override
            public void onResponse(Call<SuggestionBean> call, Response<SuggestionBean> response) {
                // A missing body, as Retrofit gives for a non-success status, leaves the current
                // suggestions as they are.
                if (response.body() == null) {
                    return;
                }
                List<SuggestionBean.DataDTO> data = response.body().getData();
                rvAddress.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(WriteAddressActivity.this);
                // Each response swaps in a new adapter, so the list shows only the latest results.
                SuggestionAdapter adapter = new SuggestionAdapter(WriteAddressActivity.this, data);
                rvAddress.setLayoutManager(manager);
                rvAddress.setAdapter(adapter);
                adapter.setOnItemCLickListener(new SuggestionAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A pick hides the list and overwrites the fields that confirm reads; the
                        // detail text and the city are kept.
                        rvAddress.setVisibility(View.GONE);
                        tvTitle.setText(data.get(position).getTitle());
                        tvAddress.setText(data.get(position).getAddress());
                        // Reads the coordinates from the same response list as data, so position
                        // indexes the same entry.
                        SuggestionBean.DataDTO.LocationDTO location = response.body().getData().get(position).getLocation();
                        lat = location.getLat();
                        lng = location.getLng();
                    }
                });
            }

            // Network failures are dropped with no message.
            @Override
            public void onFailure(Call<SuggestionBean> call, Throwable t) {

            }
        });
    }

    //腾讯定位回调接口
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Only the first fix with ERROR_OK acts, and the device's own position is never used: the
        // camera goes to the stored lat and lng at zoom 12.
        if (error == TencentLocation.ERROR_OK) {
            if (location != null) {
                if (location != null && isFirstLoc) {
                    isFirstLoc = false;
                    // Because this runs once, a suggestion picked after the first fix changes what
                    // confirm posts but neither moves the camera nor adds a marker.
                    LatLng ll = new LatLng(lat, lng);
                    CameraUpdate u1 = CameraUpdateFactory.newLatLngZoom(ll, 12.0f);
                    map.moveCamera(u1);
                    //Marker位置自定义
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(getBitMap(R.drawable.marker));
                    map.addMarker(new MarkerOptions(ll)
                            .icon(bitmap)
                            .draggable(false)
                            .alpha(1.0f)
                            .flat(true)
                            .clockwise(false)
                            .rotation(30f));
                }
            }
        } else {
            // Each failed update shows its error code and reason as a toast.
            Toast.makeText(this, "定位失败" + error + "，错误描述为" + reason, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Decodes a drawable and stretches it to exactly 100 by 100 pixels, ignoring its aspect ratio.
     */
    private Bitmap getBitMap(int res) {
        //位置图标自定义
        Bitmap icon1 = BitmapFactory
                .decodeResource(getResources(), res);
        //位图缩放
        int iconWidth = icon1.getWidth();
        int iconHeight = icon1.getHeight();
        int newIconWidth = 100;
        int newIconHeight = 100;
        // The 1.0f forces float division: a 50 by 80 icon gives scales of 2.0 and 1.25 and becomes
        // 100 by 100, where int division would give 2 and 1.
        float scaleWidth = newIconWidth * 1.0f / iconWidth;
        float scaleHeight = newIconHeight * 1.0f / iconHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(icon1, 0, 0, iconWidth, iconHeight, matrix, true);
    }


    //腾讯定位状态回调接口
    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the activity is torn down, so no callback reaches a
        // destroyed screen.
        tencentLocationManager.removeUpdates(this);
        super.onDestroy();
    }

}
