/*
 * Binds the alarm H5 fragment's web view, network-outage view, finish icon, retry button and title
 * layout to its fields, with no listeners wired here; unbind nulls those same five fields once.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.view.View;
import com.calmeto.offline.webview.widget.OfflineWebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class FragmentAlarmH5_ViewBinding implements Unbinder {
  private FragmentAlarmH5 target;

  public FragmentAlarmH5_ViewBinding(FragmentAlarmH5 target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", OfflineWebView.class);
    // Kept as a plain View with no cast, so any view class under this id is accepted.
    target.networkOutageView = Utils.findRequiredView(source, R.id.h5_network_outage, "field 'networkOutageView'");
    target.finishIb = Utils.findRequiredViewAsType(source, R.id.title_finish, "field 'finishIb'", ImageView.class);
    target.networkoutageBtn = Utils.findRequiredViewAsType(source, R.id.network_outage_btn, "field 'networkoutageBtn'", Button.class);
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  public void unbind() {
    FragmentAlarmH5 target = this.target;
    // A second call throws, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.networkOutageView = null;
    target.finishIb = null;
    target.networkoutageBtn = null;
    target.titleLayout = null;
  }
}
