/*
 * Gives typed, non-null references to the views of the activity_wx_login_bind layout: the included
 * title layout, wrapped in a CommonActionBarLayoutBinding, and two TextViews. Inflation hands the
 * root to bind, which must find all three ids before the private constructor runs; otherwise it
 * throws, naming the first absent id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityWxLoginBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final TextView toBindAccountTv;

  @NonNull
  public final TextView toRegisterBindTv;

  private ActivityWxLoginBindBinding(@NonNull LinearLayout rootView,
      @NonNull CommonActionBarLayoutBinding titleLayout, @NonNull TextView toBindAccountTv,
      @NonNull TextView toRegisterBindTv) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.toBindAccountTv = toBindAccountTv;
    this.toRegisterBindTv = toRegisterBindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; attaching is done by hand and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_wx_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxLoginBindBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      // The title layout is checked first here, so a layout lacking it fails without looking up
      // either TextView.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is created before the two remaining lookups and is dropped if either of
      // them fails.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.to_bind_account_tv;
      TextView toBindAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (toBindAccountTv == null) {
        break missingId;
      }

      id = R.id.to_register_bind_tv;
      TextView toRegisterBindTv = ViewBindings.findChildViewById(rootView, id);
      if (toRegisterBindTv == null) {
        break missingId;
      }

      return new ActivityWxLoginBindBinding((LinearLayout) rootView, binding_titleLayout,
          toBindAccountTv, toRegisterBindTv);
    }
    // Resolves the failing int id to its resource name for the message, naming for example
    // to_register_bind_tv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
