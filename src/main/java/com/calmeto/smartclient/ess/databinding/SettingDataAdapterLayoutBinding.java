/*
 * Binds the setting_data_adapter_layout row: three text views and a right-hand image under a
 * LinearLayout root. inflate builds the row, and bind looks up dan_wei, device_name, dian_ya and
 * right_icon in that order. It constructs the binding only when all four exist. A missing view
 * ends the search at once and bind throws with that view's resource name, so a partly filled
 * binding is never returned.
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

public final class SettingDataAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView danWei;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView dianYa;

  @NonNull
  public final ImageView rightIcon;

  private SettingDataAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView danWei,
      @NonNull TextView deviceName, @NonNull TextView dianYa, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.danWei = danWei;
    this.deviceName = deviceName;
    this.dianYa = dianYa;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDataAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDataAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params. attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.setting_data_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDataAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores the ID it is about to look up. For example, with dan_wei and
    // device_name present but dian_ya missing, id is R.id.dian_ya at the break and right_icon is
    // skipped.
    missingId: {
      id = R.id.dan_wei;
      TextView danWei = ViewBindings.findChildViewById(rootView, id);
      if (danWei == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.dian_ya;
      TextView dianYa = ViewBindings.findChildViewById(rootView, id);
      if (dianYa == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SettingDataAdapterLayoutBinding((LinearLayout) rootView, danWei, deviceName,
          dianYa, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
