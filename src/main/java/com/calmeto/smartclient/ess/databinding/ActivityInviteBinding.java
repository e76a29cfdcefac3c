/*
 * Holds typed references to the views of the activity_invite layout so callers can reach them
 * without doing their own id lookups. Both inflate overloads end in bind. bind walks a fixed list
 * of ids under the root view, stops at the first one it cannot find, and otherwise hands every
 * found view to the private constructor. The title_bar child is not kept as a plain view but
 * wrapped in its own TitleLayoutBinding, so its inner views are reached through titleBar. Every
 * field is final and set once in the constructor, so a binding does not change after it is built.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private so callers reach it only through getRoot. bind casts the
   * given view to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Lin1;

  @NonNull
  public final LinearLayout Lin2;

  @NonNull
  public final LinearLayout Lin3;

  @NonNull
  public final LinearLayout Lin4;

  @NonNull
  public final LinearLayout Lin5;

  @NonNull
  public final LinearLayout Lin6;

  @NonNull
  public final View companyAddressView;

  @NonNull
  public final View companyView;

  @NonNull
  public final View contactNumberView;

  @NonNull
  public final View emailAddressView;

  @NonNull
  public final EditText invCauseEt;

  @NonNull
  public final View invCauseView;

  @NonNull
  public final EditText invCompanyAddressEt;

  @NonNull
  public final EditText invCompanyNameEt;

  @NonNull
  public final EditText invContactNumberEt;

  @NonNull
  public final EditText invEmailAddressEt;

  @NonNull
  public final EditText invNameEt;

  @NonNull
  public final View nameView;

  @NonNull
  public final CheckBox policyCb;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final TextView regRegisteBtn;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Nested binding built in bind by calling TitleLayoutBinding.bind on the title_bar view, so the
   * included layout's views are reached as fields of titleBar rather than by id.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found; arguments arrive in the order the fields are declared.
   */
  private ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout Lin1,
      @NonNull LinearLayout Lin2, @NonNull LinearLayout Lin3, @NonNull LinearLayout Lin4,
      @NonNull LinearLayout Lin5, @NonNull LinearLayout Lin6, @NonNull View companyAddressView,
      @NonNull View companyView, @NonNull View contactNumberView, @NonNull View emailAddressView,
      @NonNull EditText invCauseEt, @NonNull View invCauseView, @NonNull EditText invCompanyAddressEt,
      @NonNull EditText invCompanyNameEt, @NonNull EditText invContactNumberEt,
      @NonNull EditText invEmailAddressEt, @NonNull EditText invNameEt, @NonNull View nameView,
      @NonNull CheckBox policyCb, @NonNull LinearLayout policyLayout, @NonNull TextView policyTv,
      @NonNull TextView regRegisteBtn, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.Lin1 = Lin1;
    this.Lin2 = Lin2;
    this.Lin3 = Lin3;
    this.Lin4 = Lin4;
    this.Lin5 = Lin5;
    this.Lin6 = Lin6;
    this.companyAddressView = companyAddressView;
    this.companyView = companyView;
    this.contactNumberView = contactNumberView;
    this.emailAddressView = emailAddressView;
    this.invCauseEt = invCauseEt;
    this.invCauseView = invCauseView;
    this.invCompanyAddressEt = invCompanyAddressEt;
    this.invCompanyNameEt = invCompanyNameEt;
    this.invContactNumberEt = invContactNumberEt;
    this.invEmailAddressEt = invEmailAddressEt;
    this.invNameEt = invNameEt;
    this.nameView = nameView;
    this.policyCb = policyCb;
    this.policyLayout = policyLayout;
    this.policyTv = policyTv;
    this.regRegisteBtn = regRegisteBtn;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.titleBar = titleBar;
  }

  /**
   * Returns the view bind was given, which is the view to pass to setContentView or to add to a
   * parent when inflate did not attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params; the caller must attach it,
   * for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets LayoutInflater build the root's
    // layout params from parent. Attaching here would make inflate return parent instead of the
    // new view, which bind could not use, so addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the inflated view has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its ids match this layout. Lookups run in
   * a fixed order and stop at the first missing id, so the error names only that one even when
   * several are missing.
   */
  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still holds
    // the one that failed, and the code after the block turns it into a name.
    missingId: {
      id = R.id.Lin1;
      // ViewBindings.findChildViewById searches below rootView and returns null when the id is
      // absent. The result is cast to the local's declared type at this assignment, so a view with
      // the right id but another class throws ClassCastException instead of taking the missing-id
      // path.
      LinearLayout Lin1 = ViewBindings.findChildViewById(rootView, id);
      if (Lin1 == null) {
        break missingId;
      }

      id = R.id.Lin2;
      LinearLayout Lin2 = ViewBindings.findChildViewById(rootView, id);
      if (Lin2 == null) {
        break missingId;
      }

      id = R.id.Lin3;
      LinearLayout Lin3 = ViewBindings.findChildViewById(rootView, id);
      if (Lin3 == null) {
        break missingId;
      }

      id = R.id.Lin4;
      LinearLayout Lin4 = ViewBindings.findChildViewById(rootView, id);
      if (Lin4 == null) {
        break missingId;
      }

      id = R.id.Lin5;
      LinearLayout Lin5 = ViewBindings.findChildViewById(rootView, id);
      if (Lin5 == null) {
        break missingId;
      }

      id = R.id.Lin6;
      LinearLayout Lin6 = ViewBindings.findChildViewById(rootView, id);
      if (Lin6 == null) {
        break missingId;
      }

      id = R.id.company_address_view;
      View companyAddressView = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressView == null) {
        break missingId;
      }

      id = R.id.company_view;
      View companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.contact_number_view;
      View contactNumberView = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberView == null) {
        break missingId;
      }

      id = R.id.email_address_view;
      View emailAddressView = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressView == null) {
        break missingId;
      }

      id = R.id.inv_cause_et;
      EditText invCauseEt = ViewBindings.findChildViewById(rootView, id);
      if (invCauseEt == null) {
        break missingId;
      }

      id = R.id.inv_cause_view;
      View invCauseView = ViewBindings.findChildViewById(rootView, id);
      if (invCauseView == null) {
        break missingId;
      }

      id = R.id.inv_company_address_et;
      EditText invCompanyAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (invCompanyAddressEt == null) {
        break missingId;
      }

      id = R.id.inv_company_name_et;
      EditText invCompanyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (invCompanyNameEt == null) {
        break missingId;
      }

      id = R.id.inv_contact_number_et;
      EditText invContactNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (invContactNumberEt == null) {
        break missingId;
      }

      id = R.id.inv_email_address_et;
      EditText invEmailAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (invEmailAddressEt == null) {
        break missingId;
      }

      id = R.id.inv_name_et;
      EditText invNameEt = ViewBindings.findChildViewById(rootView, id);
      if (invNameEt == null) {
        break missingId;
      }

      id = R.id.name_view;
      View nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.policy_cb;
      CheckBox policyCb = ViewBindings.findChildViewById(rootView, id);
      if (policyCb == null) {
        break missingId;
      }

      id = R.id.policy_layout;
      LinearLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.reg_registe_btn;
      TextView regRegisteBtn = ViewBindings.findChildViewById(rootView, id);
      if (regRegisteBtn == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // resolved by TitleLayoutBinding.bind on the next step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      // Reached only if every lookup succeeded. The ConstraintLayout cast throws
      // ClassCastException if the root is another view type.
      return new ActivityInviteBinding((ConstraintLayout) rootView, Lin1, Lin2, Lin3, Lin4, Lin5,
          Lin6, companyAddressView, companyView, contactNumberView, emailAddressView, invCauseEt,
          invCauseView, invCompanyAddressEt, invCompanyNameEt, invContactNumberEt,
          invEmailAddressEt, invNameEt, nameView, policyCb, policyLayout, policyTv, regRegisteBtn,
          textView4, textView5, textView6, textView7, textView8, textView9, binding_titleBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding is ever returned; the only outcomes are a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
