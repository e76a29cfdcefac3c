/*
 * Binds the activity_policy_detail_layout views: a ConstraintLayout root, a WebView, and an
 * included action bar exposed as a nested CommonActionBarLayoutBinding. Both inflate methods end
 * in bind. bind checks the title layout first, then the WebView, and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * A view binding class for the layout file {@code activity_policy_detail_layout.xml}.
 *
 * <p>Provides direct references to all views that have IDs.
 */
public final class ActivityPolicyDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a nested binding and not a raw view, so the included bar's own views are reached
   * through it.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final WebView webView;

  private ActivityPolicyDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonActionBarLayoutBinding titleLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from the parent. It
    // is added to the parent by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_policy_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before the WebView check, so the nested binding is built even when bind later fails
      // on webView.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ActivityPolicyDetailLayoutBinding((ConstraintLayout) rootView,
          binding_titleLayout, webView);
    }
    // id still holds whichever of title_layout or webView failed, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
