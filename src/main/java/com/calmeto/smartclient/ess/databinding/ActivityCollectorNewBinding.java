/*
 * Binds the views of the activity_collector_new layout: a sliding tab strip, an included title bar
 * wrapped in its own binding, and a ViewPager, all under a ConstraintLayout root. The inflate
 * overloads pass a new tree to bind, which looks up each child in order and either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calmeto.smartclient.ess.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityCollectorNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a separate child: bind casts the root itself into this field, so
   * main and getRoot() always refer to one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SlidingTabLayout slidigTab;

  @NonNull
  public final CollectorTitleBarNewLayoutBinding titleLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCollectorNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull SlidingTabLayout slidigTab,
      @NonNull CollectorTitleBarNewLayoutBinding titleLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.slidigTab = slidigTab;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root rather than the parent; attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_collector_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectorNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is used as main without any lookup, so this step never breaks out. A root that is
      // not a ConstraintLayout fails here with ClassCastException, before any child is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.slidig_tab;
      SlidingTabLayout slidigTab = ViewBindings.findChildViewById(rootView, id);
      if (slidigTab == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The wrapper binding is what gets stored; the raw title view found above is not kept.
      CollectorTitleBarNewLayoutBinding binding_titleLayout = CollectorTitleBarNewLayoutBinding.bind(titleLayout);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCollectorNewBinding((ConstraintLayout) rootView, main, slidigTab,
          binding_titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
