/*
 * Binds a GetVerificationActivity to its layout views. The constructor writes each found view into
 * an activity field and wires code_sure, reacquire and title_finish to the activity's onViewClick
 * with debounced listeners. unbind clears the fields and listeners in the reverse role.
 * Construction must come after the content view is set, and unbind may be called only once.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class GetVerificationActivity_ViewBinding implements Unbinder {
  private GetVerificationActivity target;

  private View viewCodeSure;

  private View viewReacquire;

  private View viewTitleFinish;

  public GetVerificationActivity_ViewBinding(GetVerificationActivity target) {
    // The decor view is the root for every lookup, so views outside the activity's window are
    // never found.
    this(target, target.getWindow().getDecorView());
  }

  public GetVerificationActivity_ViewBinding(final GetVerificationActivity target, View source) {
    this.target = target;

    View view;
    // The optional lookups return null for an absent id instead of throwing, so layouts without
    // these views still bind.
    target.editCode = Utils.findOptionalViewAsType(source, R.id.ed_code, "field 'editCode'", PhoneCode.class);
    target.editPhone = Utils.findOptionalViewAsType(source, R.id.ed_phone, "field 'editPhone'", EditText.class);
    target.tvVerificationCode = Utils.findOptionalViewAsType(source, R.id.get_code_again, "field 'tvVerificationCode'", TextView.class);
    target.View20 = Utils.findOptionalViewAsType(source, R.id.view20, "field 'View20'", TextView.class);
    target.After = Utils.findOptionalViewAsType(source, R.id.after, "field 'After'", TextView.class);
    // Here the code_sure view is stored as tvSureCode. The same view is also kept in viewCodeSure
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.code_sure, "method 'onViewClick'");
    target.tvSureCode = Utils.castView(view, R.id.code_sure, "field 'tvSureCode'", TextView.class);
    viewCodeSure = view;
    // Every clickable view shares onViewClick, so the activity decides the action from the view id
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reacquire, "method 'onViewClick'");
    target.Reacquire = Utils.castView(view, R.id.reacquire, "field 'Reacquire'", TextView.class);
    viewReacquire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.myphoneNumber = Utils.findOptionalViewAsType(source, R.id.phone_number, "field 'myphoneNumber'", TextView.class);
    // title_finish is looked up only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.title_finish, "method 'onViewClick'");
    viewTitleFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GetVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call throws rather than running
    // twice.
    this.target = null;

    target.editCode = null;
    target.editPhone = null;
    target.tvVerificationCode = null;
    target.View20 = null;
    target.After = null;
    target.tvSureCode = null;
    target.Reacquire = null;
    target.myphoneNumber = null;

    // The listeners capture target, so removing them keeps these views from holding the activity
    // after unbind.
    viewCodeSure.setOnClickListener(null);
    viewCodeSure = null;
    viewReacquire.setOnClickListener(null);
    viewReacquire = null;
    viewTitleFinish.setOnClickListener(null);
    viewTitleFinish = null;
  }
}
