/*
 * Gives typed access to the views of the pop_tariff layout: a Button, a GridView, a title
 * TextView, and the LinearLayout root, which is also exposed as llPopMain. inflate creates the
 * tree and hands it to bind. bind finds the three children by id and reuses the root for
 * llPopMain. The first child it cannot find ends bind with a NullPointerException naming that
 * child.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class PopTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final GridView gvTariff;

  /**
   * Same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final TextView title;

  private PopTariffBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull GridView gvTariff, @NonNull LinearLayout llPopMain, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.gvTariff = gvTariff;
    this.llPopMain = llPopMain;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; addView attaches the root, and it throws
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.pop_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTariffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id set to that view, and later views are not searched. For
    // example, if btn_recharge is found but gv_tariff is missing, the message names gv_tariff and
    // title is never searched.
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.gv_tariff;
      GridView gvTariff = ViewBindings.findChildViewById(rootView, id);
      if (gvTariff == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before title is
      // searched.
      LinearLayout llPopMain = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopTariffBinding((LinearLayout) rootView, btnRecharge, gvTariff, llPopMain, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
