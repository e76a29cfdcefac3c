/*
 * Binds the activity_pay_pal layout: a title TextView, a left ImageView and a WebView under a
 * ConstraintLayout root. The single-argument inflate calls the three-argument form without a
 * parent. That form inflates the layout and hands the root to bind. bind resolves the children in
 * a fixed order and builds the binding only when all three are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityPayPalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final WebView webView;

  private ActivityPayPalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleCenterTitleTv, @NonNull ImageView titleLeftIv,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLeftIv = titleLeftIv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation so that bind receives it directly; with
    // attachToParent true the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_pal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its ID before searching, so the break below leaves id on the first child
      // that findChildViewById could not locate.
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three children were found; the ConstraintLayout cast fails with
      // ClassCastException on any other root type.
      return new ActivityPayPalBinding((ConstraintLayout) rootView, titleCenterTitleTv, titleLeftIv,
          webView);
    }
    // With title_left_iv absent, for example, the message ends in
    // "com.calmeto.smartclient.ess:id/title_left_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
