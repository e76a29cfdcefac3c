/*
 * Wraps the activity_success_register layout, holding an image, two text views and an included
 * title bar under a ConstraintLayout root. Both inflate overloads load the layout and pass the
 * root to bind. bind looks up each id in order, wraps title_bar in TitleLayoutBinding, and returns
 * an immutable holder. If a required view is absent, it throws an exception naming that view's id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivitySuccessRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView registeView;

  @NonNull
  public final TextView successView;

  @NonNull
  public final TitleLayoutBinding titleBar;

  private ActivitySuccessRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull TextView registeView, @NonNull TextView successView,
      @NonNull TitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.registeView = registeView;
    this.successView = successView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind gets the layout root. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_success_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its search lets a break carry the failing id out of the block. When
    // several views are missing, the earliest in this sequence is the one reported.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.registe_view;
      TextView registeView = ViewBindings.findChildViewById(rootView, id);
      if (registeView == null) {
        break missingId;
      }

      id = R.id.success_view;
      TextView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar is found as a plain View because it is an include. The next step wraps it, and
      // that bind may itself throw if the title bar lacks a required child.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      // The cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new ActivitySuccessRegisterBinding((ConstraintLayout) rootView, imageView3,
          registeView, successView, binding_titleBar);
    }
    // Reached only after a failed lookup. The stored id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
