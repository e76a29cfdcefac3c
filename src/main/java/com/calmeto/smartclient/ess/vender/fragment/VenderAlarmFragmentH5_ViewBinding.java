/*
 * Looks up five views in the layout by id and stores them into the VenderAlarmFragmentH5's fields
 * without attaching any listeners. unbind nulls those fields again and throws
 * IllegalStateException if called a second time.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.view.View;
import com.calmeto.offline.webview.widget.OfflineWebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class VenderAlarmFragmentH5_ViewBinding implements Unbinder {
  private VenderAlarmFragmentH5 target;

  public VenderAlarmFragmentH5_ViewBinding(VenderAlarmFragmentH5 target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", OfflineWebView.class);
    // networkOutageView and titleLayout are taken as plain View with no cast, so any view type
    // under those ids is accepted.
    target.networkOutageView = Utils.findRequiredView(source, R.id.h5_network_outage, "field 'networkOutageView'");
    target.finishIb = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'finishIb'", ImageView.class);
    target.networkoutageBtn = Utils.findRequiredViewAsType(source, R.id.network_outage_btn, "field 'networkoutageBtn'", Button.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  public void unbind() {
    VenderAlarmFragmentH5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above fail on any later call.
    this.target = null;

    target.webView = null;
    target.networkOutageView = null;
    target.finishIb = null;
    target.networkoutageBtn = null;
    target.titleLayout = null;
  }
}
