/*
 * Binds the add-collector screen's view tree to typed fields, so callers can reach each label,
 * input box, plain view and the nested title bar without repeated lookups. Either inflate overload
 * loads R.layout.activity_add_collector and hands the root to bind. bind looks up every required
 * child by id in a fixed order, stops at the first one absent and throws a NullPointerException
 * naming that id. When all are present, bind passes them by position to the private constructor,
 * which stores them in final fields, and getRoot then returns the root ConstraintLayout. The
 * object holds no other state and nothing in it changes after construction.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * An instance refers to the views of exactly one inflated tree, and its fields never change, so
 * working with a new tree means calling bind or inflate again and replacing the instance.
 */
public final class ActivityAddCollectorBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind fills it with the
   * same object it also stores in rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCoAddr;

  @NonNull
  public final EditText addCoAddrTv;

  @NonNull
  public final TextView addCoAlias;

  @NonNull
  public final EditText addCoAliasTv;

  @NonNull
  public final TextView addCoCountry;

  @NonNull
  public final EditText addCoCountryTv;

  @NonNull
  public final TextView addCoDesignPower;

  @NonNull
  public final EditText addCoDesignPowerTv;

  @NonNull
  public final TextView addCoElecBuyPrice;

  @NonNull
  public final EditText addCoElecBuyPriceTv;

  @NonNull
  public final TextView addCoElecPrice;

  @NonNull
  public final EditText addCoElecPriceTv;

  @NonNull
  public final TextView addCoElecSellPrice;

  @NonNull
  public final EditText addCoElecSellPriceTv;

  @NonNull
  public final TextView addCoInstallDate;

  /**
   * Typed TextView rather than EditText, unlike most value fields ending in Tv here, so it offers
   * no editable-text API; bind needs a view compatible with TextView under this id.
   */
  @NonNull
  public final TextView addCoInstallDateTv;

  @NonNull
  public final TextView addCoInstaller;

  @NonNull
  public final EditText addCoInstallerTv;

  @NonNull
  public final TextView addCoLocation;

  /**
   * Input fields are identified by type, not suffix: this EditText pairs with addCoPnTv, a
   * TextView, which reverses the pattern of the other pairs where the Tv field is the EditText.
   */
  @NonNull
  public final EditText addCoPnEt;

  @NonNull
  public final TextView addCoPnTv;

  @NonNull
  public final TextView addCoTimezone;

  @NonNull
  public final TextView addCoTown;

  @NonNull
  public final EditText addCoTownTv;

  @NonNull
  public final TextView addCoVillage;

  @NonNull
  public final EditText addCoVillageTv;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView countTv;

  /**
   * A ConstraintLayout Group, not a visible widget of its own; setting its visibility applies to
   * the views it references in the layout, and this class does not list which ones those are.
   */
  @NonNull
  public final Group locationGroup;

  @NonNull
  public final TextView provinceTv;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so
   * unlike the other fields it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView timezoneTv;

  /**
   * Holds a nested binding, not a raw view: bind finds the view with id title_layout and wraps it
   * with CommonActionBarLayoutBinding.bind, so its children are reached through that object's
   * fields.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  /**
   * tvMoneySelect, tvMoneySelectTxt and tvPowerUnitSelect are plain TextViews, and this class
   * attaches no listeners or behaviour to them.
   */
  @NonNull
  public final TextView tvMoneySelect;

  @NonNull
  public final TextView tvMoneySelectTxt;

  @NonNull
  public final TextView tvPowerUnitSelect;

  /**
   * view1 through view14 are plain View references. Fields follow lexical name order, which is why
   * view10 to view14 sit between view1 and view2, and the constructor and bind keep that same
   * order.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private, so instances come only from bind. Parameters are matched by position and many share a
   * type such as TextView, EditText or View, so reordering them here or in the call at the end of
   * bind still compiles but wires fields to the wrong views.
   */
  private ActivityAddCollectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCoAddr, @NonNull EditText addCoAddrTv, @NonNull TextView addCoAlias,
      @NonNull EditText addCoAliasTv, @NonNull TextView addCoCountry,
      @NonNull EditText addCoCountryTv, @NonNull TextView addCoDesignPower,
      @NonNull EditText addCoDesignPowerTv, @NonNull TextView addCoElecBuyPrice,
      @NonNull EditText addCoElecBuyPriceTv, @NonNull TextView addCoElecPrice,
      @NonNull EditText addCoElecPriceTv, @NonNull TextView addCoElecSellPrice,
      @NonNull EditText addCoElecSellPriceTv, @NonNull TextView addCoInstallDate,
      @NonNull TextView addCoInstallDateTv, @NonNull TextView addCoInstaller,
      @NonNull EditText addCoInstallerTv, @NonNull TextView addCoLocation,
      @NonNull EditText addCoPnEt, @NonNull TextView addCoPnTv, @NonNull TextView addCoTimezone,
      @NonNull TextView addCoTown, @NonNull EditText addCoTownTv, @NonNull TextView addCoVillage,
      @NonNull EditText addCoVillageTv, @NonNull TextView cityTv, @NonNull TextView countTv,
      @NonNull Group locationGroup, @NonNull TextView provinceTv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView timezoneTv,
      @NonNull CommonActionBarLayoutBinding titleLayout, @NonNull TextView tvMoneySelect,
      @NonNull TextView tvMoneySelectTxt, @NonNull TextView tvPowerUnitSelect, @NonNull View view1,
      @NonNull View view10, @NonNull View view11, @NonNull View view12, @NonNull View view13,
      @NonNull View view14, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8,
      @NonNull View view9) {
    // Each parameter goes straight into its same-named final field with no checks; bind has
    // already rejected null for every view it looked up.
    this.rootView = rootView;
    this.addCoAddr = addCoAddr;
    this.addCoAddrTv = addCoAddrTv;
    this.addCoAlias = addCoAlias;
    this.addCoAliasTv = addCoAliasTv;
    this.addCoCountry = addCoCountry;
    this.addCoCountryTv = addCoCountryTv;
    this.addCoDesignPower = addCoDesignPower;
    this.addCoDesignPowerTv = addCoDesignPowerTv;
    this.addCoElecBuyPrice = addCoElecBuyPrice;
    this.addCoElecBuyPriceTv = addCoElecBuyPriceTv;
    this.addCoElecPrice = addCoElecPrice;
    this.addCoElecPriceTv = addCoElecPriceTv;
    this.addCoElecSellPrice = addCoElecSellPrice;
    this.addCoElecSellPriceTv = addCoElecSellPriceTv;
    this.addCoInstallDate = addCoInstallDate;
    this.addCoInstallDateTv = addCoInstallDateTv;
    this.addCoInstaller = addCoInstaller;
    this.addCoInstallerTv = addCoInstallerTv;
    this.addCoLocation = addCoLocation;
    this.addCoPnEt = addCoPnEt;
    this.addCoPnTv = addCoPnTv;
    this.addCoTimezone = addCoTimezone;
    this.addCoTown = addCoTown;
    this.addCoTownTv = addCoTownTv;
    this.addCoVillage = addCoVillage;
    this.addCoVillageTv = addCoVillageTv;
    this.cityTv = cityTv;
    this.countTv = countTv;
    this.locationGroup = locationGroup;
    this.provinceTv = provinceTv;
    this.rootLayout = rootLayout;
    this.timezoneTv = timezoneTv;
    this.titleLayout = titleLayout;
    this.tvMoneySelect = tvMoneySelect;
    this.tvMoneySelectTxt = tvMoneySelectTxt;
    this.tvPowerUnitSelect = tvPowerUnitSelect;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Satisfies ViewBinding by returning the private root, typed as ConstraintLayout so callers need
   * no cast; it is the same instance as rootLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back unattached and its XML layout attributes have
   * no container to be resolved against.
   */
  @NonNull
  public static ActivityAddCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, since the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityAddCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the root's layout params while leaving attachment to the
    // explicit addView below, so the view is attached at most once.
    View root = inflater.inflate(R.layout.activity_add_collector, parent, false);
    if (attachToParent) {
      // Attachment happens before binding, so if bind then throws, the root has already been added
      // to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry the expected ids, not only one made by inflate. The
   * root itself must be a ConstraintLayout, otherwise the rootLayout cast below throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityAddCollectorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is not found.
    int id;
    // id is written before every lookup, so after a break it still holds the id that failed. For
    // example, a tree lacking add_co_alias passes add_co_addr and add_co_addr_tv, breaks with id =
    // R.id.add_co_alias, and the error names only that id even if later views are also missing.
    missingId: {
      id = R.id.add_co_addr;
      // findChildViewById returns whatever view carries the id and the caller fixes its type, so a
      // widget of a different class fails here with ClassCastException rather than with the
      // missing-view message.
      TextView addCoAddr = ViewBindings.findChildViewById(rootView, id);
      if (addCoAddr == null) {
        break missingId;
      }

      id = R.id.add_co_addr_tv;
      EditText addCoAddrTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoAddrTv == null) {
        break missingId;
      }

      id = R.id.add_co_alias;
      TextView addCoAlias = ViewBindings.findChildViewById(rootView, id);
      if (addCoAlias == null) {
        break missingId;
      }

      id = R.id.add_co_alias_tv;
      EditText addCoAliasTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoAliasTv == null) {
        break missingId;
      }

      id = R.id.add_co_country;
      TextView addCoCountry = ViewBindings.findChildViewById(rootView, id);
      if (addCoCountry == null) {
        break missingId;
      }

      id = R.id.add_co_country_tv;
      EditText addCoCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoCountryTv == null) {
        break missingId;
      }

      id = R.id.add_co_design_power;
      TextView addCoDesignPower = ViewBindings.findChildViewById(rootView, id);
      if (addCoDesignPower == null) {
        break missingId;
      }

      id = R.id.add_co_design_power_tv;
      EditText addCoDesignPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoDesignPowerTv == null) {
        break missingId;
      }

      id = R.id.add_co_elec_buy_price;
      TextView addCoElecBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (addCoElecBuyPrice == null) {
        break missingId;
      }

      id = R.id.add_co_elec_buy_price_tv;
      EditText addCoElecBuyPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoElecBuyPriceTv == null) {
        break missingId;
      }

      id = R.id.add_co_elec_price;
      TextView addCoElecPrice = ViewBindings.findChildViewById(rootView, id);
      if (addCoElecPrice == null) {
        break missingId;
      }

      id = R.id.add_co_elec_price_tv;
      EditText addCoElecPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoElecPriceTv == null) {
        break missingId;
      }

      id = R.id.add_co_elec_sell_price;
      TextView addCoElecSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (addCoElecSellPrice == null) {
        break missingId;
      }

      id = R.id.add_co_elec_sell_price_tv;
      EditText addCoElecSellPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoElecSellPriceTv == null) {
        break missingId;
      }

      id = R.id.add_co_install_date;
      TextView addCoInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (addCoInstallDate == null) {
        break missingId;
      }

      id = R.id.add_co_install_date_tv;
      TextView addCoInstallDateTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoInstallDateTv == null) {
        break missingId;
      }

      id = R.id.add_co_installer;
      TextView addCoInstaller = ViewBindings.findChildViewById(rootView, id);
      if (addCoInstaller == null) {
        break missingId;
      }

      id = R.id.add_co_installer_tv;
      EditText addCoInstallerTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoInstallerTv == null) {
        break missingId;
      }

      id = R.id.add_co_location;
      TextView addCoLocation = ViewBindings.findChildViewById(rootView, id);
      if (addCoLocation == null) {
        break missingId;
      }

      id = R.id.add_co_pn_et;
      EditText addCoPnEt = ViewBindings.findChildViewById(rootView, id);
      if (addCoPnEt == null) {
        break missingId;
      }

      id = R.id.add_co_pn_tv;
      TextView addCoPnTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoPnTv == null) {
        break missingId;
      }

      id = R.id.add_co_timezone;
      TextView addCoTimezone = ViewBindings.findChildViewById(rootView, id);
      if (addCoTimezone == null) {
        break missingId;
      }

      id = R.id.add_co_town;
      TextView addCoTown = ViewBindings.findChildViewById(rootView, id);
      if (addCoTown == null) {
        break missingId;
      }

      id = R.id.add_co_town_tv;
      EditText addCoTownTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoTownTv == null) {
        break missingId;
      }

      id = R.id.add_co_village;
      TextView addCoVillage = ViewBindings.findChildViewById(rootView, id);
      if (addCoVillage == null) {
        break missingId;
      }

      id = R.id.add_co_village_tv;
      EditText addCoVillageTv = ViewBindings.findChildViewById(rootView, id);
      if (addCoVillageTv == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // The Group is found by id like any other child, so it must be present in the tree for
      // binding to succeed.
      id = R.id.location_group;
      Group locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.province_tv;
      TextView provinceTv = ViewBindings.findChildViewById(rootView, id);
      if (provinceTv == null) {
        break missingId;
      }

      // Takes the root itself instead of a child and leaves id unchanged; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.timezone_tv;
      TextView timezoneTv = ViewBindings.findChildViewById(rootView, id);
      if (timezoneTv == null) {
        break missingId;
      }

      // Found as a plain View; the nested bind call below then resolves the children that belong
      // to it.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method directly, before
      // tv_money_select and the later ids are checked.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.tv_money_select;
      TextView tvMoneySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySelect == null) {
        break missingId;
      }

      id = R.id.tv_money_select_txt;
      TextView tvMoneySelectTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySelectTxt == null) {
        break missingId;
      }

      id = R.id.tv_power_unit_select;
      TextView tvPowerUnitSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerUnitSelect == null) {
        break missingId;
      }

      // These lookups run in the same lexical order as the fields (view1, view10 to view14, then
      // view2 to view9), so when several are missing the earliest in that order is the one
      // reported.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments go in constructor order, with the
      // nested title binding in place of the raw title view.
      return new ActivityAddCollectorBinding((ConstraintLayout) rootView, addCoAddr, addCoAddrTv,
          addCoAlias, addCoAliasTv, addCoCountry, addCoCountryTv, addCoDesignPower,
          addCoDesignPowerTv, addCoElecBuyPrice, addCoElecBuyPriceTv, addCoElecPrice,
          addCoElecPriceTv, addCoElecSellPrice, addCoElecSellPriceTv, addCoInstallDate,
          addCoInstallDateTv, addCoInstaller, addCoInstallerTv, addCoLocation, addCoPnEt,
          addCoPnTv, addCoTimezone, addCoTown, addCoTownTv, addCoVillage, addCoVillageTv, cityTv,
          countTv, locationGroup, provinceTv, rootLayout, timezoneTv, binding_titleLayout,
          tvMoneySelect, tvMoneySelectTxt, tvPowerUnitSelect, view1, view10, view11, view12,
          view13, view14, view2, view3, view4, view5, view6, view7, view8, view9);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message names the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle a missing view must expect a NullPointerException, since this is the
    // only failure bind raises itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
