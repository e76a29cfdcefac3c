/*
 * Binds the activity_operaitng_manual_layout layout to typed fields, namely a title bar binding
 * and a WebView, below a ConstraintLayout root. The inflate overloads inflate the layout and defer
 * to bind. bind resolves each child by ID in a fixed order and returns a single instance whose
 * fields are all non-null. A missing child stops the lookup and throws a NullPointerException
 * carrying that child's resource name.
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

public final class ActivityOperaitngManualLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BleTitleNewLayoutBinding titleBar;

  @NonNull
  public final WebView webView;

  private ActivityOperaitngManualLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BleTitleNewLayoutBinding titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperaitngManualLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperaitngManualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the root view, not the parent, is what gets bound; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_operaitng_manual_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperaitngManualLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and passed to
      // BleTitleNewLayoutBinding.bind, which resolves that layout's own children; this happens
      // before webView is checked.
      BleTitleNewLayoutBinding binding_titleBar = BleTitleNewLayoutBinding.bind(titleBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level element is not a
      // ConstraintLayout.
      return new ActivityOperaitngManualLayoutBinding((ConstraintLayout) rootView, binding_titleBar,
          webView);
    }
    // id still holds the ID whose lookup failed, which is either title_bar or webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
