package com.calmeto.smartclient.ess.custom.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.Kv;
import com.calmeto.smartclient.ess.utils.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bar chart of the device chart screen's month, year and total tabs: one bar set per MoreLineBean, in the bean's
 * own color, its keys the x positions. Tab 1 spans the days of localDate's month ("yyyy-MM"), tab 2 the twelve
 * months, tab 3 the years in the data. The left axis starts at 0; MoreBarChartZero lets it follow negative values.
 */
public class MoreBarChart extends BarChart {

    public MoreBarChart(Context context) {
        super(context);
    }

    public MoreBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds styling and data on every call. A point whose key or val does not parse as a number is left out.
     */
    public void initView(List<MoreLineBean> list, String valueName, String unit, int btnIndex, Context context, String localDate) {
        setDrawGridBackground(false);
        setDescription(new Description());
        setTouchEnabled(true);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDoubleTapToZoomEnabled(false);
        int themeColor = getResources().getColor(Utils.isSkinDaytimeGreen(context) ? R.color.theme_blue : R.color.theme_green);

        ArrayList<IBarDataSet> sets = new ArrayList<>();
        int slots = 0;
        for (MoreLineBean bean : list) {
            ArrayList<BarEntry> values = new ArrayList<>();
            if (bean != null && bean.kv != null) {
                for (Kv kv : bean.kv) {
                    try {
                        values.add(new BarEntry(Float.parseFloat(kv.key), Float.parseFloat(kv.val)));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
            slots = Math.max(slots, values.size());
            BarDataSet set = new BarDataSet(values, String.format("%s (%s)", valueName, unit));
            set.setColor(themeColor);
            try {
                if (bean != null && !TextUtils.isEmpty(bean.color)) set.setColor(Color.parseColor(bean.color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            sets.add(set);
        }

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(themeColor);
        xAxis.setTextColor(themeColor);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new NewMyValueFormatter());
        // Days and months keep their whole span, bars or not; years span the data.
        int days = btnIndex == 1 ? daysOfMonth(localDate) : btnIndex == 2 ? 12 : 0;
        if (days > 0) {
            slots = days;
            xAxis.setAxisMinimum(0.5f);
            xAxis.setAxisMaximum(days + 0.5f);
        } else {
            xAxis.resetAxisMinimum();
            xAxis.resetAxisMaximum();
        }
        xAxis.setLabelCount(Math.min(slots, 12) + 1);

        YAxis leftAxis = getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setTextColor(themeColor);
        leftAxis.setAxisLineColor(themeColor);
        leftAxis.setZeroLineColor(themeColor);
        leftAxis.setValueFormatter(new NewMyValueFormatter());
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        getAxisRight().setEnabled(false);
        getLegend().setEnabled(false);

        BarData barData = new BarData(sets);
        barData.setDrawValues(false);
        barData.setBarWidth(0.6f);
        setData(barData);
    }

    /** The days of a "yyyy-MM" month, or 0 when it does not parse. */
    private static int daysOfMonth(String localDate) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM", Locale.US).parse(localDate));
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
