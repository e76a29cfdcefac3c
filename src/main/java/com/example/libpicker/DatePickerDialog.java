/*
 * Builder gathers the preset and limit values. create inflates the wheels and sets them in a fixed
 * order: the year, then the month limit and value, then the day limit and value. It also
 * re-derives the month and day limits whenever the year or month wheel turns. The pickers live in
 * the Builder, so updateMonths and updateDays work only after create has inflated the view.
 */
package com.example.libpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import java.util.Calendar;

/**
 * A bottom panel with year, month and day wheels (layout_picker_date, or
 * daytime_layout_picker_date in the day skin), created through Builder. The preset values are
 * given minus one (setSelectMonth(0) is January) and the maxima as they are; no later date than
 * the maximum can be chosen, and each month shows only its own days. Finish reports
 * {year, month, day} (month 1 to 12) to onDateSelected, cancel calls onCancel; both close it.
 */
public class DatePickerDialog extends Dialog {
    private static final int MIN_YEAR = 2000;

    public DatePickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private final Calendar today = Calendar.getInstance();
        /**
         * The defaults preselect today: the year and day are kept minus one, and the month is
         * Calendar's zero-based month, so create's plus one gives today's date.
         */
        private int selectYear = today.get(Calendar.YEAR) - 1;
        private int selectMonth = today.get(Calendar.MONTH);
        private int selectDay = today.get(Calendar.DAY_OF_MONTH) - 1;
        private int maxYear = today.get(Calendar.YEAR);
        /**
         * With these defaults the last date that can be chosen is December 31 of maxYear.
         */
        private int maxMonth = 12;
        private int maxDay = 31;
        private int dayVisibility = View.VISIBLE;
        private int monthVisibility = View.VISIBLE;
        private OnDateSelectedListener listener;
        private NumberPicker yearPicker, monthPicker, dayPicker;

        public Builder(Context context, boolean isSkin) {
            this.context = context;
        }

        public Builder setSelectYear(int year) {
            selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int month) {
            selectMonth = month;
            return this;
        }

        public Builder setSelectDay(int day) {
            selectDay = day;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        /**
         * The last month of the last year, 1 to 12.
         */
        public Builder setMaxMonth(int month) {
            maxMonth = month;
            return this;
        }

        /**
         * The last day of the last month of the last year.
         */
        public Builder setMaxDay(int day) {
            maxDay = day;
            return this;
        }

        public Builder setDayGONE(int visibility) {
            dayVisibility = visibility;
            return this;
        }

        public Builder setMonthGONE(int visibility) {
            monthVisibility = visibility;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DatePickerDialog create(boolean isSkin) {
            DatePickerDialog dialog = new DatePickerDialog(context, R.style.Theme_Light_NoTitle_Dialog);
            View view = LayoutInflater.from(context).inflate(isSkin ? R.layout.layout_picker_date : R.layout.daytime_layout_picker_date, null);
            yearPicker = view.findViewById(R.id.loop_year);
            monthPicker = view.findViewById(R.id.loop_month);
            dayPicker = view.findViewById(R.id.loop_day);
            view.findViewById(R.id.fl_day).setVisibility(dayVisibility);
            view.findViewById(R.id.fl_month).setVisibility(monthVisibility);

            // The lowest year is 2000, or maxYear if that is earlier, so the range is never
            // inverted; the preset year is clamped into it, as setSelectYear(2030) with maxYear
            // 2025 gives 2031 and then 2025.
            yearPicker.setMinValue(Math.min(MIN_YEAR, maxYear));
            yearPicker.setMaxValue(maxYear);
            yearPicker.setValue(Math.max(yearPicker.getMinValue(), Math.min(selectYear + 1, maxYear)));
            monthPicker.setMinValue(1);
            dayPicker.setMinValue(1);
            // updateMonths reads the year wheel, so it must follow setting the year; the month
            // value is then clamped, as setSelectMonth(11) in maxYear with maxMonth 6 gives 12 and
            // then 6.
            updateMonths();
            monthPicker.setValue(Math.max(1, Math.min(selectMonth + 1, monthPicker.getMaxValue())));
            // The day limit depends on the chosen year and month, so it is set only after both.
            updateDays();
            dayPicker.setValue(Math.max(1, Math.min(selectDay + 1, dayPicker.getMaxValue())));
            // A new year can change both the month limit and the day count, so both are
            // recomputed, months first.
            yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                updateMonths();
                updateDays();
            });
            monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());

            view.findViewById(R.id.tx_finish).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onDateSelected(new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()});
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            });

            dialog.setContentView(view);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            return dialog;
        }

        private void updateMonths() {
            // Only in maxYear is the month limit cut to maxMonth, held within 1 to 12, so maxMonth
            // 0 gives 1 and maxMonth 15 gives 12.
            monthPicker.setMaxValue(yearPicker.getValue() == maxYear ? Math.max(1, Math.min(maxMonth, 12)) : 12);
        }

        private void updateDays() {
            // Clearing the Calendar and using day 1 keeps a lenient Calendar from rolling over: if
            // it were left on the 31st, setting February would land in March and report March's 31
            // days.
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            // In the last month of maxYear the count is cut to maxDay but kept at least 1, so
            // February 2024 (29 days) with maxDay 15 gives 15.
            if (yearPicker.getValue() == maxYear && monthPicker.getValue() == maxMonth) {
                days = Math.max(1, Math.min(days, maxDay));
            }
            dayPicker.setMaxValue(days);
        }
    }
}
