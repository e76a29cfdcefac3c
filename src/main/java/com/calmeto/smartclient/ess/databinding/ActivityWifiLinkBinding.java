/*
 * Binds the activity_wifi_link layout, keeping its ConstraintLayout root and thirteen required
 * children. These include three EditText inputs, each with its own LinearLayout and plain View,
 * two text views, an icon and a title bar held as a nested binding. Both inflate overloads inflate
 * the layout and route the root through bind, which also accepts a root obtained elsewhere. bind
 * resolves the IDs in a fixed order and constructs the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityWifiLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView WifiDiagnosis;

  /**
   * namView, passwordRepeatView and passwordView are typed as plain View, so any view class under
   * their IDs passes the lookup.
   */
  @NonNull
  public final View namView;

  @NonNull
  public final View passwordRepeatView;

  @NonNull
  public final View passwordView;

  @NonNull
  public final TextView setting;

  /**
   * A nested binding produced from the view found under R.id.title_bar; its children are reached
   * through this object.
   */
  @NonNull
  public final BleTitleLayoutBinding titleBar;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * wifiName, wifiPassword and wifiPasswordRepeat are the three EditText inputs; callers read and
   * set their text through these references.
   */
  @NonNull
  public final EditText wifiName;

  @NonNull
  public final LinearLayout wifiNameLiner;

  @NonNull
  public final EditText wifiPassword;

  @NonNull
  public final LinearLayout wifiPasswordLiner;

  @NonNull
  public final EditText wifiPasswordRepeat;

  @NonNull
  public final LinearLayout wifiPasswordRepeatLiner;

  private ActivityWifiLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView WifiDiagnosis, @NonNull View namView, @NonNull View passwordRepeatView,
      @NonNull View passwordView, @NonNull TextView setting, @NonNull BleTitleLayoutBinding titleBar,
      @NonNull ImageView wifiIcon, @NonNull EditText wifiName, @NonNull LinearLayout wifiNameLiner,
      @NonNull EditText wifiPassword, @NonNull LinearLayout wifiPasswordLiner,
      @NonNull EditText wifiPasswordRepeat, @NonNull LinearLayout wifiPasswordRepeatLiner) {
    this.rootView = rootView;
    this.WifiDiagnosis = WifiDiagnosis;
    this.namView = namView;
    this.passwordRepeatView = passwordRepeatView;
    this.passwordView = passwordView;
    this.setting = setting;
    this.titleBar = titleBar;
    this.wifiIcon = wifiIcon;
    this.wifiName = wifiName;
    this.wifiNameLiner = wifiNameLiner;
    this.wifiPassword = wifiPassword;
    this.wifiPasswordLiner = wifiPasswordLiner;
    this.wifiPasswordRepeat = wifiPasswordRepeat;
    this.wifiPasswordRepeatLiner = wifiPasswordRepeatLiner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this returns the inflated root instead of the parent; a
    // given parent only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_wifi_link, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiLinkBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing view reports its own ID.
    int id;
    // A break anywhere in this block skips the return and reaches the throw. Because lookups run
    // top to bottom, the earliest missing ID wins: if both setting and wifi_password are absent,
    // the message names setting.
    missingId: {
      id = R.id.Wifi_diagnosis;
      TextView WifiDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (WifiDiagnosis == null) {
        break missingId;
      }

      id = R.id.nam_view;
      View namView = ViewBindings.findChildViewById(rootView, id);
      if (namView == null) {
        break missingId;
      }

      id = R.id.password_repeat_view;
      View passwordRepeatView = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatView == null) {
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
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar's nested binding is created mid-sequence, right after its own null check. If
      // a later lookup such as wifi_icon fails, this object is dropped along with the others and
      // bind throws.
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

      id = R.id.wifi_password_repeat;
      EditText wifiPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.wifi_password_repeat_liner;
      LinearLayout wifiPasswordRepeatLiner = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordRepeatLiner == null) {
        break missingId;
      }

      // Runs only once all thirteen lookups are non-null; the root cast throws a
      // ClassCastException if bind received something other than a ConstraintLayout.
      return new ActivityWifiLinkBinding((ConstraintLayout) rootView, WifiDiagnosis, namView,
          passwordRepeatView, passwordView, setting, binding_titleBar, wifiIcon, wifiName,
          wifiNameLiner, wifiPassword, wifiPasswordLiner, wifiPasswordRepeat,
          wifiPasswordRepeatLiner);
    }
    // getResourceName throws Resources.NotFoundException when the ID has no resource name, which
    // would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
