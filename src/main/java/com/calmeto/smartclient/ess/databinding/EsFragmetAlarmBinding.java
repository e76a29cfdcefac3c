/*
 * Binds the es_fragmet_alarm layout to typed fields: a nested binding for the sort bar, a no-data
 * image and text, a RecyclerView and a SmartRefreshLayout. inflate builds the views and defers to
 * bind, which checks each child in order and throws a NullPointerException naming the first one
 * missing. The root must be a ConstraintLayout.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class EsFragmetAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a View but a nested binding object, built in bind from the view found under
   * alarm_sort_layout. The sort bar's own children are reached through this object.
   */
  @NonNull
  public final CommonSortLayoutAlarmBinding alarmSortLayout;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private EsFragmetAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSortLayoutAlarmBinding alarmSortLayout, @NonNull ImageView ivNoData,
      @NonNull TextView noDataTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.alarmSortLayout = alarmSortLayout;
    this.ivNoData = ivNoData;
    this.noDataTv = noDataTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsFragmetAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsFragmetAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, parent only supplies layout params here, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.es_fragmet_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsFragmetAlarmBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alarm_sort_layout;
      // Looked up as a plain View because only the nested bind needs it. If this view is missing,
      // bind stops here before CommonSortLayoutAlarmBinding.bind ever runs.
      View alarmSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSortLayout == null) {
        break missingId;
      }
      CommonSortLayoutAlarmBinding binding_alarmSortLayout = CommonSortLayoutAlarmBinding.bind(alarmSortLayout);

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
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

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child was found.
      return new EsFragmetAlarmBinding((ConstraintLayout) rootView, binding_alarmSortLayout, ivNoData,
          noDataTv, recyclerView, refreshLayout);
    }
    // Only the first missing child in lookup order is named; for example, with both recyclerView
    // and refreshLayout absent, the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
