/*
 * Binds the activity_map layout, whose root is a ConstraintLayout. inflate builds the tree and
 * bind resolves six required children by id. Two of these, add_layout and title_layout, are
 * included layouts, so bind wraps each found view in its own binding, MapAddItemBinding and
 * CommonActionBarLayoutBinding, and stores that binding instead of the raw view. Callers reach the
 * inner views of those includes through the nested bindings. A missing id makes bind throw an
 * exception that names it.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the nested binding for the included add_layout view rather than the view
   * itself.
   */
  @NonNull
  public final MapAddItemBinding addLayout;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final FloatingActionButton mapLocationIv;

  @NonNull
  public final EditText mapSearchEt;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapAddItemBinding addLayout, @NonNull ListView lvSearchResult,
      @NonNull RelativeLayout mapLayout, @NonNull FloatingActionButton mapLocationIv,
      @NonNull EditText mapSearchEt, @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.lvSearchResult = lvSearchResult;
    this.mapLayout = mapLayout;
    this.mapLocationIv = mapLocationIv;
    this.mapSearchEt = mapSearchEt;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root that bind expects. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_layout;
      // The view is fetched as a plain View because the nested binding's bind method takes the
      // included layout's root.
      View addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }
      // This call runs right after add_layout is found and before lv_search_result is checked. If
      // a later id is missing, the nested binding built here is dropped along with the exception.
      MapAddItemBinding binding_addLayout = MapAddItemBinding.bind(addLayout);

      id = R.id.lv_search_result;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.map_location_iv;
      FloatingActionButton mapLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationIv == null) {
        break missingId;
      }

      id = R.id.map_search_et;
      EditText mapSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchEt == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // title_layout is the last lookup, so its nested binding is built only once every other
      // child has been found.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      // rootView must be a ConstraintLayout for this cast to succeed. The arguments follow the
      // constructor's parameter order.
      return new ActivityMapBinding((ConstraintLayout) rootView, binding_addLayout, lvSearchResult,
          mapLayout, mapLocationIv, mapSearchEt, binding_titleLayout);
    }
    // id still holds the first missing id, which getResourceName expands to a name of the form
    // package:id/map_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
