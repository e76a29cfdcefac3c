/*
 * Binds a LoginActivityV3 to its login screen layout. The constructor stores each looked-up view
 * in a field of the activity. It then gives eleven clickable views a debounced listener that calls
 * the same onViewClick. unbind sets the sixteen activity fields to null and removes all eleven
 * listeners. Every lookup here is required, so any missing id or wrong view type stops binding
 * with an exception. The activity can use its fields only between construction and unbind, and a
 * second unbind throws.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class LoginActivityV3_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind clears it first, and later calls detect the null and fail.
   */
  private LoginActivityV3 target;

  /**
   * The view fields in this class keep references to clickable views whose listeners unbind must
   * remove, including those that have no field on the activity.
   */
  private View viewNodeCut;

  private View viewLoginWechat;

  private View viewCalmeTo;

  private View viewUserPolicy;

  private View viewLanguages;

  private View viewLoginDemo;

  private View viewLoginLogin;

  private View viewGearBox;

  private View viewLoginRegister;

  private View viewForgetPwd;

  private View viewPhoneLogin;

  public LoginActivityV3_ViewBinding(LoginActivityV3 target) {
    // Uses the window's decor view as root, so setContentView must already have run. Otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivityV3_ViewBinding(final LoginActivityV3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if tv_node_cut is
    // missing. castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_node_cut, "field 'tvNodeCut' and method 'onViewClick'");
    target.tvNodeCut = Utils.castView(view, R.id.tv_node_cut, "field 'tvNodeCut'", TextView.class);
    viewNodeCut = view;
    // All eleven listeners call onViewClick, so that method must choose its action from the
    // clicked view's id. The debouncing listener drops repeated clicks that come before it
    // re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'login_wechat' and method 'onViewClick'");
    // login_wechat must be an ImageView; any other view type fails at this cast.
    target.login_wechat = Utils.castView(view, R.id.login_wechat, "field 'login_wechat'", ImageView.class);
    viewLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These views carry no click handler but are still required. A layout missing the username or
    // password input, toolbar or either checkbox fails here instead of yielding null fields.
    target.loginUserNameEt = Utils.findRequiredViewAsType(source, R.id.login_username_et, "field 'loginUserNameEt'", EditText.class);
    target.loginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'loginPasswordEt'", EditText.class);
    target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tvVersionNumber'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.policyRe = Utils.findRequiredViewAsType(source, R.id.policy_re, "field 'policyRe'", CheckBox.class);
    target.cbAutoLogin = Utils.findRequiredViewAsType(source, R.id.auto_login_cb, "field 'cbAutoLogin'", CheckBox.class);
    target.policyTv = Utils.findRequiredViewAsType(source, R.id.policy_tv, "field 'policyTv'", TextView.class);
    // The ey_bond view is stored as calmeToTv and also kept in viewCalmeTo so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ey_bond, "field 'calmeToTv' and method 'onViewClick'");
    target.calmeToTv = Utils.castView(view, R.id.ey_bond, "field 'calmeToTv'", TextView.class);
    viewCalmeTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.policyTv1 = Utils.findRequiredViewAsType(source, R.id.policy_tv1, "field 'policyTv1'", TextView.class);
    // The user_prolicy view is both a field and a click source. The field name is kept as it is
    // spelled in the activity.
    view = Utils.findRequiredView(source, R.id.user_prolicy, "field 'userProlicyTv' and method 'onViewClick'");
    target.userProlicyTv = Utils.castView(view, R.id.user_prolicy, "field 'userProlicyTv'", TextView.class);
    viewUserPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_languages_cut, "field 'languagesTv' and method 'onViewClick'");
    target.languagesTv = Utils.castView(view, R.id.tv_languages_cut, "field 'languagesTv'", TextView.class);
    viewLanguages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_demo_tv, "field 'loginDemoTv' and method 'onViewClick'");
    target.loginDemoTv = Utils.castView(view, R.id.login_demo_tv, "field 'loginDemoTv'", TextView.class);
    viewLoginDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // llLoginUsername must be a RelativeLayout; another layout type fails at this cast.
    target.lineTv = Utils.findRequiredViewAsType(source, R.id.line_tv, "field 'lineTv'", TextView.class);
    target.llLoginUsername = Utils.findRequiredViewAsType(source, R.id.login_username_rl, "field 'llLoginUsername'", RelativeLayout.class);
    // login_login_tv, gear_box, login_register_tv, login_forget_pwd_tv and phone_login are bound
    // only for clicks. The activity gets no field for them, so only these private fields let
    // unbind reach them.
    view = Utils.findRequiredView(source, R.id.login_login_tv, "method 'onViewClick'");
    viewLoginLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gear_box, "method 'onViewClick'");
    viewGearBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'onViewClick'");
    viewLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_pwd_tv, "method 'onViewClick'");
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "method 'onViewClick'");
    viewPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivityV3 target = this.target;
    // Rejects a second unbind before any field is touched, since the listener fields below would
    // then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields ends the activity's references to the views, so the activity must not
    // read them after unbind.
    target.tvNodeCut = null;
    target.login_wechat = null;
    target.loginUserNameEt = null;
    target.loginPasswordEt = null;
    target.tvVersionNumber = null;
    target.toolbar = null;
    target.policyRe = null;
    target.cbAutoLogin = null;
    target.policyTv = null;
    target.calmeToTv = null;
    target.policyTv1 = null;
    target.userProlicyTv = null;
    target.languagesTv = null;
    target.loginDemoTv = null;
    target.lineTv = null;
    target.llLoginUsername = null;

    // Each listener captures target, so removing all eleven stops the views from keeping the
    // activity reachable.
    viewNodeCut.setOnClickListener(null);
    viewNodeCut = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewCalmeTo.setOnClickListener(null);
    viewCalmeTo = null;
    viewUserPolicy.setOnClickListener(null);
    viewUserPolicy = null;
    viewLanguages.setOnClickListener(null);
    viewLanguages = null;
    viewLoginDemo.setOnClickListener(null);
    viewLoginDemo = null;
    viewLoginLogin.setOnClickListener(null);
    viewLoginLogin = null;
    viewGearBox.setOnClickListener(null);
    viewGearBox = null;
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewPhoneLogin.setOnClickListener(null);
    viewPhoneLogin = null;
  }
}
