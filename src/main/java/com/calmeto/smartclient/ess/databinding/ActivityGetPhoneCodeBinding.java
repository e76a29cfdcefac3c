/*
 * Gives typed access to the views of the phone-code layout, including a PhoneCode view and a
 * nested TitleLayoutBinding for the title bar. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind looks up ten
 * required children by id in a fixed order, binds the title_bar child on its own, and hands the
 * results to the private constructor. A returned instance has every field final and non-null;
 * otherwise bind throws NullPointerException naming the first missing id.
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

public final class ActivityGetPhoneCodeBinding implements ViewBinding {
  /**
   * Root view handed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView after;

  @NonNull
  public final TextView codeSure;

  /**
   * A view with id ed_code that is not a PhoneCode fails the cast during lookup.
   */
  @NonNull
  public final PhoneCode edCode;

  @NonNull
  public final TextView getCodeAgain;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView reacquire;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Nested binding created from the title_bar child rather than the raw view.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  @NonNull
  public final TextView view20;

  @NonNull
  public final LinearLayout viewAll;

  /**
   * Private; reached only from bind once every view has been found.
   */
  private ActivityGetPhoneCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView after,
      @NonNull TextView codeSure, @NonNull PhoneCode edCode, @NonNull TextView getCodeAgain,
      @NonNull TextView phoneNumber, @NonNull TextView reacquire, @NonNull ScrollView scrollView1,
      @NonNull TitleLayoutBinding titleBar, @NonNull TextView view20,
      @NonNull LinearLayout viewAll) {
    this.rootView = rootView;
    this.after = after;
    this.codeSure = codeSure;
    this.edCode = edCode;
    this.getCodeAgain = getCodeAgain;
    this.phoneNumber = phoneNumber;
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
  public static ActivityGetPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout root, never parent.
    View root = inflater.inflate(R.layout.activity_get_phone_code, parent, false);
    // Needs a non-null parent when true; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows addView, so a missing view is reported after the root is already in parent.
    return bind(root);
  }

  /**
   * Takes any view tree carrying these ids; rootView must be a ConstraintLayout for the final cast
   * to succeed.
   */
  @NonNull
  public static ActivityGetPhoneCodeBinding bind(@NonNull View rootView) {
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
      // A null result here means no ed_code view under rootView and ends the block.
      PhoneCode edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.get_code_again;
      TextView getCodeAgain = ViewBindings.findChildViewById(rootView, id);
      if (getCodeAgain == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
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
      // title_bar is bound as soon as it is found, ahead of the view20 and view_all checks.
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

      // Reached only when all ten lookups succeeded; the argument order must follow the
      // constructor's, since many parameters share the TextView type.
      return new ActivityGetPhoneCodeBinding((ConstraintLayout) rootView, after, codeSure, edCode,
          getCodeAgain, phoneNumber, reacquire, scrollView1, binding_titleBar, view20, viewAll);
    }
    // For example, a missing phone_number yields com.calmeto.smartclient.ess:id/phone_number. Later
    // missing ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown at bind time, before any field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
