/*
 * Holds typed references to the views of the activity_bluetooth_pairing_help layout, whose root is
 * a LinearLayout. The inflate overloads create the tree and pass its root to bind, which looks up
 * each required child by id in declaration order and builds the binding only when all are present.
 * title_bar1 is an include and is exposed as its own ScanTitleLayoutBinding.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityBluetoothPairingHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceNotFound;

  @NonNull
  public final TextView question11;

  @NonNull
  public final TextView question21;

  @NonNull
  public final TextView someId;

  /**
   * Nested binding for the included title bar, built from the include's root View in bind.
   */
  @NonNull
  public final ScanTitleLayoutBinding titleBar1;

  /**
   * Typed as plain View, so no widget-specific API is available through this field without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ImageView wifi2;

  private ActivityBluetoothPairingHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceNotFound, @NonNull TextView question11, @NonNull TextView question21,
      @NonNull TextView someId, @NonNull ScanTitleLayoutBinding titleBar1, @NonNull View view1,
      @NonNull ImageView wifi2) {
    this.rootView = rootView;
    this.deviceNotFound = deviceNotFound;
    this.question11 = question11;
    this.question21 = question21;
    this.someId = someId;
    this.titleBar1 = titleBar1;
    this.view1 = view1;
    this.wifi2 = wifi2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothPairingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothPairingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is the layout root, not parent; with
    // attachToParent true and a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bluetooth_pairing_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is set before its lookup, so on a break the reported view is the first absent one in
   * the order device_not_found, question1_1, question2_1, some_id, title_bar1, view1, wifi_2.
   */
  @NonNull
  public static ActivityBluetoothPairingHelpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.device_not_found;
      TextView deviceNotFound = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotFound == null) {
        break missingId;
      }

      id = R.id.question1_1;
      TextView question11 = ViewBindings.findChildViewById(rootView, id);
      if (question11 == null) {
        break missingId;
      }

      id = R.id.question2_1;
      TextView question21 = ViewBindings.findChildViewById(rootView, id);
      if (question21 == null) {
        break missingId;
      }

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      id = R.id.title_bar1;
      View titleBar1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBar1 == null) {
        break missingId;
      }
      // Only reached once the include itself was found, so the nested bind always receives a
      // non-null View.
      ScanTitleLayoutBinding binding_titleBar1 = ScanTitleLayoutBinding.bind(titleBar1);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.wifi_2;
      ImageView wifi2 = ViewBindings.findChildViewById(rootView, id);
      if (wifi2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new ActivityBluetoothPairingHelpBinding((LinearLayout) rootView, deviceNotFound,
          question11, question21, someId, binding_titleBar1, view1, wifi2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
