/*
 * Lets the user pick an address, either from places near the current city centre or by typing a
 * keyword, and forwards the chosen place to WriteAddressActivity. The city comes from shared
 * preferences or the city picker and is geocoded by getPoiPoint; the resulting "lat,lng" string in
 * locationstr then feeds either getPoiList (nearby places, shown by initData) or search (keyword
 * results). Each network call builds its own Retrofit client and updates the RecyclerView in its
 * callback. The extras pullgood, poiindex and hashcode are read at start and passed on unchanged
 * whenever an item is picked.
 */
package com.quanelio.hbb.user.home;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.NearAddressAdapter;
import com.quanelio.hbb.user.adapter.SuggestionAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.LocationBean;
import com.quanelio.hbb.user.bean.SuggestionBean;
import com.quanelio.hbb.user.dialog.RemindTwoDialog;
import com.quanelio.hbb.user.http.RetrofitService;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity that also receives Tencent location callbacks; onLocationChanged reuses the same list
 * loading as the city geocode path.
 */
public class PoiActivity extends BaseActivity implements TencentLocationListener  {

    private static final int PERMISSIONS = 100;
    private String city;
    private TextView tvCity;
    private RecyclerView rvNearAddress;
    private EditText etGoto;
    /**
     * Latitude and longitude of the last successful geocode in getPoiPoint; they are combined into
     * locationstr there.
     */
    private Double lat;
    private Double lng;
    /**
     * Search centre as "lat,lng" text. It stays null until getPoiPoint or onLocationChanged sets
     * it, and both getPoiList and search send it as is.
     */
    String locationstr;
    /**
     * Nearby places shown by initData. getPoiList appends to it, while search and onActivityResult
     * clear it, and the NearAddressAdapter click handler indexes it directly by position.
     */
    List<LocationBean.ResultDTO.PoisDTO> list=new ArrayList<>();
    /**
     * Defaults to 0 when the launching intent has no "hashcode" extra.
     */
    private int mHashcode;
    private String poiindex;
    private String pullgood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择地址");
        initTencentLocationRequest();
        rvNearAddress=findViewById(R.id.rv_near_address);
        etGoto=findViewById(R.id.et_goto);
        tvCity=findViewById(R.id.tv_city);
        tvCity.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(PoiActivity.this,CityPickerActivity.class);
                        startActivityForResult(intent,1001);
                    }
                }
        );
        // pullgood and poiindex are never read here; they are only copied into the
        // WriteAddressActivity intent.
        pullgood = getIntent().getStringExtra("pullgood");
        poiindex = getIntent().getStringExtra("poiindex");
        SharedPreferences sp = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
        // An empty string means no city has been saved yet.
        city=sp.getString("city", "");
        mHashcode = getIntent().getIntExtra("hashcode", 0);

        tvCity.setText(city);
       // With no saved city nothing is geocoded, so the list stays empty until a city is picked or
       // a location fix arrives.
       if (!TextUtils.isEmpty(city)){
           getPoiPoint("");
       }
        initSuggestion();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_poi;
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


    /**
     * Queries the place suggestion service for keyword within city. A non-empty result replaces
     * the list with a SuggestionAdapter; an empty result or a failure leaves the current list on
     * screen.
     */
    public void getSuggestion(String keyword,String city){
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://apis.map.qq.com/ws/place/v1/suggestion/")
                .addConverterFactory(GsonConverterFactory.create()).build();

        Call<SuggestionBean> suggestion = retrofit.create(RetrofitService.class)
                .suggestion(Constant.TXKEY,keyword,city);
        suggestion.enqueue(new Callback<SuggestionBean>() {
            @Override
            public void onResponse(Call<SuggestionBean> call, Response<SuggestionBean> response) {
                List<SuggestionBean.DataDTO> data = response.body().getData();
                if (data!=null&&data.size()>0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PoiActivity.this);
                    SuggestionAdapter adapter =new SuggestionAdapter(PoiActivity.this,data);
                    rvNearAddress.setLayoutManager(linearLayoutManager);
                    rvNearAddress.setAdapter(adapter);
                    adapter.setOnItemCLickListener(new SuggestionAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // position indexes the same response list as data, so the location and
                            // the title belong to one entry.
                            SuggestionBean.DataDTO.LocationDTO location = response.body().getData().get(position).getLocation();
                            Double lat = location.getLat();
                            Double lng = location.getLng();
                            String mTitle = data.get(position).getTitle();
                            String mAddress = data.get(position).getAddress();
                            Intent intent=new Intent(PoiActivity.this,WriteAddressActivity.class);
                            intent.putExtra("title",mTitle);
                            intent.putExtra("address",mAddress);
                            intent.putExtra("lat",lat);
                            intent.putExtra("lng",lng);
                            intent.putExtra("city",PoiActivity.this.city);
                            intent.putExtra("pullgood", pullgood);
                            intent.putExtra("poiindex", poiindex);
                            intent.putExtra("hashcode", mHashcode);
                            startActivity(intent);
                            // Finishing here means that going back from WriteAddressActivity skips
                            // this screen.
                            finish();
                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<SuggestionBean> call, Throwable t) {

            }
        });
    }

    /**
     * Keyword search around locationstr. The old list is emptied first, so stale nearby places
     * disappear even if the request then fails or returns nothing.
     */
    public void search(String keyword){
        list.clear();
        if (rvNearAddress.getAdapter() != null) {
            rvNearAddress.getAdapter().notifyDataSetChanged();
        }
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://apis.map.qq.com/ws/place/v1/search/")
                .addConverterFactory(GsonConverterFactory.create()).build();

        Call<SuggestionBean> suggestion = retrofit.create(RetrofitService.class)
                .search(Constant.TXKEY,keyword,"nearby("+locationstr+",1000,1)","100","1");
        suggestion.enqueue(new Callback<SuggestionBean>() {
            @Override
            public void onResponse(Call<SuggestionBean> call, Response<SuggestionBean> response) {
                // A null body, as with an HTTP error, keeps the empty list that was already
                // cleared above.
                if (response.body() == null) {
                    return;
                }
                List<SuggestionBean.DataDTO> data = response.body().getData();
                if (data!=null&&data.size()>0) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PoiActivity.this);
                    SuggestionAdapter adapter =new SuggestionAdapter(PoiActivity.this,data);
                    rvNearAddress.setLayoutManager(linearLayoutManager);
                    rvNearAddress.setAdapter(adapter);
                    adapter.setOnItemCLickListener(new SuggestionAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            SuggestionBean.DataDTO.LocationDTO location = response.body().getData().get(position).getLocation();
                            Double lat = location.getLat();
                            Double lng = location.getLng();
                            String mTitle = data.get(position).getTitle();
                            String mAddress = data.get(position).getAddress();
                            Intent intent=new Intent(PoiActivity.this,WriteAddressActivity.class);
                            intent.putExtra("title",mTitle);
                            intent.putExtra("address",mAddress);
                            intent.putExtra("lat",lat);
                            intent.putExtra("lng",lng);
                            intent.putExtra("city", city);
                            intent.putExtra("pullgood", pullgood);
                            intent.putExtra("poiindex", poiindex);
                            intent.putExtra("hashcode", mHashcode);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<SuggestionBean> call, Throwable t) {
                Log.e("erroe", String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * Reacts only after each edit. A non-empty text starts a geocode and then a keyword search,
     * while clearing the field sends no request and keeps the current results.
     */
    private void initSuggestion() {
        etGoto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, which also stops the etGoto.setText("") in
                // onActivityResult from starting a second request.
                if (!TextUtils.isEmpty(s.toString())&&s.toString()!=null&&!TextUtils.isEmpty(s.toString())){
                    getPoiPoint(s.toString());
                }
            }
        });


    }

    /**
     * Reverse-geocodes locationstr with a place list, using radius 5000 in the options string.
     * Results are appended to list and rendered by initData; a null body, result or place list
     * leaves the screen unchanged.
     */
    private void getPoiList(){
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://apis.map.qq.com/ws/geocoder/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build();

        Call<LocationBean> poiPoint = retrofit.create(RetrofitService.class)
                .getPoiList(Constant.TXKEY,locationstr,"1","policy=2;radius=5000");
        poiPoint.enqueue(new Callback<LocationBean>() {
            @Override
            public void onResponse(Call<LocationBean> call, Response<LocationBean> response) {
                if (response.body() == null || response.body().getResult() == null) {
                    return;
                }
                List<LocationBean.ResultDTO.PoisDTO> pois = response.body().getResult().getPois();
                if (pois == null) {
                    return;
                }
                // addAll appends rather than replaces, so callers clear list first when the old
                // entries should go.
                list.addAll(pois);
                initData();
            }

            @Override
            public void onFailure(Call<LocationBean> call, Throwable t) {

            }
        });
    }

    /**
     * Geocodes an address text to coordinates and then chooses what to load. An empty s geocodes
     * only the city name and loads nearby places; a non-empty s geocodes city plus keyword and
     * runs search.
     */
    private void getPoiPoint(String s) {
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://apis.map.qq.com/ws/geocoder/v1/")
                .addConverterFactory(GsonConverterFactory.create()).build();

        String address_cn;
        // Every keyword except that one fixed station name gets the displayed city name put in
        // front of it, so city "X" plus input "Y" is geocoded as "XY".
        if (!s.equalsIgnoreCase("武汉站")){
            address_cn=tvCity.getText().toString()+s;
        }else {
            address_cn=s;
        }
        Call<LocationBean> poiPoint = retrofit.create(RetrofitService.class)
                .getPoiListPoint(Constant.TXKEY,address_cn);
        poiPoint.enqueue(new Callback<LocationBean>() {
            @Override
            public void onResponse(Call<LocationBean> call, Response<LocationBean> response) {
                if (response.body() == null) {
                    return;
                }
                Log.e("地址信息", "onResponse: "+response.body().getResult() );

                // A null result means the address could not be geocoded; a toast is shown and the
                // list stays as it is.
                if (response.body().getResult()==null){
                    ToastUtils.showToast(PoiActivity.this,"未查询到地址信息");
                    return;
                }
                LocationBean.ResultDTO.LocationDTO location = response.body().getResult().getLocation();
                lat = location.getLat();
                lng = location.getLng();

                // For example, lat 30.5 and lng 114.3 give "30.5,114.3", which search and
                // getPoiList send as the centre.
                locationstr=lat+","+lng;
                if (s!=null&&!TextUtils.isEmpty(s)){
                    search(s);
                }else {
                    getPoiList();
                }
            }

            @Override
            public void onFailure(Call<LocationBean> call, Throwable t) {

            }
        });
    }

    /**
     * Asks for coarse and fine location. When both are already granted it goes straight to the
     * request setup; otherwise a dialog the user cannot dismiss by touching outside or pressing
     * back explains the need first.
     */
    private void initPermisson(){
        if (XXPermissions.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)){
            initTencentLocationRequest();
        }else{
            RemindTwoDialog dialog=new RemindTwoDialog(this,"快运通需要申请定位权限，用于搜索您附近的位置");
            // The permission request starts only from the dialog's confirm action.
            dialog.setListener(() -> getPower());
            new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(dialog).show();
        }
    }
    /**
     * Requests both location permissions through XXPermissions and handles the partial, full and
     * permanent-denial outcomes.
     */
    private void getPower() {
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // all is false when only some of the requested permissions were granted; only a
                // warning toast is shown in that case.
                if (!all) {
                    ToastUtils.showToast(PoiActivity.this,"未授权获定位权限将影响程序正常运行");
                } else {
                    initTencentLocationRequest();
                }
            }
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // After a permanent denial the system prompt won't appear again, so the app's
                // permission settings page is opened.
                if (never) {
                    XXPermissions.startPermissionActivity(PoiActivity.this, permissions);
                }
            }
        });



    }

    /**
     * Shows list through a NearAddressAdapter, replacing any suggestion adapter. Tapping an entry
     * forwards its title, address and coordinates with the pass-through extras and closes this
     * screen.
     */
    private void initData(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PoiActivity.this);
        NearAddressAdapter adapter = new NearAddressAdapter(PoiActivity.this, list);
        rvNearAddress.setLayoutManager(linearLayoutManager);
        rvNearAddress.setAdapter(adapter);
        adapter.setOnItemCLickListener(new NearAddressAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the shared list at click time, so it has to match what the adapter was
                // given.
                LocationBean.ResultDTO.PoisDTO.LocationDTO loc = list.get(position).getLocation();
                Double lat = loc.getLat();
                Double lng = loc.getLng();
                String mTitle =list.get(position).getTitle();
                String mAddress =list.get(position).getAddress();
                Intent intent=new Intent(PoiActivity.this,WriteAddressActivity.class);
                intent.putExtra("title",mTitle);
                intent.putExtra("address",mAddress);
                intent.putExtra("pullgood", pullgood);
                intent.putExtra("city", city);
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                intent.putExtra("poiindex", poiindex);
                intent.putExtra("hashcode", mHashcode);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Builds a location request with a 30000 ms (30 s) interval, GPS and direction allowed, and
     * indoor mode on.
     */
    private void initTencentLocationRequest(){
        TencentLocationRequest tencentLocationRequest=TencentLocationRequest.create();
        tencentLocationRequest.setInterval(30000);
        tencentLocationRequest.setRequestLevel(3);
        tencentLocationRequest.setAllowGPS(true);
        tencentLocationRequest.setAllowDirection(true);
        tencentLocationRequest.setIndoorLocationMode(true);
    }

    /**
     * A location fix becomes the new search centre and reloads nearby places around the device
     * instead of the city centre.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        Log.e("地址111", "onLocationChanged: "+new LatLng(tencentLocation.getLatitude(),tencentLocation.getLongitude()) );
        locationstr=tencentLocation.getLatitude()+","+tencentLocation.getLongitude();
        getPoiList();
        initSuggestion();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are not checked, so any returning activity takes the city from
        // CityPickerActivity.getCity().
        city = CityPickerActivity.getCity();
        tvCity.setText(city);
        // Clearing before getPoiPoint("") matters because getPoiList appends; without it the new
        // city's places would be added below the old ones.
        list.clear();
        if (rvNearAddress.getAdapter() != null) {
            rvNearAddress.getAdapter().notifyDataSetChanged();
        }
        // The text is reset to empty, which the watcher ignores, and the new city is then geocoded
        // on the next line.
        etGoto.setText("");
        getPoiPoint("");
    }
}
