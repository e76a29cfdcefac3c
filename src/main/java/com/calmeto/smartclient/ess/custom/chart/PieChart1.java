/*
 * Configures a pie chart subclass like PieChart, but with center text drawn, touch left enabled
 * and a slightly different palette. Each initview overload sets the hole and center text, then
 * applies fixed styling and fills the chart through one of two getPieData helpers. One helper
 * picks resource colors by slice count; the other parses one color per caller string in order. All
 * overloads use percent values, hide the legend, value text and description, turn rotation off and
 * animate both axes for one second.
 */
package com.calmeto.smartclient.ess.custom.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.Utils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.zhy.http.okhttp.utils.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PieChart1 extends com.github.mikephil.charting.charts.PieChart {
    public PieChart1(Context context) {
        super(context);
    }

    public PieChart1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * With showCenterText the chart gets a hole of radius 60 showing the int sum of values at size
     * 10 in theme_green, e.g. {3, 5, 2} shows "10". Otherwise it has no hole and no center text.
     */
    public void initview(int[] values, boolean showCenterText) {
        if (showCenterText) {
            setHoleRadius(60f);
            setDrawCenterText(true);

            int tempValue = 0;
            for (int i = 0; i < values.length; i++) {
                tempValue += values[i];
            }
            // The sum is plain int addition, so it wraps on overflow.
            setCenterText(tempValue + "");
            setCenterTextSize(10f);
            setCenterTextColor(getResources().getColor(R.color.theme_green));
            // Percent mode makes the chart scale values to shares of the total, though the value
            // text is made transparent in getPieData.
            setUsePercentValues(true);
        } else {
            setHoleRadius(0f);
            setDrawCenterText(false);
            setUsePercentValues(true);
        }
        // Both branches end in setChartSetting, which sets the data, so the hole and center text
        // are configured before the data and animation.
        setChartSetting(values);


    }

    /**
     * The center text is centerText followed directly by the sum with no separator, e.g. centerText
     * "A" and {1, 2} give "A3".
     */
    public void initview(int[] values, String centerText, boolean showCenterText) {
        L.e("data test》》》》》》：" + Arrays.asList(new int[][]{values}));
        if (showCenterText) {
            setHoleRadius(60f);
            setDrawCenterText(true);
            int tempValue = 0;
            for (int i = 0; i < values.length; i++) {
                tempValue += values[i];
            }
            setCenterText(centerText + tempValue);
            setUsePercentValues(true);

        } else {
            setHoleRadius(0f);
            setDrawCenterText(false);
            setUsePercentValues(true);

        }
        setChartSetting(values);

    }

    /**
     * Shared tail of the first two overloads; touch is not disabled here, so slices can be
     * highlighted on tap using the selection shift set in getPieData.
     */
    private void setChartSetting(int[] values) {
        setTransparentCircleRadius(100f);
        setDescription(getDesc(""));
        setDrawHoleEnabled(true);
        // An angle of 90 starts the first slice at the bottom, since MPAndroidChart measures the
        // angle clockwise from the right.
        setRotationAngle(90);
        setRotationEnabled(false);
        setData(getPieData(values));
        getLegend().setEnabled(false);//不显示图例
        animateXY(1000, 1000);
    }

    /**
     * The center text is centerText followed by the first value's share of the total from
     * Utils.getPercentage. When showCenterText is true, values must not be empty, since values[0]
     * is read.
     */
    public void initview(int[] values, String centerText, boolean showCenterText, List<String> colors) {
        if (showCenterText) {
            setHoleRadius(60f);
            setDrawCenterText(true);

            int tempValue = 0;
            for (int i = 0; i < values.length; i++) {
                tempValue += values[i];
            }

            setCenterText(centerText + Utils.getPercentage(values[0], tempValue));
            setUsePercentValues(true);
        } else {
            setHoleRadius(0f);
            setDrawCenterText(false);
            setUsePercentValues(true);
        }
        // Radius 50 instead of the 100 used by setChartSetting, with colors taken from the
        // caller's list.
        setTransparentCircleRadius(50f);//圆环宽度
        setDescription(getDesc(""));
        setDrawHoleEnabled(true);
        setRotationAngle(90);
        setRotationEnabled(false);
        setData(getPieData(values, colors));
        getLegend().setEnabled(false);//不显示图例
        animateXY(1000, 1000);
    }

    /**
     * 设置饼状图数据（设置颜色高光显示）
     */
    private PieData getPieData(int[] values) {
        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i < values.length; i++) {
            xValues.add("");
        }
        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();

        //Pie entries are used to show percentage values inside a pie chart.
        for (int i = 0; i < values.length; i++) {
            // Each entry stores its int index, boxed, as its data object.
            PieEntry pieEntry = new PieEntry(values[i], i);
            yValues.add(pieEntry);
        }

        PieDataSet pieDataSet = new PieDataSet(yValues, "");

        pieDataSet.setSliceSpace(0f);//表示每块pie之间的间隔
        ArrayList<Integer> colors = new ArrayList<Integer>();


        // Two slices get zc_color and month_alarm_bg. Otherwise zc_color and jg_color come first,
        // then lx_color for three slices, gz_color and lx_color for four, or gz_color,
        // status_standby and lx_color for five. Other counts keep only the first two, which
        // MPAndroidChart cycles by index modulo list size, e.g. six slices use colors 0, 1, 0, 1,
        // 0, 1.
        if (values.length == 2) {
            colors.add(Integer.valueOf(getResources().getColor(R.color.zc_color)));
            colors.add(Integer.valueOf(getResources().getColor(R.color.month_alarm_bg)));

        } else {
            colors.add(Integer.valueOf(getResources().getColor(R.color.zc_color)));
            colors.add(Integer.valueOf(getResources().getColor(R.color.jg_color)));

            if (values.length == 3) {
                colors.add(Integer.valueOf(getResources().getColor(R.color.lx_color)));

            } else if (values.length == 4) {
                colors.add(Integer.valueOf(getResources().getColor(R.color.gz_color)));
                colors.add(Integer.valueOf(getResources().getColor(R.color.lx_color)));

            } else if (values.length == 5) {
                colors.add(Integer.valueOf(getResources().getColor(R.color.gz_color)));
                colors.add(Integer.valueOf(getResources().getColor(R.color.status_standby)));
                colors.add(Integer.valueOf(getResources().getColor(R.color.lx_color)));

            }
        }
        pieDataSet.setColors(colors);
        // dp to px: 5dp selection shift
        float px = getResources().getDisplayMetrics().densityDpi / 160f;
        pieDataSet.setSelectionShift(px * 5);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextColor(Color.TRANSPARENT);//不显示百分比，透明色

        return pieData;

    }


    /**
     * A hole radius of 0 with the hole enabled draws a full pie with no center text.
     */
    public void initview(int[] values, List<String> colors) {
        setHoleRadius(0f);
        setDrawCenterText(false);
        setUsePercentValues(true);
        setTransparentCircleRadius(100f);//圆环宽度
        setDescription(getDesc(""));
        setDrawHoleEnabled(true);
        setRotationAngle(90);
        setRotationEnabled(false);
        setData(getPieData(values, colors));
        getLegend().setEnabled(false);//不显示图例
        animateXY(1000, 1000);
    }

    /**
     * 设置饼状图数据（设置颜色高光显示）
     */
    private PieData getPieData(int[] values, List<String> colors) {
        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i < values.length; i++) {
            xValues.add("");
        }
        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();

        //Pie entries are used to show percentage values inside a pie chart.
        for (int i = 0; i < values.length; i++) {
            PieEntry pieEntry = new PieEntry(values[i], i);
            yValues.add(pieEntry);
        }

        PieDataSet pieDataSet = new PieDataSet(yValues, "");

        pieDataSet.setSliceSpace(0f);//表示每块pie之间的间隔
        ArrayList<Integer> colors1 = new ArrayList<Integer>();

        // One color per string in list order, regardless of values.length. A string
        // Color.parseColor rejects throws IllegalArgumentException out of this method, and
        // MPAndroidChart cycles the colors when there are fewer than slices.
        for (int i = 0; i < colors.size(); i++)
            colors1.add(Color.parseColor(colors.get(i)));
        pieDataSet.setColors(colors1);
        // dp to px: 5dp selection shift
        float px = getResources().getDisplayMetrics().densityDpi / 160f;
        pieDataSet.setSelectionShift(px * 5);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextColor(Color.TRANSPARENT);//不显示百分比，透明色

        return pieData;

    }

    //图形描述

    private Description getDesc(String desc) {
        // Every caller passes "", so the description is always empty text.
        Description description = new Description();
        String Describe = "";
        if (TextUtils.isEmpty(desc)) {
            Describe = "";
        } else {
            Describe = desc;
        }
        description.setText(Describe);
        return description;
    }
}
