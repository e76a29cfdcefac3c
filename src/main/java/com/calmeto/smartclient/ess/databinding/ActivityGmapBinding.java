/*
 * Holds typed references to the views of the activity_gmap layout so callers need not look them up
 * by id. Either inflate overload builds the view tree and hands it to bind, or a caller passes an
 * existing tree straight to bind. bind finds each required child in a fixed order, then calls the
 * private constructor. Two references, addLayout and titleLayout, are nested bindings built from
 * the roots of included layouts. Every field is final and set only in the constructor, so one
 * instance always describes one tree.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityGmapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MapAddItemBinding addLayout;

    @NonNull
    public final LinearLayout llSupportMapFragment;

    @NonNull
    public final FloatingActionButton mapLocationIv;

    @NonNull
    public final TextView mapSearchEt;

    @NonNull
    public final CommonActionBarLayoutBinding titleLayout;

    /**
     * Parameter order must match the call in bind, since the constructor just stores each argument
     * in its field.
     */
    private ActivityGmapBinding(@NonNull RelativeLayout rootView, @NonNull MapAddItemBinding addLayout,
            @NonNull LinearLayout llSupportMapFragment, @NonNull FloatingActionButton mapLocationIv,
            @NonNull TextView mapSearchEt, @NonNull CommonActionBarLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.addLayout = addLayout;
        this.llSupportMapFragment = llSupportMapFragment;
        this.mapLocationIv = mapLocationIv;
        this.mapSearchEt = mapSearchEt;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGmapBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no parent to build layout params for the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attach false lets the inflater build the root's layout params
        // from parent, while the check below does the attaching. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_gmap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGmapBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.add_layout;
            View addLayout = ViewBindings.findChildViewById(rootView, id);
            if (addLayout == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the remaining
            // lookups, so its bind has already run if a later id turns out to be missing.
            MapAddItemBinding binding_addLayout = MapAddItemBinding.bind(addLayout);
            id = R.id.ll_SupportMapFragment;
            LinearLayout llSupportMapFragment = ViewBindings.findChildViewById(rootView, id);
            if (llSupportMapFragment == null) {
                break missingId;
            }
            id = R.id.map_location_iv;
            FloatingActionButton mapLocationIv = ViewBindings.findChildViewById(rootView, id);
            if (mapLocationIv == null) {
                break missingId;
            }
            id = R.id.map_search_et;
            TextView mapSearchEt = ViewBindings.findChildViewById(rootView, id);
            if (mapSearchEt == null) {
                break missingId;
            }
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);
            // The cast needs the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityGmapBinding((RelativeLayout) rootView, binding_addLayout, llSupportMapFragment,
                    mapLocationIv, mapSearchEt, binding_titleLayout);
        }
        // id still holds the last id tried. If only map_location_iv is absent, the message ends
        // with that id's full resource name, of the form package:id/map_location_iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
