/*
 * Binds the common_device_bar_layout layout, whose root is a Toolbar holding two TextViews and two
 * plain Views found by the dev_type_* ids. inflate hands the inflated root to bind. bind checks
 * the four children in order and throws, naming the first missing id. It exposes the root twice,
 * as getRoot() and as the toolbar field.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class CommonDeviceBarLayoutBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;
    @NonNull
    public final TextView devTypeCollectorTv;
    @NonNull
    public final TextView devTypeEsTv;
    /**
     * Typed as plain View, so any widget type may carry these ids without a cast failure; only
     * their presence is checked.
     */
    @NonNull
    public final View devTypeView1;
    @NonNull
    public final View devTypeView2;
    /**
     * Same object as the root; there is no separate lookup for a child Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    @Override
    @NonNull
    public Toolbar getRoot() {
        return this.rootView;
    }

    private CommonDeviceBarLayoutBinding(@NonNull Toolbar rootView, @NonNull TextView devTypeCollectorTv, @NonNull TextView devTypeEsTv, @NonNull View devTypeView1, @NonNull View devTypeView2, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.devTypeCollectorTv = devTypeCollectorTv;
        this.devTypeEsTv = devTypeEsTv;
        this.devTypeView1 = devTypeView1;
        this.devTypeView2 = devTypeView2;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CommonDeviceBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDeviceBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the returned view is the Toolbar root itself; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.common_device_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDeviceBarLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.dev_type_collector_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dev_type_collector_tv);
        if (textView != null) {
            id = R.id.dev_type_es_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.dev_type_es_tv);
            if (textView2 != null) {
                id = R.id.dev_type_view1;
                View dev_type_view1 = ViewBindings.findChildViewById(rootView, R.id.dev_type_view1);
                if (dev_type_view1 != null) {
                    id = R.id.dev_type_view2;
                    View dev_type_view2 = ViewBindings.findChildViewById(rootView, R.id.dev_type_view2);
                    if (dev_type_view2 != null) {
                        // The root is cast only after all children are found, so a root that is
                        // not a Toolbar fails here with ClassCastException rather than with the
                        // missing-view exception.
                        Toolbar toolbar = (Toolbar) rootView;
                        return new CommonDeviceBarLayoutBinding((Toolbar) rootView, textView, textView2, dev_type_view1, dev_type_view2, toolbar);
                    }
                }
            }
        }
        // id holds the last lookup attempted, for example dev_type_view2 when only that view is
        // absent, and its resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
