/*
 * Binds the item_vender_device_layout layout, a ConstraintLayout root with ten descendant views,
 * into a holder with one field per view plus devEsContainer. inflate creates the tree and passes
 * the root to bind, which checks each descendant id in turn and builds the binding only when all
 * are present. devEsContainer is not looked up by id: it is the root view itself, so it and
 * getRoot return the same object. A missing descendant stops the lookups, and the thrown message
 * names the first absent id in lookup order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ItemVenderDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView devEsAddr;

  @NonNull
  public final TextView devEsAddrTxtTv;

  /**
   * Same object as rootView; bind sets it by a cast, not by an id lookup.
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
  public final LinearLayout devEsProtLl;

  @NonNull
  public final TextView devEsProto;

  @NonNull
  public final TextView devEsProtoTxtTv;

  private ItemVenderDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView devEsAddr, @NonNull TextView devEsAddrTxtTv,
      @NonNull ConstraintLayout devEsContainer, @NonNull ImageView devEsImg,
      @NonNull TextView devEsName, @NonNull ImageView devEsNextIv, @NonNull TextView devEsPn,
      @NonNull TextView devEsPnTxtTv, @NonNull LinearLayout devEsProtLl,
      @NonNull TextView devEsProto, @NonNull TextView devEsProtoTxtTv) {
    this.rootView = rootView;
    this.devEsAddr = devEsAddr;
    this.devEsAddrTxtTv = devEsAddrTxtTv;
    this.devEsContainer = devEsContainer;
    this.devEsImg = devEsImg;
    this.devEsName = devEsName;
    this.devEsNextIv = devEsNextIv;
    this.devEsPn = devEsPn;
    this.devEsPnTxtTv = devEsPnTxtTv;
    this.devEsProtLl = devEsProtLl;
    this.devEsProto = devEsProto;
    this.devEsProtoTxtTv = devEsProtoTxtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVenderDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVenderDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, which bind requires. parent serves
    // only for layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vender_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVenderDeviceLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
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

      // No id is assigned before this cast, so if it fails the error is a ClassCastException, not
      // the missing-view message, and id keeps R.id.dev_es_addr_txt_tv from the previous lookup.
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

      id = R.id.dev_es_prot_ll;
      // A LinearLayout is expected under this id; a view of another type here throws
      // ClassCastException instead of breaking to the missing-view path.
      LinearLayout devEsProtLl = ViewBindings.findChildViewById(rootView, id);
      if (devEsProtLl == null) {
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

      // This root cast repeats the earlier one, so by this point it cannot fail; the root is
      // passed both as rootView and as devEsContainer.
      return new ItemVenderDeviceLayoutBinding((ConstraintLayout) rootView, devEsAddr, devEsAddrTxtTv,
          devEsContainer, devEsImg, devEsName, devEsNextIv, devEsPn, devEsPnTxtTv, devEsProtLl,
          devEsProto, devEsProtoTxtTv);
    }
    // For example, if every lookup up to dev_es_pn succeeds and dev_es_pn_txt_tv is absent, id is
    // R.id.dev_es_pn_txt_tv and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
