/*
 * Maps the activity_param_select layout onto typed fields: a RecyclerView, three TextViews and the
 * root ConstraintLayout. The inflate overloads inflate the layout and pass the result to bind.
 * bind resolves the children by ID, and it reuses the root itself as rootLayout. Construction
 * either yields a binding with every field set or throws a NullPointerException that names the
 * missing ID.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityParamSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Refers to the same object that getRoot returns; bind takes it from rootView instead of looking
   * it up by ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final TextView titleLeftIv;

  @NonNull
  public final TextView tvYes;

  private ActivityParamSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleCenterTitleTv, @NonNull TextView titleLeftIv, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.rootLayout = rootLayout;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLeftIv = titleLeftIv;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, which bind
    // requires; a true flag later needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_param_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParamSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so on a break it names the view that could not be
      // found, checked in the order mRecyclerView, title_center_title_tv, title_left_iv, tv_yes.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // No lookup is needed here because this is the root itself. The cast comes after the
      // mRecyclerView check, so a missing mRecyclerView is reported before a wrong root type could
      // raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_center_title_tv;
      TextView titleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTitleTv == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      TextView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The first and third arguments are the same ConstraintLayout, so rootLayout and getRoot()
      // always return one object.
      return new ActivityParamSelectBinding((ConstraintLayout) rootView, mRecyclerView, rootLayout,
          titleCenterTitleTv, titleLeftIv, tvYes);
    }
    // A missing tv_yes, for example, produces "Missing required view with ID:
    // com.calmeto.smartclient.ess:id/tv_yes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
