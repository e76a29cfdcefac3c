/*
 * Wraps account_bind_status_layout, whose root is a LinearLayout, in an object with one final
 * field per required child. inflate creates the tree and defers to bind. bind checks the children
 * in a fixed order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Binding of the included account_bind_status_layout: the bound address with its
 * unbind and rebind buttons.
 */
public final class AccountBindStatusLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bindStatusRebindBtn;

  @NonNull
  public final TextView bindStatusTitleTv;

  @NonNull
  public final Button bindStatusUnbindBtn;

  @NonNull
  public final TextView bindStatusValueTv;

  @NonNull
  public final TextView tvBindStatusTips;

  /**
   * Reached only from bind, once all five children are found. The two Button and three TextView
   * parameters are matched by position, not by name.
   */
  private AccountBindStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button bindStatusRebindBtn, @NonNull TextView bindStatusTitleTv,
      @NonNull Button bindStatusUnbindBtn, @NonNull TextView bindStatusValueTv,
      @NonNull TextView tvBindStatusTips) {
    this.rootView = rootView;
    this.bindStatusRebindBtn = bindStatusRebindBtn;
    this.bindStatusTitleTv = bindStatusTitleTv;
    this.bindStatusUnbindBtn = bindStatusUnbindBtn;
    this.bindStatusValueTv = bindStatusValueTv;
    this.tvBindStatusTips = tvBindStatusTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBindStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the root and not the parent. A true attachToParent
    // adds the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.account_bind_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindStatusLayoutBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out to the error below.
    int id;
    // Checks run in the order below and stop at the first gap: with both buttons absent, only
    // bind_status_rebind_btn is reported, because it is checked first.
    missingId: {
      id = R.id.bind_status_rebind_btn;
      Button bindStatusRebindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindStatusRebindBtn == null) {
        break missingId;
      }

      id = R.id.bind_status_title_tv;
      TextView bindStatusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bindStatusTitleTv == null) {
        break missingId;
      }

      id = R.id.bind_status_unbind_btn;
      Button bindStatusUnbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindStatusUnbindBtn == null) {
        break missingId;
      }

      id = R.id.bind_status_value_tv;
      TextView bindStatusValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bindStatusValueTv == null) {
        break missingId;
      }

      id = R.id.tv_bind_status_tips;
      TextView tvBindStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatusTips == null) {
        break missingId;
      }

      return new AccountBindStatusLayoutBinding((LinearLayout) rootView, bindStatusRebindBtn,
          bindStatusTitleTv, bindStatusUnbindBtn, bindStatusValueTv, tvBindStatusTips);
    }
    // The message carries the full name, as in com.calmeto.smartclient.ess:id/tv_bind_status_tips
    // when the tips text is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
