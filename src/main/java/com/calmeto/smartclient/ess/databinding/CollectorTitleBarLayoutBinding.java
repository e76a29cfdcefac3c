/*
 * Wraps the collector title bar layout: a Toolbar root holding five text views and four image
 * views, each exposed as a final public field, with the root itself also exposed as toolbar.
 * Callers get an instance from one of the inflate overloads or from bind on an existing root, and
 * every path ends in bind. bind looks the nine children up by id in a fixed order and throws a
 * NullPointerException naming the first absent id. The holder keeps no other state, and its fields
 * are set once in the constructor.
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
 * A view binding class for the view {@code @layout/collector_title_bar_layout}. It provides direct
 * access to the child views in that layout.
 */
public final class CollectorTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView collDevType;

  @NonNull
  public final TextView collDevTypeTv;

  /**
   * An ImageView, not a TextView; the lookup for coll_img_tv is typed the same way.
   */
  @NonNull
  public final ImageView collImgTv;

  @NonNull
  public final TextView collPnTv;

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

  /**
   * Same Toolbar instance as rootView, and the value returned by getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every child has been resolved to a non-null
   * view.
   */
  private CollectorTitleBarLayoutBinding(@NonNull Toolbar rootView, @NonNull TextView collDevType,
      @NonNull TextView collDevTypeTv, @NonNull ImageView collImgTv, @NonNull TextView collPnTv,
      @NonNull TextView titleCenterTitleTv, @NonNull ImageView titleLeftIv,
      @NonNull TextView titleLeftTv, @NonNull ImageView titleRightIv1,
      @NonNull ImageView titleRightIv2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collDevType = collDevType;
    this.collDevTypeTv = collDevTypeTv;
    this.collImgTv = collImgTv;
    this.collPnTv = collPnTv;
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
  public static CollectorTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectorTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collector_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectorTitleBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each block assigns id before searching. For example, if the first four lookups succeed and
    // title_center_title_tv is absent, the break leaves id at R.id.title_center_title_tv. The
    // message below then names that resource, never a later one.
    missingId: {
      id = R.id.coll_dev_type;
      TextView collDevType = ViewBindings.findChildViewById(rootView, id);
      if (collDevType == null) {
        break missingId;
      }

      id = R.id.coll_dev_type_tv;
      TextView collDevTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (collDevTypeTv == null) {
        break missingId;
      }

      id = R.id.coll_img_tv;
      ImageView collImgTv = ViewBindings.findChildViewById(rootView, id);
      if (collImgTv == null) {
        break missingId;
      }

      id = R.id.coll_pn_tv;
      TextView collPnTv = ViewBindings.findChildViewById(rootView, id);
      if (collPnTv == null) {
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

      // Reached only when all nine lookups returned views. The cast then throws ClassCastException
      // if the root is not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      return new CollectorTitleBarLayoutBinding((Toolbar) rootView, collDevType, collDevTypeTv,
          collImgTv, collPnTv, titleCenterTitleTv, titleLeftIv, titleLeftTv, titleRightIv1,
          titleRightIv2, toolbar);
    }
    // Reached only by a break, so id always holds the id of the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
