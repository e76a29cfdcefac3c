/*
 * Binds ten views of a WifiDiagnosisActivity layout into its fields: three device images, three
 * LinearLayout text groups, the title, the bluetooth name and two clickable views. Clicks on the
 * close icon and the re-diagnose text go to onViewClicked. Build the binding after the content
 * view is set; unbind reverses it once.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class WifiDiagnosisActivity_ViewBinding implements Unbinder {
  private WifiDiagnosisActivity target;

  /**
   * Kept so unbind can remove the close icon's listener.
   */
  private View titleFinishView;

  private View reDiagnosisView;

  public WifiDiagnosisActivity_ViewBinding(WifiDiagnosisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws IllegalStateException with its description if the id is missing,
   * and each cast throws the same exception on a class mismatch, so the layout must match these
   * types exactly.
   */
  public WifiDiagnosisActivity_ViewBinding(final WifiDiagnosisActivity target, View source) {
    this.target = target;

    View view;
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
    // Each device image and each text group has its own id, and the activity reaches them only
    // through these six fields.
    target.deviceFirst = Utils.findRequiredViewAsType(source, R.id.device_first, "field 'deviceFirst'", ImageView.class);
    target.deviceSecond = Utils.findRequiredViewAsType(source, R.id.device_second, "field 'deviceSecond'", ImageView.class);
    target.deviceThird = Utils.findRequiredViewAsType(source, R.id.device_third, "field 'deviceThird'", ImageView.class);
    target.textFirst = Utils.findRequiredViewAsType(source, R.id.text_first, "field 'textFirst'", LinearLayout.class);
    target.textSecond = Utils.findRequiredViewAsType(source, R.id.text_second, "field 'textSecond'", LinearLayout.class);
    target.textThird = Utils.findRequiredViewAsType(source, R.id.text_third, "field 'textThird'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_diagnosis, "field 'reDiagnosis' and method 'onViewClicked'");
    target.reDiagnosis = Utils.castView(view, R.id.re_diagnosis, "field 'reDiagnosis'", TextView.class);
    reDiagnosisView = view;
    // Both click bindings forward the view itself, letting onViewClicked switch on its id; the
    // debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bluetooth_name = Utils.findRequiredViewAsType(source, R.id.bluetooth_name, "field 'bluetooth_name'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiDiagnosisActivity target = this.target;
    // A null target means the bindings were already cleared; this check makes a repeated unbind
    // fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFinish = null;
    target.titleText = null;
    target.deviceFirst = null;
    target.deviceSecond = null;
    target.deviceThird = null;
    target.textFirst = null;
    target.textSecond = null;
    target.textThird = null;
    target.reDiagnosis = null;
    target.bluetooth_name = null;

    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    reDiagnosisView.setOnClickListener(null);
    reDiagnosisView = null;
  }
}
