package com.calmeto.smartclient.ess.custom.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.calmeto.smartclient.ess.R;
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
 * Single filled line of the alarm statistics: one point per x label and y value, in the given color, with the
 * time set by setShowTime written in the corner.
 */
public class MLineChart extends LineChart {

    private String showTime = "";

    public MLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MLineChart(Context context) {
        super(context);
    }

    /** The period the chart shows, such as "2024-05". */
    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    /**
     * A label that is a number (a day such as "05") is the point's x; otherwise the point sits at its position,
     * counted from 1. With fromZero the left axis starts at 0.
     */
    public void initView(List<String> xList, List<Float> yList, String name, String unit, String color, boolean fromZero) {
        int themeColor = getResources().getColor(Utils.isSkinDaytimeGreen(getContext()) ? R.color.theme_blue : R.color.theme_green);
        Description description = new Description();
        description.setText(showTime);
        description.setTextColor(themeColor);
        setDescription(description);
        setDrawGridBackground(false);
        setTouchEnabled(true);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDoubleTapToZoomEnabled(false);

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(themeColor);
        xAxis.setTextColor(themeColor);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8);
        xAxis.setValueFormatter(new NewMyValueFormatter());

        YAxis yAxis = getAxisLeft();
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setTextColor(themeColor);
        yAxis.setAxisLineColor(themeColor);
        yAxis.setGranularity(1f);
        yAxis.setSpaceTop(15f);
        yAxis.setValueFormatter(new NewMyValueFormatter());
        if (fromZero) {
            yAxis.setAxisMinimum(0f);
        } else {
            yAxis.resetAxisMinimum();
        }
        getAxisRight().setEnabled(false);
        getLegend().setEnabled(false);

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < Math.min(xList.size(), yList.size()); i++) {
            float x;
            try {
                x = Float.parseFloat(xList.get(i));
            } catch (NumberFormatException e) {
                x = i + 1;
            }
            values.add(new Entry(x, yList.get(i)));
        }
        int lineColor = themeColor;
        try {
            lineColor = Color.parseColor(color);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        LineDataSet set = new LineDataSet(values, String.format("%s (%s)", name, unit));
        set.setColor(lineColor);
        set.setFillColor(lineColor);
        set.setFillAlpha(85);
        set.setHighLightColor(themeColor);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setDrawFilled(true);
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(set);
        setData(new LineData(sets));
    }

    /** Turns the fill of the line on or off. Before initView there is no data, and nothing changes. */
    public void setDrawFilled(boolean isFilled) {
        if (getData() == null) return;
        for (ILineDataSet set : getData().getDataSets()) {
            set.setDrawFilled(isFilled);
        }
        invalidate();
    }
}
