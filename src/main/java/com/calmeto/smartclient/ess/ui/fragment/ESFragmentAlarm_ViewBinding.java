/*
 * Binds the alarm fragment's dev type and dev status rows, each a LinearLayout with a TextView and
 * an ImageView. It also binds the no-data image and text, a RecyclerView and a SmartRefreshLayout,
 * all found under the given root. All ten fields are nulled on unbind. No listeners are attached
 * here, and a second unbind throws.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ESFragmentAlarm_ViewBinding implements Unbinder {
  private ESFragmentAlarm target;

  public ESFragmentAlarm_ViewBinding(ESFragmentAlarm target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description when the id is absent or the
    // view has another class.
    target.llDevType = Utils.findRequiredViewAsType(source, R.id.ll_dev_type, "field 'llDevType'", LinearLayout.class);
    target.devTypeTv = Utils.findRequiredViewAsType(source, R.id.dev_type_tv, "field 'devTypeTv'", TextView.class);
    target.devTypeIv = Utils.findRequiredViewAsType(source, R.id.dev_type_iv, "field 'devTypeIv'", ImageView.class);
    target.llDevStatus = Utils.findRequiredViewAsType(source, R.id.ll_dev_status, "field 'llDevStatus'", LinearLayout.class);
    target.devStatusTv = Utils.findRequiredViewAsType(source, R.id.dev_status_tv, "field 'devStatusTv'", TextView.class);
    target.devStatusIv = Utils.findRequiredViewAsType(source, R.id.dev_status_iv, "field 'devStatusIv'", ImageView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh layout in the layout file must be the library's SmartRefreshLayout or a
    // subclass, or this type check throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ESFragmentAlarm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.llDevType = null;
    target.devTypeTv = null;
    target.devTypeIv = null;
    target.llDevStatus = null;
    target.devStatusTv = null;
    target.devStatusIv = null;
    target.ivNoData = null;
    target.noDataTv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
