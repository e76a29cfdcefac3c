/*
 * Binds the Toolbar of common_action_bar_layout2 to its two children: inflate builds the tree,
 * bind finds the children, and the private constructor keeps them. If a child is absent, bind
 * throws a NullPointerException naming the first one missing.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Binding of the included common_action_bar_layout2, a Toolbar with only the left
 * icon and the centred title.
 */
public final class CommonActionBarLayout2Binding implements ViewBinding {
  /**
   * bind casts the root to Toolbar, so another root type throws ClassCastException.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final AppCompatImageView titleLeftIv;

  private CommonActionBarLayout2Binding(@NonNull Toolbar rootView,
      @NonNull TextView titleCenterTitleTv, @NonNull AppCompatImageView titleLeftIv) {
    this.rootView = rootView;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLeftIv = titleLeftIv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActionBarLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActionBarLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the Toolbar itself. The parent only sets layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_action_bar_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActionBarLayout2Binding bind(@NonNull View rootView) {
    // The first child that is missing breaks out to the error below.
    int id;
    // The title is checked before the icon, so with both absent the error names
    // title_center_title_tv.
    missingId: {
      id = R.id.title_center_title_tv;
      TextView titleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTitleTv == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      // The view under title_left_iv must be an AppCompatImageView; any other type fails the
      // assignment with ClassCastException.
      AppCompatImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      return new CommonActionBarLayout2Binding((Toolbar) rootView, titleCenterTitleTv, titleLeftIv);
    }
    // getResourceName gives the full form, for example
    // com.calmeto.smartclient.ess:id/title_left_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
