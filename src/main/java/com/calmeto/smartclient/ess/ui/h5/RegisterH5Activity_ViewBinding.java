/*
 * Fills four view fields of RegisterH5Activity from a root view and nulls them in unbind(). The
 * one-argument constructor uses the window's decor view, and the two-argument constructor takes
 * any root. Since nothing is listened to, unbinding only releases references.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.view.View;
import com.calmeto.offline.webview.widget.OfflineWebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class RegisterH5Activity_ViewBinding implements Unbinder {
  private RegisterH5Activity target;

  public RegisterH5Activity_ViewBinding(RegisterH5Activity target) {
    // Searches the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterH5Activity_ViewBinding(RegisterH5Activity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", OfflineWebView.class);
    // Bound as a plain View with no class check.
    target.networkOutageView = Utils.findRequiredView(source, R.id.h5_network_outage, "field 'networkOutageView'");
    target.finishIb = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'finishIb'", ImageView.class);
    target.networkoutageBtn = Utils.findRequiredViewAsType(source, R.id.network_outage_btn, "field 'networkoutageBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterH5Activity target = this.target;
    // unbind() is allowed only once; after that target is null and this throws.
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
