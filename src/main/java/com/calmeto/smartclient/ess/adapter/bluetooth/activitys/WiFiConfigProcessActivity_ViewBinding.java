/*
 * Fills six fields of a WiFiConfigProcessActivity with views found by id in the activity's layout,
 * including a custom progress bar and the config image. No click handlers are attached. unbind
 * nulls those fields and throws if it has already run.
 */
package com.calmeto.smartclient.ess.adapter.bluetooth.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.selrivia.frame10.custom.CustomProgressBar;

public class WiFiConfigProcessActivity_ViewBinding implements Unbinder {
  private WiFiConfigProcessActivity target;

  /**
   * Uses the decor view as the search root, so the content view must already be set.
   */
  public WiFiConfigProcessActivity_ViewBinding(WiFiConfigProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WiFiConfigProcessActivity_ViewBinding(WiFiConfigProcessActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // requested class. The back field comes from the finish id.
    target.back = Utils.findRequiredViewAsType(source, R.id.finish, "field 'back'", ImageView.class);
    target.currentWiFi = Utils.findRequiredViewAsType(source, R.id.tv_current_wifi, "field 'currentWiFi'", TextView.class);
    target.ivConfigImage = Utils.findRequiredViewAsType(source, R.id.iv_config_image_gif, "field 'ivConfigImage'", ImageView.class);
    target.tvWifiHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvWifiHint'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.customProgressBar, "field 'customProgressBar'", CustomProgressBar.class);
  }

  @Override
  public void unbind() {
    WiFiConfigProcessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.currentWiFi = null;
    target.ivConfigImage = null;
    target.tvWifiHint = null;
    target.titleText = null;
    target.customProgressBar = null;
  }
}
