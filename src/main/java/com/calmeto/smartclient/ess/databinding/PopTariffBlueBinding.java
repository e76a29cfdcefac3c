/*
 * Holds typed references to the views of the pop_tariff_blue layout: a recharge button, a tariff
 * grid, a title text and the root LinearLayout. Both inflate overloads lead to bind, which looks
 * up each child by ID. bind either returns a fully populated binding or throws before any binding
 * object is built. The root is reused as llPopMain, so getRoot() and llPopMain return the same
 * LinearLayout.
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

public final class PopTariffBlueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final GridView gvTariff;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final TextView title;

  private PopTariffBlueBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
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
  public static PopTariffBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTariffBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the tree takes
    // parent's layout params and is added by hand below. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_tariff_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTariffBlueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it at the first missing view.
    // For example, with btn_recharge present and gv_tariff absent, the error names gv_tariff and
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

      // Throws ClassCastException if the layout's root is not a LinearLayout; this happens before
      // title is searched.
      LinearLayout llPopMain = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopTariffBlueBinding((LinearLayout) rootView, btnRecharge, gvTariff, llPopMain,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
