/*
 * Gives typed access to the views of the es_fragmet_chart layout, so callers do not repeat id
 * lookups. Both inflate overloads inflate that layout and pass the new root to bind. bind finds
 * each required child by id and wraps the two included layouts in their own binding classes. It
 * then builds the instance through the private constructor. If any required view is absent, bind
 * throws a NullPointerException that names the first missing id, so an instance only exists when
 * every field could be filled.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.chart.MoreBarChart;
import com.calmeto.smartclient.ess.custom.chart.MoreBarChartZero;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChart;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartZero;

/**
 * Only bind creates instances, because the constructor is private, and each field is final and
 * assigned once there.
 */
public final class EsFragmetChartBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included date and chart-type layout rather than the raw view;
   * callers reach its children through this object.
   */
  @NonNull
  public final CommonDateCharttypeLayoutBinding chartDateLayout;

  @NonNull
  public final RecyclerView chartDevList;

  @NonNull
  public final TextView chartLocalTimeTv;

  @NonNull
  public final TextView chartPowerTv;

  @NonNull
  public final TextView chartPowerTxtTv;

  @NonNull
  public final ImageView chartTimeLastIv;

  @NonNull
  public final ImageView chartTimeNextIv;

  @NonNull
  public final TextView chartUnitX;

  @NonNull
  public final TextView chartUnitY;

  /**
   * Declared as a plain View, so callers get only View methods here unless they cast it.
   */
  @NonNull
  public final View chartView1;

  /**
   * All four chart fields are required; bind throws if any one of these ids is absent from the
   * layout.
   */
  @NonNull
  public final MoreBarChart esDataBarchart;

  @NonNull
  public final MoreBarChartZero esDataBarchartzero;

  @NonNull
  public final MoreLineChart esDataLinechart;

  @NonNull
  public final MoreLineChartZero esDataLinechartzero;

  @NonNull
  public final RelativeLayout linechartLayout;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references instead of drawing
   * anything itself.
   */
  @NonNull
  public final Group powerGroup;

  @NonNull
  public final Group timeSwitchGroup;

  /**
   * Holds the nested binding for the included action bar layout, built by
   * CommonActionBarLayoutBinding.bind.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  /**
   * Only stores views that bind has already resolved; it does no lookups or null checks of its
   * own.
   */
  private EsFragmetChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDateCharttypeLayoutBinding chartDateLayout,
      @NonNull RecyclerView chartDevList, @NonNull TextView chartLocalTimeTv,
      @NonNull TextView chartPowerTv, @NonNull TextView chartPowerTxtTv,
      @NonNull ImageView chartTimeLastIv, @NonNull ImageView chartTimeNextIv,
      @NonNull TextView chartUnitX, @NonNull TextView chartUnitY, @NonNull View chartView1,
      @NonNull MoreBarChart esDataBarchart, @NonNull MoreBarChartZero esDataBarchartzero,
      @NonNull MoreLineChart esDataLinechart, @NonNull MoreLineChartZero esDataLinechartzero,
      @NonNull RelativeLayout linechartLayout, @NonNull Group powerGroup,
      @NonNull Group timeSwitchGroup, @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.chartDateLayout = chartDateLayout;
    this.chartDevList = chartDevList;
    this.chartLocalTimeTv = chartLocalTimeTv;
    this.chartPowerTv = chartPowerTv;
    this.chartPowerTxtTv = chartPowerTxtTv;
    this.chartTimeLastIv = chartTimeLastIv;
    this.chartTimeNextIv = chartTimeNextIv;
    this.chartUnitX = chartUnitX;
    this.chartUnitY = chartUnitY;
    this.chartView1 = chartView1;
    this.esDataBarchart = esDataBarchart;
    this.esDataBarchartzero = esDataBarchartzero;
    this.esDataLinechart = esDataLinechart;
    this.esDataLinechartzero = esDataLinechartzero;
    this.linechartLayout = linechartLayout;
    this.powerGroup = powerGroup;
    this.timeSwitchGroup = timeSwitchGroup;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same ConstraintLayout object that bind received, that is, the top of the inflated
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching; the caller must then add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static EsFragmetChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true with a non-null parent, because addView is then called on
   * parent.
   */
  @NonNull
  public static EsFragmetChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.es_fragmet_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws even though the root has already been
    // attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout; any other type fails the cast
   * when the instance is built.
   */
  @NonNull
  public static EsFragmetChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id set.
    int id;
    // Success returns from inside this labeled block, so only a break reaches the code after it;
    // id has been assigned before every break, which lets the name lookup below use it.
    missingId: {
      id = R.id.chart_date_layout;
      View chartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartDateLayout == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding's bind, and the resulting binding
      // object is what gets stored.
      CommonDateCharttypeLayoutBinding binding_chartDateLayout = CommonDateCharttypeLayoutBinding.bind(chartDateLayout);

      // Lookups run in the order shown, so when several views are missing only the first one is
      // reported; if chart_dev_list and chart_unit_x are both absent, the message names
      // chart_dev_list.
      id = R.id.chart_dev_list;
      RecyclerView chartDevList = ViewBindings.findChildViewById(rootView, id);
      if (chartDevList == null) {
        break missingId;
      }

      id = R.id.chart_local_time_tv;
      TextView chartLocalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chartLocalTimeTv == null) {
        break missingId;
      }

      id = R.id.chart_power_tv;
      TextView chartPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (chartPowerTv == null) {
        break missingId;
      }

      id = R.id.chart_power_txt_tv;
      TextView chartPowerTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (chartPowerTxtTv == null) {
        break missingId;
      }

      id = R.id.chart_time_last_iv;
      ImageView chartTimeLastIv = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeLastIv == null) {
        break missingId;
      }

      id = R.id.chart_time_next_iv;
      ImageView chartTimeNextIv = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeNextIv == null) {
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

      id = R.id.chart_view1;
      View chartView1 = ViewBindings.findChildViewById(rootView, id);
      if (chartView1 == null) {
        break missingId;
      }

      id = R.id.es_data_barchart;
      MoreBarChart esDataBarchart = ViewBindings.findChildViewById(rootView, id);
      if (esDataBarchart == null) {
        break missingId;
      }

      id = R.id.es_data_barchartzero;
      // The generic result takes its type from the variable; a view with this id but another class
      // fails with a ClassCastException here instead of returning null.
      MoreBarChartZero esDataBarchartzero = ViewBindings.findChildViewById(rootView, id);
      if (esDataBarchartzero == null) {
        break missingId;
      }

      id = R.id.es_data_linechart;
      MoreLineChart esDataLinechart = ViewBindings.findChildViewById(rootView, id);
      if (esDataLinechart == null) {
        break missingId;
      }

      id = R.id.es_data_linechartzero;
      MoreLineChartZero esDataLinechartzero = ViewBindings.findChildViewById(rootView, id);
      if (esDataLinechartzero == null) {
        break missingId;
      }

      id = R.id.linechart_layout;
      RelativeLayout linechartLayout = ViewBindings.findChildViewById(rootView, id);
      if (linechartLayout == null) {
        break missingId;
      }

      id = R.id.power_group;
      Group powerGroup = ViewBindings.findChildViewById(rootView, id);
      if (powerGroup == null) {
        break missingId;
      }

      id = R.id.timeSwitchGroup;
      Group timeSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeSwitchGroup == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      // Reached only when all eighteen lookups succeeded; the root is cast to ConstraintLayout
      // here.
      return new EsFragmetChartBinding((ConstraintLayout) rootView, binding_chartDateLayout,
          chartDevList, chartLocalTimeTv, chartPowerTv, chartPowerTxtTv, chartTimeLastIv,
          chartTimeNextIv, chartUnitX, chartUnitY, chartView1, esDataBarchart, esDataBarchartzero,
          esDataLinechart, esDataLinechartzero, linechartLayout, powerGroup, timeSwitchGroup,
          binding_titleLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry_name,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // callers that handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
