/*
 * Binds the document detail layout: article title and content text views, a WebView, the text
 * views at useful_tv and no_useful_tv, and an included action bar wrapped in a
 * CfbCommonActionBarBinding. inflate creates the layout and passes its root to bind. bind resolves
 * the children in ID order and binds the included bar as soon as it is found. It builds the
 * instance only when all are present; otherwise it throws, naming the first missing ID.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityDocDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final WebView cfbWebView;

  @NonNull
  public final TextView noUsefulTv;

  /**
   * A nested binding, not a view; bind builds it from the view at title_layout.
   */
  @NonNull
  public final CfbCommonActionBarBinding titleLayout;

  @NonNull
  public final TextView usefulTv;

  private ActivityDocDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleContent, @NonNull TextView articleTitle, @NonNull WebView cfbWebView,
      @NonNull TextView noUsefulTv, @NonNull CfbCommonActionBarBinding titleLayout,
      @NonNull TextView usefulTv) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleTitle = articleTitle;
    this.cfbWebView = cfbWebView;
    this.noUsefulTv = noUsefulTv;
    this.titleLayout = titleLayout;
    this.usefulTv = usefulTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching afterwards keeps the layout root, not parent,
    // as what bind receives.
    View root = inflater.inflate(R.layout.activity_doc_detail_layout, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks here on null, so the error path below always knows
    // which view failed.
    missingId: {
      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.cfb_webView;
      WebView cfbWebView = ViewBindings.findChildViewById(rootView, id);
      if (cfbWebView == null) {
        break missingId;
      }

      id = R.id.no_useful_tv;
      TextView noUsefulTv = ViewBindings.findChildViewById(rootView, id);
      if (noUsefulTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind happens mid-sequence. id is reassigned on the next lookup, so a later
      // failure reports useful_tv rather than title_layout.
      CfbCommonActionBarBinding binding_titleLayout = CfbCommonActionBarBinding.bind(titleLayout);

      id = R.id.useful_tv;
      TextView usefulTv = ViewBindings.findChildViewById(rootView, id);
      if (usefulTv == null) {
        break missingId;
      }

      return new ActivityDocDetailLayoutBinding((ConstraintLayout) rootView, articleContent,
          articleTitle, cfbWebView, noUsefulTv, binding_titleLayout, usefulTv);
    }
    // For example, if article_title is missing, id is R.id.article_title at the break and the
    // message ends in "<package>:id/article_title". cfb_webView and later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
