/*
 * Binds the activity_webview_h5 layout, keeping its ConstraintLayout root plus typed references to
 * four children: an outage sub-layout, an image, a FrameLayout and a WebView. Both inflate
 * overloads end in bind, so a binding built from fresh inflation and one built from an existing
 * root are checked the same way. bind looks up each child by ID in a fixed order and returns a
 * binding only when all four are found. On the first miss it throws a NullPointerException that
 * names that child's resource.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityWebviewH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the child found under R.id.h5_network_outage, so the views
   * inside that sub-layout are reached through it.
   */
  @NonNull
  public final H5NetworkOutageBinding h5NetworkOutage;

  @NonNull
  public final ImageView loadIv;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final WebView webView;

  private ActivityWebviewH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull H5NetworkOutageBinding h5NetworkOutage, @NonNull ImageView loadIv,
      @NonNull FrameLayout webContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.h5NetworkOutage = h5NetworkOutage;
    this.loadIv = loadIv;
    this.webContainer = webContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated root itself, while the parent is still
    // used to build the root's layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_webview_h5, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewH5Binding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing view reports its own ID.
    int id;
    missingId: {
      id = R.id.h5_network_outage;
      View h5NetworkOutage = ViewBindings.findChildViewById(rootView, id);
      if (h5NetworkOutage == null) {
        break missingId;
      }
      H5NetworkOutageBinding binding_h5NetworkOutage = H5NetworkOutageBinding.bind(h5NetworkOutage);

      id = R.id.load_iv;
      ImageView loadIv = ViewBindings.findChildViewById(rootView, id);
      if (loadIv == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityWebviewH5Binding((ConstraintLayout) rootView, binding_h5NetworkOutage,
          loadIv, webContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
