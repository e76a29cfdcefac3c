/*
 * Maps the thirteen child views of the dev_setting_layout layout onto final fields under a
 * LinearLayout root. They include two ConstraintLayout Group objects and two plain View fields.
 * Creation always passes through bind, either directly or after one of the inflate overloads. bind
 * checks the children one by one in declaration order and builds the object only when none is
 * missing. Callers then use the fields and getRoot without further null checks.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class DevSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group, which in that library sets visibility for the views it references.
   * bind finds it by id like any other child, and it must really be a Group for the assignment to
   * succeed.
   */
  @NonNull
  public final Group controllerDebugGroup;

  @NonNull
  public final Group debugSwitchGroup;

  @NonNull
  public final LinearLayout llSettingControl;

  @NonNull
  public final LinearLayout llSettingDebug;

  @NonNull
  public final LinearLayout llSettingDelete;

  @NonNull
  public final ImageView settingControlIv;

  @NonNull
  public final TextView settingDebug;

  @NonNull
  public final ImageView settingDebugIv;

  @NonNull
  public final TextView settingDelete;

  @NonNull
  public final ImageView settingDeleteIv;

  @NonNull
  public final TextView settingReset;

  /**
   * Typed only as View, so whatever view class carries view2 is accepted, and likewise for view3
   * below.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private DevSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Group controllerDebugGroup, @NonNull Group debugSwitchGroup,
      @NonNull LinearLayout llSettingControl, @NonNull LinearLayout llSettingDebug,
      @NonNull LinearLayout llSettingDelete, @NonNull ImageView settingControlIv,
      @NonNull TextView settingDebug, @NonNull ImageView settingDebugIv,
      @NonNull TextView settingDelete, @NonNull ImageView settingDeleteIv,
      @NonNull TextView settingReset, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.controllerDebugGroup = controllerDebugGroup;
    this.debugSwitchGroup = debugSwitchGroup;
    this.llSettingControl = llSettingControl;
    this.llSettingDebug = llSettingDebug;
    this.llSettingDelete = llSettingDelete;
    this.settingControlIv = settingControlIv;
    this.settingDebug = settingDebug;
    this.settingDebugIv = settingDebugIv;
    this.settingDelete = settingDelete;
    this.settingDeleteIv = settingDeleteIv;
    this.settingReset = settingReset;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller places getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at this layout's own top view, which bind
    // needs. The following addView does the attaching when attachToParent is true and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.dev_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in the same order as the fields. id is overwritten before each one, so
    // on a break it identifies the first missing child. For example, if setting_debug and view3
    // are both absent, the exception names setting_debug.
    missingId: {
      id = R.id.controller_debug_group;
      // Lookups search the root's children, and ConstraintLayout helpers such as this Group are
      // found the same way as visible widgets.
      Group controllerDebugGroup = ViewBindings.findChildViewById(rootView, id);
      if (controllerDebugGroup == null) {
        break missingId;
      }

      id = R.id.debug_switch_group;
      Group debugSwitchGroup = ViewBindings.findChildViewById(rootView, id);
      if (debugSwitchGroup == null) {
        break missingId;
      }

      id = R.id.ll_setting_control;
      LinearLayout llSettingControl = ViewBindings.findChildViewById(rootView, id);
      if (llSettingControl == null) {
        break missingId;
      }

      id = R.id.ll_setting_debug;
      LinearLayout llSettingDebug = ViewBindings.findChildViewById(rootView, id);
      if (llSettingDebug == null) {
        break missingId;
      }

      id = R.id.ll_setting_delete;
      LinearLayout llSettingDelete = ViewBindings.findChildViewById(rootView, id);
      if (llSettingDelete == null) {
        break missingId;
      }

      id = R.id.setting_control_iv;
      ImageView settingControlIv = ViewBindings.findChildViewById(rootView, id);
      if (settingControlIv == null) {
        break missingId;
      }

      id = R.id.setting_debug;
      TextView settingDebug = ViewBindings.findChildViewById(rootView, id);
      if (settingDebug == null) {
        break missingId;
      }

      id = R.id.setting_debug_iv;
      ImageView settingDebugIv = ViewBindings.findChildViewById(rootView, id);
      if (settingDebugIv == null) {
        break missingId;
      }

      id = R.id.setting_delete;
      TextView settingDelete = ViewBindings.findChildViewById(rootView, id);
      if (settingDelete == null) {
        break missingId;
      }

      id = R.id.setting_delete_iv;
      ImageView settingDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (settingDeleteIv == null) {
        break missingId;
      }

      id = R.id.setting_reset;
      TextView settingReset = ViewBindings.findChildViewById(rootView, id);
      if (settingReset == null) {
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

      // Reached only when none of the thirteen lookups returned null. The LinearLayout cast can
      // still throw ClassCastException if the root has another class.
      return new DevSettingLayoutBinding((LinearLayout) rootView, controllerDebugGroup,
          debugSwitchGroup, llSettingControl, llSettingDebug, llSettingDelete, settingControlIv,
          settingDebug, settingDebugIv, settingDelete, settingDeleteIv, settingReset, view2, view3);
    }
    // The message joins the fixed prefix with getResourceName's package:id/name form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
