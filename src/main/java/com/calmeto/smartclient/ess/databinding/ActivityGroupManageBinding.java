/*
 * Wraps the activity_group_manage layout, whose only bound child is the included title bar,
 * exposed as a nested CommonActionBarLayoutBinding. inflate creates the tree and passes it to
 * bind. bind needs a ConstraintLayout root holding a view with id title_layout, and throws
 * otherwise.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityGroupManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonActionBarLayoutBinding titleLayout;

    private ActivityGroupManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonActionBarLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is built against parent but attached only by the check below. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_group_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupManageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // With a single lookup, this id is the only one the error message can ever report.
            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);
            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException, not the missing-view error.
            return new ActivityGroupManageBinding((ConstraintLayout) rootView, binding_titleLayout);
        }
        // The message carries the full resource name, of the form package:id/title_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
