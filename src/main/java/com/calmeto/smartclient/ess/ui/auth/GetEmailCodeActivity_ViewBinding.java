/*
 * Ties a GetEmailCodeActivity to its layout. The constructor looks up views by resource id and
 * stores them in the activity's fields. It also gives three clickable views a debounced listener
 * that forwards to onViewClick. unbind reverses both steps. The fields hold views only between
 * construction and unbind, and a second unbind throws.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class GetEmailCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value means the bindings are
   * already gone.
   */
  private GetEmailCodeActivity target;

  private View viewCodeSure;

  private View viewReacquire;

  private View viewTitleFinish;

  public GetEmailCodeActivity_ViewBinding(GetEmailCodeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // otherwise the required lookups below throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public GetEmailCodeActivity_ViewBinding(final GetEmailCodeActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: when the layout has no view with this id, the field stays null, so the
    // activity must null-check these fields.
    target.editCode = Utils.findOptionalViewAsType(source, R.id.ed_code, "field 'editCode'", PhoneCode.class);
    target.tvVerificationCode = Utils.findOptionalViewAsType(source, R.id.get_code_again, "field 'tvVerificationCode'", TextView.class);
    target.After = Utils.findOptionalViewAsType(source, R.id.after, "field 'After'", TextView.class);
    target.View20 = Utils.findOptionalViewAsType(source, R.id.view20, "field 'View20'", TextView.class);
    // Required lookup: a missing code_sure view throws IllegalStateException with this description
    // in the message.
    view = Utils.findRequiredView(source, R.id.code_sure, "method 'onViewClick'");
    target.nextStip = Utils.castView(view, R.id.code_sure, "field 'nextStip'", TextView.class);
    viewCodeSure = view;
    // code_sure, reacquire and title_finish all call the same onViewClick, so that method must
    // branch on the clicked view's id.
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
    target.emailView = Utils.findOptionalViewAsType(source, R.id.email_view, "field 'emailView'", TextView.class);
    target.emailCode = Utils.findOptionalViewAsType(source, R.id.email_code, "field 'emailCode'", TextView.class);
    // title_finish keeps only its listener; the activity has no field for it.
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
    GetEmailCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.tvVerificationCode = null;
    target.After = null;
    target.View20 = null;
    target.nextStip = null;
    target.Reacquire = null;
    target.emailView = null;
    target.emailCode = null;

    // Clearing the listeners drops the anonymous objects that capture target, so these views stop
    // keeping the activity reachable.
    viewCodeSure.setOnClickListener(null);
    viewCodeSure = null;
    viewReacquire.setOnClickListener(null);
    viewReacquire = null;
    viewTitleFinish.setOnClickListener(null);
    viewTitleFinish = null;
  }
}
