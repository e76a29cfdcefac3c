/*
 * Gives typed access to the agreement_policy_dialog_layout_first_white layout: a LinearLayout root
 * plus the cancel, content, contentReadTv, submit and title TextViews. A caller either inflates
 * the layout through one of the inflate overloads or hands an existing tree to bind. bind then
 * looks up each child in a fixed order and builds the instance only when all five exist. The field
 * names match the non-white variant, so code can use either binding the same way.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class AgreementPolicyDialogLayoutFirstWhiteBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers add this view to a dialog or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentReadTv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private AgreementPolicyDialogLayoutFirstWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView contentReadTv,
      @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.contentReadTv = contentReadTv;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementPolicyDialogLayoutFirstWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached tree, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementPolicyDialogLayoutFirstWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater supply layout params, but attaching is left to the addView
    // below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.agreement_policy_dialog_layout_first_white, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementPolicyDialogLayoutFirstWhiteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The lookups run in the order cancel, content, content_read_tv, submit, title, and that
      // order decides which id is reported when several are missing.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_read_tv;
      TextView contentReadTv = ViewBindings.findChildViewById(rootView, id);
      if (contentReadTv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type in the layout throws
      // ClassCastException here.
      return new AgreementPolicyDialogLayoutFirstWhiteBinding((LinearLayout) rootView, cancel,
          content, contentReadTv, submit, title);
    }
    // id holds the first id not found, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
