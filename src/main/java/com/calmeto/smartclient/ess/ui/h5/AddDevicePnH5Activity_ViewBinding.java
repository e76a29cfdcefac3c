/*
 * Fills four view fields of AddDevicePnH5Activity from a root view, defaulting to the window's
 * decor view, and clears them in unbind(). Any missing or mistyped view makes the constructor
 * throw, leaving the fields set before it in place.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.view.View;
import com.calmeto.offline.webview.widget.OfflineWebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class AddDevicePnH5Activity_ViewBinding implements Unbinder {
  private AddDevicePnH5Activity target;

  public AddDevicePnH5Activity_ViewBinding(AddDevicePnH5Activity target) {
    // Searches the whole window's decor view, so this must run after the activity's content has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public AddDevicePnH5Activity_ViewBinding(AddDevicePnH5Activity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", OfflineWebView.class);
    // No class is checked here; the field only needs a View.
    target.networkOutageView = Utils.findRequiredView(source, R.id.h5_network_outage, "field 'networkOutageView'");
    target.finishIb = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'finishIb'", ImageView.class);
    target.networkoutageBtn = Utils.findRequiredViewAsType(source, R.id.network_outage_btn, "field 'networkoutageBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AddDevicePnH5Activity target = this.target;
    // unbind() is single-use: after the first call target is null and this throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
    target.networkOutageView = null;
    target.finishIb = null;
    target.networkoutageBtn = null;
  }
}
