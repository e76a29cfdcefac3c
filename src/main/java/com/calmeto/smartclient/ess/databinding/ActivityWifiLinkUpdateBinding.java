/*
 * Gives typed, non-null references to the views of the activity_wifi_link_update layout. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up every required
 * child by id in a fixed order, wraps the included title bar in a BleTitleLayoutBinding and hands
 * the results to the private constructor. bind throws before construction if any lookup fails, so
 * an instance exists only when all eighteen views were found, and its fields never change
 * afterwards. getRoot returns the same root view that bind received.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityWifiLinkUpdateBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to ConstraintLayout, so binding a view of
   * another type fails with ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView WifiDiagnosis;

  @NonNull
  public final LinearLayout bluetoothChangeDev;

  @NonNull
  public final TextView bluetoothName;

  @NonNull
  public final LinearLayout configurationState;

  @NonNull
  public final LinearLayout connectDevice;

  @NonNull
  public final View dashedLine;

  @NonNull
  public final ImageView ifDisplayPassIcon;

  @NonNull
  public final View namView;

  @NonNull
  public final View passwordView;

  @NonNull
  public final TextView setting;

  /**
   * Stores the nested binding built from the included title bar view rather than the bare view, so
   * the title bar's own children are reached through this field.
   */
  @NonNull
  public final BleTitleLayoutBinding titleBar;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final EditText wifiName;

  @NonNull
  public final LinearLayout wifiNameLiner;

  @NonNull
  public final EditText wifiPassword;

  @NonNull
  public final LinearLayout wifiPasswordLiner;

  @NonNull
  public final LinearLayout wifiTipBox;

  @NonNull
  public final TextView wifiTipTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument; the constructor just stores them.
   */
  private ActivityWifiLinkUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView WifiDiagnosis, @NonNull LinearLayout bluetoothChangeDev,
      @NonNull TextView bluetoothName, @NonNull LinearLayout configurationState,
      @NonNull LinearLayout connectDevice, @NonNull View dashedLine,
      @NonNull ImageView ifDisplayPassIcon, @NonNull View namView, @NonNull View passwordView,
      @NonNull TextView setting, @NonNull BleTitleLayoutBinding titleBar,
      @NonNull ImageView wifiIcon, @NonNull EditText wifiName, @NonNull LinearLayout wifiNameLiner,
      @NonNull EditText wifiPassword, @NonNull LinearLayout wifiPasswordLiner,
      @NonNull LinearLayout wifiTipBox, @NonNull TextView wifiTipTitle) {
    this.rootView = rootView;
    this.WifiDiagnosis = WifiDiagnosis;
    this.bluetoothChangeDev = bluetoothChangeDev;
    this.bluetoothName = bluetoothName;
    this.configurationState = configurationState;
    this.connectDevice = connectDevice;
    this.dashedLine = dashedLine;
    this.ifDisplayPassIcon = ifDisplayPassIcon;
    this.namView = namView;
    this.passwordView = passwordView;
    this.setting = setting;
    this.titleBar = titleBar;
    this.wifiIcon = wifiIcon;
    this.wifiName = wifiName;
    this.wifiNameLiner = wifiNameLiner;
    this.wifiPassword = wifiPassword;
    this.wifiPasswordLiner = wifiPasswordLiner;
    this.wifiTipBox = wifiTipBox;
    this.wifiTipTitle = wifiTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes get no parent to resolve against; use
   * the three-argument form when the view will sit in a known container.
   */
  @NonNull
  public static ActivityWifiLinkUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiLinkUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is held back here and done by hand below, so the root still takes layout params
    // from parent while bind always receives the root itself, never the parent.
    View root = inflater.inflate(R.layout.activity_wifi_link_update, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a root inflated elsewhere, as long as it came from this layout; each id is
   * searched among the views below rootView.
   */
  @NonNull
  public static ActivityWifiLinkUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      // Lookups run in this order; if wifi_name were absent but the twelve earlier ids were found,
      // id would hold R.id.wifi_name at the break and the later lookups would not run.
      id = R.id.Wifi_diagnosis;
      TextView WifiDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (WifiDiagnosis == null) {
        break missingId;
      }

      id = R.id.bluetooth_change_dev;
      LinearLayout bluetoothChangeDev = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothChangeDev == null) {
        break missingId;
      }

      id = R.id.bluetooth_name;
      TextView bluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothName == null) {
        break missingId;
      }

      id = R.id.configuration_state;
      LinearLayout configurationState = ViewBindings.findChildViewById(rootView, id);
      if (configurationState == null) {
        break missingId;
      }

      id = R.id.connect_device;
      LinearLayout connectDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectDevice == null) {
        break missingId;
      }

      id = R.id.dashed_line;
      View dashedLine = ViewBindings.findChildViewById(rootView, id);
      if (dashedLine == null) {
        break missingId;
      }

      id = R.id.ifDisplay_pass_icon;
      ImageView ifDisplayPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (ifDisplayPassIcon == null) {
        break missingId;
      }

      id = R.id.nam_view;
      View namView = ViewBindings.findChildViewById(rootView, id);
      if (namView == null) {
        break missingId;
      }

      id = R.id.password_view;
      View passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Fetched as a plain View because only the nested binding, built from it next, is kept.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it is called even when a later id
      // such as wifi_icon turns out to be missing and no binding is returned.
      BleTitleLayoutBinding binding_titleBar = BleTitleLayoutBinding.bind(titleBar);

      id = R.id.wifi_icon;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      EditText wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      id = R.id.wifi_name_liner;
      LinearLayout wifiNameLiner = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameLiner == null) {
        break missingId;
      }

      id = R.id.wifi_password;
      EditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      id = R.id.wifi_password_liner;
      LinearLayout wifiPasswordLiner = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordLiner == null) {
        break missingId;
      }

      id = R.id.wifi_tip_box;
      LinearLayout wifiTipBox = ViewBindings.findChildViewById(rootView, id);
      if (wifiTipBox == null) {
        break missingId;
      }

      id = R.id.wifi_tip_title;
      TextView wifiTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiTipTitle == null) {
        break missingId;
      }

      // Reached only when no break occurred, so every argument is non-null.
      return new ActivityWifiLinkUpdateBinding((ConstraintLayout) rootView, WifiDiagnosis,
          bluetoothChangeDev, bluetoothName, configurationState, connectDevice, dashedLine,
          ifDisplayPassIcon, namView, passwordView, setting, binding_titleBar, wifiIcon, wifiName,
          wifiNameLiner, wifiPassword, wifiPasswordLiner, wifiTipBox, wifiTipTitle);
    }
    // Turns the int id of the first missing view into its resource name so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
