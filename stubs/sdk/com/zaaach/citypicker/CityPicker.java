/* Stand-in for CityPicker (not served): a plain Dialog, built in code, listing the located city and the hot cities. */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists only the located and hot cities, with none of CityPicker's full city list, search or index
 * bar, and never calls onLocate.
 */
public class CityPicker {

    private final FragmentActivity activity;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    /** The stand-in plays no animation. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Rows: the located city (if any), then the hot cities; position counts the cities in that order. */
    public void show() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        List<City> cities = new ArrayList<>();
        // With no located city the section is left out; CityPicker instead shows a locating state
        // there and lets the user retry, which calls onLocate.
        if (locatedCity != null) {
            list.addView(row("当前定位城市", false));
            cities.add(locatedCity);
            list.addView(cityRow(dialog, 0, locatedCity));
        }
        list.addView(row("热门城市", false));
        for (HotCity city : hotCities) {
            cities.add(city);
            list.addView(cityRow(dialog, cities.size() - 1, city));
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        dialog.setContentView(scroll);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.show();
    }

    private TextView cityRow(Dialog dialog, int position, City city) {
        TextView row = row(city.getName(), true);
        row.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onPick(position, city);
            }
        });
        return row;
    }

    private TextView row(String text, boolean city) {
        TextView row = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setText(text);
        row.setTextSize(city ? 16 : 13);
        row.setTextColor(city ? Color.BLACK : Color.GRAY);
        return row;
    }
}
