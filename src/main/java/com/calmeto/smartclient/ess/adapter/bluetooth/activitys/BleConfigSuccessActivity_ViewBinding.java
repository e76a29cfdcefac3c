/*
 * Binds five views of a BleConfigSuccessActivity layout into the activity's fields. Clicks on
 * three of them, the back text, the title close icon and the diagnose text, go to the activity's
 * onViewClicked. Construct the binding after the content view is set, and call unbind at most
 * once.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class BleConfigSuccessActivity_ViewBinding implements Unbinder {
  private BleConfigSuccessActivity target;

  /**
   * Views with listeners are remembered so unbind can detach them.
   */
  private View backView;

  private View finishView;

  private View diagnoseView;

  public BleConfigSuccessActivity_ViewBinding(BleConfigSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each click binding first finds the view as required, which throws IllegalStateException if it
   * is missing. It then casts the view to the field type, which throws the same exception on a
   * type mismatch.
   */
  public BleConfigSuccessActivity_ViewBinding(final BleConfigSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_to_front, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.tv_back_to_front, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.title_finish, "field 'finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diagnose, "field 'diagnose' and method 'onViewClicked'");
    target.diagnose = Utils.castView(view, R.id.tv_diagnose, "field 'diagnose'", TextView.class);
    diagnoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.bluetooth_name = Utils.findRequiredViewAsType(source, R.id.bluetooth_name, "field 'bluetooth_name'", TextView.class);
  }

  @Override
  public void unbind() {
    BleConfigSuccessActivity target = this.target;
    // A null target means unbind has already run, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.finish = null;
    target.diagnose = null;
    target.titleText = null;
    target.bluetooth_name = null;

    // Unsetting the listeners before dropping the references stops the views from holding the
    // activity through those listeners.
    backView.setOnClickListener(null);
    backView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    diagnoseView.setOnClickListener(null);
    diagnoseView = null;
  }
}
