/*
 * Wraps the activity_pay_message layout in typed references to a title TextView, a left ImageView
 * and a WebView under a ConstraintLayout root. inflate builds the view tree and always finishes in
 * bind. bind finds each child by ID and constructs the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the missing ID.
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

public final class ActivityPayMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final WebView webView;

  private ActivityPayMessageBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPayMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; the root is attached by hand when
    // requested, and a null parent with a true flag fails in addView.
    View root = inflater.inflate(R.layout.activity_pay_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go title_center_title_tv, then title_left_iv, then webView. Each assigns id first,
      // so the failure path below can name the one that was absent.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPayMessageBinding((ConstraintLayout) rootView, titleCenterTitleTv,
          titleLeftIv, webView);
    }
    // getResourceName converts the failed ID into a name such as
    // "com.calmeto.smartclient.ess:id/webView". That name is added to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
