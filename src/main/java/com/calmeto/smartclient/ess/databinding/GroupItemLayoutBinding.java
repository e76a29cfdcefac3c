/*
 * Wraps one inflated group_item_layout, a ConstraintLayout root with six required children, as
 * typed fields. Both inflate and a direct call to bind lead to the same checks: every id must
 * resolve beneath the root before the private constructor runs. Two lookups assign to
 * AppCompatImageView, so the views under those ids must be of that type or a subclass, or the
 * assignment throws ClassCastException.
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

public final class GroupItemLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot; bind's cast requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView groupItemImg;

  @NonNull
  public final TextView groupItemName;

  @NonNull
  public final ImageView groupItemNext;

  @NonNull
  public final TextView groupItemNum;

  @NonNull
  public final TextView groupRemarkTv;

  @NonNull
  public final AppCompatImageView groupUserImg;

  /**
   * Parameter order must match the call in bind. groupItemName, groupItemNum and groupRemarkTv are
   * all TextViews, so swapping them would compile yet bind the wrong views.
   */
  private GroupItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView groupItemImg, @NonNull TextView groupItemName,
      @NonNull ImageView groupItemNext, @NonNull TextView groupItemNum,
      @NonNull TextView groupRemarkTv, @NonNull AppCompatImageView groupUserImg) {
    this.rootView = rootView;
    this.groupItemImg = groupItemImg;
    this.groupItemName = groupItemName;
    this.groupItemNext = groupItemNext;
    this.groupItemNum = groupItemNum;
    this.groupRemarkTv = groupRemarkTv;
    this.groupUserImg = groupUserImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it while the inflater
    // returns the layout root itself.
    View root = inflater.inflate(R.layout.group_item_layout, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id still set to the id just tried, which the code after the
    // block reports.
    missingId: {
      // Checked first, so if group_item_img and group_user_img were both absent the message would
      // name group_item_img.
      id = R.id.group_item_img;
      AppCompatImageView groupItemImg = ViewBindings.findChildViewById(rootView, id);
      if (groupItemImg == null) {
        break missingId;
      }

      id = R.id.group_item_name;
      TextView groupItemName = ViewBindings.findChildViewById(rootView, id);
      if (groupItemName == null) {
        break missingId;
      }

      id = R.id.group_item_next;
      ImageView groupItemNext = ViewBindings.findChildViewById(rootView, id);
      if (groupItemNext == null) {
        break missingId;
      }

      id = R.id.group_item_num;
      TextView groupItemNum = ViewBindings.findChildViewById(rootView, id);
      if (groupItemNum == null) {
        break missingId;
      }

      id = R.id.group_remark_tv;
      TextView groupRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarkTv == null) {
        break missingId;
      }

      id = R.id.group_user_img;
      AppCompatImageView groupUserImg = ViewBindings.findChildViewById(rootView, id);
      if (groupUserImg == null) {
        break missingId;
      }

      return new GroupItemLayoutBinding((ConstraintLayout) rootView, groupItemImg, groupItemName,
          groupItemNext, groupItemNum, groupRemarkTv, groupUserImg);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
