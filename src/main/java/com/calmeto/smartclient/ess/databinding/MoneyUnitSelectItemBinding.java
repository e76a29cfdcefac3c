/*
 * Binds money_unit_select_item, a RelativeLayout root with cancel and sure text views and a
 * PickerScrollView. Its fields match the daytime variant, but it inflates a different layout.
 * Calls flow from inflate to bind to the private constructor, and every field is assigned once.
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
import com.calmeto.smartclient.ess.custom.component.PickerScrollView;

public final class MoneyUnitSelectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final PickerScrollView pickerScrollView;

  @NonNull
  public final TextView sure;

  private MoneyUnitSelectItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull PickerScrollView pickerScrollView, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.pickerScrollView = pickerScrollView;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyUnitSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached, so the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyUnitSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.money_unit_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyUnitSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cancel, then pickerScrollView, then sure. The first that returns null breaks
      // out, so later ones are not checked and only that one id is reported.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pickerScrollView;
      PickerScrollView pickerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pickerScrollView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      return new MoneyUnitSelectItemBinding((RelativeLayout) rootView, cancel, pickerScrollView,
          sure);
    }
    // getResourceName gives the package-qualified name, in the form package:id/sure, so the thrown
    // NullPointerException identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
