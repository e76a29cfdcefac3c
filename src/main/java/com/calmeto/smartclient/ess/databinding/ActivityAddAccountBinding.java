/*
 * Holds typed references to the views of R.layout.activity_add_account: seven TextViews, five
 * EditText inputs, one Button and an included title bar exposed as a nested binding. The root is a
 * NestedScrollView, so bind casts to that type. inflate always ends in bind, which looks up each
 * id in a fixed order and throws on the first absent one, so every field of a returned binding is
 * non-null.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityAddAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot with its exact type; a layout whose top element is not a NestedScrollView
   * makes bind fail with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addAcEmail;

  @NonNull
  public final EditText addAcEmailTxt;

  @NonNull
  public final TextView addAcPhone;

  @NonNull
  public final EditText addAcPhoneTxt;

  @NonNull
  public final TextView addAcPwd;

  @NonNull
  public final TextView addAcPwdTwice;

  @NonNull
  public final EditText addAcPwdTwiceTxt;

  @NonNull
  public final EditText addAcPwdTxt;

  @NonNull
  public final TextView addAcUserName;

  @NonNull
  public final EditText addAcUserNameTxt;

  @NonNull
  public final TextView addAcUserType;

  /**
   * Typed as TextView while the other fields ending in Txt are EditText, so callers get only
   * TextView methods through this field.
   */
  @NonNull
  public final TextView addAcUserTypeTxt;

  @NonNull
  public final Button addBtnCure;

  /**
   * A nested binding over the view with id title_layout, of the same class,
   * CommonActionBarLayoutBinding, that the account-manage binding uses for its title bar.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityAddAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addAcEmail, @NonNull EditText addAcEmailTxt, @NonNull TextView addAcPhone,
      @NonNull EditText addAcPhoneTxt, @NonNull TextView addAcPwd, @NonNull TextView addAcPwdTwice,
      @NonNull EditText addAcPwdTwiceTxt, @NonNull EditText addAcPwdTxt,
      @NonNull TextView addAcUserName, @NonNull EditText addAcUserNameTxt,
      @NonNull TextView addAcUserType, @NonNull TextView addAcUserTypeTxt,
      @NonNull Button addBtnCure, @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.addAcEmail = addAcEmail;
    this.addAcEmailTxt = addAcEmailTxt;
    this.addAcPhone = addAcPhone;
    this.addAcPhoneTxt = addAcPhoneTxt;
    this.addAcPwd = addAcPwd;
    this.addAcPwdTwice = addAcPwdTwice;
    this.addAcPwdTwiceTxt = addAcPwdTwiceTxt;
    this.addAcPwdTxt = addAcPwdTxt;
    this.addAcUserName = addAcUserName;
    this.addAcUserNameTxt = addAcUserNameTxt;
    this.addAcUserType = addAcUserType;
    this.addAcUserTypeTxt = addAcUserTypeTxt;
    this.addBtnCure = addBtnCure;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand afterwards; attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAccountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id left in "id" for the error message.
    int id;
    // A failed lookup breaks out of this block, skipping the return, with id still holding the
    // missing view's id. Order decides the report: add_ac_pwd_twice_txt is checked before
    // add_ac_pwd_txt, so if both are absent, the message names add_ac_pwd_twice_txt.
    missingId: {
      id = R.id.add_ac_email;
      TextView addAcEmail = ViewBindings.findChildViewById(rootView, id);
      if (addAcEmail == null) {
        break missingId;
      }

      id = R.id.add_ac_email_txt;
      // The generic result is assigned to EditText, so a view of another class under this id
      // throws a ClassCastException here rather than the missing-view error.
      EditText addAcEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (addAcEmailTxt == null) {
        break missingId;
      }

      id = R.id.add_ac_phone;
      TextView addAcPhone = ViewBindings.findChildViewById(rootView, id);
      if (addAcPhone == null) {
        break missingId;
      }

      id = R.id.add_ac_phone_txt;
      EditText addAcPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (addAcPhoneTxt == null) {
        break missingId;
      }

      id = R.id.add_ac_pwd;
      TextView addAcPwd = ViewBindings.findChildViewById(rootView, id);
      if (addAcPwd == null) {
        break missingId;
      }

      id = R.id.add_ac_pwd_twice;
      TextView addAcPwdTwice = ViewBindings.findChildViewById(rootView, id);
      if (addAcPwdTwice == null) {
        break missingId;
      }

      id = R.id.add_ac_pwd_twice_txt;
      EditText addAcPwdTwiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (addAcPwdTwiceTxt == null) {
        break missingId;
      }

      id = R.id.add_ac_pwd_txt;
      EditText addAcPwdTxt = ViewBindings.findChildViewById(rootView, id);
      if (addAcPwdTxt == null) {
        break missingId;
      }

      id = R.id.add_ac_user_name;
      TextView addAcUserName = ViewBindings.findChildViewById(rootView, id);
      if (addAcUserName == null) {
        break missingId;
      }

      id = R.id.add_ac_user_name_txt;
      EditText addAcUserNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (addAcUserNameTxt == null) {
        break missingId;
      }

      id = R.id.add_ac_user_type;
      TextView addAcUserType = ViewBindings.findChildViewById(rootView, id);
      if (addAcUserType == null) {
        break missingId;
      }

      id = R.id.add_ac_user_type_txt;
      TextView addAcUserTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (addAcUserTypeTxt == null) {
        break missingId;
      }

      id = R.id.add_btn_cure;
      Button addBtnCure = ViewBindings.findChildViewById(rootView, id);
      if (addBtnCure == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built last, only after title_layout is found, so an exception from the nested bind comes
      // after every other view of this layout has been confirmed.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      // Arguments must follow the constructor's parameter order; many of them share a type, so
      // swapping two would still compile and silently mix up the fields.
      return new ActivityAddAccountBinding((NestedScrollView) rootView, addAcEmail, addAcEmailTxt,
          addAcPhone, addAcPhoneTxt, addAcPwd, addAcPwdTwice, addAcPwdTwiceTxt, addAcPwdTxt,
          addAcUserName, addAcUserNameTxt, addAcUserType, addAcUserTypeTxt, addBtnCure,
          binding_titleLayout);
    }
    // Resource name of the first missing id, so the exception message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
