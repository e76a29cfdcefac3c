/*
 * Sets up a pie chart subclass from an int array: each initview overload chooses hole size and
 * center text, then applies shared styling and builds PieData through one of two getPieData
 * helpers. Both helpers make one PieEntry per value carrying its index as data, and differ only in
 * colors. One picks theme colors by slice count; the other parses caller-supplied color strings
 * and reuses them when slices outnumber them. Every overload turns percent values on, hides the
 * legend, value text and description, disables rotation and touch, and animates both axes for one
 * second.
 */
package com.calmeto.smartclient.ess.custom.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.L;
import com.calmeto.smartclient.ess.utils.Utils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PieChart extends com.github.mikephil.charting.charts.PieChart {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * With ifCenter a hole of radius 60 is made and the int sum of values is set as center text,
     * e.g. {3, 5, 2} sets "10". Both branches call setDrawCenterText(false), so the text is set
     * but not drawn by the chart.
     */
    public void initview(int[] values, boolean ifCenter) {
        if (ifCenter) {
            setHoleRadius(60f);
            setDrawCenterText(false);

            int tempValue = 0;
            for (int i = 0; i < values.length; i++) {
                tempValue += values[i];
            }
            setCenterText(tempValue + "");
            setUsePercentValues(true);
        } else {
            setHoleRadius(0f);
            setDrawCenterText(false);
            setUsePercentValues(true);
        }
        setChartSetting(values);


    }

    /**
     * Like initview(int[], boolean), but the center text is centerText on one line and the sum on
     * the next.
     */
    public void initview(int[] values, String centerText, boolean showCenterText) {
        L.e("data test》》》》》》：" + Arrays.asList(new int[][]{values}));
        if (showCenterText) {
            setHoleRadius(60f);
            setDrawCenterText(false);
            int tempValue = 0;
            for (int i = 0; i < values.length; i++) {
                tempValue += values[i];
            }
            setCenterText(centerText +"\n"+tempValue);
            setUsePercentValues(true);

        } else {
            setHoleRadius(0f);
            setDrawCenterText(false);
            setUsePercentValues(true);

        }
        setChartSetting(values);

    }

    /**
     * Shared tail of the first two overloads: a transparent circle of radius 100, no rotation or
     * touch, a 90-degree start angle, then data built with theme colors.
     */
    private void setChartSetting(int[] values) {
        setTransparentCircleRadius(100f);
        setDescription(getDesc(""));
        setDrawHoleEnabled(true);
        setRotationAngle(90);
        setRotationEnabled(false);
        setTouchEnabled(false);
        setData(getPieData(values));
        getLegend().setEnabled(false);//不显示图例
        animateXY(1000, 1000);
    }

    /**
     * Also sets the no-data text and its color, which the chart shows while it has no data; a
     * missing string resource is caught and only printed.
     */
    public void initview(int[] values, String centerText, boolean showCenterText, List<String> colors) {
        setNoDataTextColor(getResources().getColor(R.color.theme_green));
        try {
            setNoDataText(getResources().getString(R.string.tips_no_data));

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (showCenterText) {
            setHoleRadius(60f);
            setDrawCenterText(false);

            int tempValue = 0;
            for (int i = 0; i < values.length; i++) {
                tempValue += values[i];
            }

            // The center text is centerText, a line break, then the first value's share of the sum
            // from Utils.getPercentage, so values must not be empty in this branch.
            setCenterText(centerText + "\n" + Utils.getPercentage(values[0], tempValue));
            setUsePercentValues(true);
            setCenterTextSize(10f);
        } else {
            setHoleRadius(0f);
            setDrawCenterText(false);
            setUsePercentValues(true);
        }
        // Unlike setChartSetting, this uses a transparent circle of radius 50 and colors from the
        // caller's list.
        setTransparentCircleRadius(50f);//圆环宽度
        setDescription(getDesc(""));
        setDrawHoleEnabled(true);
        setRotationAngle(90);
        setRotationEnabled(false);
        setTouchEnabled(false);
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
            // The int index is boxed and stored as the entry's data object.
            PieEntry pieEntry = new PieEntry(values[i], i);
            yValues.add(pieEntry);
        }

        PieDataSet pieDataSet = new PieDataSet(yValues, "");

        pieDataSet.setSliceSpace(0f);//表示每块pie之间的间隔
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colors follow slice count, and the first color is theme_blue on the green daytime skin
        // and zc_color otherwise. Two slices end with lx_color; three add jg_color then lx_color;
        // four add jg_color, gz_color, lx_color; five add jg_color, gz_color, status_standby,
        // lx_color. Other counts get only the first color and jg_color, which MPAndroidChart
        // repeats by index modulo the list size.
        if (values.length == 2) {
            if (Utils.isSkinDaytimeGreen(getContext())) {
                colors.add(Integer.valueOf(getResources().getColor(R.color.theme_blue)));
            } else {
                colors.add(Integer.valueOf(getResources().getColor(R.color.zc_color)));

            }
            colors.add(Integer.valueOf(getResources().getColor(R.color.lx_color)));

        } else {

            if (Utils.isSkinDaytimeGreen(getContext())) {
                colors.add(Integer.valueOf(getResources().getColor(R.color.theme_blue)));
            } else {
                colors.add(Integer.valueOf(getResources().getColor(R.color.zc_color)));

            }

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
     * Full pie with no center text: the hole is enabled but its radius is 0.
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
        setTouchEnabled(false);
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
        ArrayList<Integer> mColors = new ArrayList<Integer>();

        // colorIndex walks the color list and wraps back to its start once slices pass its end,
        // e.g. three colors and five values give indexes 0, 1, 2, 0, 1.
        int tempColorSize = colors.size();
        int colorIndex = 0;
        for (int i = 0; i < values.length; i++) {
            if (i == tempColorSize)
                colorIndex = 0;
            else if (i > tempColorSize)
                colorIndex++;
            else
                colorIndex = i;

            // A string Color.parseColor rejects is skipped, so mColors ends up shorter than values
            // and later slices take different colors.
            try {
                mColors.add(Color.parseColor(colors.get(colorIndex)));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        pieDataSet.setColors(mColors);
        // dp to px: 5dp selection shift
        float px = getResources().getDisplayMetrics().densityDpi / 160f;
        pieDataSet.setSelectionShift(px * 5);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextColor(Color.TRANSPARENT);//不显示百分比，透明色

        return pieData;

    }

    //图形描述

    private Description getDesc(String desc) {
        // Each caller passes "", so the description text is always empty and no description label
        // shows.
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
