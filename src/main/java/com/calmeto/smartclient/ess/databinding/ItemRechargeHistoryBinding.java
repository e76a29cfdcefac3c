/*
 * Holds typed references to the item_recharge_history layout's LinearLayout root and its seven
 * TextViews, found once so callers need not search the tree again. inflate builds the tree from
 * the layout and passes its root to bind. bind looks the children up one at a time in a fixed
 * order and constructs the binding only after all seven are found. The first absent child stops
 * the lookups and is reported by its resource name, so a layout lacking several of them reports
 * only the earliest in that order.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ItemRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvRechargeCcid;

  @NonNull
  public final TextView tvRechargeMoney;

  @NonNull
  public final TextView tvRechargeMonth;

  @NonNull
  public final TextView tvRechargePn;

  @NonNull
  public final TextView tvRechargeStatus;

  /**
   * Private, so bind is the only way to create an instance, and every field comes from a lookup
   * that succeeded.
   */
  private ItemRechargeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvRechargeCcid, @NonNull TextView tvRechargeMoney,
      @NonNull TextView tvRechargeMonth, @NonNull TextView tvRechargePn,
      @NonNull TextView tvRechargeStatus) {
    this.rootView = rootView;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvRechargeCcid = tvRechargeCcid;
    this.tvRechargeMoney = tvRechargeMoney;
    this.tvRechargeMonth = tvRechargeMonth;
    this.tvRechargePn = tvRechargePn;
    this.tvRechargeStatus = tvRechargeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's root because attachToRoot is false. parent is used only
    // for layout parameters, and addView below then requires it to be non-null.
    View root = inflater.inflate(R.layout.item_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // For example, if tv_recharge_ccid is absent, the two earlier lookups succeed, id is left at
      // R.id.tv_recharge_ccid, and the thrown message names that resource.
      id = R.id.tv_recharge_ccid;
      TextView tvRechargeCcid = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCcid == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      id = R.id.tv_recharge_month;
      TextView tvRechargeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMonth == null) {
        break missingId;
      }

      id = R.id.tv_recharge_pn;
      TextView tvRechargePn = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePn == null) {
        break missingId;
      }

      id = R.id.tv_recharge_status;
      TextView tvRechargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeStatus == null) {
        break missingId;
      }

      return new ItemRechargeHistoryBinding((LinearLayout) rootView, tvOrderNumber, tvOrderTime,
          tvRechargeCcid, tvRechargeMoney, tvRechargeMonth, tvRechargePn, tvRechargeStatus);
    }
    // Only the break reaches here; id keeps the last value assigned to it, which is the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
