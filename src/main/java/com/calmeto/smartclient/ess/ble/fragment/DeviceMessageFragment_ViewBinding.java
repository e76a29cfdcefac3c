/*
 * Wires a DeviceMessageFragment's six text views from an inflated layout and clears them again
 * under ButterKnife's Unbinder contract. The constructor looks each view up by ID under the given
 * source view and assigns it straight into the fragment's fields. unbind reverses that, and it may
 * be called only once per binding.
 */
package com.calmeto.smartclient.ess.ble.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class DeviceMessageFragment_ViewBinding implements Unbinder {
    private DeviceMessageFragment target;

    public DeviceMessageFragment_ViewBinding(DeviceMessageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent under source or the view is not a TextView, so a
        // layout missing any of these views fails here rather than at first use.
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
        target.projectGroup = Utils.findRequiredViewAsType(source, R.id.project_group, "field 'projectGroup'", TextView.class);
        target.projectBrand = Utils.findRequiredViewAsType(source, R.id.project_brand, "field 'projectBrand'", TextView.class);
        target.projectNum = Utils.findRequiredViewAsType(source, R.id.project_num, "field 'projectNum'", TextView.class);
        target.projectProject = Utils.findRequiredViewAsType(source, R.id.project_project, "field 'projectProject'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.projectName = null;
        target.projectAddress = null;
        target.projectGroup = null;
        target.projectBrand = null;
        target.projectNum = null;
        target.projectProject = null;
    }
}
