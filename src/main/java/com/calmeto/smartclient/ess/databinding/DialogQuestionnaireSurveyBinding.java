/*
 * Holds typed references to the root, an image and four text views of an inflated
 * dialog_questionnaire_survey tree. Both inflate overloads pass the inflated root to bind, which
 * searches for each id in order and throws on the first missing one, so a returned binding has
 * every field set. The constraintlayout field is the root itself, the same object getRoot returns.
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

public final class DialogQuestionnaireSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Same object as the root: bind casts rootView into this field instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogQuestionnaireSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ConstraintLayout constraintlayout,
      @NonNull ImageView image, @NonNull TextView submit, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.constraintlayout = constraintlayout;
    this.image = image;
    this.submit = submit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionnaireSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionnaireSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent supplies layout params; attaching is done only by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_questionnaire_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionnaireSurveyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Runs after cancel is found; a root that is not a ConstraintLayout throws
      // ClassCastException here, and image, submit, tv_content and tv_title are then never
      // searched.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogQuestionnaireSurveyBinding((ConstraintLayout) rootView, cancel,
          constraintlayout, image, submit, tvContent, tvTitle);
    }
    // Example: with cancel found but image absent, id still holds R.id.image and the message ends
    // with id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
