/*
 * Shows a bottom dialog of five number pickers for year, month, day, hour and minute, starting at
 * the current time. On confirm it stores the choice as "yyyy-MM-dd HH:mm" in a static field that
 * getResult reads later. The year, month and day pickers live in static fields so the change
 * listeners can keep the day range in step with the chosen year and month. A dismiss listener
 * clears those fields only if they still belong to the dialog being closed. The class also turns
 * "yyyy-MM-dd HH:mm:ss" text into epoch seconds and formats a count of seconds as h:mm:ss or
 * mm:ss.
 */
package com.quanelio.hbb.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import com.quanelio.hbb.user.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {

    /**
     * Hold the pickers of the most recently opened dialog; they are null before the first call and
     * after that dialog is dismissed.
     */
    private static NumberPicker yearPicker;
    private static NumberPicker monthPicker;
    private static NumberPicker datePicker;
    /**
     * Shared by all dialogs. Cancel leaves it as it was, so it keeps the last confirmed time.
     */
    private static String result;

    public static void selectTime(Context context) {
        Dialog dialog = DialogUtils.bottomDialog(context, R.layout.item_time_select);
        dialog.show();
        Calendar calendar = Calendar.getInstance();
        yearPicker = dialog.findViewById(R.id.number_picker_year);
        monthPicker = dialog.findViewById(R.id.number_picker_month);
        datePicker = dialog.findViewById(R.id.number_picker_date);
        NumberPicker hourPicker = dialog.findViewById(R.id.number_picker_hour);
        NumberPicker minutePicker = dialog.findViewById(R.id.number_picker_minute);
        // Captures this dialog's year picker. When an older dialog is dismissed after a newer one
        // opened, its listener sees a different picker and leaves the newer dialog's fields alone.
        final NumberPicker ownYearPicker = yearPicker;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (yearPicker == ownYearPicker) {
                    yearPicker = null;
                    monthPicker = null;
                    datePicker = null;
                }
            }
        });
        int year = calendar.get(Calendar.YEAR);
        yearPicker.setMinValue(year);
        // Years run from the current one to five ahead, without wrapping from the last back to the
        // first.
        yearPicker.setMaxValue(year + 5);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, the picker from 1.
        monthPicker.setValue(month + 1);
        monthPicker.setWrapSelectorWheel(false);
        datePicker.setMinValue(1);
        // The day range starts as the length of the current month, e.g. 30 in April, and the
        // listeners below reset it.
        datePicker.setMaxValue(calendar.getActualMaximum(Calendar.DATE));
        int date = calendar.get(Calendar.DATE);
        datePicker.setValue(date);
        datePicker.setWrapSelectorWheel(false);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        hourPicker.setValue(hour);
        hourPicker.setWrapSelectorWheel(false);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        int minute = calendar.get(Calendar.MINUTE);
        minutePicker.setValue(minute);
        minutePicker.setWrapSelectorWheel(false);

        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Builds text like "2024-2" and parses it with "yyyy-MM", giving the first day of
                // that month. February 2024 has 29 days, so a day of 31 drops to 29 while a day of
                // 15 stays.
                String time = String.format(Locale.CHINA, "%d-%d", yearPicker.getValue(), monthPicker.getValue());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(formatter.parse(time));
                    int oldMaxDate = datePicker.getValue();
                    int maxDate = calendar.getActualMaximum(Calendar.DATE);
                    datePicker.setMaxValue(maxDate);
                    datePicker.setValue(Math.min(oldMaxDate, maxDate));
                } catch (ParseException e) {
                    // The text is built from picker numbers, so a parse failure is rethrown
                    // unchecked rather than handled.
                    throw new RuntimeException(e);
                }

            }
        });

        // Repeats the year listener's recomputation, since a month change alone can shorten or
        // lengthen the month.
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                String time = String.format(Locale.CHINA, "%d-%d", yearPicker.getValue(), monthPicker.getValue());
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(formatter.parse(time));
                    int oldMaxDate = datePicker.getValue();
                    int maxDate = calendar.getActualMaximum(Calendar.DATE);
                    datePicker.setMaxValue(maxDate);
                    datePicker.setValue(Math.min(oldMaxDate, maxDate));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

            }
        });

        // Cancel only dismisses, leaving any earlier result in place.
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pads month, day, hour and minute to two digits, so 2024, 3, 5, 9 and 7 give
                // "2024-03-05 09:07". The year is turned into a string and gets no padding.
                result = String.format(Locale.CHINA, "%s-%s-%s %s:%s", "" + yearPicker.getValue(),
                        monthPicker.getValue() < 10 ? "0" + monthPicker.getValue() : monthPicker.getValue(),
                        datePicker.getValue() < 10 ? "0" + datePicker.getValue() : datePicker.getValue(),
                        hourPicker.getValue() < 10 ? "0" + hourPicker.getValue() : hourPicker.getValue(),
                        minutePicker.getValue() < 10 ? "0" + minutePicker.getValue() : minutePicker.getValue());
                // result is written before dismiss, so it is already set when the dismiss
                // listeners run.
                dialog.dismiss();
            }
        });
    }

    /**
     * The time chosen at the last confirm, or null before any; read once the dialog has closed.
     */
    public static String getResult() {
        return result;
    }

    /**
     * Returns whole seconds since the epoch, read in the default time zone. It returns null if the
     * text does not match "yyyy-MM-dd HH:mm:ss".
     */
    public static Long getStringTimestamp(String time) {
        Long timeTamp = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Integer division drops the milliseconds.
            long timestamp = sdf.parse(time).getTime() / 1000;
            timeTamp = timestamp;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeTamp;
    }

    /**
     * 将秒数转换成时分秒
     *
     * @param x 秒数
     * @return 返回时分秒
     */

    public static String timeConversion(long x) {
        // Whole days are discarded and only the remainder is shown, so 90061 seconds (one day plus
        // 3661) gives "1:01:01".
        long h = 0;
        long m = 0;
        long s = 0;
        //一天的秒数
        long day = 24 * 60 * 60;
        //一小时的秒数
        long hour = 60 * 60;
        //一分钟的秒数
        long minute = 60;
        //超过一天时只取不足一天的部分
        if (x >= day) {
            long day_1 = x / day;
            long hour_head = x - (day * day_1);
            // An exact number of days, such as 86400, leaves nothing and yields "00:00".
            if (hour_head == 0) {
                h = 0;
                m = 0;
                s = 0;
            } else {
                // This is the same remainder as hour_head, always below one day.
                long hour_head_1 = x - (day_1 * 24 * 60 * 60);
                if (hour_head_1 >= hour && hour_head_1 < 24 * hour) {
                    h = hour_head_1 / hour;
                    long minute_head = hour_head_1 % hour;
                    if (minute_head == 0) {
                        m = 0;
                        s = 0;
                    } else {
                        if (minute_head < minute) {
                            m = 0;
                            s = minute_head;
                        } else {
                            m = minute_head / minute;
                            long second_head = minute_head % minute;
                            if (second_head == 0) {
                                s = 0;
                            } else {
                                s = second_head;
                            }
                        }
                    }
                } else {
                    if (hour_head_1 < hour) {
                        h = 0;
                        m = hour_head_1 / minute;
                        long second_head = hour_head_1 % minute;
                        if (second_head == 0) {
                            s = 0;
                        } else {
                            s = second_head;
                        }
                    } else {
                        h = 0;
                        m = 0;
                        s = 0;
                    }
                }
            }

        } else {
            // Under one day, 3725 gives h = 1, m = 2 and s = 5, shown as "1:02:05".
            if (x >= hour && x < 24 * hour) {
                h = x / hour;
                long minute_head = x % hour;
                if (minute_head == 0) {
                    m = 0;
                    s = 0;
                } else {
                    if (minute_head < minute) {
                        m = 0;
                        s = minute_head;
                    } else {
                        m = minute_head / minute;
                        long second_head = minute_head % minute;
                        if (second_head == 0) {
                            s = 0;
                        } else {
                            s = second_head;
                        }
                    }
                }
            } else {
                // Under an hour, the hour part is dropped, so 125 gives "02:05".
                if (x < hour) {
                    h = 0;
                    m = x / minute;
                    long second_head = x % minute;
                    if (second_head == 0) {
                        s = 0;
                    } else {
                        s = second_head;
                    }
                } else {
                    h = 0;
                    m = 0;
                    s = 0;
                }
            }


        }
        // Hours are shown only when non-zero and are not padded, while minutes and seconds always
        // take two digits.
        if (h > 0) {
            return h + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);

        } else {
            return (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
        }

    }
}
