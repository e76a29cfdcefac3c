/*
 * Inflates the bottom pop window layout, or wraps an existing tree of it, and exposes its
 * RelativeLayout root and its ListView as fields. Both inflate overloads end in bind. bind looks
 * up the list view by id, casts the root, and builds a holder whose fields never change. If the
 * list view is absent, it throws a NullPointerException naming the id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * A view binding class for the view {@code @layout/bottom_pop_window_layout}. It provides direct
 * access to the child views in that layout.
 */
public final class BottomPopWindowLayoutBinding implements ViewBinding {
  /**
   * Same object as rootLayout; kept private and handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout rootLayout;

  private BottomPopWindowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listview, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.listview = listview;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout
    // parameters for the root. Attachment, when requested, is done on the next line, before
    // binding.
    View root = inflater.inflate(R.layout.bottom_pop_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root itself becomes the rootLayout field, so no lookup is needed for it. A root of any
      // other class fails this cast with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new BottomPopWindowLayoutBinding((RelativeLayout) rootView, listview, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
