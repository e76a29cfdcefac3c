/*
 * Binds the alarm list fragment's title bar, date controls, filter tabs, list, refresh layout and
 * search box, and routes their events to four fragment methods. Title and time-arrow clicks go to
 * onClickListener, the search and date icons go to selectDateClickListener, and the type, proto
 * and order-by tabs go to selectTypeOnClickListener. The search box's editor actions go to
 * onEditActionListener. Every view with a handler is also kept in a private field, so unbind can
 * detach its listener after nulling the fragment's fields.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAlarm_ViewBinding implements Unbinder {
  private FragmentAlarm target;

  /**
   * Separate from the fragment's fields so unbind can still detach listeners after those fields
   * are nulled; searchEtView holds an editor-action listener rather than a click listener.
   */
  private View titleLeftIvView;

  private View searchIvView;

  private View dateIvView;

  private View timeLeftIvView;

  private View timeRightIvView;

  private View devTypeTvView;

  private View devProtoTvView;

  private View devOrderByTvView;

  private View searchEtView;

  /**
   * A missing id or a wrong view class throws IllegalStateException here, so the layout must
   * contain every id below with a matching type.
   */
  public FragmentAlarm_ViewBinding(final FragmentAlarm target, View source) {
    this.target = target;

    View view;
    // The shared title_left_iv id is stored as alarmChartIv and typed as AppCompatImageView, so
    // the layout's view must be of that class.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'alarmChartIv' and method 'onClickListener'");
    target.alarmChartIv = Utils.castView(view, R.id.title_left_iv, "field 'alarmChartIv'", AppCompatImageView.class);
    titleLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
    // The search and date icons share selectDateClickListener; each passes its own view v, which
    // is the only thing the handler gets to tell them apart.
    view = Utils.findRequiredView(source, R.id.alarm_title_right_iv3, "field 'searchIv' and method 'selectDateClickListener'");
    target.searchIv = Utils.castView(view, R.id.alarm_title_right_iv3, "field 'searchIv'", AppCompatImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDateClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_title_right_iv2, "field 'dateIv' and method 'selectDateClickListener'");
    target.dateIv = Utils.castView(view, R.id.alarm_title_right_iv2, "field 'dateIv'", ImageView.class);
    dateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDateClickListener(v);
      }
    });
    // The left and right time arrows both go to the general onClickListener, not the date handler.
    view = Utils.findRequiredView(source, R.id.alarm_time_left_iv, "field 'timeLeftIv' and method 'onClickListener'");
    target.timeLeftIv = Utils.castView(view, R.id.alarm_time_left_iv, "field 'timeLeftIv'", ImageView.class);
    timeLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.alarm_local_time_tv, "field 'startTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alarm_time_right_iv, "field 'timeRightIv' and method 'onClickListener'");
    target.timeRightIv = Utils.castView(view, R.id.alarm_time_right_iv, "field 'timeRightIv'", ImageView.class);
    timeRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // The type, proto and order-by tabs all call selectTypeOnClickListener with the tapped view;
    // their matching icons and protoGroup get no listener.
    view = Utils.findRequiredView(source, R.id.dev_type_tv, "field 'devTypeTv' and method 'selectTypeOnClickListener'");
    target.devTypeTv = Utils.castView(view, R.id.dev_type_tv, "field 'devTypeTv'", TextView.class);
    devTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTypeOnClickListener(v);
      }
    });
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dev_proto_tv, "field 'devProtoTv' and method 'selectTypeOnClickListener'");
    target.devProtoTv = Utils.castView(view, R.id.dev_proto_tv, "field 'devProtoTv'", TextView.class);
    devProtoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTypeOnClickListener(v);
      }
    });
    target.protoIv = Utils.findRequiredViewAsType(source, R.id.proto_iv, "field 'protoIv'", ImageView.class);
    target.protoGroup = Utils.findRequiredViewAsType(source, R.id.proto_gruop, "field 'protoGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dev_order_by_tv, "field 'devOrderByTv' and method 'selectTypeOnClickListener'");
    target.devOrderByTv = Utils.castView(view, R.id.dev_order_by_tv, "field 'devOrderByTv'", TextView.class);
    devOrderByTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTypeOnClickListener(v);
      }
    });
    target.sortIv = Utils.findRequiredViewAsType(source, R.id.order_by_iv, "field 'sortIv'", ImageView.class);
    target.alarmRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'alarmRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.startConnEndTv = Utils.findRequiredViewAsType(source, R.id.date_start_conn_end_tv, "field 'startConnEndTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.alarm_local_time_end_tv, "field 'endTimeTv'", TextView.class);
    // The fragment's boolean result is returned as-is. Under the Android contract, true means the
    // action was consumed, so the returned value decides whether default IME handling still runs.
    view = Utils.findRequiredView(source, R.id.alarm_search_et, "field 'searchEt' and method 'onEditActionListener'");
    target.searchEt = Utils.castView(view, R.id.alarm_search_et, "field 'searchEt'", EditText.class);
    searchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // actionId and event are dropped, so every editor action, including any key-triggered one,
        // reaches the same no-argument handler.
        return target.onEditActionListener();
      }
    });
  }

  @Override
  public void unbind() {
    // The first call clears this.target before any other work, so calling unbind again throws
    // IllegalStateException.
    FragmentAlarm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmChartIv = null;
    target.titleTv = null;
    target.searchIv = null;
    target.dateIv = null;
    target.timeLeftIv = null;
    target.startTimeTv = null;
    target.timeRightIv = null;
    target.devTypeTv = null;
    target.typeIv = null;
    target.devProtoTv = null;
    target.protoIv = null;
    target.protoGroup = null;
    target.devOrderByTv = null;
    target.sortIv = null;
    target.alarmRecyclerView = null;
    target.refreshLayout = null;
    target.startConnEndTv = null;
    target.endTimeTv = null;
    target.searchEt = null;

    // Detaching each listener releases the captured fragment reference held by the views.
    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    dateIvView.setOnClickListener(null);
    dateIvView = null;
    timeLeftIvView.setOnClickListener(null);
    timeLeftIvView = null;
    timeRightIvView.setOnClickListener(null);
    timeRightIvView = null;
    devTypeTvView.setOnClickListener(null);
    devTypeTvView = null;
    devProtoTvView.setOnClickListener(null);
    devProtoTvView = null;
    devOrderByTvView.setOnClickListener(null);
    devOrderByTvView = null;
    ((TextView) searchEtView).setOnEditorActionListener(null);
    searchEtView = null;
  }
}
