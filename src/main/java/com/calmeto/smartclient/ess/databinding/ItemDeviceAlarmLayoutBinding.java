/*
 * Binds item_device_alarm_layout, whose ConstraintLayout root holds a nested ConstraintLayout, a
 * time icon, a LinearLayout and eight text views for alarm code name and number, description,
 * delete, end time, separator, start time and type. The two inflate overloads create the tree and
 * pass its root to bind. bind checks eleven child ids one by one and builds the binding only when
 * all are found. Each field is final and assigned once in the private constructor, so a binding is
 * tied to one inflated tree; new views need a new binding.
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

public final class ItemDeviceAlarmLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAllDevice;

  @NonNull
  public final ImageView ivTimeLogo;

  @NonNull
  public final LinearLayout llTypeAlarmDescription;

  @NonNull
  public final TextView tvAlarmCodeName;

  @NonNull
  public final TextView tvAlarmCodeNum;

  @NonNull
  public final TextView tvAlarmDescription;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemDeviceAlarmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllDevice, @NonNull ImageView ivTimeLogo,
      @NonNull LinearLayout llTypeAlarmDescription, @NonNull TextView tvAlarmCodeName,
      @NonNull TextView tvAlarmCodeNum, @NonNull TextView tvAlarmDescription,
      @NonNull TextView tvDelete, @NonNull TextView tvEndTime, @NonNull TextView tvSeparator,
      @NonNull TextView tvStartTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clAllDevice = clAllDevice;
    this.ivTimeLogo = ivTimeLogo;
    this.llTypeAlarmDescription = llTypeAlarmDescription;
    this.tvAlarmCodeName = tvAlarmCodeName;
    this.tvAlarmCodeNum = tvAlarmCodeNum;
    this.tvAlarmDescription = tvAlarmDescription;
    this.tvDelete = tvDelete;
    this.tvEndTime = tvEndTime;
    this.tvSeparator = tvSeparator;
    this.tvStartTime = tvStartTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach is false; the root is then added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_alarm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAlarmLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one so the code after the
      // block can name whichever lookup failed.
      id = R.id.cl_all_device;
      ConstraintLayout clAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (clAllDevice == null) {
        break missingId;
      }

      id = R.id.iv_time_logo;
      ImageView ivTimeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLogo == null) {
        break missingId;
      }

      id = R.id.ll_type_alarm_description;
      // findChildViewById is generic and casts to the declared type, so a view of another class
      // under this id throws ClassCastException at this assignment rather than reaching the null
      // check.
      LinearLayout llTypeAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (llTypeAlarmDescription == null) {
        break missingId;
      }

      id = R.id.tv_alarm_code_name;
      TextView tvAlarmCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCodeName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_code_num;
      TextView tvAlarmCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCodeNum == null) {
        break missingId;
      }

      id = R.id.tv_alarm_description;
      TextView tvAlarmDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDescription == null) {
        break missingId;
      }

      // Example: if tv_delete is absent, the checks for tv_end_time, tv_separator, tv_start_time
      // and tv_type are skipped and the message ends with id/tv_delete, even if those views are
      // absent too.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two TextViews here would
      // still compile but bind the wrong views to the fields.
      return new ItemDeviceAlarmLayoutBinding((ConstraintLayout) rootView, clAllDevice, ivTimeLogo,
          llTypeAlarmDescription, tvAlarmCodeName, tvAlarmCodeNum, tvAlarmDescription, tvDelete,
          tvEndTime, tvSeparator, tvStartTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
