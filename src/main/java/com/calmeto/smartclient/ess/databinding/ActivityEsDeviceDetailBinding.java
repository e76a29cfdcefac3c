/*
 * Binds the activity_es_device_detail layout: a no-data TextView and a nested action-bar binding
 * on a ConstraintLayout root. The inflate overloads create the tree, optionally attach it to a
 * parent and call bind. bind resolves setting_no_data_tv, then title_layout. The first absent id
 * ends it with a NullPointerException that names it, so both fields are always set on a returned
 * instance.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityEsDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingNoDataTv;

  /**
   * Nested binding over the title_layout child, giving access to that layout's own views.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityEsDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingNoDataTv, @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.settingNoDataTv = settingNoDataTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_es_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsDeviceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checked before title_layout. If both are absent, the error reports setting_no_data_tv.
      id = R.id.setting_no_data_tv;
      TextView settingNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (settingNoDataTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after both lookups succeed, so the nested binding is never built for a tree that
      // will be rejected here.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      return new ActivityEsDeviceDetailBinding((ConstraintLayout) rootView, settingNoDataTv,
          binding_titleLayout);
    }
    // Turns the failing id into its full resource name, for example one ending in id/title_layout
    // when the action bar child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
