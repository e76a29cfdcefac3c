/*
 * Gives typed access to the views of the activity_doc_layout layout. The inflate overloads build
 * the view tree from that layout and hand its root to bind; bind can also be called directly on a
 * tree that is already inflated. bind looks up each required child by id in a fixed order, and the
 * first missing id stops it with a NullPointerException, so a returned instance always holds every
 * view. The title area is wrapped in its own CfbCommonActionBarBinding instead of being stored as
 * a plain View.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDocLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. It is typed as ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button advisoryBtn;

  @NonNull
  public final TextView advisoryTvTips;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final EditText docSearchEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView submitTv;

  /**
   * Nested binding over the child with id title_layout, so the action bar's own views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final CfbCommonActionBarBinding titleLayout;

  private ActivityDocLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button advisoryBtn,
      @NonNull TextView advisoryTvTips, @NonNull RelativeLayout btnLayout,
      @NonNull EditText docSearchEt, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView submitTv,
      @NonNull CfbCommonActionBarBinding titleLayout) {
    this.rootView = rootView;
    this.advisoryBtn = advisoryBtn;
    this.advisoryTvTips = advisoryTvTips;
    this.btnLayout = btnLayout;
    this.docSearchEt = docSearchEt;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.submitTv = submitTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attachment
    // is always false here and is done by hand below, so root is the layout's own root and not the
    // parent. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_doc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.advisory_btn;
      Button advisoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (advisoryBtn == null) {
        break missingId;
      }

      id = R.id.advisory_tv_tips;
      TextView advisoryTvTips = ViewBindings.findChildViewById(rootView, id);
      if (advisoryTvTips == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.doc_search_et;
      EditText docSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (docSearchEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View because the next lines wrap it in
      // CfbCommonActionBarBinding.bind, which checks that layout's own children.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CfbCommonActionBarBinding binding_titleLayout = CfbCommonActionBarBinding.bind(titleLayout);

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ActivityDocLayoutBinding((ConstraintLayout) rootView, advisoryBtn, advisoryTvTips,
          btnLayout, docSearchEt, recyclerView, refreshLayout, submitTv, binding_titleLayout);
    }
    // getResourceName returns the full package:type/entry name, so the message shows which layout
    // id was absent. For example, a tree without advisory_btn fails here before any other view is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
