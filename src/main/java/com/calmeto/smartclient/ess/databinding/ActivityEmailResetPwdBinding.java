/*
 * Binds the activity_email_reset_pwd layout. It exposes an email input, a code-request text view,
 * a ScrollView, a LinearLayout and a nested TitleLayoutBinding, all under a ConstraintLayout root.
 * The inflate overloads build the tree and call bind, which looks up the ids in a fixed order. The
 * first absent id throws a NullPointerException carrying its resource name, so a returned instance
 * has no null fields.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityEmailResetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final TextView getEmailCode;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Nested binding made by TitleLayoutBinding.bind over the child with id title_bar, not the raw
   * View.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  @NonNull
  public final LinearLayout viewAll;

  private ActivityEmailResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edEmail, @NonNull TextView getEmailCode, @NonNull ScrollView scrollView1,
      @NonNull TitleLayoutBinding titleBar, @NonNull LinearLayout viewAll) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.getEmailCode = getEmailCode;
    this.scrollView1 = scrollView1;
    this.titleBar = titleBar;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params. Attachment happens below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_email_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailResetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ed_email;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.get_email_code;
      TextView getEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (getEmailCode == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before view_all is looked up. If view_all is then absent, this binding is discarded
      // and the error names view_all.
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityEmailResetPwdBinding((ConstraintLayout) rootView, edEmail, getEmailCode,
          scrollView1, binding_titleBar, viewAll);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
