/*
 * Inflates layout_hint, or binds an instance that already exists, and exposes four text views, a
 * plain view and the root ConstraintLayout as final fields. Both inflate overloads end in bind.
 * bind takes constraintlayout from the root and searches for the other five IDs in order, throwing
 * at the first one that is missing. getRoot and constraintlayout return the same object.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class LayoutHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind sets it from the root rather than
     * searching for it by ID.
     */
    @NonNull
    public final ConstraintLayout constraintlayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so only the base View methods can be used on it without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Private. Only bind builds instances, after every child lookup has succeeded.
     */
    private LayoutHintBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintlayout,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
            @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.constraintlayout = constraintlayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the layout params. Attaching is done by hand below, so the root is
        // added at most once.
        View root = inflater.inflate(R.layout.layout_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHintBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Not searched for by ID; the root is used directly. If the root is not a
            // ConstraintLayout, this throws ClassCastException, so a wrong root type never reaches
            // the missing-ID message.
            ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

            // The lookups stop at the first null, and id keeps that ID for the message. For
            // example, if tv_content is missing, tv_cancel and tv_confirm are found, tv_title and
            // view are never searched for, and the exception names tv_content.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // rootView is passed both as the root and as constraintlayout, because the two are the
            // same view.
            return new LayoutHintBinding((ConstraintLayout) rootView, constraintlayout, tvCancel, tvConfirm, tvContent,
                    tvTitle, view);
        }
        // Turns the failed numeric id into its full resource name so the message shows which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
