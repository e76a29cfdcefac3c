/*
 * Gives typed access to the views of the pop_collector_list layout: an image, a ListView, three
 * TextViews, and the LinearLayout root, which is also exposed as llPopMain. inflate creates the
 * tree and hands it to bind. bind finds five children by id in field order and throws a
 * NullPointerException naming the first one it cannot find. Each field is set once in the private
 * constructor.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class PopCollectorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCart;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llPopMain;

  @NonNull
  public final ListView lvCollectors;

  @NonNull
  public final TextView tvCollectorCount;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvRecharge;

  private PopCollectorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCart,
      @NonNull LinearLayout llPopMain, @NonNull ListView lvCollectors,
      @NonNull TextView tvCollectorCount, @NonNull TextView tvDeleteAll,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.llPopMain = llPopMain;
    this.lvCollectors = lvCollectors;
    this.tvCollectorCount = tvCollectorCount;
    this.tvDeleteAll = tvDeleteAll;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCollectorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCollectorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.pop_collector_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCollectorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id still set to that view, and the later views are not
    // searched. For example, if iv_cart and lv_collectors are found but tv_collector_count is not,
    // the exception names tv_collector_count.
    missingId: {
      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id still holds iv_cart at this point. A root that
      // is not a LinearLayout throws ClassCastException here instead.
      LinearLayout llPopMain = (LinearLayout) rootView;

      id = R.id.lv_collectors;
      ListView lvCollectors = ViewBindings.findChildViewById(rootView, id);
      if (lvCollectors == null) {
        break missingId;
      }

      id = R.id.tv_collector_count;
      TextView tvCollectorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectorCount == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as llPopMain.
      return new PopCollectorListBinding((LinearLayout) rootView, ivCart, llPopMain, lvCollectors,
          tvCollectorCount, tvDeleteAll, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
