/*
 * Binds the main layout, rooted at a RelativeLayout, to a FrameLayout, a RadioGroup, four
 * RadioButtons and a plain View. Both inflate methods end in bind, which finds each child by id in
 * a fixed order. It throws a NullPointerException naming the first id it cannot find. Otherwise it
 * builds an instance whose fields are all non-null.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainFramelayout;

  @NonNull
  public final RadioGroup mainRadiogroup;

  @NonNull
  public final RadioButton mainRb1;

  @NonNull
  public final RadioButton mainRb2;

  @NonNull
  public final RadioButton mainRb3;

  @NonNull
  public final RadioButton mainRb4;

  /**
   * view0 is typed as a plain View, so a widget of any type with id view0 satisfies the lookup.
   */
  @NonNull
  public final View view0;

  /**
   * The constructor is private and does no checks; bind is its only caller and passes only views
   * it has verified.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainFramelayout, @NonNull RadioGroup mainRadiogroup,
      @NonNull RadioButton mainRb1, @NonNull RadioButton mainRb2, @NonNull RadioButton mainRb3,
      @NonNull RadioButton mainRb4, @NonNull View view0) {
    this.rootView = rootView;
    this.mainFramelayout = mainFramelayout;
    this.mainRadiogroup = mainRadiogroup;
    this.mainRb1 = mainRb1;
    this.mainRb2 = mainRb2;
    this.mainRb3 = mainRb3;
    this.mainRb4 = mainRb4;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout's own root rather than parent. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. If main_rb3 is absent, the break leaves id equal to
    // R.id.main_rb3, main_rb4 and view0 are never searched, and the report below names main_rb3.
    missingId: {
      id = R.id.main_framelayout;
      FrameLayout mainFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFramelayout == null) {
        break missingId;
      }

      id = R.id.main_radiogroup;
      RadioGroup mainRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (mainRadiogroup == null) {
        break missingId;
      }

      id = R.id.main_rb1;
      RadioButton mainRb1 = ViewBindings.findChildViewById(rootView, id);
      if (mainRb1 == null) {
        break missingId;
      }

      id = R.id.main_rb2;
      RadioButton mainRb2 = ViewBindings.findChildViewById(rootView, id);
      if (mainRb2 == null) {
        break missingId;
      }

      id = R.id.main_rb3;
      RadioButton mainRb3 = ViewBindings.findChildViewById(rootView, id);
      if (mainRb3 == null) {
        break missingId;
      }

      id = R.id.main_rb4;
      RadioButton mainRb4 = ViewBindings.findChildViewById(rootView, id);
      if (mainRb4 == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all seven children were found.
      return new ActivityMainBinding((RelativeLayout) rootView, mainFramelayout, mainRadiogroup,
          mainRb1, mainRb2, mainRb3, mainRb4, view0);
    }
    // This is reached only by a break. getResourceName gives the full name of the missing id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
