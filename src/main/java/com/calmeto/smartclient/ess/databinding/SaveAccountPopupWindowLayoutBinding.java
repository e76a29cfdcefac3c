/*
 * Binds the save_account_popup_window_layout, whose one required child is a ListView under a
 * LinearLayout root. inflate creates the tree, and bind looks up the list, throwing with the
 * resource name if it is absent. Because there is only one lookup, bind throws inline instead of
 * breaking out of a labeled block.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class SaveAccountPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  private SaveAccountPopupWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveAccountPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveAccountPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Adding happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.save_account_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveAccountPopupWindowLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.listview;
    ListView listview = ViewBindings.findChildViewById(rootView, id);
    if (listview == null) {
      // The message carries the full resource name in package:id/listview form.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new SaveAccountPopupWindowLayoutBinding((LinearLayout) rootView, listview);
  }
}
