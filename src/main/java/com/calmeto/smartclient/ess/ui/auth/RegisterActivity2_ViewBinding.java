/*
 * Wires RegisterActivity2 to its registration layout. The constructor looks up each view by
 * resource id and stores it in the activity's fields. Clickable views also get a debounced
 * listener that forwards every click to the activity's single onViewClicked(View) handler.
 * Required lookups throw IllegalStateException when an id is missing or has the wrong widget type,
 * while optional ones leave the field null. Each clickable view is also kept in a private field
 * here so unbind() can detach its listener. unbind() may run only once, and afterwards the
 * activity's view fields are null again.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class RegisterActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(). A null value means the bindings were
   * already released, and unbind() uses that to reject a second call.
   */
  private RegisterActivity2 target;

  /**
   * Each of these View fields keeps a view that received a click listener, so unbind() can remove
   * it. All of them are non-null from the end of the constructor until unbind(), because each
   * comes from a required lookup that throws otherwise.
   */
  private View lookPwdView;

  private View registPhoneView;

  private View registGetCodeView;

  private View registGetEmsCodeView;

  private View registEmailView;

  private View askView;

  private View registBtnView;

  private View titleFinishView;

  private View policyReView;

  private View areaLinerView;

  private View areaTvView;

  private View ivDelete1View;

  private View ivDelete2View;

  private View ivDelete3View;

  private View ivDelete4View;

  private View ivDelete5View;

  private View calmeToView;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set. Otherwise the first required lookup, look_pwd, throws IllegalStateException.
   */
  public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, such as an inflated layout. A failing required lookup aborts
   * binding partway, leaving the fields assigned before it in place on the activity.
   */
  public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it, castView checks its type, and
    // the same reference is saved for unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.look_pwd, "field 'lookPwd' and method 'onViewClicked'");
    target.lookPwd = Utils.castView(view, R.id.look_pwd, "field 'lookPwd'", CheckBox.class);
    lookPwdView = view;
    // DebouncingOnClickListener drops a click that arrives before its shared re-enable post has
    // run, so a rapid double tap on any bound view reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class goes to the same handler, which receives the clicked view and
        // so must branch on it.
        target.onViewClicked(p0);
      }
    });
    // Plain findViewById, with no type check and no failure, so either container may be absent
    // from the layout and leave its field null.
    target.phoneRegistView = source.findViewById(R.id.register_phone_view);
    target.emailRegistView = source.findViewById(R.id.regist_email_view);
    view = Utils.findRequiredView(source, R.id.regist_phone, "method 'onViewClicked'");
    target.phoneRegist = Utils.castView(view, R.id.regist_phone, "field 'phoneRegist'", TextView.class);
    registPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_get_code, "method 'onViewClicked'");
    target.getVerificationCode = Utils.castView(view, R.id.regist_get_code, "field 'getVerificationCode'", TextView.class);
    registGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_get_ems_code, "method 'onViewClicked'");
    target.getVerificationEmsCode = Utils.castView(view, R.id.regist_get_ems_code, "field 'getVerificationEmsCode'", TextView.class);
    registGetEmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_email, "method 'onViewClicked'");
    target.emailRegister = Utils.castView(view, R.id.regist_email, "field 'emailRegister'", TextView.class);
    registEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Optional lookups: each of these fields is null when its id is not in the layout, so the
    // activity has to null-check them before use. A view of the wrong type still throws.
    target.registertTitle = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'registertTitle'", TextView.class);
    target.eduserName = Utils.findOptionalViewAsType(source, R.id.username_et, "field 'eduserName'", EditText.class);
    target.edverification = Utils.findOptionalViewAsType(source, R.id.reg_verification_et, "field 'edverification'", EditText.class);
    target.edPassword = Utils.findOptionalViewAsType(source, R.id.reg_password_et, "field 'edPassword'", EditText.class);
    target.edPasswordAgain = Utils.findOptionalViewAsType(source, R.id.reg_username_again_et, "field 'edPasswordAgain'", EditText.class);
    target.phoneEt = Utils.findOptionalViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.edPn = Utils.findOptionalViewAsType(source, R.id.pn_et, "field 'edPn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ask, "method 'onViewClicked'");
    target.ask = Utils.castView(view, R.id.ask, "field 'ask'", ImageView.class);
    askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_btn, "method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.regist_btn, "field 'registerBtn'", TextView.class);
    registBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneText = Utils.findOptionalViewAsType(source, R.id.phone_number_view, "field 'phoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.title_finish, "field 'backIv'", ImageView.class);
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_re, "field 'policyRe' and method 'onViewClicked'");
    target.policyRe = Utils.castView(view, R.id.policy_re, "field 'policyRe'", CheckBox.class);
    policyReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required but not clickable: it gets no listener, so unbind() only has to clear the field.
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_liner, "field 'areaLiner' and method 'onViewClicked'");
    target.areaLiner = Utils.castView(view, R.id.area_liner, "field 'areaLiner'", LinearLayout.class);
    areaLinerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    areaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five delete icons share one handler with every other view here, so onViewClicked must
    // tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onViewClicked'");
    target.iv_delete1 = Utils.castView(view, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    ivDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onViewClicked'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete3, "field 'iv_delete3' and method 'onViewClicked'");
    target.iv_delete3 = Utils.castView(view, R.id.iv_delete3, "field 'iv_delete3'", ImageView.class);
    ivDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete4, "field 'iv_delete4' and method 'onViewClicked'");
    target.iv_delete4 = Utils.castView(view, R.id.iv_delete4, "field 'iv_delete4'", ImageView.class);
    ivDelete4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete5, "field 'iv_delete5' and method 'onViewClicked'");
    target.iv_delete5 = Utils.castView(view, R.id.iv_delete5, "field 'iv_delete5'", ImageView.class);
    ivDelete5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verificationLiner = Utils.findRequiredViewAsType(source, R.id.verification_liner, "field 'verificationLiner'", LinearLayout.class);
    // Click-only binding: this view is not stored on the activity, only in calmeToView, so
    // unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.ey_bond, "method 'onViewClicked'");
    calmeToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target before anything else, so a second call throws instead of writing to
    // a released activity.
    RegisterActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field assigned in the constructor, including the optional ones that
    // may already be null, so the activity no longer holds views after unbinding.
    target.lookPwd = null;
    target.phoneRegistView = null;
    target.emailRegistView = null;
    target.phoneRegist = null;
    target.getVerificationCode = null;
    target.getVerificationEmsCode = null;
    target.emailRegister = null;
    target.registertTitle = null;
    target.eduserName = null;
    target.edverification = null;
    target.edPassword = null;
    target.edPasswordAgain = null;
    target.phoneEt = null;
    target.edPn = null;
    target.ask = null;
    target.registerBtn = null;
    target.phoneText = null;
    target.backIv = null;
    target.policyRe = null;
    target.phoneTitle = null;
    target.areaLiner = null;
    target.areaTv = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;
    target.iv_delete3 = null;
    target.iv_delete4 = null;
    target.iv_delete5 = null;
    target.verificationLiner = null;

    // Removing each listener breaks the link from view back to activity, because every anonymous
    // listener captured target. These calls need no null checks because required lookups set all
    // these fields.
    lookPwdView.setOnClickListener(null);
    lookPwdView = null;
    registPhoneView.setOnClickListener(null);
    registPhoneView = null;
    registGetCodeView.setOnClickListener(null);
    registGetCodeView = null;
    registGetEmsCodeView.setOnClickListener(null);
    registGetEmsCodeView = null;
    registEmailView.setOnClickListener(null);
    registEmailView = null;
    askView.setOnClickListener(null);
    askView = null;
    registBtnView.setOnClickListener(null);
    registBtnView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    policyReView.setOnClickListener(null);
    policyReView = null;
    areaLinerView.setOnClickListener(null);
    areaLinerView = null;
    areaTvView.setOnClickListener(null);
    areaTvView = null;
    ivDelete1View.setOnClickListener(null);
    ivDelete1View = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
    ivDelete3View.setOnClickListener(null);
    ivDelete3View = null;
    ivDelete4View.setOnClickListener(null);
    ivDelete4View = null;
    ivDelete5View.setOnClickListener(null);
    ivDelete5View = null;
    calmeToView.setOnClickListener(null);
    calmeToView = null;
  }
}
