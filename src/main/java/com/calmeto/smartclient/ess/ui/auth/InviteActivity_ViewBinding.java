/*
 * Connects an InviteActivity to its form views. The constructor fills the activity's text-input
 * and control fields. It sends clicks on three views to three separate activity methods through
 * debounced listeners: register, backClick and onClick. unbind sets all of those fields to null
 * and detaches the listeners. The fields are usable only between the two steps, and unbind may run
 * once.
 */
package com.calmeto.smartclient.ess.ui.auth;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View viewRegister;

  private View viewTitleFinish;

  private View viewPolicy;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Lookups start at the window's decor view, so the content layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // The six text inputs use optional lookups, so any of these fields can be null when the layout
    // omits its id.
    target.companyNameEt = Utils.findOptionalViewAsType(source, R.id.inv_company_name_et, "field 'companyNameEt'", EditText.class);
    target.companyAddressEt = Utils.findOptionalViewAsType(source, R.id.inv_company_address_et, "field 'companyAddressEt'", EditText.class);
    target.emailEt = Utils.findOptionalViewAsType(source, R.id.inv_email_address_et, "field 'emailEt'", EditText.class);
    target.contactNumberEt = Utils.findOptionalViewAsType(source, R.id.inv_contact_number_et, "field 'contactNumberEt'", EditText.class);
    target.causeEt = Utils.findOptionalViewAsType(source, R.id.inv_cause_et, "field 'causeEt'", EditText.class);
    target.nameEt = Utils.findOptionalViewAsType(source, R.id.inv_name_et, "field 'nameEt'", EditText.class);
    // reg_registe_btn is required because it carries the register click. If it is missing, an
    // IllegalStateException names this description.
    view = Utils.findRequiredView(source, R.id.reg_registe_btn, "method 'register'");
    target.registerBtn = Utils.castView(view, R.id.reg_registe_btn, "field 'registerBtn'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register(v);
      }
    });
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.title_text, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_finish, "field 'backIv' and method 'backClick'");
    // title_finish is cast to ImageView here, so a layout that uses another view type for it fails
    // at this cast.
    target.backIv = Utils.castView(view, R.id.title_finish, "field 'backIv'", ImageView.class);
    viewTitleFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick(v);
      }
    });
    // Unlike the text inputs, the policy checkbox is required, so a layout without policy_cb fails
    // at bind time.
    target.policyCb = Utils.findRequiredViewAsType(source, R.id.policy_cb, "field 'policyCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.policy_tv, "field 'policyTv' and method 'onClick'");
    target.policyTv = Utils.castView(view, R.id.policy_tv, "field 'policyTv'", TextView.class);
    viewPolicy = view;
    // policy_tv sends its clicks to onClick rather than register or backClick, so each handler
    // here serves a single view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Guards against a second unbind, which would otherwise detach listeners from views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameEt = null;
    target.companyAddressEt = null;
    target.emailEt = null;
    target.contactNumberEt = null;
    target.causeEt = null;
    target.nameEt = null;
    target.registerBtn = null;
    target.titleTv = null;
    target.backIv = null;
    target.policyCb = null;
    target.policyTv = null;

    // Each listener captures target, so clearing it stops the views from keeping the activity
    // reachable after unbind.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewTitleFinish.setOnClickListener(null);
    viewTitleFinish = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
  }
}
