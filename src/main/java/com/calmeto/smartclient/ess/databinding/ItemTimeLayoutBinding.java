/*
 * Binds the item_time_layout layout: a ConstraintLayout root with an ImageView, a nested
 * LinearLayout and a TextView. Each inflate path ends in bind, which resolves iv_time_logo,
 * ll_time_all_layout and tv_time in that order. It creates the instance only when all three
 * resolve; the first failure stops the lookups and raises an error naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ItemTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTimeLogo;

  @NonNull
  public final LinearLayout llTimeAllLayout;

  @NonNull
  public final TextView tvTime;

  private ItemTimeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTimeLogo,
      @NonNull LinearLayout llTimeAllLayout, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTimeLogo = ivTimeLogo;
    this.llTimeAllLayout = llTimeAllLayout;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. parent only
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_time_logo;
      ImageView ivTimeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLogo == null) {
        break missingId;
      }

      id = R.id.ll_time_all_layout;
      // The lookup searches the root's children and their descendants, so this LinearLayout is a
      // view below the root, not the root itself.
      LinearLayout llTimeAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAllLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemTimeLayoutBinding((ConstraintLayout) rootView, ivTimeLogo, llTimeAllLayout,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
