/*
 * Gives typed, non-null access to the views of the fragment_collector_parameter layout, whose root
 * must be a FrameLayout. Both inflate overloads end in bind, which finds every required child by
 * its resource ID and passes them all to the private constructor. Instances therefore come only
 * from bind, so each public field is set once and is never null afterwards. If a child is absent,
 * bind throws instead of returning, and the message names the first ID that was not found.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Each public field is final and is filled from a successful lookup in bind, so callers can use
 * the fields without null checks.
 */
public final class FragmentCollectorParameterBinding implements ViewBinding {
  /**
   * The view that bind received, kept with the FrameLayout type that bind casts it to, and
   * returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView collBaseBaudRateTv;

  @NonNull
  public final TextView collBaseCommunicationModeTv;

  @NonNull
  public final TextView collBaseMsgCountry;

  @NonNull
  public final TextView collBaseParamDevOnlineNumTv;

  @NonNull
  public final TextView collBaseParamStatusTv;

  @NonNull
  public final TextView collBaseParamTypeTv;

  @NonNull
  public final TextView collBaseParamVerTv;

  @NonNull
  public final LinearLayout collEarningsMsg;

  @NonNull
  public final LinearLayout collMsg1;

  @NonNull
  public final TextView collMsgElecPrice;

  @NonNull
  public final TextView currentAcquisitionFrequencyTv;

  @NonNull
  public final RelativeLayout designPowerLayout;

  @NonNull
  public final RelativeLayout elecPriceBuyLayout;

  @NonNull
  public final RelativeLayout elecPriceLayout;

  @NonNull
  public final RelativeLayout installDateLayout;

  @NonNull
  public final RelativeLayout installerLayout;

  /**
   * Declared as plain View, so any view class carrying this ID is accepted, unlike the TextView
   * and layout fields, which need a matching type.
   */
  @NonNull
  public final View msg1View;

  @NonNull
  public final View msg2View;

  @NonNull
  public final RelativeLayout msgAreaLayout;

  @NonNull
  public final RelativeLayout msgCityLayout;

  @NonNull
  public final RelativeLayout msgCountryLayout;

  @NonNull
  public final RelativeLayout msgProviceLayout;

  @NonNull
  public final ImageView signalValueIv;

  @NonNull
  public final TextView standardAcquisitionFrequencyTv;

  /**
   * Private, so bind is the only path that builds a binding. Argument order must match the call in
   * bind, since many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentCollectorParameterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView collBaseBaudRateTv, @NonNull TextView collBaseCommunicationModeTv,
      @NonNull TextView collBaseMsgCountry, @NonNull TextView collBaseParamDevOnlineNumTv,
      @NonNull TextView collBaseParamStatusTv, @NonNull TextView collBaseParamTypeTv,
      @NonNull TextView collBaseParamVerTv, @NonNull LinearLayout collEarningsMsg,
      @NonNull LinearLayout collMsg1, @NonNull TextView collMsgElecPrice,
      @NonNull TextView currentAcquisitionFrequencyTv, @NonNull RelativeLayout designPowerLayout,
      @NonNull RelativeLayout elecPriceBuyLayout, @NonNull RelativeLayout elecPriceLayout,
      @NonNull RelativeLayout installDateLayout, @NonNull RelativeLayout installerLayout,
      @NonNull View msg1View, @NonNull View msg2View, @NonNull RelativeLayout msgAreaLayout,
      @NonNull RelativeLayout msgCityLayout, @NonNull RelativeLayout msgCountryLayout,
      @NonNull RelativeLayout msgProviceLayout, @NonNull ImageView signalValueIv,
      @NonNull TextView standardAcquisitionFrequencyTv) {
    this.rootView = rootView;
    this.collBaseBaudRateTv = collBaseBaudRateTv;
    this.collBaseCommunicationModeTv = collBaseCommunicationModeTv;
    this.collBaseMsgCountry = collBaseMsgCountry;
    this.collBaseParamDevOnlineNumTv = collBaseParamDevOnlineNumTv;
    this.collBaseParamStatusTv = collBaseParamStatusTv;
    this.collBaseParamTypeTv = collBaseParamTypeTv;
    this.collBaseParamVerTv = collBaseParamVerTv;
    this.collEarningsMsg = collEarningsMsg;
    this.collMsg1 = collMsg1;
    this.collMsgElecPrice = collMsgElecPrice;
    this.currentAcquisitionFrequencyTv = currentAcquisitionFrequencyTv;
    this.designPowerLayout = designPowerLayout;
    this.elecPriceBuyLayout = elecPriceBuyLayout;
    this.elecPriceLayout = elecPriceLayout;
    this.installDateLayout = installDateLayout;
    this.installerLayout = installerLayout;
    this.msg1View = msg1View;
    this.msg2View = msg2View;
    this.msgAreaLayout = msgAreaLayout;
    this.msgCityLayout = msgCityLayout;
    this.msgCountryLayout = msgCountryLayout;
    this.msgProviceLayout = msgProviceLayout;
    this.signalValueIv = signalValueIv;
    this.standardAcquisitionFrequencyTv = standardAcquisitionFrequencyTv;
  }

  /**
   * Returns the stored root, narrowed to FrameLayout, and does no lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentCollectorParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The caller owns the attach decision: with attachToParent true the root is added as the
   * parent's last child, and otherwise the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentCollectorParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs; the parent, if present, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_collector_parameter, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectorParameterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup leaves this labeled block through break, so only a full run of lookups
    // reaches the return and the code after the block handles every miss.
    missingId: {
      // id is set before each lookup so that on a break it still holds the ID that failed. For
      // example, if the baud-rate view is found but coll_base_communication_mode_tv is not, id is
      // R.id.coll_base_communication_mode_tv when the block exits.
      id = R.id.coll_base_baudRate_tv;
      // The lookup returns null when no view has this ID. A view found under this ID but of
      // another class makes the assignment throw ClassCastException rather than break.
      TextView collBaseBaudRateTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseBaudRateTv == null) {
        // Skips all later lookups, so when several views are missing only the one earliest in this
        // order is reported.
        break missingId;
      }

      id = R.id.coll_base_communication_mode_tv;
      TextView collBaseCommunicationModeTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseCommunicationModeTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_country;
      TextView collBaseMsgCountry = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgCountry == null) {
        break missingId;
      }

      id = R.id.coll_base_param_dev_online_num_tv;
      TextView collBaseParamDevOnlineNumTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseParamDevOnlineNumTv == null) {
        break missingId;
      }

      id = R.id.coll_base_param_status_tv;
      TextView collBaseParamStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseParamStatusTv == null) {
        break missingId;
      }

      id = R.id.coll_base_param_type_tv;
      TextView collBaseParamTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseParamTypeTv == null) {
        break missingId;
      }

      id = R.id.coll_base_param_ver_tv;
      TextView collBaseParamVerTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseParamVerTv == null) {
        break missingId;
      }

      id = R.id.coll_earnings_msg;
      LinearLayout collEarningsMsg = ViewBindings.findChildViewById(rootView, id);
      if (collEarningsMsg == null) {
        break missingId;
      }

      id = R.id.coll_msg1;
      LinearLayout collMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (collMsg1 == null) {
        break missingId;
      }

      id = R.id.coll_msg_elec_price;
      TextView collMsgElecPrice = ViewBindings.findChildViewById(rootView, id);
      if (collMsgElecPrice == null) {
        break missingId;
      }

      id = R.id.current_acquisition_frequency_tv;
      TextView currentAcquisitionFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currentAcquisitionFrequencyTv == null) {
        break missingId;
      }

      id = R.id.design_power_layout;
      RelativeLayout designPowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (designPowerLayout == null) {
        break missingId;
      }

      id = R.id.elec_price_buy_layout;
      RelativeLayout elecPriceBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (elecPriceBuyLayout == null) {
        break missingId;
      }

      id = R.id.elec_price_layout;
      RelativeLayout elecPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (elecPriceLayout == null) {
        break missingId;
      }

      id = R.id.install_date_layout;
      RelativeLayout installDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (installDateLayout == null) {
        break missingId;
      }

      id = R.id.installer_layout;
      RelativeLayout installerLayout = ViewBindings.findChildViewById(rootView, id);
      if (installerLayout == null) {
        break missingId;
      }

      id = R.id.msg1_view;
      // Looked up as plain View, matching the field type, so no type check applies here.
      View msg1View = ViewBindings.findChildViewById(rootView, id);
      if (msg1View == null) {
        break missingId;
      }

      id = R.id.msg2_view;
      View msg2View = ViewBindings.findChildViewById(rootView, id);
      if (msg2View == null) {
        break missingId;
      }

      id = R.id.msg_area_layout;
      RelativeLayout msgAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgAreaLayout == null) {
        break missingId;
      }

      id = R.id.msg_city_layout;
      RelativeLayout msgCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgCityLayout == null) {
        break missingId;
      }

      id = R.id.msg_country_layout;
      RelativeLayout msgCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgCountryLayout == null) {
        break missingId;
      }

      id = R.id.msg_provice_layout;
      RelativeLayout msgProviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgProviceLayout == null) {
        break missingId;
      }

      id = R.id.signal_value_iv;
      ImageView signalValueIv = ViewBindings.findChildViewById(rootView, id);
      if (signalValueIv == null) {
        break missingId;
      }

      id = R.id.standard_acquisition_frequency_tv;
      TextView standardAcquisitionFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (standardAcquisitionFrequencyTv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // passed in is not a FrameLayout.
      return new FragmentCollectorParameterBinding((FrameLayout) rootView, collBaseBaudRateTv,
          collBaseCommunicationModeTv, collBaseMsgCountry, collBaseParamDevOnlineNumTv,
          collBaseParamStatusTv, collBaseParamTypeTv, collBaseParamVerTv, collEarningsMsg,
          collMsg1, collMsgElecPrice, currentAcquisitionFrequencyTv, designPowerLayout,
          elecPriceBuyLayout, elecPriceLayout, installDateLayout, installerLayout, msg1View,
          msg2View, msgAreaLayout, msgCityLayout, msgCountryLayout, msgProviceLayout, signalValueIv,
          standardAcquisitionFrequencyTv);
    }
    // Resolves the numeric ID to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though the missing view was expected, so callers that
    // catch exceptions by type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
