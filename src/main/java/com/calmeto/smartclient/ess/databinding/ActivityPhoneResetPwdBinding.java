/*
 * Binds the views of the activity_phone_reset_pwd layout to final fields, including a
 * PhoneEditText from the auth package and a nested binding for the included title bar. The inflate
 * methods inflate the layout and hand the root to bind. bind resolves each child in order and
 * throws NullPointerException naming the first id it cannot find. The title bar is found as a
 * plain view and passed to TitleLayoutBinding.bind, so its own views are reached through that
 * nested binding and not through fields here.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.ui.auth.PhoneEditText;

/**
 * A view binding class for the layout file {@code activity_phone_reset_pwd.xml}.
 *
 * <p>Provides direct references to all views that have IDs.
 */
public final class ActivityPhoneResetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so the cast to PhoneEditText happens on assignment in bind. A
   * view of another class under ed_phone fails there with ClassCastException.
   */
  @NonNull
  public final PhoneEditText edPhone;

  @NonNull
  public final TextView getPhoneCode;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Nested binding built in bind from the view with id title_bar.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  @NonNull
  public final TextView view19;

  @NonNull
  public final LinearLayout viewAll;

  private ActivityPhoneResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoneEditText edPhone, @NonNull TextView getPhoneCode,
      @NonNull ScrollView scrollView1, @NonNull TitleLayoutBinding titleBar,
      @NonNull TextView view19, @NonNull LinearLayout viewAll) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.getPhoneCode = getPhoneCode;
    this.scrollView1 = scrollView1;
    this.titleBar = titleBar;
    this.view19 = view19;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from the parent. Attaching
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneResetPwdBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.ed_phone;
      PhoneEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.get_phone_code;
      TextView getPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (getPhoneCode == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because the included layout is bound separately on the next
      // step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so TitleLayoutBinding.bind has already run even if
      // view19 or view_all later turns out to be missing and this bind throws.
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      id = R.id.view19;
      TextView view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      return new ActivityPhoneResetPwdBinding((ConstraintLayout) rootView, edPhone, getPhoneCode,
          scrollView1, binding_titleBar, view19, viewAll);
    }
    // If scrollView1 is absent, for example, id equals R.id.scrollView1 here, and that resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
