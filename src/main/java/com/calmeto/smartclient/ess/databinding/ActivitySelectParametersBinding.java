/*
 * Binds the activity_select_parameters layout and holds ten required views: ConstraintLayout,
 * ImageView, TextView, RecyclerView and RelativeLayout children, plus the root itself exposed a
 * second time as main. inflate builds the tree and passes its root to bind. bind finds each child
 * once, in a fixed order. It either returns a complete binding or throws, naming the first id it
 * could not find. No included layouts are involved, so every field is a plain view reference.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivitySelectParametersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDataLayout;

  @NonNull
  public final ImageView ivArrowsLeft;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Same object as rootView, so main and getRoot() are interchangeable. It is never looked up by
   * id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sure;

  /**
   * A plain RelativeLayout, so bind casts it directly instead of building a nested binding.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectParametersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDataLayout, @NonNull ImageView ivArrowsLeft,
      @NonNull ImageView ivNoData, @NonNull ConstraintLayout main, @NonNull TextView noDataTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView sure, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clNoDataLayout = clNoDataLayout;
    this.ivArrowsLeft = ivArrowsLeft;
    this.ivNoData = ivNoData;
    this.main = main;
    this.noDataTv = noDataTv;
    this.recyclerView = recyclerView;
    this.sure = sure;
    this.titleBar = titleBar;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root rather than the
    // parent, which bind needs. Attaching is then done by hand, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectParametersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.cl_no_data_layout;
      ConstraintLayout clNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoDataLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrows_left;
      ImageView ivArrowsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowsLeft == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // The "main" view is the root layout itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root reference is passed twice, first as rootView and fifth as main.
      return new ActivitySelectParametersBinding((ConstraintLayout) rootView, clNoDataLayout,
          ivArrowsLeft, ivNoData, main, noDataTv, recyclerView, sure, titleBar, tvSelectAll, tvTitle);
    }
    // If tv_select_all is missing, id holds R.id.tv_select_all and the tv_title lookup is skipped.
    // main can never be the view reported, because it has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
