/*
 * Hosts a tab strip and a pager of vehicle pages for the house-moving service, plus a link to the
 * company-moving screen. Each onResume asks BannerDataModel to load banner data, and this fragment
 * is passed to the model as its MoveBannerDataView. onSuccess(BannerBean) clears the title and
 * page lists and rebuilds them in initVpData, which creates one CarFragment per list entry and
 * installs a new adapter. An EventBus message "exchange" triggers the same reload.
 */
package com.quanelio.hbb.user.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.CustomerNumbeBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.bean.WorkLevelBean;
import com.quanelio.hbb.user.home.CompanyMovingActivity;
import com.quanelio.hbb.user.home.FragmentAdapter;
import com.quanelio.hbb.user.home.model.BannerDataModel;
import com.quanelio.hbb.user.home.view.MoveBannerDataView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseMovingFragment extends Fragment implements MoveBannerDataView {

    private static final String BANNERDATA = "bannerdata";
    private View rlCompanyMoving;
    private TabLayout tabHome;
    private ViewPager vpHome;
    /**
     * Parallel lists: the title at position i labels the CarFragment at position i. Both are
     * cleared and refilled on every onSuccess(BannerBean).
     */
    List<String> titles = new ArrayList<String>();
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    private BannerDataModel bannerDataModel;
    private BannerBean datanew;

    public HouseMovingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_house_moving, null, false);
        tabHome = view.findViewById(R.id.tab_home);
        vpHome = view.findViewById(R.id.vp_home_container);
        rlCompanyMoving = view.findViewById(R.id.rl_company_moving);
        EventBus.getDefault().register(this);
        // The model receives this fragment as its view, so it must be built while an activity is
        // attached.
        bannerDataModel = new BannerDataModel(getActivity(), this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the data on every resume, so coming back to the screen rebuilds all the tabs from
        // fresh data.
        bannerDataModel.getMoveBannerData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rlCompanyMoving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompanyMovingActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * For each entry, builds a CarFragment from the JSON of the whole list, the JSON of that entry
     * and its position. It then sets a new adapter and links the tabs to the pager. datanew and
     * its list must not be null.
     */
    private void initVpData() {
        for (int i = 0; i < datanew.getList().size(); i++) {
            titles.add(datanew.getList().get(i).getCarName());
            CarFragment carFragment = CarFragment.newInstance(new Gson().toJson(datanew.getList()), new Gson().toJson(datanew.getList().get(i)), i);
            fragmentList.add(carFragment);
            String s = new Gson().toJson(datanew);
            // Inside the loop, the whole banner JSON and the activity hash are posted once per
            // entry. Every registered CarFragment, and this fragment too, receives each post.
            EventBus.getDefault().post(new MessageEvent(s, getActivity().hashCode()));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), titles, fragmentList);
        vpHome.setAdapter(fragmentAdapter);
        tabHome.setupWithViewPager(vpHome);
    }

    /**
     * Only "exchange" changes anything here; every other message, including this fragment's own
     * posts, falls into a branch that only reads the hash values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        Log.e("11111111", "setEvent: " + message);
        if (message.equals("exchange")) {
            bannerDataModel.getMoveBannerData();
        } else {
            messageEvent.getHashcode();
            getActivity().hashCode();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public String getServerType() {
        return "CHANGE_HOUSE";
    }

    @Override
    public String getOperCenter() {
        // Returns the saved city, or "" if none has been stored.
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString("city", "");
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public void onSuccess(BannerBean bannerBean) {
        // Clearing both lists first makes the tab count equal the number of entries in the new
        // response instead of adding to the earlier tabs.
        datanew = null;
        titles.clear();
        fragmentList.clear();
        datanew = bannerBean;
        initVpData();
    }

    @Override
    public String getPageno() {
        // Always requests the first page, with the page size taken from Constant.PAGESIZE.
        return "1";
    }

    @Override
    public String getPagesize() {
        return String.valueOf(Constant.PAGESIZE);
    }

    /**
     * This and the remaining callbacks are empty, so errors and the other response kinds cause no
     * change in the UI.
     */
    @Override
    public void onSuccess(ResponseBody body) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(WorkLevelBean vehibleVisible) {

    }

    @Override
    public void onSuccess(CustomerNumbeBean customerNumberBean) {

    }

}
