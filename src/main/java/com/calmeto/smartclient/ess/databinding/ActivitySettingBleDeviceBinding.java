/*
 * Binds the activity_setting_ble_device layout, holding its RecyclerView and the binding of its
 * included title layout. inflate builds the tree and passes the root to bind. bind finds both
 * views in order and returns a complete binding, or throws naming the first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivitySettingBleDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingDeviceRecy;

  @NonNull
  public final TitleLayoutBinding titleBar;

  private ActivitySettingBleDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingDeviceRecy, @NonNull TitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.settingDeviceRecy = settingDeviceRecy;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root, not the parent.
    // The root is attached by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBleDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, leaving id set to the view that failed.
    missingId: {
      id = R.id.setting_device_recy;
      RecyclerView settingDeviceRecy = ViewBindings.findChildViewById(rootView, id);
      if (settingDeviceRecy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from binding the included title layout propagates out of bind uncaught.
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      return new ActivitySettingBleDeviceBinding((ConstraintLayout) rootView, settingDeviceRecy,
          binding_titleBar);
    }
    // If setting_device_recy is missing, id holds its id and title_bar is never looked up. If only
    // title_bar is missing, the message names title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
