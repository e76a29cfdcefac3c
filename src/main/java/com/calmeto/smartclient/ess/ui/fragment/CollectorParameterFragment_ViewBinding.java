/*
 * Binds nine views found by id under the given root into the fragment's fields: eight TextViews
 * and one ImageView. It sets no click handling and nulls the same nine fields on unbind. Every
 * lookup is required, so a layout that lacks an id or holds a different view class makes the
 * constructor throw with the field's description. A second unbind throws.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class CollectorParameterFragment_ViewBinding implements Unbinder {
  private CollectorParameterFragment target;

  public CollectorParameterFragment_ViewBinding(CollectorParameterFragment target, View source) {
    this.target = target;

    target.collTypeTv = Utils.findRequiredViewAsType(source, R.id.coll_base_param_type_tv, "field 'collTypeTv'", TextView.class);
    target.communicationModeTv = Utils.findRequiredViewAsType(source, R.id.coll_base_communication_mode_tv, "field 'communicationModeTv'", TextView.class);
    // The only ImageView here; the lookup throws if signal_value_iv is not an ImageView, so
    // changing it to a text view in the layout breaks binding.
    target.signalValueIv = Utils.findRequiredViewAsType(source, R.id.signal_value_iv, "field 'signalValueIv'", ImageView.class);
    target.collStatusTv = Utils.findRequiredViewAsType(source, R.id.coll_base_param_status_tv, "field 'collStatusTv'", TextView.class);
    target.collVerTv = Utils.findRequiredViewAsType(source, R.id.coll_base_param_ver_tv, "field 'collVerTv'", TextView.class);
    target.collDevOnlineNumTv = Utils.findRequiredViewAsType(source, R.id.coll_base_param_dev_online_num_tv, "field 'collDevOnlineNumTv'", TextView.class);
    target.current_acquisition_frequency_tv = Utils.findRequiredViewAsType(source, R.id.current_acquisition_frequency_tv, "field 'current_acquisition_frequency_tv'", TextView.class);
    target.standard_acquisition_frequency_tv = Utils.findRequiredViewAsType(source, R.id.standard_acquisition_frequency_tv, "field 'standard_acquisition_frequency_tv'", TextView.class);
    target.baudRateTv = Utils.findRequiredViewAsType(source, R.id.coll_base_baudRate_tv, "field 'baudRateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectorParameterFragment target = this.target;
    // Once target is nulled on the next line, any further unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment must not read any of these fields until a new binding
    // fills them again.
    target.collTypeTv = null;
    target.communicationModeTv = null;
    target.signalValueIv = null;
    target.collStatusTv = null;
    target.collVerTv = null;
    target.collDevOnlineNumTv = null;
    target.current_acquisition_frequency_tv = null;
    target.standard_acquisition_frequency_tv = null;
    target.baudRateTv = null;
  }
}
