/*
 * Binds the views of the activity_defined layout under a FrameLayout root: four ImageViews, a
 * Button and an inner FrameLayout. The inflate overloads create the tree and pass it to bind. bind
 * resolves each child by id in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityDefinedBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, not ConstraintLayout, so getRoot returns a FrameLayout and bind casts
   * the given root to that class at the end.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final Button manualInputBtn;

  /**
   * Found by the rim id like the other children, unlike rootView, which is simply the view passed
   * to bind.
   */
  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  private ActivityDefinedBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView flushBtn, @NonNull ImageView imgBtn, @NonNull Button manualInputBtn,
      @NonNull FrameLayout rim, @NonNull ImageView scanArea) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.manualInputBtn = manualInputBtn;
    this.rim = rim;
    this.scanArea = scanArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the new root, not the parent, is returned and bound; the parent, when
    // given and requested, gets the view through addView below.
    View root = inflater.inflate(R.layout.activity_defined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefinedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      // Example: with back_img, flush_btn and img_btn present but manual_inputBtn missing, the
      // first three lookups pass and this one breaks out, so the message names manual_inputBtn.
      id = R.id.manual_inputBtn;
      Button manualInputBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualInputBtn == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups pass, so a root of another
      // class fails here with ClassCastException.
      return new ActivityDefinedBinding((FrameLayout) rootView, backImg, flushBtn, imgBtn,
          manualInputBtn, rim, scanArea);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
