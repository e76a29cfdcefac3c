/*
 * Draws a filled multi-curve line chart: each MoreLineBean becomes one curve, plotted with Kv keys
 * as x and vals as y. initView sets up theming, gestures and axes, then delegates to the private
 * setData, and finally forces fill on and value text off on the resulting sets. Unlike the
 * zero-floored variant, no Y axis minimum is set, so the library fits the lower bound to the data
 * and negative values stay visible with the zero line drawn through them. setDrawFilled lets
 * callers switch the fill after initView has run.
 */
package com.calmeto.smartclient.ess.custom.chart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.bean.Kv;
import com.calmeto.smartclient.ess.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class MoreLineChartCurveZero extends LineChart {

    /**
     * Read by each theme check to choose between theme_blue and theme_green.
     */
    private Context context;

    public MoreLineChartCurveZero(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MoreLineChartCurveZero(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * This is the entry point that loads data, and getData is not populated until it has run. A
     * repeat call restyles the chart and swaps in a new set of curves.
     */
    public void initView(List<MoreLineBean> data,String name,String unit) {
        removeAllViews();

        // Makes the chart span its parent in both width and height, overriding any XML params.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setDrawGridBackground(false);
        setEnabled(false);
        // 描述
        setDescription(getDesc(""));
        try {
            String msg = getResources().getString(R.string.tips_no_data);
            setNoDataText(msg);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // enable touch gestures
        setTouchEnabled(true);

        // enable dragging, disable scaling
        setDragEnabled(true);
        // Scaling and double-tap zoom are off, so users can only pan by dragging.
        setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        setPinchZoom(true);
        setScaleYEnabled(false);
        setScaleXEnabled(false);
        setDoubleTapToZoomEnabled(false);

        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawGridLines(false);

        // A true result from the skin check colors the X axis theme_blue; otherwise it uses
        // theme_green.
        if(Utils.isSkinDaytimeGreen(context))
        {
            xAxis.setAxisLineColor(getResources().getColor(R.color.theme_blue));
            xAxis.setGridColor(getResources().getColor(R.color.theme_blue));
            xAxis.setTextColor(getResources().getColor(R.color.theme_blue));
        }else
        {
            xAxis.setAxisLineColor(getResources().getColor(R.color.theme_green));
            xAxis.setGridColor(getResources().getColor(R.color.theme_green));
            xAxis.setTextColor(getResources().getColor(R.color.theme_green));
        }

        xAxis.setTextSize(10f);
        // Granularity 1 stops the X labels from landing closer than one unit apart when keys are
        // whole numbers.
        xAxis.setGranularity(1);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularityEnabled(true);

        xAxis.setValueFormatter(new NewMyValueFormatter());

        YAxis yAxis = getAxisLeft();
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        // zero line
        yAxis.setDrawZeroLine(true);
        if(Utils.isSkinDaytimeGreen(context))
        {
            yAxis.setTextColor(getResources().getColor(R.color.theme_blue));
            yAxis.setAxisLineColor(getResources().getColor(R.color.theme_blue));
            yAxis.setZeroLineColor(getResources().getColor(R.color.theme_blue));
        }else
        {
            yAxis.setTextColor(getResources().getColor(R.color.theme_green));
            yAxis.setAxisLineColor(getResources().getColor(R.color.theme_green));
            yAxis.setZeroLineColor(getResources().getColor(R.color.theme_green));
        }
        yAxis.setZeroLineWidth(1f);

        yAxis.setValueFormatter(new NewMyValueFormatter());
        // Keeps 15% headroom above the top value. With data from -20 to 80, the range of 100 adds
        // roughly 15 above 80.
        yAxis.setSpaceTop(15f);
        yAxis.setUseAutoScaleMaxRestriction(true);
        yAxis.setLabelCount(10);

        YAxis yAxis_right = getAxisRight();
        // The right axis is hidden so only the left axis shows values.
        yAxis_right.setEnabled(false);
        Legend lengend = getLegend();
        lengend.setForm(Legend.LegendForm.SQUARE);
        if(Utils.isSkinDaytimeGreen(context))
        {
            lengend.setTextColor(getResources().getColor(R.color.theme_blue));
        }else
        {
            lengend.setTextColor(getResources().getColor(R.color.theme_green));
        }
        lengend.setFormSize(9f);
        lengend.setTextSize(11f);
        lengend.setXEntrySpace(4f);
        // The legend remains disabled even after its styling, so the set labels stay off screen.
        lengend.setEnabled(false);

        setData(data,name,unit);

        // Applied after setData so every built set ends up filled and without value labels.
        for (ILineDataSet iSet : getData().getDataSets())
        {
            iSet.setDrawFilled(true);
            iSet.setDrawValues(false);
        }

    }

    /**
     * Switches fill for all current sets. Before initView has supplied data, the resulting
     * exception is printed and the call does nothing. A redraw via invalidate is needed to see the
     * change.
     */
    public void setDrawFilled(boolean isFilled)
    {
        try {
            ArrayList<ILineDataSet> sets = (ArrayList<ILineDataSet>)getData().getDataSets();
            if (sets==null)return;
            for (ILineDataSet iSet : sets)
            {
                iSet.setDrawFilled(isFilled);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Builds one data set per bean, in order. An empty allData gives a chart data object with zero
     * sets.
     */
    private void setData(List<MoreLineBean> allData,String name,String unit) {
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<ILineDataSet> sets = new ArrayList<>();

        for (int i = 0; i < allData.size(); i++) {
            xVals.clear();
            ArrayList<Entry> yVals = new ArrayList<>();
            List<Kv> histroyDatas = null;
            try {
                // If the bean at this index is null, the exception is caught and the set ends up
                // empty.
                histroyDatas = allData.get(i).kv;
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            if (histroyDatas != null) {
                for (int j = 0; j < histroyDatas.size(); j++) {
                    Kv nodeHistroyDatas = histroyDatas.get(j);
                    // Both strings must be numeric, or NumberFormatException propagates to the
                    // caller. For example, key "7" and val "-4" give Entry(7, -4), which is
                    // visible here because the axis has no floor.
                    yVals.add(new Entry(Float.parseFloat(nodeHistroyDatas.key), Float.parseFloat(nodeHistroyDatas.val)));
                    xVals.add(nodeHistroyDatas.key);
                }
            }


            // create a dataset and give it a type
            // (only used as the fill boundary of set1, not added to the chart)
            LineDataSet mX = new LineDataSet(yVals, "0%");
            if(Utils.isSkinDaytimeGreen(context))
            {
                mX.setColor(getResources().getColor(R.color.theme_blue));
            }else
            {
                mX.setColor(getResources().getColor(R.color.theme_green));
            }
            mX.setLineWidth(0.5f);
            mX.setDrawCircleHole(false);
            mX.setDrawCircles(false);
            mX.setDrawValues(false);
            mX.setDrawHighlightIndicators(false);

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals, String.format("%s (%s)",name,unit));

            try {
                if(Utils.isSkinDaytimeGreen(context))
                {
                    set1.setValueTextColor(getResources().getColor(R.color.theme_blue));
                    set1.setColor(getResources().getColor(R.color.theme_blue));
                    set1.setFillColor(getResources().getColor(R.color.theme_blue));
                    set1.setHighLightColor(getResources().getColor(R.color.theme_blue));
                }else
                {
                    set1.setValueTextColor(getResources().getColor(R.color.theme_green));
                    set1.setColor(getResources().getColor(R.color.theme_green));
                    set1.setFillColor(getResources().getColor(R.color.theme_green));
                    set1.setHighLightColor(getResources().getColor(R.color.theme_green));
                }
                // mX, created from the same entries, supplies the fill boundary for set1.
                set1.setFillFormatter(new MyFillFormatter(mX));
            } catch (Exception e) {
                e.printStackTrace();
            }
            set1.setLineWidth(2f);
            set1.setValueTextSize(9f);
            // 85 of 255 gives the filled area roughly 33% opacity.
            set1.setFillAlpha(85);
            set1.setDrawCircles(false);
            sets.add(set1);
        }
        // create a data object with the datasets
        try {
            // Because the argument is a LineData, setData below resolves to the chart's own
            // overload rather than recursing here.
            LineData data = new LineData(sets);
            data.setDrawValues(false);
            // set data
            setData(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty argument gives an empty description, which suppresses the corner description
     * text.
     */
    private Description getDesc(String str) {
        Description description = new Description();
        description.setText(TextUtils.isEmpty(str) ? "" : str);
        return description;
    }
}
