/*
 * Binds the activity_urgent_feed_back_layout tree: a TextView named tips1, an ImageView and a
 * TextView, and a title bar included as a nested CfbCommonActionBarBinding. inflate builds the
 * tree and passes its root to bind. bind finds the children by ID, binds the title_layout child
 * through CfbCommonActionBarBinding, and hands everything to the private constructor. A missing
 * child makes bind throw with its resource name instead of returning.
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

public final class ActivityUrgentFeedBackLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tips1;

    /**
     * Nested binding rather than a view; the title bar's own children are reached through it.
     */
    @NonNull
    public final CfbCommonActionBarBinding titleLayout;

    @NonNull
    public final ImageView wechartIv;

    @NonNull
    public final TextView wechartTv;

    private ActivityUrgentFeedBackLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tips1,
            @NonNull CfbCommonActionBarBinding titleLayout, @NonNull ImageView wechartIv,
            @NonNull TextView wechartTv) {
        this.rootView = rootView;
        this.tips1 = tips1;
        this.titleLayout = titleLayout;
        this.wechartIv = wechartIv;
        this.wechartTv = wechartTv;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUrgentFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUrgentFeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_urgent_feed_back_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUrgentFeedBackLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its ID can be reported.
        int id;
        missingId: {
            id = R.id.tips1;
            TextView tips1 = ViewBindings.findChildViewById(rootView, id);
            if (tips1 == null) {
                break missingId;
            }

            // Fetched as a plain View because it is only passed on to
            // CfbCommonActionBarBinding.bind, whose result is stored in titleLayout.
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // Runs before wechart_iv and wechart_tv are checked, so any exception from the nested
            // bind comes out here first.
            CfbCommonActionBarBinding binding_titleLayout = CfbCommonActionBarBinding.bind(titleLayout);

            id = R.id.wechart_iv;
            ImageView wechartIv = ViewBindings.findChildViewById(rootView, id);
            if (wechartIv == null) {
                break missingId;
            }

            id = R.id.wechart_tv;
            TextView wechartTv = ViewBindings.findChildViewById(rootView, id);
            if (wechartTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityUrgentFeedBackLayoutBinding((ConstraintLayout) rootView, tips1, binding_titleLayout,
                    wechartIv, wechartTv);
        }
        // Lookups run tips1, title_layout, wechart_iv, then wechart_tv, so if several are missing
        // the first in that order is named; the throw keeps the result non-null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
