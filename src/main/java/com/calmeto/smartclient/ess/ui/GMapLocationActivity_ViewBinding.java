/*
 * Connects a GMapLocationActivity to the views in its layout. The constructor looks up each view
 * id under a root view and stores five of those views in the activity's fields. It also attaches a
 * debouncing click listener to five views, and every listener forwards to the activity's single
 * onClickListener. unbind reverses both steps by nulling the fields and detaching the listeners;
 * it works once per instance and throws on a second call.
 */
package com.calmeto.smartclient.ess.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class GMapLocationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private GMapLocationActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, since the activity has no
   * fields for the confirm, cancel and location views.
   */
  private View view731cViews;

  private View view1a9c;

  private View view177d;

  private View view723d;

  private View view37bc;

  public GMapLocationActivity_ViewBinding(GMapLocationActivity target) {
    // Searches the whole window from its decor view, so the content layout must already be set;
    // any id not yet present makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public GMapLocationActivity_ViewBinding(final GMapLocationActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the binding in the exception thrown when the id is absent.
    // Because lookups run in order, a failure partway leaves earlier fields already assigned.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'backIv' and method 'onClickListener'");
    target.backIv = Utils.castView(view, R.id.title_left_iv, "field 'backIv'", ImageView.class);
    view731cViews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_center_title_tv, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.map_address_tv, "field 'addressTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.map_collector_title_tv, "field 'locationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_location_iv, "field 'mapLocationBtn' and method 'onClickListener'");
    // castView throws unless the view really is a FloatingActionButton.
    target.mapLocationBtn = Utils.castView(view, R.id.map_location_iv, "field 'mapLocationBtn'", FloatingActionButton.class);
    view1a9c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_sure_tv, "method 'onClickListener'");
    view177d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_cancel_tv, "method 'onClickListener'");
    view723d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_iv, "method 'onClickListener'");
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
    GMapLocationActivity target = this.target;
    // Clearing target before anything else makes a second call throw here instead of dereferencing
    // listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.addressTv = null;
    target.locationTv = null;
    target.mapLocationBtn = null;

    // Each anonymous listener captures the activity, so removing it drops that reference from
    // views that may outlive the binding.
    view731cViews.setOnClickListener(null);
    view731cViews = null;
    view1a9c.setOnClickListener(null);
    view1a9c = null;
    view177d.setOnClickListener(null);
    view177d = null;
    view723d.setOnClickListener(null);
    view723d = null;
    view37bc.setOnClickListener(null);
    view37bc = null;
  }
}
