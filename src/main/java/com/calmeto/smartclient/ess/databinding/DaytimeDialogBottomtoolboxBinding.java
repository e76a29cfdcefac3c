/*
 * Binds the daytime_dialog_bottomtoolbox layout, whose root is a LinearLayout, to six typed
 * TextView fields. Both inflate overloads end in bind, and bind can also take a root inflated
 * elsewhere. Bind resolves every child by id before the private constructor stores the references.
 * Nothing is reassigned after construction, and a layout without any one of the six ids makes bind
 * throw rather than return a partial object.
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

public final class DaytimeDialogBottomtoolboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBluetoothLocalMonitor;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocalMonitor;

  private DaytimeDialogBottomtoolboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView tvBluetooth,
      @NonNull TextView tvBluetoothLocalMonitor, @NonNull TextView tvCancel,
      @NonNull TextView tvLocalMonitor) {
    this.rootView = rootView;
    this.title = title;
    this.title1 = title1;
    this.tvBluetooth = tvBluetooth;
    this.tvBluetoothLocalMonitor = tvBluetoothLocalMonitor;
    this.tvCancel = tvCancel;
    this.tvLocalMonitor = tvLocalMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaytimeDialogBottomtoolboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout parameters for the root,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaytimeDialogBottomtoolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // adding the view. The add happens below only when asked, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.daytime_dialog_bottomtoolbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order title, title1, tv_bluetooth, tv_bluetooth_local_monitor, tv_cancel,
   * tv_local_monitor. If title is found but title1 is not, id still holds R.id.title1 at the break
   * and the exception names it.
   */
  @NonNull
  public static DaytimeDialogBottomtoolboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_local_monitor;
      TextView tvBluetoothLocalMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothLocalMonitor == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_local_monitor;
      TextView tvLocalMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalMonitor == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, else it throws ClassCastException.
      return new DaytimeDialogBottomtoolboxBinding((LinearLayout) rootView, title, title1,
          tvBluetooth, tvBluetoothLocalMonitor, tvCancel, tvLocalMonitor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
