/*
 * Binds a GetPhoneCodeActivity to its layout. The constructor fills the activity's view fields by
 * resource id and routes clicks on code_sure, reacquire and title_finish to the activity's
 * onViewClick through debounced listeners. unbind nulls those fields and removes the listeners,
 * and it may run only once. The activity can rely on its view fields only between these two calls.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class GetPhoneCodeActivity_ViewBinding implements Unbinder {
  private GetPhoneCodeActivity target;

  private View viewCodeSure;

  private View viewReacquire;

  private View viewTitleFinish;

  public GetPhoneCodeActivity_ViewBinding(GetPhoneCodeActivity target) {
    // Searches from the window's decor view, so call this after the activity's content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GetPhoneCodeActivity_ViewBinding(final GetPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups leave the field null when the id is absent, so editCode, editPhone and the
    // other optional fields need null checks before use.
    target.editCode = Utils.findOptionalViewAsType(source, R.id.ed_code, "field 'editCode'", PhoneCode.class);
    target.editPhone = Utils.findOptionalViewAsType(source, R.id.ed_phone, "field 'editPhone'", EditText.class);
    target.tvVerificationCode = Utils.findOptionalViewAsType(source, R.id.get_code_again, "field 'tvVerificationCode'", TextView.class);
    target.View20 = Utils.findOptionalViewAsType(source, R.id.view20, "field 'View20'", TextView.class);
    target.After = Utils.findOptionalViewAsType(source, R.id.after, "field 'After'", TextView.class);
    // findRequiredView throws IllegalStateException naming this description if code_sure is
    // missing, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.code_sure, "method 'onViewClick'");
    target.nextStip = Utils.castView(view, R.id.code_sure, "field 'nextStip'", TextView.class);
    viewCodeSure = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself on
    // the main thread, which guards against double submission.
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
    // title_finish has a listener but no field on the activity.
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
    GetPhoneCodeActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.editPhone = null;
    target.tvVerificationCode = null;
    target.View20 = null;
    target.After = null;
    target.nextStip = null;
    target.Reacquire = null;
    target.myphoneNumber = null;

    viewCodeSure.setOnClickListener(null);
    viewCodeSure = null;
    viewReacquire.setOnClickListener(null);
    viewReacquire = null;
    viewTitleFinish.setOnClickListener(null);
    viewTitleFinish = null;
  }
}
