/*
 * Gives typed access to the scan_title_layout title bar: two image buttons and three text views
 * under a ConstraintLayout root. Both inflate overloads end in bind, which resolves five IDs in a
 * fixed order and returns a binding only when every one is found. The first missing ID stops the
 * search and is reported by name in a NullPointerException. As a result, any binding that exists
 * has all five fields non-null.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ScanTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton rightIcon2;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageButton titleFinish2;

  @NonNull
  public final TextView titleLeft;

  @NonNull
  public final TextView titleText2;

  private ScanTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton rightIcon2, @NonNull TextView rightText,
      @NonNull ImageButton titleFinish2, @NonNull TextView titleLeft,
      @NonNull TextView titleText2) {
    this.rootView = rootView;
    this.rightIcon2 = rightIcon2;
    this.rightText = rightText;
    this.titleFinish2 = titleFinish2;
    this.titleLeft = titleLeft;
    this.titleText2 = titleText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards so that bind receives the layout root. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.scan_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, if right_icon2 and right_text are found but
    // title_finish2 is not, the break leaves id at title_finish2, and title_left and title_text2
    // are never searched.
    missingId: {
      id = R.id.right_icon2;
      ImageButton rightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon2 == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_finish2;
      ImageButton titleFinish2 = ViewBindings.findChildViewById(rootView, id);
      if (titleFinish2 == null) {
        break missingId;
      }

      id = R.id.title_left;
      TextView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.title_text2;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ScanTitleLayoutBinding((ConstraintLayout) rootView, rightIcon2, rightText,
          titleFinish2, titleLeft, titleText2);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
