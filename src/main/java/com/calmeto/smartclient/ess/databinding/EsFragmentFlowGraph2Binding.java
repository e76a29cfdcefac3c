/*
 * Binds the views of the es_fragment_flow_graph2 layout to typed final fields, so callers reach
 * each child without their own lookups. Both inflate overloads build the layout and pass the new
 * root to bind. bind looks up every required child in a fixed order and hands them all to the
 * private constructor. The root must be a ConstraintLayout and is stored twice: as rootView, which
 * getRoot returns, and as esFlowLayout. A missing child stops binding with a NullPointerException
 * that names that child's resource, so a partly bound instance is never returned.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.EnergyFlowView;
import com.calmeto.smartclient.ess.utils.view.DividerView;

public final class EsFragmentFlowGraph2Binding implements ViewBinding {
  /**
   * Holds the same object as esFlowLayout, because bind casts the one inflated root into both, so
   * getRoot and esFlowLayout return a single view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first of six EnergyFlowView fields (bottomTop, leftBottom, leftTop, rightBottom,
   * rightTop, topBottom). Each is found by its own id in bind, and none of them is optional.
   */
  @NonNull
  public final EnergyFlowView bottomTopFlowView;

  @NonNull
  public final RelativeLayout bottomTopFlowViewRl;

  @NonNull
  public final DividerView dividerView;

  /**
   * Not found by id: bind assigns the root itself here, so changing the root's type in the layout
   * breaks both this field and rootView.
   */
  @NonNull
  public final ConstraintLayout esFlowLayout;

  @NonNull
  public final TextView flowBattaryPowerTv;

  @NonNull
  public final TextView flowBattaryTv;

  @NonNull
  public final TextView flowDevBattaryTv;

  @NonNull
  public final TextView flowDevDynamoTv;

  @NonNull
  public final TextView flowDevGradTv;

  @NonNull
  public final TextView flowDevLoadTv;

  @NonNull
  public final TextView flowDevMicroInverseTv;

  @NonNull
  public final TextView flowDevSolarTv;

  @NonNull
  public final TextView flowDynamoInfoTv;

  @NonNull
  public final TextView flowDynamoTv;

  @NonNull
  public final TextView flowDynamoValTv;

  /**
   * Typed as ImageView, so the view under flow_es_tv must be an ImageView or bind fails with a
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ImageView flowEsTv;

  @NonNull
  public final TextView flowEsTxtTv;

  /**
   * This is a ConstraintLayout Group, so changing its visibility also affects the views it
   * references, and those views are listed in the layout file rather than here.
   */
  @NonNull
  public final Group flowGridGroup;

  @NonNull
  public final TextView flowGridTv;

  @NonNull
  public final TextView flowLoadTv;

  @NonNull
  public final TextView flowMicroInverseTv;

  @NonNull
  public final TextView flowSolarTv;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn, yet bind still requires it like
   * any visible child.
   */
  @NonNull
  public final Guideline guideLineHorizontal;

  @NonNull
  public final EnergyFlowView leftBottomFlowView;

  @NonNull
  public final EnergyFlowView leftTopFlowView;

  @NonNull
  public final EnergyFlowView rightBottomFlowView;

  @NonNull
  public final EnergyFlowView rightTopFlowView;

  @NonNull
  public final EnergyFlowView topBottomFlowView;

  /**
   * Private, so instances come only from bind, either directly or through inflate, and every
   * argument has already passed a null check or been cast from the root.
   */
  private EsFragmentFlowGraph2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EnergyFlowView bottomTopFlowView, @NonNull RelativeLayout bottomTopFlowViewRl,
      @NonNull DividerView dividerView, @NonNull ConstraintLayout esFlowLayout,
      @NonNull TextView flowBattaryPowerTv, @NonNull TextView flowBattaryTv,
      @NonNull TextView flowDevBattaryTv, @NonNull TextView flowDevDynamoTv,
      @NonNull TextView flowDevGradTv, @NonNull TextView flowDevLoadTv,
      @NonNull TextView flowDevMicroInverseTv, @NonNull TextView flowDevSolarTv,
      @NonNull TextView flowDynamoInfoTv, @NonNull TextView flowDynamoTv,
      @NonNull TextView flowDynamoValTv, @NonNull ImageView flowEsTv, @NonNull TextView flowEsTxtTv,
      @NonNull Group flowGridGroup, @NonNull TextView flowGridTv, @NonNull TextView flowLoadTv,
      @NonNull TextView flowMicroInverseTv, @NonNull TextView flowSolarTv,
      @NonNull Guideline guideLineHorizontal, @NonNull EnergyFlowView leftBottomFlowView,
      @NonNull EnergyFlowView leftTopFlowView, @NonNull EnergyFlowView rightBottomFlowView,
      @NonNull EnergyFlowView rightTopFlowView, @NonNull EnergyFlowView topBottomFlowView) {
    this.rootView = rootView;
    this.bottomTopFlowView = bottomTopFlowView;
    this.bottomTopFlowViewRl = bottomTopFlowViewRl;
    this.dividerView = dividerView;
    this.esFlowLayout = esFlowLayout;
    this.flowBattaryPowerTv = flowBattaryPowerTv;
    this.flowBattaryTv = flowBattaryTv;
    this.flowDevBattaryTv = flowDevBattaryTv;
    this.flowDevDynamoTv = flowDevDynamoTv;
    this.flowDevGradTv = flowDevGradTv;
    this.flowDevLoadTv = flowDevLoadTv;
    this.flowDevMicroInverseTv = flowDevMicroInverseTv;
    this.flowDevSolarTv = flowDevSolarTv;
    this.flowDynamoInfoTv = flowDynamoInfoTv;
    this.flowDynamoTv = flowDynamoTv;
    this.flowDynamoValTv = flowDynamoValTv;
    this.flowEsTv = flowEsTv;
    this.flowEsTxtTv = flowEsTxtTv;
    this.flowGridGroup = flowGridGroup;
    this.flowGridTv = flowGridTv;
    this.flowLoadTv = flowLoadTv;
    this.flowMicroInverseTv = flowMicroInverseTv;
    this.flowSolarTv = flowSolarTv;
    this.guideLineHorizontal = guideLineHorizontal;
    this.leftBottomFlowView = leftBottomFlowView;
    this.leftTopFlowView = leftTopFlowView;
    this.rightBottomFlowView = rightBottomFlowView;
    this.rightTopFlowView = rightTopFlowView;
    this.topBottomFlowView = topBottomFlowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsFragmentFlowGraph2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsFragmentFlowGraph2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the returned view is the layout's own root rather than parent. When attachToParent is
    // true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.es_fragment_flow_graph2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so when a child is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static EsFragmentFlowGraph2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written here, and only the first missing child is reported. For
    // example, if both dividerView and flow_solar_tv are absent, the exception names dividerView,
    // because its check comes first.
    missingId: {
      id = R.id.bottom_top_flow_view;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id throws ClassCastException on assignment rather than the NullPointerException
      // below.
      EnergyFlowView bottomTopFlowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTopFlowView == null) {
        break missingId;
      }

      id = R.id.bottom_top_flow_view_rl;
      RelativeLayout bottomTopFlowViewRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomTopFlowViewRl == null) {
        break missingId;
      }

      id = R.id.dividerView;
      DividerView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException after the first three children have been
      // checked.
      ConstraintLayout esFlowLayout = (ConstraintLayout) rootView;

      id = R.id.flow_battary_power_tv;
      TextView flowBattaryPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (flowBattaryPowerTv == null) {
        break missingId;
      }

      id = R.id.flow_battary_tv;
      TextView flowBattaryTv = ViewBindings.findChildViewById(rootView, id);
      if (flowBattaryTv == null) {
        break missingId;
      }

      id = R.id.flow_dev_battary_tv;
      TextView flowDevBattaryTv = ViewBindings.findChildViewById(rootView, id);
      if (flowDevBattaryTv == null) {
        break missingId;
      }

      id = R.id.flow_dev_dynamo_tv;
      TextView flowDevDynamoTv = ViewBindings.findChildViewById(rootView, id);
      if (flowDevDynamoTv == null) {
        break missingId;
      }

      id = R.id.flow_dev_grad_tv;
      TextView flowDevGradTv = ViewBindings.findChildViewById(rootView, id);
      if (flowDevGradTv == null) {
        break missingId;
      }

      id = R.id.flow_dev_load_tv;
      TextView flowDevLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (flowDevLoadTv == null) {
        break missingId;
      }

      id = R.id.flow_dev_micro_inverse_tv;
      TextView flowDevMicroInverseTv = ViewBindings.findChildViewById(rootView, id);
      if (flowDevMicroInverseTv == null) {
        break missingId;
      }

      id = R.id.flow_dev_solar_tv;
      TextView flowDevSolarTv = ViewBindings.findChildViewById(rootView, id);
      if (flowDevSolarTv == null) {
        break missingId;
      }

      id = R.id.flow_dynamo_info_tv;
      TextView flowDynamoInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (flowDynamoInfoTv == null) {
        break missingId;
      }

      id = R.id.flow_dynamo_tv;
      TextView flowDynamoTv = ViewBindings.findChildViewById(rootView, id);
      if (flowDynamoTv == null) {
        break missingId;
      }

      id = R.id.flow_dynamo_val_tv;
      TextView flowDynamoValTv = ViewBindings.findChildViewById(rootView, id);
      if (flowDynamoValTv == null) {
        break missingId;
      }

      id = R.id.flow_es_tv;
      ImageView flowEsTv = ViewBindings.findChildViewById(rootView, id);
      if (flowEsTv == null) {
        break missingId;
      }

      id = R.id.flow_es_txt_tv;
      TextView flowEsTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (flowEsTxtTv == null) {
        break missingId;
      }

      // The Group is a View with an id, so it is found and null-checked the same way as the
      // visible children.
      id = R.id.flow_grid_group;
      Group flowGridGroup = ViewBindings.findChildViewById(rootView, id);
      if (flowGridGroup == null) {
        break missingId;
      }

      id = R.id.flow_grid_tv;
      TextView flowGridTv = ViewBindings.findChildViewById(rootView, id);
      if (flowGridTv == null) {
        break missingId;
      }

      id = R.id.flow_load_tv;
      TextView flowLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (flowLoadTv == null) {
        break missingId;
      }

      id = R.id.flow_micro_inverse_tv;
      TextView flowMicroInverseTv = ViewBindings.findChildViewById(rootView, id);
      if (flowMicroInverseTv == null) {
        break missingId;
      }

      id = R.id.flow_solar_tv;
      TextView flowSolarTv = ViewBindings.findChildViewById(rootView, id);
      if (flowSolarTv == null) {
        break missingId;
      }

      id = R.id.guide_line_horizontal;
      Guideline guideLineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guideLineHorizontal == null) {
        break missingId;
      }

      id = R.id.left_bottom_flow_view;
      EnergyFlowView leftBottomFlowView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomFlowView == null) {
        break missingId;
      }

      id = R.id.left_top_flow_view;
      EnergyFlowView leftTopFlowView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopFlowView == null) {
        break missingId;
      }

      id = R.id.right_bottom_flow_view;
      EnergyFlowView rightBottomFlowView = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomFlowView == null) {
        break missingId;
      }

      id = R.id.right_top_flow_view;
      EnergyFlowView rightTopFlowView = ViewBindings.findChildViewById(rootView, id);
      if (rightTopFlowView == null) {
        break missingId;
      }

      id = R.id.top_bottom_flow_view;
      EnergyFlowView topBottomFlowView = ViewBindings.findChildViewById(rootView, id);
      if (topBottomFlowView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, which
      // yields the same object as esFlowLayout.
      return new EsFragmentFlowGraph2Binding((ConstraintLayout) rootView, bottomTopFlowView,
          bottomTopFlowViewRl, dividerView, esFlowLayout, flowBattaryPowerTv, flowBattaryTv,
          flowDevBattaryTv, flowDevDynamoTv, flowDevGradTv, flowDevLoadTv, flowDevMicroInverseTv,
          flowDevSolarTv, flowDynamoInfoTv, flowDynamoTv, flowDynamoValTv, flowEsTv, flowEsTxtTv,
          flowGridGroup, flowGridTv, flowLoadTv, flowMicroInverseTv, flowSolarTv,
          guideLineHorizontal, leftBottomFlowView, leftTopFlowView, rightBottomFlowView,
          rightTopFlowView, topBottomFlowView);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as
    // com.calmeto.smartclient.ess:id/dividerView for the third lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the resource name, so one call reports exactly one missing child
    // even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
