/*
 * Binds activity_mainv3, rooted at a RelativeLayout, to its FrameLayout, RadioGroup, three
 * RadioButtons, the TextView unreadMessageSize and a plain View. The root itself is also exposed
 * as mainLayout. Both inflate methods end in bind, which checks each child id in a fixed order and
 * throws a NullPointerException naming the first one that is absent. Only a fully resolved layout
 * reaches the private constructor.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityMainv3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainFramelayout;

  /**
   * mainLayout is the root view itself, not a child, so it and getRoot always return the same
   * object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RadioGroup mainRadiogroup;

  @NonNull
  public final RadioButton mainRb1;

  @NonNull
  public final RadioButton mainRb2;

  @NonNull
  public final RadioButton mainRb3;

  @NonNull
  public final TextView unreadMessageSize;

  @NonNull
  public final View view0;

  private ActivityMainv3Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainFramelayout, @NonNull RelativeLayout mainLayout,
      @NonNull RadioGroup mainRadiogroup, @NonNull RadioButton mainRb1,
      @NonNull RadioButton mainRb2, @NonNull RadioButton mainRb3,
      @NonNull TextView unreadMessageSize, @NonNull View view0) {
    this.rootView = rootView;
    this.mainFramelayout = mainFramelayout;
    this.mainLayout = mainLayout;
    this.mainRadiogroup = mainRadiogroup;
    this.mainRb1 = mainRb1;
    this.mainRb2 = mainRb2;
    this.mainRb3 = mainRb3;
    this.unreadMessageSize = unreadMessageSize;
    this.view0 = view0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainv3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainv3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the layout's own root. A null parent with attachToParent
    // true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mainv3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainv3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id last tried, so a break reports exactly the lookup that failed. The
    // root cast below does not change id.
    missingId: {
      id = R.id.main_framelayout;
      FrameLayout mainFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFramelayout == null) {
        break missingId;
      }

      // The root is taken by a cast rather than by lookup, because findChildViewById searches only
      // the root's descendants and would not return the root itself. If the root is not a
      // RelativeLayout, this throws ClassCastException before the remaining lookups run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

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

      // This id is written in camel case, unlike the ids around it, and must be referred to
      // exactly as R.id.unreadMessageSize.
      id = R.id.unreadMessageSize;
      TextView unreadMessageSize = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageSize == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as mainLayout, and the cast repeats
      // the one done above.
      return new ActivityMainv3Binding((RelativeLayout) rootView, mainFramelayout, mainLayout,
          mainRadiogroup, mainRb1, mainRb2, mainRb3, unreadMessageSize, view0);
    }
    // This is reached only by a break, and only the first missing view in lookup order is named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
