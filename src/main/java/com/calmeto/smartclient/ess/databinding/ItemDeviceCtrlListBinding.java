/*
 * Binds item_device_ctrl_list, a LinearLayout row with a single tv_ctrl_field text view. inflate
 * builds the tree and calls bind. bind looks that text view up among the root's descendants and
 * returns a binding, or throws a NullPointerException with the id's resource name when it is
 * absent.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ItemDeviceCtrlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCtrlField;

  private ItemDeviceCtrlListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCtrlField) {
    this.rootView = rootView;
    this.tvCtrlField = tvCtrlField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceCtrlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceCtrlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens afterwards, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_device_ctrl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceCtrlListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_ctrl_field;
      TextView tvCtrlField = ViewBindings.findChildViewById(rootView, id);
      if (tvCtrlField == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemDeviceCtrlListBinding((LinearLayout) rootView, tvCtrlField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
