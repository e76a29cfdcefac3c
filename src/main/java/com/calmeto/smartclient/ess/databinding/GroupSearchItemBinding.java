/*
 * Exposes the five child views of a group_search_item layout as typed fields on one object per
 * inflated root. inflate creates the ConstraintLayout root and passes it to bind. bind looks up
 * each child in a fixed order and calls the private constructor only when all are found. The first
 * absent id stops the lookups and is reported through a NullPointerException carrying its resource
 * name.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class GroupSearchItemBinding implements ViewBinding {
  /**
   * The view given to bind; bind's cast requires a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountStatus;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final TextView belongGroupName;

  @NonNull
  public final AppCompatImageView groupUserImg;

  @NonNull
  public final TextView userName;

  /**
   * Parameter order must match bind's call. accountType, belongGroupName and userName are all
   * TextViews, so a swap would compile yet bind the wrong views.
   */
  private GroupSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountStatus, @NonNull TextView accountType,
      @NonNull TextView belongGroupName, @NonNull AppCompatImageView groupUserImg,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.accountStatus = accountStatus;
    this.accountType = accountType;
    this.belongGroupName = belongGroupName;
    this.groupUserImg = groupUserImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; the layout root, not parent, is returned
    // for bind.
    View root = inflater.inflate(R.layout.group_search_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSearchItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Each break leaves id at the lookup that failed; with account_type and user_name both absent,
    // account_type is named since it is checked earlier.
    missingId: {
      id = R.id.account_status;
      AppCompatImageView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      id = R.id.account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.belong_group_name;
      TextView belongGroupName = ViewBindings.findChildViewById(rootView, id);
      if (belongGroupName == null) {
        break missingId;
      }

      id = R.id.group_user_img;
      AppCompatImageView groupUserImg = ViewBindings.findChildViewById(rootView, id);
      if (groupUserImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new GroupSearchItemBinding((ConstraintLayout) rootView, accountStatus, accountType,
          belongGroupName, groupUserImg, userName);
    }
    // getResourceName renders the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
