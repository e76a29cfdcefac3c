/*
 * Holds typed references to the views of the es_fragmet_setting layout: a RecyclerView, a
 * SmartRefreshLayout and an included title bar that is kept as its own
 * CommonActionBarLayoutBinding. Callers get an instance either through inflate, which builds the
 * view tree and hands its root to bind, or by calling bind on a tree that already exists. bind
 * looks up each required child in a fixed order. It returns a filled instance only when all of
 * them are found, and otherwise throws an exception naming the first id it could not find.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class EsFragmetSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike the other fields, this one is a binding rather than a view, so the title bar's own
   * child views are reached through it.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private EsFragmetSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsFragmetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsFragmetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so a non-null parent only supplies layout
    // params, and the view is added by hand below. Passing attachToParent true therefore needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.es_fragmet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsFragmetSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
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

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      // The cast expects the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new EsFragmetSettingBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
