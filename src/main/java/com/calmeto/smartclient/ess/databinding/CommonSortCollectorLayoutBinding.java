/*
 * Gives typed access to the views of the common_sort_collector_layout resource: three TextViews,
 * three ImageViews and two nested LinearLayouts under a LinearLayout root. Both inflate overloads
 * inflate the resource and pass the new root to bind. bind finds all eight children by id and
 * builds the holder only after that, so every public field is non-null once an instance exists. A
 * layout lacking any of those ids fails inside bind with a NullPointerException that names the id,
 * instead of failing later at first use.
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

public final class CommonSortCollectorLayoutBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot; it is typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView devOrderCollectorByTv;

  @NonNull
  public final TextView devProtoCollectorTv;

  @NonNull
  public final TextView devTypeCollectorTv;

  @NonNull
  public final ImageView orderByCollectorIv;

  @NonNull
  public final LinearLayout protoCollectorGruop;

  @NonNull
  public final ImageView protoCollectorIv;

  @NonNull
  public final LinearLayout sortCollectorGruop;

  @NonNull
  public final ImageView typeCollectorIv;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private CommonSortCollectorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView devOrderCollectorByTv, @NonNull TextView devProtoCollectorTv,
      @NonNull TextView devTypeCollectorTv, @NonNull ImageView orderByCollectorIv,
      @NonNull LinearLayout protoCollectorGruop, @NonNull ImageView protoCollectorIv,
      @NonNull LinearLayout sortCollectorGruop, @NonNull ImageView typeCollectorIv) {
    this.rootView = rootView;
    this.devOrderCollectorByTv = devOrderCollectorByTv;
    this.devProtoCollectorTv = devProtoCollectorTv;
    this.devTypeCollectorTv = devTypeCollectorTv;
    this.orderByCollectorIv = orderByCollectorIv;
    this.protoCollectorGruop = protoCollectorGruop;
    this.protoCollectorIv = protoCollectorIv;
    this.sortCollectorGruop = sortCollectorGruop;
    this.typeCollectorIv = typeCollectorIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSortCollectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSortCollectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because inflate would otherwise return
    // the parent instead of the new view and bind would search the wrong root; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.common_sort_collector_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSortCollectorLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so after a break id names the absent view; for
    // example, if dev_order_collector_by_tv is found but dev_proto_collector_tv is not, the block
    // exits at the second check and the message names dev_proto_collector_tv.
    missingId: {
      id = R.id.dev_order_collector_by_tv;
      // findChildViewById searches only beneath rootView and returns null when rootView is not a
      // ViewGroup, in which case the first id is the one reported.
      TextView devOrderCollectorByTv = ViewBindings.findChildViewById(rootView, id);
      if (devOrderCollectorByTv == null) {
        break missingId;
      }

      id = R.id.dev_proto_collector_tv;
      TextView devProtoCollectorTv = ViewBindings.findChildViewById(rootView, id);
      if (devProtoCollectorTv == null) {
        break missingId;
      }

      id = R.id.dev_type_collector_tv;
      TextView devTypeCollectorTv = ViewBindings.findChildViewById(rootView, id);
      if (devTypeCollectorTv == null) {
        break missingId;
      }

      id = R.id.order_by_collector_iv;
      ImageView orderByCollectorIv = ViewBindings.findChildViewById(rootView, id);
      if (orderByCollectorIv == null) {
        break missingId;
      }

      id = R.id.proto_collector_gruop;
      LinearLayout protoCollectorGruop = ViewBindings.findChildViewById(rootView, id);
      if (protoCollectorGruop == null) {
        break missingId;
      }

      id = R.id.proto_collector_iv;
      ImageView protoCollectorIv = ViewBindings.findChildViewById(rootView, id);
      if (protoCollectorIv == null) {
        break missingId;
      }

      id = R.id.sort_collector_gruop;
      LinearLayout sortCollectorGruop = ViewBindings.findChildViewById(rootView, id);
      if (sortCollectorGruop == null) {
        break missingId;
      }

      id = R.id.type_collector_iv;
      ImageView typeCollectorIv = ViewBindings.findChildViewById(rootView, id);
      if (typeCollectorIv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CommonSortCollectorLayoutBinding((LinearLayout) rootView, devOrderCollectorByTv,
          devProtoCollectorTv, devTypeCollectorTv, orderByCollectorIv, protoCollectorGruop,
          protoCollectorIv, sortCollectorGruop, typeCollectorIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
