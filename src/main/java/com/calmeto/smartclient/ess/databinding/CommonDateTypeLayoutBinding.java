/*
 * Holds typed references to the root ConstraintLayout of common_date_type_layout and its four
 * Buttons for day, month, total and year. The inflate methods inflate that resource and pass the
 * root to bind. bind finds each Button by id and builds the object only when all four exist;
 * otherwise it throws with the first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class CommonDateTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button dateDayTv;
    @NonNull
    public final Button dateMonthTv;
    @NonNull
    public final Button dateTotalTv;
    @NonNull
    public final Button dateYearTv;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, and bind is its only caller, after all four buttons have been checked as non-null.
     */
    private CommonDateTypeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button dateDayTv, @NonNull Button dateMonthTv, @NonNull Button dateTotalTv, @NonNull Button dateYearTv) {
        this.rootView = rootView;
        this.dateDayTv = dateDayTv;
        this.dateMonthTv = dateMonthTv;
        this.dateTotalTv = dateTotalTv;
        this.dateYearTv = dateYearTv;
    }

    @NonNull
    public static CommonDateTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDateTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so that inflate returns the new root rather than parent; the
        // addView below attaches it when asked, and needs parent to be non-null in that case.
        View root = inflater.inflate(R.layout.common_date_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDateTypeLayoutBinding bind(@NonNull View rootView) {
        // Lookup order is day, month, total, year; id tracks the current lookup so that a failure
        // reports that id.
        int id = R.id.date_day_tv;
        Button dateDayTv = (Button) ViewBindings.findChildViewById(rootView, R.id.date_day_tv);
        if (dateDayTv != null) {
            id = R.id.date_month_tv;
            Button dateMonthTv = (Button) ViewBindings.findChildViewById(rootView, R.id.date_month_tv);
            if (dateMonthTv != null) {
                id = R.id.date_total_tv;
                Button dateTotalTv = (Button) ViewBindings.findChildViewById(rootView, R.id.date_total_tv);
                if (dateTotalTv != null) {
                    id = R.id.date_year_tv;
                    Button dateYearTv = (Button) ViewBindings.findChildViewById(rootView, R.id.date_year_tv);
                    if (dateYearTv != null) {
                        return new CommonDateTypeLayoutBinding((ConstraintLayout) rootView, dateDayTv, dateMonthTv, dateTotalTv, dateYearTv);
                    }
                }
            }
        }
        // Also reached when rootView is not a ViewGroup, since ViewBindings.findChildViewById then
        // finds nothing and the first id, date_day_tv, is named.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
