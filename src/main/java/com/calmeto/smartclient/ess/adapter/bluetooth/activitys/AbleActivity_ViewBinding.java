/*
 * Looks up the views of an AbleActivity layout by resource id, stores them in the activity's
 * fields, and routes clicks on four of them to the activity's single onViewClicked handler. The
 * constructor must run once the activity's content view is in place. unbind reverses every
 * assignment and listener, so the two calls must happen in that order, and unbind at most once.
 * The four views with listeners are kept here so unbind can detach them without searching the
 * layout again.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class AbleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AbleActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View titleFinishView;

  private View connectDeviceBoxView;

  private View rightIconView;

  private View reScanBtnView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set;
   * otherwise the first required lookup throws IllegalStateException.
   */
  public AbleActivity_ViewBinding(AbleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbleActivity_ViewBinding(final AbleActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent,
    // and castView does the same if the view is not an ImageView. The debouncing listener
    // suppresses rapid repeat clicks. Every clicked view passes itself as v, so onViewClicked must
    // tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish, "field 'titleFinish'", ImageView.class);
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The connect_device_box field is filled from the zhou_bian id, not from an id matching its
    // name.
    view = Utils.findRequiredView(source, R.id.zhou_bian, "field 'connect_device_box' and method 'onViewClicked'");
    target.connect_device_box = Utils.castView(view, R.id.zhou_bian, "field 'connect_device_box'", LinearLayout.class);
    connectDeviceBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.connect_device_name = Utils.findRequiredViewAsType(source, R.id.connect_device_name, "field 'connect_device_name'", TextView.class);
    target.connect_device_mac = Utils.findRequiredViewAsType(source, R.id.connect_device_mac, "field 'connect_device_mac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'right_icon' and method 'onViewClicked'");
    target.right_icon = Utils.castView(view, R.id.right_icon, "field 'right_icon'", ImageButton.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click handler is bound here. The activity gets no field for this button, so
    // reScanBtnView is the only place its view is held.
    view = Utils.findRequiredView(source, R.id.re_scan_btn, "method 'onViewClicked'");
    reScanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AbleActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast instead of nulling fields
    // on an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.titleFinish = null;
    target.titleText = null;
    target.connect_device_box = null;
    target.connect_device_name = null;
    target.connect_device_mac = null;
    target.right_icon = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    connectDeviceBoxView.setOnClickListener(null);
    connectDeviceBoxView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    reScanBtnView.setOnClickListener(null);
    reScanBtnView = null;
  }
}
