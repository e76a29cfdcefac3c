/*
 * Connects a GPRSRechargeActivity to its layout views. The constructor finds every id under a root
 * view and fills the activity's fields with the title bar, list, refresh layout, cart and sort-row
 * views. It also attaches debouncing click listeners to eight views, all of which forward the
 * clicked view to the activity's onClickListener, so that one method must tell the sources apart.
 * unbind nulls every field and detaches every listener, and it may run only once.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GPRSRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it, so the null check there detects a second call.
   */
  private GPRSRechargeActivity target;

  /**
   * References kept only so unbind can remove each listener. The three sort layouts bound by
   * method alone appear nowhere else.
   */
  private View view731cViews;

  private View view2205;

  private View view17f9;

  private View view2f35;

  private View view5cb;

  private View view2b9a;

  private View view8f1;

  private View view33dc;

  public GPRSRechargeActivity_ViewBinding(GPRSRechargeActivity target) {
    // Uses the window's decor view as the search root, so this must follow setContentView or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GPRSRechargeActivity_ViewBinding(final GPRSRechargeActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the exception raised when this id is missing; lookups
    // run top to bottom, so an early failure stops all later bindings.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'backIv' and method 'onClickListener'");
    target.backIv = Utils.castView(view, R.id.title_left_iv, "field 'backIv'", ImageView.class);
    view731cViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
    // The right title view serves both as the recoderTv field and as a click source, so one lookup
    // covers both.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'recoderTv' and method 'onClickListener'");
    target.recoderTv = Utils.castView(view, R.id.title_right_tv, "field 'recoderTv'", TextView.class);
    view2205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The list and refresh layout are bound only as fields, with no click handling here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'rechargeTv' and method 'onClickListener'");
    // No castView check is made here, so the field's declared type must accept a plain View and no
    // type mismatch can be reported.
    target.rechargeTv = view;
    view17f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.selectedCollCountTv = Utils.findRequiredViewAsType(source, R.id.tv_collector_count, "field 'selectedCollCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'cartIv' and method 'onClickListener'");
    target.cartIv = Utils.castView(view, R.id.iv_cart, "field 'cartIv'", ImageView.class);
    view2f35 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.loadCountTv = Utils.findRequiredViewAsType(source, R.id.load_count_tv, "field 'loadCountTv'", TextView.class);
    target.collectorTypeTv = Utils.findRequiredViewAsType(source, R.id.collector_type_tv, "field 'collectorTypeTv'", TextView.class);
    target.loadCountIv = Utils.findRequiredViewAsType(source, R.id.load_count_iv, "field 'loadCountIv'", ImageView.class);
    target.collectorTypeIv = Utils.findRequiredViewAsType(source, R.id.collector_type_iv, "field 'collectorTypeIv'", ImageView.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sortLayout'", LinearLayout.class);
    // view1 is stored as a bare View, again without any type check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // collectorTypeGroup is both a field and a click source. Its text and icon are bound
    // separately just below, without listeners.
    view = Utils.findRequiredView(source, R.id.collector_type_layout, "field 'collectorTypeGroup' and method 'onClickListener'");
    target.collectorTypeGroup = Utils.castView(view, R.id.collector_type_layout, "field 'collectorTypeGroup'", LinearLayout.class);
    view5cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.collectorStateTv = Utils.findRequiredViewAsType(source, R.id.collector_state_tv, "field 'collectorStateTv'", TextView.class);
    target.collectorCardTypeTv = Utils.findRequiredViewAsType(source, R.id.collector_card_type_tv, "field 'collectorCardTypeTv'", TextView.class);
    target.collectorCardTypeIv = Utils.findRequiredViewAsType(source, R.id.collector_card_type_iv, "field 'collectorCardTypeIv'", ImageView.class);
    target.collectorStateIv = Utils.findRequiredViewAsType(source, R.id.collector_state_iv, "field 'collectorStateIv'", ImageView.class);
    // The load-count, card-type and state rows are clickable but have no field on the activity.
    // Their labels and icons are bound through the separate text and icon fields.
    view = Utils.findRequiredView(source, R.id.load_count_ll, "method 'onClickListener'");
    view2b9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collector_card_type_layout, "method 'onClickListener'");
    view8f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collector_state_layout, "method 'onClickListener'");
    view33dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GPRSRechargeActivity target = this.target;
    // Nulling target first turns any repeated unbind into an IllegalStateException instead of a
    // NullPointerException on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.recoderTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rechargeTv = null;
    target.selectedCollCountTv = null;
    target.cartIv = null;
    target.loadCountTv = null;
    target.collectorTypeTv = null;
    target.loadCountIv = null;
    target.collectorTypeIv = null;
    target.sortLayout = null;
    target.view1 = null;
    target.collectorTypeGroup = null;
    target.collectorStateTv = null;
    target.collectorCardTypeTv = null;
    target.collectorCardTypeIv = null;
    target.collectorStateIv = null;

    // Detaching the listeners releases the activity that each anonymous listener captured.
    view731cViews.setOnClickListener(null);
    view731cViews = null;
    view2205.setOnClickListener(null);
    view2205 = null;
    view17f9.setOnClickListener(null);
    view17f9 = null;
    view2f35.setOnClickListener(null);
    view2f35 = null;
    view5cb.setOnClickListener(null);
    view5cb = null;
    view2b9a.setOnClickListener(null);
    view2b9a = null;
    view8f1.setOnClickListener(null);
    view8f1 = null;
    view33dc.setOnClickListener(null);
    view33dc = null;
  }
}
