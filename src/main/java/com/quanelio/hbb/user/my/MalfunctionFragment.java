/*
 * Collects four incident values (time, address, type and reason), which callers read through the
 * getters after the view is created. Type and reason each come from a bottom dialog of three
 * options whose label text is copied into a TextView. The time comes from a bottom dialog of year,
 * month and day NumberPickers. This fragment listens to the year and month pickers and resizes the
 * day picker to the chosen month's length. Confirming writes a zero-padded year-month-day string
 * into tvTime.
 */
package com.quanelio.hbb.user.my;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MalfunctionFragment extends Fragment implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    private RelativeLayout rlReason, rlTpye, rlTime;
    /**
     * Reassigned each time the time dialog opens, so onValueChange always works on the pickers of
     * the latest dialog.
     */
    private NumberPicker yearPicker, monthPicker, datePicker;
    private TextView tvTime, tvType, tvReason;
    private EditText etAddress;
    /**
     * The first type option sets 1; the second and third options both set 2.
     */
    private int accountType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.item_malfunction, null, false);
        rlReason = inflate.findViewById(R.id.rl_select_reason);
        rlTpye = inflate.findViewById(R.id.rl_select_tpye);
        rlTime = inflate.findViewById(R.id.rl_select_time);
        etAddress = inflate.findViewById(R.id.et_address);
        tvTime = inflate.findViewById(R.id.tv_time);
        tvReason = inflate.findViewById(R.id.tv_reason);
        tvType = inflate.findViewById(R.id.tv_type);
        return inflate;
    }

    //出险时间
    public String getTime() {
        return tvTime.getText().toString();
    }


    //事故地址
    public String getAddress() {
        return etAddress.getText().toString();
    }


    //事故类型
    public String getAccidentType() {
        return tvType.getText().toString();
    }


    //事故原因
    public String getReason() {
        return tvReason.getText().toString();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rlTime.setOnClickListener(this);
        rlReason.setOnClickListener(this);
        rlTpye.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_time:
                selectTime();
                break;
            case R.id.rl_select_reason:
                selectReason();
                break;
            case R.id.rl_select_tpye:
                selecttpye();
                break;
        }
    }

    private void selecttpye() {
        Dialog dialog = DialogUtils.bottomDialog(getActivity(), R.layout.item_select_tpye);
        dialog.show();
        TextView tv_type1 = dialog.findViewById(R.id.tv_type1);
        TextView tv_type2 = dialog.findViewById(R.id.tv_type2);
        TextView tv_type3 = dialog.findViewById(R.id.tv_type3);
        tv_type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountType = 1;
                dialog.dismiss();
                tvType.setText(tv_type1.getText().toString());
            }
        });

        tv_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountType = 2;
                dialog.dismiss();
                tvType.setText(tv_type2.getText().toString());

            }
        });
        tv_type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountType = 2;
                dialog.dismiss();
                tvType.setText(tv_type3.getText().toString());
            }
        });
    }

    private void selectReason() {
        Dialog dialog = DialogUtils.bottomDialog(getActivity(), R.layout.item_person_reason);
        dialog.show();
        TextView tv_reason1 = dialog.findViewById(R.id.tv_reason1);
        TextView tv_reason2 = dialog.findViewById(R.id.tv_reason2);
        TextView tv_reason3 = dialog.findViewById(R.id.tv_reason3);
        tv_reason1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvReason.setText(tv_reason1.getText().toString());
            }
        });

        tv_reason2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvReason.setText(tv_reason2.getText().toString());

            }
        });
        tv_reason3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                tvReason.setText(tv_reason3.getText().toString());
            }
        });
    }

    private void selectTime() {
        Dialog dialog = DialogUtils.bottomDialog(getActivity(), R.layout.item_time_report);
        dialog.show();

        // Holds the current moment, which gives the initial year, month and day and the year
        // range.
        Calendar calendar = Calendar.getInstance();

        // 初始化NumberPicker
        yearPicker = dialog.findViewById(R.id.number_picker_year);
        monthPicker = dialog.findViewById(R.id.number_picker_month);
        datePicker = dialog.findViewById(R.id.number_picker_date);
        NumberPicker hourPicker = dialog.findViewById(R.id.number_picker_hour);
        NumberPicker minutePicker = dialog.findViewById(R.id.number_picker_minute);

        // 设置初始日期
        int startYear = calendar.get(Calendar.YEAR);

        // 配置NumberPicker
        yearPicker.setMinValue(startYear - 5);
        // Only five years back up to the current year can be picked; in 2025 the range is 2020 to
        // 2025.
        yearPicker.setMaxValue(startYear); // 最晚为当年
        yearPicker.setValue(startYear);
        yearPicker.setWrapSelectorWheel(false);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH counts from 0, so January reads 0 and shows as 1 on a 1 to 12 picker.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setWrapSelectorWheel(false);

        datePicker.setMinValue(1);
        // The first day limit comes from the current month, for example 30 in April; onValueChange
        // recomputes it when year or month changes.
        datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        datePicker.setValue(calendar.get(Calendar.DATE));
        datePicker.setWrapSelectorWheel(false);

        // Only year and month changes affect the day range, so the day picker has no listener.
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);

        // 设置事件监听器
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Month and day below 10 get a leading zero; larger values go into %s unchanged,
                // so month 3 and day 7 end in "-03-07" and month 11 and day 25 end in "-11-25".
                String date = String.format(Locale.CHINA, "%s-%s-%s", yearPicker.getValue() + "", monthPicker.getValue() < 10 ? "0" + monthPicker.getValue() : monthPicker.getValue(), datePicker.getValue() < 10 ? "0" + datePicker.getValue() : datePicker.getValue());
                tvTime.setText(date);
            }
        });
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The month is not padded here; SimpleDateFormat parsing still accepts a single-digit
        // month for "MM", and the parsed date is the first day of that month.
        String dateString = String.format(Locale.CHINA, "%d-%d", yearPicker.getValue(), monthPicker.getValue());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar tempCalendar = Calendar.getInstance();
        try {
            tempCalendar.setTime(sdf.parse(dateString));
            // The old day is read before setMaxValue, because lowering the maximum can already
            // pull the picker's value down.
            int oldDay = datePicker.getValue();
            int maxDay = tempCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Tracing one case: day 31 with the month changed to April gives maxDay 30, and the
            // day becomes 30; moving back to a 31-day month keeps 30.
            datePicker.setMaxValue(maxDay);

            // 确保日期在新月份的范围内
            datePicker.setValue(Math.min(oldDay, maxDay));
        } catch (ParseException e) {
            // A parse failure ends the change handling with an unchecked exception instead of
            // leaving the day range stale.
            throw new RuntimeException(e);
        }
    }
}
