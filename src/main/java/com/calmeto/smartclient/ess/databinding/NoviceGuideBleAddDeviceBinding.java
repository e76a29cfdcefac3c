/*
 * Gives typed access to the four required views of the novice_guide_ble_add_device layout. inflate
 * builds the view tree and passes it to bind; bind can also be called on a tree that is already
 * inflated. bind finds each child by id and throws a NullPointerException naming the first one it
 * cannot find. The private constructor sets every field once.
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

public final class NoviceGuideBleAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addDeviceCl;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final TextView guideTitle;

  private NoviceGuideBleAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addDeviceCl, @NonNull TextView closeTv,
      @NonNull ImageView guide, @NonNull TextView guideTitle) {
    this.rootView = rootView;
    this.addDeviceCl = addDeviceCl;
    this.closeTv = closeTv;
    this.guide = guide;
    this.guideTitle = guideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceGuideBleAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is neither attached nor given layout params from a
    // container, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceGuideBleAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and addView
    // below does the attaching. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.novice_guide_ble_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceGuideBleAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the view just searched, so
    // later views are not searched. For example, if add_device_cl is found but close_tv is not,
    // the message names close_tv.
    missingId: {
      id = R.id.add_device_cl;
      ConstraintLayout addDeviceCl = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceCl == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.guide;
      ImageView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NoviceGuideBleAddDeviceBinding((ConstraintLayout) rootView, addDeviceCl, closeTv,
          guide, guideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
