/*
 * Binds the activity_select_country_region layout, whose root is a LinearLayout. It holds a
 * ListView, a TextView, an EditText, a SideBar view and an included title layout kept as its
 * binding. inflate builds the tree and passes the root to bind. bind finds each view in a fixed
 * order and either returns a complete binding or throws, naming the first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.utils.view.SideBar;

public final class ActivitySelectCountryRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView countryLvcountry;

  @NonNull
  public final TextView dialog;

  @NonNull
  public final EditText search;

  /**
   * SideBar is a class from the project's utils.view package; the view found under sidrbar is cast
   * to it during bind.
   */
  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TitleLayoutBinding titleBar;

  private ActivitySelectCountryRegionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView countryLvcountry, @NonNull TextView dialog, @NonNull EditText search,
      @NonNull SideBar sidrbar, @NonNull TitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.countryLvcountry = countryLvcountry;
    this.dialog = dialog;
    this.search = search;
    this.sidrbar = sidrbar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root, not the parent.
    // The root is attached by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_country_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block, leaving id set to the id that failed.
    missingId: {
      id = R.id.country_lvcountry;
      ListView countryLvcountry = ViewBindings.findChildViewById(rootView, id);
      if (countryLvcountry == null) {
        break missingId;
      }

      id = R.id.dialog;
      TextView dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = ViewBindings.findChildViewById(rootView, id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from binding the included title layout propagates out uncaught.
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      // The root must be a LinearLayout, matching getRoot's return type; another type throws
      // ClassCastException here.
      return new ActivitySelectCountryRegionBinding((LinearLayout) rootView, countryLvcountry,
          dialog, search, sidrbar, binding_titleBar);
    }
    // If search is missing, id holds R.id.search when control reaches this line, and neither
    // sidrbar nor title_bar is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
