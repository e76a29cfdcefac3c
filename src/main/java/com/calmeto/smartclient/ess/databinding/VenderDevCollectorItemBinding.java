/*
 * Wraps the vender_dev_collector_item tree in typed fields. These are six text views, including
 * offline, online and total status views, and four image views, including a menu and an unbind
 * icon. Either inflate overload builds the tree and hands its root to bind, which also works on a
 * tree inflated elsewhere. bind first casts the root, then looks up ten children in a fixed order,
 * throwing a NullPointerException naming the first one absent. The root ConstraintLayout is stored
 * both as rootView and as container.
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

public final class VenderDevCollectorItemBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. container refers to the same object, so changes through
   * either affect one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView devUnbindIv;

  @NonNull
  public final ImageView devVertorIv;

  private VenderDevCollectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView devCollectorName,
      @NonNull TextView devCollectorPn, @NonNull TextView devEsPnTxtTv,
      @NonNull ImageView devMenuIv, @NonNull TextView devStatusOfflineTv,
      @NonNull TextView devStatusOnlineTv, @NonNull TextView devStatusTotalTv,
      @NonNull ImageView devTypeImgIv, @NonNull ImageView devUnbindIv,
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
    this.devUnbindIv = devUnbindIv;
    this.devVertorIv = devVertorIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenderDevCollectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no layout params for the root and it stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenderDevCollectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. A true attachToParent adds the root to it
    // below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.vender_dev_collector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenderDevCollectorItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The cast comes before any child is checked, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than a missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      // The offline, online and total views are checked one after another. If only
      // dev_status_total_tv is absent, the earlier two succeed and the break carries its id.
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

      id = R.id.dev_unbind_iv;
      ImageView devUnbindIv = ViewBindings.findChildViewById(rootView, id);
      if (devUnbindIv == null) {
        break missingId;
      }

      id = R.id.dev_vertor_iv;
      ImageView devVertorIv = ViewBindings.findChildViewById(rootView, id);
      if (devVertorIv == null) {
        break missingId;
      }

      // The root is cast again here and passed alongside container, so the instance holds it in
      // two fields.
      return new VenderDevCollectorItemBinding((ConstraintLayout) rootView, container,
          devCollectorName, devCollectorPn, devEsPnTxtTv, devMenuIv, devStatusOfflineTv,
          devStatusOnlineTv, devStatusTotalTv, devTypeImgIv, devUnbindIv, devVertorIv);
    }
    // With dev_menu_iv and dev_unbind_iv both missing, the first check to fail is dev_menu_iv, so
    // the message ends in id/dev_menu_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
