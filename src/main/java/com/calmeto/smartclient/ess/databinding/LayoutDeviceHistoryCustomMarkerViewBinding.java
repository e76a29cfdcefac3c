/*
 * Inflates layout_device_history_custom_marker_view, or binds an instance that already exists, and
 * resolves its RecyclerView and its time TextView once into final fields. Both inflate overloads
 * route through bind, which throws when either ID is absent. getRoot returns the LinearLayout root
 * for the caller to display.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Custom marker view
 */
public final class LayoutDeviceHistoryCustomMarkerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvParameter;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this constructor, after both lookups have returned views that are not null.
     */
    private LayoutDeviceHistoryCustomMarkerViewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvParameter, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.rvParameter = rvParameter;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeviceHistoryCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeviceHistoryCustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The inflater does not attach the view; that is done
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_device_history_custom_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDeviceHistoryCustomMarkerViewBinding bind(@NonNull View rootView) {
        int id;
        // The search stops at the first missing view. If rv_parameter is absent, id still equals
        // R.id.rv_parameter, tv_time is never searched for, and the exception names rv_parameter.
        missingId: {
            id = R.id.rv_parameter;
            RecyclerView rvParameter = ViewBindings.findChildViewById(rootView, id);
            if (rvParameter == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root of the layout must be a LinearLayout for this cast to succeed; any other
            // root type throws ClassCastException.
            return new LayoutDeviceHistoryCustomMarkerViewBinding((LinearLayout) rootView, rvParameter, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
