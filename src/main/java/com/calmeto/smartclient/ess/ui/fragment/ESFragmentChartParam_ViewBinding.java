/*
 * Binds the chart fragment's time label, axis unit labels, root layout, parameter selector text,
 * legend list and line chart. Clicks on five views go to the fragment's single OnClickListener
 * method: the time label, the selector text, its right arrow, and the last and next icons. Three
 * of those five views have no field in the fragment and are held only in this class. unbind nulls
 * the eight fragment fields first, then clears each stored view's listener. It throws if called
 * twice.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.github.mikephil.charting.charts.LineChart;

public class ESFragmentChartParam_ViewBinding implements Unbinder {
  private ESFragmentChartParam target;

  /**
   * Each of these five views is held only so unbind can remove its click listener; two of them are
   * also stored in fragment fields.
   */
  private View chartParamTimeView;

  private View tvParamSelectView;

  private View paramSelectRightArrowsView;

  private View chartParamLastView;

  private View chartParamNextView;

  public ESFragmentChartParam_ViewBinding(final ESFragmentChartParam target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and the description names both, so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.chart_param_time_tv, "field 'localTimeTv' and method 'OnClickListener'");
    target.localTimeTv = Utils.castView(view, R.id.chart_param_time_tv, "field 'localTimeTv'", TextView.class);
    chartParamTimeView = view;
    // DebouncingOnClickListener ignores clicks until a re-enable posted to the main thread runs,
    // so a quick double tap calls OnClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view, so OnClickListener has to tell the five sources
        // apart by the view it receives, for example by its id.
        target.OnClickListener(p0);
      }
    });
    target.chartUnitX = Utils.findRequiredViewAsType(source, R.id.chart_unit_x, "field 'chartUnitX'", TextView.class);
    target.chartUnitY = Utils.findRequiredViewAsType(source, R.id.chart_unit_y, "field 'chartUnitY'", TextView.class);
    target.tvRightAxisUnit = Utils.findRequiredViewAsType(source, R.id.chart_unit_right, "field 'tvRightAxisUnit'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_param_select, "field 'tvParamSelect' and method 'OnClickListener'");
    target.tvParamSelect = Utils.castView(view, R.id.tv_param_select, "field 'tvParamSelect'", TextView.class);
    tvParamSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    target.rvParameterLegend = Utils.findRequiredViewAsType(source, R.id.rv_parameter_legend, "field 'rvParameterLegend'", RecyclerView.class);
    target.lcHistoricalData = Utils.findRequiredViewAsType(source, R.id.lc_historical_data, "field 'lcHistoricalData'", LineChart.class);
    // Click-only binding: no field receives this view, so no type check applies and the view is
    // remembered only here.
    view = Utils.findRequiredView(source, R.id.iv_param_select_right_arrows, "method 'OnClickListener'");
    paramSelectRightArrowsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chart_param_last_iv, "method 'OnClickListener'");
    chartParamLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chart_param_next_iv, "method 'OnClickListener'");
    chartParamNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ESFragmentChartParam target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first ensures a second unbind throws at the check instead of running the
    // listener removal on fields already set to null.
    this.target = null;

    target.localTimeTv = null;
    target.chartUnitX = null;
    target.chartUnitY = null;
    target.tvRightAxisUnit = null;
    target.rootLayout = null;
    target.tvParamSelect = null;
    target.rvParameterLegend = null;
    target.lcHistoricalData = null;

    // Removing the listeners drops the anonymous handlers, which capture the fragment, so these
    // views stop referencing it after unbind.
    chartParamTimeView.setOnClickListener(null);
    chartParamTimeView = null;
    tvParamSelectView.setOnClickListener(null);
    tvParamSelectView = null;
    paramSelectRightArrowsView.setOnClickListener(null);
    paramSelectRightArrowsView = null;
    chartParamLastView.setOnClickListener(null);
    chartParamLastView = null;
    chartParamNextView.setOnClickListener(null);
    chartParamNextView = null;
  }
}
