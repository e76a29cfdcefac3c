/*
 * Gives typed access to the evaluate_dialog_daytime_layout views: a title TextView, an
 * EBRatingBar, a TextView named sureTv and a View named view1, all under a ConstraintLayout root.
 * A caller either inflates the layout, which ends in bind, or binds an existing tree. bind checks
 * the four ids in order and builds the instance only when all of them are found. Its fields and
 * lookups match those of EvaluateDialogLayoutBinding; the only difference is the layout resource
 * it inflates.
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

public final class EvaluateDialogDaytimeLayoutBinding implements ViewBinding {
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

  private EvaluateDialogDaytimeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView evaluateTitle, @NonNull EBRatingBar ratingBar, @NonNull TextView sureTv,
      @NonNull View view1) {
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
  public static EvaluateDialogDaytimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element have no container to
    // interpret them, so the root's layout params are not set from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateDialogDaytimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.evaluate_dialog_daytime_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateDialogDaytimeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.evaluate_title;
      TextView evaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The generic findChildViewById result is cast to EBRatingBar on assignment, so a view of
      // another type under this id throws ClassCastException here.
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

      return new EvaluateDialogDaytimeLayoutBinding((ConstraintLayout) rootView, evaluateTitle,
          ratingBar, sureTv, view1);
    }
    // This line is reached only through break, so id holds the id whose lookup returned null;
    // getResourceName turns that id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
