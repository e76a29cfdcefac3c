/*
 * Binds the fragment's group_recy view to its groupRecy field and throws if the view is missing or
 * has the wrong type. unbind clears that field and the stored target, so a second call to unbind
 * throws IllegalStateException.
 */
package com.calmeto.smartclient.ess.ble.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class GroupDataFragment_ViewBinding implements Unbinder {
  private GroupDataFragment target;

  @UiThread
  public GroupDataFragment_ViewBinding(GroupDataFragment target, View source) {
    this.target = target;

    target.groupRecy = Utils.findRequiredViewAsType(source, R.id.group_recy, "field 'groupRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecy = null;
  }
}
