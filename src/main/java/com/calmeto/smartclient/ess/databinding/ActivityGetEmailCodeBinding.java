/*
 * Gives typed access to the views of the email-code layout, including a PhoneCode view and a
 * nested TitleLayoutBinding for the title bar. inflate turns the layout resource into a view tree,
 * optionally adds it to a parent, and passes the root to bind. bind finds eleven required children
 * by id in a fixed order, binds the title_bar child as its own binding, and stores the results
 * through the private constructor. Every field of a returned instance is final and non-null; a
 * missing id makes bind throw NullPointerException naming the first one absent.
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
import com.calmeto.smartclient.ess.ui.auth.PhoneCode;

public final class ActivityGetEmailCodeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView after;

  @NonNull
  public final TextView codeSure;

  /**
   * Typed as PhoneCode, so the view found under ed_code must be that class or the lookup's cast
   * fails.
   */
  @NonNull
  public final PhoneCode edCode;

  @NonNull
  public final TextView emailCode;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView getCodeAgain;

  @NonNull
  public final TextView reacquire;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * A binding made from the title_bar child, not the child view itself.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  @NonNull
  public final TextView view20;

  @NonNull
  public final LinearLayout viewAll;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ActivityGetEmailCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView after,
      @NonNull TextView codeSure, @NonNull PhoneCode edCode, @NonNull TextView emailCode,
      @NonNull TextView emailView, @NonNull TextView getCodeAgain, @NonNull TextView reacquire,
      @NonNull ScrollView scrollView1, @NonNull TitleLayoutBinding titleBar,
      @NonNull TextView view20, @NonNull LinearLayout viewAll) {
    this.rootView = rootView;
    this.after = after;
    this.codeSure = codeSure;
    this.edCode = edCode;
    this.emailCode = emailCode;
    this.emailView = emailView;
    this.getCodeAgain = getCodeAgain;
    this.reacquire = reacquire;
    this.scrollView1 = scrollView1;
    this.titleBar = titleBar;
    this.view20 = view20;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when parent is non-null;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_get_email_code, parent, false);
    // When this is true, parent must be non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failing lookup leaves the root already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree with these ids; a rootView that is not a ConstraintLayout makes the
   * final cast throw ClassCastException.
   */
  @NonNull
  public static ActivityGetEmailCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.after;
      TextView after = ViewBindings.findChildViewById(rootView, id);
      if (after == null) {
        break missingId;
      }

      id = R.id.code_sure;
      TextView codeSure = ViewBindings.findChildViewById(rootView, id);
      if (codeSure == null) {
        break missingId;
      }

      id = R.id.ed_code;
      // findChildViewById returns null when no view with this id is under rootView, which sends
      // control to the exception below.
      PhoneCode edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.email_code;
      TextView emailCode = ViewBindings.findChildViewById(rootView, id);
      if (emailCode == null) {
        break missingId;
      }

      id = R.id.email_view;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.get_code_again;
      TextView getCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (getCodeAgain == null) {
        break missingId;
      }

      id = R.id.reacquire;
      TextView reacquire = ViewBindings.findChildViewById(rootView, id);
      if (reacquire == null) {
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
      // The nested bind runs as soon as title_bar is found, before view20 and view_all are
      // checked.
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      id = R.id.view20;
      TextView view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; several parameters are TextView, so the
      // order must match the constructor exactly.
      return new ActivityGetEmailCodeBinding((ConstraintLayout) rootView, after, codeSure, edCode,
          emailCode, emailView, getCodeAgain, reacquire, scrollView1, binding_titleBar, view20,
          viewAll);
    }
    // The reported name looks like com.calmeto.smartclient.ess:id/view_all. The first missing id in
    // lookup order wins.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
