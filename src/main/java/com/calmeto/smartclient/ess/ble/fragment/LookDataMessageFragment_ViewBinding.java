/*
 * Looks up look_recy and look_smart in the fragment's root view and assigns them to the fragment's
 * fields, throwing if either is missing or has the wrong type. unbind nulls both fields and clears
 * the stored target, so a second call to unbind throws IllegalStateException rather than touching
 * the fragment again.
 */
package com.calmeto.smartclient.ess.ble.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookDataMessageFragment_ViewBinding implements Unbinder {
  private LookDataMessageFragment target;

  @UiThread
  public LookDataMessageFragment_ViewBinding(LookDataMessageFragment target, View source) {
    this.target = target;

    target.lookRecy = Utils.findRequiredViewAsType(source, R.id.look_recy, "field 'lookRecy'", RecyclerView.class);
    target.lookSmart = Utils.findRequiredViewAsType(source, R.id.look_smart, "field 'lookSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LookDataMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookRecy = null;
    target.lookSmart = null;
  }
}
