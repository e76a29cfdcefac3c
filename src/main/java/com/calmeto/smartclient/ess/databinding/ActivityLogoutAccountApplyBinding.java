/*
 * Binds the logout-account screen layout, rooted at a RelativeLayout, to eight typed child views.
 * Both inflate methods end in bind, which looks up each child by id in a fixed order. At the first
 * missing view it leaves its labeled block and throws a NullPointerException naming that id.
 * Otherwise it casts the root and hands the views to the private constructor, so no field of an
 * instance is null.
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

public final class ActivityLogoutAccountApplyBinding implements ViewBinding {
  /**
   * This is the same object bind received, held as a RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleCenterTitleTv;

  /**
   * titleLayout is assigned from a generic lookup, so the view with id title_layout must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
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
  public final TextView tvConfirmLogout;

  @NonNull
  public final TextView tvTitle;

  private ActivityLogoutAccountApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleCenterTitleTv, @NonNull ConstraintLayout titleLayout,
      @NonNull ImageView titleLeftIv, @NonNull TextView titleLeftTv,
      @NonNull ImageView titleRightIv, @NonNull TextView titleRightTv,
      @NonNull TextView tvConfirmLogout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLayout = titleLayout;
    this.titleLeftIv = titleLeftIv;
    this.titleLeftTv = titleLeftTv;
    this.titleRightIv = titleRightIv;
    this.titleRightTv = titleRightTv;
    this.tvConfirmLogout = tvConfirmLogout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutAccountApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are not converted into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutAccountApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root for bind. Attaching is
    // done just below instead; a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_logout_account_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutAccountApplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed check skip the constructor call. For example, a missing
    // tv_confirm_logout leaves id at that value, tv_title is never looked up, and the report below
    // names tv_confirm_logout.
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

      id = R.id.tv_confirm_logout;
      TextView tvConfirmLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmLogout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is built only after all eight lookups succeed. The cast throws ClassCastException if
      // the bound layout has a root of another type.
      return new ActivityLogoutAccountApplyBinding((RelativeLayout) rootView, titleCenterTitleTv,
          titleLayout, titleLeftIv, titleLeftTv, titleRightIv, titleRightTv, tvConfirmLogout,
          tvTitle);
    }
    // This is reached only by a break, and only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
