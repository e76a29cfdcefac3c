/*
 * Shows a tooltip for a highlighted point on an MPAndroidChart line or bar chart: a header built
 * from the x value and up to six rows, one per data set. initView records the colors of the first
 * six series in order, and the maps filled in the constructor turn each color into a row icon and
 * a label resource, so data set i is drawn in row i with the icon and label of color i. On each
 * highlight, refreshContent hides every row, writes the header, then shows and fills the row of
 * each data set that has an entry at exactly the highlighted x. getOffset places the marker
 * centered above the point.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XYMarkerView extends MarkerView {
    /**
     * Header text for the x value; the six tvContent views below hold the row texts, written as
     * label, a colon and the formatted y value.
     */
    private final TextView tvTime;
    private final TextView tvContent;
    private final TextView tvContent1;
    private final TextView tvContent2;
    private final TextView tvContent3;
    private final TextView tvContent4;
    private final TextView tvContent5;
    /**
     * Row containers tied by index to data sets 0 to 5; showing or hiding one of these is what
     * makes its row appear.
     */
    private final LinearLayout onell;
    private final LinearLayout twoll;
    private final LinearLayout threell;
    private final LinearLayout fourll;
    private final LinearLayout fivell;
    private final LinearLayout sixll;
    /**
     * Used for both axes: getAxisLabel turns the x value into header text and getFormattedValue
     * turns each y value into the number shown in a row.
     */
    private final ValueFormatter xAxisValueFormatter;

    public XYMarkerView(Context context, ValueFormatter xAxisValueFormatter) {
        // MarkerView inflates custom_marker_view here, so the findViewById calls below can reach
        // the header and the six rows. The maps filled next already exist, because field
        // initializers run before the constructor body even though they are written further down.
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        // Icon per series color; #118CE3 and #15A5B4 share the blue icon. Keys are exact strings,
        // so a color must match in case and include the leading #.
        line2iconMap.put("#FF7F50", R.drawable.ic_datared_icon);
        line2iconMap.put("#118CE3", R.drawable.ic_datablue_icon);
        line2iconMap.put("#3F9928", R.drawable.ic_datagreen_icon);
        line2iconMap.put("#FAB144", R.drawable.ic_dataorange_icon);
        line2iconMap.put("#813C91", R.drawable.ic_datapurple_icon);
        line2iconMap.put("#FFE959", R.drawable.ic_datayellow_icon);
        line2iconMap.put("#15A5B4", R.drawable.ic_datablue_icon);
        // Line chart labels keyed by the same colors; #FFE959 has an icon here but no line label.
        lineAndTextMap.put("#FF7F50", R.string.es_chart_pv_power);
        lineAndTextMap.put("#118CE3", R.string.es_chart_power_grid);
        lineAndTextMap.put("#3F9928", R.string.es_chart_energy_custom_load);
        lineAndTextMap.put("#FAB144", R.string.es_chart_battery_power);
        lineAndTextMap.put("#813C91", R.string.chart_param_soc);
        lineAndTextMap.put("#15A5B4", R.string.chart_param_nbdy_limter);

        // Bar chart labels, shown with the same icons; #118CE3 has no entry here, so a lookup for
        // it fails inside refreshContent's try block.
        barAndTextMap.put("#FF7F50", R.string.es_chart_power);
        barAndTextMap.put("#3F9928", R.string.selling_electricity);
        barAndTextMap.put("#FAB144", R.string.es_chart_battery_charge_energy);
        barAndTextMap.put("#813C91", R.string.es_chart_battery_discharge_energy);
        barAndTextMap.put("#FFE959", R.string.es_chart_energy_from_grid);
        barAndTextMap.put("#15A5B4", R.string.purchased_electricity);
        tvTime = findViewById(R.id.tvTime);
        tvContent = findViewById(R.id.tvContent);
        tvContent1 = findViewById(R.id.tvContent1);
        tvContent2 = findViewById(R.id.tvContent2);
        tvContent3 = findViewById(R.id.tvContent3);
        tvContent4 = findViewById(R.id.tvContent4);
        tvContent5 = findViewById(R.id.tvContent5);
        onell = findViewById(R.id.onell);
        twoll = findViewById(R.id.twoll);
        threell = findViewById(R.id.threell);
        fourll = findViewById(R.id.fourll);
        fivell = findViewById(R.id.fivell);
        sixll = findViewById(R.id.sixll);
    }

    /**
     * Colors of series 0 to 5 in the order given to initView; each picks both the icon and the
     * label of the row with the same index. They stay null until initView sets them.
     */
    private String lineColor, lineColor1, lineColor2, lineColor3, lineColor4, lineColor5;

    /**
     * Must run before a point is highlighted, and the list must follow the chart's data set order,
     * because refreshContent pairs data set i with color i. Only the first six items are read; a
     * shorter list sets only as many colors, e.g. two items set lineColor and lineColor1 and leave
     * the rest as they were.
     */
    public void initView(Map<String, Integer> dataNameColorMap, List<MoreLineBean> chartMoreLineDatas) {
        for (int i = 0; i < chartMoreLineDatas.size(); i++) {
            try {
                if (i == 0) {
                    lineColor = chartMoreLineDatas.get(0).color;
                }

                if (i == 1) {
                    lineColor1 = chartMoreLineDatas.get(1).color;
                }

                if (i == 2) {
                    lineColor2 = chartMoreLineDatas.get(2).color;
                }

                if (i == 3) {
                    lineColor3 = chartMoreLineDatas.get(3).color;
                }

                if (i == 4) {
                    lineColor4 = chartMoreLineDatas.get(4).color;
                }

                if (i == 5) {
                    lineColor5 = chartMoreLineDatas.get(5).color;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a series color string to a drawable resource id; row icons come from here for both line
     * and bar charts.
     */
    private Map<String, Integer> line2iconMap = new HashMap<>();//线圈颜色

    private Map<String, Integer> lineAndTextMap = new HashMap<>();//线对应的文字
    /**
     * Bar chart counterpart of lineAndTextMap, mapping a series color to the label resource shown
     * before the value.
     */
    private Map<String, Integer> barAndTextMap = new HashMap<>();

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The chart type decides how the header is formatted and which label map is used; for any
        // other chart type only the padding and the base call below run.
        Chart chart = getChartView();

        // All rows are hidden first, so only data sets with a point at this x show up again.
        if (chart instanceof LineChart) {
            // isTime is true when Float.toString of x has at least three digits after the
            // separator: 8.125 gives ".125", length 4, so true, while 12.5 gives ".5", length 2,
            // so false. It is passed to AppUtils.properMarkerX along with the axis label.
            boolean isTime = false;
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
            //  x-axis 坐标名自定义
            tvTime.setText(properMarkerX);
            // Data sets are taken in chart order, and that index is what selects the row and the
            // color.
            List<ILineDataSet> iLineDataSets = ((LineChart) chart).getLineData().getDataSets(); //获取所有折线
            setDefaultView();
            // Only indices 0 to 5 have a row, so a seventh data set is scanned but shown nowhere.
            for (int i = 0; i < iLineDataSets.size(); i++) { //根据折线循环
                LineDataSet dataset = (LineDataSet) iLineDataSets.get(i); //获取每个折线
                List<Entry> values = dataset.getValues();  //获取折线上所有的数据，根据x轴去循环
                for (Entry value : values) {  //循环折线上所有的数据，获取Y轴上的值
                    float x1 = value.getX();
                    float y = value.getY();
                    // Exact float equality: an entry counts only if its x is the same float as the
                    // highlighted one. If a data set holds several entries at this x, each
                    // overwrites the row, so the last in the list is shown.
                    if (e.getX() == x1) {  //只取与选中点x相同的数据
                        if (i == 0) {
                            onell.setVisibility(View.VISIBLE);
                            // setCompoundDrawables requires the drawable's bounds to be set
                            // beforehand, so they are set to its minimum size first.
                            Drawable drawable = getResources().getDrawable(line2iconMap.get(lineColor));
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvContent.setCompoundDrawables(drawable, null, null, null);
                            tvContent.setText(getResources().getText(lineAndTextMap.get(lineColor)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                        }
                        if (i == 1) {
                            twoll.setVisibility(View.VISIBLE);
                            Drawable drawable1 = getResources().getDrawable(line2iconMap.get(lineColor1));
                            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                            tvContent1.setCompoundDrawables(drawable1, null, null, null);
                            tvContent1.setText(getResources().getText(lineAndTextMap.get(lineColor1)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                        }
                        if (i == 2) {
                            threell.setVisibility(View.VISIBLE);
                            Drawable drawable2 = getResources().getDrawable(line2iconMap.get(lineColor2));
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            tvContent2.setCompoundDrawables(drawable2, null, null, null);
                            tvContent2.setText(getResources().getText(lineAndTextMap.get(lineColor2)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                        }
                        if (i == 3) {
                            fourll.setVisibility(View.VISIBLE);
                            Drawable drawable3 = getResources().getDrawable(line2iconMap.get(lineColor3));
                            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                            tvContent3.setCompoundDrawables(drawable3, null, null, null);
                            tvContent3.setText(getResources().getText(lineAndTextMap.get(lineColor3)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                        }
                        if (i == 4) {
                            fivell.setVisibility(View.VISIBLE);
                            Drawable drawable4 = getResources().getDrawable(line2iconMap.get(lineColor4));
                            drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                            tvContent4.setCompoundDrawables(drawable4, null, null, null);
                            tvContent4.setText(getResources().getText(lineAndTextMap.get(lineColor4)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                        }
                        if (i == 5) {
                            sixll.setVisibility(View.VISIBLE);
                            Drawable drawable5 = getResources().getDrawable(line2iconMap.get(lineColor5));
                            drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                            tvContent5.setCompoundDrawables(drawable5, null, null, null);
                            tvContent5.setText(getResources().getText(lineAndTextMap.get(lineColor5)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                        }
                    }
                }
            }
        } else if (chart instanceof BarChart) {
            // Bar headers cut the axis label at the first dot and then at the first comma, so
            // "12.0" becomes "12" and "3,5" becomes "3"; a label with neither is used as is.
            String xChartString = xAxisValueFormatter.getAxisLabel(e.getX(), null);
            if (xChartString.contains(".")) {
                int substring = xChartString.indexOf(".");
                xChartString = xChartString.substring(0, substring);
            }
            if (xChartString.contains(",")) {
                int substring = xChartString.indexOf(",");
                xChartString = xChartString.substring(0, substring);
            }
            // x-axis 坐标名自定义
            tvTime.setText(xChartString);

            // Same scan as the line branch, with row i and color i tied to bar data set i, but
            // labels come from barAndTextMap.
            List<IBarDataSet> iBarDataSets = ((BarChart) chart).getBarData().getDataSets(); //获取所有柱状数据集
            setDefaultView();
            for (int i = 0; i < iBarDataSets.size(); i++) { //根据数据集循环
                BarDataSet dataset = (BarDataSet) iBarDataSets.get(i); //获取每个数据集
                List<BarEntry> values = dataset.getValues();  //获取数据集上所有的数据，根据x轴去循环
                for (BarEntry value : values) {  //循环数据集上所有的数据，获取Y轴上的值
                    float x1 = value.getX();
                    float y = value.getY();
                    if (e.getX() == x1) {
                        // Unlike the line branch, lookups here are wrapped: a failing lookup is
                        // printed and scanning continues with the next entry.
                        try {
                            if (i == 0) {
                                onell.setVisibility(View.VISIBLE);
                                Drawable drawable = getResources().getDrawable(line2iconMap.get(lineColor));
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                tvContent.setCompoundDrawables(drawable, null, null, null);
                                tvContent.setText(getResources().getText(barAndTextMap.get(lineColor)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                            }
                            if (i == 1) {
                                twoll.setVisibility(View.VISIBLE);
                                Drawable drawable1 = getResources().getDrawable(line2iconMap.get(lineColor1));
                                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                                tvContent1.setCompoundDrawables(drawable1, null, null, null);
                                tvContent1.setText(getResources().getText(barAndTextMap.get(lineColor1)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                            }
                            if (i == 2) {
                                threell.setVisibility(View.VISIBLE);
                                Drawable drawable2 = getResources().getDrawable(line2iconMap.get(lineColor2));
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                tvContent2.setCompoundDrawables(drawable2, null, null, null);
                                tvContent2.setText(getResources().getText(barAndTextMap.get(lineColor2)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                            }
                            if (i == 3) {
                                fourll.setVisibility(View.VISIBLE);
                                Drawable drawable3 = getResources().getDrawable(line2iconMap.get(lineColor3));
                                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                                tvContent3.setCompoundDrawables(drawable3, null, null, null);
                                tvContent3.setText(getResources().getText(barAndTextMap.get(lineColor3)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                            }
                            if (i == 4) {
                                fivell.setVisibility(View.VISIBLE);
                                Drawable drawable4 = getResources().getDrawable(line2iconMap.get(lineColor4));
                                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                                tvContent4.setCompoundDrawables(drawable4, null, null, null);
                                tvContent4.setText(getResources().getText(barAndTextMap.get(lineColor4)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                            }
                            if (i == 5) {
                                sixll.setVisibility(View.VISIBLE);
                                Drawable drawable5 = getResources().getDrawable(line2iconMap.get(lineColor5));
                                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                                tvContent5.setCompoundDrawables(drawable5, null, null, null);
                                tvContent5.setText(getResources().getText(barAndTextMap.get(lineColor5)) + ":" + Utils.thereComma(xAxisValueFormatter.getFormattedValue(y))); //y轴自定义
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }

        }
        // Applied after either branch, so every row keeps 10 pixels between its icon and its text.
        tvContent.setCompoundDrawablePadding(10);
        tvContent1.setCompoundDrawablePadding(10);
        tvContent2.setCompoundDrawablePadding(10);
        tvContent3.setCompoundDrawablePadding(10);
        tvContent4.setCompoundDrawablePadding(10);
        tvContent5.setCompoundDrawablePadding(10);
        // Called last because MarkerView measures and lays out the view here, so its size reflects
        // the rows just shown or hidden; getOffset then works from that size.
        super.refreshContent(e, highlight);
    }

    /**
     * Hides all six rows. Both the line and bar branches call this.
     */
    private void setDefaultView() {
        onell.setVisibility(View.GONE);
        twoll.setVisibility(View.GONE);
        threell.setVisibility(View.GONE);
        fourll.setVisibility(View.GONE);
        fivell.setVisibility(View.GONE);
        sixll.setVisibility(View.GONE);
    }

    /**
     * Turns a dotted label into clock-style text: the part before the dot gets a leading zero if
     * it has one digit, and a one-digit part after it gets a trailing zero, so "9.5" gives "09:50"
     * and "13.25" gives "13:25". The input must contain a dot, otherwise reading timestr[1] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getXChartStringToTime(String xChartString) {
        // split takes a regex, hence the escaped dot; only the first two parts are used.
        String[] timestr = xChartString.split("\\.");
        StringBuilder sb = new StringBuilder();
        String paramString1 = timestr[0];
        String paramString2 = timestr[1];
        if (paramString1.length() < 2) {
            sb.append("0").append(paramString1);
        } else {
            sb.append(paramString1);
        }
        if (paramString2.length() < 2) {
            sb.append(":").append(paramString2).append("0");
        } else {
            sb.append(":").append(paramString2);
        }
        return sb.toString();
    }

    @Override
    public MPPointF getOffset() {

        // Moves the marker left by half its width and up by its full height, so it sits centered
        // above the point; integer division drops the odd pixel, e.g. width 101 gives -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
