/*
 * Holds typed references to the root and eight required child views of an inflated
 * dialog_policy_layout tree, so callers reach them without repeated id lookups. Both inflate
 * overloads inflate the layout and pass the result to bind. bind resolves every child by id in a
 * fixed order and either builds the binding through the private constructor or throws, naming the
 * first id it could not find. A returned binding therefore has every field non-null. getRoot
 * returns the ConstraintLayout to hand to a dialog or container.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class DialogPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupLoginControl;

  @NonNull
  public final TextView policyAgreeTips;

  @NonNull
  public final TextView policyCalcel;

  @NonNull
  public final TextView policySingleSure;

  @NonNull
  public final TextView policySure;

  @NonNull
  public final WebView policyWebview;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view0;

  private DialogPolicyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoginControl, @NonNull TextView policyAgreeTips,
      @NonNull TextView policyCalcel, @NonNull TextView policySingleSure,
      @NonNull TextView policySure, @NonNull WebView policyWebview, @NonNull TextView title,
      @NonNull View view0) {
    this.rootView = rootView;
    this.groupLoginControl = groupLoginControl;
    this.policyAgreeTips = policyAgreeTips;
    this.policyCalcel = policyCalcel;
    this.policySingleSure = policySingleSure;
    this.policySure = policySure;
    this.policyWebview = policyWebview;
    this.title = title;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout params,
    // but attaching happens only through the explicit addView below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so on a break id names exactly the view that
    // failed, and no later view is searched.
    missingId: {
      id = R.id.group_login_control;
      Group groupLoginControl = ViewBindings.findChildViewById(rootView, id);
      if (groupLoginControl == null) {
        break missingId;
      }

      id = R.id.policy_agree_tips;
      TextView policyAgreeTips = ViewBindings.findChildViewById(rootView, id);
      if (policyAgreeTips == null) {
        break missingId;
      }

      id = R.id.policy_calcel;
      TextView policyCalcel = ViewBindings.findChildViewById(rootView, id);
      if (policyCalcel == null) {
        break missingId;
      }

      id = R.id.policy_single_sure;
      TextView policySingleSure = ViewBindings.findChildViewById(rootView, id);
      if (policySingleSure == null) {
        break missingId;
      }

      id = R.id.policy_sure;
      TextView policySure = ViewBindings.findChildViewById(rootView, id);
      if (policySure == null) {
        break missingId;
      }

      id = R.id.policy_webview;
      WebView policyWebview = ViewBindings.findChildViewById(rootView, id);
      if (policyWebview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all eight lookups succeed.
      return new DialogPolicyLayoutBinding((ConstraintLayout) rootView, groupLoginControl,
          policyAgreeTips, policyCalcel, policySingleSure, policySure, policyWebview, title, view0);
    }
    // Example: with group_login_control found but policy_agree_tips absent, id still holds
    // R.id.policy_agree_tips, and the message ends with its resource name, id/policy_agree_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
