/*
 * Connects AdvisoryActivity's annotated fields and its click handler to views in a layout. The
 * constructor finds each view under a root view and stores it in the activity's field. It also
 * routes clicks from the six type buttons and the submit, back and call views to onClickListener.
 * The clickable views are kept here as well so unbind can remove their listeners, and unbind then
 * clears every assigned field and listener, once per binding.
 */
package com.calmeto.library.helpandfeedback.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.library.helpandfeedback.R;
import com.calmeto.library.helpandfeedback.custom.ScrollerEditText;
import com.calmeto.library.helpandfeedback.flowLayout.TagFlowLayout;

public class AdvisoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private AdvisoryActivity target;

  /**
   * References to each clickable view, held only so unbind can detach its listener.
   */
  private View btnAppView;
  private View btnWebView;
  private View btnBoxView;
  private View btnHardwareView;
  private View btnSaleView;
  private View btnOtherView;
  private View submitView;
  private View backView;
  private View quickFeedbackView;

  public AdvisoryActivity_ViewBinding(AdvisoryActivity target) {
    // With no root given, views are looked up in the activity window's decor view, which contains
    // its whole content.
    this(target, target.getWindow().getDecorView());
  }

  public AdvisoryActivity_ViewBinding(final AdvisoryActivity target, View source) {
    this.target = target;

    // The title and name fields use the optional lookup, so they stay null if the layout lacks
    // those IDs. Every other lookup here is required and fails, naming the quoted field, when its
    // view is missing.
    target.titleTv = Utils.findOptionalViewAsType(source, R.id.title_center_tv, "field 'titleTv'", TextView.class);
    target.nameEt = Utils.findOptionalViewAsType(source, R.id.cfb_name_et, "field 'nameEt'", EditText.class);
    target.questionDescEt = Utils.findRequiredViewAsType(source, R.id.question_desc_et, "field 'questionDescEt'", ScrollerEditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    // A view that is both a field and a click target is found once, cast to TextView for the
    // field, and reused for the listener.
    View btAppView = Utils.findRequiredView(source, R.id.btn_app, "field 'btnApp' and method 'onClickListener'");
    target.btnApp = Utils.castView(btAppView, R.id.btn_app, "field 'btnApp'",TextView.class);
    btnAppView = btAppView;
    // DebouncingOnClickListener ignores a second click that comes in quick succession, so a double
    // tap does not submit or dial twice.
    btAppView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    View btWebView = Utils.findRequiredView(source, R.id.btn_web, "field 'btnWeb' and method 'onClickListener'");
    target.btnWeb = Utils.castView(btWebView, R.id.btn_web, "field 'btnWeb'", TextView.class);
    btnWebView = btWebView;
    btWebView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    View btnBoxView = Utils.findRequiredView(source, R.id.btn_box, "field 'btnBox' and method 'onClickListener'");
    target.btnBox = Utils.castView(btnBoxView, R.id.btn_box, "field 'btnBox'", TextView.class);
    this.btnBoxView = btnBoxView;
    btnBoxView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    View btnHardwareView = Utils.findRequiredView(source, R.id.btn_hardware, "field 'btnHardware' and method 'onClickListener'");
    target.btnHardware = Utils.castView(btnHardwareView, R.id.btn_hardware, "field 'btnHardware'",TextView.class);
    this.btnHardwareView = btnHardwareView;
    btnHardwareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    View btnSaleView = Utils.findRequiredView(source, R.id.btn_sale, "field 'btnSale' and method 'onClickListener'");
    target.btnSale = Utils.castView(btnSaleView, R.id.btn_sale, "field 'btnSale'",TextView.class);
    this.btnSaleView = btnSaleView;
    btnSaleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    View btnOtherView = Utils.findRequiredView(source, R.id.btn_other, "field 'btnOther' and method 'onClickListener'");
    target.btnOther = Utils.castView(btnOtherView, R.id.btn_other, "field 'btnOther'",
        TextView.class);
    this.btnOtherView = btnOtherView;
    btnOtherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });

    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'tagFlowLayout'",TagFlowLayout.class);
    // The submit, back and call views have no fields in the activity. They are looked up only to
    // attach the shared click handler.
    View btnSubmitView = Utils.findRequiredView(source, R.id.demand_submit_tv, "method 'onClickListener'");
    submitView = btnSubmitView;
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    View btnBackView = Utils.findRequiredView(source, R.id.back, "method 'onClickListener'");
    backView = btnBackView;
    btnBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    View btnQuickFeedbackView = Utils.findRequiredView(source, R.id.quick_feedback2, "method 'onClickListener'");
    quickFeedbackView = btnQuickFeedbackView;
    btnQuickFeedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvisoryActivity target = this.target;
    // A second unbind is rejected instead of repeating the cleanup on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity no longer refers to the bound
    // views.
    target.titleTv = null;
    target.nameEt = null;
    target.questionDescEt = null;
    target.phoneEt = null;
    target.emailEt = null;
    target.btnApp = null;
    target.btnWeb = null;
    target.btnBox = null;
    target.btnHardware = null;
    target.btnSale = null;
    target.btnOther = null;
    target.tagFlowLayout = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    btnAppView.setOnClickListener(null);
    btnAppView = null;
    btnWebView.setOnClickListener(null);
    btnWebView = null;
    btnBoxView.setOnClickListener(null);
    btnBoxView = null;
    btnHardwareView.setOnClickListener(null);
    btnHardwareView = null;
    btnSaleView.setOnClickListener(null);
    btnSaleView = null;
    btnOtherView.setOnClickListener(null);
    btnOtherView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    quickFeedbackView.setOnClickListener(null);
    quickFeedbackView = null;
  }
}
