/*
 * Binds the update and delete rows of daytime_dev_setting_layout, each a LinearLayout with a label
 * and an icon, plus a plain View, to final fields. inflate inflates the layout and hands its root
 * to bind. bind finds all seven children by id and throws, naming the first missing one, if any is
 * absent.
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

public final class DaytimeDevSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView settingDelete;

  @NonNull
  public final ImageView settingDeleteIv;

  @NonNull
  public final TextView settingUpdate;

  @NonNull
  public final ImageView settingUpdateIv;

  @NonNull
  public final View view1;

  /**
   * Reached only from bind once all seven children are found, so no field is ever null.
   */
  private DaytimeDevSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llUpdate,
      @NonNull TextView settingDelete, @NonNull ImageView settingDeleteIv,
      @NonNull TextView settingUpdate, @NonNull ImageView settingUpdateIv, @NonNull View view1) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llUpdate = llUpdate;
    this.settingDelete = settingDelete;
    this.settingDeleteIv = settingDeleteIv;
    this.settingUpdate = settingUpdate;
    this.settingUpdateIv = settingUpdateIv;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaytimeDevSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaytimeDevSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns this layout's root and not the parent, which
    // bind needs. parent must be non-null when attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.daytime_dev_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaytimeDevSettingLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Example: if setting_update_iv is missing, the first five lookups succeed, id is set to
    // R.id.setting_update_iv, and the break skips view1, so the message names setting_update_iv.
    missingId: {
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.setting_delete;
      TextView settingDelete = ViewBindings.findChildViewById(rootView, id);
      if (settingDelete == null) {
        break missingId;
      }

      id = R.id.setting_delete_iv;
      ImageView settingDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeleteIv == null) {
        break missingId;
      }

      id = R.id.setting_update;
      TextView settingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingUpdate == null) {
        break missingId;
      }

      id = R.id.setting_update_iv;
      ImageView settingUpdateIv = ViewBindings.findChildViewById(rootView, id);
      if (settingUpdateIv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type fails here with
      // ClassCastException.
      return new DaytimeDevSettingLayoutBinding((LinearLayout) rootView, llDelete, llUpdate,
          settingDelete, settingDeleteIv, settingUpdate, settingUpdateIv, view1);
    }
    // The id left by the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
