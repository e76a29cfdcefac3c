/*
 * Inflates or wraps the account_binding layout and exposes its required child views as typed final
 * fields. Both inflate overloads load the layout without attaching it, optionally add it to the
 * parent, and then pass the root to bind. bind looks up each child by ID in a fixed order and
 * throws on the first one that is absent. Four of the children are containers that are wrapped at
 * once in their own binding classes, so callers reach their inner widgets through those nested
 * bindings. Instances come only from bind, because the constructor is private.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class AccountBindingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field, the next two and titleLayout hold nested bindings rather than views, so their
   * widgets are reached one field deeper.
   */
  @NonNull
  public final AccountBindCheckLayoutBinding accountBindCheckLayout;

  @NonNull
  public final AccountBindSendLayoutBinding accountBindSendLayout;

  @NonNull
  public final AccountBindStatusLayoutBinding accountBindStatusLayout;

  @NonNull
  public final Button bindingNow;

  @NonNull
  public final ImageView noBindingImage;

  @NonNull
  public final RelativeLayout noBindingTipPage;

  @NonNull
  public final TextView noPhoneTips;

  @NonNull
  public final TextView noPhoneTips2;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  /**
   * Private, so every instance comes from bind, and bind calls it only after all ten references
   * have been found.
   */
  private AccountBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountBindCheckLayoutBinding accountBindCheckLayout,
      @NonNull AccountBindSendLayoutBinding accountBindSendLayout,
      @NonNull AccountBindStatusLayoutBinding accountBindStatusLayout,
      @NonNull Button bindingNow, @NonNull ImageView noBindingImage,
      @NonNull RelativeLayout noBindingTipPage, @NonNull TextView noPhoneTips,
      @NonNull TextView noPhoneTips2, @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.accountBindCheckLayout = accountBindCheckLayout;
    this.accountBindSendLayout = accountBindSendLayout;
    this.accountBindStatusLayout = accountBindStatusLayout;
    this.bindingNow = bindingNow;
    this.noBindingImage = noBindingImage;
    this.noBindingTipPage = noBindingTipPage;
    this.noPhoneTips = noPhoneTips;
    this.noPhoneTips2 = noPhoneTips2;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent supplies only layout params and attaching is
    // done by hand below. With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.account_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBindingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.account_bind_check_layout;
      View accountBindCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountBindCheckLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before any later ID is
      // checked.
      AccountBindCheckLayoutBinding binding_accountBindCheckLayout = AccountBindCheckLayoutBinding.bind(accountBindCheckLayout);

      id = R.id.account_bind_send_layout;
      View accountBindSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountBindSendLayout == null) {
        break missingId;
      }
      AccountBindSendLayoutBinding binding_accountBindSendLayout = AccountBindSendLayoutBinding.bind(accountBindSendLayout);

      id = R.id.account_bind_status_layout;
      View accountBindStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountBindStatusLayout == null) {
        break missingId;
      }
      AccountBindStatusLayoutBinding binding_accountBindStatusLayout = AccountBindStatusLayoutBinding.bind(accountBindStatusLayout);

      id = R.id.binding_now;
      Button bindingNow = ViewBindings.findChildViewById(rootView, id);
      if (bindingNow == null) {
        break missingId;
      }

      id = R.id.no_binding_image;
      ImageView noBindingImage = ViewBindings.findChildViewById(rootView, id);
      if (noBindingImage == null) {
        break missingId;
      }

      id = R.id.noBinding_tip_page;
      RelativeLayout noBindingTipPage = ViewBindings.findChildViewById(rootView, id);
      if (noBindingTipPage == null) {
        break missingId;
      }

      id = R.id.no_phone_tips;
      TextView noPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (noPhoneTips == null) {
        break missingId;
      }

      id = R.id.no_phone_tips2;
      TextView noPhoneTips2 = ViewBindings.findChildViewById(rootView, id);
      if (noPhoneTips2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      // Assumes the layout's root is a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new AccountBindingBinding((ConstraintLayout) rootView, binding_accountBindCheckLayout,
          binding_accountBindSendLayout, binding_accountBindStatusLayout, bindingNow, noBindingImage,
          noBindingTipPage, noPhoneTips, noPhoneTips2, binding_titleLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed. If binding_now
    // is absent, getResourceName returns its package:type/entry name, so the message ends in
    // id/binding_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
