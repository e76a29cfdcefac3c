/*
 * Binds common_refresh_recyclerview_layout, a RelativeLayout root with a RecyclerView and a
 * SmartRefreshLayout found by the recyclerView and refreshLayout ids. It works like the collector
 * binding except for these ids and the layout resource. The root is exposed as getRoot() and again
 * as rlRefreshRecyclerviewLayout.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommonRefreshRecyclerviewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlRefreshRecyclerviewLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private CommonRefreshRecyclerviewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRefreshRecyclerviewLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlRefreshRecyclerviewLayout = rlRefreshRecyclerviewLayout;
    }

    @NonNull
    public static CommonRefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached, and the caller must place getRoot() into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonRefreshRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the RelativeLayout root that bind casts; the optional
        // attach follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.common_refresh_recyclerview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonRefreshRecyclerviewLayoutBinding bind(@NonNull View rootView) {
        // Lookups run recyclerView, then refreshLayout; id is advanced before each one so the
        // exception names the one that failed.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
            if (refreshLayout != null) {
                // The root is reused as this field with no lookup, and the cast throws
                // ClassCastException if the root is not a RelativeLayout.
                RelativeLayout rlRefreshRecyclerviewLayout = (RelativeLayout) rootView;
                return new CommonRefreshRecyclerviewLayoutBinding((RelativeLayout) rootView, recyclerView, refreshLayout, rlRefreshRecyclerviewLayout);
            }
        }
        // For example, a layout with refreshLayout but no recyclerView stops at the first check
        // and reports recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
