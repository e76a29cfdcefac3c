/*
 * Wraps the collector_title_bar_new_layout resource: a Toolbar root, also exposed as toolbar,
 * holding eleven children, six image views and five text views. inflate builds the tree
 * unattached, optionally adds it to a parent, and hands it to bind. bind resolves the eleven ids
 * in declaration order. It either returns a fully populated holder or throws a
 * NullPointerException naming the first id it could not find.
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
 * A view binding class for the view {@code @layout/collector_title_bar_new_layout}. It provides direct
 * access to the child views in that layout.
 */
public final class CollectorTitleBarNewLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView changeDeviceAddress;

  @NonNull
  public final ImageView collImgTv;

  @NonNull
  public final TextView collNameTv;

  @NonNull
  public final TextView collPnTv;

  @NonNull
  public final ImageView ivCopy2;

  @NonNull
  public final TextView pnNum;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView titleLeftTv;

  @NonNull
  public final ImageView titleRightIv1;

  @NonNull
  public final ImageView titleRightIv2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root and the toolbar as separate parameters, although bind passes the same object
   * for both.
   */
  private CollectorTitleBarNewLayoutBinding(@NonNull Toolbar rootView,
      @NonNull ImageView changeDeviceAddress, @NonNull ImageView collImgTv,
      @NonNull TextView collNameTv, @NonNull TextView collPnTv, @NonNull ImageView ivCopy2,
      @NonNull TextView pnNum, @NonNull TextView titleCenterTitleTv, @NonNull ImageView titleLeftIv,
      @NonNull TextView titleLeftTv, @NonNull ImageView titleRightIv1,
      @NonNull ImageView titleRightIv2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeDeviceAddress = changeDeviceAddress;
    this.collImgTv = collImgTv;
    this.collNameTv = collNameTv;
    this.collPnTv = collPnTv;
    this.ivCopy2 = ivCopy2;
    this.pnNum = pnNum;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLeftIv = titleLeftIv;
    this.titleLeftTv = titleLeftTv;
    this.titleRightIv1 = titleRightIv1;
    this.titleRightIv2 = titleRightIv2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectorTitleBarNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout parameters for the root. The layout
    // attributes on the root element therefore do not take effect until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectorTitleBarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collector_title_bar_new_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectorTitleBarNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in sequence, each recording its id first, and a break from any one skips
    // the rest and the constructor call. For example, with iv_copy2 absent, the first four views
    // are found and id becomes R.id.iv_copy2. The exception message then names iv_copy2 even if
    // pn_num is missing too.
    missingId: {
      id = R.id.change_device_address;
      ImageView changeDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeDeviceAddress == null) {
        break missingId;
      }

      id = R.id.coll_img_tv;
      ImageView collImgTv = ViewBindings.findChildViewById(rootView, id);
      if (collImgTv == null) {
        break missingId;
      }

      id = R.id.coll_name_tv;
      TextView collNameTv = ViewBindings.findChildViewById(rootView, id);
      if (collNameTv == null) {
        break missingId;
      }

      id = R.id.coll_pn_tv;
      TextView collPnTv = ViewBindings.findChildViewById(rootView, id);
      if (collPnTv == null) {
        break missingId;
      }

      id = R.id.iv_copy2;
      ImageView ivCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy2 == null) {
        break missingId;
      }

      id = R.id.pn_num;
      TextView pnNum = ViewBindings.findChildViewById(rootView, id);
      if (pnNum == null) {
        break missingId;
      }

      id = R.id.title_center_title_tv;
      TextView titleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTitleTv == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      ImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.title_left_tv;
      TextView titleLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftTv == null) {
        break missingId;
      }

      id = R.id.title_right_iv1;
      ImageView titleRightIv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv1 == null) {
        break missingId;
      }

      id = R.id.title_right_iv2;
      ImageView titleRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv2 == null) {
        break missingId;
      }

      // Only the root cast remains once all children are found. A root that is not a Toolbar fails
      // here with ClassCastException rather than with the missing-id message.
      Toolbar toolbar = (Toolbar) rootView;

      return new CollectorTitleBarNewLayoutBinding((Toolbar) rootView, changeDeviceAddress,
          collImgTv, collNameTv, collPnTv, ivCopy2, pnNum, titleCenterTitleTv, titleLeftIv,
          titleLeftTv, titleRightIv1, titleRightIv2, toolbar);
    }
    // getResourceName gives the full name in package:type/entry form, which concat appends to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
