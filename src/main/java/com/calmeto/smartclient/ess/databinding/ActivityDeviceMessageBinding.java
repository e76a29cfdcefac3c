/*
 * Holds typed references to the eighteen views of the device message layout under its
 * ConstraintLayout root: text views, image views, a RelativeLayout, a SlidingTabLayout and a
 * ViewPager. inflate creates the layout and passes its root to bind. bind resolves each view by ID
 * in a fixed order and stops at the first one missing; only when all are found does the private
 * constructor store them. An instance therefore exists only when every view is present, and its
 * fields never change afterward.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calmeto.smartclient.ess.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityDeviceMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressForNow;

  @NonNull
  public final TextView alarm;

  @NonNull
  public final ImageView changeDeviceAddress;

  @NonNull
  public final TextView deviceType1;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivCopy2;

  @NonNull
  public final ImageView ivDeviceSetting;

  @NonNull
  public final ImageView ivUpgradeSetting;

  @NonNull
  public final ImageView leftJian;

  @NonNull
  public final TextView online;

  @NonNull
  public final RelativeLayout reLiner;

  @NonNull
  public final TextView shouEd;

  @NonNull
  public final TextView shuCaiNum;

  /**
   * Typed as the library's SlidingTabLayout, so the view at slidig_tab must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException rather than reporting a
   * missing ID.
   */
  @NonNull
  public final SlidingTabLayout slidigTab;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView snNum;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order matches the lookup order in bind. The constructor is private, so instances
   * come only from bind, with every argument found.
   */
  private ActivityDeviceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView addressForNow, @NonNull TextView alarm,
      @NonNull ImageView changeDeviceAddress, @NonNull TextView deviceType1,
      @NonNull ImageView ivCopy, @NonNull ImageView ivCopy2, @NonNull ImageView ivDeviceSetting,
      @NonNull ImageView ivUpgradeSetting, @NonNull ImageView leftJian, @NonNull TextView online,
      @NonNull RelativeLayout reLiner, @NonNull TextView shouEd, @NonNull TextView shuCaiNum,
      @NonNull SlidingTabLayout slidigTab, @NonNull TextView sn, @NonNull TextView snNum,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.address = address;
    this.addressForNow = addressForNow;
    this.alarm = alarm;
    this.changeDeviceAddress = changeDeviceAddress;
    this.deviceType1 = deviceType1;
    this.ivCopy = ivCopy;
    this.ivCopy2 = ivCopy2;
    this.ivDeviceSetting = ivDeviceSetting;
    this.ivUpgradeSetting = ivUpgradeSetting;
    this.leftJian = leftJian;
    this.online = online;
    this.reLiner = reLiner;
    this.shouEd = shouEd;
    this.shuCaiNum = shuCaiNum;
    this.slidigTab = slidigTab;
    this.sn = sn;
    this.snNum = snNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityDeviceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With attachToRoot true the inflater
    // would return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.activity_device_message, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below first assigns id and then breaks to the error path if the view is absent,
    // so the reported ID is always the one that failed.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_for_now;
      TextView addressForNow = ViewBindings.findChildViewById(rootView, id);
      if (addressForNow == null) {
        break missingId;
      }

      id = R.id.alarm;
      TextView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.change_device_address;
      ImageView changeDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeDeviceAddress == null) {
        break missingId;
      }

      id = R.id.device_type1;
      TextView deviceType1 = ViewBindings.findChildViewById(rootView, id);
      if (deviceType1 == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_copy2;
      ImageView ivCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy2 == null) {
        break missingId;
      }

      id = R.id.iv_device_setting;
      ImageView ivDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSetting == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_setting;
      ImageView ivUpgradeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeSetting == null) {
        break missingId;
      }

      id = R.id.left_jian;
      ImageView leftJian = ViewBindings.findChildViewById(rootView, id);
      if (leftJian == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.re_liner;
      RelativeLayout reLiner = ViewBindings.findChildViewById(rootView, id);
      if (reLiner == null) {
        break missingId;
      }

      id = R.id.shou_ed;
      TextView shouEd = ViewBindings.findChildViewById(rootView, id);
      if (shouEd == null) {
        break missingId;
      }

      id = R.id.shu_cai_num;
      TextView shuCaiNum = ViewBindings.findChildViewById(rootView, id);
      if (shuCaiNum == null) {
        break missingId;
      }

      id = R.id.slidig_tab;
      SlidingTabLayout slidigTab = ViewBindings.findChildViewById(rootView, id);
      if (slidigTab == null) {
        break missingId;
      }

      id = R.id.sn;
      TextView sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }

      id = R.id.sn_num;
      TextView snNum = ViewBindings.findChildViewById(rootView, id);
      if (snNum == null) {
        break missingId;
      }

      // This is the last check: once viewPager is found, all eighteen views are present and the
      // block returns instead of reaching the throw.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // though all child lookups succeeded.
      return new ActivityDeviceMessageBinding((ConstraintLayout) rootView, address, addressForNow,
          alarm, changeDeviceAddress, deviceType1, ivCopy, ivCopy2, ivDeviceSetting,
          ivUpgradeSetting, leftJian, online, reLiner, shouEd, shuCaiNum, slidigTab, sn, snNum,
          viewPager);
    }
    // For example, if every view up to re_liner is found but shou_ed is absent, the break leaves
    // id at R.id.shou_ed. getResourceName expands it to the package:type/entry form, so the
    // message reads "Missing required view with ID: <package>:id/shou_ed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
