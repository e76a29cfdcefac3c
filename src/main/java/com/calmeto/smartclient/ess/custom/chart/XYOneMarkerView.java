/*
 * Shows a one-row tooltip for a highlighted point on an MPAndroidChart line chart: a header built
 * from the x value and one row with the first data set's y value at that x. The row label comes
 * from setTextName if it was called, otherwise from a string resource, and the icon follows the
 * current skin.
 */
package com.calmeto.smartclient.ess.custom.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.AppUtils;
import com.calmeto.smartclient.ess.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class XYOneMarkerView extends MarkerView {
    private final TextView tvTime;
    private final TextView tvContent;
    private final LinearLayout onell;
    private final ValueFormatter xAxisValueFormatter;
    private final DecimalFormat format;
    /**
     * While null, the row uses the parameter string resource with no colon added between it and
     * the value.
     */
    private String textNamename;
    /**
     * Passed to AppUtils.properMarkerX for the header. It is only ever set to true, by setIsTime
     * or refreshContent, never back to false, so once set it holds for every later highlight.
     */
    boolean isTime = false;

    public void setTextName(String textNamename) {
        this.textNamename = textNamename;
    }

    public void setIsTime() {
        this.isTime = true;
    }

    public XYOneMarkerView(Context context, ValueFormatter xAxisValueFormatter) {
        // Uses the multi-row layout; only the header and the first row are filled here.
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvTime = findViewById(R.id.tvTime);
        onell = findViewById(R.id.onell);
        tvContent = findViewById(R.id.tvContent);
        format = new DecimalFormat("0");
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Same test as the multi-row marker: more than two digits after the separator, e.g. 8.125,
        // turns isTime on.
        String x = Float.toString(e.getX());
        if (x.contains(".")) {
            if (x.substring(x.indexOf(".")).length() > 3) {
                isTime = true;
            }
        }
        if (x.contains(",")) {
            if (x.substring(x.indexOf(",")).length() > 3) {
                isTime = true;
            }
        }
        String properMarkerX = AppUtils.properMarkerX(xAxisValueFormatter.getAxisLabel(e.getX(), null), isTime);
        // x-axis 坐标名自定义
        tvTime.setText(properMarkerX);
        // The cast requires the marker to be attached to a LineChart; any other chart type throws
        // ClassCastException here.
        LineChart chart = (LineChart) getChartView();
        List<ILineDataSet> iLineDataSets = chart.getLineData().getDataSets(); //获取所有折线
        // Every data set is scanned, but only data set 0 writes the row; with several entries at
        // this x, the last one wins.
        for (int i = 0; i < iLineDataSets.size(); i++) { //根据折线循环
            LineDataSet dataset = (LineDataSet) iLineDataSets.get(i); //获取每个折线
            List<Entry> values = dataset.getValues();  //获取折线上所有的数据，根据x轴去循环
            for (Entry value : values) {  //循环折线上所有的数据，获取Y轴上的值
                float x1 = value.getX();
                float y = value.getY();
                if (e.getX() == x1) {  //只取与选中点x相同的数据
                    if (i == 0) {
                        onell.setVisibility(View.VISIBLE);
                        if (textNamename != null) {
                            tvContent.setText(textNamename + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y)));  //y轴自定义
                        } else {
                            tvContent.setText(getResources().getText(R.string.parameter) + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y)));  //y轴自定义
                        }
                    }
                }
            }
        }
        //根据皮肤选择数据图标
        if (Utils.isSkinDaytimeGreen(getContext())) {
            // Bounds must be set before setCompoundDrawables uses the drawable.
            Drawable drawable2 = getResources().getDrawable(R.drawable.ic_data_icon_night_blue);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tvContent.setCompoundDrawables(drawable2, null, null, null);
        } else {
            Drawable drawable2 = getResources().getDrawable(R.drawable.ic_data_icon);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            tvContent.setCompoundDrawables(drawable2, null, null, null);
        }
        tvContent.setCompoundDrawablePadding(10);
        // Called last so MarkerView measures the view with the new text before getOffset reads its
        // size.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // Centers the marker horizontally just above the point, as in the multi-row marker.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
