/*
 * Binds the daytime_pop_tariff layout to a Button, a GridView, a TextView and the root
 * LinearLayout. Both inflate overloads funnel into bind. Bind finds the three children by id and
 * throws on the first one not found, before the private constructor stores the references.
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

public final class DaytimePopTariffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final GridView gvTariff;

  /**
   * Refers to the same LinearLayout object that getRoot() returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final TextView title;

  private DaytimePopTariffBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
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
  public static DaytimePopTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaytimePopTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make the inflater return parent instead of the layout
    // root. The view is therefore added separately, and root always goes to bind.
    View root = inflater.inflate(R.layout.daytime_pop_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaytimePopTariffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      // There is no lookup or null check here, because llPopMain is the root itself. A root that
      // is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout llPopMain = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DaytimePopTariffBinding((LinearLayout) rootView, btnRecharge, gvTariff, llPopMain,
          title);
    }
    // At this point id holds the first id not found, for example R.id.gv_tariff when only
    // btn_recharge was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
