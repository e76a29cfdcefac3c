/*
 * Binds the twelve views of the activity_authentication layout, including the etPassword input, to
 * public final fields. Both inflate overloads build the view tree and hand its root to bind.
 * Callers holding an inflated root can also call bind directly. bind checks each id in the fixed
 * order below and creates an instance only after all twelve are found, so every public field of a
 * built instance is non-null. If any lookup returns null, the method stops at that view and throws
 * with its resource name. getRoot exposes the ConstraintLayout root that the fields were taken
 * from.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivLock;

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
  public final TextView tvAuthentication;

  @NonNull
  public final TextView tvAuthenticationHint;

  @NonNull
  public final TextView tvEnterPass;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only path to an instance and no field can be set to null from outside.
   */
  private ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPassword, @NonNull ImageView ivLock,
      @NonNull TextView titleCenterTitleTv, @NonNull ConstraintLayout titleLayout,
      @NonNull ImageView titleLeftIv, @NonNull TextView titleLeftTv,
      @NonNull ImageView titleRightIv, @NonNull TextView titleRightTv,
      @NonNull TextView tvAuthentication, @NonNull TextView tvAuthenticationHint,
      @NonNull TextView tvEnterPass, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivLock = ivLock;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLayout = titleLayout;
    this.titleLeftIv = titleLeftIv;
    this.titleLeftTv = titleLeftTv;
    this.titleRightIv = titleRightIv;
    this.titleRightTv = titleRightTv;
    this.tvAuthentication = tvAuthentication;
    this.tvAuthenticationHint = tvAuthenticationHint;
    this.tvEnterPass = tvEnterPass;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. The caller owns placing the returned root, for
    // instance by setting it as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root that container's layout parameters without
    // attaching it. The explicit addView below then attaches it only when asked, and only
    // afterwards does bind run on the root.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are absent:
      // et_password is checked first, so it wins over any later gap.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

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

      id = R.id.tv_authentication;
      TextView tvAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_authentication_hint;
      TextView tvAuthenticationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticationHint == null) {
        break missingId;
      }

      id = R.id.tv_enter_pass;
      TextView tvEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPass == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException if it is not.
      return new ActivityAuthenticationBinding((ConstraintLayout) rootView, etPassword, ivLock,
          titleCenterTitleTv, titleLayout, titleLeftIv, titleLeftTv, titleRightIv, titleRightTv,
          tvAuthentication, tvAuthenticationHint, tvEnterPass, tvSure);
    }
    // The id left over from the broken-off block is converted to its resource name for the
    // message. For example, a layout lacking tv_sure but holding everything else reports the
    // tv_sure name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
