/*
 * Binds the views of the activity_application_result layout to typed final fields, so a screen can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up eight child views in a fixed order and constructs the holder only when every one
 * is found. Otherwise it throws, naming the first absent id. getRoot returns the RelativeLayout
 * that the views were found under.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityApplicationResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView titleLeftTv;

  @NonNull
  public final ImageView titleRightIv;

  @NonNull
  public final TextView titleRightTv;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvWithdrawalApplication;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private ActivityApplicationResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleCenterTitleTv, @NonNull ConstraintLayout titleLayout,
      @NonNull ImageView titleLeftIv, @NonNull TextView titleLeftTv,
      @NonNull ImageView titleRightIv, @NonNull TextView titleRightTv,
      @NonNull TextView tvLoginOut, @NonNull TextView tvWithdrawalApplication) {
    this.rootView = rootView;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLayout = titleLayout;
    this.titleLeftIv = titleLeftIv;
    this.titleLeftTv = titleLeftTv;
    this.titleRightIv = titleRightIv;
    this.titleRightTv = titleRightTv;
    this.tvLoginOut = tvLoginOut;
    this.tvWithdrawalApplication = tvWithdrawalApplication;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without layout parameters from any
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and attachment happens separately below. A
    // non-null parent still supplies layout parameters for the root either way.
    View root = inflater.inflate(R.layout.activity_application_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. For example, if title_left_iv is absent, the first two
    // lookups succeed, id ends as R.id.title_left_iv, and that name is reported.
    missingId: {
      id = R.id.title_center_title_tv;
      TextView titleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTitleTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_application;
      TextView tvWithdrawalApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalApplication == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ActivityApplicationResultBinding((RelativeLayout) rootView, titleCenterTitleTv,
          titleLayout, titleLeftIv, titleLeftTv, titleRightIv, titleRightTv, tvLoginOut,
          tvWithdrawalApplication);
    }
    // Turns the numeric id back into its full resource name, for example one ending in
    // id/tv_login_out, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
