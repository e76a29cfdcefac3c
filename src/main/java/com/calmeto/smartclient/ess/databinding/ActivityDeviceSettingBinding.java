/*
 * Binds the device setting screen: a RecyclerView and an included title bar under a
 * ConstraintLayout root. inflate builds the layout and defers to bind. bind looks up both views in
 * order, wraps the title bar in its own TitleLayoutBinding, and only then creates the instance, so
 * both fields are always set.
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

public final class ActivityDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingRecy;

  /**
   * A nested binding made from the view at title_bar; the title bar's child views are reached
   * through it.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  private ActivityDeviceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingRecy, @NonNull TitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.settingRecy = settingRecy;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching afterwards keeps the layout root as the view
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. The throw names setting_recy if the list is absent, or
    // title_bar if only the title bar is missing.
    missingId: {
      id = R.id.setting_recy;
      RecyclerView settingRecy = ViewBindings.findChildViewById(rootView, id);
      if (settingRecy == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Bound only after the null check above, so TitleLayoutBinding.bind never receives null from
      // here.
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      return new ActivityDeviceSettingBinding((ConstraintLayout) rootView, settingRecy,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
