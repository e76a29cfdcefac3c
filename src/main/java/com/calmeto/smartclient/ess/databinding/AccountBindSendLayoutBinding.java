/*
 * Ties account_bind_send_layout to a binding object: inflate builds the tree, bind finds its five
 * required children by id, and the private constructor stores them with the root in final fields.
 * A child that cannot be found ends bind with a NullPointerException instead of a binding, so
 * callers never get a binding with a view missing.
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
 * Binding of the included account_bind_send_layout: the step that takes the phone or
 * e-mail address and sends it a code.
 */
public final class AccountBindSendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText bindSendAddressEt;

  @NonNull
  public final TextView bindSendTitleTv;

  @NonNull
  public final TextView bindSendTopTipsTv;

  @NonNull
  public final Button sendCodeBtn;

  @NonNull
  public final TextView sendHaveCodeTv;

  /**
   * Only bind calls this, after all five lookups have returned views. The three TextView
   * parameters are matched by position alone, so their order must follow the field order.
   */
  private AccountBindSendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText bindSendAddressEt, @NonNull TextView bindSendTitleTv,
      @NonNull TextView bindSendTopTipsTv, @NonNull Button sendCodeBtn,
      @NonNull TextView sendHaveCodeTv) {
    this.rootView = rootView;
    this.bindSendAddressEt = bindSendAddressEt;
    this.bindSendTitleTv = bindSendTitleTv;
    this.bindSendTopTipsTv = bindSendTopTipsTv;
    this.sendCodeBtn = sendCodeBtn;
    this.sendHaveCodeTv = sendHaveCodeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBindSendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindSendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here means the call returns the root itself, which bind needs; with
    // true, the parent would come back instead.
    View root = inflater.inflate(R.layout.account_bind_send_layout, parent, false);
    // Requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindSendLayoutBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bind_send_address_et;
      // findChildViewById searches only below rootView, so the root's own id never counts, and a
      // root that is not a ViewGroup finds nothing.
      EditText bindSendAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (bindSendAddressEt == null) {
        break missingId;
      }

      id = R.id.bind_send_title_tv;
      TextView bindSendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSendTitleTv == null) {
        break missingId;
      }

      id = R.id.bind_send_top_tips_tv;
      TextView bindSendTopTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bindSendTopTipsTv == null) {
        break missingId;
      }

      id = R.id.send_code_btn;
      Button sendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBtn == null) {
        break missingId;
      }

      id = R.id.send_have_code_tv;
      TextView sendHaveCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendHaveCodeTv == null) {
        break missingId;
      }

      return new AccountBindSendLayoutBinding((ConstraintLayout) rootView, bindSendAddressEt,
          bindSendTitleTv, bindSendTopTipsTv, sendCodeBtn, sendHaveCodeTv);
    }
    // For example, with bind_send_address_et present but bind_send_title_tv absent, the message
    // names com.calmeto.smartclient.ess:id/bind_send_title_tv, and later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
