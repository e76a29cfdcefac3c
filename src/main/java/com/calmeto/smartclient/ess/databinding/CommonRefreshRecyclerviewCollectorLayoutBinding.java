/*
 * Binds common_refresh_recyclerview_collector_layout, a RelativeLayout root containing a
 * RecyclerView and a SmartRefreshLayout identified by the _collector ids. inflate inflates the
 * resource and hands its root to bind. bind looks up the two children and throws, naming the first
 * missing one. It exposes the root both through getRoot() and as rlRefreshRecyclerviewLayout.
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

public final class CommonRefreshRecyclerviewCollectorLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recyclerViewCollector;
    @NonNull
    public final SmartRefreshLayout refreshLayoutCollector;
    /**
     * The root itself, not a child, so it is identical to getRoot().
     */
    @NonNull
    public final RelativeLayout rlRefreshRecyclerviewLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private CommonRefreshRecyclerviewCollectorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerViewCollector, @NonNull SmartRefreshLayout refreshLayoutCollector, @NonNull RelativeLayout rlRefreshRecyclerviewLayout) {
        this.rootView = rootView;
        this.recyclerViewCollector = recyclerViewCollector;
        this.refreshLayoutCollector = refreshLayoutCollector;
        this.rlRefreshRecyclerviewLayout = rlRefreshRecyclerviewLayout;
    }

    @NonNull
    public static CommonRefreshRecyclerviewCollectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonRefreshRecyclerviewCollectorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the RelativeLayout root is returned; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.common_refresh_recyclerview_collector_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonRefreshRecyclerviewCollectorLayoutBinding bind(@NonNull View rootView) {
        // The RecyclerView is looked up before the refresh layout, so if both are missing only
        // recyclerView_collector is reported.
        int id = R.id.recyclerView_collector;
        RecyclerView recyclerViewCollector = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView_collector);
        if (recyclerViewCollector != null) {
            id = R.id.refreshLayout_collector;
            SmartRefreshLayout refreshLayoutCollector = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout_collector);
            if (refreshLayoutCollector != null) {
                // The root is cast only after both children were found, so a wrong root type shows
                // up as ClassCastException rather than as a missing view.
                RelativeLayout rlRefreshRecyclerviewLayout = (RelativeLayout) rootView;
                return new CommonRefreshRecyclerviewCollectorLayoutBinding((RelativeLayout) rootView, recyclerViewCollector, refreshLayoutCollector, rlRefreshRecyclerviewLayout);
            }
        }
        // At the moment of failure id holds the lookup that returned null, and its full resource
        // name is put into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
