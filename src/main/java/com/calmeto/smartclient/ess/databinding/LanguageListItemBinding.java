/*
 * Inflates the language_list_item layout, or wraps a copy that is already inflated, and finds its
 * image child and text child once so callers can read them as final fields instead of searching
 * the tree again. Both inflate overloads end in bind, which is the one place that checks the view
 * tree. getRoot returns the ConstraintLayout root for the caller to place, for example as a list
 * row.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Language list item
 */
public final class LanguageListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivGreenNike;

    @NonNull
    public final TextView tvRouterName;

    /**
     * Private, so every instance comes from bind, which has already confirmed that both child
     * views exist.
     */
    private LanguageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGreenNike,
            @NonNull TextView tvRouterName) {
        this.rootView = rootView;
        this.ivGreenNike = ivGreenNike;
        this.tvRouterName = tvRouterName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it.
        // Attaching stays false here and is done by hand just below, so the view is added once.
        View root = inflater.inflate(R.layout.language_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageListItemBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block to the throw below, with id still holding the ID
        // that failed. For example, if iv_green_nike is absent, the message names iv_green_nike
        // and tv_router_name is never searched for.
        missingId: {
            id = R.id.iv_green_nike;
            ImageView ivGreenNike = ViewBindings.findChildViewById(rootView, id);
            if (ivGreenNike == null) {
                break missingId;
            }

            id = R.id.tv_router_name;
            TextView tvRouterName = ViewBindings.findChildViewById(rootView, id);
            if (tvRouterName == null) {
                break missingId;
            }

            return new LanguageListItemBinding((ConstraintLayout) rootView, ivGreenNike, tvRouterName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
