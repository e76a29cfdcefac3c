/*
 * Binds the add-device capture screen's view tree, rooted at a RelativeLayout, to typed fields for
 * its image buttons, frame container and paired row layouts and labels. inflate loads
 * R.layout.activity_add_dev_capture and calls bind, which looks up each required child by id in
 * declaration order and throws a NullPointerException naming the first absent id. When every view
 * is found, the private constructor stores them all in final fields, and getRoot returns the root.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityAddDevCaptureBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind takes it from its argument rather
   * than looking it up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView imgBtn;

  /**
   * A ConstraintLayout nested inside the RelativeLayout root; bind finds it by id like any other
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutScan;

  @NonNull
  public final FrameLayout rim;

  /**
   * The rl-prefixed fields are LinearLayouts, each matched by name with a tv-prefixed TextView
   * field declared below.
   */
  @NonNull
  public final LinearLayout rlFlashLight;

  @NonNull
  public final LinearLayout rlOpenPicture;

  @NonNull
  public final LinearLayout rlPnCode;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView tvFlashLight;

  @NonNull
  public final TextView tvOpenPicture;

  @NonNull
  public final TextView tvPnCode;

  @NonNull
  public final TextView tvScanArea;

  /**
   * Private and positional. Several parameters share the ImageView, LinearLayout or TextView type,
   * so an order mistake here or in bind's final call still compiles but swaps views.
   */
  private ActivityAddDevCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView flushBtn, @NonNull ImageView imgBtn,
      @NonNull ConstraintLayout layoutScan, @NonNull FrameLayout rim,
      @NonNull LinearLayout rlFlashLight, @NonNull LinearLayout rlOpenPicture,
      @NonNull LinearLayout rlPnCode, @NonNull ImageView scanArea, @NonNull TextView tvFlashLight,
      @NonNull TextView tvOpenPicture, @NonNull TextView tvPnCode, @NonNull TextView tvScanArea) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.layoutScan = layoutScan;
    this.rim = rim;
    this.rlFlashLight = rlFlashLight;
    this.rlOpenPicture = rlOpenPicture;
    this.rlPnCode = rlPnCode;
    this.scanArea = scanArea;
    this.tvFlashLight = tvFlashLight;
    this.tvOpenPicture = tvOpenPicture;
    this.tvPnCode = tvPnCode;
    this.tvScanArea = tvScanArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDevCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true. The root is inflated unattached so
   * the parent only shapes its layout params, and it is then added once below.
   */
  @NonNull
  public static ActivityAddDevCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_dev_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because the final constructor call casts it; any other root
   * type raises ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityAddDevCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is not found.
    int id;
    // id tracks the current lookup. If back_img is present but flush_btn is not, the block exits
    // with id = R.id.flush_btn, and that is the name reported.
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

      id = R.id.layout_scan;
      ConstraintLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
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

      id = R.id.tv_scan_area;
      TextView tvScanArea = ViewBindings.findChildViewById(rootView, id);
      if (tvScanArea == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have passed.
      return new ActivityAddDevCaptureBinding((RelativeLayout) rootView, backImg, flushBtn, imgBtn,
          layoutScan, rim, rlFlashLight, rlOpenPicture, rlPnCode, scanArea, tvFlashLight,
          tvOpenPicture, tvPnCode, tvScanArea);
    }
    // Resolves the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
