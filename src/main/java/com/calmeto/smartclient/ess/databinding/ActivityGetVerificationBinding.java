/*
 * Gives typed access to the views of the verification layout; the fields and their lookup order
 * match the phone-code binding, but the layout resource is activity_get_verification. inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind. bind finds ten
 * required children by id, binds the title_bar child as a TitleLayoutBinding, and hands the
 * results to the private constructor. A returned instance has every field final and non-null; a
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

public final class ActivityGetVerificationBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView after;

  @NonNull
  public final TextView codeSure;

  /**
   * A view under ed_code of another class than PhoneCode fails the cast at lookup.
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
   * Holds a nested binding over the title_bar child, not the view itself.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  @NonNull
  public final TextView view20;

  @NonNull
  public final LinearLayout viewAll;

  /**
   * Private; only bind creates instances, after all lookups return non-null.
   */
  private ActivityGetVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView after, @NonNull TextView codeSure, @NonNull PhoneCode edCode,
      @NonNull TextView getCodeAgain, @NonNull TextView phoneNumber, @NonNull TextView reacquire,
      @NonNull ScrollView scrollView1, @NonNull TitleLayoutBinding titleBar,
      @NonNull TextView view20, @NonNull LinearLayout viewAll) {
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
  public static ActivityGetVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root even when parent is given; parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_get_verification, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup leaves the root attached to parent.
    return bind(root);
  }

  /**
   * Works on any tree with these ids; a rootView that is not a ConstraintLayout makes the return's
   * cast throw ClassCastException.
   */
  @NonNull
  public static ActivityGetVerificationBinding bind(@NonNull View rootView) {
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
      // No ed_code view under rootView gives null here and jumps to the exception code.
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
      // Binding title_bar here means its nested bind runs before view20 and view_all are looked
      // up.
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

      // Reached only when all ten lookups succeeded; argument order must match the constructor
      // because several parameters are TextView.
      return new ActivityGetVerificationBinding((ConstraintLayout) rootView, after, codeSure,
          edCode, getCodeAgain, phoneNumber, reacquire, scrollView1, binding_titleBar, view20,
          viewAll);
    }
    // The message names only the first missing id, in the form
    // com.calmeto.smartclient.ess:id/reacquire.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure shows at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
