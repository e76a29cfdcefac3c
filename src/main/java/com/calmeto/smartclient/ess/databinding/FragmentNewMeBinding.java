/*
 * Holds typed references to the views of the fragment_new_me layout so callers reach them without
 * repeated id lookups. Callers either use inflate, which creates the layout and hands its root to
 * bind, or call bind directly on a root they already have. bind resolves all twenty-three child
 * ids in a fixed order. It calls the private constructor only once every one is found, so each
 * public field is non-null for the life of the object. A missing id stops the lookups at once and
 * raises a NullPointerException naming that id's resource.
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
 * 新的我的
 */
public final class FragmentNewMeBinding implements ViewBinding {
  /**
   * The view handed to bind, kept typed as ConstraintLayout so getRoot can return the narrower
   * type without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, set once by the constructor from a lookup that bind has already
   * checked for null, so readers need no null check.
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
   * Private so that instances come only from bind. The parameter order must match the call in
   * bind: many neighbouring parameters share a type, such as the LinearLayouts, so a swap would
   * still compile but bind the wrong views.
   */
  private FragmentNewMeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bluetoothCfg,
      @NonNull ConstraintLayout clUserInfo, @NonNull ImageView imageSettings,
      @NonNull LinearLayout imageToolbox, @NonNull LinearLayout llAboutTv,
      @NonNull LinearLayout llAiHelp, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llOnlineCustomerService,
      @NonNull LinearLayout llOperationManual, @NonNull LinearLayout llShareTv,
      @NonNull LinearLayout llSkin, @NonNull RelativeLayout mainUserMsgRl,
      @NonNull ImageView meImgIv, @NonNull TextView meLoginOutBtn, @NonNull TextView meUserTypeTv,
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

  /**
   * Returns the same object bind received, so callers attach or display this one view rather than
   * any child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is attached nowhere.
   */
  @NonNull
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it. Attaching
    // is always false here and is done by hand below, so the returned view is the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_new_me, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and always against the layout root.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id; a root from another layout fails at
   * the first absent id or at the final cast.
   */
  @NonNull
  public static FragmentNewMeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the code after the block knows which one to report.
    missingId: {
      // Lookup order fixes which id is reported: if both bluetooth_cfg and wifi_cfg were absent,
      // the message names bluetooth_cfg because it is checked first.
      id = R.id.bluetooth_cfg;
      LinearLayout bluetoothCfg = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothCfg == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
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

      // Reached only when all lookups returned non-null; the cast can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNewMeBinding((ConstraintLayout) rootView, bluetoothCfg, clUserInfo,
          imageSettings, imageToolbox, llAboutTv, llAiHelp, llFeedback, llHelp,
          llOnlineCustomerService, llOperationManual, llShareTv, llSkin, mainUserMsgRl, meImgIv,
          meLoginOutBtn, meUserTypeTv, meUsernameTv, rechargeManagement, scanLoginIv, toolLl,
          tvOnlineCustomerService, unreadMessageSize, wifiCfg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No object is built on this path, since the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
