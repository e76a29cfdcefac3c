/*
 * Connects a VenderAccountFragment to the views of its inflated layout. The constructor looks up
 * each view by id and stores it into a field of the fragment. For eleven of those views it also
 * attaches a listener that forwards events back to the fragment. Ten of them send clicks to the
 * fragment's single onClickListener, so the fragment can tell those clicks apart only by the view
 * it receives, and the search field sends editor actions to onEditActionListener. Each view that
 * has a listener is also kept in a private field here so unbind can detach it, and the fragment's
 * fields are usable only between construction and the single allowed unbind call.
 */
package com.calmeto.smartclient.ess.vender.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VenderAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private VenderAccountFragment target;

  /**
   * Views that received a listener, held so unbind can detach it: one field per listener view,
   * eleven in all, including titleRightIv1View, whose view is never stored on the fragment.
   */
  private View groupManageIvView;

  private View devSearchEtView;

  private View devTypeTvView;

  private View devProtoTvView;

  private View devOrderByTvView;

  private View accountTvView;

  private View groupTvView;

  private View llSearchTypeView;

  private View titleRightIv2View;

  private View titleLeftIvView;

  private View titleRightIv1View;

  /**
   * Binds in one pass from top to bottom. Every lookup is required: findRequiredView throws
   * IllegalStateException when source holds no view with the id, using the description string in
   * the message, and castView throws when the view is not of the requested class. A failure midway
   * leaves the earlier fields and listeners already set.
   */
  public VenderAccountFragment_ViewBinding(final VenderAccountFragment target, View source) {
    this.target = target;

    View view;
    // The same view serves as both field and click source, so it is looked up once and then cast.
    // The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.title_right_iv3, "field 'groupManageIv' and method 'onClickListener'");
    target.groupManageIv = Utils.castView(view, R.id.title_right_iv3, "field 'groupManageIv'", AppCompatImageView.class);
    groupManageIvView = view;
    // The debouncing listener ignores clicks that arrive before the message it posts after a
    // handled click has run. That flag is shared by all such listeners, so a fast double tap, or
    // two near-simultaneous taps on different views, calls the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_search_et, "field 'devSearchEt' and method 'onEditActionListener'");
    target.devSearchEt = Utils.castView(view, R.id.dev_search_et, "field 'devSearchEt'", EditText.class);
    devSearchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditActionListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_type_tv, "field 'devTypeTv' and method 'onClickListener'");
    target.devTypeTv = Utils.castView(view, R.id.dev_type_tv, "field 'devTypeTv'", TextView.class);
    devTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Views without a listener are looked up and cast in one step and not kept here, since unbind
    // has nothing to detach from them.
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dev_proto_tv, "field 'devProtoTv' and method 'onClickListener'");
    target.devProtoTv = Utils.castView(view, R.id.dev_proto_tv, "field 'devProtoTv'", TextView.class);
    devProtoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.protoIv = Utils.findRequiredViewAsType(source, R.id.proto_iv, "field 'protoIv'", ImageView.class);
    target.sortGroup = Utils.findRequiredViewAsType(source, R.id.proto_gruop, "field 'sortGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dev_order_by_tv, "field 'devOrderByTv' and method 'onClickListener'");
    target.devOrderByTv = Utils.castView(view, R.id.dev_order_by_tv, "field 'devOrderByTv'", TextView.class);
    devOrderByTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_account_tv, "field 'accountTv' and method 'onClickListener'");
    target.accountTv = Utils.castView(view, R.id.user_account_tv, "field 'accountTv'", TextView.class);
    accountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_group_tv, "field 'groupTv' and method 'onClickListener'");
    target.groupTv = Utils.castView(view, R.id.user_group_tv, "field 'groupTv'", TextView.class);
    groupTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.sortIv = Utils.findRequiredViewAsType(source, R.id.order_by_iv, "field 'sortIv'", ImageView.class);
    // The user and group lists each get their own RecyclerView and SmartRefreshLayout pair, bound
    // from four separate ids.
    target.recyclerViewUser = Utils.findRequiredViewAsType(source, R.id.recyclerView_user, "field 'recyclerViewUser'", RecyclerView.class);
    target.recyclerViewGroup = Utils.findRequiredViewAsType(source, R.id.recyclerView_group, "field 'recyclerViewGroup'", RecyclerView.class);
    target.refreshLayoutUser = Utils.findRequiredViewAsType(source, R.id.refreshLayout_user, "field 'refreshLayoutUser'", SmartRefreshLayout.class);
    target.refreshLayoutGroup = Utils.findRequiredViewAsType(source, R.id.refreshLayout_group, "field 'refreshLayoutGroup'", SmartRefreshLayout.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sory_layout, "field 'sortLayout'", LinearLayout.class);
    target.accountGroup = Utils.findRequiredViewAsType(source, R.id.account_group, "field 'accountGroup'", Group.class);
    view = Utils.findRequiredView(source, R.id.ll_search_type, "field 'llSearchType' and method 'onClickListener'");
    target.llSearchType = Utils.castView(view, R.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    llSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.searchTypeTv = Utils.findRequiredViewAsType(source, R.id.dev_search_type_tv, "field 'searchTypeTv'", TextView.class);
    target.searchTypeIv = Utils.findRequiredViewAsType(source, R.id.search_type_iv, "field 'searchTypeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv2, "field 'titleRightIv2' and method 'onClickListener'");
    target.titleRightIv2 = Utils.castView(view, R.id.title_right_iv2, "field 'titleRightIv2'", ImageView.class);
    titleRightIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClickListener'");
    target.titleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    titleLeftIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'accountLayout'", ConstraintLayout.class);
    // Bound for its click only. No fragment field receives this view, so the retained
    // titleRightIv1View is the only reference this class holds to it.
    view = Utils.findRequiredView(source, R.id.title_right_iv1, "method 'onClickListener'");
    titleRightIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything. A repeated call then
    // hits the check below and throws instead of clearing twice.
    VenderAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without holding on to
    // it. After this the fragment must not read these fields.
    target.groupManageIv = null;
    target.devSearchEt = null;
    target.devTypeTv = null;
    target.typeIv = null;
    target.devProtoTv = null;
    target.protoIv = null;
    target.sortGroup = null;
    target.devOrderByTv = null;
    target.accountTv = null;
    target.groupTv = null;
    target.sortIv = null;
    target.recyclerViewUser = null;
    target.recyclerViewGroup = null;
    target.refreshLayoutUser = null;
    target.refreshLayoutGroup = null;
    target.sortLayout = null;
    target.accountGroup = null;
    target.llSearchType = null;
    target.searchTypeTv = null;
    target.searchTypeIv = null;
    target.titleRightIv2 = null;
    target.titleLeftIv = null;
    target.accountLayout = null;

    // Each anonymous listener captured the fragment, so removing the listeners stops the views
    // from keeping the fragment reachable. Each retained view reference is then dropped.
    groupManageIvView.setOnClickListener(null);
    groupManageIvView = null;
    ((TextView) devSearchEtView).setOnEditorActionListener(null);
    devSearchEtView = null;
    devTypeTvView.setOnClickListener(null);
    devTypeTvView = null;
    devProtoTvView.setOnClickListener(null);
    devProtoTvView = null;
    devOrderByTvView.setOnClickListener(null);
    devOrderByTvView = null;
    accountTvView.setOnClickListener(null);
    accountTvView = null;
    groupTvView.setOnClickListener(null);
    groupTvView = null;
    llSearchTypeView.setOnClickListener(null);
    llSearchTypeView = null;
    titleRightIv2View.setOnClickListener(null);
    titleRightIv2View = null;
    titleLeftIvView.setOnClickListener(null);
    titleLeftIvView = null;
    titleRightIv1View.setOnClickListener(null);
    titleRightIv1View = null;
  }
}
