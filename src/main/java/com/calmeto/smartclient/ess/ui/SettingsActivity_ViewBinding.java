/*
 * Binds SettingsActivity's title, back icon and three text values (tv_cache, tv_node,
 * Currentlanguage), and routes clicks on the ll_push and multi_lingual rows to onClickListener.
 * Those two rows are the only views here that get listeners; the back icon is stored in backIv
 * without one. Neither row has a field on the activity, so the two private view fields are the
 * only references unbind can use to detach them.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    private View view7f08020c;
    private View view7f08021e;

    /**
     * Searches the window's decor view, so the content layout must already be set.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'backIv'", ImageView.class);
        target.tvcache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvcache'", TextView.class);
        target.tvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tvNode'", TextView.class);
        // The field name Currentlanguage is used exactly as the activity declares it.
        target.Currentlanguage = Utils.findRequiredViewAsType(source, R.id.Currentlanguage, "field 'Currentlanguage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_push, "method 'onClickListener'");
        view7f08021e = view;
        // A tap that arrives before the debouncing listener re-enables itself after the last click
        // is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.multi_lingual, "method 'onClickListener'");
        view7f08020c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before clearing anything makes any second unbind throw.
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.backIv = null;
        target.tvcache = null;
        target.tvNode = null;
        target.Currentlanguage = null;

        view7f08021e.setOnClickListener(null);
        view7f08021e = null;
        view7f08020c.setOnClickListener(null);
        view7f08020c = null;
    }
}
