/*
 * Gives typed, final references to 31 child views of the fragment_me layout plus its
 * ConstraintLayout root, so code that drives this screen can set texts and listeners without its
 * own ID lookups. inflate turns the layout resource into a view tree and passes its root to bind.
 * bind finds every child by ID in a fixed order and only then calls the private constructor, which
 * stores them. No field here aliases the root, and the root is cast only after all lookups have
 * succeeded. A tree that lacks any one of the IDs produces an exception rather than a binding.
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

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which ViewBinding requires; it is the exact view passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor from a view that bind has already found
   * non-null, so callers can use these fields without null checks for the life of the binding.
   */
  @NonNull
  public final LinearLayout bluetoothCfg;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final TextView internationalStationTv;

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
  public final TextView meMsgPushTv;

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
  public final ImageView scanLogin;

  @NonNull
  public final LinearLayout toolLl;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final LinearLayout wifiCfg;

  /**
   * Parameters follow field order. Many share the type TextView, so the compiler would not catch
   * two same-typed arguments in swapped positions, and bind's call must keep this order.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bluetoothCfg, @NonNull LinearLayout clearCacheLayout,
      @NonNull TextView internationalStationTv, @NonNull TextView mainAlarmNum,
      @NonNull RelativeLayout mainDevLayout1, @NonNull TextView mainDevNum,
      @NonNull TextView mainPlantNum, @NonNull RelativeLayout mainUserMsgRl,
      @NonNull TextView meAboutTv, @NonNull TextView meAlarmNum, @NonNull TextView meCacheSizeTv,
      @NonNull TextView meClearCacheTv, @NonNull TextView meDevNum, @NonNull TextView meFeedbackTv,
      @NonNull ImageView meImgIv, @NonNull TextView meLoginOutBtn,
      @NonNull TextView meLoginScanTv, @NonNull TextView meMsgPushTv,
      @NonNull TextView meOperationManualTv, @NonNull TextView mePlantNum,
      @NonNull TextView meSafetyTv, @NonNull TextView meSkinTv, @NonNull TextView meUserTypeTv,
      @NonNull TextView meUsernameTv, @NonNull LinearLayout networkNodeLayout,
      @NonNull TextView networkNodeTv, @NonNull LinearLayout rechargeManagement,
      @NonNull ImageView scanLogin, @NonNull LinearLayout toolLl, @NonNull TextView tvNode,
      @NonNull LinearLayout wifiCfg) {
    this.rootView = rootView;
    this.bluetoothCfg = bluetoothCfg;
    this.clearCacheLayout = clearCacheLayout;
    this.internationalStationTv = internationalStationTv;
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
    this.meMsgPushTv = meMsgPushTv;
    this.meOperationManualTv = meOperationManualTv;
    this.mePlantNum = mePlantNum;
    this.meSafetyTv = meSafetyTv;
    this.meSkinTv = meSkinTv;
    this.meUserTypeTv = meUserTypeTv;
    this.meUsernameTv = meUsernameTv;
    this.networkNodeLayout = networkNodeLayout;
    this.networkNodeTv = networkNodeTv;
    this.rechargeManagement = rechargeManagement;
    this.scanLogin = scanLogin;
    this.toolLl = toolLl;
    this.tvNode = tvNode;
    this.wifiCfg = wifiCfg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the inflated root has no container and no layout
    // params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the fragment_me root itself, which bind needs;
    // with true it would return parent instead. The parent still lets the root's layout attributes
    // become params for that parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the tree lacks a required ID, bind throws after the root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of ID name. On the first miss, break leaves this block
    // with id holding that ID and skips the return. Example: if me_img_iv were absent but every ID
    // before it were present, id would equal R.id.me_img_iv at the throw, and later IDs would not
    // be checked.
    missingId: {
      id = R.id.bluetooth_cfg;
      // findChildViewById searches beneath rootView only and returns null when no descendant has
      // the ID. It does not check the view's class, so a matching ID on a different widget type
      // fails with ClassCastException at this assignment rather than breaking out.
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

      id = R.id.me_msg_push_tv;
      TextView meMsgPushTv = ViewBindings.findChildViewById(rootView, id);
      if (meMsgPushTv == null) {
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

      id = R.id.scan_login;
      ImageView scanLogin = ViewBindings.findChildViewById(rootView, id);
      if (scanLogin == null) {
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

      // Last lookup. Extra views in the layout with no matching field do not affect bind, but
      // removing any ID checked here makes bind throw.
      id = R.id.wifi_cfg;
      LinearLayout wifiCfg = ViewBindings.findChildViewById(rootView, id);
      if (wifiCfg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child was found. A tree whose root has
      // a different type but contains all the IDs therefore throws ClassCastException here, not
      // the missing-view error.
      return new FragmentMeBinding((ConstraintLayout) rootView, bluetoothCfg, clearCacheLayout,
          internationalStationTv, mainAlarmNum, mainDevLayout1, mainDevNum, mainPlantNum,
          mainUserMsgRl, meAboutTv, meAlarmNum, meCacheSizeTv, meClearCacheTv, meDevNum,
          meFeedbackTv, meImgIv, meLoginOutBtn, meLoginScanTv, meMsgPushTv, meOperationManualTv,
          mePlantNum, meSafetyTv, meSkinTv, meUserTypeTv, meUsernameTv, networkNodeLayout,
          networkNodeTv, rechargeManagement, scanLogin, toolLl, tvNode, wifiCfg);
    }
    // Reached only through a break. id names the first missing view, and getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
