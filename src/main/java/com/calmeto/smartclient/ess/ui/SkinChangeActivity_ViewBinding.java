/*
 * Binds SkinChangeActivity's skin grid, back icon and title, then loads a string array resource
 * into skinText. No listeners are attached, so unbind only clears the three view fields and leaves
 * skinText in place.
 */
package com.calmeto.smartclient.ess.ui;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class SkinChangeActivity_ViewBinding implements Unbinder {
    private SkinChangeActivity target;

    public SkinChangeActivity_ViewBinding(SkinChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SkinChangeActivity_ViewBinding(SkinChangeActivity target, View source) {
        this.target = target;

        target.skinChange = Utils.findRequiredViewAsType(source, R.id.skin_gridview, "field 'skinChange'", GridView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'btnBack'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);

        // The array is read through the source view's context, so its resources resolve for that
        // context's configuration.
        Context context = source.getContext();
        target.skinText = context.getResources().getStringArray(R.array.skin_text_night);
    }

    @Override
    public void unbind() {
        SkinChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skinChange = null;
        target.btnBack = null;
        target.titleTv = null;
    }
}
