/*
 * Connects a MapActivity to its views: a search field, map layout, search result list, title bar,
 * address text, and the confirm and cancel texts. Clicks on four views, including a location icon
 * that has no field, go through debouncing listeners to the activity's onClickListener, which
 * receives the clicked view. unbind nulls the fields, detaches the listeners and can be called
 * only once.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind nulls it to detect a repeated call.
   */
  private MapActivity target;

  private View view731cViews;

  private View view177d;

  private View view723d;

  /**
   * view37bc is the only reference to the location icon, kept so unbind can remove its listener.
   */
  private View view37bc;

  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the decor view as the search root, so the layout must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // The searchTv field is bound as an EditText; castView rejects any other view type.
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.map_search_et, "field 'searchTv'", EditText.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
    target.mapSearchResultLv = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'mapSearchResultLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'leftIv' and method 'onClickListener'");
    target.leftIv = Utils.castView(view, R.id.title_left_iv, "field 'leftIv'", ImageView.class);
    view731cViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.map_address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_sure_tv, "field 'sureTv' and method 'onClickListener'");
    target.sureTv = Utils.castView(view, R.id.map_sure_tv, "field 'sureTv'", TextView.class);
    view177d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_cancel_tv, "field 'cancelTv' and method 'onClickListener'");
    target.cancelTv = Utils.castView(view, R.id.map_cancel_tv, "field 'cancelTv'", TextView.class);
    view723d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The location icon is bound only for its click, so it gets no field and is left out of the
    // field-clearing block in unbind.
    view = Utils.findRequiredView(source, R.id.map_location_iv, "method 'onClickListener'");
    view37bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Nulling target first means a second unbind throws rather than dereferencing the cleared
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTv = null;
    target.mapLayout = null;
    target.mapSearchResultLv = null;
    target.leftIv = null;
    target.titleTv = null;
    target.addressTv = null;
    target.sureTv = null;
    target.cancelTv = null;

    // Detaching the listeners drops the activity captured by each anonymous listener.
    view731cViews.setOnClickListener(null);
    view731cViews = null;
    view177d.setOnClickListener(null);
    view177d = null;
    view723d.setOnClickListener(null);
    view723d = null;
    view37bc.setOnClickListener(null);
    view37bc = null;
  }
}
