/*
 * Binds SettingDetailActivity's back icon, which forwards clicks to onClickListener, its title,
 * and a refreshable list area. That area is made of a RecyclerView inside a SmartRefreshLayout, a
 * no-data layout and their root container. The constructor finds every view as required and typed,
 * and unbind clears the six fields and detaches the one listener.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SettingDetailActivity_ViewBinding implements Unbinder {
    private SettingDetailActivity target;

    /**
     * Kept so that unbind can reach the back icon's listener; unbind nulls titleLeftIv before
     * using this field.
     */
    private View view7f0802fc;

    public SettingDetailActivity_ViewBinding(SettingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the listener below calls target.onClickListener on each debounced
     * tap.
     */
    public SettingDetailActivity_ViewBinding(final SettingDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClickListener'");
        target.titleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
        view7f0802fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The lookup fails unless the view at refreshLayout is a SmartRefreshLayout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.setting_no_data_layout, "field 'noDataLayout'", LinearLayout.class);
        target.refreshRootLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_recyclerview_layout, "field 'refreshRootLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws instead of repeating the clean-up.
        SettingDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLeftIv = null;
        target.titleTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noDataLayout = null;
        target.refreshRootLayout = null;

        view7f0802fc.setOnClickListener(null);
        view7f0802fc = null;
    }
}
