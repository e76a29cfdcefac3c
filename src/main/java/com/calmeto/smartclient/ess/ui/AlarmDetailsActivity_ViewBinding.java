/*
 * Binds the alarm details screen's title bar and detail text views onto fields of an
 * AlarmDetailsActivity, and later clears them. A constructor looks up each view by resource id
 * under a root view and stores it in the matching activity field. unbind then nulls those same
 * fields and this binding's own reference to the activity. The constructors must run after the
 * activity's layout is in place, and unbind may run only once per binding.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class AlarmDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private AlarmDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's whole view tree
     * is reachable. Calling this before the content view is set leaves the ids absent, and the
     * first lookup fails.
     */
    public AlarmDetailsActivity_ViewBinding(AlarmDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlarmDetailsActivity_ViewBinding(AlarmDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not the
        // given type. The quoted text only names the field in that message.
        target.ivArrowsLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrows_left, "field 'ivArrowsLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRightSetting = Utils.findRequiredViewAsType(source, R.id.iv_title_right1, "field 'ivRightSetting'", ImageView.class);
        target.ivRightMore = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivRightMore'", ImageView.class);
        target.tvGts = Utils.findRequiredViewAsType(source, R.id.tv_occurrence_time_num, "field 'tvGts'", TextView.class);
        target.tvCts = Utils.findRequiredViewAsType(source, R.id.tv_extinction_time_num, "field 'tvCts'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_alarm_state_num, "field 'tvState'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_alarm_level_num, "field 'tvLevel'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_alarm_code_num, "field 'tvCode'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_alarm_description_num, "field 'tvDesc'", TextView.class);
        target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_equipment_type_num, "field 'tvDeviceType'", TextView.class);
        target.tvDeviceSN = Utils.findRequiredViewAsType(source, R.id.tv_equipment_sn_num, "field 'tvDeviceSN'", TextView.class);
        target.tvDeviceAlias = Utils.findRequiredViewAsType(source, R.id.tv_equipment_alias_num, "field 'tvDeviceAlias'", TextView.class);
        target.tvDeviceAddress = Utils.findRequiredViewAsType(source, R.id.tv_equipment_address_num, "field 'tvDeviceAddress'", TextView.class);
        target.tvDevicePN = Utils.findRequiredViewAsType(source, R.id.tv_affiliation_pn_num, "field 'tvDevicePN'", TextView.class);
    }

    @Override
    public void unbind() {
        AlarmDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivArrowsLeft = null;
        target.tvTitle = null;
        target.ivRightSetting = null;
        target.ivRightMore = null;
        target.tvGts = null;
        target.tvCts = null;
        target.tvState = null;
        target.tvLevel = null;
        target.tvCode = null;
        target.tvDesc = null;
        target.tvDeviceType = null;
        target.tvDeviceSN = null;
        target.tvDeviceAlias = null;
        target.tvDeviceAddress = null;
        target.tvDevicePN = null;
    }
}
