/*
 * Gives typed references to the views that bind finds in the vender_device_fragment_layout
 * resource, so callers reach them without repeated id lookups. A caller either calls inflate,
 * which inflates the layout and passes its root to bind, or calls bind directly on a view it
 * already has. bind looks up each required child by id, one after another, and only when all are
 * found hands them to the private constructor. Two children are included layouts, stored as their
 * own binding objects rather than as views. Every reference is final and set once, so a binding
 * describes one inflated tree and cannot be pointed at another.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.chart.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VenderDeviceFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element has to be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final EditText devSearchEt;

  @NonNull
  public final ConstraintLayout groupCollector;

  @NonNull
  public final ConstraintLayout groupEs;

  @NonNull
  public final TextView gzbi;

  @NonNull
  public final TextView gzsums;

  /**
   * Six Guideline references follow; they come from the same lookup loop as the visible widgets
   * and are just as required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline helpGuideLine;

  @NonNull
  public final Guideline helpGuideLine1;

  @NonNull
  public final Guideline helpGuideLine2;

  @NonNull
  public final Guideline helpGuideLine3;

  @NonNull
  public final Guideline helpGuideLine4;

  @NonNull
  public final Guideline helpGuideLine5;

  @NonNull
  public final TextView jgbi;

  @NonNull
  public final TextView jgsums;

  @NonNull
  public final TextView lxbi;

  @NonNull
  public final TextView lxbiCollector;

  @NonNull
  public final TextView lxsums;

  @NonNull
  public final TextView lxsumsCollector;

  /**
   * Declared as the app's own PieChart class, so the view under R.id.piechart must be that class;
   * the generic lookup result is cast on assignment and a different view class there fails with
   * ClassCastException.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * SmartRefreshLayout comes from the scwang refresh library; this layout holds two of them,
   * paired by name with recyclerView and recyclerView1.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout1;

  /**
   * A nested binding, not a View: bind finds the included root under R.id.sory_layout and wraps it
   * with CommonSortLayoutBinding.bind, so callers reach the included layout's children through
   * this object.
   */
  @NonNull
  public final CommonSortLayoutBinding soryLayout;

  /**
   * Typed as plain View because bind needs nothing from it beyond its presence; any view class
   * under R.id.split_line_view2 satisfies the lookup.
   */
  @NonNull
  public final View splitLineView2;

  @NonNull
  public final TextView standbyNums;

  @NonNull
  public final TextView standbyPersent;

  /**
   * The seven status point images and the seven status texts below share colour or online and
   * offline suffixes; each is looked up separately, so a point and its text are checked
   * independently.
   */
  @NonNull
  public final ImageView statusPointBlue;

  @NonNull
  public final ImageView statusPointGray;

  @NonNull
  public final ImageView statusPointGreen;

  @NonNull
  public final ImageView statusPointOffline;

  @NonNull
  public final ImageView statusPointOnline;

  @NonNull
  public final ImageView statusPointRed;

  @NonNull
  public final ImageView statusPointYellow;

  @NonNull
  public final TextView statusTextBlue;

  @NonNull
  public final TextView statusTextGray;

  @NonNull
  public final TextView statusTextGreen;

  @NonNull
  public final TextView statusTextOffline;

  @NonNull
  public final TextView statusTextOnline;

  @NonNull
  public final TextView statusTextRed;

  @NonNull
  public final TextView statusTextYellow;

  @NonNull
  public final TextView textChartTv;

  /**
   * Second nested binding, wrapping the include under R.id.title_layout with
   * CommonDeviceBarLayoutBinding in the same way as soryLayout.
   */
  @NonNull
  public final CommonDeviceBarLayoutBinding titleLayout;

  /**
   * Typed as AppCompatImageView, narrower than the ImageView fields above, so the view under
   * R.id.vender_dev_add_coll must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView venderDevAddColl;

  @NonNull
  public final TextView zcbi;

  @NonNull
  public final TextView zcbiCollector;

  @NonNull
  public final TextView zcsums;

  @NonNull
  public final TextView zcsumsCollector;

  /**
   * Private, so bind is the only way to obtain an instance; it stores each argument without checks
   * and relies on bind having already rejected nulls. Parameter order must match the argument list
   * in bind's return statement, since many parameters share a type and a swap would still compile.
   */
  private VenderDeviceFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chartLayout, @NonNull EditText devSearchEt,
      @NonNull ConstraintLayout groupCollector, @NonNull ConstraintLayout groupEs,
      @NonNull TextView gzbi, @NonNull TextView gzsums, @NonNull Guideline helpGuideLine,
      @NonNull Guideline helpGuideLine1, @NonNull Guideline helpGuideLine2,
      @NonNull Guideline helpGuideLine3, @NonNull Guideline helpGuideLine4,
      @NonNull Guideline helpGuideLine5, @NonNull TextView jgbi, @NonNull TextView jgsums,
      @NonNull TextView lxbi, @NonNull TextView lxbiCollector, @NonNull TextView lxsums,
      @NonNull TextView lxsumsCollector, @NonNull PieChart piechart,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SmartRefreshLayout refreshLayout1,
      @NonNull CommonSortLayoutBinding soryLayout, @NonNull View splitLineView2,
      @NonNull TextView standbyNums, @NonNull TextView standbyPersent,
      @NonNull ImageView statusPointBlue, @NonNull ImageView statusPointGray,
      @NonNull ImageView statusPointGreen, @NonNull ImageView statusPointOffline,
      @NonNull ImageView statusPointOnline, @NonNull ImageView statusPointRed,
      @NonNull ImageView statusPointYellow, @NonNull TextView statusTextBlue,
      @NonNull TextView statusTextGray, @NonNull TextView statusTextGreen,
      @NonNull TextView statusTextOffline, @NonNull TextView statusTextOnline,
      @NonNull TextView statusTextRed, @NonNull TextView statusTextYellow,
      @NonNull TextView textChartTv, @NonNull CommonDeviceBarLayoutBinding titleLayout,
      @NonNull AppCompatImageView venderDevAddColl, @NonNull TextView zcbi,
      @NonNull TextView zcbiCollector, @NonNull TextView zcsums,
      @NonNull TextView zcsumsCollector) {
    this.rootView = rootView;
    this.chartLayout = chartLayout;
    this.devSearchEt = devSearchEt;
    this.groupCollector = groupCollector;
    this.groupEs = groupEs;
    this.gzbi = gzbi;
    this.gzsums = gzsums;
    this.helpGuideLine = helpGuideLine;
    this.helpGuideLine1 = helpGuideLine1;
    this.helpGuideLine2 = helpGuideLine2;
    this.helpGuideLine3 = helpGuideLine3;
    this.helpGuideLine4 = helpGuideLine4;
    this.helpGuideLine5 = helpGuideLine5;
    this.jgbi = jgbi;
    this.jgsums = jgsums;
    this.lxbi = lxbi;
    this.lxbiCollector = lxbiCollector;
    this.lxsums = lxsums;
    this.lxsumsCollector = lxsumsCollector;
    this.piechart = piechart;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.refreshLayout = refreshLayout;
    this.refreshLayout1 = refreshLayout1;
    this.soryLayout = soryLayout;
    this.splitLineView2 = splitLineView2;
    this.standbyNums = standbyNums;
    this.standbyPersent = standbyPersent;
    this.statusPointBlue = statusPointBlue;
    this.statusPointGray = statusPointGray;
    this.statusPointGreen = statusPointGreen;
    this.statusPointOffline = statusPointOffline;
    this.statusPointOnline = statusPointOnline;
    this.statusPointRed = statusPointRed;
    this.statusPointYellow = statusPointYellow;
    this.statusTextBlue = statusTextBlue;
    this.statusTextGray = statusTextGray;
    this.statusTextGreen = statusTextGreen;
    this.statusTextOffline = statusTextOffline;
    this.statusTextOnline = statusTextOnline;
    this.statusTextRed = statusTextRed;
    this.statusTextYellow = statusTextYellow;
    this.textChartTv = textChartTv;
    this.titleLayout = titleLayout;
    this.venderDevAddColl = venderDevAddColl;
    this.zcbi = zcbi;
    this.zcbiCollector = zcbiCollector;
    this.zcsums = zcsums;
    this.zcsumsCollector = zcsumsCollector;
  }

  /**
   * Satisfies ViewBinding; returns the same root object on every call, the view a fragment or
   * activity would show as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so layout parameters declared on the root element
   * are not resolved against any container; suited to cases where the caller attaches the root
   * later.
   */
  @NonNull
  public static VenderDeviceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static VenderDeviceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so parent is used only to build the root's layout
    // parameters; attaching happens separately below, and the return value is always the layout's
    // own root, not the parent.
    View root = inflater.inflate(R.layout.vender_device_fragment_layout, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if bind then throws for a missing view, the inflated root
      // has already been added to parent.
      parent.addView(root);
    }
    // Delegates all lookups to bind; both inflate paths therefore share one set of checks and one
    // failure message.
    return bind(root);
  }

  /**
   * Checks every required child, stopping at the first missing one. A successful pass returns from
   * inside the labelled block; the statements after the block are reached only through a break, so
   * they form the failure path alone.
   */
  @NonNull
  public static VenderDeviceFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Label for the block that every failed lookup leaves with break, skipping all later lookups
    // and the constructor call.
    missingId: {
      // id is assigned before each lookup, so when a break happens it holds the id that failed;
      // the failure path reads it to build the message.
      id = R.id.chart_layout;
      // ViewBindings.findChildViewById searches the views below rootView for the id and returns
      // null when none matches, which is the only case the following test handles.
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        // Example: if chart_layout is missing, id still equals R.id.chart_layout here, no other
        // lookup runs, and the exception names chart_layout.
        break missingId;
      }

      id = R.id.dev_search_et;
      EditText devSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (devSearchEt == null) {
        break missingId;
      }

      id = R.id.group_collector;
      ConstraintLayout groupCollector = ViewBindings.findChildViewById(rootView, id);
      if (groupCollector == null) {
        break missingId;
      }

      id = R.id.group_es;
      ConstraintLayout groupEs = ViewBindings.findChildViewById(rootView, id);
      if (groupEs == null) {
        break missingId;
      }

      id = R.id.gzbi;
      TextView gzbi = ViewBindings.findChildViewById(rootView, id);
      if (gzbi == null) {
        break missingId;
      }

      id = R.id.gzsums;
      TextView gzsums = ViewBindings.findChildViewById(rootView, id);
      if (gzsums == null) {
        break missingId;
      }

      id = R.id.help_guide_line;
      Guideline helpGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (helpGuideLine == null) {
        break missingId;
      }

      id = R.id.help_guide_line1;
      Guideline helpGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (helpGuideLine1 == null) {
        break missingId;
      }

      id = R.id.help_guide_line2;
      Guideline helpGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (helpGuideLine2 == null) {
        break missingId;
      }

      id = R.id.help_guide_line3;
      Guideline helpGuideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (helpGuideLine3 == null) {
        break missingId;
      }

      id = R.id.help_guide_line4;
      Guideline helpGuideLine4 = ViewBindings.findChildViewById(rootView, id);
      if (helpGuideLine4 == null) {
        break missingId;
      }

      id = R.id.help_guide_line5;
      Guideline helpGuideLine5 = ViewBindings.findChildViewById(rootView, id);
      if (helpGuideLine5 == null) {
        break missingId;
      }

      id = R.id.jgbi;
      TextView jgbi = ViewBindings.findChildViewById(rootView, id);
      if (jgbi == null) {
        break missingId;
      }

      id = R.id.jgsums;
      TextView jgsums = ViewBindings.findChildViewById(rootView, id);
      if (jgsums == null) {
        break missingId;
      }

      id = R.id.lxbi;
      TextView lxbi = ViewBindings.findChildViewById(rootView, id);
      if (lxbi == null) {
        break missingId;
      }

      id = R.id.lxbi_collector;
      TextView lxbiCollector = ViewBindings.findChildViewById(rootView, id);
      if (lxbiCollector == null) {
        break missingId;
      }

      id = R.id.lxsums;
      TextView lxsums = ViewBindings.findChildViewById(rootView, id);
      if (lxsums == null) {
        break missingId;
      }

      id = R.id.lxsums_collector;
      TextView lxsumsCollector = ViewBindings.findChildViewById(rootView, id);
      if (lxsumsCollector == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout1;
      SmartRefreshLayout refreshLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout1 == null) {
        break missingId;
      }

      id = R.id.sory_layout;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // contents are bound on the next line.
      View soryLayout = ViewBindings.findChildViewById(rootView, id);
      if (soryLayout == null) {
        break missingId;
      }
      // The nested bind runs at this point, after sory_layout is found but before split_line_view2
      // and the rest are checked; any exception it raises propagates out of this bind unchanged.
      CommonSortLayoutBinding binding_soryLayout = CommonSortLayoutBinding.bind(soryLayout);

      id = R.id.split_line_view2;
      // Example of the ordering rule: if both sory_layout and split_line_view2 were missing, only
      // sory_layout would be reported, because the break at that earlier check ends the block
      // first.
      View splitLineView2 = ViewBindings.findChildViewById(rootView, id);
      if (splitLineView2 == null) {
        break missingId;
      }

      id = R.id.standby_nums;
      TextView standbyNums = ViewBindings.findChildViewById(rootView, id);
      if (standbyNums == null) {
        break missingId;
      }

      id = R.id.standby_persent;
      TextView standbyPersent = ViewBindings.findChildViewById(rootView, id);
      if (standbyPersent == null) {
        break missingId;
      }

      id = R.id.status_point_blue;
      ImageView statusPointBlue = ViewBindings.findChildViewById(rootView, id);
      if (statusPointBlue == null) {
        break missingId;
      }

      id = R.id.status_point_gray;
      ImageView statusPointGray = ViewBindings.findChildViewById(rootView, id);
      if (statusPointGray == null) {
        break missingId;
      }

      id = R.id.status_point_green;
      ImageView statusPointGreen = ViewBindings.findChildViewById(rootView, id);
      if (statusPointGreen == null) {
        break missingId;
      }

      id = R.id.status_point_offline;
      ImageView statusPointOffline = ViewBindings.findChildViewById(rootView, id);
      if (statusPointOffline == null) {
        break missingId;
      }

      id = R.id.status_point_online;
      ImageView statusPointOnline = ViewBindings.findChildViewById(rootView, id);
      if (statusPointOnline == null) {
        break missingId;
      }

      id = R.id.status_point_red;
      ImageView statusPointRed = ViewBindings.findChildViewById(rootView, id);
      if (statusPointRed == null) {
        break missingId;
      }

      id = R.id.status_point_yellow;
      ImageView statusPointYellow = ViewBindings.findChildViewById(rootView, id);
      if (statusPointYellow == null) {
        break missingId;
      }

      id = R.id.status_text_blue;
      TextView statusTextBlue = ViewBindings.findChildViewById(rootView, id);
      if (statusTextBlue == null) {
        break missingId;
      }

      id = R.id.status_text_gray;
      TextView statusTextGray = ViewBindings.findChildViewById(rootView, id);
      if (statusTextGray == null) {
        break missingId;
      }

      id = R.id.status_text_green;
      TextView statusTextGreen = ViewBindings.findChildViewById(rootView, id);
      if (statusTextGreen == null) {
        break missingId;
      }

      id = R.id.status_text_offline;
      TextView statusTextOffline = ViewBindings.findChildViewById(rootView, id);
      if (statusTextOffline == null) {
        break missingId;
      }

      id = R.id.status_text_online;
      TextView statusTextOnline = ViewBindings.findChildViewById(rootView, id);
      if (statusTextOnline == null) {
        break missingId;
      }

      id = R.id.status_text_red;
      TextView statusTextRed = ViewBindings.findChildViewById(rootView, id);
      if (statusTextRed == null) {
        break missingId;
      }

      id = R.id.status_text_yellow;
      TextView statusTextYellow = ViewBindings.findChildViewById(rootView, id);
      if (statusTextYellow == null) {
        break missingId;
      }

      id = R.id.text_chart_tv;
      TextView textChartTv = ViewBindings.findChildViewById(rootView, id);
      if (textChartTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Same pattern as sory_layout: find the include's root as a View, then wrap it on the next
      // line.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // A failure inside this nested bind surfaces only after every lookup above it has already
      // succeeded.
      CommonDeviceBarLayoutBinding binding_titleLayout = CommonDeviceBarLayoutBinding.bind(titleLayout);

      id = R.id.vender_dev_add_coll;
      AppCompatImageView venderDevAddColl = ViewBindings.findChildViewById(rootView, id);
      if (venderDevAddColl == null) {
        break missingId;
      }

      id = R.id.zcbi;
      TextView zcbi = ViewBindings.findChildViewById(rootView, id);
      if (zcbi == null) {
        break missingId;
      }

      id = R.id.zcbi_collector;
      TextView zcbiCollector = ViewBindings.findChildViewById(rootView, id);
      if (zcbiCollector == null) {
        break missingId;
      }

      id = R.id.zcsums;
      TextView zcsums = ViewBindings.findChildViewById(rootView, id);
      if (zcsums == null) {
        break missingId;
      }

      id = R.id.zcsums_collector;
      TextView zcsumsCollector = ViewBindings.findChildViewById(rootView, id);
      if (zcsumsCollector == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found, so a root of the wrong
      // class yields ClassCastException rather than the missing-view message. Arguments pass the
      // wrapped bindings, not the raw include views.
      return new VenderDeviceFragmentLayoutBinding((ConstraintLayout) rootView, chartLayout,
          devSearchEt, groupCollector, groupEs, gzbi, gzsums, helpGuideLine, helpGuideLine1,
          helpGuideLine2, helpGuideLine3, helpGuideLine4, helpGuideLine5, jgbi, jgsums, lxbi,
          lxbiCollector, lxsums, lxsumsCollector, piechart, recyclerView, recyclerView1,
          refreshLayout, refreshLayout1, binding_soryLayout, splitLineView2, standbyNums,
          standbyPersent, statusPointBlue, statusPointGray, statusPointGreen, statusPointOffline,
          statusPointOnline, statusPointRed, statusPointYellow, statusTextBlue, statusTextGray,
          statusTextGreen, statusTextOffline, statusTextOnline, statusTextRed, statusTextYellow,
          textChartTv, binding_titleLayout, venderDevAddColl, zcbi, zcbiCollector, zcsums,
          zcsumsCollector);
    }
    // getResources().getResourceName turns the numeric id into its resource name, in the form
    // package:id/entry, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message ends with that name; for example, a layout
    // lacking zcsums_collector produces a message ending in id/zcsums_collector.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
