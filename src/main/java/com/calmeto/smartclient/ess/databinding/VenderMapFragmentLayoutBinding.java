/*
 * Binds the views of the vender_map_fragment_layout resource to typed fields, with a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which looks
 * up seventeen required children one after another, converts the title_layout child into a
 * CommonActionBarLayout2Binding, and then calls the private constructor with the results. If any
 * lookup returns null, bind stops at that point and throws a NullPointerException carrying the
 * resource name of the missing id. An instance therefore never holds a null field, and since the
 * fields are final it always refers to the tree given to bind.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.chart.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class VenderMapFragmentLayoutBinding implements ViewBinding {
    /**
     * Top-level view of the tree. bind casts its argument to ConstraintLayout, so binding a tree
     * whose root is another type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The lookup for amapview infers WebView from the assignment, so a view with this id that is
     * not a WebView fails with ClassCastException in bind rather than returning null.
     */
    @NonNull
    public final WebView amapview;

    @NonNull
    public final FloatingActionButton areaAddCollectorIv;

    @NonNull
    public final FloatingActionButton areaGroupIv;

    @NonNull
    public final RecyclerView areaRecyclerview;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final ListView lvSearchResult;

    @NonNull
    public final TextView mapAreaDesc;

    @NonNull
    public final TextView mapDevStatusTv;

    @NonNull
    public final FloatingActionButton mapViewIv;

    @NonNull
    public final TextView noAreaDataTv;

    @NonNull
    public final PieChart piechart;

    @NonNull
    public final ConstraintLayout piechartLayout;

    @NonNull
    public final LinearLayout statusLayout;

    /**
     * Holds a second binding over the included title bar, built by
     * CommonActionBarLayout2Binding.bind from the title_layout child, so its inner views are
     * reached through this field.
     */
    @NonNull
    public final CommonActionBarLayout2Binding titleLayout;

    /**
     * Typed only as View, so bind checks just that a view with this id exists, not its class.
     */
    @NonNull
    public final View topview;

    @NonNull
    public final ImageView typeIv;

    /**
     * Private: bind is the only caller, and it supplies each argument only after its null check
     * has passed.
     */
    private VenderMapFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebView amapview, @NonNull FloatingActionButton areaAddCollectorIv,
            @NonNull FloatingActionButton areaGroupIv, @NonNull RecyclerView areaRecyclerview,
            @NonNull ImageView closeIv, @NonNull Guideline guideLine,
            @NonNull ListView lvSearchResult, @NonNull TextView mapAreaDesc,
            @NonNull TextView mapDevStatusTv, @NonNull FloatingActionButton mapViewIv,
            @NonNull TextView noAreaDataTv, @NonNull PieChart piechart,
            @NonNull ConstraintLayout piechartLayout, @NonNull LinearLayout statusLayout,
            @NonNull CommonActionBarLayout2Binding titleLayout, @NonNull View topview,
            @NonNull ImageView typeIv) {
        this.rootView = rootView;
        this.amapview = amapview;
        this.areaAddCollectorIv = areaAddCollectorIv;
        this.areaGroupIv = areaGroupIv;
        this.areaRecyclerview = areaRecyclerview;
        this.closeIv = closeIv;
        this.guideLine = guideLine;
        this.lvSearchResult = lvSearchResult;
        this.mapAreaDesc = mapAreaDesc;
        this.mapDevStatusTv = mapDevStatusTv;
        this.mapViewIv = mapViewIv;
        this.noAreaDataTv = noAreaDataTv;
        this.piechart = piechart;
        this.piechartLayout = piechartLayout;
        this.statusLayout = statusLayout;
        this.titleLayout = titleLayout;
        this.topview = topview;
        this.typeIv = typeIv;
    }

    /**
     * Always the same object that was passed to bind, exposed with the narrower ConstraintLayout
     * return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching; the root is left for the caller to add to
     * a container.
     */
    @NonNull
    public static VenderMapFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VenderMapFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent still shapes the root's
        // layout params, and the addView call below does the attaching, so bind always receives
        // the inflated root itself.
        View root = inflater.inflate(R.layout.vender_map_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VenderMapFragmentLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every lookup first writes its id, then breaks out of this block on null. Breaking skips
        // the return, so control lands on the throw with id naming the view that was missing;
        // lookups after the first failure are not attempted.
        missingId: {
            id = R.id.amapview;
            WebView amapview = ViewBindings.findChildViewById(rootView, id);
            if (amapview == null) {
                break missingId;
            }

            id = R.id.area_add_collector_iv;
            FloatingActionButton areaAddCollectorIv = ViewBindings.findChildViewById(rootView, id);
            if (areaAddCollectorIv == null) {
                break missingId;
            }

            id = R.id.area_group_iv;
            FloatingActionButton areaGroupIv = ViewBindings.findChildViewById(rootView, id);
            if (areaGroupIv == null) {
                break missingId;
            }

            id = R.id.area_recyclerview;
            RecyclerView areaRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (areaRecyclerview == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.lv_search_result;
            ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (lvSearchResult == null) {
                break missingId;
            }

            id = R.id.map_area_desc;
            TextView mapAreaDesc = ViewBindings.findChildViewById(rootView, id);
            if (mapAreaDesc == null) {
                break missingId;
            }

            id = R.id.map_dev_status_tv;
            TextView mapDevStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (mapDevStatusTv == null) {
                break missingId;
            }

            id = R.id.map_view_iv;
            FloatingActionButton mapViewIv = ViewBindings.findChildViewById(rootView, id);
            if (mapViewIv == null) {
                break missingId;
            }

            id = R.id.no_area_data_tv;
            TextView noAreaDataTv = ViewBindings.findChildViewById(rootView, id);
            if (noAreaDataTv == null) {
                break missingId;
            }

            id = R.id.piechart;
            PieChart piechart = ViewBindings.findChildViewById(rootView, id);
            if (piechart == null) {
                break missingId;
            }

            id = R.id.piechart_layout;
            ConstraintLayout piechartLayout = ViewBindings.findChildViewById(rootView, id);
            if (piechartLayout == null) {
                break missingId;
            }

            id = R.id.status_layout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            // Found as a plain View and then passed to the nested binding's bind, which reads the
            // included bar's children from it.
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            CommonActionBarLayout2Binding binding_titleLayout = CommonActionBarLayout2Binding.bind(titleLayout);

            id = R.id.topview;
            // Only presence is required here; any View subclass found under this id is accepted.
            View topview = ViewBindings.findChildViewById(rootView, id);
            if (topview == null) {
                break missingId;
            }

            id = R.id.type_iv;
            ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
            if (typeIv == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeeded; the ConstraintLayout cast on
            // rootView happens here, after the child lookups.
            return new VenderMapFragmentLayoutBinding((ConstraintLayout) rootView, amapview,
                    areaAddCollectorIv, areaGroupIv, areaRecyclerview, closeIv, guideLine,
                    lvSearchResult, mapAreaDesc, mapDevStatusTv, mapViewIv, noAreaDataTv, piechart,
                    piechartLayout, statusLayout, binding_titleLayout, topview, typeIv);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view. For instance, a missing lv_search_result leaves id equal to R.id.lv_search_result,
        // and getResourceName yields a package:type/entry name ending in id/lv_search_result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
