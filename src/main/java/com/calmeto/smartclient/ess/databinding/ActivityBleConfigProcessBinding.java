/*
 * Binds the eight views of the activity_ble_config_process layout to public final fields, among
 * them a CustomProgressBar from another package. The inflate overloads build the view tree and
 * delegate to bind, which can also be called on an already inflated root. bind looks up the ids in
 * a fixed order and returns an instance only when all eight are present. Otherwise it throws,
 * naming the first id that was not found. Here title_bar is kept as a plain View, unlike the
 * success screen, which wraps it in a nested binding.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.selrivia.frame10.custom.CustomProgressBar;

public final class ActivityBleConfigProcessBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configuration;

  @NonNull
  public final ConstraintLayout constCurrentWifi;

  @NonNull
  public final CustomProgressBar customProgressBar;

  @NonNull
  public final ImageView ivConfigImageGif;

  @NonNull
  public final ImageView ivCurrentWifiLogo;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvCurrentWifi;

  @NonNull
  public final TextView tvHint;

  /**
   * Private constructor; bind is the only caller and guarantees each argument is non-null.
   */
  private ActivityBleConfigProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configuration, @NonNull ConstraintLayout constCurrentWifi,
      @NonNull CustomProgressBar customProgressBar, @NonNull ImageView ivConfigImageGif,
      @NonNull ImageView ivCurrentWifiLogo, @NonNull View titleBar,
      @NonNull TextView tvCurrentWifi, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.configuration = configuration;
    this.constCurrentWifi = constCurrentWifi;
    this.customProgressBar = customProgressBar;
    this.ivConfigImageGif = ivConfigImageGif;
    this.ivCurrentWifiLogo = ivCurrentWifiLogo;
    this.titleBar = titleBar;
    this.tvCurrentWifi = tvCurrentWifi;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleConfigProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConfigProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. Attachment is done by addView below
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ble_config_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleConfigProcessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each break leaves id at the failing lookup. For example, if iv_current_wifi_logo is absent,
    // id is R.id.iv_current_wifi_logo when control reaches the throw.
    missingId: {
      id = R.id.configuration;
      TextView configuration = ViewBindings.findChildViewById(rootView, id);
      if (configuration == null) {
        break missingId;
      }

      id = R.id.const_current_wifi;
      ConstraintLayout constCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (constCurrentWifi == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the snake case of the other ids, so the name must
      // match the layout exactly as written.
      id = R.id.customProgressBar;
      CustomProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_config_image_gif;
      ImageView ivConfigImageGif = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigImageGif == null) {
        break missingId;
      }

      id = R.id.iv_current_wifi_logo;
      ImageView ivCurrentWifiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentWifiLogo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_wifi;
      TextView tvCurrentWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentWifi == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityBleConfigProcessBinding((ConstraintLayout) rootView, configuration,
          constCurrentWifi, customProgressBar, ivConfigImageGif, ivCurrentWifiLogo, titleBar,
          tvCurrentWifi, tvHint);
    }
    // Resolves the failing id to its resource name so the exception names the absent view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
