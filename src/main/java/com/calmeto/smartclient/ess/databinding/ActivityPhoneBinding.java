/*
 * Provides typed references to the eight required children of the activity_phone layout, under a
 * ConstraintLayout root. The children are an EditText, a PhoneEditText, three TextViews, a
 * ScrollView, a LinearLayout and an included title bar that is wrapped in TitleLayoutBinding. The
 * inflate overloads inflate the layout and defer to bind. bind looks up each child by ID in a
 * fixed order and constructs the immutable binding only when every one is present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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
import com.calmeto.smartclient.ess.ui.auth.PhoneEditText;

public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edEmail1;

  /**
   * Typed as the custom PhoneEditText, so the layout element with this ID must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final PhoneEditText edPhone;

  @NonNull
  public final TextView getPhoneCode;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  /**
   * Holds a nested binding instead of a raw View, giving direct access to the included layout's
   * own children.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  @NonNull
  public final TextView view18;

  @NonNull
  public final LinearLayout viewAll;

  private ActivityPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edEmail1,
      @NonNull PhoneEditText edPhone, @NonNull TextView getPhoneCode,
      @NonNull ScrollView scrollView1, @NonNull TextView textView1,
      @NonNull TitleLayoutBinding titleBar, @NonNull TextView view18, @NonNull LinearLayout viewAll) {
    this.rootView = rootView;
    this.edEmail1 = edEmail1;
    this.edPhone = edPhone;
    this.getPhoneCode = getPhoneCode;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.titleBar = titleBar;
    this.view18 = view18;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups below each set id before searching, so the exception reports the earliest
    // missing view in the order ed_email1, ed_phone, get_phone_code, scrollView1, text_view_1,
    // title_bar, view18, view_all.
    missingId: {
      id = R.id.ed_email1;
      EditText edEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (edEmail1 == null) {
        break missingId;
      }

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

      id = R.id.text_view_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found view is passed to TitleLayoutBinding.bind, which resolves the included layout's
      // children; this runs before view18 and view_all are checked.
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      id = R.id.view18;
      TextView view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view_all;
      LinearLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot, which throws ClassCastException if
      // the layout's top-level element is of another type.
      return new ActivityPhoneBinding((ConstraintLayout) rootView, edEmail1, edPhone, getPhoneCode,
          scrollView1, textView1, binding_titleBar, view18, viewAll);
    }
    // If ed_email1 is missing, for example, the thrown message is "Missing required view with ID:
    // com.calmeto.smartclient.ess:id/ed_email1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
