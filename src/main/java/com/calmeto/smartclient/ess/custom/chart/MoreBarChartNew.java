/*
 * Draws a grouped MPAndroidChart bar chart from a list of MoreLineBean series. Each bean becomes
 * one BarDataSet whose entries are its kv pairs parsed as numbers, with the key as x and val as y.
 * initView sets the layout, animation, both y axes starting at zero, the x axis and the legend. It
 * then calls the private setData, which builds BarData, hands it to the chart and groups the bars.
 * Finally it makes every value label transparent. The chart has no data until initView runs, and
 * the loop at its end relies on setData having stored BarData.
 */
package com.calmeto.smartclient.ess.custom.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.Kv;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoreBarChartNew extends BarChart {

    public MoreBarChartNew(Context context) {
        super(context);
    }

    public MoreBarChartNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the layout params with match-parent RelativeLayout params. Each call rebuilds the
     * data from the list it is given.
     */
    public void initView(List<MoreLineBean> list, String valueName, String unit) {
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setDrawBarShadow(false);
        this.setDrawValueAboveBar(true);
        this.getDescription().setEnabled(false);
        // With 60 or more entries visible, MPAndroidChart stops drawing value labels.
        this.setMaxVisibleValueCount(60);
        this.animateY(2000);
        this.setPinchZoom(false);
        this.setDrawGridBackground(false);


        // x轴+数据描述
        XAxis xAxis = this.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//显示位置
        xAxis.setDrawGridLines(true);//每个对应X轴的值画一条线
        // A granularity of 1 keeps the x labels at least one unit apart, which is one group width
        // when there are two series.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);//标签数量
        xAxis.setValueFormatter(new NewMyValueFormatter());

        //y轴
        YAxis leftAxis = this.getAxisLeft();//左边Y轴
        // With false, 8 is a target number of labels, not a forced one, so the axis may choose
        // fewer, rounder steps.
        leftAxis.setLabelCount(8, false);
        leftAxis.setDrawGridLines(false);//false-不画线（默认是true）
        leftAxis.setValueFormatter(new NewMyValueFormatter());
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        leftAxis.setSpaceTop(15f); //坐标系顶端空出15%的空间
        //设置了最小 就 只能从最小值的坐标系开始显示，
        leftAxis.setAxisMinimum(0f);//设置y轴坐标 最小值 【用来控制启始位置】

        YAxis rightAxis = this.getAxisRight();//右边Y轴
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(new NewMyValueFormatter());
        rightAxis.setSpaceTop(15f);
        // Both axes start at zero, so the left and right scales line up at the baseline.
        rightAxis.setAxisMinimum(0f);//设置y轴坐标 最小值 【用来控制启始位置】

        //Legend 设置图例
        Legend l = this.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        // Resolves to the private three-argument overload. The loop below reads getData(), which
        // this call fills.
        setData(list, valueName, unit);

        // 刷新图表
        this.invalidate();

        // Overrides the black value text colour set in setData. Labels are still drawn but cannot
        // be seen.
        for (IDataSet<?> set : this.getData().getDataSets()) {
            //设置柱子上 展示的文字的颜色
            set.setValueTextColor(Color.TRANSPARENT);
        }
    }

    /**
     * A private overload, separate from BarChart.setData(BarData), which is called inside by
     * signature. Beans that are null add no set, so a set's index can differ from its bean's
     * index.
     */
    private void setData(List<MoreLineBean> list, String valueName, String unit) {
        List<IBarDataSet> otherMoreList = new ArrayList<>();
        List<String> xs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MoreLineBean first = list.get(i);
            // Logs the first value of each series that has one, for diagnostics only. It has no
            // effect on the chart.
            if (first != null && first.kv != null && !first.kv.isEmpty()) {
                Log.e("FengFH", "List<MoreLineBean> data=" + first.kv.get(0).val);
            }
            ArrayList<BarEntry> values = new ArrayList<>();
            MoreLineBean moreLineBean = null;
            try {
                moreLineBean = list.get(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (moreLineBean != null) {
                xs.clear();
                List<Kv> infoList = moreLineBean.kv;
                if (infoList != null) {
                    for (int j = 0; j < infoList.size(); j++) {
                        Kv info = infoList.get(j);
                        try {
                            // Both key and val must parse as floats. For key "3" and val "12.5"
                            // the entry is BarEntry(3, 12.5). If either parse fails, the pair adds
                            // no entry, but its key still goes into xs.
                            float val = Float.parseFloat(info.val);
                            BarEntry barEntry = new BarEntry(Float.parseFloat(info.key), val);
                            values.add(barEntry);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        xs.add(info.key);
                    }
                }
                // Every set gets the same label, for example "Power (kW)", so the legend entries
                // differ only by colour.
                BarDataSet barDataSet = new BarDataSet(values, String.format("%s (%s)", valueName, unit));
                try {
                    String color = moreLineBean.color;
                    // A value such as "#FF8800" is applied. An empty colour keeps the library
                    // default, and an unparsable one throws inside the try, which also keeps the
                    // default.
                    if (!TextUtils.isEmpty(color)) {
                        barDataSet.setColor(Color.parseColor(color));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                otherMoreList.add(barDataSet);
            }
        }
        try {
            Log.e("FengFH", "otherMoreList=" + otherMoreList.size());
            BarData barData = new BarData(otherMoreList);
            barData.setDrawValues(true);
            barData.setValueTextColor(getResources().getColor(R.color.black));
            barData.setValueTextSize(10);
            barData.setBarWidth(0.45f);
            barData.setValueFormatter(new NewMyValueFormatter());
            this.setData(barData);
            // Starts grouping at x 0.1 with group space 0.06 and bar space 0.02, which moves the
            // bars to group positions. For two sets the group width is 2 × (0.45 + 0.02) + 0.06 =
            // 1.0. With fewer than two sets MPAndroidChart throws, the catch swallows it, and the
            // bars stay at their parsed x keys, since the data was already set.
            groupBars(0.1f, 0.06f, 0.02f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the default locale's language code is exactly "zh". Any exception yields
     * false.
     */
    public static boolean checkLanguageZh() {
        boolean isZh = false;
        try {
            isZh = Locale.getDefault().getLanguage().equals("zh");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isZh;
    }

    /**
     * Builds a new Description and replaces null or empty text with "".
     */
    private Description getDesc(String desc) {
        Description description = new Description();
        if (TextUtils.isEmpty(desc)) desc = "";
        description.setText(desc);
        return description;
    }
}
