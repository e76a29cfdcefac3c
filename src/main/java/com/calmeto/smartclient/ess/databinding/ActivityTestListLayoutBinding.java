/*
 * Binds the activity_test_list_layout tree, a LinearLayout root with one ListView. inflate builds
 * the tree and passes its root to bind, which requires the setting_list child and throws with its
 * resource name if that child is absent.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityTestListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView settingList;

    private ActivityTestListLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView settingList) {
        this.rootView = rootView;
        this.settingList = settingList;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false and added by hand when asked, so bind gets the layout
        // root rather than parent.
        View root = inflater.inflate(R.layout.activity_test_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestListLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out so its ID can be reported.
        int id;
        // With a single lookup, a break here can only mean setting_list is missing, and that is
        // the ID named in the exception.
        missingId: {
            id = R.id.setting_list;
            ListView settingList = ViewBindings.findChildViewById(rootView, id);
            if (settingList == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException at this
            // cast.
            return new ActivityTestListLayoutBinding((LinearLayout) rootView, settingList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
