/*
 * Binds five views of MeH5Fragment from a root view the fragment supplies and clears them in
 * unbind(). Only the two-argument constructor exists, since a fragment has no window of its own to
 * search. No listeners are set.
 */
package com.calmeto.smartclient.ess.ui.h5;

import android.view.View;
import com.calmeto.offline.webview.widget.OfflineWebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class MeH5Fragment_ViewBinding implements Unbinder {
  private MeH5Fragment target;

  /**
   * source must contain all five ids; a missing one throws, and fields bound before it stay set.
   */
  public MeH5Fragment_ViewBinding(MeH5Fragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", OfflineWebView.class);
    target.networkOutageView = Utils.findRequiredView(source, R.id.h5_network_outage, "field 'networkOutageView'");
    target.finishIb = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'finishIb'", ImageView.class);
    target.networkoutageBtn = Utils.findRequiredViewAsType(source, R.id.network_outage_btn, "field 'networkoutageBtn'", Button.class);
    // Like networkOutageView, titleLayout is bound as a plain View without a class check.
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  public void unbind() {
    MeH5Fragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
    target.networkOutageView = null;
    target.finishIb = null;
    target.networkoutageBtn = null;
    target.titleLayout = null;
  }
}
