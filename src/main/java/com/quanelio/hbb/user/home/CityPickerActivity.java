/*
 * Hosts the third-party CityPicker with five fixed hot cities and a fixed located city. It
 * registers with ActivityUtil, then closes itself after a pick or a cancel. The picked name goes
 * into a static field, which getCity returns anywhere in the process, falling back to "武汉" when
 * nothing has been picked.
 */
package com.quanelio.hbb.user.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.ActivityUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends AppCompatActivity {
    /**
     * Static, so the choice outlives this activity and lasts as long as the process. It is null
     * until the first pick.
     */
    public static String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.getInstance().addActivity(this);
        setContentView(R.layout.activity_city_picker);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        // Animation is off, and the located city is given directly instead of coming from a
        // location lookup.
        CityPicker.from(this)
                .enableAnimation(false)
                .setLocatedCity(new LocatedCity("武汉", "湖北", "101200101"))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        name = data.getName();
                        getCity();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onLocate() {
                    }
                })
                .show();

    }
    public static String getCity(){
        // The fallback is the same city passed to setLocatedCity.
        if (name==null){
            return "武汉";
        }else {
            return name;
        }
    }
}
