/*
 * Wraps the chart device parameter item layout: a LinearLayout root holding one CheckBox, exposed
 * as itemRadioBtn. Both inflate overloads create the tree without attaching it, optionally add it
 * to a parent, and pass it to bind. bind resolves the check box by id and throws a
 * NullPointerException naming the id when it is absent.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * A view binding class for the view {@code @layout/chart_dev_param_item_layout}. It provides direct
 * access to the child views in that layout.
 */
public final class ChartDevParamItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the view with id item_radio_btn must be a CheckBox or a subclass.
   * Otherwise the typed result of the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final CheckBox itemRadioBtn;

  private ChartDevParamItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemRadioBtn) {
    this.rootView = rootView;
    this.itemRadioBtn = itemRadioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartDevParamItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartDevParamItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_dev_param_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartDevParamItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_radio_btn;
      CheckBox itemRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioBtn == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new ChartDevParamItemLayoutBinding((LinearLayout) rootView, itemRadioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
