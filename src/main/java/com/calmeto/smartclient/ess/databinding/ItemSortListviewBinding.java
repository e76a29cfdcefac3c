/*
 * Binds the item_sort_listview layout into one holder: a RelativeLayout root with a plain View and
 * two TextViews. inflate produces the tree and bind fills the fields. bind checks area_split_line,
 * country_region_name and sortTitle in that order and throws on the first one missing, so the
 * binding is never built with a null field.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ItemSortListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with the area_split_line id satisfies the
   * lookup.
   */
  @NonNull
  public final View areaSplitLine;

  @NonNull
  public final TextView countryRegionName;

  @NonNull
  public final TextView sortTitle;

  private ItemSortListviewBinding(@NonNull RelativeLayout rootView, @NonNull View areaSplitLine,
      @NonNull TextView countryRegionName, @NonNull TextView sortTitle) {
    this.rootView = rootView;
    this.areaSplitLine = areaSplitLine;
    this.countryRegionName = countryRegionName;
    this.sortTitle = sortTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root. parent, when given, only supplies
    // layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortListviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.area_split_line;
      View areaSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (areaSplitLine == null) {
        break missingId;
      }

      id = R.id.country_region_name;
      TextView countryRegionName = ViewBindings.findChildViewById(rootView, id);
      if (countryRegionName == null) {
        break missingId;
      }

      id = R.id.sortTitle;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a different root type throws ClassCastException after
      // all three lookups have succeeded.
      return new ItemSortListviewBinding((RelativeLayout) rootView, areaSplitLine, countryRegionName,
          sortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
