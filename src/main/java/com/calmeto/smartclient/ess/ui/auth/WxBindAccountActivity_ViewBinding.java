/*
 * Binds WxBindAccountActivity's account-binding form: two title views, two labels, two input
 * fields and two action views. Three of these views get debounced listeners that all call
 * onClickListener(View). Every lookup is required, so binding throws IllegalStateException as soon
 * as one of the eight ids is missing or has the wrong widget type. unbind() reverses the binding:
 * it clears the activity fields, detaches the listeners and throws on a second call.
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

public class WxBindAccountActivity_ViewBinding implements Unbinder {
  private WxBindAccountActivity target;

  private View titleLeftIvView;

  private View getVccCodeView;

  private View bindAccountView;

  public WxBindAccountActivity_ViewBinding(WxBindAccountActivity target) {
    // Binding against the decor view needs the content view already set, or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public WxBindAccountActivity_ViewBinding(final WxBindAccountActivity target, View source) {
    this.target = target;

    View view;
    // The activity field titleLiftIv and the private field titleLeftIvView hold the same view. The
    // first is for the activity, the second only for unbind().
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLiftIv' and method 'onClickListener'");
    target.titleLiftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLiftIv'", ImageView.class);
    titleLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
    target.bindTypeTv = Utils.findRequiredViewAsType(source, R.id.bind_type_tv, "field 'bindTypeTv'", TextView.class);
    target.bindAccountTipsTv = Utils.findRequiredViewAsType(source, R.id.bind_account_tips_tv, "field 'bindAccountTipsTv'", TextView.class);
    target.accountNumEt = Utils.findRequiredViewAsType(source, R.id.account_num_et, "field 'accountNumEt'", EditText.class);
    target.verCodeEt = Utils.findRequiredViewAsType(source, R.id.ver_code_et, "field 'verCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_vcc_code_tv, "field 'getVccCodeTv' and method 'onClickListener'");
    target.getVccCodeTv = Utils.castView(view, R.id.get_vcc_code_tv, "field 'getVccCodeTv'", TextView.class);
    getVccCodeView = view;
    // All three listeners call the same onClickListener, which must branch on the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_account_tv, "field 'bindAccountTv' and method 'onClickListener'");
    target.bindAccountTv = Utils.castView(view, R.id.bind_account_tv, "field 'bindAccountTv'", TextView.class);
    bindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WxBindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLiftIv = null;
    target.titleTv = null;
    target.bindTypeTv = null;
    target.bindAccountTipsTv = null;
    target.accountNumEt = null;
    target.verCodeEt = null;
    target.getVccCodeTv = null;
    target.bindAccountTv = null;

    // No null checks are needed here, because the constructor cannot finish without assigning all
    // three view fields.
    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;
    getVccCodeView.setOnClickListener(null);
    getVccCodeView = null;
    bindAccountView.setOnClickListener(null);
    bindAccountView = null;
  }
}
