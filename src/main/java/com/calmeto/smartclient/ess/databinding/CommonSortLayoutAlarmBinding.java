/*
 * Binds the common_sort_layout_alarm resource to two ImageView and TextView pairs plus two
 * LinearLayouts, all found beneath a LinearLayout root. The inflate overloads only produce the
 * root view, and bind does the six lookups in a fixed order. It returns a holder only when each
 * lookup succeeds, otherwise it throws a NullPointerException that names the first id it could not
 * find.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class CommonSortLayoutAlarmBinding implements ViewBinding {
  /**
   * Exposed through getRoot; callers add or measure this view, not the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView devStatusIv;

  @NonNull
  public final TextView devStatusTv;

  @NonNull
  public final ImageView devTypeIv;

  @NonNull
  public final TextView devTypeTv;

  @NonNull
  public final LinearLayout llDevStatus;

  @NonNull
  public final LinearLayout llDevType;

  /**
   * Reachable only from bind, which has already checked all six children.
   */
  private CommonSortLayoutAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView devStatusIv, @NonNull TextView devStatusTv, @NonNull ImageView devTypeIv,
      @NonNull TextView devTypeTv, @NonNull LinearLayout llDevStatus,
      @NonNull LinearLayout llDevType) {
    this.rootView = rootView;
    this.devStatusIv = devStatusIv;
    this.devStatusTv = devStatusTv;
    this.devTypeIv = devTypeIv;
    this.devTypeTv = devTypeTv;
    this.llDevStatus = llDevStatus;
    this.llDevType = llDevType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSortLayoutAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSortLayoutAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below so that bind always
    // receives the inflated view itself.
    View root = inflater.inflate(R.layout.common_sort_layout_alarm, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSortLayoutAlarmBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The lookup order sets which id is reported: if both dev_type_tv and ll_dev_type are missing,
    // the message names dev_type_tv, since it is checked fourth and ll_dev_type sixth.
    missingId: {
      id = R.id.dev_status_iv;
      ImageView devStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (devStatusIv == null) {
        break missingId;
      }

      id = R.id.dev_status_tv;
      TextView devStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (devStatusTv == null) {
        break missingId;
      }

      id = R.id.dev_type_iv;
      ImageView devTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (devTypeIv == null) {
        break missingId;
      }

      id = R.id.dev_type_tv;
      TextView devTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (devTypeTv == null) {
        break missingId;
      }

      id = R.id.ll_dev_status;
      LinearLayout llDevStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDevStatus == null) {
        break missingId;
      }

      id = R.id.ll_dev_type;
      LinearLayout llDevType = ViewBindings.findChildViewById(rootView, id);
      if (llDevType == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type shows as ClassCastException only when all
      // children exist.
      return new CommonSortLayoutAlarmBinding((LinearLayout) rootView, devStatusIv, devStatusTv,
          devTypeIv, devTypeTv, llDevStatus, llDevType);
    }
    // The message carries the full resource name from getResourceName, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
