/*
 * Binds the action_top_bar_layout tree, whose root is an appcompat Toolbar, to typed fields for a
 * centre title and left and right image and text slots. inflate creates the layout unattached,
 * optionally adds it to a parent, and delegates to bind. bind resolves five children by ID and
 * throws a NullPointerException that names the first one missing.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActionTopBarLayoutBinding implements ViewBinding {
  /**
   * The same object as toolbar: bind passes the cast root for both.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView titleLeftTv;

  @NonNull
  public final ImageView titleRightIv;

  @NonNull
  public final TextView titleRightTv;

  /**
   * Public alias of the root, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private ActionTopBarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull TextView titleCenterTitleTv, @NonNull ImageView titleLeftIv,
      @NonNull TextView titleLeftTv, @NonNull ImageView titleRightIv,
      @NonNull TextView titleRightTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLeftIv = titleLeftIv;
    this.titleLeftTv = titleLeftTv;
    this.titleRightIv = titleRightIv;
    this.titleRightTv = titleRightTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent supplies only layout params and attaching
    // happens below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.action_top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionTopBarLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.title_center_title_tv;
      TextView titleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTitleTv == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.title_left_tv;
      TextView titleLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftTv == null) {
        break missingId;
      }

      id = R.id.title_right_iv;
      ImageView titleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv == null) {
        break missingId;
      }

      id = R.id.title_right_tv;
      TextView titleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTv == null) {
        break missingId;
      }

      // The root is the toolbar itself, so it is cast rather than searched for, because the child
      // lookup never examines the root. A non-Toolbar root throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new ActionTopBarLayoutBinding((Toolbar) rootView, titleCenterTitleTv, titleLeftIv,
          titleLeftTv, titleRightIv, titleRightTv, toolbar);
    }
    // id still holds the failed lookup; if title_right_tv is absent, the message ends in
    // id/title_right_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
