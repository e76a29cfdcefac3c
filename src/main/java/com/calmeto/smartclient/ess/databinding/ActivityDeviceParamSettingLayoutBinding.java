/*
 * Binds the device parameter setting layout, whose only required child is an included title bar
 * wrapped in its own CommonActionBarLayoutBinding. inflate builds the layout and passes its root
 * to bind. bind finds the included view by ID and binds it in turn, so the title bar's views are
 * reached through titleLayout rather than through fields of this class.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityDeviceParamSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view at title_layout, not that view itself.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityDeviceParamSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceParamSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceParamSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the layout root, not parent, is what bind receives.
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_device_param_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceParamSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      return new ActivityDeviceParamSettingLayoutBinding((ConstraintLayout) rootView,
          binding_titleLayout);
    }
    // Reached only when title_layout is absent, because it is the sole ID checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
