/*
 * Holds typed references to the views of the common_date_type_layout1 layout. The layout has a
 * ConstraintLayout root and, for each of four entries named day, month, total and year, a
 * LinearLayout, a TextView and a line ImageView. Callers get an instance from one of the inflate
 * methods, which inflate the layout resource and hand the root to bind, or they call bind directly
 * on a root that is already inflated. bind looks up all twelve children by id and builds the
 * object only when every one is present; otherwise it throws, naming the first id it could not
 * find.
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

public final class CommonDateTypeLayout1Binding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same object as clDataAll, because bind uses the one root
     * view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Filled with the root itself rather than a child lookup, so it can be used interchangeably
     * with getRoot().
     */
    @NonNull
    public final ConstraintLayout clDataAll;
    /**
     * The four Line ImageViews are found by the iv_date_*_line ids; once the constructor has run
     * none of them is null, because bind rejects a missing one.
     */
    @NonNull
    public final ImageView ivDateDayLine;
    @NonNull
    public final ImageView ivDateMonthLine;
    @NonNull
    public final ImageView ivDateTotalLine;
    @NonNull
    public final ImageView ivDateYearLine;
    /**
     * Container LinearLayouts for day, month, total and year, found by the ll_date_* ids.
     */
    @NonNull
    public final LinearLayout llDateDay;
    @NonNull
    public final LinearLayout llDateMonth;
    @NonNull
    public final LinearLayout llDateTotal;
    @NonNull
    public final LinearLayout llDateYear;
    /**
     * TextViews found by the tv_date_* ids; like every field here they are final and fixed when
     * the view is bound.
     */
    @NonNull
    public final TextView tvDateDay;
    @NonNull
    public final TextView tvDateMonth;
    @NonNull
    public final TextView tvDateTotal;
    @NonNull
    public final TextView tvDateYear;

    /**
     * Satisfies ViewBinding and returns the root narrowed to ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so the only way to build an instance is through bind, which has already checked
     * that every argument is non-null and of the declared type.
     */
    private CommonDateTypeLayout1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDataAll, @NonNull ImageView ivDateDayLine, @NonNull ImageView ivDateMonthLine, @NonNull ImageView ivDateTotalLine, @NonNull ImageView ivDateYearLine, @NonNull LinearLayout llDateDay, @NonNull LinearLayout llDateMonth, @NonNull LinearLayout llDateTotal, @NonNull LinearLayout llDateYear, @NonNull TextView tvDateDay, @NonNull TextView tvDateMonth, @NonNull TextView tvDateTotal, @NonNull TextView tvDateYear) {
        this.rootView = rootView;
        this.clDataAll = clDataAll;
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

    /**
     * Inflates with no parent, so the root is not attached and the caller must place getRoot()
     * into a hierarchy itself.
     */
    @NonNull
    public static CommonDateTypeLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * parent.addView.
     */
    @NonNull
    public static CommonDateTypeLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true here would make inflate return parent instead of the new root, and bind
        // would then cast the wrong view; attaching is therefore done separately below.
        View root = inflater.inflate(R.layout.common_date_type_layout1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout or the casts throw ClassCastException; each child is
     * searched below the root with ViewBindings.findChildViewById and cast to its declared widget
     * type.
     */
    @NonNull
    public static CommonDateTypeLayout1Binding bind(@NonNull View rootView) {
        // The root serves as clDataAll, so no lookup or null check applies to it.
        ConstraintLayout cl_data_all = (ConstraintLayout) rootView;
        // id is updated before every lookup so that, when a lookup returns null, it still holds
        // the id that failed.
        int id = R.id.iv_date_day_line;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_date_day_line);
        if (imageView != null) {
            id = R.id.iv_date_month_line;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_date_month_line);
            if (imageView2 != null) {
                id = R.id.iv_date_total_line;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_date_total_line);
                if (imageView3 != null) {
                    id = R.id.iv_date_year_line;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_date_year_line);
                    if (imageView4 != null) {
                        id = R.id.ll_date_day;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_date_day);
                        if (linearLayout != null) {
                            id = R.id.ll_date_month;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_date_month);
                            if (linearLayout2 != null) {
                                id = R.id.ll_date_total;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_date_total);
                                if (linearLayout3 != null) {
                                    id = R.id.ll_date_year;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_date_year);
                                    if (linearLayout4 != null) {
                                        id = R.id.tv_date_day;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date_day);
                                        if (textView != null) {
                                            id = R.id.tv_date_month;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date_month);
                                            if (textView2 != null) {
                                                id = R.id.tv_date_total;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date_total);
                                                if (textView3 != null) {
                                                    id = R.id.tv_date_year;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date_year);
                                                    if (textView4 != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // rootView is passed both as the root and, through
                                                        // cl_data_all, as clDataAll.
                                                        return new CommonDateTypeLayout1Binding((ConstraintLayout) rootView, cl_data_all, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView, textView2, textView3, textView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first missing view in lookup order: if iv_date_day_line exists but
        // iv_date_month_line does not, id was last set to iv_date_month_line, so the message names
        // that resource and no later id is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
