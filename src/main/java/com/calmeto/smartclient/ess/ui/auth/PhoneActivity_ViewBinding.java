/*
 * Binds a PhoneActivity to its layout. The back image is found under title_finish and the phone
 * input under ed_phone, and the get-code button is also wired. The back image and the get-code
 * button each forward clicks to the activity's onViewClick through debounced listeners. unbind
 * clears the three fields and both listeners, and it may be called once.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View viewBack;

  private View viewGetPhoneCode;

  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // Looks up views from the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    // title_finish is required and must be an ImageView. A missing view or wrong type throws here.
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'backIv' and method 'onViewClick'");
    target.backIv = Utils.castView(view, R.id.title_finish, "field 'backIv'", ImageView.class);
    viewBack = view;
    // Both clickable views share onViewClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Optional lookup: editPhone stays null if the layout lacks ed_phone.
    target.editPhone = Utils.findOptionalViewAsType(source, R.id.ed_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_phone_code, "method 'onViewClick'");
    target.getPhoneCode = Utils.castView(view, R.id.get_phone_code, "field 'getPhoneCode'", TextView.class);
    viewGetPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    // A second unbind fails here before it can touch listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.editPhone = null;
    target.getPhoneCode = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGetPhoneCode.setOnClickListener(null);
    viewGetPhoneCode = null;
  }
}
