/*
 * Wraps the common action bar layout, whose root is a Toolbar holding a back image, a right-side
 * text, a centered title text and a right-side image. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an existing root to bind. Both paths run the same
 * lookups and return a holder whose fields never change. Binding fails at once with a
 * NullPointerException when any of the four child ids is absent from the tree.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * A view binding class for the view {@code @layout/cfb_common_action_bar}. It provides direct access
 * to the child views in that layout.
 */
public final class CfbCommonActionBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleCenterTv;

  @NonNull
  public final ImageView titleRightIv;

  /**
   * Refers to the same Toolbar instance as rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  private CfbCommonActionBarBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull TextView rightTv, @NonNull TextView titleCenterTv, @NonNull ImageView titleRightIv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.rightTv = rightTv;
    this.titleCenterTv = titleCenterTv;
    this.titleRightIv = titleRightIv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CfbCommonActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent: the layout is inflated without a parent to supply layout parameters,
    // and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfbCommonActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfb_common_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfbCommonActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block the
    // message below names the first child that was not found. For example, if back is found but
    // right_tv is not, id holds R.id.right_tv.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_center_tv;
      TextView titleCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTv == null) {
        break missingId;
      }

      id = R.id.title_right_iv;
      ImageView titleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      return new CfbCommonActionBarBinding((Toolbar) rootView, back, rightTv, titleCenterTv,
          titleRightIv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
