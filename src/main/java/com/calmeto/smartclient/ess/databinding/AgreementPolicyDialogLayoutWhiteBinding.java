/*
 * Wraps the agreement_policy_dialog_layout_white layout, exposing its cancel, content,
 * contentReadTv, submit and title TextViews plus linearlayout, which is the root view itself.
 * inflate builds the tree and delegates to bind. bind finds each child under the root, stops at
 * the first absent one, and otherwise calls the private constructor. Every field is final and
 * non-null once an instance exists.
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

public final class AgreementPolicyDialogLayoutWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentReadTv;

  /**
   * The same object as rootView, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private AgreementPolicyDialogLayoutWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView content, @NonNull TextView contentReadTv,
      @NonNull LinearLayout linearlayout, @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.contentReadTv = contentReadTv;
    this.linearlayout = linearlayout;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementPolicyDialogLayoutWhiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementPolicyDialogLayoutWhiteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is true only with a non-null parent; otherwise parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.agreement_policy_dialog_layout_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementPolicyDialogLayoutWhiteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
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

      // If this view is missing, id stays R.id.content_read_tv and control jumps past the return
      // to the exception.
      id = R.id.content_read_tv;
      TextView contentReadTv = ViewBindings.findChildViewById(rootView, id);
      if (contentReadTv == null) {
        break missingId;
      }

      // No lookup and no null check are needed because the root is already in hand. A
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout linearlayout = (LinearLayout) rootView;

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

      // rootView and linearlayout both receive the same LinearLayout.
      return new AgreementPolicyDialogLayoutWhiteBinding((LinearLayout) rootView, cancel, content,
          contentReadTv, linearlayout, submit, title);
    }
    // Only reached through a break, so id is the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
