/*
 * Holds typed references to the views of the common_sort_layout_2 layout: a LinearLayout root with
 * three text labels, three icons and two nested LinearLayout groups. Callers either inflate the
 * layout through one of the two inflate methods or wrap an already-inflated view with bind. Both
 * paths end in bind, which looks up every child and builds the holder with final fields. Any
 * absent child makes bind throw, so a returned instance has every field set.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class CommonSortLayout2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView devOrderByTv;

  public final TextView devProtoTv;

  public final TextView devTypeTv;

  public final ImageView orderByIv;

  public final LinearLayout protoGruop;

  public final ImageView protoIv;

  public final LinearLayout sortGruop;

  public final ImageView typeIv;

  private CommonSortLayout2Binding(LinearLayout rootView, TextView devOrderByTv,
      TextView devProtoTv, TextView devTypeTv, ImageView orderByIv,
      LinearLayout protoGruop, ImageView protoIv,
      LinearLayout sortGruop, ImageView typeIv) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommonSortLayout2Binding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static CommonSortLayout2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand lets parent supply layout
    // params, while bind still receives the inflated root rather than the parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.common_sort_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonSortLayout2Binding bind(View rootView) {
    int id;
    // Each step stores the ID before its lookup, so after a break, id still names the first view
    // that was not found. The lookups search only the root's descendants.
    missingId: {
      id = R.id.dev_order_by_tv;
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

      // The root is cast to LinearLayout, so binding a view whose top element is of any other type
      // throws ClassCastException.
      return new CommonSortLayout2Binding((LinearLayout) rootView, devOrderByTv, devProtoTv,
          devTypeTv, orderByIv, protoGruop, protoIv, sortGruop, typeIv);
    }
    // Control reaches here only through a break. The resource name, in package:type/entry form,
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
