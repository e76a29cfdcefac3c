/*
 * Holds typed references to the views of the single-field device control layout: three title text
 * views, an edit text with a unit label, a list view, two tip text views, and the ConstraintLayout
 * root itself. inflate builds the layout and hands its root to bind. bind resolves each child by
 * ID and fails on the first one that is absent; the private constructor then stores the results,
 * so every field of an instance is non-null.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityDeviceCtrlSingleFieldNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFieldValue;

  @NonNull
  public final ListView lvEnumFieldVals;

  /**
   * Same object as rootView. bind takes it from the cast root instead of a lookup, so it can never
   * be the missing view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final TextView titleLeftIv;

  @NonNull
  public final TextView titleRightTv;

  @NonNull
  public final TextView tvFieldUnit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTag;

  private ActivityDeviceCtrlSingleFieldNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFieldValue, @NonNull ListView lvEnumFieldVals,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView titleCenterTitleTv,
      @NonNull TextView titleLeftIv, @NonNull TextView titleRightTv, @NonNull TextView tvFieldUnit,
      @NonNull TextView tvTips, @NonNull TextView tvTipsTag) {
    this.rootView = rootView;
    this.etFieldValue = etFieldValue;
    this.lvEnumFieldVals = lvEnumFieldVals;
    this.rootLayout = rootLayout;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLeftIv = titleLeftIv;
    this.titleRightTv = titleRightTv;
    this.tvFieldUnit = tvFieldUnit;
    this.tvTips = tvTips;
    this.tvTipsTag = tvTipsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCtrlSingleFieldNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCtrlSingleFieldNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching after inflation keeps the layout root,
    // not parent, as the view passed to bind. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.activity_device_ctrl_single_field_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCtrlSingleFieldNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the error path reads it after a break.
    int id;
    missingId: {
      id = R.id.et_field_value;
      EditText etFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (etFieldValue == null) {
        break missingId;
      }

      id = R.id.lv_enum_field_vals;
      ListView lvEnumFieldVals = ViewBindings.findChildViewById(rootView, id);
      if (lvEnumFieldVals == null) {
        break missingId;
      }

      // Involves no lookup and no update of id, and the cast cannot yield null. A root that is not
      // a ConstraintLayout throws ClassCastException here, before the remaining lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_center_title_tv;
      TextView titleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTitleTv == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      TextView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.title_right_tv;
      TextView titleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTv == null) {
        break missingId;
      }

      id = R.id.tv_field_unit;
      TextView tvFieldUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldUnit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_tag;
      TextView tvTipsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTag == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and rootLayout refer to
      // the same view.
      return new ActivityDeviceCtrlSingleFieldNewBinding((ConstraintLayout) rootView, etFieldValue,
          lvEnumFieldVals, rootLayout, titleCenterTitleTv, titleLeftIv, titleRightTv, tvFieldUnit,
          tvTips, tvTipsTag);
    }
    // For example, if tv_tips is absent, id is R.id.tv_tips at the break and the message ends in
    // "<package>:id/tv_tips". Views later in the order, such as tv_tips_tag, are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
