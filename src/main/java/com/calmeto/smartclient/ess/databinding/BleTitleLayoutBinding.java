/*
 * Wraps ble_title_layout, a ConstraintLayout holding a title TextView between two ImageButtons,
 * titleFinish and rightIcon. inflate creates the tree and hands it to bind. bind finds all three
 * children or throws a NullPointerException that names the first missing id. Fields are final, so
 * an instance always refers to the same views it was bound with.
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

public final class BleTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton rightIcon;

  @NonNull
  public final ImageButton titleFinish;

  @NonNull
  public final TextView titleText;

  private BleTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton rightIcon, @NonNull ImageButton titleFinish,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rightIcon = rightIcon;
    this.titleFinish = titleFinish;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params only. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ble_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleTitleLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Checked first, so if right_icon and title_text are both missing only right_icon is
      // reported.
      id = R.id.right_icon;
      ImageButton rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title_finish;
      ImageButton titleFinish = ViewBindings.findChildViewById(rootView, id);
      if (titleFinish == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BleTitleLayoutBinding((ConstraintLayout) rootView, rightIcon, titleFinish,
          titleText);
    }
    // Reached only by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
