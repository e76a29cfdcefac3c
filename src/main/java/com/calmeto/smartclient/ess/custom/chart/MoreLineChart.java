package com.calmeto.smartclient.ess.custom.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.Kv;
import com.calmeto.smartclient.ess.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Day line chart of the device chart screen: one filled line per MoreLineBean, in the bean's own color, on a
 * fixed 0 to 24 hour x range. The left axis follows the data, so negative values stay in view; MoreLineChartZero
 * starts it at 0.
 */
public class MoreLineChart extends LineChart {

    public MoreLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreLineChart(Context context) {
        super(context);
    }

    /**
     * Rebuilds styling and data on every call. A key is hours, either as a number ("13.5") or as a clock time
     * ("13:30"); a point whose key or val does not parse is left out.
     */
    public void initView(List<MoreLineBean> data, String name, String unit) {
        removeAllViews();
        setDrawGridBackground(false);
        setDescription(new Description());
        setTouchEnabled(true);
        setDragEnabled(true);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDoubleTapToZoomEnabled(false);
        int themeColor = themeColor();

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(themeColor);
        xAxis.setTextColor(themeColor);
        xAxis.setTextSize(10f);
        // Over the fixed range of 24, 13 labels step by 2: 0, 2, ..., 24.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(24);
        xAxis.setLabelCount(13);
        xAxis.setValueFormatter(new CustomAisValueFormatter());

        YAxis yAxis = getAxisLeft();
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawZeroLine(true);
        yAxis.setTextColor(themeColor);
        yAxis.setAxisLineColor(themeColor);
        yAxis.setZeroLineColor(themeColor);
        yAxis.setZeroLineWidth(1f);
        yAxis.setSpaceTop(15f);
        yAxis.setLabelCount(10);
        yAxis.setValueFormatter(new NewMyValueFormatter());
        getAxisRight().setEnabled(false);
        getLegend().setEnabled(false);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        for (MoreLineBean bean : data) {
            ArrayList<Entry> values = new ArrayList<>();
            if (bean != null && bean.kv != null) {
                for (Kv kv : bean.kv) {
                    try {
                        values.add(new Entry(toX(kv.key), Float.parseFloat(kv.val)));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
            int color = themeColor;
            try {
                if (bean != null && !TextUtils.isEmpty(bean.color)) color = Color.parseColor(bean.color);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            LineDataSet set = new LineDataSet(values, String.format("%s (%s)", name, unit));
            set.setColor(color);
            set.setFillColor(color);
            set.setFillAlpha(85);
            set.setHighLightColor(themeColor);
            set.setLineWidth(2f);
            set.setDrawCircles(false);
            set.setDrawValues(false);
            set.setDrawFilled(true);
            sets.add(set);
        }
        setData(new LineData(sets));
    }

    /**
     * Turns the fill of every line on or off. Before initView there is no data, and nothing changes.
     */
    public void setDrawFilled(boolean isFilled) {
        if (getData() == null) return;
        for (ILineDataSet set : getData().getDataSets()) {
            set.setDrawFilled(isFilled);
        }
        invalidate();
    }

    /** "13.5" is 13.5 hours, and so is "13:30". */
    static float toX(String key) {
        int colon = key.indexOf(':');
        if (colon < 0) return Float.parseFloat(key);
        return Integer.parseInt(key.substring(0, colon)) + Integer.parseInt(key.substring(colon + 1)) / 60f;
    }

    /** theme_blue under the daytime green skin, theme_green otherwise. */
    int themeColor() {
        return getResources().getColor(Utils.isSkinDaytimeGreen(getContext()) ? R.color.theme_blue : R.color.theme_green);
    }
}
