/*
 * Fills four view fields of AddCollectorH5Activity from a root view and clears them in unbind().
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches any given root. No listeners are set, so unbinding only drops references.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.view.View;
import com.calmeto.offline.webview.widget.OfflineWebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class AddCollectorH5Activity_ViewBinding implements Unbinder {
  private AddCollectorH5Activity target;

  public AddCollectorH5Activity_ViewBinding(AddCollectorH5Activity target) {
    // The decor view holds the activity's content only after its layout is set, so this must run
    // after that or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddCollectorH5Activity_ViewBinding(AddCollectorH5Activity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", OfflineWebView.class);
    // networkOutageView is taken as a plain View with no class check, unlike the other three
    // fields.
    target.networkOutageView = Utils.findRequiredView(source, R.id.h5_network_outage, "field 'networkOutageView'");
    target.finishIb = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'finishIb'", ImageView.class);
    target.networkoutageBtn = Utils.findRequiredViewAsType(source, R.id.network_outage_btn, "field 'networkoutageBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AddCollectorH5Activity target = this.target;
    // A null target means unbind() already ran, so a second call throws.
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
