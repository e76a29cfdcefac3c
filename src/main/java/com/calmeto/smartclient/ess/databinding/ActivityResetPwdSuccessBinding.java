/*
 * Binds the reset-success screen layout to typed fields. inflate builds
 * R.layout.activity_reset_pwd_success and passes the root to bind, which requires an image, two
 * text views and a title bar wrapped in its own binding. A missing id stops binding with a
 * NullPointerException that names it.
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

public final class ActivityResetPwdSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView reLogin;

  @NonNull
  public final TextView successView;

  @NonNull
  public final TitleLayoutBinding titleBar;

  private ActivityResetPwdSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView reLogin, @NonNull TextView successView,
      @NonNull TitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.reLogin = reLogin;
    this.successView = successView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_pwd_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The four lookups run in a fixed order, and the first one that returns null decides which id
   * the exception reports.
   */
  @NonNull
  public static ActivityResetPwdSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.re_login;
      TextView reLogin = ViewBindings.findChildViewById(rootView, id);
      if (reLogin == null) {
        break missingId;
      }

      id = R.id.success_view;
      TextView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      // Reached only when every lookup has succeeded. The layout root must be a ConstraintLayout
      // for this cast to succeed.
      return new ActivityResetPwdSuccessBinding((ConstraintLayout) rootView, imageView3, reLogin,
          successView, binding_titleBar);
    }
    // Turns the failing id into its resource name so that the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
