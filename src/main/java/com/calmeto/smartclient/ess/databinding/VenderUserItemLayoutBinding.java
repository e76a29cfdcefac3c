/*
 * Gives typed access to the views of the vender_user_item_layout resource. The inflate overloads
 * create the tree, and bind fills five public fields from it, failing on the first missing child.
 * Unlike the others, devEsContainer is not looked up: it is the root ConstraintLayout itself, so
 * it and getRoot return the same object.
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

public final class VenderUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView accountStatus;

  @NonNull
  public final ConstraintLayout devEsContainer;

  @NonNull
  public final AppCompatImageView devEsImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userType;

  private VenderUserItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView accountStatus, @NonNull ConstraintLayout devEsContainer,
      @NonNull AppCompatImageView devEsImg, @NonNull TextView userName, @NonNull TextView userType) {
    this.rootView = rootView;
    this.accountStatus = accountStatus;
    this.devEsContainer = devEsContainer;
    this.devEsImg = devEsImg;
    this.userName = userName;
    this.userType = userType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenderUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenderUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item's own view. It is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vender_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenderUserItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Covers four lookups; devEsContainer needs none, so it can never cause a break.
    missingId: {
      id = R.id.account_status;
      AppCompatImageView accountStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountStatus == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, because findChildViewById looks only among
      // descendants and would never return the root. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout devEsContainer = (ConstraintLayout) rootView;

      id = R.id.dev_es_img;
      AppCompatImageView devEsImg = ViewBindings.findChildViewById(rootView, id);
      if (devEsImg == null) {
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

      return new VenderUserItemLayoutBinding((ConstraintLayout) rootView, accountStatus,
          devEsContainer, devEsImg, userName, userType);
    }
    // id still holds the lookup that failed, for example R.id.user_name when account_status and
    // dev_es_img were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
