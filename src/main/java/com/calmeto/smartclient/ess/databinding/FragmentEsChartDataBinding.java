/*
 * Holds typed references to the views of the fragment_es_chart_data layout, among them a LineChart
 * and a RecyclerView, so callers reach them through fields instead of their own ID lookups.
 * Instances come only from inflate or bind. inflate builds the view tree from the layout resource
 * and hands its root to bind, which finds each required child by ID and passes them all to the
 * private constructor. Every field is final and set once, so a binding always refers to one fixed
 * tree, whose root getRoot returns. If any required ID is absent below the root, bind throws
 * instead of returning a partial object.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentEsChartDataBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which ViewBinding requires; it is the same object that bind
   * assigns to rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chartParamLastIv;

  @NonNull
  public final ImageView chartParamNextIv;

  @NonNull
  public final TextView chartParamTimeTv;

  @NonNull
  public final TextView chartUnitRight;

  @NonNull
  public final TextView chartUnitX;

  @NonNull
  public final TextView chartUnitY;

  @NonNull
  public final RelativeLayout ivParamSelectRelativeLayout;

  @NonNull
  public final ImageView ivParamSelectRightArrows;

  @NonNull
  public final LineChart lcHistoricalData;

  @NonNull
  public final RelativeLayout linechartLayout;

  /**
   * Not looked up by ID like the other fields: bind stores the root view itself here, so it always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvParameterLegend;

  @NonNull
  public final TextView tvParamSelect;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentEsChartDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chartParamLastIv, @NonNull ImageView chartParamNextIv,
      @NonNull TextView chartParamTimeTv, @NonNull TextView chartUnitRight,
      @NonNull TextView chartUnitX, @NonNull TextView chartUnitY,
      @NonNull RelativeLayout ivParamSelectRelativeLayout,
      @NonNull ImageView ivParamSelectRightArrows, @NonNull LineChart lcHistoricalData,
      @NonNull RelativeLayout linechartLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvParameterLegend, @NonNull TextView tvParamSelect) {
    this.rootView = rootView;
    this.chartParamLastIv = chartParamLastIv;
    this.chartParamNextIv = chartParamNextIv;
    this.chartParamTimeTv = chartParamTimeTv;
    this.chartUnitRight = chartUnitRight;
    this.chartUnitX = chartUnitX;
    this.chartUnitY = chartUnitY;
    this.ivParamSelectRelativeLayout = ivParamSelectRelativeLayout;
    this.ivParamSelectRightArrows = ivParamSelectRightArrows;
    this.lcHistoricalData = lcHistoricalData;
    this.linechartLayout = linechartLayout;
    this.rootLayout = rootLayout;
    this.rvParameterLegend = rvParameterLegend;
    this.tvParamSelect = tvParamSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent. The
    // parent is still passed so that the layout's attributes are turned into params for it.
    View root = inflater.inflate(R.layout.fragment_es_chart_data, parent, false);
    // A true flag needs a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsChartDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of ID name. On a miss, break leaves this block with id
    // still holding the ID just tried, so the throw below names the first missing view. Only a
    // full pass reaches the return.
    missingId: {
      id = R.id.chart_param_last_iv;
      ImageView chartParamLastIv = ViewBindings.findChildViewById(rootView, id);
      if (chartParamLastIv == null) {
        break missingId;
      }

      id = R.id.chart_param_next_iv;
      ImageView chartParamNextIv = ViewBindings.findChildViewById(rootView, id);
      if (chartParamNextIv == null) {
        break missingId;
      }

      id = R.id.chart_param_time_tv;
      TextView chartParamTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chartParamTimeTv == null) {
        break missingId;
      }

      id = R.id.chart_unit_right;
      TextView chartUnitRight = ViewBindings.findChildViewById(rootView, id);
      if (chartUnitRight == null) {
        break missingId;
      }

      id = R.id.chart_unit_x;
      TextView chartUnitX = ViewBindings.findChildViewById(rootView, id);
      if (chartUnitX == null) {
        break missingId;
      }

      id = R.id.chart_unit_y;
      TextView chartUnitY = ViewBindings.findChildViewById(rootView, id);
      if (chartUnitY == null) {
        break missingId;
      }

      id = R.id.iv_param_select_relativeLayout;
      RelativeLayout ivParamSelectRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivParamSelectRelativeLayout == null) {
        break missingId;
      }

      id = R.id.iv_param_select_right_arrows;
      ImageView ivParamSelectRightArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivParamSelectRightArrows == null) {
        break missingId;
      }

      id = R.id.lc_historical_data;
      LineChart lcHistoricalData = ViewBindings.findChildViewById(rootView, id);
      if (lcHistoricalData == null) {
        break missingId;
      }

      id = R.id.linechart_layout;
      RelativeLayout linechartLayout = ViewBindings.findChildViewById(rootView, id);
      if (linechartLayout == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root is cast directly at its
      // place in the alphabetical order. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the last two lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_parameter_legend;
      RecyclerView rvParameterLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvParameterLegend == null) {
        break missingId;
      }

      id = R.id.tv_param_select;
      TextView tvParamSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvParamSelect == null) {
        break missingId;
      }

      return new FragmentEsChartDataBinding((ConstraintLayout) rootView, chartParamLastIv,
          chartParamNextIv, chartParamTimeTv, chartUnitRight, chartUnitX, chartUnitY,
          ivParamSelectRelativeLayout, ivParamSelectRightArrows, lcHistoricalData, linechartLayout,
          rootLayout, rvParameterLegend, tvParamSelect);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message. The
    // exception is a NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
