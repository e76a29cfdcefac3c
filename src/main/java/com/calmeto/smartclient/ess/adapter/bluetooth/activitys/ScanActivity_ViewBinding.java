/*
 * Binds eight views of a ScanActivity layout into the activity's fields, including the scanning
 * animation image and two scan text views. Four of them, the close button, question icon, bottom
 * tip button and scan device text, are wired to the activity's shared onViewClicked handler. The
 * title bar lookups use ids ending in 2, so the layout must define those ids rather than the plain
 * title ids. The constructor needs the content view in place, and unbind undoes the fields and
 * listeners and may run only once.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its nullness is the only guard against a second unbind.
   */
  private ScanActivity target;

  private View titleFinishView;

  private View questionView;

  private View bottomTipBtnView;

  private View scanBluetoothDeviceView;

  /**
   * Searches the decor view, so call it after setContentView. A missing id throws
   * IllegalStateException from the first lookup that fails.
   */
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // The view with id title_finish2 must be an ImageButton here; castView throws
    // IllegalStateException otherwise.
    view = Utils.findRequiredView(source, R.id.title_finish2, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.title_finish2, "field 'titleFinish'", ImageButton.class);
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text2, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_icon2, "field 'question' and method 'onViewClicked'");
    target.question = Utils.castView(view, R.id.right_icon2, "field 'question'", ImageButton.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_tip_btn, "field 'bottom_tip_btn' and method 'onViewClicked'");
    target.bottom_tip_btn = Utils.castView(view, R.id.bottom_tip_btn, "field 'bottom_tip_btn'", ImageView.class);
    bottomTipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scanning_animation = Utils.findRequiredViewAsType(source, R.id.scanning_animation, "field 'scanning_animation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scan_bluetooth_device, "field 'scan_bluetooth_device' and method 'onViewClicked'");
    target.scan_bluetooth_device = Utils.castView(view, R.id.scan_bluetooth_device, "field 'scan_bluetooth_device'", TextView.class);
    scanBluetoothDeviceView = view;
    // Every listener forwards the clicked view itself, so onViewClicked tells the four sources
    // apart by id. The debouncing base class drops clicks that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scan_bluetooth_device1 = Utils.findRequiredViewAsType(source, R.id.scan_bluetooth_device1, "field 'scan_bluetooth_device1'", TextView.class);
    // The bottom_tip_box field is looked up from the bottom_tip id.
    target.bottom_tip_box = Utils.findRequiredViewAsType(source, R.id.bottom_tip, "field 'bottom_tip_box'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFinish = null;
    target.titleText = null;
    target.question = null;
    target.bottom_tip_btn = null;
    target.scanning_animation = null;
    target.scan_bluetooth_device = null;
    target.scan_bluetooth_device1 = null;
    target.bottom_tip_box = null;

    // Only the four clickable views carry listeners, so only they are reset here.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    bottomTipBtnView.setOnClickListener(null);
    bottomTipBtnView = null;
    scanBluetoothDeviceView.setOnClickListener(null);
    scanBluetoothDeviceView = null;
  }
}
