/*
 * Gives typed access to the views of the pop_date_select layout: seven buttons, three nested
 * layouts, a title TextView, and the LinearLayout root, which is also exposed as llPopMain.
 * inflate creates the tree and passes it to bind. bind runs eleven lookups by id below the root,
 * in field order, and assigns the root directly to llPopMain. The first missing view ends bind
 * with a NullPointerException naming that view. No field changes after construction.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class PopDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDateRange;

  @NonNull
  public final Button btnThisMonth;

  @NonNull
  public final Button btnThisWeek;

  @NonNull
  public final Button btnThisYear;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final Button btnTotal;

  @NonNull
  public final Button btnYesterday;

  /**
   * linearLayout and linearLayout1 are two separate ids, each found by its own lookup.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Same object as rootView, filled from the root rather than by id.
   */
  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  private PopDateSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btnDateRange,
      @NonNull Button btnThisMonth, @NonNull Button btnThisWeek, @NonNull Button btnThisYear,
      @NonNull Button btnToday, @NonNull Button btnTotal, @NonNull Button btnYesterday,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout llPopMain, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDateRange = btnDateRange;
    this.btnThisMonth = btnThisMonth;
    this.btnThisWeek = btnThisWeek;
    this.btnThisYear = btnThisYear;
    this.btnToday = btnToday;
    this.btnTotal = btnTotal;
    this.btnYesterday = btnYesterday;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.llPopMain = llPopMain;
    this.relativeLayout = relativeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached, and layout params from the XML root are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asks, so attaching happens only through addView.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.pop_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDateSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null result breaks out with id naming the view just searched, and nothing after it is
    // searched. For example, if btn_date_range, btn_this_month, btn_this_week and btn_this_year
    // are all found but btn_today is missing, the message names btn_today.
    missingId: {
      id = R.id.btn_date_range;
      Button btnDateRange = ViewBindings.findChildViewById(rootView, id);
      if (btnDateRange == null) {
        break missingId;
      }

      id = R.id.btn_this_month;
      Button btnThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnThisMonth == null) {
        break missingId;
      }

      id = R.id.btn_this_week;
      Button btnThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnThisWeek == null) {
        break missingId;
      }

      id = R.id.btn_this_year;
      Button btnThisYear = ViewBindings.findChildViewById(rootView, id);
      if (btnThisYear == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btn_total;
      Button btnTotal = ViewBindings.findChildViewById(rootView, id);
      if (btnTotal == null) {
        break missingId;
      }

      id = R.id.btn_yesterday;
      Button btnYesterday = ViewBindings.findChildViewById(rootView, id);
      if (btnYesterday == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout. No lookup runs
      // here, so id keeps linearLayout1's value until the next assignment.
      LinearLayout llPopMain = (LinearLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root appears twice in the arguments, as
      // rootView and as llPopMain.
      return new PopDateSelectBinding((LinearLayout) rootView, btnDateRange, btnThisMonth,
          btnThisWeek, btnThisYear, btnToday, btnTotal, btnYesterday, linearLayout, linearLayout1,
          llPopMain, relativeLayout, title);
    }
    // Resolves the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
