/*
 * Holds typed references to the views of the vender_me_fragment_layout resource, so callers can
 * reach them without their own lookups. Callers either inflate the layout through one of the
 * inflate methods, which both end in bind, or pass an already inflated tree to bind directly. bind
 * resolves every required child by id in a fixed order and builds an instance only once all of
 * them are found, so each public field is non-null for the life of the object. A missing child
 * aborts with a NullPointerException naming its resource, and the root must be a ConstraintLayout.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Instances come only from bind, because the constructor is private. An instance keeps the views
 * it was given and never looks them up again, so it always reflects the tree it was bound to.
 */
public final class VenderMeFragmentLayoutBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and is set once in the constructor from a lookup that
   * succeeded in bind, so none of them is null after construction.
   */
  @NonNull
  public final LinearLayout bluetoothCfg;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final TextView internationalStationTv;

  @NonNull
  public final LinearLayout listLl;

  @NonNull
  public final TextView mainAlarmNum;

  @NonNull
  public final RelativeLayout mainDevLayout1;

  @NonNull
  public final TextView mainDevNum;

  @NonNull
  public final TextView mainPlantNum;

  @NonNull
  public final RelativeLayout mainUserMsgRl;

  @NonNull
  public final TextView meAboutTv;

  @NonNull
  public final TextView meAlarmNum;

  @NonNull
  public final TextView meCacheSizeTv;

  @NonNull
  public final TextView meClearCacheTv;

  @NonNull
  public final TextView meDevNum;

  @NonNull
  public final TextView meFeedbackTv;

  @NonNull
  public final ImageView meImgIv;

  @NonNull
  public final TextView meLoginOutBtn;

  @NonNull
  public final TextView meLoginScanTv;

  @NonNull
  public final TextView meOperationManualTv;

  @NonNull
  public final TextView mePlantNum;

  @NonNull
  public final TextView meSafetyTv;

  @NonNull
  public final TextView meSkinTv;

  @NonNull
  public final TextView meUserTypeTv;

  @NonNull
  public final TextView meUsernameTv;

  @NonNull
  public final LinearLayout networkNodeLayout;

  @NonNull
  public final TextView networkNodeTv;

  @NonNull
  public final LinearLayout rechargeManagement;

  @NonNull
  public final ImageView scanLoginIv;

  @NonNull
  public final LinearLayout toolLl;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final LinearLayout wifiCfg;

  /**
   * bind passes the views by position in this order. Swapping two parameters of the same type,
   * such as two TextViews, would still compile but would silently put each view in the other's
   * field.
   */
  private VenderMeFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bluetoothCfg, @NonNull LinearLayout clearCacheLayout,
      @NonNull TextView internationalStationTv, @NonNull LinearLayout listLl,
      @NonNull TextView mainAlarmNum, @NonNull RelativeLayout mainDevLayout1,
      @NonNull TextView mainDevNum, @NonNull TextView mainPlantNum,
      @NonNull RelativeLayout mainUserMsgRl, @NonNull TextView meAboutTv,
      @NonNull TextView meAlarmNum, @NonNull TextView meCacheSizeTv,
      @NonNull TextView meClearCacheTv, @NonNull TextView meDevNum,
      @NonNull TextView meFeedbackTv, @NonNull ImageView meImgIv,
      @NonNull TextView meLoginOutBtn, @NonNull TextView meLoginScanTv,
      @NonNull TextView meOperationManualTv, @NonNull TextView mePlantNum,
      @NonNull TextView meSafetyTv, @NonNull TextView meSkinTv,
      @NonNull TextView meUserTypeTv, @NonNull TextView meUsernameTv,
      @NonNull LinearLayout networkNodeLayout, @NonNull TextView networkNodeTv,
      @NonNull LinearLayout rechargeManagement, @NonNull ImageView scanLoginIv,
      @NonNull LinearLayout toolLl, @NonNull TextView tvNode, @NonNull LinearLayout wifiCfg) {
    this.rootView = rootView;
    this.bluetoothCfg = bluetoothCfg;
    this.clearCacheLayout = clearCacheLayout;
    this.internationalStationTv = internationalStationTv;
    this.listLl = listLl;
    this.mainAlarmNum = mainAlarmNum;
    this.mainDevLayout1 = mainDevLayout1;
    this.mainDevNum = mainDevNum;
    this.mainPlantNum = mainPlantNum;
    this.mainUserMsgRl = mainUserMsgRl;
    this.meAboutTv = meAboutTv;
    this.meAlarmNum = meAlarmNum;
    this.meCacheSizeTv = meCacheSizeTv;
    this.meClearCacheTv = meClearCacheTv;
    this.meDevNum = meDevNum;
    this.meFeedbackTv = meFeedbackTv;
    this.meImgIv = meImgIv;
    this.meLoginOutBtn = meLoginOutBtn;
    this.meLoginScanTv = meLoginScanTv;
    this.meOperationManualTv = meOperationManualTv;
    this.mePlantNum = mePlantNum;
    this.meSafetyTv = meSafetyTv;
    this.meSkinTv = meSkinTv;
    this.meUserTypeTv = meUserTypeTv;
    this.meUsernameTv = meUsernameTv;
    this.networkNodeLayout = networkNodeLayout;
    this.networkNodeTv = networkNodeTv;
    this.rechargeManagement = rechargeManagement;
    this.scanLoginIv = scanLoginIv;
    this.toolLl = toolLl;
    this.tvNode = tvNode;
    this.wifiCfg = wifiCfg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, which is the view that inflate added to the parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static VenderMeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the view is not attached anywhere. The caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenderMeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // passed only so the root's layout parameters are built against it, and the view is added by
    // hand below. Attaching inside LayoutInflater would return the parent instead of the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.vender_me_fragment_layout, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has already been added. If an id is missing, the exception is
    // thrown while the view stays attached to the parent.
    return bind(root);
  }

  /**
   * Only looks up and wraps views and inflates nothing. It can therefore bind a tree inflated
   * elsewhere, as long as that tree contains every required id and its root is a ConstraintLayout.
   */
  @NonNull
  public static VenderMeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // The labeled block gives every failed lookup one shared error path. Code after the block runs
    // only after a break, because the success path returns from inside the block.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if bluetooth_cfg is found but clear_cache_layout is not, the block exits at the
      // second check with id equal to R.id.clear_cache_layout, and the message names that
      // resource.
      id = R.id.bluetooth_cfg;
      // Only a null result triggers the break. A view that has the id but is of another class
      // fails at this assignment with a ClassCastException instead.
      LinearLayout bluetoothCfg = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothCfg == null) {
        break missingId;
      }

      id = R.id.clear_cache_layout;
      LinearLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.international_station_tv;
      TextView internationalStationTv = ViewBindings.findChildViewById(rootView, id);
      if (internationalStationTv == null) {
        break missingId;
      }

      id = R.id.list_ll;
      LinearLayout listLl = ViewBindings.findChildViewById(rootView, id);
      if (listLl == null) {
        break missingId;
      }

      id = R.id.main_alarm_num;
      TextView mainAlarmNum = ViewBindings.findChildViewById(rootView, id);
      if (mainAlarmNum == null) {
        break missingId;
      }

      id = R.id.main_dev_layout1;
      RelativeLayout mainDevLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mainDevLayout1 == null) {
        break missingId;
      }

      id = R.id.main_dev_num;
      TextView mainDevNum = ViewBindings.findChildViewById(rootView, id);
      if (mainDevNum == null) {
        break missingId;
      }

      id = R.id.main_plant_num;
      TextView mainPlantNum = ViewBindings.findChildViewById(rootView, id);
      if (mainPlantNum == null) {
        break missingId;
      }

      id = R.id.main_user_msg_rl;
      RelativeLayout mainUserMsgRl = ViewBindings.findChildViewById(rootView, id);
      if (mainUserMsgRl == null) {
        break missingId;
      }

      id = R.id.me_about_tv;
      TextView meAboutTv = ViewBindings.findChildViewById(rootView, id);
      if (meAboutTv == null) {
        break missingId;
      }

      id = R.id.me_alarm_num;
      TextView meAlarmNum = ViewBindings.findChildViewById(rootView, id);
      if (meAlarmNum == null) {
        break missingId;
      }

      id = R.id.me_cache_size_tv;
      TextView meCacheSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (meCacheSizeTv == null) {
        break missingId;
      }

      id = R.id.me_clear_cache_tv;
      TextView meClearCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (meClearCacheTv == null) {
        break missingId;
      }

      id = R.id.me_dev_num;
      TextView meDevNum = ViewBindings.findChildViewById(rootView, id);
      if (meDevNum == null) {
        break missingId;
      }

      id = R.id.me_feedback_tv;
      TextView meFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (meFeedbackTv == null) {
        break missingId;
      }

      id = R.id.me_img_iv;
      ImageView meImgIv = ViewBindings.findChildViewById(rootView, id);
      if (meImgIv == null) {
        break missingId;
      }

      id = R.id.me_login_out_btn;
      TextView meLoginOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (meLoginOutBtn == null) {
        break missingId;
      }

      id = R.id.me_login_scan_tv;
      TextView meLoginScanTv = ViewBindings.findChildViewById(rootView, id);
      if (meLoginScanTv == null) {
        break missingId;
      }

      id = R.id.me_operation_manual_tv;
      TextView meOperationManualTv = ViewBindings.findChildViewById(rootView, id);
      if (meOperationManualTv == null) {
        break missingId;
      }

      id = R.id.me_plant_num;
      TextView mePlantNum = ViewBindings.findChildViewById(rootView, id);
      if (mePlantNum == null) {
        break missingId;
      }

      id = R.id.me_safety_tv;
      TextView meSafetyTv = ViewBindings.findChildViewById(rootView, id);
      if (meSafetyTv == null) {
        break missingId;
      }

      id = R.id.me_skin_tv;
      TextView meSkinTv = ViewBindings.findChildViewById(rootView, id);
      if (meSkinTv == null) {
        break missingId;
      }

      id = R.id.me_user_type_tv;
      TextView meUserTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (meUserTypeTv == null) {
        break missingId;
      }

      id = R.id.me_username_tv;
      TextView meUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (meUsernameTv == null) {
        break missingId;
      }

      id = R.id.network_node_layout;
      LinearLayout networkNodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkNodeLayout == null) {
        break missingId;
      }

      id = R.id.network_node_tv;
      TextView networkNodeTv = ViewBindings.findChildViewById(rootView, id);
      if (networkNodeTv == null) {
        break missingId;
      }

      id = R.id.recharge_management;
      LinearLayout rechargeManagement = ViewBindings.findChildViewById(rootView, id);
      if (rechargeManagement == null) {
        break missingId;
      }

      id = R.id.scan_login_iv;
      ImageView scanLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (scanLoginIv == null) {
        break missingId;
      }

      id = R.id.tool_ll;
      LinearLayout toolLl = ViewBindings.findChildViewById(rootView, id);
      if (toolLl == null) {
        break missingId;
      }

      id = R.id.tv_node;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every earlier check passed.
      id = R.id.wifi_cfg;
      LinearLayout wifiCfg = ViewBindings.findChildViewById(rootView, id);
      if (wifiCfg == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A tree that has all the ids but a
      // root of another type therefore fails here with a ClassCastException, not with the
      // missing-view error.
      return new VenderMeFragmentLayoutBinding((ConstraintLayout) rootView, bluetoothCfg,
          clearCacheLayout, internationalStationTv, listLl, mainAlarmNum, mainDevLayout1,
          mainDevNum, mainPlantNum, mainUserMsgRl, meAboutTv, meAlarmNum, meCacheSizeTv,
          meClearCacheTv, meDevNum, meFeedbackTv, meImgIv, meLoginOutBtn, meLoginScanTv,
          meOperationManualTv, mePlantNum, meSafetyTv, meSkinTv, meUserTypeTv, meUsernameTv,
          networkNodeLayout, networkNodeTv, rechargeManagement, scanLoginIv, toolLl, tvNode,
          wifiCfg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever holds a binding with an absent view.
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
