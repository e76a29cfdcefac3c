/*
 * Gives typed access to the views of the visitor_input_dialog resource, a tree with a
 * RelativeLayout root and thirteen required children. Both inflate overloads pass the inflated
 * root to bind. bind resolves the children in a fixed order and builds the object only when all
 * are present; otherwise it throws, naming the first missing ID. Once constructed, every field is
 * final and non-null, and getRoot returns the root typed as RelativeLayout.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class VisitorInputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText visitorCodeEt;

  @NonNull
  public final TextView visitorEmail;

  @NonNull
  public final TextView visitorEmail2;

  @NonNull
  public final TextView visitorEmailTxt;

  @NonNull
  public final TextView visitorPhone;

  @NonNull
  public final TextView visitorPhoneTxt;

  @NonNull
  public final TextView visitorTips;

  private VisitorInputDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout emailLayout, @NonNull View line4, @NonNull LinearLayout phoneLayout,
      @NonNull TextView submit, @NonNull TextView title, @NonNull EditText visitorCodeEt,
      @NonNull TextView visitorEmail, @NonNull TextView visitorEmail2,
      @NonNull TextView visitorEmailTxt, @NonNull TextView visitorPhone,
      @NonNull TextView visitorPhoneTxt, @NonNull TextView visitorTips) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.emailLayout = emailLayout;
    this.line4 = line4;
    this.phoneLayout = phoneLayout;
    this.submit = submit;
    this.title = title;
    this.visitorCodeEt = visitorCodeEt;
    this.visitorEmail = visitorEmail;
    this.visitorEmail2 = visitorEmail2;
    this.visitorEmailTxt = visitorEmailTxt;
    this.visitorPhone = visitorPhone;
    this.visitorPhoneTxt = visitorPhoneTxt;
    this.visitorTips = visitorTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: no container layout parameters are applied, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater call, so the returned view is the dialog
    // layout's root rather than parent; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.visitor_input_dialog, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so a true flag with a null parent throws from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorInputDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor; only a complete set of thirteen views
    // reaches the return below.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.line4;
      // Looked up as a plain View, so this check only tests that the ID exists, not the view's
      // class.
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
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

      id = R.id.visitor_code_et;
      // The lookup's result is cast to the declared variable type on assignment. A view with this
      // ID that is not an EditText therefore fails with ClassCastException, not with the
      // missing-view error.
      EditText visitorCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (visitorCodeEt == null) {
        break missingId;
      }

      id = R.id.visitor_email;
      TextView visitorEmail = ViewBindings.findChildViewById(rootView, id);
      if (visitorEmail == null) {
        break missingId;
      }

      id = R.id.visitor_email2;
      TextView visitorEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (visitorEmail2 == null) {
        break missingId;
      }

      id = R.id.visitor_email_txt;
      TextView visitorEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (visitorEmailTxt == null) {
        break missingId;
      }

      id = R.id.visitor_phone;
      TextView visitorPhone = ViewBindings.findChildViewById(rootView, id);
      if (visitorPhone == null) {
        break missingId;
      }

      id = R.id.visitor_phone_txt;
      TextView visitorPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (visitorPhoneTxt == null) {
        break missingId;
      }

      id = R.id.visitor_tips;
      TextView visitorTips = ViewBindings.findChildViewById(rootView, id);
      if (visitorTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after every child lookup has passed.
      return new VisitorInputDialogBinding((RelativeLayout) rootView, cancel, emailLayout, line4,
          phoneLayout, submit, title, visitorCodeEt, visitorEmail, visitorEmail2, visitorEmailTxt,
          visitorPhone, visitorPhoneTxt, visitorTips);
    }
    // For example, if cancel through submit are found but title is not, id equals R.id.title and
    // its full resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers never receive a binding with
    // an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
