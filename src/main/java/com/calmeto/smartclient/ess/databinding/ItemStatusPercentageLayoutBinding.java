/*
 * Binds the item_status_percentage_layout layout: a ConstraintLayout root holding three TextViews
 * and an ImageView. inflate creates the tree and always finishes in bind, which can also be used
 * on a view inflated elsewhere. bind resolves dev_num_tv, dev_percentage_tv, dev_status_iv and
 * dev_title in that order. The instance is created only when all four exist; otherwise the error
 * names the first absent id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ItemStatusPercentageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView devNumTv;

  @NonNull
  public final TextView devPercentageTv;

  @NonNull
  public final ImageView devStatusIv;

  @NonNull
  public final TextView devTitle;

  private ItemStatusPercentageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView devNumTv, @NonNull TextView devPercentageTv, @NonNull ImageView devStatusIv,
      @NonNull TextView devTitle) {
    this.rootView = rootView;
    this.devNumTv = devNumTv;
    this.devPercentageTv = devPercentageTv;
    this.devStatusIv = devStatusIv;
    this.devTitle = devTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusPercentageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusPercentageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false hands bind the layout root itself. The manual addView then
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_status_percentage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusPercentageLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dev_num_tv;
      TextView devNumTv = ViewBindings.findChildViewById(rootView, id);
      if (devNumTv == null) {
        break missingId;
      }

      id = R.id.dev_percentage_tv;
      TextView devPercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (devPercentageTv == null) {
        break missingId;
      }

      id = R.id.dev_status_iv;
      // Assigned to an ImageView, so a view with this id but an unrelated type fails with
      // ClassCastException rather than the missing-view error.
      ImageView devStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (devStatusIv == null) {
        break missingId;
      }

      id = R.id.dev_title;
      TextView devTitle = ViewBindings.findChildViewById(rootView, id);
      if (devTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to be that class.
      return new ItemStatusPercentageLayoutBinding((ConstraintLayout) rootView, devNumTv,
          devPercentageTv, devStatusIv, devTitle);
    }
    // Here id is the last one tried; for example, it is R.id.dev_status_iv when the first two were
    // found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
