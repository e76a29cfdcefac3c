/*
 * Holds direct references to the views of the activity_chart_pv_panel layout that are listed in
 * its fields, so callers can skip repeated findViewById lookups. A caller either inflates the
 * layout through one of the inflate overloads, which pass the new tree to bind, or passes an
 * existing tree to bind directly. bind finds each required child by id in a fixed order and wraps
 * the included date layout in its own binding. It then builds an instance whose final fields never
 * change. If any required view is absent, bind throws a NullPointerException naming the first id
 * that failed, so a partly bound instance is never returned.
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
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartCurve;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartCurveZero;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartPv;
import com.calmeto.smartclient.ess.custom.chart.MoreLineChartPvZero;

public final class ActivityChartPvPanelBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
   * view it is given to ConstraintLayout, so a root of another class fails with ClassCastException
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view: bind wraps the included date layout with
   * CommonDateTypeLayout1Binding, so the include's children are reached through this field's own
   * members.
   */
  @NonNull
  public final CommonDateTypeLayout1Binding chartDateLayout;

  @NonNull
  public final TextView chartLocalTimeTv;

  @NonNull
  public final ImageView chartTimeLastIv;

  @NonNull
  public final ImageView chartTimeNextIv;

  @NonNull
  public final TextView chartUnitX;

  @NonNull
  public final TextView chartUnitY;

  /**
   * The four chart fields hold views of four different chart classes, each found under its own id.
   * bind requires all four to be present, so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final MoreLineChartPv esDataLinechart;

  @NonNull
  public final MoreLineChartCurve esDataLinechartcurve;

  @NonNull
  public final MoreLineChartCurveZero esDataLinechartcurvezero;

  @NonNull
  public final MoreLineChartPvZero esDataLinechartzero;

  @NonNull
  public final ImageView ivArrowsLeft;

  @NonNull
  public final RelativeLayout linechartLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlDateSelect;

  @NonNull
  public final RelativeLayout rlDayElectricityConsumptionName1;

  @NonNull
  public final RelativeLayout rlDayElectricityConsumptionName2;

  @NonNull
  public final RelativeLayout rlTypeCut;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvDayElectricityConsumptionName1;

  @NonNull
  public final TextView tvDayElectricityConsumptionName2;

  @NonNull
  public final TextView tvDayElectricityConsumptionNum1;

  @NonNull
  public final TextView tvDayElectricityConsumptionNum2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Typed only as View, so a caller that needs a specific subclass must cast it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private ActivityChartPvPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDateTypeLayout1Binding chartDateLayout, @NonNull TextView chartLocalTimeTv,
      @NonNull ImageView chartTimeLastIv, @NonNull ImageView chartTimeNextIv,
      @NonNull TextView chartUnitX, @NonNull TextView chartUnitY,
      @NonNull MoreLineChartPv esDataLinechart,
      @NonNull MoreLineChartCurve esDataLinechartcurve,
      @NonNull MoreLineChartCurveZero esDataLinechartcurvezero,
      @NonNull MoreLineChartPvZero esDataLinechartzero, @NonNull ImageView ivArrowsLeft,
      @NonNull RelativeLayout linechartLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull RelativeLayout rlDateSelect,
      @NonNull RelativeLayout rlDayElectricityConsumptionName1,
      @NonNull RelativeLayout rlDayElectricityConsumptionName2, @NonNull RelativeLayout rlTypeCut,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvDayElectricityConsumptionName1,
      @NonNull TextView tvDayElectricityConsumptionName2,
      @NonNull TextView tvDayElectricityConsumptionNum1,
      @NonNull TextView tvDayElectricityConsumptionNum2, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull View view) {
    this.rootView = rootView;
    this.chartDateLayout = chartDateLayout;
    this.chartLocalTimeTv = chartLocalTimeTv;
    this.chartTimeLastIv = chartTimeLastIv;
    this.chartTimeNextIv = chartTimeNextIv;
    this.chartUnitX = chartUnitX;
    this.chartUnitY = chartUnitY;
    this.esDataLinechart = esDataLinechart;
    this.esDataLinechartcurve = esDataLinechartcurve;
    this.esDataLinechartcurvezero = esDataLinechartcurvezero;
    this.esDataLinechartzero = esDataLinechartzero;
    this.ivArrowsLeft = ivArrowsLeft;
    this.linechartLayout = linechartLayout;
    this.mRecyclerView = mRecyclerView;
    this.rlDateSelect = rlDateSelect;
    this.rlDayElectricityConsumptionName1 = rlDayElectricityConsumptionName1;
    this.rlDayElectricityConsumptionName2 = rlDayElectricityConsumptionName2;
    this.rlTypeCut = rlTypeCut;
    this.titleBar = titleBar;
    this.tvDayElectricityConsumptionName1 = tvDayElectricityConsumptionName1;
    this.tvDayElectricityConsumptionName2 = tvDayElectricityConsumptionName2;
    this.tvDayElectricityConsumptionNum1 = tvDayElectricityConsumptionNum1;
    this.tvDayElectricityConsumptionNum2 = tvDayElectricityConsumptionNum2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.view = view;
  }

  /**
   * Returns the exact view that was given to bind, cast once there, with no further lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller places it.
   */
  @NonNull
  public static ActivityChartPvPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since parent.addView is then called on
   * it. The parent is still passed to the inflater so the root's layout params are built for that
   * container.
   */
  @NonNull
  public static ActivityChartPvPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the new root. With true, LayoutInflater would
    // return the parent instead, and bind would then search the wrong tree, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_chart_pv_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, including one not created by inflate, and either
   * returns a fully populated binding or throws.
   */
  @NonNull
  public static ActivityChartPvPanelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the failing resource; reaching the return inside the block means every lookup succeeded.
    missingId: {
      // The order of lookups decides which id is reported. If both chart_unit_x and tv_title were
      // missing, chart_unit_x is checked first, so the exception names it.
      id = R.id.chart_date_layout;
      View chartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartDateLayout == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right after its null check, and the
      // constructor receives the wrapper, not the raw view.
      CommonDateTypeLayout1Binding binding_chartDateLayout = CommonDateTypeLayout1Binding.bind(chartDateLayout);

      id = R.id.chart_local_time_tv;
      TextView chartLocalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chartLocalTimeTv == null) {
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

      id = R.id.es_data_linechart;
      // findChildViewById infers its return type from the variable, so a view with this id but of
      // another class fails here with ClassCastException instead of yielding null.
      MoreLineChartPv esDataLinechart = ViewBindings.findChildViewById(rootView, id);
      if (esDataLinechart == null) {
        break missingId;
      }

      id = R.id.es_data_linechartcurve;
      MoreLineChartCurve esDataLinechartcurve = ViewBindings.findChildViewById(rootView, id);
      if (esDataLinechartcurve == null) {
        break missingId;
      }

      id = R.id.es_data_linechartcurvezero;
      MoreLineChartCurveZero esDataLinechartcurvezero = ViewBindings.findChildViewById(rootView, id);
      if (esDataLinechartcurvezero == null) {
        break missingId;
      }

      id = R.id.es_data_linechartzero;
      MoreLineChartPvZero esDataLinechartzero = ViewBindings.findChildViewById(rootView, id);
      if (esDataLinechartzero == null) {
        break missingId;
      }

      id = R.id.iv_arrows_left;
      ImageView ivArrowsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowsLeft == null) {
        break missingId;
      }

      id = R.id.linechart_layout;
      RelativeLayout linechartLayout = ViewBindings.findChildViewById(rootView, id);
      if (linechartLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_date_select;
      RelativeLayout rlDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlDateSelect == null) {
        break missingId;
      }

      id = R.id.rl_day_electricity_consumption_name1;
      RelativeLayout rlDayElectricityConsumptionName1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDayElectricityConsumptionName1 == null) {
        break missingId;
      }

      id = R.id.rl_day_electricity_consumption_name2;
      RelativeLayout rlDayElectricityConsumptionName2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDayElectricityConsumptionName2 == null) {
        break missingId;
      }

      id = R.id.rl_type_cut;
      RelativeLayout rlTypeCut = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeCut == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_day_electricity_consumption_name1;
      TextView tvDayElectricityConsumptionName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayElectricityConsumptionName1 == null) {
        break missingId;
      }

      id = R.id.tv_day_electricity_consumption_name2;
      TextView tvDayElectricityConsumptionName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayElectricityConsumptionName2 == null) {
        break missingId;
      }

      id = R.id.tv_day_electricity_consumption_num1;
      TextView tvDayElectricityConsumptionNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayElectricityConsumptionNum1 == null) {
        break missingId;
      }

      id = R.id.tv_day_electricity_consumption_num2;
      TextView tvDayElectricityConsumptionNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDayElectricityConsumptionNum2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ActivityChartPvPanelBinding((ConstraintLayout) rootView, binding_chartDateLayout,
          chartLocalTimeTv, chartTimeLastIv, chartTimeNextIv, chartUnitX, chartUnitY,
          esDataLinechart, esDataLinechartcurve, esDataLinechartcurvezero, esDataLinechartzero,
          ivArrowsLeft, linechartLayout, mRecyclerView, rlDateSelect,
          rlDayElectricityConsumptionName1, rlDayElectricityConsumptionName2, rlTypeCut, titleBar,
          tvDayElectricityConsumptionName1, tvDayElectricityConsumptionName2,
          tvDayElectricityConsumptionNum1, tvDayElectricityConsumptionNum2, tvTitle, tvTitle1,
          view);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form for the message, and itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
