/*
 * Inflates layout_edit, or binds an instance that already exists, and exposes its layouts, one
 * EditText and four text views as final fields. Both inflate overloads end in bind. bind takes
 * editLayout from the root itself and searches for the other six views among its children,
 * throwing when any of them is missing. getRoot and editLayout both return the same LinearLayout.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class LayoutEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind sets it from the root rather than
     * finding it by ID.
     */
    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final LinearLayout editViewLl;

    @NonNull
    public final EditText etData;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvEtNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txFinish;

    /**
     * Private. bind supplies rootView twice, once as the root and once as editLayout.
     */
    private LayoutEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editLayout,
            @NonNull LinearLayout editViewLl, @NonNull EditText etData, @NonNull TextView tvCancel,
            @NonNull TextView tvEtNum, @NonNull TextView tvTitle, @NonNull TextView txFinish) {
        this.rootView = rootView;
        this.editLayout = editLayout;
        this.editViewLl = editViewLl;
        this.etData = etData;
        this.tvCancel = tvCancel;
        this.tvEtNum = tvEtNum;
        this.tvTitle = tvTitle;
        this.txFinish = txFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater size the root for that container. attachToParent is
        // applied by hand on the next lines instead of by the inflater.
        View root = inflater.inflate(R.layout.layout_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from the root itself rather than searched for, so there is no missing-ID path
            // for it. If the root is not a LinearLayout, this cast throws ClassCastException
            // before any lookup runs.
            LinearLayout editLayout = (LinearLayout) rootView;

            // From here on, each lookup breaks out at the first null with id set to that ID. For
            // example, if et_data is missing, edit_view_ll is found, the search stops at et_data,
            // and the four text views are never searched for.
            id = R.id.edit_view_ll;
            LinearLayout editViewLl = ViewBindings.findChildViewById(rootView, id);
            if (editViewLl == null) {
                break missingId;
            }

            id = R.id.et_data;
            EditText etData = ViewBindings.findChildViewById(rootView, id);
            if (etData == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_et_num;
            TextView tvEtNum = ViewBindings.findChildViewById(rootView, id);
            if (tvEtNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tx_finish;
            TextView txFinish = ViewBindings.findChildViewById(rootView, id);
            if (txFinish == null) {
                break missingId;
            }

            // rootView appears twice because editLayout and the root are the same view.
            return new LayoutEditBinding((LinearLayout) rootView, editLayout, editViewLl, etData, tvCancel, tvEtNum,
                    tvTitle, txFinish);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
