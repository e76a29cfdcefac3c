/*
 * Gives typed, non-null references to the views of the activity_wifi_message layout, including a
 * RecyclerView and a nested binding for the included title bar. The inflate methods create the
 * view tree and pass its root to bind. bind looks up all eight required views by id, stops at the
 * first one that is absent, and only calls the private constructor when none is missing. getRoot
 * returns that same root, cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityWifiMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bluetoothName;

  @NonNull
  public final TextView choseTip;

  @NonNull
  public final LinearLayout connectDevice;

  @NonNull
  public final ImageView ivWifiEmpty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView refreshBtn;

  /**
   * Nested binding built from the title_bar view, so the bare included view is not kept as a
   * field.
   */
  @NonNull
  public final BleTitleLayoutBinding titleBar;

  @NonNull
  public final TextView tvWifiEmpty;

  private ActivityWifiMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bluetoothName, @NonNull TextView choseTip,
      @NonNull LinearLayout connectDevice, @NonNull ImageView ivWifiEmpty,
      @NonNull RecyclerView recycler, @NonNull TextView refreshBtn,
      @NonNull BleTitleLayoutBinding titleBar, @NonNull TextView tvWifiEmpty) {
    this.rootView = rootView;
    this.bluetoothName = bluetoothName;
    this.choseTip = choseTip;
    this.connectDevice = connectDevice;
    this.ivWifiEmpty = ivWifiEmpty;
    this.recycler = recycler;
    this.refreshBtn = refreshBtn;
    this.titleBar = titleBar;
    this.tvWifiEmpty = tvWifiEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout
   * attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityWifiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned value is the root, not parent; attaching, if
    // requested, is done by addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_wifi_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id in turn; the object is built only if all eight are
   * present.
   */
  @NonNull
  public static ActivityWifiMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.bluetooth_name;
      TextView bluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothName == null) {
        break missingId;
      }

      id = R.id.chose_tip;
      TextView choseTip = ViewBindings.findChildViewById(rootView, id);
      if (choseTip == null) {
        break missingId;
      }

      id = R.id.connect_device;
      LinearLayout connectDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectDevice == null) {
        break missingId;
      }

      id = R.id.iv_wifi_empty;
      ImageView ivWifiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs as soon as title_bar is found, before tv_wifi_empty is checked, so it executes even
      // on a call that later throws for that id.
      BleTitleLayoutBinding binding_titleBar = BleTitleLayoutBinding.bind(titleBar);

      id = R.id.tv_wifi_empty;
      TextView tvWifiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiEmpty == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, even though
      // every lookup succeeded.
      return new ActivityWifiMessageBinding((ConstraintLayout) rootView, bluetoothName, choseTip,
          connectDevice, ivWifiEmpty, recycler, refreshBtn, binding_titleBar, tvWifiEmpty);
    }
    // For example, if recycler is the first id not found, id still holds R.id.recycler here and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
