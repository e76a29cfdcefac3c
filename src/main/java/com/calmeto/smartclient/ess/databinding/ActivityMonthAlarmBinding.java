/*
 * Binds the activity_month_alarm layout, whose root is a ConstraintLayout. bind resolves nineteen
 * required children. These include several TextViews, two project chart views (MLineChart and
 * PieChart1), two RecyclerViews, a SmartRefreshLayout, two plain divider views and an included
 * title layout. The title layout is wrapped in a CommonActionBarLayoutBinding. inflate builds the
 * tree and passes its root to bind. bind then checks the ids one by one and builds the binding
 * only when all of them are found; otherwise it throws, naming the first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.chart.MLineChart;
import com.calmeto.smartclient.ess.custom.chart.PieChart1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMonthAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmNumTv;

  @NonNull
  public final TextView chartTitle;

  /**
   * MLineChart comes from the project's custom.chart package. Its lookup in bind fails with
   * ClassCastException if the view under chartlin is of another class.
   */
  @NonNull
  public final MLineChart chartlin;

  @NonNull
  public final TextView clearbi;

  @NonNull
  public final TextView clearsum;

  @NonNull
  public final TextView dealText;

  /**
   * divider1 and divider2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RelativeLayout linechartLayout;

  @NonNull
  public final TextView monthAlarmNumDesc;

  @NonNull
  public final TextView monthAlarmNumTxt;

  /**
   * PieChart1 is a project chart class, so the view under R.id.piechart must be an instance of it.
   */
  @NonNull
  public final PieChart1 piechart;

  /**
   * This list and statusRecyclerView are separate RecyclerViews under different ids (recyclerView
   * and status_recycler_view). Each needs its own adapter and layout manager to show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library and is found under
   * R.id.refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView statusRecyclerView;

  /**
   * This is a nested binding for the included title_layout view, not the view itself.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final TextView unDealText;

  @NonNull
  public final TextView unclearBi;

  @NonNull
  public final TextView unclearSum;

  /**
   * The constructor takes the root plus nineteen children. Many neighbouring parameters share the
   * TextView type, so swapping two of them in bind's call would still compile but would point
   * fields at the wrong views.
   */
  private ActivityMonthAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmNumTv, @NonNull TextView chartTitle, @NonNull MLineChart chartlin,
      @NonNull TextView clearbi, @NonNull TextView clearsum, @NonNull TextView dealText,
      @NonNull View divider1, @NonNull View divider2, @NonNull RelativeLayout linechartLayout,
      @NonNull TextView monthAlarmNumDesc, @NonNull TextView monthAlarmNumTxt,
      @NonNull PieChart1 piechart, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView statusRecyclerView,
      @NonNull CommonActionBarLayoutBinding titleLayout, @NonNull TextView unDealText,
      @NonNull TextView unclearBi, @NonNull TextView unclearSum) {
    this.rootView = rootView;
    this.alarmNumTv = alarmNumTv;
    this.chartTitle = chartTitle;
    this.chartlin = chartlin;
    this.clearbi = clearbi;
    this.clearsum = clearsum;
    this.dealText = dealText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.linechartLayout = linechartLayout;
    this.monthAlarmNumDesc = monthAlarmNumDesc;
    this.monthAlarmNumTxt = monthAlarmNumTxt;
    this.piechart = piechart;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusRecyclerView = statusRecyclerView;
    this.titleLayout = titleLayout;
    this.unDealText = unDealText;
    this.unclearBi = unclearBi;
    this.unclearSum = unclearSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root for bind. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_month_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthAlarmBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The ids are checked in the same order as the fields. For example, if un_deal_text is
    // missing, the sixteen lookups before it succeed, including binding title_layout. id then ends
    // as R.id.un_deal_text, and unclear_bi and unclear_sum are never checked.
    missingId: {
      id = R.id.alarm_num_tv;
      TextView alarmNumTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmNumTv == null) {
        break missingId;
      }

      id = R.id.chart_title;
      TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.chartlin;
      // findChildViewById is generic, so a view found under chartlin that is not an MLineChart
      // throws ClassCastException at this assignment instead of counting as missing.
      MLineChart chartlin = ViewBindings.findChildViewById(rootView, id);
      if (chartlin == null) {
        break missingId;
      }

      id = R.id.clearbi;
      TextView clearbi = ViewBindings.findChildViewById(rootView, id);
      if (clearbi == null) {
        break missingId;
      }

      id = R.id.clearsum;
      TextView clearsum = ViewBindings.findChildViewById(rootView, id);
      if (clearsum == null) {
        break missingId;
      }

      id = R.id.deal_text;
      TextView dealText = ViewBindings.findChildViewById(rootView, id);
      if (dealText == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Fetched as a plain View, so any view class under this id is accepted.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.linechart_layout;
      RelativeLayout linechartLayout = ViewBindings.findChildViewById(rootView, id);
      if (linechartLayout == null) {
        break missingId;
      }

      id = R.id.month_alarm_num_desc;
      TextView monthAlarmNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (monthAlarmNumDesc == null) {
        break missingId;
      }

      id = R.id.month_alarm_num_txt;
      TextView monthAlarmNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (monthAlarmNumTxt == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart1 piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout is a library type, so the view under R.id.refreshLayout must be one of
      // its instances.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_recycler_view;
      RecyclerView statusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title layout is bound as soon as it is found, ahead of the three TextViews
      // still to be checked.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.un_deal_text;
      TextView unDealText = ViewBindings.findChildViewById(rootView, id);
      if (unDealText == null) {
        break missingId;
      }

      id = R.id.unclear_bi;
      TextView unclearBi = ViewBindings.findChildViewById(rootView, id);
      if (unclearBi == null) {
        break missingId;
      }

      id = R.id.unclear_sum;
      TextView unclearSum = ViewBindings.findChildViewById(rootView, id);
      if (unclearSum == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The argument order mirrors the constructor's
      // parameter list one for one.
      return new ActivityMonthAlarmBinding((ConstraintLayout) rootView, alarmNumTv, chartTitle,
          chartlin, clearbi, clearsum, dealText, divider1, divider2, linechartLayout,
          monthAlarmNumDesc, monthAlarmNumTxt, piechart, recyclerView, refreshLayout,
          statusRecyclerView, binding_titleLayout, unDealText, unclearBi, unclearSum);
    }
    // This line runs only when a break left the block. The resource name it produces has the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
