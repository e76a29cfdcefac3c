/*
 * Binds the setting_device_ble_layout, which has one required TextView under a LinearLayout root.
 * inflate creates the tree, and bind finds the setting view. If the view is absent, bind throws a
 * NullPointerException that names the ID.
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

public final class SettingDeviceBleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setting;

  private SettingDeviceBleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView setting) {
    this.rootView = rootView;
    this.setting = setting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceBleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceBleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards so that bind gets the layout root.
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.setting_device_ble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceBleLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.setting;
    TextView setting = ViewBindings.findChildViewById(rootView, id);
    if (setting == null) {
      // getResourceName gives the ID in package:id/setting form for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new SettingDeviceBleLayoutBinding((LinearLayout) rootView, setting);
  }
}
