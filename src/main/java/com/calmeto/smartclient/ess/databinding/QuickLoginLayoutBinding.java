/*
 * Binds the quick_login_layout views: a login button, a cancel text and an included title bar
 * whose own views are exposed through a nested CommonActionBarLayoutBinding. inflate produces the
 * tree and passes its root to bind. bind resolves the three IDs in order, wraps the title bar view
 * in its own binding, and throws naming the first missing ID. Callers reach the title bar's
 * children through titleLayout instead of searching the root.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class QuickLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * A binding rather than a View, so the included layout's children are reached through their own
   * typed fields.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCancel;

  private QuickLoginLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CommonActionBarLayoutBinding titleLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.titleLayout = titleLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.quick_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLoginLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs before tv_cancel is checked, so whatever it does still happens when
      // tv_cancel later turns out to be missing.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new QuickLoginLayoutBinding((RelativeLayout) rootView, btnLogin, binding_titleLayout,
          tvCancel);
    }
    // Reached only through a break, so id names the lookup that returned null. For example, it
    // names title_layout if the included bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
