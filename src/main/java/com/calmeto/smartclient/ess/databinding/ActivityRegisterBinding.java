/*
 * Holds typed references to the views of the registration screen layout so that callers use fields
 * instead of repeated lookups by id. A caller gets an instance from inflate, which inflates
 * R.layout.activity_register and hands the root to bind, or calls bind directly on a view it
 * already has. bind looks up each required child id in a fixed order and builds the object only if
 * every lookup succeeds. Otherwise it throws with the resource name of the first missing id. After
 * construction nothing changes, since every field is final and is assigned once in the private
 * constructor.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Can only be built through bind, so any instance a caller holds has had every listed child view
 * found under one root.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot. bind casts the passed view
   * to ConstraintLayout, so the layout's root element must be a ConstraintLayout or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null in practice, because bind stops at the first lookup that
   * returns null and never reaches the constructor in that case.
   */
  @NonNull
  public final LinearLayout PNLiner;

  @NonNull
  public final TextView PNNumberView;

  @NonNull
  public final LinearLayout areaLiner;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final View areaView;

  @NonNull
  public final ImageView ask;

  @NonNull
  public final LinearLayout certainPasswordLiner;

  @NonNull
  public final TextView certainPasswordNumberView;

  @NonNull
  public final View certainPasswordView;

  /**
   * Bound to the view whose id is R.id.ey_bond, not an id matching the field name, so renaming
   * either side must keep the pairing in bind.
   */
  @NonNull
  public final TextView calmeTo;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivDelete4;

  @NonNull
  public final ImageView ivDelete5;

  @NonNull
  public final CheckBox lookPwd;

  @NonNull
  public final LinearLayout passwordLiner;

  @NonNull
  public final TextView passwordNumberView;

  @NonNull
  public final View passwordView;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLiner;

  @NonNull
  public final TextView phoneNumberView;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final View phoneView;

  @NonNull
  public final EditText pnEt;

  @NonNull
  public final View pnView;

  @NonNull
  public final CheckBox policyRe;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final EditText regPasswordEt;

  @NonNull
  public final EditText regUsernameAgainEt;

  @NonNull
  public final EditText regVerificationEt;

  @NonNull
  public final TextView registBtn;

  @NonNull
  public final LinearLayout registBtnView;

  @NonNull
  public final TextView registEmail;

  @NonNull
  public final View registEmailView;

  @NonNull
  public final TextView registGetCode;

  @NonNull
  public final TextView registGetEmsCode;

  @NonNull
  public final TextView registPhone;

  @NonNull
  public final View registerPhoneView;

  /**
   * Not a plain view but a nested binding, built by passing the view with id R.id.title_bar to
   * TitleLayoutBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  @NonNull
  public final TextView uerNumberView;

  @NonNull
  public final View uerView;

  @NonNull
  public final LinearLayout userLiner;

  @NonNull
  public final EditText usernameEt;

  @NonNull
  public final LinearLayout verificationLiner;

  @NonNull
  public final View verificationView;

  /**
   * Stores the arguments without checking them; bind is the only caller and has already rejected
   * nulls. The parameter order must match the argument list at the end of bind exactly, since
   * several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout PNLiner,
      @NonNull TextView PNNumberView, @NonNull LinearLayout areaLiner, @NonNull TextView areaTv,
      @NonNull View areaView, @NonNull ImageView ask, @NonNull LinearLayout certainPasswordLiner,
      @NonNull TextView certainPasswordNumberView, @NonNull View certainPasswordView,
      @NonNull TextView calmeTo, @NonNull ImageView ivDelete1, @NonNull ImageView ivDelete2,
      @NonNull ImageView ivDelete3, @NonNull ImageView ivDelete4, @NonNull ImageView ivDelete5,
      @NonNull CheckBox lookPwd, @NonNull LinearLayout passwordLiner,
      @NonNull TextView passwordNumberView, @NonNull View passwordView, @NonNull EditText phoneEt,
      @NonNull LinearLayout phoneLiner, @NonNull TextView phoneNumberView,
      @NonNull TextView phoneTitle, @NonNull View phoneView, @NonNull EditText pnEt,
      @NonNull View pnView, @NonNull CheckBox policyRe, @NonNull TextView policyTv,
      @NonNull EditText regPasswordEt, @NonNull EditText regUsernameAgainEt,
      @NonNull EditText regVerificationEt, @NonNull TextView registBtn,
      @NonNull LinearLayout registBtnView, @NonNull TextView registEmail, @NonNull View registEmailView,
      @NonNull TextView registGetCode, @NonNull TextView registGetEmsCode,
      @NonNull TextView registPhone, @NonNull View registerPhoneView,
      @NonNull TitleLayoutBinding titleBar, @NonNull TextView uerNumberView, @NonNull View uerView,
      @NonNull LinearLayout userLiner, @NonNull EditText usernameEt,
      @NonNull LinearLayout verificationLiner, @NonNull View verificationView) {
    this.rootView = rootView;
    this.PNLiner = PNLiner;
    this.PNNumberView = PNNumberView;
    this.areaLiner = areaLiner;
    this.areaTv = areaTv;
    this.areaView = areaView;
    this.ask = ask;
    this.certainPasswordLiner = certainPasswordLiner;
    this.certainPasswordNumberView = certainPasswordNumberView;
    this.certainPasswordView = certainPasswordView;
    this.calmeTo = calmeTo;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivDelete5 = ivDelete5;
    this.lookPwd = lookPwd;
    this.passwordLiner = passwordLiner;
    this.passwordNumberView = passwordNumberView;
    this.passwordView = passwordView;
    this.phoneEt = phoneEt;
    this.phoneLiner = phoneLiner;
    this.phoneNumberView = phoneNumberView;
    this.phoneTitle = phoneTitle;
    this.phoneView = phoneView;
    this.pnEt = pnEt;
    this.pnView = pnView;
    this.policyRe = policyRe;
    this.policyTv = policyTv;
    this.regPasswordEt = regPasswordEt;
    this.regUsernameAgainEt = regUsernameAgainEt;
    this.regVerificationEt = regVerificationEt;
    this.registBtn = registBtn;
    this.registBtnView = registBtnView;
    this.registEmail = registEmail;
    this.registEmailView = registEmailView;
    this.registGetCode = registGetCode;
    this.registGetEmsCode = registGetEmsCode;
    this.registPhone = registPhone;
    this.registerPhoneView = registerPhoneView;
    this.titleBar = titleBar;
    this.uerNumberView = uerNumberView;
    this.uerView = uerView;
    this.userLiner = userLiner;
    this.usernameEt = usernameEt;
    this.verificationLiner = verificationLiner;
    this.verificationView = verificationView;
  }

  /**
   * Returns the same ConstraintLayout on every call; an activity would pass this to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent, and the caller must add it to the view hierarchy, for example through getRoot.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent, then binds it. When attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent for
    // the root without adding it yet. The explicit addView below then attaches it, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and returns a fully populated binding. It
   * throws a NullPointerException naming the first id that is absent under rootView, so a layout
   * edited without updating this list fails here rather than at a later field access.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup sits inside this labelled block. A failed check jumps past the final return
    // straight to the error code after the block, which is the only way control reaches it.
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails, it still holds the failing
      // id. For example, if area_tv is missing, the checks for PN_liner, PN_number_view and
      // area_liner pass, the break fires with id equal to R.id.area_tv, and no later ids are
      // tried.
      id = R.id.PN_liner;
      LinearLayout PNLiner = ViewBindings.findChildViewById(rootView, id);
      if (PNLiner == null) {
        break missingId;
      }

      id = R.id.PN_number_view;
      TextView PNNumberView = ViewBindings.findChildViewById(rootView, id);
      if (PNNumberView == null) {
        break missingId;
      }

      id = R.id.area_liner;
      LinearLayout areaLiner = ViewBindings.findChildViewById(rootView, id);
      if (areaLiner == null) {
        break missingId;
      }

      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.area_view;
      View areaView = ViewBindings.findChildViewById(rootView, id);
      if (areaView == null) {
        break missingId;
      }

      id = R.id.ask;
      ImageView ask = ViewBindings.findChildViewById(rootView, id);
      if (ask == null) {
        break missingId;
      }

      id = R.id.certain_password_liner;
      LinearLayout certainPasswordLiner = ViewBindings.findChildViewById(rootView, id);
      if (certainPasswordLiner == null) {
        break missingId;
      }

      id = R.id.certain_password_number_view;
      TextView certainPasswordNumberView = ViewBindings.findChildViewById(rootView, id);
      if (certainPasswordNumberView == null) {
        break missingId;
      }

      id = R.id.certain_password_view;
      View certainPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (certainPasswordView == null) {
        break missingId;
      }

      // The field calmeTo is filled from this ey_bond id.
      id = R.id.ey_bond;
      TextView calmeTo = ViewBindings.findChildViewById(rootView, id);
      if (calmeTo == null) {
        break missingId;
      }

      id = R.id.iv_delete1;
      ImageView ivDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_delete2;
      ImageView ivDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete3;
      ImageView ivDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = R.id.iv_delete4;
      ImageView ivDelete4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete4 == null) {
        break missingId;
      }

      id = R.id.iv_delete5;
      ImageView ivDelete5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete5 == null) {
        break missingId;
      }

      id = R.id.look_pwd;
      CheckBox lookPwd = ViewBindings.findChildViewById(rootView, id);
      if (lookPwd == null) {
        break missingId;
      }

      id = R.id.password_liner;
      LinearLayout passwordLiner = ViewBindings.findChildViewById(rootView, id);
      if (passwordLiner == null) {
        break missingId;
      }

      id = R.id.password_number_view;
      TextView passwordNumberView = ViewBindings.findChildViewById(rootView, id);
      if (passwordNumberView == null) {
        break missingId;
      }

      id = R.id.password_view;
      View passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_liner;
      LinearLayout phoneLiner = ViewBindings.findChildViewById(rootView, id);
      if (phoneLiner == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      TextView phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_view;
      View phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.pn_et;
      EditText pnEt = ViewBindings.findChildViewById(rootView, id);
      if (pnEt == null) {
        break missingId;
      }

      id = R.id.pn_view;
      View pnView = ViewBindings.findChildViewById(rootView, id);
      if (pnView == null) {
        break missingId;
      }

      id = R.id.policy_re;
      CheckBox policyRe = ViewBindings.findChildViewById(rootView, id);
      if (policyRe == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.reg_password_et;
      EditText regPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (regPasswordEt == null) {
        break missingId;
      }

      id = R.id.reg_username_again_et;
      EditText regUsernameAgainEt = ViewBindings.findChildViewById(rootView, id);
      if (regUsernameAgainEt == null) {
        break missingId;
      }

      id = R.id.reg_verification_et;
      EditText regVerificationEt = ViewBindings.findChildViewById(rootView, id);
      if (regVerificationEt == null) {
        break missingId;
      }

      id = R.id.regist_btn;
      TextView registBtn = ViewBindings.findChildViewById(rootView, id);
      if (registBtn == null) {
        break missingId;
      }

      id = R.id.regist_btn_view;
      LinearLayout registBtnView = ViewBindings.findChildViewById(rootView, id);
      if (registBtnView == null) {
        break missingId;
      }

      id = R.id.regist_email;
      TextView registEmail = ViewBindings.findChildViewById(rootView, id);
      if (registEmail == null) {
        break missingId;
      }

      id = R.id.regist_email_view;
      View registEmailView = ViewBindings.findChildViewById(rootView, id);
      if (registEmailView == null) {
        break missingId;
      }

      id = R.id.regist_get_code;
      TextView registGetCode = ViewBindings.findChildViewById(rootView, id);
      if (registGetCode == null) {
        break missingId;
      }

      id = R.id.regist_get_ems_code;
      TextView registGetEmsCode = ViewBindings.findChildViewById(rootView, id);
      if (registGetEmsCode == null) {
        break missingId;
      }

      id = R.id.regist_phone;
      TextView registPhone = ViewBindings.findChildViewById(rootView, id);
      if (registPhone == null) {
        break missingId;
      }

      id = R.id.register_phone_view;
      View registerPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneView == null) {
        break missingId;
      }

      // The title bar is looked up as a plain View and only then wrapped, so a missing title_bar
      // id is reported through the same missing-id path as the others.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so anything it throws propagates directly
      // instead of producing the missing-id message below.
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      id = R.id.uer_number_view;
      TextView uerNumberView = ViewBindings.findChildViewById(rootView, id);
      if (uerNumberView == null) {
        break missingId;
      }

      id = R.id.uer_view;
      View uerView = ViewBindings.findChildViewById(rootView, id);
      if (uerView == null) {
        break missingId;
      }

      id = R.id.user_liner;
      LinearLayout userLiner = ViewBindings.findChildViewById(rootView, id);
      if (userLiner == null) {
        break missingId;
      }

      id = R.id.username_et;
      EditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      id = R.id.verification_liner;
      LinearLayout verificationLiner = ViewBindings.findChildViewById(rootView, id);
      if (verificationLiner == null) {
        break missingId;
      }

      id = R.id.verification_view;
      View verificationView = ViewBindings.findChildViewById(rootView, id);
      if (verificationView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout, and the argument order must mirror the constructor's parameter list.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, PNLiner, PNNumberView,
          areaLiner, areaTv, areaView, ask, certainPasswordLiner, certainPasswordNumberView,
          certainPasswordView, calmeTo, ivDelete1, ivDelete2, ivDelete3, ivDelete4, ivDelete5,
          lookPwd, passwordLiner, passwordNumberView, passwordView, phoneEt, phoneLiner,
          phoneNumberView, phoneTitle, phoneView, pnEt, pnView, policyRe, policyTv, regPasswordEt,
          regUsernameAgainEt, regVerificationEt, registBtn, registBtnView, registEmail,
          registEmailView, registGetCode, registGetEmsCode, registPhone, registerPhoneView,
          binding_titleBar, uerNumberView, uerView, userLiner, usernameEt, verificationLiner,
          verificationView);
    }
    // Converts the numeric id left by the break into its full resource name, in the form
    // package:id/entry, so the message names the layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
