/*
 * Wraps the account_view_layout tree, whose root is a LinearLayout, and exposes fourteen views as
 * typed final fields. These include three PieChart widgets, five text views, three guidelines, an
 * image view and a plain View. inflate loads the layout unattached, optionally adds it to the
 * parent, and hands the root to bind. bind finds thirteen of the views by ID in order and throws
 * on the first absent one. popLayout is not searched for; it is the root itself, so popLayout and
 * getRoot return the same object.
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

public final class AccountViewLayoutBinding implements ViewBinding {
  /**
   * The same object as popLayout; both come from the view passed to bind.
   */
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

  /**
   * Not a child: bind assigns the root here, so changes to it affect the whole layout.
   */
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

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final PieChart totalPiechart;

  /**
   * Private, so the only source of instances is bind, after every lookup has succeeded.
   */
  private AccountViewLayoutBinding(@NonNull LinearLayout rootView,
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
  public static AccountViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent supplies only layout params and the root is
    // added by hand. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.account_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountViewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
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
      // findChildViewById is generic, so a view under this ID that is not a PieChart fails with
      // ClassCastException at this assignment, not with the missing-ID error.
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

      // findChildViewById searches only beneath the root, so the root's own ID could never match;
      // the root is cast instead. Because no id is set for this step, it can never reach the
      // missing-ID message.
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

      // popLayout and this cast refer to the same view, so the constructor receives the root
      // twice.
      return new AccountViewLayoutBinding((LinearLayout) rootView, accountCancel,
          accountPercentageTv, adminPiechart, adminTotalNumTv, guideLine, leftGuideline,
          ownerPiechart, popLayout, rightGuideline, textAdminTv, textOwnerTv, textTotalTv, topView,
          totalPiechart);
    }
    // id holds the last lookup that failed. For example, if only total_piechart is absent, the
    // twelve earlier lookups succeed and the message names total_piechart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
