/*
 * Holds typed references to the views of the vender_me_fragment_layout_new resource. Both inflate
 * methods end in bind, which can also take an already inflated tree. bind finds each required
 * child by id in a fixed order and constructs the object only when all are present, so every
 * public field is non-null afterwards. The first missing id ends the lookup with a
 * NullPointerException naming that resource, and the root itself must be a ConstraintLayout.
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
 * The constructor is private, so bind is the only way to obtain an instance. The held views are
 * never re-resolved, so changes made later to the tree's structure are not seen here.
 */
public final class VenderMeFragmentLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once from a successful lookup, so callers can
   * use it without null checks.
   */
  @NonNull
  public final LinearLayout bluetoothCfg;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ImageView imageSettings;

  @NonNull
  public final LinearLayout imageToolbox;

  @NonNull
  public final LinearLayout llAboutTv;

  @NonNull
  public final LinearLayout llAiHelp;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llOnlineCustomerService;

  @NonNull
  public final LinearLayout llOperationManual;

  @NonNull
  public final LinearLayout llShareTv;

  @NonNull
  public final LinearLayout llSkin;

  @NonNull
  public final RelativeLayout mainUserMsgRl;

  @NonNull
  public final ImageView meImgIv;

  @NonNull
  public final TextView meLoginOutBtn;

  @NonNull
  public final TextView meUserTypeTv;

  @NonNull
  public final TextView meUsernameTv;

  @NonNull
  public final LinearLayout rechargeManagement;

  @NonNull
  public final ImageView scanLoginIv;

  @NonNull
  public final LinearLayout toolLl;

  @NonNull
  public final TextView tvOnlineCustomerService;

  @NonNull
  public final TextView unreadMessageSize;

  @NonNull
  public final LinearLayout wifiCfg;

  /**
   * bind supplies these arguments by position. Reordering parameters that share a type, such as
   * the many LinearLayouts, would compile but would swap the views stored in those fields.
   */
  private VenderMeFragmentLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bluetoothCfg, @NonNull ConstraintLayout clUserInfo,
      @NonNull ImageView imageSettings, @NonNull LinearLayout imageToolbox,
      @NonNull LinearLayout llAboutTv, @NonNull LinearLayout llAiHelp,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llHelp,
      @NonNull LinearLayout llOnlineCustomerService, @NonNull LinearLayout llOperationManual,
      @NonNull LinearLayout llShareTv, @NonNull LinearLayout llSkin,
      @NonNull RelativeLayout mainUserMsgRl, @NonNull ImageView meImgIv,
      @NonNull TextView meLoginOutBtn, @NonNull TextView meUserTypeTv,
      @NonNull TextView meUsernameTv, @NonNull LinearLayout rechargeManagement,
      @NonNull ImageView scanLoginIv, @NonNull LinearLayout toolLl,
      @NonNull TextView tvOnlineCustomerService, @NonNull TextView unreadMessageSize,
      @NonNull LinearLayout wifiCfg) {
    this.rootView = rootView;
    this.bluetoothCfg = bluetoothCfg;
    this.clUserInfo = clUserInfo;
    this.imageSettings = imageSettings;
    this.imageToolbox = imageToolbox;
    this.llAboutTv = llAboutTv;
    this.llAiHelp = llAiHelp;
    this.llFeedback = llFeedback;
    this.llHelp = llHelp;
    this.llOnlineCustomerService = llOnlineCustomerService;
    this.llOperationManual = llOperationManual;
    this.llShareTv = llShareTv;
    this.llSkin = llSkin;
    this.mainUserMsgRl = mainUserMsgRl;
    this.meImgIv = meImgIv;
    this.meLoginOutBtn = meLoginOutBtn;
    this.meUserTypeTv = meUserTypeTv;
    this.meUsernameTv = meUsernameTv;
    this.rechargeManagement = rechargeManagement;
    this.scanLoginIv = scanLoginIv;
    this.toolLl = toolLl;
    this.tvOnlineCustomerService = tvOnlineCustomerService;
    this.unreadMessageSize = unreadMessageSize;
    this.wifiCfg = wifiCfg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which inflate has already added to the parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static VenderMeFragmentLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied against a container and
    // nothing is attached. The caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenderMeFragmentLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent. The parent only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.vender_me_fragment_layout_new, parent, false);
    // When this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before binding, so a missing id throws after the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Does no inflation, only lookups and wrapping. Any tree can be bound if it contains every
   * required id and has a ConstraintLayout root.
   */
  @NonNull
  public static VenderMeFragmentLayoutNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // Every failed lookup breaks to the single error path after the block. The success path
    // returns inside the block, so that path runs only after a break.
    missingId: {
      // Setting id before each lookup leaves it holding the failing id at a break. For example, if
      // bluetooth_cfg is present but cl_user_info is not, id is R.id.cl_user_info when the block
      // exits.
      id = R.id.bluetooth_cfg;
      LinearLayout bluetoothCfg = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothCfg == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      // A ConstraintLayout nested under the root and looked up by id like any other child. A view
      // with this id but of another class fails here with a ClassCastException, not the
      // missing-view error.
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.image_settings;
      ImageView imageSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageSettings == null) {
        break missingId;
      }

      id = R.id.image_toolbox;
      LinearLayout imageToolbox = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbox == null) {
        break missingId;
      }

      id = R.id.ll_about_tv;
      LinearLayout llAboutTv = ViewBindings.findChildViewById(rootView, id);
      if (llAboutTv == null) {
        break missingId;
      }

      id = R.id.ll_ai_help;
      LinearLayout llAiHelp = ViewBindings.findChildViewById(rootView, id);
      if (llAiHelp == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_online_customer_service;
      LinearLayout llOnlineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_operation_manual;
      LinearLayout llOperationManual = ViewBindings.findChildViewById(rootView, id);
      if (llOperationManual == null) {
        break missingId;
      }

      id = R.id.ll_share_tv;
      LinearLayout llShareTv = ViewBindings.findChildViewById(rootView, id);
      if (llShareTv == null) {
        break missingId;
      }

      id = R.id.ll_skin;
      LinearLayout llSkin = ViewBindings.findChildViewById(rootView, id);
      if (llSkin == null) {
        break missingId;
      }

      id = R.id.main_user_msg_rl;
      RelativeLayout mainUserMsgRl = ViewBindings.findChildViewById(rootView, id);
      if (mainUserMsgRl == null) {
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

      id = R.id.tv_online_customer_service;
      TextView tvOnlineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCustomerService == null) {
        break missingId;
      }

      id = R.id.unreadMessageSize;
      TextView unreadMessageSize = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageSize == null) {
        break missingId;
      }

      id = R.id.wifi_cfg;
      LinearLayout wifiCfg = ViewBindings.findChildViewById(rootView, id);
      if (wifiCfg == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of another type therefore
      // surfaces as a ClassCastException here, not as a missing-view message.
      return new VenderMeFragmentLayoutNewBinding((ConstraintLayout) rootView, bluetoothCfg,
          clUserInfo, imageSettings, imageToolbox, llAboutTv, llAiHelp, llFeedback, llHelp,
          llOnlineCustomerService, llOperationManual, llShareTv, llSkin, mainUserMsgRl, meImgIv,
          meLoginOutBtn, meUserTypeTv, meUsernameTv, rechargeManagement, scanLoginIv, toolLl,
          tvOnlineCustomerService, unreadMessageSize, wifiCfg);
    }
    // Reached only through a break. getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null. Only the first missing id in lookup order is reported,
    // even when more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
