/*
 * Wires the chart screen's views into ChartPvPanelActivity fields: the title bar, two name/value
 * rows, four icon groups, a date stepper, four chart widgets, a day/month/year/total tab strip,
 * axis unit labels and a list. The constructor resolves each view by resource id beneath one root
 * view and stops at the first id that is absent or of the wrong class. unbind clears the stored
 * activity, then nulls every field the constructor set, in the same order. Binding must follow
 * inflation of the layout, and unbind can run once.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartCurve;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartCurveZero;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartPv;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartPvZero;

public class ChartPvPanelActivity_ViewBinding implements Unbinder {

    /**
     * Activity receiving the views. unbind nulls it, so it also marks whether unbinding has
     * already happened.
     */
    private ChartPvPanelActivity target;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set.
     * Otherwise the first required lookup throws.
     */
    public ChartPvPanelActivity_ViewBinding(ChartPvPanelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChartPvPanelActivity_ViewBinding(ChartPvPanelActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException. The quoted field
        // text only feeds that message.
        target.ivArrowsLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrows_left, "field 'ivArrowsLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        // rlTypeCut is checked as a RelativeLayout. If the layout changes that element's type, the
        // mismatch shows up here at bind time rather than later at use.
        target.rlTypeCut = Utils.findRequiredViewAsType(source, R.id.rl_type_cut, "field 'rlTypeCut'", RelativeLayout.class);
        // The two rows share one pattern: a RelativeLayout container, a name TextView and a number
        // TextView, suffixed 1 and 2. Adding a row means adding all three lookups here and the
        // matching nulls in unbind.
        target.rlDayECName1 = Utils.findRequiredViewAsType(source, R.id.rl_day_electricity_consumption_name1, "field 'rlDayECName1'", RelativeLayout.class);
        target.tvDayECName1 = Utils.findRequiredViewAsType(source, R.id.tv_day_electricity_consumption_name1, "field 'tvDayECName1'", TextView.class);
        target.tvDayECNum1 = Utils.findRequiredViewAsType(source, R.id.tv_day_electricity_consumption_num1, "field 'tvDayECNum1'", TextView.class);
        target.rlDayECName2 = Utils.findRequiredViewAsType(source, R.id.rl_day_electricity_consumption_name2, "field 'rlDayECName2'", RelativeLayout.class);
        target.tvDayECName2 = Utils.findRequiredViewAsType(source, R.id.tv_day_electricity_consumption_name2, "field 'tvDayECName2'", TextView.class);
        target.tvDayECNum2 = Utils.findRequiredViewAsType(source, R.id.tv_day_electricity_consumption_num2, "field 'tvDayECNum2'", TextView.class);
        // Four groups of container, icon and line image follow, each bound from an ll_, iv_ and
        // iv_..._line id. The field names differ from the id stems, so searching the layout by
        // field name will not find these views.
        target.llLoad = Utils.findRequiredViewAsType(source, R.id.ll_dengpao, "field 'llLoad'", LinearLayout.class);
        target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_dengpao, "field 'ivLoad'", ImageView.class);
        target.ivLoadLine = Utils.findRequiredViewAsType(source, R.id.iv_dengpao_line, "field 'ivLoadLine'", ImageView.class);
        target.llSolar = Utils.findRequiredViewAsType(source, R.id.ll_taiyang, "field 'llSolar'", LinearLayout.class);
        target.ivSolar = Utils.findRequiredViewAsType(source, R.id.iv_taiyang, "field 'ivSolar'", ImageView.class);
        target.ivSolarLine = Utils.findRequiredViewAsType(source, R.id.iv_taiyang_line, "field 'ivSolarLine'", ImageView.class);
        target.llBt = Utils.findRequiredViewAsType(source, R.id.ll_dianchi, "field 'llBt'", LinearLayout.class);
        target.ivBt = Utils.findRequiredViewAsType(source, R.id.iv_dianchi, "field 'ivBt'", ImageView.class);
        target.ivBtLine = Utils.findRequiredViewAsType(source, R.id.iv_dianchi_line, "field 'ivBtLine'", ImageView.class);
        target.llGrid = Utils.findRequiredViewAsType(source, R.id.ll_dianwang, "field 'llGrid'", LinearLayout.class);
        target.ivGrid = Utils.findRequiredViewAsType(source, R.id.iv_dianwang, "field 'ivGrid'", ImageView.class);
        target.ivGridLine = Utils.findRequiredViewAsType(source, R.id.iv_dianwang_line, "field 'ivGridLine'", ImageView.class);
        // The date stepper ids start with chart_ rather than following the field names:
        // chart_time_last_iv goes to ivLaseLeft, chart_local_time_tv to tvDateView, and
        // chart_time_next_iv to ivNextRight.
        target.rlDateSelect = Utils.findRequiredViewAsType(source, R.id.rl_date_select, "field 'rlDateSelect'", RelativeLayout.class);
        target.ivLaseLeft = Utils.findRequiredViewAsType(source, R.id.chart_time_last_iv, "field 'ivLaseLeft'", ImageView.class);
        target.tvDateView = Utils.findRequiredViewAsType(source, R.id.chart_local_time_tv, "field 'tvDateView'", TextView.class);
        target.ivNextRight = Utils.findRequiredViewAsType(source, R.id.chart_time_next_iv, "field 'ivNextRight'", ImageView.class);
        // The chart widgets are checked against the custom chart classes, so each layout element
        // must be that class or a subclass. Each Zero class is a separate type and needs its own
        // matching element.
        target.bottomLineChart = Utils.findRequiredViewAsType(source, R.id.es_data_linechart, "field 'bottomLineChart'", MoreLineChartPv.class);
        target.bottomLineChartZero = Utils.findRequiredViewAsType(source, R.id.es_data_linechartzero, "field 'bottomLineChartZero'", MoreLineChartPvZero.class);
        target.mLineChartCurve = Utils.findRequiredViewAsType(source, R.id.es_data_linechartcurve, "field 'mLineChartCurve'", MoreLineChartCurve.class);
        target.mLineChartCurveZero = Utils.findRequiredViewAsType(source, R.id.es_data_linechartcurvezero, "field 'mLineChartCurveZero'", MoreLineChartCurveZero.class);
        // dateBar is checked as the androidx ConstraintLayout, so the layout must use that class,
        // not another layout type.
        target.dateBar = Utils.findRequiredViewAsType(source, R.id.chart_date_layout, "field 'dateBar'", ConstraintLayout.class);
        // Each of the day, month, year and total tabs binds a LinearLayout, a TextView and a line
        // ImageView from ids with the matching date_ stem.
        target.llDataDay = Utils.findRequiredViewAsType(source, R.id.ll_date_day, "field 'llDataDay'", LinearLayout.class);
        target.tvDataDay = Utils.findRequiredViewAsType(source, R.id.tv_date_day, "field 'tvDataDay'", TextView.class);
        target.ivDataDayLine = Utils.findRequiredViewAsType(source, R.id.iv_date_day_line, "field 'ivDataDayLine'", ImageView.class);
        target.llDataMonth = Utils.findRequiredViewAsType(source, R.id.ll_date_month, "field 'llDataMonth'", LinearLayout.class);
        target.tvDataMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDataMonth'", TextView.class);
        target.ivDataMonthLine = Utils.findRequiredViewAsType(source, R.id.iv_date_month_line, "field 'ivDataMonthLine'", ImageView.class);
        target.llDataYear = Utils.findRequiredViewAsType(source, R.id.ll_date_year, "field 'llDataYear'", LinearLayout.class);
        target.tvDataYear = Utils.findRequiredViewAsType(source, R.id.tv_date_year, "field 'tvDataYear'", TextView.class);
        target.ivDataYearLine = Utils.findRequiredViewAsType(source, R.id.iv_date_year_line, "field 'ivDataYearLine'", ImageView.class);
        target.llDataTotal = Utils.findRequiredViewAsType(source, R.id.ll_date_total, "field 'llDataTotal'", LinearLayout.class);
        target.tvDataTotal = Utils.findRequiredViewAsType(source, R.id.tv_date_total, "field 'tvDataTotal'", TextView.class);
        target.ivDataTotalLine = Utils.findRequiredViewAsType(source, R.id.iv_date_total_line, "field 'ivDataTotalLine'", ImageView.class);
        target.yChartUnit = Utils.findRequiredViewAsType(source, R.id.chart_unit_y, "field 'yChartUnit'", TextView.class);
        target.xChartUnit = Utils.findRequiredViewAsType(source, R.id.chart_unit_x, "field 'xChartUnit'", TextView.class);
        // Unlike most ids here, the list's id is spelled the same as its field, mRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Copies target to a local and clears this.target before nulling fields, so a repeat call
     * throws IllegalStateException instead of running twice.
     */
    @Override
    public void unbind() {
        ChartPvPanelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor must appear in this list, or the activity keeps that
        // view after unbinding.
        target.ivArrowsLeft = null;
        target.tvTitle = null;
        target.tvTitle1 = null;
        target.rlTypeCut = null;
        target.rlDayECName1 = null;
        target.tvDayECName1 = null;
        target.tvDayECNum1 = null;
        target.rlDayECName2 = null;
        target.tvDayECName2 = null;
        target.tvDayECNum2 = null;
        target.llLoad = null;
        target.ivLoad = null;
        target.ivLoadLine = null;
        target.llSolar = null;
        target.ivSolar = null;
        target.ivSolarLine = null;
        target.llBt = null;
        target.ivBt = null;
        target.ivBtLine = null;
        target.llGrid = null;
        target.ivGrid = null;
        target.ivGridLine = null;
        target.rlDateSelect = null;
        target.ivLaseLeft = null;
        target.tvDateView = null;
        target.ivNextRight = null;
        // Chart widgets are released like the other views: only the activity's references are
        // dropped, and nothing here stops or clears the charts themselves.
        target.bottomLineChart = null;
        target.bottomLineChartZero = null;
        target.mLineChartCurve = null;
        target.mLineChartCurveZero = null;
        target.dateBar = null;
        target.llDataDay = null;
        target.tvDataDay = null;
        target.ivDataDayLine = null;
        target.llDataMonth = null;
        target.tvDataMonth = null;
        target.ivDataMonthLine = null;
        target.llDataYear = null;
        target.tvDataYear = null;
        target.ivDataYearLine = null;
        target.llDataTotal = null;
        target.tvDataTotal = null;
        target.ivDataTotalLine = null;
        target.yChartUnit = null;
        target.xChartUnit = null;
        target.mRecyclerView = null;
    }
}
