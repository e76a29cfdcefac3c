/*
 * Fills five fields of SelectParametersActivity from its layout and binds no click handlers, so
 * unbind only has to clear those fields. Each lookup is required and typed, so a missing id or a
 * wrong view class throws an exception that names the field.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class SelectParametersActivity_ViewBinding implements Unbinder {
    private SelectParametersActivity target;

    /**
     * Uses the window's decor view as the search root, which works only after the content layout
     * has been set.
     */
    public SelectParametersActivity_ViewBinding(SelectParametersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectParametersActivity_ViewBinding(SelectParametersActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_arrows_left, "field 'ivLeftBack'", ImageView.class);
        target.clNoDataLayout = Utils.findRequiredViewAsType(source, R.id.cl_no_data_layout, "field 'clNoDataLayout'", ConstraintLayout.class);
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sureTv'", TextView.class);
        target.selectAllTv = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'selectAllTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taking target into a local and nulling the field first makes a second unbind throw
        // "Bindings already cleared." rather than touch the fields again.
        SelectParametersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivLeftBack = null;
        target.clNoDataLayout = null;
        target.sureTv = null;
        target.selectAllTv = null;
    }
}
