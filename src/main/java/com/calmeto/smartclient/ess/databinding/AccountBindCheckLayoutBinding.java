/*
 * Gives typed access to the views of account_bind_check_layout. Either inflate method builds the
 * view tree and passes its root to bind. bind looks up the five required children and hands them,
 * with the root, to the private constructor; it can also be called on a tree that already exists.
 * The constructor is reached only after every lookup succeeds, so each public field of a binding
 * holds a view.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Binding of the included account_bind_check_layout: the step that checks the code
 * sent to the phone or e-mail address being bound.
 */
public final class AccountBindCheckLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText bindCheckCodeEt;

  @NonNull
  public final Button bindCheckResendBtn;

  @NonNull
  public final TextView bindCheckTopTipsTv;

  @NonNull
  public final TextView checkAddressTv;

  @NonNull
  public final Button checkSureBtn;

  private AccountBindCheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText bindCheckCodeEt, @NonNull Button bindCheckResendBtn,
      @NonNull TextView bindCheckTopTipsTv, @NonNull TextView checkAddressTv,
      @NonNull Button checkSureBtn) {
    this.rootView = rootView;
    this.bindCheckCodeEt = bindCheckCodeEt;
    this.bindCheckResendBtn = bindCheckResendBtn;
    this.bindCheckTopTipsTv = bindCheckTopTipsTv;
    this.checkAddressTv = checkAddressTv;
    this.checkSureBtn = checkSureBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left unattached and its layout_ attributes are not turned into
   * layout params.
   */
  @NonNull
  public static AccountBindCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's root rather than the parent.
    // The parent only supplies layout params, and attaching is done below. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.account_bind_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindCheckLayoutBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out to the error below.
    int id;
    // id is set before each lookup, so on leaving the block it holds the id that failed. The order
    // below decides which id is reported when several are absent.
    missingId: {
      id = R.id.bind_check_code_et;
      EditText bindCheckCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (bindCheckCodeEt == null) {
        break missingId;
      }

      id = R.id.bind_check_resend_btn;
      Button bindCheckResendBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindCheckResendBtn == null) {
        break missingId;
      }

      id = R.id.bind_check_top_tips_tv;
      TextView bindCheckTopTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bindCheckTopTipsTv == null) {
        break missingId;
      }

      id = R.id.check_address_tv;
      TextView checkAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (checkAddressTv == null) {
        break missingId;
      }

      id = R.id.check_sure_btn;
      Button checkSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkSureBtn == null) {
        break missingId;
      }

      return new AccountBindCheckLayoutBinding((ConstraintLayout) rootView, bindCheckCodeEt,
          bindCheckResendBtn, bindCheckTopTipsTv, checkAddressTv, checkSureBtn);
    }
    // For example, with only check_sure_btn absent, the message ends in
    // com.calmeto.smartclient.ess:id/check_sure_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
