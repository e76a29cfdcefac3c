/*
 * Binds money_unit_select_daytime_item, whose RelativeLayout root contains two text views, cancel
 * and sure, and a PickerScrollView. Either inflate overload leads to bind, which finds the three
 * children by id in that order and hands them, with the root, to the private constructor. On
 * failure, the id of the first absent child becomes the resource name in the thrown message.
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

public final class MoneyUnitSelectDaytimeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final PickerScrollView pickerScrollView;

  @NonNull
  public final TextView sure;

  private MoneyUnitSelectDaytimeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull PickerScrollView pickerScrollView,
      @NonNull TextView sure) {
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
  public static MoneyUnitSelectDaytimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyUnitSelectDaytimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens in addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.money_unit_select_daytime_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyUnitSelectDaytimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pickerScrollView;
      // The lookup result is cast to PickerScrollView, so a view with this id of another type
      // fails with ClassCastException rather than yielding null.
      PickerScrollView pickerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pickerScrollView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException only after all three children were found.
      return new MoneyUnitSelectDaytimeItemBinding((RelativeLayout) rootView, cancel,
          pickerScrollView, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
