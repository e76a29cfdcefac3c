/*
 * Attaches a TimeDataFragment's list, clock, text and image views from its layout and detaches
 * them on unbind, following ButterKnife's Unbinder contract. The constructor must run after the
 * layout exists under source, and unbind nulls the same five fields it set.
 */
package com.calmeto.smartclient.ess.ble.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class TimeDataFragment_ViewBinding implements Unbinder {
    private TimeDataFragment target;

    public TimeDataFragment_ViewBinding(TimeDataFragment target, View source) {
        this.target = target;

        target.timeRecy = Utils.findRequiredViewAsType(source, R.id.time_recy, "field 'timeRecy'", RecyclerView.class);
        target.tv_hold = Utils.findRequiredViewAsType(source, R.id.hold, "field 'tv_hold'", TextView.class);
        // Typed as TextClock, so the view with this ID must be a TextClock or a subclass,
        // otherwise the cast check throws.
        target.tc_clock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'tc_clock'", TextClock.class);
        target.blocker = Utils.findRequiredViewAsType(source, R.id.blocker, "field 'blocker'", ImageView.class);
        target.tv_late = Utils.findRequiredViewAsType(source, R.id.latest_update, "field 'tv_late'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeDataFragment target = this.target;
        // Clearing target before the fields means a second unbind call throws instead of quietly
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeRecy = null;
        target.tv_hold = null;
        target.tc_clock = null;
        target.blocker = null;
        target.tv_late = null;
    }
}
