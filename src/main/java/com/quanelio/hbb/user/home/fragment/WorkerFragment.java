/*
 * Builds a screen for hiring a worker, where the user picks a worker type, a visit date and time
 * and an address, then opens the pricing screen with those choices. When the view is created, the
 * fragment registers with EventBus and asks BannerDataModel for work levels. The model answers
 * through onSuccess(WorkLevelBean), which fills the grid and the tag list and preselects the first
 * type. The address comes back as an EventBus message after PoiActivity is opened, and the time
 * comes from a bottom dialog of NumberPickers whose day range onValueChange keeps valid. The
 * confirm button checks that the time and address are filled before passing every value on as
 * Intent extras.
 */
package com.quanelio.hbb.user.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.WorkerTagAdapter;
import com.quanelio.hbb.user.adapter.WorkerTypeAdapter;
import com.quanelio.hbb.user.bean.AddressBean;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.CustomerNumbeBean;
import com.quanelio.hbb.user.bean.HomeRecommendSubFilterCategory;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.bean.WorkLevelBean;
import com.quanelio.hbb.user.home.PlatformPricingActivity;
import com.quanelio.hbb.user.home.PoiActivity;
import com.quanelio.hbb.user.home.model.BannerDataModel;
import com.quanelio.hbb.user.home.view.MoveBannerDataView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.JsonUtils;
import com.quanelio.hbb.user.utils.flow.FlowTagLayout;
import com.quanelio.hbb.user.utils.flow.OnTagSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the NumberPicker listener for the year and month pickers, and as the MoveBannerDataView
 * that BannerDataModel reports its results to.
 */
public class WorkerFragment extends Fragment implements NumberPicker.OnValueChangeListener, MoveBannerDataView {

    private RecyclerView rvWorkers;
    private WorkerTypeAdapter workerTypeAdapter;
    /**
     * Work-level names in the order received; the tag at index i gets id i+1 and label
     * titlelist.get(i).
     */
    List<String> titlelist = new ArrayList<>();
    private WorkLevelBean data;
    private TextView tv_time;
    private TextView tv_address,tv_address2;
    private LinearLayout llConfirmOrder;
    private FlowTagLayout flowTagLayout;
    /**
     * The date pickers are fields because onValueChange reads them; selectTime reassigns them each
     * time, so they always refer to the most recently opened dialog.
     */
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker datePicker;
    /**
     * Set to the first work level once data loads and then to the last selected tag; it stays null
     * until onSuccess(WorkLevelBean) runs.
     */
    private String wokerTypeName;
    /**
     * Boxed coordinates that stay null until an address event arrives and are reset to 0.0 by a
     * "clear" message.
     */
    Double latitude1;
    Double longitude1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_worders, null, false);
        //选择工人界面
        EventBus.getDefault().register(this);//注册订阅者
        //工种
        rvWorkers = view.findViewById(R.id.rv_workers);
        tv_time = view.findViewById(R.id.tv_time);
        tv_address = view.findViewById(R.id.tv_address);
        tv_address2 = view.findViewById(R.id.tv_address2);
        llConfirmOrder = view.findViewById(R.id.ll_confirm_order);
        //工人技能
        flowTagLayout = view.findViewById(R.id.flow_layout_worker);
        // The request is asynchronous, and its result arrives in onSuccess(WorkLevelBean).
        new BannerDataModel(getActivity(),WorkerFragment.this).getWrokLever();//获取工人技能等级数据
        return view;
    }
    //销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//解除注册订阅者
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //选择时间
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择时间
                selectTime();
            }
        });
        //点击地址
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), PoiActivity.class);
                // setEvent later accepts only addresses whose pullgood is "worker", which matches
                // this extra.
                i.putExtra("pullgood", "worker");
                i.putExtra("hashcode",getActivity().hashCode());
                startActivity(i);
                Log.e("11111111111", "onClick: "+getActivity().hashCode() );
            }
        });
        //确定按钮
        llConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is checked before the address, so when both are empty only the time
                // prompt is shown.
                if (TextUtils.isEmpty(tv_time.getText().toString())){
                    Toast.makeText(getActivity(), "请选择上门时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(tv_address.getText().toString())){
                    Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent i = new Intent(getActivity(), PlatformPricingActivity.class);
                i.putExtra("orderdate", tv_time.getText().toString());
                i.putExtra("address", tv_address.getText().toString());
                i.putExtra("address2", tv_address2.getText().toString());
                i.putExtra("wokerTypeName",wokerTypeName);//工种名称
                i.putExtra("latitude1",latitude1);
                i.putExtra("longitude1",longitude1);
                // The fixed service type tells the pricing screen that this order comes from the
                // worker screen.
                i.putExtra("serverType", "HIRE_WORKER");//跳转到计价页
                startActivity(i);
            }
        });
    }

    //接收eventbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEvent(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        // "clear" resets the coordinates, the time and both address lines; any other message is
        // parsed as AddressBean JSON.
        if (message.equalsIgnoreCase("clear")) {
            latitude1 = 0.0;
            longitude1 = 0.0;
            tv_address.setText("");
            tv_address2.setVisibility(View.GONE);
            tv_address2.setText("");
            tv_time.setText("");
        } else {
            AddressBean parseData = JsonUtils.parseObject(message, AddressBean.class);
            // Addresses chosen for other screens arrive on the same bus and are ignored here.
            if ("worker".equals(parseData.getPullgood())) {
                String title = parseData.getTitle();
                String address = parseData.getAddress();
                latitude1 = parseData.getLatitude();
                longitude1 = parseData.getLongitude();
                tv_address.setText(parseData.getTitle());
                tv_address2.setVisibility(View.VISIBLE);
                tv_address2.setText(parseData.getAddress());
            }
        }
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        Dialog dialog = DialogUtils.bottomDialog(getActivity(), R.layout.item_time_select);
        dialog.show();
        Calendar calendar = Calendar.getInstance();
        //年月日
        yearPicker = dialog.findViewById(R.id.number_picker_year);
        monthPicker = dialog.findViewById(R.id.number_picker_month);
        datePicker = dialog.findViewById(R.id.number_picker_date);
        NumberPicker hourPicker = dialog.findViewById(R.id.number_picker_hour);
        NumberPicker minutePicker = dialog.findViewById(R.id.number_picker_minute);

        //设置年
        int year = calendar.get(Calendar.YEAR);
        // The year ranges from the current year Y to Y+5, giving six choices without wrapping.
        yearPicker.setMinValue(year);
        yearPicker.setMaxValue(year + 5);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);

        //设置月
        int month = calendar.get(Calendar.MONTH) + 1;
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month);
        monthPicker.setWrapSelectorWheel(false);

        //设置日
        int date = calendar.get(Calendar.DATE);
        // The day range starts from the current month's length; onValueChange recomputes it when
        // the year or month changes.
        int dayCountOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        datePicker.setMinValue(1);
        datePicker.setMaxValue(dayCountOfMonth);
        datePicker.setValue(date);
        datePicker.setWrapSelectorWheel(false);

        //设置小时
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(hour);
        hourPicker.setWrapSelectorWheel(false);

        //设置分钟
        int minute = calendar.get(Calendar.MINUTE);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(minute);
        minutePicker.setWrapSelectorWheel(false);

        // Only the year and month listeners are set, because those are the only values that change
        // how many days a month has.
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //点击确定
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Values below 10 are padded, so month 3, day 7, hour 9 and minute 5 give "-03-07
                // 09:05".
                String selectedTime = String.format(Locale.CHINA, "%s-%s-%s %s:%s",
                        yearPicker.getValue() + "",
                        monthPicker.getValue() < 10 ? "0" + monthPicker.getValue() : monthPicker.getValue(),
                        datePicker.getValue() < 10 ? "0" + datePicker.getValue() : datePicker.getValue(),
                        hourPicker.getValue() < 10 ? "0" + hourPicker.getValue() : hourPicker.getValue(),
                        minutePicker.getValue() < 10 ? "0" + minutePicker.getValue() : minutePicker.getValue()
                );
                // Seconds are always written as ":00", because the dialog has no seconds picker.
                tv_time.setText(selectedTime + ":00");
            }
        });

    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The text is unpadded, for example year and month 2 become "...-2", and
        // SimpleDateFormat's lenient parse still reads the single-digit month.
        String currentYearAndMonth = String.format(Locale.CHINA, "%d-%d", yearPicker.getValue(), monthPicker.getValue());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = sdf.parse(currentYearAndMonth);
            calendar.setTime(date);
            int currentDate = datePicker.getValue();
            // This is the real length of the chosen month; for February it is 29 in a leap year
            // and 28 otherwise.
            int dayCountOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            datePicker.setMaxValue(dayCountOfMonth);
            // Clamps the day so it stays valid, so day 31 becomes 30 when the month changes to
            // April.
            datePicker.setValue(Math.min(currentDate, dayCountOfMonth));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This fragment only calls getWrokLever, and these request getters return null or an empty
     * string.
     */
    @Override
    public String getOperCenter() {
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
    public String getVideoUrl() {
        return "";
    }

    @Override
    public String getServerType() {
        return null;
    }

    /**
     * This callback is empty, so this response type causes no change on this screen.
     */
    @Override
    public void onSuccess(ResponseBody result) {

    }

    /**
     * This callback is empty, so banner results are not shown on this screen.
     */
    @Override
    public void onSuccess(BannerBean result) {

    }

    @Override
    public void onSuccess(WorkLevelBean result) {
        data = result;
        // When there is no list, the method returns early and the grid, tags and wokerTypeName
        // keep their previous state.
        if (data.getData() == null){
            return;
        }
        // titlelist is cleared first, then filled with the work levels.
        titlelist.clear();
        for (int i = 0; i < data.getData().size(); i++) {
            titlelist.add(data.getData().get(i));
        }
        workerTypeAdapter = new WorkerTypeAdapter(getActivity(), titlelist);
        // Shows the work levels as a grid with four columns.
        rvWorkers.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvWorkers.setAdapter(workerTypeAdapter);

        WorkerTagAdapter workerTagAdapter = new WorkerTagAdapter(getActivity());
        flowTagLayout.setIsLimitLine(false);
        flowTagLayout.setAdapter(workerTagAdapter);
        flowTagLayout.setTagCheckedMode(1);
        //给适配器添加标签数据
        List<HomeRecommendSubFilterCategory> datalist = new ArrayList<>();
        for (int i = 0; i < titlelist.size(); i++) {
            HomeRecommendSubFilterCategory data = new HomeRecommendSubFilterCategory();
            // Ids are 1-based, so the first level gets "1".
            data.id = String.valueOf(i + 1);
            data.label_name = titlelist.get(i);
            datalist.add(data);
        }
        workerTagAdapter.clearAndAddAll(datalist);
        //默认选中第一个
        datalist.get(0).isClicked = true;
        wokerTypeName = titlelist.get(0);
        workerTagAdapter.notifyDataSetChanged();
        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedItems) {
                // Clears every flag first, so only the indexes in selectedItems are marked
                // afterwards.
                for (HomeRecommendSubFilterCategory homeRecommendSubFilterCategory : datalist) {
                    homeRecommendSubFilterCategory.isClicked = false;
                }
                for (int index:selectedItems
                ) {
                    datalist.get(index).isClicked = true;
                }
                // Every selected index was just marked, so the check always passes and
                // wokerTypeName ends as the label of the last index; an empty selection keeps the
                // previous name.
                for (int index:selectedItems
                ) {
                    if (datalist.get(index).isClicked){
                        wokerTypeName = datalist.get(index).label_name;
                    }

                }
                workerTagAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Errors are not handled, so a failed load leaves the grid and tags empty.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * This callback is empty, so customer-number results cause no change on this screen.
     */
    @Override
    public void onSuccess(CustomerNumbeBean result) {

    }
}
