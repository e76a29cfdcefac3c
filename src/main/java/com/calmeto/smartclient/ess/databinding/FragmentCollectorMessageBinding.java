/*
 * Binds the views of the fragment_collector_message layout to typed fields so callers can reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the two inflate overloads or passes an already inflated root to bind. Both paths end in bind,
 * which looks up every required child by ID and builds an instance only if all of them are found.
 * If a view is absent it throws instead of returning a partial binding. After that the object only
 * hands out the stored views; it keeps no other state.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Instances are immutable holders of view references. The only way to get one is through bind,
 * which has checked each reference, so the non-null annotations on the fields hold for any
 * instance a caller sees.
 */
public final class FragmentCollectorMessageBinding implements ViewBinding {
  /**
   * The same object as localLayout, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each TextView field refers to the view in the layout with the matching snake_case ID, for
   * example coll_base_msg_address. The Java type is fixed by the field, so a layout change that
   * gives one of these IDs to a different widget class breaks the assignment in bind.
   */
  @NonNull
  public final TextView collBaseMsgAddress;

  @NonNull
  public final TextView collBaseMsgAddressTv;

  @NonNull
  public final TextView collBaseMsgAreaTv;

  @NonNull
  public final TextView collBaseMsgCityTv;

  @NonNull
  public final TextView collBaseMsgCountry;

  @NonNull
  public final TextView collBaseMsgCountryTv;

  @NonNull
  public final TextView collBaseMsgDesignPowerTv;

  @NonNull
  public final TextView collBaseMsgInstallDateTv;

  @NonNull
  public final TextView collBaseMsgInstallerTv;

  @NonNull
  public final TextView collBaseMsgProviceTv;

  @NonNull
  public final TextView collBaseMsgTimezone;

  @NonNull
  public final TextView collBaseMsgTimezoneTv;

  @NonNull
  public final TextView collBaseMsgTownTv;

  @NonNull
  public final TextView collBaseMsgVillageTv;

  /**
   * The LinearLayout fields are containers from the layout. A caller that changes their visibility
   * affects every child inside them, not just the TextView they share a name with.
   */
  @NonNull
  public final LinearLayout collEarningsMsg;

  @NonNull
  public final LinearLayout collMsg1;

  @NonNull
  public final TextView collMsgElecPrice;

  @NonNull
  public final TextView collMsgElecPriceBuyTv;

  @NonNull
  public final TextView collMsgElecPriceTv;

  @NonNull
  public final TextView collMsgElecSalePrice;

  @NonNull
  public final TextView collMsgElecSalePriceTv;

  @NonNull
  public final TextView collMsgMoneyUnit;

  @NonNull
  public final TextView collMsgMoneyUnitTv;

  @NonNull
  public final TextView collMsgMoneyUnitValueTv;

  @NonNull
  public final LinearLayout designPowerLayout;

  @NonNull
  public final LinearLayout elecPriceBuyLayout;

  @NonNull
  public final LinearLayout elecPriceLayout;

  @NonNull
  public final LinearLayout elecSalePriceLayout;

  @NonNull
  public final LinearLayout installDateLayout;

  @NonNull
  public final LinearLayout installerLayout;

  /**
   * Unlike the other fields, this one is not found by a child lookup. It is the root view itself,
   * cast to FrameLayout in bind.
   */
  @NonNull
  public final FrameLayout localLayout;

  /**
   * Declared as plain View, so any widget class carrying the msg1_view ID satisfies bind. Callers
   * get only the base View API through this field.
   */
  @NonNull
  public final View msg1View;

  @NonNull
  public final View msg2View;

  @NonNull
  public final LinearLayout msgAddressLayout;

  @NonNull
  public final LinearLayout msgAreaLayout;

  @NonNull
  public final LinearLayout msgCityLayout;

  @NonNull
  public final LinearLayout msgCountryLayout;

  @NonNull
  public final LinearLayout msgProviceLayout;

  @NonNull
  public final LinearLayout msgTownLayout;

  @NonNull
  public final LinearLayout msgVillageLayout;

  @NonNull
  public final LinearLayout timezoneLayout;

  /**
   * Private, so bind is the only caller. The argument order must match the call at the end of bind
   * exactly. Several neighbouring parameters share a type, so swapping two of them compiles but
   * binds the wrong views.
   */
  private FragmentCollectorMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView collBaseMsgAddress, @NonNull TextView collBaseMsgAddressTv,
      @NonNull TextView collBaseMsgAreaTv, @NonNull TextView collBaseMsgCityTv,
      @NonNull TextView collBaseMsgCountry, @NonNull TextView collBaseMsgCountryTv,
      @NonNull TextView collBaseMsgDesignPowerTv, @NonNull TextView collBaseMsgInstallDateTv,
      @NonNull TextView collBaseMsgInstallerTv, @NonNull TextView collBaseMsgProviceTv,
      @NonNull TextView collBaseMsgTimezone, @NonNull TextView collBaseMsgTimezoneTv,
      @NonNull TextView collBaseMsgTownTv, @NonNull TextView collBaseMsgVillageTv,
      @NonNull LinearLayout collEarningsMsg, @NonNull LinearLayout collMsg1,
      @NonNull TextView collMsgElecPrice, @NonNull TextView collMsgElecPriceBuyTv,
      @NonNull TextView collMsgElecPriceTv, @NonNull TextView collMsgElecSalePrice,
      @NonNull TextView collMsgElecSalePriceTv, @NonNull TextView collMsgMoneyUnit,
      @NonNull TextView collMsgMoneyUnitTv, @NonNull TextView collMsgMoneyUnitValueTv,
      @NonNull LinearLayout designPowerLayout, @NonNull LinearLayout elecPriceBuyLayout,
      @NonNull LinearLayout elecPriceLayout, @NonNull LinearLayout elecSalePriceLayout,
      @NonNull LinearLayout installDateLayout, @NonNull LinearLayout installerLayout,
      @NonNull FrameLayout localLayout, @NonNull View msg1View, @NonNull View msg2View,
      @NonNull LinearLayout msgAddressLayout, @NonNull LinearLayout msgAreaLayout,
      @NonNull LinearLayout msgCityLayout, @NonNull LinearLayout msgCountryLayout,
      @NonNull LinearLayout msgProviceLayout, @NonNull LinearLayout msgTownLayout,
      @NonNull LinearLayout msgVillageLayout, @NonNull LinearLayout timezoneLayout) {
    // Only stores references; it does no checks of its own and relies on bind having rejected
    // nulls before this point.
    this.rootView = rootView;
    this.collBaseMsgAddress = collBaseMsgAddress;
    this.collBaseMsgAddressTv = collBaseMsgAddressTv;
    this.collBaseMsgAreaTv = collBaseMsgAreaTv;
    this.collBaseMsgCityTv = collBaseMsgCityTv;
    this.collBaseMsgCountry = collBaseMsgCountry;
    this.collBaseMsgCountryTv = collBaseMsgCountryTv;
    this.collBaseMsgDesignPowerTv = collBaseMsgDesignPowerTv;
    this.collBaseMsgInstallDateTv = collBaseMsgInstallDateTv;
    this.collBaseMsgInstallerTv = collBaseMsgInstallerTv;
    this.collBaseMsgProviceTv = collBaseMsgProviceTv;
    this.collBaseMsgTimezone = collBaseMsgTimezone;
    this.collBaseMsgTimezoneTv = collBaseMsgTimezoneTv;
    this.collBaseMsgTownTv = collBaseMsgTownTv;
    this.collBaseMsgVillageTv = collBaseMsgVillageTv;
    this.collEarningsMsg = collEarningsMsg;
    this.collMsg1 = collMsg1;
    this.collMsgElecPrice = collMsgElecPrice;
    this.collMsgElecPriceBuyTv = collMsgElecPriceBuyTv;
    this.collMsgElecPriceTv = collMsgElecPriceTv;
    this.collMsgElecSalePrice = collMsgElecSalePrice;
    this.collMsgElecSalePriceTv = collMsgElecSalePriceTv;
    this.collMsgMoneyUnit = collMsgMoneyUnit;
    this.collMsgMoneyUnitTv = collMsgMoneyUnitTv;
    this.collMsgMoneyUnitValueTv = collMsgMoneyUnitValueTv;
    this.designPowerLayout = designPowerLayout;
    this.elecPriceBuyLayout = elecPriceBuyLayout;
    this.elecPriceLayout = elecPriceLayout;
    this.elecSalePriceLayout = elecSalePriceLayout;
    this.installDateLayout = installDateLayout;
    this.installerLayout = installerLayout;
    this.localLayout = localLayout;
    this.msg1View = msg1View;
    this.msg2View = msg2View;
    this.msgAddressLayout = msgAddressLayout;
    this.msgAreaLayout = msgAreaLayout;
    this.msgCityLayout = msgCityLayout;
    this.msgCountryLayout = msgCountryLayout;
    this.msgProviceLayout = msgProviceLayout;
    this.msgTownLayout = msgTownLayout;
    this.msgVillageLayout = msgVillageLayout;
    this.timezoneLayout = timezoneLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received. The return type narrows the ViewBinding
    // contract's View, so callers get FrameLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentCollectorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. LayoutInflater then has no container to resolve the root's layout_
    // attributes against, so those attributes are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent. The parent is used only to build layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_collector_message, parent, false);
    // When attachToParent is true, parent must not be null; with a null parent the addView call
    // below fails with a NullPointerException.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws because a view is missing, root
      // stays attached to parent.
      parent.addView(root);
    }
    // Both overloads end here, so inflated and externally supplied roots go through the same ID
    // checks.
    return bind(root);
  }

  @NonNull
  public static FragmentCollectorMessageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, which the message after the labeled block relies on.
    int id;
    // Every lookup below breaks out of this block on null. A complete set of views returns from
    // inside it, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.coll_base_msg_address;
      // ViewBindings.findChildViewById searches the children of a ViewGroup root rather than the
      // root itself. This is why the root is never looked up by ID and is cast directly further
      // down.
      TextView collBaseMsgAddress = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgAddress == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_address_tv;
      TextView collBaseMsgAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgAddressTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_area_tv;
      TextView collBaseMsgAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgAreaTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_city_tv;
      TextView collBaseMsgCityTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgCityTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_country;
      TextView collBaseMsgCountry = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgCountry == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_country_tv;
      TextView collBaseMsgCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgCountryTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_design_power_tv;
      TextView collBaseMsgDesignPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgDesignPowerTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_install_date_tv;
      TextView collBaseMsgInstallDateTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgInstallDateTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_installer_tv;
      TextView collBaseMsgInstallerTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgInstallerTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_provice_tv;
      TextView collBaseMsgProviceTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgProviceTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_timezone;
      TextView collBaseMsgTimezone = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgTimezone == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_timezone_tv;
      TextView collBaseMsgTimezoneTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgTimezoneTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_town_tv;
      TextView collBaseMsgTownTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgTownTv == null) {
        break missingId;
      }

      id = R.id.coll_base_msg_village_tv;
      TextView collBaseMsgVillageTv = ViewBindings.findChildViewById(rootView, id);
      if (collBaseMsgVillageTv == null) {
        break missingId;
      }

      // The lookups run in a fixed order, alphabetical by ID, and stop at the first failure. Only
      // the first missing view is reported: if both install_date_layout and timezone_layout are
      // absent, the message names install_date_layout.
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

      id = R.id.coll_msg_elec_price_buy_tv;
      TextView collMsgElecPriceBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (collMsgElecPriceBuyTv == null) {
        break missingId;
      }

      id = R.id.coll_msg_elec_price_tv;
      TextView collMsgElecPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (collMsgElecPriceTv == null) {
        break missingId;
      }

      id = R.id.coll_msg_elec_sale_price;
      TextView collMsgElecSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (collMsgElecSalePrice == null) {
        break missingId;
      }

      id = R.id.coll_msg_elec_sale_price_tv;
      TextView collMsgElecSalePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (collMsgElecSalePriceTv == null) {
        break missingId;
      }

      id = R.id.coll_msg_money_unit;
      TextView collMsgMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (collMsgMoneyUnit == null) {
        break missingId;
      }

      id = R.id.coll_msg_money_unit_tv;
      TextView collMsgMoneyUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (collMsgMoneyUnitTv == null) {
        break missingId;
      }

      id = R.id.coll_msg_money_unit_value_tv;
      TextView collMsgMoneyUnitValueTv = ViewBindings.findChildViewById(rootView, id);
      if (collMsgMoneyUnitValueTv == null) {
        break missingId;
      }

      // The remaining layout containers are checked the same way as the TextViews. A container
      // found here can still hold children whose own IDs were looked up above.
      id = R.id.design_power_layout;
      LinearLayout designPowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (designPowerLayout == null) {
        break missingId;
      }

      id = R.id.elec_price_buy_layout;
      LinearLayout elecPriceBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (elecPriceBuyLayout == null) {
        break missingId;
      }

      id = R.id.elec_price_layout;
      LinearLayout elecPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (elecPriceLayout == null) {
        break missingId;
      }

      id = R.id.elec_sale_price_layout;
      LinearLayout elecSalePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (elecSalePriceLayout == null) {
        break missingId;
      }

      id = R.id.install_date_layout;
      LinearLayout installDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (installDateLayout == null) {
        break missingId;
      }

      id = R.id.installer_layout;
      LinearLayout installerLayout = ViewBindings.findChildViewById(rootView, id);
      if (installerLayout == null) {
        break missingId;
      }

      // Needs no null check because rootView is annotated non-null. A root that is not a
      // FrameLayout throws ClassCastException here. That only happens if all the lookups above
      // succeeded, since any earlier miss throws NullPointerException first.
      FrameLayout localLayout = (FrameLayout) rootView;

      id = R.id.msg1_view;
      // Requested as View, so this check only confirms that some view with the ID exists, whatever
      // its class.
      View msg1View = ViewBindings.findChildViewById(rootView, id);
      if (msg1View == null) {
        break missingId;
      }

      id = R.id.msg2_view;
      View msg2View = ViewBindings.findChildViewById(rootView, id);
      if (msg2View == null) {
        break missingId;
      }

      // The location-related containers that follow are required like every other view. A layout
      // variant that drops one of them makes bind throw rather than leaving the field null.
      id = R.id.msg_address_layout;
      LinearLayout msgAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgAddressLayout == null) {
        break missingId;
      }

      id = R.id.msg_area_layout;
      LinearLayout msgAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgAreaLayout == null) {
        break missingId;
      }

      id = R.id.msg_city_layout;
      LinearLayout msgCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgCityLayout == null) {
        break missingId;
      }

      id = R.id.msg_country_layout;
      LinearLayout msgCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgCountryLayout == null) {
        break missingId;
      }

      id = R.id.msg_provice_layout;
      LinearLayout msgProviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgProviceLayout == null) {
        break missingId;
      }

      id = R.id.msg_town_layout;
      LinearLayout msgTownLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgTownLayout == null) {
        break missingId;
      }

      id = R.id.msg_village_layout;
      LinearLayout msgVillageLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgVillageLayout == null) {
        break missingId;
      }

      id = R.id.timezone_layout;
      LinearLayout timezoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again here and also passed
      // as localLayout, so both constructor arguments are the same object.
      return new FragmentCollectorMessageBinding((FrameLayout) rootView, collBaseMsgAddress,
          collBaseMsgAddressTv, collBaseMsgAreaTv, collBaseMsgCityTv, collBaseMsgCountry,
          collBaseMsgCountryTv, collBaseMsgDesignPowerTv, collBaseMsgInstallDateTv,
          collBaseMsgInstallerTv, collBaseMsgProviceTv, collBaseMsgTimezone, collBaseMsgTimezoneTv,
          collBaseMsgTownTv, collBaseMsgVillageTv, collEarningsMsg, collMsg1, collMsgElecPrice,
          collMsgElecPriceBuyTv, collMsgElecPriceTv, collMsgElecSalePrice, collMsgElecSalePriceTv,
          collMsgMoneyUnit, collMsgMoneyUnitTv, collMsgMoneyUnitValueTv, designPowerLayout,
          elecPriceBuyLayout, elecPriceLayout, elecSalePriceLayout, installDateLayout,
          installerLayout, localLayout, msg1View, msg2View, msgAddressLayout, msgAreaLayout,
          msgCityLayout, msgCountryLayout, msgProviceLayout, msgTownLayout, msgVillageLayout,
          timezoneLayout);
    }
    // Reached only after a break, with id set to the failed lookup. getResourceName turns the
    // integer into its full resource name, of the form package:type/entry, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException rather than a custom type. Callers that catch
    // NullPointerException around inflate or bind will also catch this layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
