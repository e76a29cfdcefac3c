/*
 * Binds the activity_map_webview layout, whose root is a ConstraintLayout. The class has the same
 * fields as ActivityMapBinding plus a WebView named map. bind checks seven required children in
 * order: add_layout, lv_search_result, map, map_layout, map_location_iv, map_search_et and
 * title_layout. The two included layouts are wrapped in MapAddItemBinding and
 * CommonActionBarLayoutBinding as they are found. bind returns a fully filled instance, or throws
 * naming the first id it could not find.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityMapWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapAddItemBinding addLayout;

  @NonNull
  public final ListView lvSearchResult;

  /**
   * This WebView is the one field that ActivityMapBinding lacks. It is looked up under R.id.map,
   * third in bind's order.
   */
  @NonNull
  public final WebView map;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final FloatingActionButton mapLocationIv;

  @NonNull
  public final EditText mapSearchEt;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  /**
   * Several parameters are plain views of different types, so a mismatch with the call in bind
   * fails to compile. The two nested bindings, however, must stay in their declared positions.
   */
  private ActivityMapWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapAddItemBinding addLayout, @NonNull ListView lvSearchResult,
      @NonNull WebView map, @NonNull RelativeLayout mapLayout,
      @NonNull FloatingActionButton mapLocationIv, @NonNull EditText mapSearchEt,
      @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.lvSearchResult = lvSearchResult;
    this.map = map;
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
  public static ActivityMapWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root, not the parent. Attaching is done
    // by hand afterwards, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_map_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapWebviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_layout;
      // The included layout is found as a plain View so that its own binding class can bind it.
      View addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }
      // This nested binding is built before the other lookups run, so a later missing id discards
      // it.
      MapAddItemBinding binding_addLayout = MapAddItemBinding.bind(addLayout);

      id = R.id.lv_search_result;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      // The lookup is generic: if the view under this id is not a WebView, the assignment throws
      // ClassCastException rather than returning null.
      id = R.id.map;
      WebView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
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
      // The second included layout is wrapped only after all six earlier lookups have passed.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      // The cast needs rootView to be a ConstraintLayout, which is the root type that
      // activity_map_webview is expected to have.
      return new ActivityMapWebviewBinding((ConstraintLayout) rootView, binding_addLayout,
          lvSearchResult, map, mapLayout, mapLocationIv, mapSearchEt, binding_titleLayout);
    }
    // For example, if map is absent, id is R.id.map and the message ends with a name of the form
    // package:id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
