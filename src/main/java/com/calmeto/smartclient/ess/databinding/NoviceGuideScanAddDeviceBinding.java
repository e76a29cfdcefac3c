/*
 * Gives typed access to the fourteen required child views of the novice_guide_scan_add_device
 * layout, plus its ConstraintLayout root. Both inflate overloads create the tree and pass it to
 * bind, which searches below the root for each view in field order. bind stops at the first
 * missing view and throws a NullPointerException with that view's resource name. Nothing is looked
 * up again after construction, so the fields keep pointing at the views of the tree this binding
 * was built from.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Every public field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class NoviceGuideScanAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final LinearLayout rlFlashLight;

  @NonNull
  public final LinearLayout rlOpenPicture;

  @NonNull
  public final LinearLayout rlPnCode;

  @NonNull
  public final LinearLayout rlPnCode1;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView tvFlashLight;

  @NonNull
  public final TextView tvOpenPicture;

  @NonNull
  public final TextView tvPnCode;

  @NonNull
  public final TextView tvPnCode1;

  @NonNull
  public final TextView tvScanArea;

  private NoviceGuideScanAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeTv, @NonNull ImageView flushBtn, @NonNull ImageView guide,
      @NonNull TextView guideTitle, @NonNull LinearLayout rlFlashLight,
      @NonNull LinearLayout rlOpenPicture, @NonNull LinearLayout rlPnCode,
      @NonNull LinearLayout rlPnCode1, @NonNull ImageView scanArea,
      @NonNull TextView tvFlashLight, @NonNull TextView tvOpenPicture, @NonNull TextView tvPnCode,
      @NonNull TextView tvPnCode1, @NonNull TextView tvScanArea) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.flushBtn = flushBtn;
    this.guide = guide;
    this.guideTitle = guideTitle;
    this.rlFlashLight = rlFlashLight;
    this.rlOpenPicture = rlOpenPicture;
    this.rlPnCode = rlPnCode;
    this.rlPnCode1 = rlPnCode1;
    this.scanArea = scanArea;
    this.tvFlashLight = tvFlashLight;
    this.tvOpenPicture = tvOpenPicture;
    this.tvPnCode = tvPnCode;
    this.tvPnCode1 = tvPnCode1;
    this.tvScanArea = tvScanArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviceGuideScanAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is left detached, and layout params from the XML root are
    // not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviceGuideScanAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching
    // happens separately through addView, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.novice_guide_scan_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviceGuideScanAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the same order as the constructor arguments. The first one that returns null
    // breaks out with id still set to its resource, and the views after it are never searched. For
    // example, if close_tv, flush_btn and guide are found but guide_title is not, id holds
    // guide_title when the exception is built.
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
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

      id = R.id.rl_flash_light;
      LinearLayout rlFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (rlFlashLight == null) {
        break missingId;
      }

      id = R.id.rl_open_picture;
      LinearLayout rlOpenPicture = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenPicture == null) {
        break missingId;
      }

      id = R.id.rl_pn_code;
      LinearLayout rlPnCode = ViewBindings.findChildViewById(rootView, id);
      if (rlPnCode == null) {
        break missingId;
      }

      // rl_pn_code1 and rl_pn_code are separate ids and separate lookups, so both views must exist
      // in the layout.
      id = R.id.rl_pn_code1;
      LinearLayout rlPnCode1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPnCode1 == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.tv_flash_light;
      TextView tvFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashLight == null) {
        break missingId;
      }

      id = R.id.tv_open_picture;
      TextView tvOpenPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPicture == null) {
        break missingId;
      }

      id = R.id.tv_pn_code;
      TextView tvPnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPnCode == null) {
        break missingId;
      }

      id = R.id.tv_pn_code1;
      TextView tvPnCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPnCode1 == null) {
        break missingId;
      }

      id = R.id.tv_scan_area;
      TextView tvScanArea = ViewBindings.findChildViewById(rootView, id);
      if (tvScanArea == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast makes the binding fail with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new NoviceGuideScanAddDeviceBinding((ConstraintLayout) rootView, closeTv, flushBtn,
          guide, guideTitle, rlFlashLight, rlOpenPicture, rlPnCode, rlPnCode1, scanArea,
          tvFlashLight, tvOpenPicture, tvPnCode, tvPnCode1, tvScanArea);
    }
    // getResourceName gives the full package:type/entry name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
