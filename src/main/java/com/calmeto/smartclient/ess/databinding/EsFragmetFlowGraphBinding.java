/*
 * Gives typed access to the views of the es_fragmet_flow_graph layout. Both inflate overloads
 * inflate that layout and pass the new root to bind. bind reuses the root itself as esFlowLayout,
 * then looks up ten children by id and wraps two included layouts in their own binding classes. A
 * missing child makes bind throw a NullPointerException naming the first absent id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.EnergyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances, through the private constructor; each field is final.
 */
public final class EsFragmetFlowGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the cast root to this field instead of looking it
   * up, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout esFlowLayout;

  @NonNull
  public final TextView flowBelongCollector;

  @NonNull
  public final TextView flowDataSettingTv1;

  @NonNull
  public final TextView flowDataSettingTv11;

  @NonNull
  public final TextView flowDevPn;

  /**
   * Holds the binding that EsFragmentFlowGraph2Binding.bind builds from the included view, not the
   * view itself.
   */
  @NonNull
  public final EsFragmentFlowGraph2Binding flowGraphLayout;

  @NonNull
  public final RecyclerView flowRecyclerview;

  @NonNull
  public final EnergyView mEnergyView;

  @NonNull
  public final ConstraintLayout pvFlow1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the nested action bar binding built by CommonActionBarLayoutBinding.bind.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  /**
   * Stores already-resolved views without checks; bind supplies each of them non-null.
   */
  private EsFragmetFlowGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout esFlowLayout, @NonNull TextView flowBelongCollector,
      @NonNull TextView flowDataSettingTv1, @NonNull TextView flowDataSettingTv11,
      @NonNull TextView flowDevPn, @NonNull EsFragmentFlowGraph2Binding flowGraphLayout,
      @NonNull RecyclerView flowRecyclerview, @NonNull EnergyView mEnergyView,
      @NonNull ConstraintLayout pvFlow1, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.esFlowLayout = esFlowLayout;
    this.flowBelongCollector = flowBelongCollector;
    this.flowDataSettingTv1 = flowDataSettingTv1;
    this.flowDataSettingTv11 = flowDataSettingTv11;
    this.flowDevPn = flowDevPn;
    this.flowGraphLayout = flowGraphLayout;
    this.flowRecyclerview = flowRecyclerview;
    this.mEnergyView = mEnergyView;
    this.pvFlow1 = pvFlow1;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsFragmetFlowGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may only be true with a non-null parent, because addView is then called on it;
   * the parent is still passed to inflate so it can supply layout params.
   */
  @NonNull
  public static EsFragmetFlowGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.es_fragmet_flow_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws after the root is already attached.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast both for esFlowLayout and for the root
   * field.
   */
  @NonNull
  public static EsFragmetFlowGraphBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id set.
    int id;
    // Success returns inside this labeled block, so only a break reaches the throw; each break
    // happens after id is assigned.
    missingId: {
      // This cast runs before any id is set, so a root of the wrong type throws a
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout esFlowLayout = (ConstraintLayout) rootView;

      // Lookups run in the order shown and stop at the first one that is absent; with flow_dev_pn
      // and refreshLayout both missing, the message names flow_dev_pn.
      id = R.id.flow_belong_collector;
      TextView flowBelongCollector = ViewBindings.findChildViewById(rootView, id);
      if (flowBelongCollector == null) {
        break missingId;
      }

      id = R.id.flow_data_setting_tv1;
      TextView flowDataSettingTv1 = ViewBindings.findChildViewById(rootView, id);
      if (flowDataSettingTv1 == null) {
        break missingId;
      }

      id = R.id.flow_data_setting_tv11;
      TextView flowDataSettingTv11 = ViewBindings.findChildViewById(rootView, id);
      if (flowDataSettingTv11 == null) {
        break missingId;
      }

      id = R.id.flow_dev_pn;
      TextView flowDevPn = ViewBindings.findChildViewById(rootView, id);
      if (flowDevPn == null) {
        break missingId;
      }

      id = R.id.flow_graph_layout;
      View flowGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowGraphLayout == null) {
        break missingId;
      }
      // The included layout's root goes through its own binding's bind, and that binding object is
      // what gets stored.
      EsFragmentFlowGraph2Binding binding_flowGraphLayout = EsFragmentFlowGraph2Binding.bind(flowGraphLayout);

      id = R.id.flow_recyclerview;
      RecyclerView flowRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (flowRecyclerview == null) {
        break missingId;
      }

      id = R.id.mEnergyView;
      // The type is inferred from the variable, so a view with this id that is not an EnergyView
      // throws a ClassCastException here.
      EnergyView mEnergyView = ViewBindings.findChildViewById(rootView, id);
      if (mEnergyView == null) {
        break missingId;
      }

      id = R.id.pv_flow1;
      ConstraintLayout pvFlow1 = ViewBindings.findChildViewById(rootView, id);
      if (pvFlow1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      // The root is passed twice, as rootView and as esFlowLayout, and both fields end up holding
      // the same object.
      return new EsFragmetFlowGraphBinding((ConstraintLayout) rootView, esFlowLayout,
          flowBelongCollector, flowDataSettingTv1, flowDataSettingTv11, flowDevPn,
          binding_flowGraphLayout, flowRecyclerview, mEnergyView, pvFlow1, refreshLayout,
          binding_titleLayout);
    }
    // getResourceName converts the numeric id into a name of the form package:id/entry_name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
