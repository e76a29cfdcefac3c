/*
 * Binds the dev_collector_item layout, rooted in a ConstraintLayout, to six TextViews, three
 * ImageViews and a container field. Callers use either inflate overload or call bind on an
 * existing root, and every path builds the instance in bind after all nine child ids are found.
 * The container field is the root itself rather than a looked-up child, so container and getRoot()
 * return the same object. Fields are final and set once.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class DevCollectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind assigns it from the root cast, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView devCollectorName;

  @NonNull
  public final TextView devCollectorPn;

  @NonNull
  public final TextView devEsPnTxtTv;

  @NonNull
  public final ImageView devMenuIv;

  @NonNull
  public final TextView devStatusOfflineTv;

  @NonNull
  public final TextView devStatusOnlineTv;

  @NonNull
  public final TextView devStatusTotalTv;

  @NonNull
  public final ImageView devTypeImgIv;

  @NonNull
  public final ImageView devVertorIv;

  /**
   * Stores the references passed in by bind; rootView and container arrive as the same
   * ConstraintLayout.
   */
  private DevCollectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView devCollectorName,
      @NonNull TextView devCollectorPn, @NonNull TextView devEsPnTxtTv, @NonNull ImageView devMenuIv,
      @NonNull TextView devStatusOfflineTv, @NonNull TextView devStatusOnlineTv,
      @NonNull TextView devStatusTotalTv, @NonNull ImageView devTypeImgIv,
      @NonNull ImageView devVertorIv) {
    this.rootView = rootView;
    this.container = container;
    this.devCollectorName = devCollectorName;
    this.devCollectorPn = devCollectorPn;
    this.devEsPnTxtTv = devEsPnTxtTv;
    this.devMenuIv = devMenuIv;
    this.devStatusOfflineTv = devStatusOfflineTv;
    this.devStatusOnlineTv = devStatusOnlineTv;
    this.devStatusTotalTv = devStatusTotalTv;
    this.devTypeImgIv = devTypeImgIv;
    this.devVertorIv = devVertorIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attach.
   */
  @NonNull
  public static DevCollectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevCollectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The inflater never attaches,
    // because with attachment it would return parent instead of the item root.
    View root = inflater.inflate(R.layout.dev_collector_item, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevCollectorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Taken straight from the root with no null check. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any id lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here nine ids are checked in order. If dev_menu_iv is the first one absent, id still
      // equals R.id.dev_menu_iv at the break.
      id = R.id.dev_collector_name;
      TextView devCollectorName = ViewBindings.findChildViewById(rootView, id);
      if (devCollectorName == null) {
        break missingId;
      }

      id = R.id.dev_collector_pn;
      TextView devCollectorPn = ViewBindings.findChildViewById(rootView, id);
      if (devCollectorPn == null) {
        break missingId;
      }

      id = R.id.dev_es_pn_txt_tv;
      TextView devEsPnTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (devEsPnTxtTv == null) {
        break missingId;
      }

      id = R.id.dev_menu_iv;
      ImageView devMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (devMenuIv == null) {
        break missingId;
      }

      id = R.id.dev_status_offline_tv;
      TextView devStatusOfflineTv = ViewBindings.findChildViewById(rootView, id);
      if (devStatusOfflineTv == null) {
        break missingId;
      }

      id = R.id.dev_status_online_tv;
      TextView devStatusOnlineTv = ViewBindings.findChildViewById(rootView, id);
      if (devStatusOnlineTv == null) {
        break missingId;
      }

      id = R.id.dev_status_total_tv;
      TextView devStatusTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (devStatusTotalTv == null) {
        break missingId;
      }

      id = R.id.dev_type_img_iv;
      ImageView devTypeImgIv = ViewBindings.findChildViewById(rootView, id);
      if (devTypeImgIv == null) {
        break missingId;
      }

      id = R.id.dev_vertor_iv;
      ImageView devVertorIv = ViewBindings.findChildViewById(rootView, id);
      if (devVertorIv == null) {
        break missingId;
      }

      // The cast repeats the one above, so container and rootView end up identical.
      return new DevCollectorItemBinding((ConstraintLayout) rootView, container, devCollectorName,
          devCollectorPn, devEsPnTxtTv, devMenuIv, devStatusOfflineTv, devStatusOnlineTv,
          devStatusTotalTv, devTypeImgIv, devVertorIv);
    }
    // getResourceName maps the leftover id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
