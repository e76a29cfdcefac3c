/*
 * Wraps the common_sort_layout resource with a LinearLayout root holding three TextViews, three
 * ImageViews and two LinearLayouts. Callers get an instance either by inflating through one of the
 * two inflate overloads or by passing an already inflated view to bind. Every path ends in bind.
 * bind looks up the eight children in a fixed order and refuses to build the holder while any one
 * is missing. No field changes after construction.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class CommonSortLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; the public fields all refer to views below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView devOrderByTv;

  @NonNull
  public final TextView devProtoTv;

  @NonNull
  public final TextView devTypeTv;

  @NonNull
  public final ImageView orderByIv;

  @NonNull
  public final LinearLayout protoGruop;

  @NonNull
  public final ImageView protoIv;

  @NonNull
  public final LinearLayout sortGruop;

  @NonNull
  public final ImageView typeIv;

  /**
   * Private; bind is the single place that calls it, after the null checks.
   */
  private CommonSortLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView devOrderByTv,
      @NonNull TextView devProtoTv, @NonNull TextView devTypeTv, @NonNull ImageView orderByIv,
      @NonNull LinearLayout protoGruop, @NonNull ImageView protoIv, @NonNull LinearLayout sortGruop,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.devOrderByTv = devOrderByTv;
    this.devProtoTv = devProtoTv;
    this.devTypeTv = devTypeTv;
    this.orderByIv = orderByIv;
    this.protoGruop = protoGruop;
    this.protoIv = protoIv;
    this.sortGruop = sortGruop;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; if it were true, the
    // parent would come back and be cast and searched instead.
    View root = inflater.inflate(R.layout.common_sort_layout, parent, false);
    // parent is only required to be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSortLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the exception with
    // id still set to the lookup that failed; for example, a missing sort_gruop reports sort_gruop
    // even though the six earlier lookups succeeded.
    missingId: {
      id = R.id.dev_order_by_tv;
      // A root that is not a ViewGroup makes every lookup return null, so dev_order_by_tv is
      // reported first.
      TextView devOrderByTv = ViewBindings.findChildViewById(rootView, id);
      if (devOrderByTv == null) {
        break missingId;
      }

      id = R.id.dev_proto_tv;
      TextView devProtoTv = ViewBindings.findChildViewById(rootView, id);
      if (devProtoTv == null) {
        break missingId;
      }

      id = R.id.dev_type_tv;
      TextView devTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (devTypeTv == null) {
        break missingId;
      }

      id = R.id.order_by_iv;
      ImageView orderByIv = ViewBindings.findChildViewById(rootView, id);
      if (orderByIv == null) {
        break missingId;
      }

      id = R.id.proto_gruop;
      LinearLayout protoGruop = ViewBindings.findChildViewById(rootView, id);
      if (protoGruop == null) {
        break missingId;
      }

      id = R.id.proto_iv;
      ImageView protoIv = ViewBindings.findChildViewById(rootView, id);
      if (protoIv == null) {
        break missingId;
      }

      id = R.id.sort_gruop;
      LinearLayout sortGruop = ViewBindings.findChildViewById(rootView, id);
      if (sortGruop == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new CommonSortLayoutBinding((LinearLayout) rootView, devOrderByTv, devProtoTv,
          devTypeTv, orderByIv, protoGruop, protoIv, sortGruop, typeIv);
    }
    // getResourceName yields the package-qualified form ending in :id/ and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
