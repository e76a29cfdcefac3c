/*
 * Fills a fragment's fields with sixteen TextViews, one FrameLayout and fourteen LinearLayouts
 * found by id under a given root view, and nulls all thirty-one fields on unbind. No listeners are
 * set, so binding only makes these views reachable from the fragment. Only a two-argument
 * constructor exists, so the fragment must pass its own inflated view as the root. That root must
 * contain every id with the expected view class, because each lookup is required and throws
 * otherwise. After unbind the fields are null, and unbind may run only once.
 */
package com.calmeto.smartclient.ess.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smartclient.ess.R;

public class CollectorMessageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks bindings that were already
   * released.
   */
  private CollectorMessageFragment target;

  public CollectorMessageFragment_ViewBinding(CollectorMessageFragment target, View source) {
    this.target = target;

    // Each lookup passes a description naming the field, which appears in the exception message
    // when the id is missing or the view has another class. A layout mismatch therefore fails at
    // bind time instead of surfacing later as a NullPointerException in the fragment.
    target.designPowerTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_design_power_tv, "field 'designPowerTv'", TextView.class);
    target.collInstallerTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_installer_tv, "field 'collInstallerTv'", TextView.class);
    target.collInstallDateTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_install_date_tv, "field 'collInstallDateTv'", TextView.class);
    target.collCountryTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_country_tv, "field 'collCountryTv'", TextView.class);
    // The layout id and the field name are worded differently; only the id has to match the
    // layout, so renaming the field leaves this lookup unaffected.
    target.collProvinceTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_provice_tv, "field 'collProvinceTv'", TextView.class);
    target.collCityTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_city_tv, "field 'collCityTv'", TextView.class);
    target.collTownTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_town_tv, "field 'collTownTv'", TextView.class);
    target.collVillageTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_village_tv, "field 'collVillageTv'", TextView.class);
    target.collAreaTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_area_tv, "field 'collAreaTv'", TextView.class);
    target.collTimezoneTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_timezone_tv, "field 'collTimezoneTv'", TextView.class);
    target.collAddressTv = Utils.findRequiredViewAsType(source, R.id.coll_base_msg_address_tv, "field 'collAddressTv'", TextView.class);
    target.elecPriceTv = Utils.findRequiredViewAsType(source, R.id.coll_msg_elec_price_tv, "field 'elecPriceTv'", TextView.class);
    target.elecBuyPriceTv = Utils.findRequiredViewAsType(source, R.id.coll_msg_elec_price_buy_tv, "field 'elecBuyPriceTv'", TextView.class);
    target.elecSalePriceTv = Utils.findRequiredViewAsType(source, R.id.coll_msg_elec_sale_price_tv, "field 'elecSalePriceTv'", TextView.class);
    target.moneyUnit = Utils.findRequiredViewAsType(source, R.id.coll_msg_money_unit_tv, "field 'moneyUnit'", TextView.class);
    target.moneyUnitValue = Utils.findRequiredViewAsType(source, R.id.coll_msg_money_unit_value_tv, "field 'moneyUnitValue'", TextView.class);
    // localLayout is the only FrameLayout; every lookup after it must resolve to a LinearLayout
    // (or a subclass), or the type check throws.
    target.localLayout = Utils.findRequiredViewAsType(source, R.id.local_layout, "field 'localLayout'", FrameLayout.class);
    // These container layouts are bound separately from the text views above, so the fragment
    // holds a handle on each container as well as on the text inside it.
    target.design_power_layout = Utils.findRequiredViewAsType(source, R.id.design_power_layout, "field 'design_power_layout'", LinearLayout.class);
    target.installer_layout = Utils.findRequiredViewAsType(source, R.id.installer_layout, "field 'installer_layout'", LinearLayout.class);
    target.install_date_layout = Utils.findRequiredViewAsType(source, R.id.install_date_layout, "field 'install_date_layout'", LinearLayout.class);
    target.msg_country_layout = Utils.findRequiredViewAsType(source, R.id.msg_country_layout, "field 'msg_country_layout'", LinearLayout.class);
    target.msg_provice_layout = Utils.findRequiredViewAsType(source, R.id.msg_provice_layout, "field 'msg_provice_layout'", LinearLayout.class);
    target.msg_city_layout = Utils.findRequiredViewAsType(source, R.id.msg_city_layout, "field 'msg_city_layout'", LinearLayout.class);
    target.msg_area_layout = Utils.findRequiredViewAsType(source, R.id.msg_area_layout, "field 'msg_area_layout'", LinearLayout.class);
    target.msg_town_layout = Utils.findRequiredViewAsType(source, R.id.msg_town_layout, "field 'msg_town_layout'", LinearLayout.class);
    target.msg_village_layout = Utils.findRequiredViewAsType(source, R.id.msg_village_layout, "field 'msg_village_layout'", LinearLayout.class);
    target.timezone_layout = Utils.findRequiredViewAsType(source, R.id.timezone_layout, "field 'timezone_layout'", LinearLayout.class);
    target.msg_address_layout = Utils.findRequiredViewAsType(source, R.id.msg_address_layout, "field 'msg_address_layout'", LinearLayout.class);
    target.elec_price_layout = Utils.findRequiredViewAsType(source, R.id.elec_price_layout, "field 'elec_price_layout'", LinearLayout.class);
    target.elec_price_buy_layout = Utils.findRequiredViewAsType(source, R.id.elec_price_buy_layout, "field 'elec_price_buy_layout'", LinearLayout.class);
    target.elec_sale_price_layout = Utils.findRequiredViewAsType(source, R.id.elec_sale_price_layout, "field 'elec_sale_price_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before the assignments below makes a
    // second unbind throw at the check instead of writing into a released fragment.
    CollectorMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree, so the views can be
    // collected while the fragment lives on. Any later read of these fields from the fragment
    // returns null.
    target.designPowerTv = null;
    target.collInstallerTv = null;
    target.collInstallDateTv = null;
    target.collCountryTv = null;
    target.collProvinceTv = null;
    target.collCityTv = null;
    target.collTownTv = null;
    target.collVillageTv = null;
    target.collAreaTv = null;
    target.collTimezoneTv = null;
    target.collAddressTv = null;
    target.elecPriceTv = null;
    target.elecBuyPriceTv = null;
    target.elecSalePriceTv = null;
    target.moneyUnit = null;
    target.moneyUnitValue = null;
    target.localLayout = null;
    target.design_power_layout = null;
    target.installer_layout = null;
    target.install_date_layout = null;
    target.msg_country_layout = null;
    target.msg_provice_layout = null;
    target.msg_city_layout = null;
    target.msg_area_layout = null;
    target.msg_town_layout = null;
    target.msg_village_layout = null;
    target.timezone_layout = null;
    target.msg_address_layout = null;
    target.elec_price_layout = null;
    target.elec_price_buy_layout = null;
    target.elec_sale_price_layout = null;
  }
}
