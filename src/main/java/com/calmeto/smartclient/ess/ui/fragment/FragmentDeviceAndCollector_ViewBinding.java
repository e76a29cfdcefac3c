/*
 * Looks up the views of the device-and-collector fragment inside a given root view and stores them
 * in the fragment's fields. It also wires the back icon, the search field and three filter labels
 * to fragment handlers. The constructor does all of this in one pass and throws if any required
 * view is missing or has the wrong type. unbind() reverses it by nulling all 25 fragment fields
 * and removing the five listeners it set, and it may run only once per binding.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentDeviceAndCollector_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in; set by the constructor and nulled by unbind(), which uses that null
   * to detect a second call.
   */
  private FragmentDeviceAndCollector target;

  /**
   * Back icon, kept here so unbind() can still detach its click listener after the fragment's own
   * field is cleared.
   */
  private View view7f0908c6;

  /**
   * Protocol label, kept for detaching its click listener in unbind().
   */
  private View view7f0902ac;

  /**
   * Search field, kept for detaching its editor-action listener in unbind().
   */
  private View view7f0902ad;

  /**
   * Type label, kept for detaching its click listener in unbind().
   */
  private View view7f0902bb;

  /**
   * Order-by label, kept for detaching its click listener in unbind().
   */
  private View view7f0902a8;

  /**
   * source must be the root that contains every listed view; with no one-argument constructor, the
   * fragment passes in its own inflated view. Each lookup throws IllegalStateException naming the
   * field when the view is absent or of another class, and fields assigned before that failure
   * stay set on the fragment.
   */
  public FragmentDeviceAndCollector_ViewBinding(final FragmentDeviceAndCollector target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'leftBackIv' and method 'backUpListener'");
    target.leftBackIv = Utils.castView(view, R.id.title_left_iv, "field 'leftBackIv'", ImageView.class);
    view7f0908c6 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // backUpListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backUpListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_search_et, "field 'devSearchEt' and method 'onEditActionListener'");
    target.devSearchEt = Utils.castView(view, R.id.dev_search_et, "field 'devSearchEt'", EditText.class);
    view7f0902ad = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditActionListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_type_tv, "field 'devTypeTv' and method 'onClickListener'");
    target.devTypeTv = Utils.castView(view, R.id.dev_type_tv, "field 'devTypeTv'", TextView.class);
    view7f0902bb = view;
    // The type, order-by and protocol labels all call the same onClickListener, which must tell
    // them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_order_by_tv, "field 'devOrderByTv' and method 'onClickListener'");
    target.devOrderByTv = Utils.castView(view, R.id.dev_order_by_tv, "field 'devOrderByTv'", TextView.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // These views get no listeners; their lookup order only affects which missing view is reported
    // first.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    target.protoIv = Utils.findRequiredViewAsType(source, R.id.proto_iv, "field 'protoIv'", ImageView.class);
    target.sortIv = Utils.findRequiredViewAsType(source, R.id.order_by_iv, "field 'sortIv'", ImageView.class);
    target.protoGp=Utils.findRequiredViewAsType(source,R.id.proto_gruop, "field 'protoGp'",LinearLayout.class);
    target.titleRightIv=Utils.findRequiredViewAsType(source,R.id.title_right_iv,"field 'titleRightIv'",ImageView.class);
    // Bound after the plain lookups, but tracked in view7f0902ac like the other clickable labels
    // so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.dev_proto_tv, "field 'devProtoTv' and method 'onClickListener'");
    target.devProtoTv = Utils.castView(view, R.id.dev_proto_tv, "field 'devProtoTv'", TextView.class);
    view7f0902ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.right= Utils.findRequiredViewAsType(source, R.id.title_right_tv,"field 'right'",TextView.class);
    target.deviceChang = Utils.findRequiredViewAsType(source, R.id.ll_all_device_collector, "field 'deviceChang'", LinearLayout.class);
    target.deviceChangeTv = Utils.findRequiredViewAsType(source, R.id.tv_all_device_collector, "field 'deviceChangeTv'", TextView.class);
    target.deviceChangeIv = Utils.findRequiredViewAsType(source, R.id.iv_all_device_collector, "field 'deviceChangeIv'", ImageView.class);

    // Second set of list, refresh, type and sort views for the collector side, bound without
    // listeners.
    target.devTypeCollectorTv = Utils.findRequiredViewAsType(source, R.id.dev_type_collector_tv, "field 'devTypeCollectorTv'", TextView.class);
    target.devOrderCollectorByTv = Utils.findRequiredViewAsType(source, R.id.dev_order_collector_by_tv, "field 'devOrderCollectorByTv'", TextView.class);
    target.recyclerViewCollector = Utils.findRequiredViewAsType(source, R.id.recyclerView_collector, "field 'recyclerViewCollector'", RecyclerView.class);
    target.refreshLayoutCollector = Utils.findRequiredViewAsType(source, R.id.refreshLayout_collector, "field 'refreshLayoutCollector'", SmartRefreshLayout.class);
    target.typeCollectorIv = Utils.findRequiredViewAsType(source, R.id.type_collector_iv, "field 'typeCollectorIv'", ImageView.class);
    target.sortCollectorIv = Utils.findRequiredViewAsType(source, R.id.order_by_collector_iv, "field 'sortCollectorIv'", ImageView.class);
    target.clAllDevice = Utils.findRequiredViewAsType(source, R.id.cl_all_device, "field 'clAllDevice'", ConstraintLayout.class);
    target.clAllCollector = Utils.findRequiredViewAsType(source, R.id.cl_all_collector, "field 'clAllCollector'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FragmentDeviceAndCollector target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the view fields lets the views be collected while the fragment object itself lives
    // on.
    target.titleTv = null;
    target.leftBackIv = null;
    target.devSearchEt = null;
    target.devTypeTv = null;
    target.devOrderByTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeIv = null;
    target.protoIv = null;
    target.sortIv = null;
    target.protoGp=null;
    target.titleRightIv=null;
    target.devProtoTv = null;
    target.right=null;

    target.deviceChang = null;
    target.deviceChangeTv = null;
    target.deviceChangeIv = null;

    target.devTypeCollectorTv = null;
    target.devOrderCollectorByTv = null;
    target.recyclerViewCollector = null;
    target.refreshLayoutCollector = null;
    target.typeCollectorIv = null;
    target.sortCollectorIv = null;
    target.clAllDevice = null;
    target.clAllCollector = null;

    // The anonymous listeners capture the fragment, so they are removed through the saved views;
    // left attached, they would keep the fragment reachable from its old views.
    view7f0908c6.setOnClickListener(null);
    view7f0908c6 = null;
    ((TextView) view7f0902ad).setOnEditorActionListener(null);
    view7f0902ad = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
  }
}
