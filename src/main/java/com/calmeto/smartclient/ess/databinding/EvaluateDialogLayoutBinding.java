/*
 * Wraps the evaluate_dialog_layout views (title text, EBRatingBar, sureTv and view1 under a
 * ConstraintLayout root) so that callers use fields instead of repeated id lookups. inflate builds
 * the tree without attaching it, adds it to the parent if asked, and then delegates to bind. bind
 * checks every required id before constructing anything, so a returned instance never holds a null
 * field.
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
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.EBRatingBar;

public final class EvaluateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView evaluateTitle;

  @NonNull
  public final EBRatingBar ratingBar;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final View view1;

  private EvaluateDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evaluateTitle, @NonNull EBRatingBar ratingBar, @NonNull TextView sureTv,
      @NonNull View view1) {
    // The constructor is private, so inflate and bind are the only ways to get an instance, and
    // both go through the null checks in bind.
    this.rootView = rootView;
    this.evaluateTitle = evaluateTitle;
    this.ratingBar = ratingBar;
    this.sureTv = sureTv;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evaluate_dialog_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookups run in declaration order, so if both evaluate_title and sure_tv are missing,
      // only evaluate_title is reported.
      id = R.id.evaluate_title;
      TextView evaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      EBRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new EvaluateDialogLayoutBinding((ConstraintLayout) rootView, evaluateTitle, ratingBar,
          sureTv, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
