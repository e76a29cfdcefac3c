/*
 * Binds item_chart_pv_panel_layout, a ConstraintLayout row holding an inner ConstraintLayout, an
 * image and three text views for a parameter's name, number and unit. inflate creates the tree and
 * forwards the root to bind, which resolves the five child ids in declaration order and stops at
 * the first one that is absent. A successful bind hands all views to the private constructor, so
 * every public field of a returned instance is non-null. The root is kept private and reached
 * through getRoot.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ItemChartPvPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final ImageView solarpowerIv;

  @NonNull
  public final TextView tvParamName;

  @NonNull
  public final TextView tvParamNum;

  @NonNull
  public final TextView tvParamNumUnit;

  private ItemChartPvPanelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemLayout, @NonNull ImageView solarpowerIv,
      @NonNull TextView tvParamName, @NonNull TextView tvParamNum,
      @NonNull TextView tvParamNumUnit) {
    this.rootView = rootView;
    this.clItemLayout = clItemLayout;
    this.solarpowerIv = solarpowerIv;
    this.tvParamName = tvParamName;
    this.tvParamNum = tvParamNum;
    this.tvParamNumUnit = tvParamNumUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartPvPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartPvPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attachToParent true then adds the root,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chart_pv_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartPvPanelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_item_layout;
      // cl_item_layout is searched only among the root's descendants, so it is a different view
      // from rootView even though both are ConstraintLayouts.
      ConstraintLayout clItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (clItemLayout == null) {
        break missingId;
      }

      id = R.id.solarpower_iv;
      ImageView solarpowerIv = ViewBindings.findChildViewById(rootView, id);
      if (solarpowerIv == null) {
        break missingId;
      }

      id = R.id.tv_param_name;
      TextView tvParamName = ViewBindings.findChildViewById(rootView, id);
      if (tvParamName == null) {
        break missingId;
      }

      id = R.id.tv_param_num;
      TextView tvParamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvParamNum == null) {
        break missingId;
      }

      // Checked last; if both tv_param_num and this view are missing, only tv_param_num appears in
      // the error.
      id = R.id.tv_param_num_unit;
      TextView tvParamNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvParamNumUnit == null) {
        break missingId;
      }

      return new ItemChartPvPanelLayoutBinding((ConstraintLayout) rootView, clItemLayout,
          solarpowerIv, tvParamName, tvParamNum, tvParamNumUnit);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
