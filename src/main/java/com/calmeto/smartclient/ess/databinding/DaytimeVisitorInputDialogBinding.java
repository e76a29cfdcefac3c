/*
 * Binds the daytime_visitor_input_dialog layout, rooted in a RelativeLayout, to thirteen child
 * views: two LinearLayouts, one plain View, one EditText and nine TextViews. Every instance comes
 * from bind, reached directly or through the inflate overloads. Bind checks the thirteen ids one
 * after another and only then calls the private constructor. The fields are final, and bind never
 * returns with any of them null, so callers can use each one without a null check.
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

public final class DaytimeVisitorInputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as LinearLayout, so the view with id email_layout must be a LinearLayout. Otherwise the
   * assignment from the generic lookup in bind fails with ClassCastException.
   */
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

  /**
   * Takes the views that bind has already found and stores them unchanged. Being private, it is
   * reached only through bind.
   */
  private DaytimeVisitorInputDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout emailLayout, @NonNull View line4,
      @NonNull LinearLayout phoneLayout, @NonNull TextView submit, @NonNull TextView title,
      @NonNull EditText visitorCodeEt, @NonNull TextView visitorEmail,
      @NonNull TextView visitorEmail2, @NonNull TextView visitorEmailTxt,
      @NonNull TextView visitorPhone, @NonNull TextView visitorPhoneTxt,
      @NonNull TextView visitorTips) {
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
  public static DaytimeVisitorInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaytimeVisitorInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because true would make inflate return parent rather than the
    // layout root. Attaching is done below instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.daytime_visitor_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaytimeVisitorInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Any failure skips the remaining lookups. A layout lacking both line4 and submit reports
    // line4 only, since it is checked first.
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

      // This is the seventh of thirteen lookups; reaching it means the first six ids were all
      // present.
      id = R.id.visitor_code_et;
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

      // The cast needs the root to be a RelativeLayout, else it throws ClassCastException after
      // all lookups have already succeeded.
      return new DaytimeVisitorInputDialogBinding((RelativeLayout) rootView, cancel, emailLayout,
          line4, phoneLayout, submit, title, visitorCodeEt, visitorEmail, visitorEmail2,
          visitorEmailTxt, visitorPhone, visitorPhoneTxt, visitorTips);
    }
    // Resolves the numeric id left by the break into its resource name, so the exception message
    // identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
