/*
 * Holds direct references to the views of the dev_energy_storage_item layout, so callers reach
 * them without searching the tree again. Callers either use an inflate overload, which always ends
 * in bind, or pass an existing view to bind. bind confirms that each required child exists before
 * the private constructor stores it in a final field. After that nothing changes, and getRoot
 * returns the top-level ConstraintLayout.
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

public final class DevEnergyStorageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView devEsAddr;

  @NonNull
  public final TextView devEsAddrTxtTv;

  /**
   * This is the same object as rootView. bind takes it from the root by casting, not by a child
   * lookup, so it needs no id check.
   */
  @NonNull
  public final ConstraintLayout devEsContainer;

  @NonNull
  public final ImageView devEsImg;

  @NonNull
  public final TextView devEsName;

  @NonNull
  public final ImageView devEsNextIv;

  @NonNull
  public final TextView devEsPn;

  @NonNull
  public final TextView devEsPnTxtTv;

  @NonNull
  public final TextView devEsProto;

  @NonNull
  public final TextView devEsProtoTxtTv;

  private DevEnergyStorageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView devEsAddr, @NonNull TextView devEsAddrTxtTv,
      @NonNull ConstraintLayout devEsContainer, @NonNull ImageView devEsImg,
      @NonNull TextView devEsName, @NonNull ImageView devEsNextIv, @NonNull TextView devEsPn,
      @NonNull TextView devEsPnTxtTv, @NonNull TextView devEsProto,
      @NonNull TextView devEsProtoTxtTv) {
    this.rootView = rootView;
    this.devEsAddr = devEsAddr;
    this.devEsAddrTxtTv = devEsAddrTxtTv;
    this.devEsContainer = devEsContainer;
    this.devEsImg = devEsImg;
    this.devEsName = devEsName;
    this.devEsNextIv = devEsNextIv;
    this.devEsPn = devEsPn;
    this.devEsPnTxtTv = devEsPnTxtTv;
    this.devEsProto = devEsProto;
    this.devEsProtoTxtTv = devEsProtoTxtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static DevEnergyStorageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach even when attachToParent is true, because attaching would
   * make it return the parent instead of the new view. The root is added by hand so that bind
   * always receives the layout's own top view. When attachToParent is true, parent must not be
   * null, since addView is called on it directly.
   */
  @NonNull
  public static DevEnergyStorageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dev_energy_storage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order. Each id is written to id before its lookup,
   * so the first null breaks out of the labelled block with id still naming that view. For
   * example, if dev_es_name and dev_es_pn are both absent, lookups stop at dev_es_name and only
   * that view is reported.
   */
  @NonNull
  public static DevEnergyStorageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dev_es_addr;
      TextView devEsAddr = ViewBindings.findChildViewById(rootView, id);
      if (devEsAddr == null) {
        break missingId;
      }

      id = R.id.dev_es_addr_txt_tv;
      TextView devEsAddrTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (devEsAddrTxtTv == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error. That happens after the two address views have already been found.
      ConstraintLayout devEsContainer = (ConstraintLayout) rootView;

      id = R.id.dev_es_img;
      ImageView devEsImg = ViewBindings.findChildViewById(rootView, id);
      if (devEsImg == null) {
        break missingId;
      }

      id = R.id.dev_es_name;
      TextView devEsName = ViewBindings.findChildViewById(rootView, id);
      if (devEsName == null) {
        break missingId;
      }

      id = R.id.dev_es_next_iv;
      ImageView devEsNextIv = ViewBindings.findChildViewById(rootView, id);
      if (devEsNextIv == null) {
        break missingId;
      }

      id = R.id.dev_es_pn;
      TextView devEsPn = ViewBindings.findChildViewById(rootView, id);
      if (devEsPn == null) {
        break missingId;
      }

      id = R.id.dev_es_pn_txt_tv;
      TextView devEsPnTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (devEsPnTxtTv == null) {
        break missingId;
      }

      id = R.id.dev_es_proto;
      TextView devEsProto = ViewBindings.findChildViewById(rootView, id);
      if (devEsProto == null) {
        break missingId;
      }

      id = R.id.dev_es_proto_txt_tv;
      TextView devEsProtoTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (devEsProtoTxtTv == null) {
        break missingId;
      }

      return new DevEnergyStorageItemBinding((ConstraintLayout) rootView, devEsAddr, devEsAddrTxtTv,
          devEsContainer, devEsImg, devEsName, devEsNextIv, devEsPn, devEsPnTxtTv, devEsProto,
          devEsProtoTxtTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
