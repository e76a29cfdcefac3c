/*
 * Holds typed references to the root and five required text views of an inflated
 * dialog_privacy_policy tree. Both inflate overloads end in bind, which looks each id up in order
 * and throws on the first one absent, so a returned binding has every field set. The privacyPolicy
 * field is the root itself, so it and getRoot refer to the same ConstraintLayout.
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

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogAgree;

  @NonNull
  public final TextView dialogNotAgree;

  @NonNull
  public final TextView calmeTo;

  @NonNull
  public final TextView policyTv;

  /**
   * Not found by a child lookup: bind assigns the cast root here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout privacyPolicy;

  @NonNull
  public final TextView title;

  private DialogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogAgree, @NonNull TextView dialogNotAgree, @NonNull TextView calmeTo,
      @NonNull TextView policyTv, @NonNull ConstraintLayout privacyPolicy, @NonNull TextView title) {
    this.rootView = rootView;
    this.dialogAgree = dialogAgree;
    this.dialogNotAgree = dialogNotAgree;
    this.calmeTo = calmeTo;
    this.policyTv = policyTv;
    this.privacyPolicy = privacyPolicy;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attaching happens below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dialog_agree;
      TextView dialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgree == null) {
        break missingId;
      }

      id = R.id.dialog_not_agree;
      TextView dialogNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotAgree == null) {
        break missingId;
      }

      // The calmeTo field is filled from the id ey_bond, so a missing view is reported under that
      // id's name.
      id = R.id.ey_bond;
      TextView calmeTo = ViewBindings.findChildViewById(rootView, id);
      if (calmeTo == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this happens after
      // policy_tv is found and before title is searched.
      ConstraintLayout privacyPolicy = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, dialogAgree,
          dialogNotAgree, calmeTo, policyTv, privacyPolicy, title);
    }
    // getResourceName turns the stored int id back into its full resource name for the exception
    // message, for example one ending in id/dialog_not_agree when only dialog_agree was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
