/*
 * Connects a LocationByWebViewActivity to its views. The constructor looks up the title bar,
 * location icon, address text, confirm and cancel texts, a WebView and a location title. It stores
 * all of these in the activity's fields and sends clicks on four of them through debouncing
 * listeners to the activity's onClickListener. unbind clears the fields and the listeners and can
 * be called only once.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class LocationByWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null so a second call is rejected.
   */
  private LocationByWebViewActivity target;

  /**
   * Each clickable view is also held here so unbind can remove its listener without reading the
   * activity's fields, which it has already nulled.
   */
  private View view731cViews;

  private View view37bc;

  private View view177d;

  private View view723d;

  public LocationByWebViewActivity_ViewBinding(LocationByWebViewActivity target) {
    // The decor view as root means the layout must be set before this runs, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LocationByWebViewActivity_ViewBinding(final LocationByWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'leftIv' and method 'onClickListener'");
    target.leftIv = Utils.castView(view, R.id.title_left_iv, "field 'leftIv'", ImageView.class);
    view731cViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The location icon is both a field and a click source. In the other map screens the same
    // location_iv id is bound by listener only.
    view = Utils.findRequiredView(source, R.id.location_iv, "field 'locationIv' and method 'onClickListener'");
    target.locationIv = Utils.castView(view, R.id.location_iv, "field 'locationIv'", ImageView.class);
    view37bc = view;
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
    // The WebView and location title get no listener; they are only exposed to the activity.
    target.webview = Utils.findRequiredViewAsType(source, R.id.deviceswebview, "field 'webview'", WebView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.map_collector_title_tv, "field 'locationTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationByWebViewActivity target = this.target;
    // Because target is cleared first, a repeated unbind throws here rather than failing on the
    // nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftIv = null;
    target.locationIv = null;
    target.titleTv = null;
    target.addressTv = null;
    target.sureTv = null;
    target.cancelTv = null;
    target.webview = null;
    target.locationTv = null;

    // Removing each listener releases the activity captured by its anonymous class.
    view731cViews.setOnClickListener(null);
    view731cViews = null;
    view37bc.setOnClickListener(null);
    view37bc = null;
    view177d.setOnClickListener(null);
    view177d = null;
    view723d.setOnClickListener(null);
    view723d = null;
  }
}
