/*
 * Binds the view fields of a FragmentMe to views found under a source root and routes the clicks
 * of fifteen views to the fragment's single onClickListener, using ButterKnife helpers. Some
 * clickable views are also stored on the fragment. Others, such as the Wi-Fi, Bluetooth, about and
 * logout entries, get only a listener, so the viewN fields here are the only references to them.
 * The display-only counters, cache size and network node views are just assigned to the fragment.
 * unbind nulls the fields and detaches all fifteen listeners, and it throws if called twice.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

/**
 * The target stays set until unbind, and a null target means the bindings were already cleared.
 */
public class FragmentMe_ViewBinding implements Unbinder {
  private FragmentMe target;

  /**
   * view2 through view16 hold the fifteen views that got a click listener, kept so unbind can
   * remove them even when the fragment has no field for that view.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  private View view15;

  private View view16;

  /**
   * Every required lookup throws IllegalStateException if the id is missing from source or the
   * view has the wrong class, and the quoted field or method name appears in the message; any
   * layout used with this fragment must therefore contain all these ids.
   */
  public FragmentMe_ViewBinding(final FragmentMe target, View source) {
    this.target = target;

    View view;
    // The avatar, username and user-type views share one handler, so onClickListener must tell
    // them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.me_img_iv, "field 'meImgIv' and method 'onClickListener'");
    target.meImgIv = Utils.castView(view, R.id.me_img_iv, "field 'meImgIv'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_username_tv, "field 'meUsernameTv' and method 'onClickListener'");
    target.meUsernameTv = Utils.castView(view, R.id.me_username_tv, "field 'meUsernameTv'", TextView.class);
    view3 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick burst of taps does not
    // trigger the handler many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_user_type_tv, "field 'meUserTypeTv' and method 'onClickListener'");
    target.meUserTypeTv = Utils.castView(view, R.id.me_user_type_tv, "field 'meUserTypeTv'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The plant, device and alarm counters are only stored for display and have no listener.
    target.mePlantNum = Utils.findRequiredViewAsType(source, R.id.me_plant_num, "field 'mePlantNum'", TextView.class);
    target.meDevNum = Utils.findRequiredViewAsType(source, R.id.me_dev_num, "field 'meDevNum'", TextView.class);
    target.meAlarmNum = Utils.findRequiredViewAsType(source, R.id.me_alarm_num, "field 'meAlarmNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_feedback_tv, "field 'meFeedbackTv' and method 'onClickListener'");
    target.meFeedbackTv = Utils.castView(view, R.id.me_feedback_tv, "field 'meFeedbackTv'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The fragment's updateView is the view with layout id view5; it has nothing to do with this
    // binding's own view5 field, which holds the feedback view.
    target.updateView = Utils.findRequiredView(source, R.id.view5, "field 'updateView'");
    target.meCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.me_cache_size_tv, "field 'meCacheSizeTv'", TextView.class);
    target.networkNodeLayout = Utils.findRequiredViewAsType(source, R.id.network_node_layout, "field 'networkNodeLayout'", LinearLayout.class);
    target.networkNode = Utils.findRequiredViewAsType(source, R.id.network_node_tv, "field 'networkNode'", TextView.class);
    // The node label is clickable, while the layout and node text views above it are only stored.
    view = Utils.findRequiredView(source, R.id.tv_node, "field 'networkNodeNameTv' and method 'onClickListener'");
    target.networkNodeNameTv = Utils.castView(view, R.id.tv_node, "field 'networkNodeNameTv'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // target.view16 is the layout view with id view16, distinct from this binding's view16 field,
    // which ends up holding the logout button.
    target.view16 = Utils.findRequiredView(source, R.id.view16, "field 'view16'");
    view = Utils.findRequiredView(source, R.id.me_safety_tv, "field 'meSafetyTv' and method 'onClickListener'");
    target.meSafetyTv = Utils.castView(view, R.id.me_safety_tv, "field 'meSafetyTv'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.meView1 = Utils.findRequiredView(source, R.id.view1, "field 'meView1'");
    // From here on the views get a click listener but no field on the fragment, so the viewN field
    // is the only reference the binding keeps for unbind.
    view = Utils.findRequiredView(source, R.id.wifi_cfg, "method 'onClickListener'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bluetooth_cfg, "method 'onClickListener'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_msg_push_tv, "method 'onClickListener'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_about_tv, "method 'onClickListener'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_login_scan_tv, "method 'onClickListener'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_management, "method 'onClickListener'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_layout, "method 'onClickListener'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_skin_tv, "method 'onClickListener'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The logout button is the last view bound; it is held in the binding's view16 field.
    view = Utils.findRequiredView(source, R.id.me_login_out_btn, "method 'onClickListener'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  /**
   * this.target is nulled first, so a second unbind fails the check rather than calling
   * setOnClickListener on the already nulled viewN fields.
   */
  @Override
  public void unbind() {
    FragmentMe target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fifteen fragment fields are cleared, covering every field assigned in the constructor,
    // including the non-clickable ones.
    target.meImgIv = null;
    target.meUsernameTv = null;
    target.meUserTypeTv = null;
    target.mePlantNum = null;
    target.meDevNum = null;
    target.meAlarmNum = null;
    target.meFeedbackTv = null;
    target.updateView = null;
    target.meCacheSizeTv = null;
    target.networkNodeLayout = null;
    target.networkNode = null;
    target.networkNodeNameTv = null;
    target.view16 = null;
    target.meSafetyTv = null;
    target.meView1 = null;

    // Each listener-bearing view has its listener removed before its reference is dropped, so the
    // views no longer hold the fragment through the anonymous listeners.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    // This is the binding's view16, the logout button, not the fragment's view16, which was
    // already nulled above.
    view16.setOnClickListener(null);
    view16 = null;
  }
}
