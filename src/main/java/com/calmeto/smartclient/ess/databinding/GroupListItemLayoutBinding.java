/*
 * Binds the group_list_item_layout views into typed fields, with the root ConstraintLayout itself
 * serving as one of them. inflate produces the root and passes it to bind. bind checks five child
 * ids in order and throws a NullPointerException naming the first absent one; otherwise it builds
 * the object. groupItemLayout and getRoot therefore return the same object, so changes made
 * through either affect the same view.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class GroupListItemLayoutBinding implements ViewBinding {
  /**
   * The view given to bind; the same object is also stored in groupItemLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupItemIcon;

  /**
   * Assigned from the root without any lookup, so it can never be the id reported as missing.
   */
  @NonNull
  public final ConstraintLayout groupItemLayout;

  @NonNull
  public final TextView groupItemTitle;

  @NonNull
  public final AppCompatImageView groupManageDelete;

  @NonNull
  public final AppCompatImageView groupManageUpdate;

  @NonNull
  public final TextView groupRemarkTv;

  /**
   * Called only from bind once every lookup is non-null. rootView and groupItemLayout receive the
   * same object.
   */
  private GroupListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupItemIcon, @NonNull ConstraintLayout groupItemLayout,
      @NonNull TextView groupItemTitle, @NonNull AppCompatImageView groupManageDelete,
      @NonNull AppCompatImageView groupManageUpdate, @NonNull TextView groupRemarkTv) {
    this.rootView = rootView;
    this.groupItemIcon = groupItemIcon;
    this.groupItemLayout = groupItemLayout;
    this.groupItemTitle = groupItemTitle;
    this.groupManageDelete = groupManageDelete;
    this.groupManageUpdate = groupManageUpdate;
    this.groupRemarkTv = groupRemarkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is returned unattached, so bind sees the layout
    // root.
    View root = inflater.inflate(R.layout.group_list_item_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A break leaves id holding the lookup that failed; the lookup order decides which absent id
    // is named first.
    missingId: {
      id = R.id.group_item_icon;
      ImageView groupItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupItemIcon == null) {
        break missingId;
      }

      // The root view itself is the group item layout.
      ConstraintLayout groupItemLayout = (ConstraintLayout) rootView;

      // The root is cast before this lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException right after group_item_icon is found, ahead of any later id check.
      id = R.id.group_item_title;
      TextView groupItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupItemTitle == null) {
        break missingId;
      }

      id = R.id.group_manage_delete;
      AppCompatImageView groupManageDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupManageDelete == null) {
        break missingId;
      }

      id = R.id.group_manage_update;
      AppCompatImageView groupManageUpdate = ViewBindings.findChildViewById(rootView, id);
      if (groupManageUpdate == null) {
        break missingId;
      }

      id = R.id.group_remark_tv;
      TextView groupRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarkTv == null) {
        break missingId;
      }

      return new GroupListItemLayoutBinding((ConstraintLayout) rootView, groupItemIcon,
          groupItemLayout, groupItemTitle, groupManageDelete, groupManageUpdate, groupRemarkTv);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
