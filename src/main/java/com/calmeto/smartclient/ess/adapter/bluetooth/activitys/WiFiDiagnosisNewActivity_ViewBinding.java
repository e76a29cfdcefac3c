/*
 * Binds twelve views of a WiFiDiagnosisNewActivity layout into the activity's fields: three device
 * images, the diagnosis result and advice texts, several titles and a success tip. Clicks on the
 * close button, the re-diagnose text and the re-link text are routed to one onViewClicked handler.
 * The constructor requires the content view to exist. unbind clears every field and listener and
 * throws if called twice.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class WiFiDiagnosisNewActivity_ViewBinding implements Unbinder {
  private WiFiDiagnosisNewActivity target;

  /**
   * These three views hold the listeners and are kept only so unbind can remove them.
   */
  private View finishView;

  private View reDiagnosisView;

  private View reLinkView;

  /**
   * Delegates with the window's decor view as the search root; lookups fail with
   * IllegalStateException if setContentView has not run.
   */
  public WiFiDiagnosisNewActivity_ViewBinding(WiFiDiagnosisNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WiFiDiagnosisNewActivity_ViewBinding(final WiFiDiagnosisNewActivity target, View source) {
    this.target = target;

    View view;
    // The finish id must resolve to an ImageButton; castView throws IllegalStateException for any
    // other type.
    view = Utils.findRequiredView(source, R.id.finish, "field 'titleFinish' and method 'onViewClicked'");
    target.titleFinish = Utils.castView(view, R.id.finish, "field 'titleFinish'", ImageButton.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // deviceFirst, deviceSecond and deviceThird map to three separate ids in that order, so
    // swapping the ids here would reorder the images as the activity sees them.
    target.deviceFirst = Utils.findRequiredViewAsType(source, R.id.iv_device_bt_collector, "field 'deviceFirst'", ImageView.class);
    target.deviceSecond = Utils.findRequiredViewAsType(source, R.id.iv_collector_bt_router, "field 'deviceSecond'", ImageView.class);
    target.deviceThird = Utils.findRequiredViewAsType(source, R.id.iv_router_bt_cloud, "field 'deviceThird'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_diagnosis, "field 'reDiagnosis' and method 'onViewClicked'");
    target.reDiagnosis = Utils.castView(view, R.id.tv_re_diagnosis, "field 'reDiagnosis'", TextView.class);
    reDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bluetooth_name is read from the tv_current_wifi id, so text set on that field appears in the
    // view with that id.
    target.bluetooth_name = Utils.findRequiredViewAsType(source, R.id.tv_current_wifi, "field 'bluetooth_name'", TextView.class);
    target.diagnosisResult = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_result, "field 'diagnosisResult'", TextView.class);
    target.diagnosisTextView = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_advice, "field 'diagnosisTextView'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_diagnosis_title = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_title, "field 'tv_diagnosis_title'", TextView.class);
    target.tv_success_tip = Utils.findRequiredViewAsType(source, R.id.tv_success_tip, "field 'tv_success_tip'", TextView.class);
    // The re-link text gets a click handler but no activity field, so reLinkView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_re_link, "method 'onViewClicked'");
    reLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WiFiDiagnosisNewActivity target = this.target;
    // Nulling target before the rest means a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFinish = null;
    target.titleText = null;
    target.deviceFirst = null;
    target.deviceSecond = null;
    target.deviceThird = null;
    target.reDiagnosis = null;
    target.bluetooth_name = null;
    target.diagnosisResult = null;
    target.diagnosisTextView = null;
    target.tv_title = null;
    target.tv_diagnosis_title = null;
    target.tv_success_tip = null;

    // Detaching the listeners removes from the views the inner classes that reference the
    // activity.
    finishView.setOnClickListener(null);
    finishView = null;
    reDiagnosisView.setOnClickListener(null);
    reDiagnosisView = null;
    reLinkView.setOnClickListener(null);
    reLinkView = null;
  }
}
