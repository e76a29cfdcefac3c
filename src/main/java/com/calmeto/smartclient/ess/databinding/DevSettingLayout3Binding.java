/*
 * Exposes the seven child views of the dev_setting_layout3 layout as final fields under a
 * LinearLayout root. Views reach bind either through the inflate overloads or directly. bind finds
 * each child by id in a fixed order and throws on the first one that is absent. Only a fully found
 * set reaches the private constructor, so no field is ever null.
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

public final class DevSettingLayout3Binding implements ViewBinding {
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

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup without a narrower
   * cast.
   */
  @NonNull
  public final View view1;

  private DevSettingLayout3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llUpdate, @NonNull TextView settingDelete,
      @NonNull ImageView settingDeleteIv, @NonNull TextView settingUpdate,
      @NonNull ImageView settingUpdateIv, @NonNull View view1) {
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
  public static DevSettingLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSettingLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by addView instead of through the inflater, so the returned root is always the
    // layout's own LinearLayout and never parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dev_setting_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevSettingLayout3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order sets which view is reported when several are missing. ll_delete is checked
    // first, so it is named even if later views are also absent.
    missingId: {
      id = R.id.ll_delete;
      // The generic lookup is assigned to LinearLayout. A view that has this id but a different
      // class throws ClassCastException here instead of giving the missing-view message.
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

      // The root is cast only after all seven lookups succeed. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, not earlier.
      return new DevSettingLayout3Binding((LinearLayout) rootView, llDelete, llUpdate, settingDelete,
          settingDeleteIv, settingUpdate, settingUpdateIv, view1);
    }
    // Builds a readable resource name from the id left by the last lookup. The result is thrown as
    // a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
