/*
 * Gives the chart's period tabs typed fields: for each of day, month, total and year there is a
 * row, a label and an underline, twelve children in all. inflate builds
 * common_date_charttype_layout and passes its root to bind. bind finds every child by id and
 * passes them to the private constructor, or stops with a NullPointerException at the first id it
 * cannot find. The fields pair up by name; the month tab, for instance, is ivDateMonthLine,
 * llDateMonth and tvDateMonth.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Binding of the included common_date_charttype_layout: the day, month, year and
 * total tabs of the chart, each a row with its label and underline.
 */
public final class CommonDateCharttypeLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four underlines, the four rows and the four labels each follow day, month, total, year
   * order, which is also their order in bind.
   */
  @NonNull
  public final ImageView ivDateDayLine;

  @NonNull
  public final ImageView ivDateMonthLine;

  @NonNull
  public final ImageView ivDateTotalLine;

  @NonNull
  public final ImageView ivDateYearLine;

  @NonNull
  public final LinearLayout llDateDay;

  @NonNull
  public final LinearLayout llDateMonth;

  @NonNull
  public final LinearLayout llDateTotal;

  @NonNull
  public final LinearLayout llDateYear;

  @NonNull
  public final TextView tvDateDay;

  @NonNull
  public final TextView tvDateMonth;

  @NonNull
  public final TextView tvDateTotal;

  @NonNull
  public final TextView tvDateYear;

  /**
   * Only bind calls this, after all twelve lookups succeed. Parameters of the same type are
   * matched by position, so swapping, say, two LinearLayout arguments would bind the wrong row to
   * a field.
   */
  private CommonDateCharttypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDateDayLine, @NonNull ImageView ivDateMonthLine,
      @NonNull ImageView ivDateTotalLine, @NonNull ImageView ivDateYearLine,
      @NonNull LinearLayout llDateDay, @NonNull LinearLayout llDateMonth,
      @NonNull LinearLayout llDateTotal, @NonNull LinearLayout llDateYear,
      @NonNull TextView tvDateDay, @NonNull TextView tvDateMonth, @NonNull TextView tvDateTotal,
      @NonNull TextView tvDateYear) {
    this.rootView = rootView;
    this.ivDateDayLine = ivDateDayLine;
    this.ivDateMonthLine = ivDateMonthLine;
    this.ivDateTotalLine = ivDateTotalLine;
    this.ivDateYearLine = ivDateYearLine;
    this.llDateDay = llDateDay;
    this.llDateMonth = llDateMonth;
    this.llDateTotal = llDateTotal;
    this.llDateYear = llDateYear;
    this.tvDateDay = tvDateDay;
    this.tvDateMonth = tvDateMonth;
    this.tvDateTotal = tvDateTotal;
    this.tvDateYear = tvDateYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDateCharttypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and its layout_ attributes unused as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDateCharttypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's root, which bind casts.
    // Attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.common_date_charttype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDateCharttypeLayoutBinding bind(@NonNull View rootView) {
    // The first child that is missing breaks out to the error below.
    int id;
    // Underlines are checked first, then rows, then labels. So if the whole total tab is absent,
    // the error names iv_date_total_line, the third check, and nothing after it is looked up.
    missingId: {
      id = R.id.iv_date_day_line;
      // findChildViewById looks only below rootView, so an id on the root itself is never matched.
      ImageView ivDateDayLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDateDayLine == null) {
        break missingId;
      }

      id = R.id.iv_date_month_line;
      ImageView ivDateMonthLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDateMonthLine == null) {
        break missingId;
      }

      id = R.id.iv_date_total_line;
      ImageView ivDateTotalLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDateTotalLine == null) {
        break missingId;
      }

      id = R.id.iv_date_year_line;
      ImageView ivDateYearLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDateYearLine == null) {
        break missingId;
      }

      id = R.id.ll_date_day;
      LinearLayout llDateDay = ViewBindings.findChildViewById(rootView, id);
      if (llDateDay == null) {
        break missingId;
      }

      id = R.id.ll_date_month;
      LinearLayout llDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (llDateMonth == null) {
        break missingId;
      }

      id = R.id.ll_date_total;
      LinearLayout llDateTotal = ViewBindings.findChildViewById(rootView, id);
      if (llDateTotal == null) {
        break missingId;
      }

      id = R.id.ll_date_year;
      LinearLayout llDateYear = ViewBindings.findChildViewById(rootView, id);
      if (llDateYear == null) {
        break missingId;
      }

      id = R.id.tv_date_day;
      TextView tvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = R.id.tv_date_month;
      TextView tvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMonth == null) {
        break missingId;
      }

      id = R.id.tv_date_total;
      TextView tvDateTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTotal == null) {
        break missingId;
      }

      id = R.id.tv_date_year;
      TextView tvDateYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDateYear == null) {
        break missingId;
      }

      return new CommonDateCharttypeLayoutBinding((ConstraintLayout) rootView, ivDateDayLine,
          ivDateMonthLine, ivDateTotalLine, ivDateYearLine, llDateDay, llDateMonth, llDateTotal,
          llDateYear, tvDateDay, tvDateMonth, tvDateTotal, tvDateYear);
    }
    // The name is the full form, as in com.calmeto.smartclient.ess:id/iv_date_total_line for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
