/*
 * Wraps the vender_account_action_bar_layout tree, whose root is a Toolbar, in typed fields. These
 * cover its title image views, account and group text views, a LinearLayout and a constraint
 * Group. inflate builds the tree from the layout and passes it to bind.
 * VenderAccountFragmentLayoutBinding.bind also calls bind directly on its included title_layout
 * view. bind looks up eight children in a fixed order, throws a NullPointerException naming the
 * first one absent, and otherwise builds the instance.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class VenderAccountActionBarLayoutBinding implements ViewBinding {
  /**
   * The Toolbar at the top of the tree; the toolbar field holds the same object.
   */
  @NonNull
  private final Toolbar rootView;

  /**
   * A constraint-layout helper: changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group accountGroup;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final AppCompatImageView titleLeftIv;

  @NonNull
  public final AppCompatImageView titleRightIv1;

  @NonNull
  public final AppCompatImageView titleRightIv2;

  @NonNull
  public final AppCompatImageView titleRightIv3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userAccountTv;

  @NonNull
  public final TextView userGroupTv;

  private VenderAccountActionBarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull Group accountGroup, @NonNull LinearLayout groupLayout,
      @NonNull AppCompatImageView titleLeftIv, @NonNull AppCompatImageView titleRightIv1,
      @NonNull AppCompatImageView titleRightIv2, @NonNull AppCompatImageView titleRightIv3,
      @NonNull Toolbar toolbar, @NonNull TextView userAccountTv, @NonNull TextView userGroupTv) {
    this.rootView = rootView;
    this.accountGroup = accountGroup;
    this.groupLayout = groupLayout;
    this.titleLeftIv = titleLeftIv;
    this.titleRightIv1 = titleRightIv1;
    this.titleRightIv2 = titleRightIv2;
    this.titleRightIv3 = titleRightIv3;
    this.toolbar = toolbar;
    this.userAccountTv = userAccountTv;
    this.userGroupTv = userGroupTv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static VenderAccountActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenderAccountActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is attached below only on request,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vender_account_action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenderAccountActionBarLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    // Lookups run in field order, so if several views are missing the error names the earliest;
    // for example, title_right_iv1 is reported ahead of user_group_tv.
    missingId: {
      id = R.id.account_group;
      Group accountGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.group_layout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      AppCompatImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.title_right_iv1;
      AppCompatImageView titleRightIv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv1 == null) {
        break missingId;
      }

      id = R.id.title_right_iv2;
      AppCompatImageView titleRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv2 == null) {
        break missingId;
      }

      id = R.id.title_right_iv3;
      AppCompatImageView titleRightIv3 = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv3 == null) {
        break missingId;
      }

      // No lookup: the toolbar is the root. The cast comes after six lookups, so a non-Toolbar
      // root missing title_left_iv reports the missing view. A non-Toolbar root with all six
      // present fails here with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.user_account_tv;
      TextView userAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (userAccountTv == null) {
        break missingId;
      }

      id = R.id.user_group_tv;
      TextView userGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (userGroupTv == null) {
        break missingId;
      }

      return new VenderAccountActionBarLayoutBinding((Toolbar) rootView, accountGroup, groupLayout,
          titleLeftIv, titleRightIv1, titleRightIv2, titleRightIv3, toolbar, userAccountTv,
          userGroupTv);
    }
    // Reached only by a break, with id holding the view that was not found; the message carries
    // its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
