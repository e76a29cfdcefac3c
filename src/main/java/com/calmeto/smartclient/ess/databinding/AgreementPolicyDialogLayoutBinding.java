/*
 * Gives typed, non-null references to the views of the agreement_policy_dialog_layout layout,
 * whose root is a LinearLayout. bind looks up five TextViews by id in order and throws for the
 * first absent one. Unlike the other fields, linearlayout is not looked up but is the root view
 * itself. The inflate methods create the tree and then delegate to bind.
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

public final class AgreementPolicyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentReadTv;

  /**
   * Refers to the same object as rootView and getRoot, since bind fills it from the root instead
   * of a child lookup.
   */
  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private AgreementPolicyDialogLayoutBinding(@NonNull LinearLayout rootView,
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
  public static AgreementPolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's own layout attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementPolicyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the dialog root; addView below runs only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.agreement_policy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementPolicyDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception below.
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

      id = R.id.content_read_tv;
      TextView contentReadTv = ViewBindings.findChildViewById(rootView, id);
      if (contentReadTv == null) {
        break missingId;
      }

      // This field is the root itself, so there is no lookup or null check; the cast throws
      // ClassCastException when the root is not a LinearLayout, before submit and title are looked
      // up.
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

      // rootView is cast again here and passed alongside linearlayout, so both fields end up
      // holding the same view.
      return new AgreementPolicyDialogLayoutBinding((LinearLayout) rootView, cancel, content,
          contentReadTv, linearlayout, submit, title);
    }
    // For example, if only title is missing, the four earlier lookups succeed and this resolves
    // R.id.title to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
