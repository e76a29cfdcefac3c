/*
 * Holds the Toolbar of common_action_bar_layout together with its four required children, found by
 * id in bind and stored by the private constructor. Both inflate methods end in bind, so a binding
 * exists only when every child was found. Otherwise bind throws a NullPointerException naming the
 * first id that is absent.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Binding of the included common_action_bar_layout, a Toolbar with the left icon,
 * the centred title and the right icon and text that the screens look up by id.
 */
public final class CommonActionBarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final AppCompatImageView titleLeftIv;

  /**
   * Typed as ImageView, unlike the left icon's AppCompatImageView; the field type decides the cast
   * in bind.
   */
  @NonNull
  public final ImageView titleRightIv;

  @NonNull
  public final TextView titleRightTv;

  private CommonActionBarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull TextView titleCenterTitleTv, @NonNull AppCompatImageView titleLeftIv,
      @NonNull ImageView titleRightIv, @NonNull TextView titleRightTv) {
    this.rootView = rootView;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLeftIv = titleLeftIv;
    this.titleRightIv = titleRightIv;
    this.titleRightTv = titleRightTv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false for the inflater so that bind gets the Toolbar. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActionBarLayoutBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out to the error below.
    int id;
    // Lookups run centre title, left icon, right icon, then right text. With several absent, the
    // earliest in that order is the one reported.
    missingId: {
      id = R.id.title_center_title_tv;
      TextView titleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTitleTv == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      AppCompatImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.title_right_iv;
      // findChildViewById is generic, so a view of the wrong type under this id fails with
      // ClassCastException on assignment rather than with the missing-view error.
      ImageView titleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv == null) {
        break missingId;
      }

      id = R.id.title_right_tv;
      TextView titleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTv == null) {
        break missingId;
      }

      return new CommonActionBarLayoutBinding((Toolbar) rootView, titleCenterTitleTv, titleLeftIv,
          titleRightIv, titleRightTv);
    }
    // For example: com.calmeto.smartclient.ess:id/title_right_tv when only the right text is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
