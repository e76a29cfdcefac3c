/*
 * Wraps the user_manage_layout view tree in typed fields. These are the same account_status,
 * dev_es_img, user_name and user_type views as the plain user item, plus a group text view and a
 * check box. Either inflate overload builds the tree and hands its root to bind. bind looks up
 * each required child in turn and stops at the first one absent with a NullPointerException naming
 * it. The root ConstraintLayout doubles as devEsContainer.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class UserManageLayoutBinding implements ViewBinding {
  /**
   * Top of the tree and the same object as devEsContainer; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountStatus;

  @NonNull
  public final ConstraintLayout devEsContainer;

  @NonNull
  public final AppCompatImageView devEsImg;

  @NonNull
  public final TextView groupTv;

  @NonNull
  public final CheckBox userCheckCb;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userType;

  private UserManageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountStatus, @NonNull ConstraintLayout devEsContainer,
      @NonNull AppCompatImageView devEsImg, @NonNull TextView groupTv,
      @NonNull CheckBox userCheckCb, @NonNull TextView userName, @NonNull TextView userType) {
    this.rootView = rootView;
    this.accountStatus = accountStatus;
    this.devEsContainer = devEsContainer;
    this.devEsImg = devEsImg;
    this.groupTv = groupTv;
    this.userCheckCb = userCheckCb;
    this.userName = userName;
    this.userType = userType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root and it stays detached, so
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params here. Attachment happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.user_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserManageLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    // Checks run in the order account_status, dev_es_img, group_tv, user_check_cb, user_name,
    // user_type. If both group_tv and user_name are missing, id holds group_tv at the break, so
    // the error names group_tv.
    missingId: {
      id = R.id.account_status;
      AppCompatImageView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      // No lookup for the container: it is the root, cast directly, which throws
      // ClassCastException if bind is given anything but a ConstraintLayout.
      ConstraintLayout devEsContainer = (ConstraintLayout) rootView;

      id = R.id.dev_es_img;
      AppCompatImageView devEsImg = ViewBindings.findChildViewById(rootView, id);
      if (devEsImg == null) {
        break missingId;
      }

      id = R.id.group_tv;
      TextView groupTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.user_check_cb;
      CheckBox userCheckCb = ViewBindings.findChildViewById(rootView, id);
      if (userCheckCb == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_type;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      return new UserManageLayoutBinding((ConstraintLayout) rootView, accountStatus, devEsContainer,
          devEsImg, groupTv, userCheckCb, userName, userType);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
