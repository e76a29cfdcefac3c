/*
 * Binds the activity_doc_link_layout tree, whose root is a LinearLayout holding a PDF pager, a
 * WebView, a container and a title bar. inflate creates the tree and delegates to bind, which
 * checks the children in order: pager, show_layout, title_layout, then webView. The first absent
 * id ends bind with a NullPointerException naming it. The root itself is stored twice, as the
 * private root and as rootLayout.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public final class ActivityDocLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFViewPager pdfViewPager;

  /**
   * The same object as the root view, so rootLayout and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final CfbCommonActionBarBinding titleLayout;

  @NonNull
  public final WebView webView;

  private ActivityDocLinkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PDFViewPager pdfViewPager, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout showLayout, @NonNull CfbCommonActionBarBinding titleLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pdfViewPager = pdfViewPager;
    this.rootLayout = rootLayout;
    this.showLayout = showLayout;
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doc_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocLinkLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.pdfViewPager;
      PDFViewPager pdfViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewPager == null) {
        break missingId;
      }

      // The root is reused by cast rather than looked up by id, so this step cannot take the
      // missing-view exit.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.show_layout;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is built before webView is checked. If webView is then absent, this
      // binding is dropped and the exception below is thrown instead.
      CfbCommonActionBarBinding binding_titleLayout = CfbCommonActionBarBinding.bind(titleLayout);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityDocLinkLayoutBinding((LinearLayout) rootView, pdfViewPager, rootLayout,
          showLayout, binding_titleLayout, webView);
    }
    // id still holds the last id tried, which is the one that was not found, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
