/*
 * Shows one swipeable page per car package that the previous screen passed in, and fetches the
 * details of the package on screen. The list, the starting page and the first package id come from
 * the Intent; CarDetailModel asks for the id through getSeqId. Selecting a page swaps that id and
 * requests again, and onResume requests too. Each result is turned back into JSON and posted on
 * EventBus as a MessageEvent, so the page fragments and any other subscriber get it.
 */
package com.quanelio.hbb.user.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.CarDetailBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.home.fragment.CarDetailFragment;
import com.quanelio.hbb.user.home.model.CarDetailModel;
import com.quanelio.hbb.user.home.view.CarDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarDetailsActivity extends BaseActivity implements CarDetailView {

    private ViewPager vpCarDetails;
    private TabLayout tabCarDetails;
    List<String> titles = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Package id the model reads through getSeqId. It starts as the "seqid" extra and is replaced
     * with the selected page's entry whenever the page changes.
     */
    private String seqid;
    private CarDetailFragment carDetailFragment;
    private CarDetailModel carDetailModel;
    private CarDetailBean databean;


    @Override
    public int initLayout() {
        return R.layout.activity_car_details;
    }

    private List<BannerBean.ListDTO> datalist;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("车辆详情");
        vpCarDetails = findViewById(R.id.vp_car_details);
        tabCarDetails = findViewById(R.id.tab_car_detail);
        // The keys "seqid", "position" and "datalist" match the extras that CarTypeFragment puts
        // in when its details text is tapped.
        seqid = getIntent().getStringExtra("seqid");
        int positon = getIntent().getIntExtra("position",0);
        datalist =(List<BannerBean.ListDTO>) getIntent().getSerializableExtra("datalist");
        carDetailModel = new CarDetailModel(this,this);
        // Each list entry adds one CarDetailFragment. Only the first four positions get a title: 0
        // single, 1 double, 2 small family, 3 large family.
        for (int i = 0; i < datalist.size(); i++) {
            if (i == 0) {
                titles.add("单人套餐");
            } else if (i == 1) {
                titles.add("双人套餐");
            } else if (i == 2) {
                titles.add("小家庭套餐");
            } else if (i == 3) {

                titles.add("大家庭套餐");
            }
            // A new fragment is made on every pass, so this field ends up holding only the last
            // one.
            carDetailFragment = new CarDetailFragment();
            fragmentList.add(carDetailFragment);
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragmentList);
        vpCarDetails.setAdapter(adapter);
        // The tabs take their labels from the adapter's page titles, so the tab order follows the
        // titles list.
        tabCarDetails.setupWithViewPager(vpCarDetails);
        // The jump to the starting page happens before the listener is attached, so it fires no
        // onPageSelected. The first fetch for the Intent's seqid comes from onResume instead.
        vpCarDetails.setCurrentItem(positon);
        vpCarDetails.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                
            }

            @Override
            public void onPageSelected(int position) {
                // The id is updated and the old result dropped before the request, so getSeqId
                // already returns the newly selected package when getCarDetail runs. For example,
                // swiping to page 2 requests datalist[2]'s seqId.
                seqid = datalist.get(position).getSeqId();
                databean = null;

                carDetailModel.getCarDetail();
               
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                
            }
        });
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the screen returns to the front, so the current
        // seqid is fetched every time.
        carDetailModel.getCarDetail();
    }

    @Override
    public String getSeqId() {
        return seqid;
    }
    @Override
    public void onSuccess(CarDetailBean data) {
        // Holds the latest result until the next page change clears it.
        this.databean = data;
        Gson gson = new Gson();
        String toJson = gson.toJson(databean);

        // Every registered MessageEvent subscriber receives this JSON tagged with this activity's
        // hashCode, including CarTypeFragment instances, which find no BannerBean list in it.
        EventBus.getDefault().post(new MessageEvent(toJson,this.hashCode()));
    }

    @Override
    public void onError(Throwable e) {

    }

   
}
