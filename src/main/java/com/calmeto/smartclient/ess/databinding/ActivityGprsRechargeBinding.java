/*
 * Collects typed references to the views of the activity_gprs_recharge layout, plus the root
 * itself, under twenty-one public fields. inflate builds the tree and delegates to bind. bind
 * searches twenty ids one after another, stops at the first that is absent, and otherwise passes
 * every view to the private constructor. main is not searched for: bind takes it from the root
 * cast to LinearLayout, so main and getRoot return the same object. All fields are final and
 * non-null once construction succeeds, and nothing here changes them afterwards.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityGprsRechargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * chuli is found under an id of the same name and typed only as a TextView; the binding gives
     * it no other meaning.
     */
    @NonNull
    public final TextView chuli;

    /**
     * Each collector* group is an ImageView, a LinearLayout and a TextView found under separate
     * ids. The binding does not link them, so any grouping between them comes from the layout.
     */
    @NonNull
    public final ImageView collectorCardTypeIv;

    @NonNull
    public final LinearLayout collectorCardTypeLayout;

    @NonNull
    public final TextView collectorCardTypeTv;

    @NonNull
    public final ImageView collectorStateIv;

    @NonNull
    public final LinearLayout collectorStateLayout;

    @NonNull
    public final TextView collectorStateTv;

    @NonNull
    public final ImageView collectorTypeIv;

    @NonNull
    public final LinearLayout collectorTypeLayout;

    @NonNull
    public final TextView collectorTypeTv;

    @NonNull
    public final ImageView ivCart;

    @NonNull
    public final ImageView loadCountIv;

    @NonNull
    public final LinearLayout loadCountLl;

    @NonNull
    public final TextView loadCountTv;

    /**
     * Refers to the same object as rootView, because bind assigns it from the root rather than
     * from a lookup.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final TextView tvCollectorCount;

    @NonNull
    public final TextView tvRecharge;

    /**
     * Declared as plain View, so bind accepts whatever view type carries this id, and callers get
     * only View methods.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    /**
     * Parameter order must match the call in bind exactly. Several neighbours share a type, such
     * as collectorStateTv and collectorTypeTv, so a swap would still compile but wire the wrong
     * views.
     */
    private ActivityGprsRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView chuli,
            @NonNull ImageView collectorCardTypeIv, @NonNull LinearLayout collectorCardTypeLayout,
            @NonNull TextView collectorCardTypeTv, @NonNull ImageView collectorStateIv,
            @NonNull LinearLayout collectorStateLayout, @NonNull TextView collectorStateTv,
            @NonNull ImageView collectorTypeIv, @NonNull LinearLayout collectorTypeLayout,
            @NonNull TextView collectorTypeTv, @NonNull ImageView ivCart, @NonNull ImageView loadCountIv,
            @NonNull LinearLayout loadCountLl, @NonNull TextView loadCountTv, @NonNull LinearLayout main,
            @NonNull RelativeLayout rlBottom, @NonNull LinearLayout sortLayout, @NonNull TextView tvCollectorCount,
            @NonNull TextView tvRecharge, @NonNull View view, @NonNull View view1) {
        this.rootView = rootView;
        this.chuli = chuli;
        this.collectorCardTypeIv = collectorCardTypeIv;
        this.collectorCardTypeLayout = collectorCardTypeLayout;
        this.collectorCardTypeTv = collectorCardTypeTv;
        this.collectorStateIv = collectorStateIv;
        this.collectorStateLayout = collectorStateLayout;
        this.collectorStateTv = collectorStateTv;
        this.collectorTypeIv = collectorTypeIv;
        this.collectorTypeLayout = collectorTypeLayout;
        this.collectorTypeTv = collectorTypeTv;
        this.ivCart = ivCart;
        this.loadCountIv = loadCountIv;
        this.loadCountLl = loadCountLl;
        this.loadCountTv = loadCountTv;
        this.main = main;
        this.rlBottom = rlBottom;
        this.sortLayout = sortLayout;
        this.tvCollectorCount = tvCollectorCount;
        this.tvRecharge = tvRecharge;
        this.view = view;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGprsRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGprsRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root for parent, while the
        // check below decides whether to attach it. attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_gprs_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGprsRechargeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The lookups are strictly sequential. If chuli is absent, the block is left at once
            // with id set to R.id.chuli, and no later id is searched.
            id = R.id.chuli;
            TextView chuli = ViewBindings.findChildViewById(rootView, id);
            if (chuli == null) {
                break missingId;
            }
            id = R.id.collector_card_type_iv;
            ImageView collectorCardTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (collectorCardTypeIv == null) {
                break missingId;
            }
            id = R.id.collector_card_type_layout;
            LinearLayout collectorCardTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectorCardTypeLayout == null) {
                break missingId;
            }
            id = R.id.collector_card_type_tv;
            TextView collectorCardTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (collectorCardTypeTv == null) {
                break missingId;
            }
            id = R.id.collector_state_iv;
            ImageView collectorStateIv = ViewBindings.findChildViewById(rootView, id);
            if (collectorStateIv == null) {
                break missingId;
            }
            id = R.id.collector_state_layout;
            LinearLayout collectorStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectorStateLayout == null) {
                break missingId;
            }
            id = R.id.collector_state_tv;
            TextView collectorStateTv = ViewBindings.findChildViewById(rootView, id);
            if (collectorStateTv == null) {
                break missingId;
            }
            id = R.id.collector_type_iv;
            ImageView collectorTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (collectorTypeIv == null) {
                break missingId;
            }
            id = R.id.collector_type_layout;
            LinearLayout collectorTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectorTypeLayout == null) {
                break missingId;
            }
            id = R.id.collector_type_tv;
            TextView collectorTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (collectorTypeTv == null) {
                break missingId;
            }
            id = R.id.iv_cart;
            ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
            if (ivCart == null) {
                break missingId;
            }
            id = R.id.load_count_iv;
            ImageView loadCountIv = ViewBindings.findChildViewById(rootView, id);
            if (loadCountIv == null) {
                break missingId;
            }
            id = R.id.load_count_ll;
            LinearLayout loadCountLl = ViewBindings.findChildViewById(rootView, id);
            if (loadCountLl == null) {
                break missingId;
            }
            id = R.id.load_count_tv;
            TextView loadCountTv = ViewBindings.findChildViewById(rootView, id);
            if (loadCountTv == null) {
                break missingId;
            }
            // No null check is needed, since rootView is the root itself. id still holds
            // R.id.load_count_tv, but it is reassigned before the next check, so a failure can
            // never report it wrongly.
            LinearLayout main = (LinearLayout) rootView;
            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }
            id = R.id.sort_layout;
            LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortLayout == null) {
                break missingId;
            }
            id = R.id.tv_collector_count;
            TextView tvCollectorCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectorCount == null) {
                break missingId;
            }
            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }
            // view and view1 are looked up as plain View, so any widget type with these ids is
            // accepted.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            // The cast needs a LinearLayout root; any other root type throws ClassCastException
            // even when all twenty lookups succeeded.
            return new ActivityGprsRechargeBinding((LinearLayout) rootView, chuli, collectorCardTypeIv,
                    collectorCardTypeLayout, collectorCardTypeTv, collectorStateIv, collectorStateLayout, collectorStateTv,
                    collectorTypeIv, collectorTypeLayout, collectorTypeTv, ivCart, loadCountIv, loadCountLl, loadCountTv,
                    main, rlBottom, sortLayout, tvCollectorCount, tvRecharge, view, view1);
        }
        // id names the first missing view. For example, if tv_recharge and view1 are both absent,
        // only tv_recharge appears, as its full resource name in the form package:id/tv_recharge.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
