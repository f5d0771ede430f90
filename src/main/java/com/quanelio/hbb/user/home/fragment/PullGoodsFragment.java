/*
 * Shows one tab per vehicle entry from the BannerBean passed in the arguments, collects the
 * loading and unloading addresses, and prices the trip through CarSimpleModel, which is built with
 * this fragment as its CalSimplePriceView. Each address comes back as an EventBus MessageEvent.
 * Once both are set, getDistance is called; the distance callback stores the kilometres and then
 * calls getSimplePrice, whose callback fills in price. The title, address and coordinate fields,
 * position, price and routeKilometer are shared state across these callbacks, along with the
 * SharedPreferences keys "city", "pulldata" and "routeKilometer". Confirming sends all of it to
 * LhConfirmOrderActivity.
 */
package com.quanelio.hbb.user.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.CarTypeAdapter;
import com.quanelio.hbb.user.bean.AddressBean;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.CalSimpleBean;
import com.quanelio.hbb.user.bean.CarTypeBean;
import com.quanelio.hbb.user.bean.DistanceBean;
import com.quanelio.hbb.user.bean.DistancePostBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.home.FragmentAdapter;
import com.quanelio.hbb.user.home.LhConfirmOrderActivity;
import com.quanelio.hbb.user.home.PoiActivity;
import com.quanelio.hbb.user.home.PriceDetailActivity;
import com.quanelio.hbb.user.home.model.CarSimpleModel;
import com.quanelio.hbb.user.home.view.CalSimplePriceView;
import com.quanelio.hbb.user.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拉货Fragment
 */
public class PullGoodsFragment extends Fragment implements CalSimplePriceView {

    /**
     * Holds one page per entry in data.getList(), in list order, so a page index is also an index
     * into that list.
     */
    private ViewPager vpPullgoods;
    /**
     * A grid of sub-model choices, made visible only while page index 3 is selected.
     */
    private RecyclerView type_recyclerView;

    private TabLayout tabHome;
    private TextView tvPriceDetail;
    private TextView tvConfirmOrder;
    private TextView tvSendAddress;
    private TextView tvGetAddress;
    /**
     * Shows the loading detail address; setEvent uses its visibility as the flag that a loading
     * address has been chosen.
     */
    private TextView tvSendAddress1;
    /**
     * Shows the unloading detail address; it serves as the matching flag for the unloading
     * address.
     */
    private TextView tvSendAddress2;
    private TextView tvPrice;
    private RelativeLayout rlPrice;

    private String title1;//装货地点名称
    private String address1;//装货详细地址
    private String title2;//卸货地点名称
    private String address2;//卸货详细地址
    private String city;//当前城市
    /**
     * Set by onSuccess(DistanceBean) and nulled by a "clear" event.
     */
    private String routeKilometer;//公里数
    /**
     * Set only by a price response with code 200, and emptied by onError or "clear". The confirm
     * button refuses to continue while this is empty.
     */
    private String price;//订单总额

    /**
     * Boxed and null until a loading address arrives; a "clear" event sets it to 0.0, not null.
     */
    private Double latitude1;
    private Double longitude1;
    /**
     * Handed to every LahuoFragment page.
     */
    private String type = "拉货";
    /**
     * Index of the selected page, starting at 0 for the first page. It indexes both data.getList()
     * and the list parsed from "pulldata".
     */
    private int position = 0;
    private CarSimpleModel carSimpleModel;
    /**
     * Must be supplied in the arguments under BANNERDATA, because onCreate reads it before any
     * view is built.
     */
    private BannerBean data;
    private static final String BANNERDATA = "bannerdata";

    //类型列表-适配
    private CarTypeAdapter carTypeAdapter;
    /**
     * Filled once, on the first visit to page 3, and given to the adapter. Selections made in it
     * survive later page changes.
     */
    private ArrayList<CarTypeBean> carTypeBeanArrayList = new ArrayList<>();


    private Double latitude2;
    private Double longitude2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView and onViewCreated, so data is ready when initVpData
        // builds the pages.
        data = (BannerBean) getArguments().getSerializable(BANNERDATA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_pull_goods, null, false);
        tabHome = view.findViewById(R.id.tab_home);
        vpPullgoods = view.findViewById(R.id.vp_pullgoods_container);
        tvConfirmOrder = view.findViewById(R.id.tv_confirm_order);
        tvSendAddress = view.findViewById(R.id.tv_input_send_address);
        tvGetAddress = view.findViewById(R.id.tv_input_get_address);
        tvSendAddress1 = view.findViewById(R.id.tv_send_address);
        tvSendAddress2 = view.findViewById(R.id.tv_send_address1);
        tvPrice = view.findViewById(R.id.tv_price);
        tvPriceDetail = view.findViewById(R.id.tv_price_detail);
        rlPrice = view.findViewById(R.id.rl_price);

        // Caches the city once; getOwnerCity reads the preference again on every call instead of
        // using this field.
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        city = sp.getString("city", "");

        // Paired with the unregister in onDestroyView, so setEvent only runs while the views it
        // writes to exist.
        EventBus.getDefault().register(this);

        carSimpleModel = new CarSimpleModel(getActivity(), this);

        //布局为3列
        type_recyclerView = view.findViewById(R.id.type_recyclerView);
        // Lays out the sub-model choices in three columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        type_recyclerView.setLayoutManager(manager);
        carTypeAdapter = new CarTypeAdapter(getActivity());
        type_recyclerView.setAdapter(carTypeAdapter);
        // Toggles the tapped item, so several items can be selected at once; tapping an item twice
        // leaves it unselected.
        carTypeAdapter.setListener(position -> {
            //取反
            carTypeBeanArrayList.get(position).setSelected(!carTypeBeanArrayList.get(position).getSelected());
            carTypeAdapter.notifyDataSetChanged();
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //初始化ViewPager数据
        initVpData();

        vpPullgoods.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the price request because getCarTypeSeqId reads position to pick
                // the vehicle.
                PullGoodsFragment.this.position = position;
                // Reprices for the new vehicle only when both address titles are set.
                if (!TextUtils.isEmpty(title1) && !TextUtils.isEmpty(title2)) {
                    carSimpleModel.getSimplePrice();
                }

                if (position == 3) {
                    type_recyclerView.setVisibility(View.VISIBLE);
                    if (carTypeBeanArrayList.size() == 0) {
                        // Splits the car model text on ";", so "A;B;" becomes two unselected beans
                        // named "A" and "B".
                        String carmodel = data.getList().get(position).getCarModel().toString();
                        String[] strings = carmodel.split(";");

                        if (strings.length > 0) {
                            for (int i = 0; i < strings.length; i++) {
                                CarTypeBean carTypeBean = new CarTypeBean();
                                carTypeBean.setTypeName(strings[i]);
                                carTypeBean.setSelected(false);
                                carTypeBeanArrayList.add(carTypeBean);
                            }
                            carTypeAdapter.setCarTypeBeanList(carTypeBeanArrayList);
                        }
                    } else {
                        // On later visits the existing list, with its selections, is handed back
                        // to the adapter.
                        carTypeAdapter.setCarTypeBeanList(carTypeBeanArrayList);
                    }

                } else {
                    type_recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        tvConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires both address labels and a computed price before going on.
                if (TextUtils.isEmpty(tvSendAddress.getText().toString())||TextUtils.isEmpty(tvGetAddress.getText().toString())||TextUtils.isEmpty(price)) {
                    Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
                } else {
                    // Takes the vehicle details from the entry at the currently selected page.
                    String picUrl = data.getList().get(position).getPicUrl();
                    String carLwh = data.getList().get(position).getCarLwh();
                    String carVolume = data.getList().get(position).getCarVolume();
                    String carCapacity = data.getList().get(position).getCarCapacity().toString();
                    Intent intent = new Intent(getActivity(), LhConfirmOrderActivity.class);
                    String sequId = data.getList().get(position).getSeqId();
                    String carType = data.getList().get(position).getCarType();
                    intent.putExtra("seqId", sequId);
                    intent.putExtra("carType", carType);
                    intent.putExtra("orderType", "ACTUAL_TIME");
                    intent.putExtra("routeKilometer", routeKilometer);
                    intent.putExtra("serverType", "PULL_CARGO");
                    intent.putExtra("totalMoney", price);
                    intent.putExtra("title1", title1);
                    intent.putExtra("address1", address1);
                    intent.putExtra("title2", title2);
                    intent.putExtra("address2", address2);
                    intent.putExtra("latitude1", latitude1);
                    intent.putExtra("longitude1", longitude1);
                    intent.putExtra("latitude2", latitude2);
                    intent.putExtra("longitude2", longitude2);
                    intent.putExtra("picUrl", picUrl);
                    intent.putExtra("carLwh", carLwh);
                    intent.putExtra("carVolume", carVolume);
                    intent.putExtra("carCapacity", carCapacity);
                    intent.putExtra("price", price);
                    // Carries the same seqId as the "seqId" extra.
                    intent.putExtra("carTypeSeqId", data.getList().get(position).getSeqId());

                    // Joins the selected sub-model names, each followed by ";". Selecting "A" and
                    // "C" gives "A;C;", and selecting nothing gives "".
                    String typeName = "";
                    for (int i = 0; i < carTypeBeanArrayList.size(); i++) {
                        if (carTypeBeanArrayList.get(i).getSelected()) {
                            typeName += carTypeBeanArrayList.get(i).getTypeName() + ";";

                        }
                    }

                    intent.putExtra("carModel", typeName);
                    startActivity(intent);
                }
            }
        });

        tvSendAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PoiActivity.class);
                // setEvent matches this "sendadd" value through AddressBean.getPullgood to fill
                // the loading fields.
                intent.putExtra("pullgood", "sendadd");
                intent.putExtra("hashcode", getActivity().hashCode());
                startActivity(intent);
            }
        });

        tvGetAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PoiActivity.class);
                // With "getadd", the result that comes back fills the unloading fields instead.
                intent.putExtra("pullgood", "getadd");
                intent.putExtra("hashcode", getActivity().hashCode());
                startActivity(intent);
            }
        });

        tvPriceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PriceDetailActivity.class);
                // Reads the vehicle list from the "pulldata" JSON in preferences, not from data,
                // and indexes it with the same position.
                SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
                String json = sp.getString("pulldata", "");
                BannerBean bean = new Gson().fromJson(json, BannerBean.class);
                intent.putExtra("carTypeSeqId", bean.getList().get(position).getSeqId());
                intent.putExtra("serverType", "PULL_CARGO");
                intent.putExtra("routeKilometer", routeKilometer);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the titles and pages as two parallel lists, so tab i shows the car name of entry i.
     * Each LahuoFragment gets its entry, its index and type.
     */
    private void initVpData() {
        List<String> titleList = new ArrayList<>();
        List<Fragment> listFragment = new ArrayList<>();
        for (int i = 0; i < data.getList().size(); i++) {
            titleList.add(data.getList().get(i).getCarName());
            LahuoFragment pullagoodsFragment = new LahuoFragment(data.getList().get(i), i, type);
            listFragment.add(pullagoodsFragment);
        }
        //ViewPager的适配器
        FragmentAdapter myFragmentPagerAdapter = new FragmentAdapter(getChildFragmentManager(), titleList, listFragment);
        vpPullgoods.setAdapter(myFragmentPagerAdapter);
        //TabLayout加载完成后,关联ViewPager
        tabHome.setupWithViewPager(vpPullgoods);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getOwnerCity() {
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("city", "");
    }

    @Override
    public String getCarModel() {
        // Always empty here; the selected sub-models travel only in the "carModel" extra on
        // confirm.
        return "";
    }

    @Override
    public String getCarTypeSeqId() {
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString("pulldata", "");
        BannerBean bean = new Gson().fromJson(json, BannerBean.class);
        return bean.getList().get(position).getSeqId();
    }

    @Override
    public String getRouteKilometer() {
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("routeKilometer", "");
    }

    @Override
    public String getRouteList() {
        DistancePostBean exBean = new DistancePostBean();
        DistancePostBean slBean = new DistancePostBean();
        List<DistancePostBean> list = new ArrayList<>();
        exBean.setAddress1(title1);
        exBean.setAddress2(address1);
        exBean.setAddress3("");
        exBean.setLatitude(latitude1);
        exBean.setLongitude(longitude1);
        exBean.setMobileNo("");
        exBean.setUserName("");
        slBean.setAddress1(title2);
        slBean.setAddress2(address2);
        slBean.setAddress3("");
        slBean.setLatitude(latitude2);
        slBean.setLongitude(longitude2);
        slBean.setMobileNo("");
        slBean.setUserName("");
        list.add(exBean);
        list.add(slBean);
        return new Gson().toJson(list);
    }

    @Override
    public void onSuccess(CalSimpleBean bean) {
        // Only code 200 shows the price row and stores the price. Any other code shows the server
        // message and leaves price unchanged.
        if (bean.getCode() == 200) {
            rlPrice.setVisibility(View.VISIBLE);
            price = bean.getData();
            tvPrice.setText("￥" + bean.getData());
        } else {
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Emptying price blocks the confirm button until a later price succeeds.
        price = "";
        rlPrice.setVisibility(View.GONE);
        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(MessageEvent messageEvent) {
        String msg = messageEvent.getMessage();
        if (msg.equalsIgnoreCase("clear")) {
            title1 = "";
            address1 = "";
            latitude1 = 0.0;
            longitude1 = 0.0;
            tvSendAddress.setText("");
            tvSendAddress1.setVisibility(View.GONE);
            tvSendAddress1.setText("");
            title2 = "";
            address2 = "";
            latitude2 = 0.0;
            longitude2 = 0.0;
            tvGetAddress.setText("");
            tvSendAddress2.setVisibility(View.GONE);
            tvSendAddress2.setText("");
            // Nulls the field, but the "routeKilometer" preference keeps its last value.
            routeKilometer = null;
            price = "";
            tvPrice.setText("￥0");
            rlPrice.setVisibility(View.GONE);
        } else {
            AddressBean bean = JsonUtils.parseObject(msg, AddressBean.class);
            if ("sendadd".equals(bean.getPullgood())) {
                title1 = bean.getTitle();
                address1 = bean.getAddress();
                latitude1 = bean.getLatitude();
                longitude1 = bean.getLongitude();
                tvSendAddress.setText(bean.getTitle());
                tvSendAddress1.setVisibility(View.VISIBLE);
                tvSendAddress1.setText(bean.getAddress());
            } else if ("getadd".equals(bean.getPullgood())) {
                title2 = bean.getTitle();
                address2 = bean.getAddress();
                latitude2 = bean.getLatitude();
                longitude2 = bean.getLongitude();
                tvGetAddress.setText(bean.getTitle());
                tvSendAddress2.setVisibility(View.VISIBLE);
                tvSendAddress2.setText(bean.getAddress());
            }
        }

        // Both detail labels are visible only when both addresses are set. Each new address after
        // that triggers a fresh distance request, and after a clear neither label is visible, so
        // no request is made.
        if (tvSendAddress1.getVisibility()==View.VISIBLE&&tvSendAddress2.getVisibility()==View.VISIBLE) {
            carSimpleModel.getDistance();
        }
    }

    @Override
    public void onSuccess(DistanceBean bean) {
        // A null response leaves routeKilometer alone and skips the price request.
        if (bean != null) {
            routeKilometer = bean.getData();
            //获取公共的SP文件对象(本地磁盘)
            SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();    //获取sp文件的编辑器对象
            // Only a non-empty distance is saved, synchronously with commit, so getRouteKilometer
            // can read it straight away.
            if (!TextUtils.isEmpty(routeKilometer)) {
                editor.putString("routeKilometer", bean.getData()).commit();
            }
            // Price is requested only after the distance step, so the saved kilometres are already
            // in place.
            carSimpleModel.getSimplePrice();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the price row when neither address is set, for example when coming back after a
        // clear.
        if (TextUtils.isEmpty(title1) && TextUtils.isEmpty(title2)) {
            rlPrice.setVisibility(View.GONE);
        }
    }


}
