/*
 * Binds the views of daytime_dev_setting_datalogger_layout to final fields: two constraint Groups,
 * three LinearLayout rows with their icons and labels, a reset label and two plain Views. Either
 * inflate overload inflates the layout and passes the root to bind, and bind can also be called on
 * an existing view holding this layout. bind resolves thirteen children by id in declaration order
 * and builds the binding only when all of them exist. Otherwise it throws with the resource name
 * of the first missing id.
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

public final class DaytimeDevSettingDataloggerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the widgets it references, so changing this
   * field's visibility changes those widgets together.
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

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, after confirming all thirteen children exist, so every public field is
   * non-null for the binding's lifetime.
   */
  private DaytimeDevSettingDataloggerLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DaytimeDevSettingDataloggerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaytimeDevSettingDataloggerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives the
    // layout's own root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.daytime_dev_setting_datalogger_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaytimeDevSettingDataloggerLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id holds the current lookup's resource id. Because it is set first, a break leaves it
    // pointing at the missing view, and every later lookup is skipped.
    missingId: {
      id = R.id.controller_debug_group;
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

      // Example: if ll_setting_debug is missing, the first three lookups succeed, id becomes
      // R.id.ll_setting_debug, the break fires, and the nine remaining lookups never run.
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

      // The root cast assumes a LinearLayout root; another root type raises ClassCastException
      // here even though all children were found.
      return new DaytimeDevSettingDataloggerLayoutBinding((LinearLayout) rootView,
          controllerDebugGroup, debugSwitchGroup, llSettingControl, llSettingDebug, llSettingDelete,
          settingControlIv, settingDebug, settingDebugIv, settingDelete, settingDeleteIv,
          settingReset, view2, view3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
