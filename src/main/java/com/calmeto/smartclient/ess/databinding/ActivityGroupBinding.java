/*
 * Gives typed access to the activity_group layout: a text view, a RecyclerView and a nested
 * binding for the included title bar. Callers either inflate, which builds the tree and forwards
 * it to bind, or call bind on a tree they already have. bind checks three ids in order and throws
 * on the first one that is missing.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addGroupTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonActionBarLayoutBinding titleLayout;

    private ActivityGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addGroupTv,
            @NonNull RecyclerView recyclerView, @NonNull CommonActionBarLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.addGroupTv = addGroupTv;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater sees parent for layout params but never attaches; the check below does
        // that. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.add_group_tv;
            TextView addGroupTv = ViewBindings.findChildViewById(rootView, id);
            if (addGroupTv == null) {
                break missingId;
            }
            // The id is camel-cased, unlike the others, so it must match the layout's id spelling
            // exactly for the lookup to succeed.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // title_layout is checked last, so this nested bind runs only after all three lookups
            // have succeeded.
            CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);
            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException here.
            return new ActivityGroupBinding((ConstraintLayout) rootView, addGroupTv, recyclerView, binding_titleLayout);
        }
        // If recyclerView is missing, id holds R.id.recyclerView and the message gives its full
        // resource name, of the form package:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
