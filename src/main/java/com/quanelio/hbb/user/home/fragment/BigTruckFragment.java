/*
 * Lets the user pick a truck type, a start and an end address, then shows a quoted freight price
 * and opens order confirmation. The car list comes in the "bannerdata" argument and fills one tab
 * page per car. Address choices arrive as EventBus messages from PoiActivity, and car and model
 * choices arrive from SelectCarActivity. Once both addresses are set, the fragment asks
 * CarSimpleModel for the route distance, then for a price, passing itself as the
 * CarSimplePriceView. Results come back through onSuccess or onError, which store routeKilometer
 * and price for the confirm button.
 */
package com.quanelio.hbb.user.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.AddressBean;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.CalSimpleBean;
import com.quanelio.hbb.user.bean.DistanceBean;
import com.quanelio.hbb.user.bean.DistancePostBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.home.FragmentAdapter;
import com.quanelio.hbb.user.home.PoiActivity;
import com.quanelio.hbb.user.home.PriceDetailActivity;
import com.quanelio.hbb.user.home.SelectCarActivity;
import com.quanelio.hbb.user.home.TruckConfirmActivity;
import com.quanelio.hbb.user.home.model.CarSimpleModel;
import com.quanelio.hbb.user.home.view.CalSimplePriceView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigTruckFragment extends Fragment implements View.OnClickListener, CalSimplePriceView {

    /**
     * Passed to startActivityForResult for SelectCarActivity, and also compared with the result
     * code in onActivityResult.
     */
    private static final int REQUEST_CODE = 122222;
    private TabLayout tabBigtruck;
    private ViewPager vpBigtruck;
    /**
     * Car list from the arguments; page i of the ViewPager and entry i of this list describe the
     * same car.
     */
    private BannerBean data;
    private TextView tvStart; // 起始地点
    private TextView tvStart2; // 起始地址
    private TextView tvSnd; // 终点地点
    private TextView tvSnd2; // 终点地址
    private String type = "大货车";
    private TextView tv_confirm; // 确定
    private TextView tv_selete_car; // 选择车型和吨数
    /**
     * Position of the current ViewPager page, used to index the "rentcardata" list when building
     * price requests and opening price details.
     */
    private int index = 0;
    private int selectedIndex = 0; // 选中的车型和吨数
    private TextView tvPrice; // 物流费用
    private String title1; // poi1
    private String address1;
    /**
     * Boxed Doubles that stay null until an address event arrives and become 0 after a "clear"
     * event.
     */
    private Double latitude1;
    private Double longitude1;
    private String title2; // poi2
    private String address2;
    private Double latitude2;
    private Double longitude2;
    /**
     * Last quoted price from a successful price response; the confirm button requires it to be
     * non-empty.
     */
    private String price;
    private TextView tvPriceDetail; // 详情
    private RelativeLayout rlPrice; // 价格栏

    private Dialog loadingDialog;


    private String carModel; // 车长  车栏板高度
    private String routeKilometer; // 路线公里数
    private String serverType; // 大货车服务类型

    private CarSimpleModel carSimpleModel;
    private String city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created once here and is shown before each price request and dismissed by
        // each callback.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loading));
        Bundle bundle = getArguments();
        data = (BannerBean) bundle.getSerializable("bannerdata");
        // Until the user picks another page or car, the first car in the list is the default
        // selection, so the arguments must contain "bannerdata" with at least one entry.
        mCarseqId = data.getList().get(0).getSeqId();
        carType =  data.getList().get(0).getCarType();
        serverType = data.getList().get(0).getServerType();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_big_truck, null, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so each new view registers once and is
        // unregistered when that view goes away.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVpData();
        initListener();
    }

    private void initListener() {
        tvStart.setOnClickListener(this);
        tvSnd.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_selete_car.setOnClickListener(this);
        tvSnd.setOnClickListener(this);
        tvPriceDetail.setOnClickListener(this);
    }

    /**
     * Builds one tab title and one LahuoFragment per car, all sharing the fixed type string, and
     * links the tabs to the pager.
     */
    private void initVpData() {
        // 初始化数据
        // 车型和吨位
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            titles.add(data.getList().get(i).getCarName());
            LahuoFragment lahuoFragment = new LahuoFragment(data.getList().get(i), i, type);
            fragments.add(lahuoFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), titles, fragments);
        vpBigtruck.setAdapter(fragmentAdapter);
        tabBigtruck.setupWithViewPager(vpBigtruck);
        vpBigtruck.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Switching page changes the car, so the seq id and car type are updated before
                // the price is requested again.
                index = i;
                mCarseqId = data.getList().get(i).getSeqId();
                carType =  data.getList().get(i).getCarType();
                loadingDialog.show();
                carSimpleModel.getSimplePrice();
                String ss = tv_selete_car.getText().toString();
                // Keeps the chosen model part of a "name/model" label and swaps only the name; for
                // example "A/B" on a page whose car is named "C" becomes "C/B". Labels without
                // exactly one slash are left as they are.
                if (ss.contains("/")) {
                    String[] s = ss.split("/");
                    if (s.length == 2) {
                        tv_selete_car.setText(data.getList().get(i).getCarName() + "/" +s[1]);
                    }
                }
                // 重新请求距离
                if (tvStart2.getVisibility() == View.VISIBLE && tvSnd2.getVisibility() == View.VISIBLE) {
                    carSimpleModel.getDistance();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initView(View view) {
        tabBigtruck = view.findViewById(R.id.tab_bigtruck);
        vpBigtruck = view.findViewById(R.id.vp_bigtruck_container);
        tvStart = view.findViewById(R.id.tv_start_address1);
        tvStart2 = view.findViewById(R.id.tv_start_address2);
        tvSnd = view.findViewById(R.id.tv_end_address1);
        tvSnd2 = view.findViewById(R.id.tv_end_address2);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_selete_car = view.findViewById(R.id.tv_selete_car);
        tvPrice = view.findViewById(R.id.tv_price);
        tvPriceDetail = view.findViewById(R.id.tv_price_detail);
        rlPrice = view.findViewById(R.id.rl_price);
        // The stored city is read once here and later returned by getOwnerCity.
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        city = sp.getString("city", "");
        EventBus.getDefault().register(this);
        // The model gets this fragment as its view, so it reads request inputs from the getters
        // below and reports back through the onSuccess and onError overloads.
        carSimpleModel = new CarSimpleModel(getActivity(), this);
    }

    private String mCarseqId;
    private String carType;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_start_address1:
                intent.setClass(getActivity(), PoiActivity.class);
                // PoiActivity sends the choice back through EventBus, and setEvent uses this tag
                // to treat it as the start address.
                intent.putExtra("pullgood", "bigtruck");
                startActivity(intent);
                break;
            case R.id.tv_end_address1:
                intent.setClass(getActivity(), PoiActivity.class);
                intent.putExtra("pullgood", "endaddress");
                startActivity(intent);
                break;
            case R.id.tv_confirm:
                // 必填数据 起始地点 结束地点 物流费用
                if (TextUtils.isEmpty(tvStart.getText().toString()) || TextUtils.isEmpty(tvSnd.getText().toString()) || TextUtils.isEmpty(price)) {
                    Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
                } else {
                    // A price can exist without a distance, for example when a car was chosen
                    // before both addresses were set, so the distance is checked separately.
                    if (TextUtils.isEmpty(routeKilometer)) {
                        Toast.makeText(getActivity(), "公里数不能为"+routeKilometer, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent.setClass(getActivity(), TruckConfirmActivity.class);
                    intent.putExtra("seqId",mCarseqId); // 车型的seqID
                    intent.putExtra("carType", carType);
                    intent.putExtra("carModel", carModel); // 车型参数
                    intent.putExtra("orderType", "ACTUAL_TIME");
                    intent.putExtra("routeKilometer", routeKilometer); // 路线公里数
                    intent.putExtra("serverType", serverType);
                    intent.putExtra("totalMoney", price);
                    intent.putExtra("title1", title1);
                    intent.putExtra("address1", address1);
                    intent.putExtra("title2", title2);
                    intent.putExtra("address2", address2);
                    intent.putExtra("latitude1", latitude1);
                    intent.putExtra("longitude1", longitude1);
                    intent.putExtra("latitude2", latitude2);
                    intent.putExtra("longitude2", longitude2);
                    intent.putExtra("price",price);
                    startActivity(intent);
                }
                break;
            case R.id.tv_price_detail:
                SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
                String rentcardata = sp.getString("rentcardata", "");
                // Price details use the car list saved under "rentcardata" and indexed by the
                // current page, not the bannerdata list, so both lists are expected to hold the
                // same cars in the same order.
                BannerBean rentCars = new Gson().fromJson(rentcardata, BannerBean.class);
                String carseqId = rentCars.getList().get(index).getSeqId();
                Intent i = new Intent(getActivity(), PriceDetailActivity.class);
                i.putExtra("carTypeSeqId", carseqId);
                i.putExtra("serverType", "RENT_CAR");
                i.putExtra("routeKilometer",routeKilometer);
                i.putExtra("carModel",carModel);
                i.putExtra("addresslist", getRouteList());
                startActivity(i);
                break;
            case R.id.tv_selete_car:
                intent.setClass(getActivity(), SelectCarActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(MessageEvent event) {
        String message = event.getMessage();
        // A "clear" message resets both addresses, the distance and the price, and hides the
        // secondary lines so no distance request happens until both addresses are chosen again.
        if ("clear".equalsIgnoreCase(message)) {
            title1 = "";
            address1 = "";
            latitude1 = Double.valueOf(0);
            longitude1 = Double.valueOf(0);
            tvStart.setText("");
            tvStart2.setVisibility(View.GONE);
            tvStart2.setText("");
            title2 = "";
            address2 = "";
            latitude2 = Double.valueOf(0);
            longitude2 = Double.valueOf(0);
            tvSnd.setText("");
            tvSnd2.setVisibility(View.GONE);
            tvSnd2.setText("");
            routeKilometer = null;
            price = "";
            tvPrice.setText("￥0");
            rlPrice.setVisibility(View.GONE);
            return;
        }
        // Any other message is read as an AddressBean JSON, and its pullgood tag decides which end
        // of the route it fills.
        AddressBean bean = JsonUtils.parseObject(message, AddressBean.class);
        if ("bigtruck".equals(bean.getPullgood())) {
            title1 = bean.getTitle();
            address1 = bean.getAddress();
            latitude1 = bean.getLatitude();
            longitude1 = bean.getLongitude();
            tvStart.setText(bean.getTitle());
            tvStart2.setVisibility(View.VISIBLE);
            tvStart2.setText(bean.getAddress());
        } else if ("endaddress".equals(bean.getPullgood())) {
            title2 = bean.getTitle();
            address2 = bean.getAddress();
            latitude2 = bean.getLatitude();
            longitude2 = bean.getLongitude();
            tvSnd.setText(bean.getTitle());
            tvSnd2.setVisibility(View.VISIBLE);
            tvSnd2.setText(bean.getAddress());
        }
        // The distance is requested after either address changes, but only once both are present;
        // the distance callback then requests the price.
        if (tvStart2.getVisibility() == View.VISIBLE && tvSnd2.getVisibility() == View.VISIBLE) {
            carSimpleModel.getDistance();
        }
        Log.e("返回地址", "onActivityResult: " + bean.getTitle() + "===" + bean.getAddress());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_CODE) {
            // SelectCarActivity returns the car name in "text1", the model in "text2" and the
            // car's position in "selectedIndex", which is also used as the page index.
            String carName = data.getStringExtra("text1");
            String chosenModel = data.getStringExtra("text2");
            selectedIndex = data.getIntExtra("selectedIndex", 0);
            Log.e("selected", "onActivityResult: " + selectedIndex);
            tv_selete_car.setText(carName + "/" + chosenModel);
            mCarseqId = this.data.getList().get(selectedIndex).getSeqId();
            carType =  this.data.getList().get(selectedIndex).getCarType();
            carModel = chosenModel;
            loadingDialog.show();
            carSimpleModel.getSimplePrice();
            // Moving the pager to the chosen car also fires onPageSelected, which updates the seq
            // id and car type again and sends another price request.
            vpBigtruck.setCurrentItem(selectedIndex);
            if (tvStart2.getVisibility() == View.VISIBLE && tvSnd2.getVisibility() == View.VISIBLE) {
                carSimpleModel.getDistance();
            }
        }
    }

    @Override
    public String getOwnerCity() {
        return city;
    }

    @Override
    public String getCarTypeSeqId() {
        // Unlike mCarseqId, the id here is taken from the saved "rentcardata" list at the current
        // page index.
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        String rentcardata = sp.getString("rentcardata", "");
        BannerBean rentCars = new Gson().fromJson(rentcardata, BannerBean.class);
        return rentCars.getList().get(index).getSeqId();
    }

    @Override
    public String getCarModel() {
        return carModel;
    }

    @Override
    public String getRouteKilometer() {
        return routeKilometer;
    }

    /**
     * Serialises the route as a JSON array of two entries, start first and end second, with empty
     * strings for the third address line, phone and name.
     */
    @Override
    public String getRouteList() {
        DistancePostBean startAddress = new DistancePostBean();
        DistancePostBean endAddress = new DistancePostBean();
        List<DistancePostBean> addresslist = new ArrayList<>();
        startAddress.setAddress1(title1);
        startAddress.setAddress2(address1);
        startAddress.setAddress3("");
        startAddress.setLatitude(latitude1);
        startAddress.setLongitude(longitude1);
        startAddress.setMobileNo("");
        startAddress.setUserName("");

        endAddress.setAddress1(title2);
        endAddress.setAddress2(address2);
        endAddress.setAddress3("");
        endAddress.setLatitude(latitude2);
        endAddress.setLongitude(longitude2);
        endAddress.setMobileNo("");
        endAddress.setUserName("");

        addresslist.add(startAddress);
        addresslist.add(endAddress);

        return new Gson().toJson(addresslist);
    }

    @Override
    public void onSuccess(CalSimpleBean bean) {
        loadingDialog.dismiss();
        // Only code 200 shows and stores a price; any other code shows the server message and
        // keeps the previous price.
        if (bean.getCode() == 200) {
            rlPrice.setVisibility(View.VISIBLE);
            price = bean.getData();
            tvPrice.setText("￥" + bean.getData());
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(DistanceBean bean) {
        loadingDialog.dismiss();
        if (bean != null) {
            // An empty distance keeps the previous routeKilometer, but the price is still
            // requested again.
            if (!TextUtils.isEmpty(bean.getData())) {
                routeKilometer = bean.getData();
            }
            // 请求简单计价
            carSimpleModel.getSimplePrice();
        }

    }

    @Override
    public void onError(Throwable e) {
        // Failures only close the dialog, so the previous price and distance stay as they were.
        loadingDialog.dismiss();
    }
}
