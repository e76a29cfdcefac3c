/*
 * Binds the views of the daytime_account_view_layout resource to typed final fields, so callers
 * reach each pie chart, label and guideline without their own lookups. An instance comes from
 * either inflate overload, which inflates the layout and passes its root to bind, or from calling
 * bind directly on a view that already holds this layout. bind finds each required child by id in
 * a fixed order and builds the binding only when every one exists. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.chart.PieChart;

public final class DaytimeAccountViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountCancel;

  @NonNull
  public final TextView accountPercentageTv;

  @NonNull
  public final PieChart adminPiechart;

  @NonNull
  public final TextView adminTotalNumTv;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final PieChart ownerPiechart;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView textAdminTv;

  @NonNull
  public final TextView textOwnerTv;

  @NonNull
  public final TextView textTotalTv;

  @NonNull
  public final View topView;

  @NonNull
  public final PieChart totalPiechart;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DaytimeAccountViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountCancel, @NonNull TextView accountPercentageTv,
      @NonNull PieChart adminPiechart, @NonNull TextView adminTotalNumTv,
      @NonNull Guideline guideLine, @NonNull Guideline leftGuideline,
      @NonNull PieChart ownerPiechart, @NonNull LinearLayout popLayout,
      @NonNull Guideline rightGuideline, @NonNull TextView textAdminTv,
      @NonNull TextView textOwnerTv, @NonNull TextView textTotalTv, @NonNull View topView,
      @NonNull PieChart totalPiechart) {
    this.rootView = rootView;
    this.accountCancel = accountCancel;
    this.accountPercentageTv = accountPercentageTv;
    this.adminPiechart = adminPiechart;
    this.adminTotalNumTv = adminTotalNumTv;
    this.guideLine = guideLine;
    this.leftGuideline = leftGuideline;
    this.ownerPiechart = ownerPiechart;
    this.popLayout = popLayout;
    this.rightGuideline = rightGuideline;
    this.textAdminTv = textAdminTv;
    this.textOwnerTv = textOwnerTv;
    this.textTotalTv = textTotalTv;
    this.topView = topView;
    this.totalPiechart = totalPiechart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaytimeAccountViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaytimeAccountViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root rather than the parent,
    // and bind receives that root. When attachToParent is true the root is added here instead, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.daytime_account_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaytimeAccountViewLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in the listed order and only the first gap is reported.
    missingId: {
      id = R.id.account_cancel;
      ImageView accountCancel = ViewBindings.findChildViewById(rootView, id);
      if (accountCancel == null) {
        break missingId;
      }

      id = R.id.account_percentage_tv;
      TextView accountPercentageTv = ViewBindings.findChildViewById(rootView, id);
      if (accountPercentageTv == null) {
        break missingId;
      }

      id = R.id.admin_piechart;
      PieChart adminPiechart = ViewBindings.findChildViewById(rootView, id);
      if (adminPiechart == null) {
        break missingId;
      }

      id = R.id.admin_total_num_tv;
      TextView adminTotalNumTv = ViewBindings.findChildViewById(rootView, id);
      if (adminTotalNumTv == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.owner_piechart;
      PieChart ownerPiechart = ViewBindings.findChildViewById(rootView, id);
      if (ownerPiechart == null) {
        break missingId;
      }

      // pop_layout is the root itself, so it is cast rather than looked up, and id is left
      // unchanged because this step cannot miss. A root that is not a LinearLayout raises
      // ClassCastException here.
      LinearLayout popLayout = (LinearLayout) rootView;

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.text_admin_tv;
      TextView textAdminTv = ViewBindings.findChildViewById(rootView, id);
      if (textAdminTv == null) {
        break missingId;
      }

      id = R.id.text_owner_tv;
      TextView textOwnerTv = ViewBindings.findChildViewById(rootView, id);
      if (textOwnerTv == null) {
        break missingId;
      }

      id = R.id.text_total_tv;
      TextView textTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (textTotalTv == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.total_piechart;
      PieChart totalPiechart = ViewBindings.findChildViewById(rootView, id);
      if (totalPiechart == null) {
        break missingId;
      }

      return new DaytimeAccountViewLayoutBinding((LinearLayout) rootView, accountCancel,
          accountPercentageTv, adminPiechart, adminTotalNumTv, guideLine, leftGuideline,
          ownerPiechart, popLayout, rightGuideline, textAdminTv, textOwnerTv, textTotalTv, topView,
          totalPiechart);
    }
    // Example: if admin_piechart is absent, id still holds R.id.admin_piechart, getResourceName
    // turns it into its package:type/entry name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
