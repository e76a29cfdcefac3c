/*
 * Binds the flow-graph fragment's views from an inflated layout into the fragment's fields and
 * wires their click handlers, then undoes both in unbind. The constructor looks up every view by
 * id and assigns it to the target fragment. Clickable views go to one of two handlers: device
 * tiles call deviceOnClickListener, and title or navigation views call onClickListener. Each
 * clickable view is also stored in a private field so unbind can detach its listener. The
 * constructor must run before unbind, and unbind can run only once per instance.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.EnergyFlowView;
import com.calmeto.smartclient.ess.custom.EnergyView;
import com.calmeto.smartclient.ess.utils.view.DividerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Built once per inflated view; the fragment keeps it so it can call unbind when its views go
 * away.
 */
public class ESFragmentFlowGraph_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Clearing it marks this binding as spent, so a second
   * unbind throws instead of running on a detached target.
   */
  private ESFragmentFlowGraph target;

  /**
   * These View fields repeat references the fragment may also hold, so unbind can still reach each
   * clicked view after it has nulled the fragment's own fields.
   */
  private View titleLeftIvView;

  private View flowDevSolarTvView;

  private View flowDevBatteryTvView;

  private View flowEsTvView;

  private View flowDevGradTvView;

  private View flowDevLoadTvView;

  private View flowDevMicroInverseTvView;

  private View flowDevDynamoTvView;

  private View pnTvView;

  /**
   * No fragment field exists for flow_dev_pn or flow_data_setting_tv1; these fields are the only
   * way unbind can reach those two views to remove their listeners.
   */
  private View flowDevPnView;

  private View flowDataSettingTv1View;

  /**
   * Each lookup fails fast. A missing id or a view of the wrong class throws IllegalStateException
   * during construction, and the quoted field/method text in each call becomes part of that
   * message, so any fragment fields set before the failure stay set.
   */
  public ESFragmentFlowGraph_ViewBinding(final ESFragmentFlowGraph target, View source) {
    this.target = target;

    View view;
    // findRequiredView only checks that the id exists; castView then checks the class separately,
    // which lets the same view serve as both a typed field and a click source.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClickListener'");
    target.titleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    titleLeftIvView = view;
    // Repeated clicks that come too fast are dropped before doClick runs. The anonymous class
    // captures the final target, so the fragment stays reachable from the view until unbind clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    // Every device tile (solar, battery, ES, grid, load, micro inverse, dynamo) shares
    // deviceOnClickListener and passes the clicked view v, so that one handler gets every device
    // tap.
    view = Utils.findRequiredView(source, R.id.flow_dev_solar_tv, "field 'flowDevSolarTv' and method 'deviceOnClickListener'");
    target.flowDevSolarTv = Utils.castView(view, R.id.flow_dev_solar_tv, "field 'flowDevSolarTv'", TextView.class);
    flowDevSolarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceOnClickListener(v);
      }
    });
    target.flowSolarTv = Utils.findRequiredViewAsType(source, R.id.flow_solar_tv, "field 'flowSolarTv'", TextView.class);
    target.flowBatteryTv = Utils.findRequiredViewAsType(source, R.id.flow_battary_tv, "field 'flowBatteryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flow_dev_battary_tv, "field 'flowDevBatteryTv' and method 'deviceOnClickListener'");
    target.flowDevBatteryTv = Utils.castView(view, R.id.flow_dev_battary_tv, "field 'flowDevBatteryTv'", TextView.class);
    flowDevBatteryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceOnClickListener(v);
      }
    });
    target.flowBatteryPowerTv = Utils.findRequiredViewAsType(source, R.id.flow_battary_power_tv, "field 'flowBatteryPowerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flow_es_tv, "field 'flowEsTv' and method 'deviceOnClickListener'");
    // Cast to ImageView despite the Tv suffix; if the layout's flow_es_tv is not an ImageView,
    // castView throws.
    target.flowEsTv = Utils.castView(view, R.id.flow_es_tv, "field 'flowEsTv'", ImageView.class);
    flowEsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceOnClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_dev_grad_tv, "field 'flowDevGradTv' and method 'deviceOnClickListener'");
    target.flowDevGradTv = Utils.castView(view, R.id.flow_dev_grad_tv, "field 'flowDevGradTv'", TextView.class);
    flowDevGradTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceOnClickListener(v);
      }
    });
    target.flowGridTv = Utils.findRequiredViewAsType(source, R.id.flow_grid_tv, "field 'flowGridTv'", TextView.class);
    target.flowLoadTv = Utils.findRequiredViewAsType(source, R.id.flow_load_tv, "field 'flowLoadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flow_dev_load_tv, "field 'flowDevLoadTv' and method 'deviceOnClickListener'");
    target.flowDevLoadTv = Utils.castView(view, R.id.flow_dev_load_tv, "field 'flowDevLoadTv'", TextView.class);
    flowDevLoadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceOnClickListener(v);
      }
    });
    target.dividerView = Utils.findRequiredViewAsType(source, R.id.dividerView, "field 'dividerView'", DividerView.class);
    view = Utils.findRequiredView(source, R.id.flow_dev_micro_inverse_tv, "field 'flowDevMicroInverseTv' and method 'deviceOnClickListener'");
    target.flowDevMicroInverseTv = Utils.castView(view, R.id.flow_dev_micro_inverse_tv, "field 'flowDevMicroInverseTv'", TextView.class);
    flowDevMicroInverseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceOnClickListener(v);
      }
    });
    target.flowMicroInverseTv = Utils.findRequiredViewAsType(source, R.id.flow_micro_inverse_tv, "field 'flowMicroInverseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flow_dev_dynamo_tv, "field 'flowDevDynamoTv' and method 'deviceOnClickListener'");
    target.flowDevDynamoTv = Utils.castView(view, R.id.flow_dev_dynamo_tv, "field 'flowDevDynamoTv'", TextView.class);
    flowDevDynamoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deviceOnClickListener(v);
      }
    });
    target.flowDynamoTv = Utils.findRequiredViewAsType(source, R.id.flow_dynamo_tv, "field 'flowDynamoTv'", TextView.class);
    target.flowDynamoInfoTv = Utils.findRequiredViewAsType(source, R.id.flow_dynamo_info_tv, "field 'flowDynamoInfoTv'", TextView.class);
    target.flowDynamoValTv = Utils.findRequiredViewAsType(source, R.id.flow_dynamo_val_tv, "field 'flowDynamoValTv'", TextView.class);
    target.flowGridGroup = Utils.findRequiredViewAsType(source, R.id.flow_grid_group, "field 'flowGridGroup'", Group.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.flow_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The field name pnTv and the id flow_belong_collector differ; this view routes to
    // onClickListener like the title back icon, not to the device handler.
    view = Utils.findRequiredView(source, R.id.flow_belong_collector, "field 'pnTv' and method 'onClickListener'");
    target.pnTv = Utils.castView(view, R.id.flow_belong_collector, "field 'pnTv'", TextView.class);
    pnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // The six EnergyFlowView fields and mEnergyView are bound with no listeners, so unbind only
    // nulls them.
    target.pvFlowView = Utils.findRequiredViewAsType(source, R.id.left_top_flow_view, "field 'pvFlowView'", EnergyFlowView.class);
    target.batteryFlowView = Utils.findRequiredViewAsType(source, R.id.left_bottom_flow_view, "field 'batteryFlowView'", EnergyFlowView.class);
    target.microInverseFlowView = Utils.findRequiredViewAsType(source, R.id.top_bottom_flow_view, "field 'microInverseFlowView'", EnergyFlowView.class);
    target.dynamoFlowView = Utils.findRequiredViewAsType(source, R.id.bottom_top_flow_view, "field 'dynamoFlowView'", EnergyFlowView.class);
    target.gridFlowView = Utils.findRequiredViewAsType(source, R.id.right_top_flow_view, "field 'gridFlowView'", EnergyFlowView.class);
    target.loadFlowView = Utils.findRequiredViewAsType(source, R.id.right_bottom_flow_view, "field 'loadFlowView'", EnergyFlowView.class);
    target.mEnergyView = Utils.findRequiredViewAsType(source, R.id.mEnergyView, "field 'mEnergyView'", EnergyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound only for its click: the view is kept in flowDevPnView and never given to the fragment.
    view = Utils.findRequiredView(source, R.id.flow_dev_pn, "method 'onClickListener'");
    flowDevPnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_data_setting_tv1, "method 'onClickListener'");
    flowDataSettingTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  /**
   * Safe to call only once: the first call clears this.target before any other work, so a repeat
   * call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Reading into a local lets the fields be cleared through it after this.target is already
    // null.
    ESFragmentFlowGraph target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the view tree, so its views are not kept
    // alive after the fragment's view is destroyed.
    target.titleLeftIv = null;
    target.titleTv = null;
    target.titleRightIv = null;
    target.flowDevSolarTv = null;
    target.flowSolarTv = null;
    target.flowBatteryTv = null;
    target.flowDevBatteryTv = null;
    target.flowBatteryPowerTv = null;
    target.flowEsTv = null;
    target.flowDevGradTv = null;
    target.flowGridTv = null;
    target.flowLoadTv = null;
    target.flowDevLoadTv = null;
    target.dividerView = null;
    target.flowDevMicroInverseTv = null;
    target.flowMicroInverseTv = null;
    target.flowDevDynamoTv = null;
    target.flowDynamoTv = null;
    target.flowDynamoInfoTv = null;
    target.flowDynamoValTv = null;
    target.flowGridGroup = null;
    target.recyclerView = null;
    target.pnTv = null;
    target.pvFlowView = null;
    target.batteryFlowView = null;
    target.microInverseFlowView = null;
    target.dynamoFlowView = null;
    target.gridFlowView = null;
    target.loadFlowView = null;
    target.mEnergyView = null;
    target.refreshLayout = null;

    // Removing each listener breaks the view-to-fragment link the anonymous listeners created;
    // nulling only the fragment fields would leave that link in place through the views.
    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;
    flowDevSolarTvView.setOnClickListener(null);
    flowDevSolarTvView = null;
    flowDevBatteryTvView.setOnClickListener(null);
    flowDevBatteryTvView = null;
    flowEsTvView.setOnClickListener(null);
    flowEsTvView = null;
    flowDevGradTvView.setOnClickListener(null);
    flowDevGradTvView = null;
    flowDevLoadTvView.setOnClickListener(null);
    flowDevLoadTvView = null;
    flowDevMicroInverseTvView.setOnClickListener(null);
    flowDevMicroInverseTvView = null;
    flowDevDynamoTvView.setOnClickListener(null);
    flowDevDynamoTvView = null;
    pnTvView.setOnClickListener(null);
    pnTvView = null;
    flowDevPnView.setOnClickListener(null);
    flowDevPnView = null;
    flowDataSettingTv1View.setOnClickListener(null);
    flowDataSettingTv1View = null;
  }
}
