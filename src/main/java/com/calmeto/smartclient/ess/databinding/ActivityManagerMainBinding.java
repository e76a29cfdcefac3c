/*
 * Binds the activity_manager_main layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up six required children by id and passes them, with the
 * RelativeLayout root, to the private constructor. Callers then reach the views through the public
 * final fields and reach the tree through getRoot. If the layout lacks any of the ids, bind throws
 * instead of returning a partly filled object.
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

public final class ActivityManagerMainBinding implements ViewBinding {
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
  public final TextView unreadMessageSize;

  /**
   * This constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ActivityManagerMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainFramelayout, @NonNull RadioGroup mainRadiogroup,
      @NonNull RadioButton mainRb1, @NonNull RadioButton mainRb2, @NonNull RadioButton mainRb3,
      @NonNull TextView unreadMessageSize) {
    this.rootView = rootView;
    this.mainFramelayout = mainFramelayout;
    this.mainRadiogroup = mainRadiogroup;
    this.mainRb1 = mainRb1;
    this.mainRb2 = mainRb2;
    this.mainRb3 = mainRb3;
    this.unreadMessageSize = unreadMessageSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root rather than the parent, and bind needs
    // that root. A non-null parent is still used to build the root's layout params. When
    // attachToParent is true, parent must be non-null because it receives the view.
    View root = inflater.inflate(R.layout.activity_manager_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in the order the fields are declared, so the first absent id is the one
    // reported. For example, if main_framelayout is found but main_radiogroup is not, id ends as
    // R.id.main_radiogroup and no later id is checked.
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

      id = R.id.unreadMessageSize;
      TextView unreadMessageSize = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageSize == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityManagerMainBinding((RelativeLayout) rootView, mainFramelayout,
          mainRadiogroup, mainRb1, mainRb2, mainRb3, unreadMessageSize);
    }
    // This line runs only after a break. getResourceName turns the int id into its full name, of
    // the form package:id/main_radiogroup, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
