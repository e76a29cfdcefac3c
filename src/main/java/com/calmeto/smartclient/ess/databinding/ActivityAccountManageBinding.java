/*
 * Holds typed references to the views of R.layout.activity_account_manage: three TextViews plus
 * two included sections, each exposed as its own nested binding. inflate always ends in bind,
 * which resolves each id in order and throws on the first one missing, so a returned binding has
 * no null fields. The layout's top element must be a ConstraintLayout, because bind casts the root
 * to that type.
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

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountForbid;

  @NonNull
  public final TextView accountOpen;

  @NonNull
  public final TextView accountRemove;

  /**
   * A binding over the included view with id recyclerView_layout, built by
   * CommonRefreshRecyclerviewLayoutBinding.bind; that section's own views are reached through it.
   */
  @NonNull
  public final CommonRefreshRecyclerviewLayoutBinding recyclerViewLayout;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityAccountManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountForbid, @NonNull TextView accountOpen, @NonNull TextView accountRemove,
      @NonNull CommonRefreshRecyclerviewLayoutBinding recyclerViewLayout,
      @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.accountForbid = accountForbid;
    this.accountOpen = accountOpen;
    this.accountRemove = accountRemove;
    this.recyclerViewLayout = recyclerViewLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolves layout params against parent without attaching; attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in field order, and the first id not found breaks out to the throw, so only that
    // one is named even if later ones are missing too.
    missingId: {
      id = R.id.account_forbid;
      TextView accountForbid = ViewBindings.findChildViewById(rootView, id);
      if (accountForbid == null) {
        break missingId;
      }

      id = R.id.account_open;
      TextView accountOpen = ViewBindings.findChildViewById(rootView, id);
      if (accountOpen == null) {
        break missingId;
      }

      id = R.id.account_remove;
      TextView accountRemove = ViewBindings.findChildViewById(rootView, id);
      if (accountRemove == null) {
        break missingId;
      }

      id = R.id.recyclerView_layout;
      View recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }
      // Each included section is wrapped as soon as its root view is found, so if this nested bind
      // throws, title_layout is never looked up.
      CommonRefreshRecyclerviewLayoutBinding binding_recyclerViewLayout = CommonRefreshRecyclerviewLayoutBinding.bind(recyclerViewLayout);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      return new ActivityAccountManageBinding((ConstraintLayout) rootView, accountForbid,
          accountOpen, accountRemove, binding_recyclerViewLayout, binding_titleLayout);
    }
    // Resource name of the missing id, so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
