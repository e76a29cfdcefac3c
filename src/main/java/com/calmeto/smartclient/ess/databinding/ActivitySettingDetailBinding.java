/*
 * Wraps the activity_setting_detail layout in typed references to a nested refresh-list binding, a
 * no-data container and the title bar views, so callers don't repeat lookups. Either inflate
 * overload loads the layout and passes its root to bind. bind finds each required child by id,
 * wraps the included layout in its own binding, and builds an immutable holder. If a child is
 * missing, it throws an exception that names that child's id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivitySettingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonRefreshRecyclerviewLayoutBinding commonRefreshRecyclerviewLayout;

  @NonNull
  public final LinearLayout settingNoDataLayout;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView titleLeftIv;

  private ActivitySettingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRefreshRecyclerviewLayoutBinding commonRefreshRecyclerviewLayout,
      @NonNull LinearLayout settingNoDataLayout, @NonNull TextView titleCenterTitleTv,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView titleLeftIv) {
    this.rootView = rootView;
    this.commonRefreshRecyclerviewLayout = commonRefreshRecyclerviewLayout;
    this.settingNoDataLayout = settingNoDataLayout;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLayout = titleLayout;
    this.titleLeftIv = titleLeftIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so it uses parent only to build the root's LayoutParams
    // and returns the layout's own root rather than the parent. Attaching is done separately
    // afterwards. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_setting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search. When the code breaks out of this labeled block,
    // id therefore holds the view that was not found. Lookups run in the order written, so when
    // several views are missing, the first one in this order is the one reported.
    missingId: {
      id = R.id.common_refresh_recyclerview_layout;
      View commonRefreshRecyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonRefreshRecyclerviewLayout == null) {
        break missingId;
      }
      // The included layout's bind runs at once and can throw for its own missing children before
      // the remaining ids here are checked.
      CommonRefreshRecyclerviewLayoutBinding binding__commonRefreshRecyclerviewLayout = CommonRefreshRecyclerviewLayoutBinding.bind(commonRefreshRecyclerviewLayout);

      id = R.id.setting_no_data_layout;
      LinearLayout settingNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingNoDataLayout == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingDetailBinding((ConstraintLayout) rootView,
          binding__commonRefreshRecyclerviewLayout, settingNoDataLayout, titleCenterTitleTv,
          titleLayout, titleLeftIv);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
