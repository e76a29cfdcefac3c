/*
 * Binds a FragmentDevice's view fields to views under a source root and connects its back, search,
 * filter and title callbacks through ButterKnife helpers. The constructor finds each required id,
 * casts it to the field type and assigns it to the target. The six views that get a listener are
 * also kept in the viewN fields. unbind then nulls the target's fields and detaches those
 * listeners, and calling it again throws.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Between construction and unbind this holds the target, and once the target is null the binding
 * counts as cleared.
 */
public class FragmentDevice_ViewBinding implements Unbinder {
  private FragmentDevice target;

  /**
   * view2 through view7 are the listener-bearing views kept so that unbind can remove their
   * listeners; the target's copies are nulled first.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view is not of
   * the requested class, and the exception message includes the quoted field text.
   */
  public FragmentDevice_ViewBinding(final FragmentDevice target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'leftBackIv' and method 'backUpListener'");
    target.leftBackIv = Utils.castView(view, R.id.title_left_iv, "field 'leftBackIv'", ImageView.class);
    view2 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one fast burst on the back image
    // calls backUpListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backUpListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_search_et, "field 'devSearchEt' and method 'onEditActionListener'");
    target.devSearchEt = Utils.castView(view, R.id.dev_search_et, "field 'devSearchEt'", EditText.class);
    view3 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      // Only the fragment's result matters here: the editor action id and key event are dropped,
      // and the returned boolean tells the field whether the action was handled.
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditActionListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_type_tv, "field 'devTypeTv' and method 'onClickListener'");
    target.devTypeTv = Utils.castView(view, R.id.dev_type_tv, "field 'devTypeTv'", TextView.class);
    view4 = view;
    // All four labels wired below share onClickListener on the fragment, which must branch on the
    // clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_order_by_tv, "field 'devOrderByTv' and method 'onClickListener'");
    target.devOrderByTv = Utils.castView(view, R.id.dev_order_by_tv, "field 'devOrderByTv'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // These lookups only assign fields and add no listener, so unbind only nulls them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    target.protoIv = Utils.findRequiredViewAsType(source, R.id.proto_iv, "field 'protoIv'", ImageView.class);
    target.sortIv = Utils.findRequiredViewAsType(source, R.id.order_by_iv, "field 'sortIv'", ImageView.class);
    target.protoGp = Utils.findRequiredViewAsType(source, R.id.proto_gruop, "field 'protoGp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dev_proto_tv, "field 'devProtoTv' and method 'onClickListener'");
    target.devProtoTv = Utils.castView(view, R.id.dev_proto_tv, "field 'devProtoTv'", TextView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'right' and method 'onClickListener'");
    target.right = Utils.castView(view, R.id.title_right_tv, "field 'right'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a second call fails the null check instead of running the
   * cleanup twice.
   */
  @Override
  public void unbind() {
    FragmentDevice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.protoGp = null;
    target.devProtoTv = null;
    target.right = null;

    // Detaching the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    view2.setOnClickListener(null);
    view2 = null;
    ((TextView) view3).setOnEditorActionListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
