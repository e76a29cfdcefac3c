/*
 * Binds bottom_dialog_layout: a FrameLayout root with a maskView and a buttomLay LinearLayout,
 * plus cancel, selectPhotograph, selectPic and selectVideo Buttons. Callers inflate the layout or
 * pass an existing tree to bind. bind finds the six children in a fixed order and calls the
 * private constructor only when all are present. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class BottomDialogLayoutBinding implements ViewBinding {
  /**
   * Private, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttomLay;

  @NonNull
  public final Button cancel;

  /**
   * Typed as plain View, so any widget with this id passes the type check in bind.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final Button selectPhotograph;

  @NonNull
  public final Button selectPic;

  @NonNull
  public final Button selectVideo;

  private BottomDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttomLay, @NonNull Button cancel, @NonNull View maskView,
      @NonNull Button selectPhotograph, @NonNull Button selectPic, @NonNull Button selectVideo) {
    this.rootView = rootView;
    this.buttomLay = buttomLay;
    this.cancel = cancel;
    this.maskView = maskView;
    this.selectPhotograph = selectPhotograph;
    this.selectPic = selectPic;
    this.selectVideo = selectVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the FrameLayout is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching in the addView below. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // The lookup order runs buttom_lay, cancel, mask_view, select_photograph, select_pic,
      // select_video. For example, with select_pic and cancel both missing, the error names
      // cancel.
      id = R.id.buttom_lay;
      LinearLayout buttomLay = ViewBindings.findChildViewById(rootView, id);
      if (buttomLay == null) {
        break missingId;
      }

      id = R.id.cancel;
      // A view with this id that is not a Button throws ClassCastException on assignment.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.select_photograph;
      Button selectPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotograph == null) {
        break missingId;
      }

      id = R.id.select_pic;
      Button selectPic = ViewBindings.findChildViewById(rootView, id);
      if (selectPic == null) {
        break missingId;
      }

      id = R.id.select_video;
      Button selectVideo = ViewBindings.findChildViewById(rootView, id);
      if (selectVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new BottomDialogLayoutBinding((FrameLayout) rootView, buttomLay, cancel, maskView,
          selectPhotograph, selectPic, selectVideo);
    }
    // id holds the first missing view's id, and that id's resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
