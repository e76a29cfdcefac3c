/*
 * Binds the login screen layout to typed fields, so callers reach its views without repeated
 * lookups. Both inflate methods end in bind, and a caller can also pass an already inflated view
 * to bind directly. bind looks up thirty child views by resource id in a fixed order and stops at
 * the first one that is absent, naming that id in a NullPointerException. Only when every lookup
 * succeeds does it cast the root to ConstraintLayout and pass everything to the private
 * constructor, so an instance never holds a null view.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout, and getRoot is the only
   * way it is exposed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor. The value comes from a
   * lookup in bind that has already rejected null, so readers need no null checks.
   */
  @NonNull
  public final CheckBox autoLoginCb;

  @NonNull
  public final TextView autoLoginTv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView calmeTo;

  @NonNull
  public final TextView gearBox;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llBwd;

  @NonNull
  public final LinearLayout llLogoVersion;

  @NonNull
  public final TextView loginDemoTv;

  @NonNull
  public final TextView loginForgetPwdTv;

  @NonNull
  public final TextView loginLoginTv;

  @NonNull
  public final EditText loginPasswordEt;

  @NonNull
  public final TextView loginRegisterTv;

  @NonNull
  public final EditText loginUsernameEt;

  @NonNull
  public final RelativeLayout loginUsernameRl;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final LinearLayout otherView;

  @NonNull
  public final ImageView phoneLogin;

  @NonNull
  public final CheckBox policyRe;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final TextView policyTv1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLanguagesCut;

  @NonNull
  public final TextView tvNodeCut;

  @NonNull
  public final TextView tvPhoneNumberRegisteredHint;

  @NonNull
  public final TextView tvVersionNumber;

  @NonNull
  public final TextView userProlicy;

  @NonNull
  public final ImageView zhiWen;

  /**
   * The constructor is private, so bind is its only caller. It only stores its arguments and does
   * no checking of its own; it relies on bind having verified each view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox autoLoginCb,
      @NonNull TextView autoLoginTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView calmeTo,
      @NonNull TextView gearBox, @NonNull TextView lineTv, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llBwd, @NonNull LinearLayout llLogoVersion,
      @NonNull TextView loginDemoTv, @NonNull TextView loginForgetPwdTv,
      @NonNull TextView loginLoginTv, @NonNull EditText loginPasswordEt,
      @NonNull TextView loginRegisterTv, @NonNull EditText loginUsernameEt,
      @NonNull RelativeLayout loginUsernameRl, @NonNull ImageView loginWechat,
      @NonNull LinearLayout otherView, @NonNull ImageView phoneLogin, @NonNull CheckBox policyRe,
      @NonNull TextView policyTv, @NonNull TextView policyTv1, @NonNull Toolbar toolbar,
      @NonNull TextView tvLanguagesCut, @NonNull TextView tvNodeCut,
      @NonNull TextView tvPhoneNumberRegisteredHint, @NonNull TextView tvVersionNumber,
      @NonNull TextView userProlicy, @NonNull ImageView zhiWen) {
    this.rootView = rootView;
    this.autoLoginCb = autoLoginCb;
    this.autoLoginTv = autoLoginTv;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.calmeTo = calmeTo;
    this.gearBox = gearBox;
    this.lineTv = lineTv;
    this.linearLayout = linearLayout;
    this.llBwd = llBwd;
    this.llLogoVersion = llLogoVersion;
    this.loginDemoTv = loginDemoTv;
    this.loginForgetPwdTv = loginForgetPwdTv;
    this.loginLoginTv = loginLoginTv;
    this.loginPasswordEt = loginPasswordEt;
    this.loginRegisterTv = loginRegisterTv;
    this.loginUsernameEt = loginUsernameEt;
    this.loginUsernameRl = loginUsernameRl;
    this.loginWechat = loginWechat;
    this.otherView = otherView;
    this.phoneLogin = phoneLogin;
    this.policyRe = policyRe;
    this.policyTv = policyTv;
    this.policyTv1 = policyTv1;
    this.toolbar = toolbar;
    this.tvLanguagesCut = tvLanguagesCut;
    this.tvNodeCut = tvNodeCut;
    this.tvPhoneNumberRegisteredHint = tvPhoneNumberRegisteredHint;
    this.tvVersionNumber = tvVersionNumber;
    this.userProlicy = userProlicy;
    this.zhiWen = zhiWen;
  }

  /**
   * Returns the layout's top view, typed as the ConstraintLayout that bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, so layout_
   * attributes on the layout's root element are not turned into params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind needs. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view, the root
      // is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the root's descendants. The
   * root itself must be a ConstraintLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break out of this block it still holds the id
    // that was not found. For example, if auto_login_tv is absent, the break at its check skips
    // all later lookups and the code below reports auto_login_tv.
    missingId: {
      id = R.id.auto_login_cb;
      // findChildViewById is generic, so assigning its result casts the found view to CheckBox. A
      // view with this id but another type throws ClassCastException here instead of reaching the
      // missing-id report.
      CheckBox autoLoginCb = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginCb == null) {
        break missingId;
      }

      id = R.id.auto_login_tv;
      TextView autoLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The field calmeTo is filled from the view whose id is ey_bond, so the layout must be
      // searched for ey_bond, not for a name like the field's.
      id = R.id.ey_bond;
      TextView calmeTo = ViewBindings.findChildViewById(rootView, id);
      if (calmeTo == null) {
        break missingId;
      }

      id = R.id.gear_box;
      TextView gearBox = ViewBindings.findChildViewById(rootView, id);
      if (gearBox == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_bwd;
      LinearLayout llBwd = ViewBindings.findChildViewById(rootView, id);
      if (llBwd == null) {
        break missingId;
      }

      id = R.id.ll_logo_version;
      LinearLayout llLogoVersion = ViewBindings.findChildViewById(rootView, id);
      if (llLogoVersion == null) {
        break missingId;
      }

      id = R.id.login_demo_tv;
      TextView loginDemoTv = ViewBindings.findChildViewById(rootView, id);
      if (loginDemoTv == null) {
        break missingId;
      }

      id = R.id.login_forget_pwd_tv;
      TextView loginForgetPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPwdTv == null) {
        break missingId;
      }

      id = R.id.login_login_tv;
      TextView loginLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginTv == null) {
        break missingId;
      }

      id = R.id.login_password_et;
      EditText loginPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEt == null) {
        break missingId;
      }

      id = R.id.login_register_tv;
      TextView loginRegisterTv = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterTv == null) {
        break missingId;
      }

      id = R.id.login_username_et;
      EditText loginUsernameEt = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameEt == null) {
        break missingId;
      }

      id = R.id.login_username_rl;
      RelativeLayout loginUsernameRl = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameRl == null) {
        break missingId;
      }

      id = R.id.login_wechat;
      ImageView loginWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.other_view;
      LinearLayout otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.phone_login;
      ImageView phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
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

      id = R.id.policy_tv1;
      TextView policyTv1 = ViewBindings.findChildViewById(rootView, id);
      if (policyTv1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_languages_cut;
      TextView tvLanguagesCut = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguagesCut == null) {
        break missingId;
      }

      id = R.id.tv_node_cut;
      TextView tvNodeCut = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeCut == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_registered_hint;
      TextView tvPhoneNumberRegisteredHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberRegisteredHint == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.user_prolicy;
      TextView userProlicy = ViewBindings.findChildViewById(rootView, id);
      if (userProlicy == null) {
        break missingId;
      }

      id = R.id.zhi_wen;
      ImageView zhiWen = ViewBindings.findChildViewById(rootView, id);
      if (zhiWen == null) {
        break missingId;
      }

      // This is reached only after all thirty lookups returned non-null. Many parameters share a
      // type, so the argument order must match the constructor's parameter order; a swap would
      // still compile.
      return new ActivityLoginBinding((ConstraintLayout) rootView, autoLoginCb, autoLoginTv,
          constraintLayout, constraintLayout2, calmeTo, gearBox, lineTv, linearLayout, llBwd,
          llLogoVersion, loginDemoTv, loginForgetPwdTv, loginLoginTv, loginPasswordEt,
          loginRegisterTv, loginUsernameEt, loginUsernameRl, loginWechat, otherView, phoneLogin,
          policyRe, policyTv, policyTv1, toolbar, tvLanguagesCut, tvNodeCut,
          tvPhoneNumberRegisteredHint, tvVersionNumber, userProlicy, zhiWen);
    }
    // This is reached only through a break. getResourceName turns the int id into its full name,
    // of the form package:type/entry, and only the first missing view in lookup order is reported,
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
