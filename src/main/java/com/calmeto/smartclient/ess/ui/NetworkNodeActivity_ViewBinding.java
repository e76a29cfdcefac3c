/*
 * Binds a NetworkNodeActivity's back layout and node list to its fields. No click listeners are
 * set, so unbind just clears both fields, once.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.xlistview.XListView;

public class NetworkNodeActivity_ViewBinding implements Unbinder {
  private NetworkNodeActivity target;

  public NetworkNodeActivity_ViewBinding(NetworkNodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetworkNodeActivity_ViewBinding(NetworkNodeActivity target, View source) {
    this.target = target;

    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backlay, "field 'backLayout'", RelativeLayout.class);
    target.nodesLv = Utils.findRequiredViewAsType(source, R.id.lv_nodes, "field 'nodesLv'", XListView.class);
  }

  @Override
  public void unbind() {
    NetworkNodeActivity target = this.target;
    // A null target signals that unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.nodesLv = null;
  }
}
