/*
 * Holds typed references to every required child of an inflated energy_view tree: twenty views
 * found by id under a FrameLayout root. Both inflate overloads pass the inflated root to bind.
 * bind searches for the ids one by one in a fixed order and throws, naming the first missing id,
 * or builds the binding through the private constructor. The root is kept twice, as the private
 * rootView_ returned by getRoot and as the public rootView field, and both refer to the same
 * FrameLayout. A returned binding has every field non-null.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class EnergyViewBinding implements ViewBinding {
  /**
   * The object getRoot returns; the public rootView field below holds the same FrameLayout, which
   * is why this one carries a trailing underscore.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView btIv;

  /**
   * btnBattery, btnGrid, btnLoad and btnsolar are LinearLayout containers, not Button widgets, so
   * only View and ViewGroup methods apply to them.
   */
  @NonNull
  public final LinearLayout btnBattery;

  @NonNull
  public final LinearLayout btnGrid;

  @NonNull
  public final LinearLayout btnLoad;

  @NonNull
  public final LinearLayout btnsolar;

  /**
   * Typed as a LinearLayout even though its id begins with cl.
   */
  @NonNull
  public final LinearLayout clDeviceCount;

  @NonNull
  public final ImageView gridIv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv3444;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivEnergyFlowBg;

  @NonNull
  public final ImageView loadIv;

  /**
   * Set from the same cast root as rootView_, so rootView and getRoot() are the same object;
   * nothing under the root is searched for it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView solarIv;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBattery1;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvSolar;

  /**
   * Takes the root twice, as rootView and rootView2; bind passes the same object for both.
   */
  private EnergyViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btIv,
      @NonNull LinearLayout btnBattery, @NonNull LinearLayout btnGrid,
      @NonNull LinearLayout btnLoad, @NonNull LinearLayout btnsolar,
      @NonNull LinearLayout clDeviceCount, @NonNull ImageView gridIv, @NonNull ImageView iv1,
      @NonNull ImageView iv3, @NonNull ImageView iv3444, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView ivEnergyFlowBg, @NonNull ImageView loadIv,
      @NonNull FrameLayout rootView2, @NonNull ImageView solarIv, @NonNull TextView tvBattery,
      @NonNull TextView tvBattery1, @NonNull TextView tvGrid, @NonNull TextView tvLoad,
      @NonNull TextView tvSolar) {
    this.rootView_ = rootView;
    this.btIv = btIv;
    this.btnBattery = btnBattery;
    this.btnGrid = btnGrid;
    this.btnLoad = btnLoad;
    this.btnsolar = btnsolar;
    this.clDeviceCount = clDeviceCount;
    this.gridIv = gridIv;
    this.iv1 = iv1;
    this.iv3 = iv3;
    this.iv3444 = iv3444;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivEnergyFlowBg = ivEnergyFlowBg;
    this.loadIv = loadIv;
    this.rootView = rootView2;
    this.solarIv = solarIv;
    this.tvBattery = tvBattery;
    this.tvBattery1 = tvBattery1;
    this.tvGrid = tvGrid;
    this.tvLoad = tvLoad;
    this.tvSolar = tvSolar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static EnergyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given; the parent only supplies layout params, and
    // attaching happens in the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.energy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The twenty lookups run in this order, and the first null stops the rest, so a layout missing
    // several views reports only the earliest one in this sequence.
    missingId: {
      id = R.id.bt_iv;
      ImageView btIv = ViewBindings.findChildViewById(rootView, id);
      if (btIv == null) {
        break missingId;
      }

      id = R.id.btnBattery;
      LinearLayout btnBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnBattery == null) {
        break missingId;
      }

      id = R.id.btnGrid;
      LinearLayout btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btnLoad;
      LinearLayout btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btnsolar;
      LinearLayout btnsolar = ViewBindings.findChildViewById(rootView, id);
      if (btnsolar == null) {
        break missingId;
      }

      id = R.id.cl_device_count;
      LinearLayout clDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceCount == null) {
        break missingId;
      }

      id = R.id.grid_iv;
      ImageView gridIv = ViewBindings.findChildViewById(rootView, id);
      if (gridIv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv3444;
      ImageView iv3444 = ViewBindings.findChildViewById(rootView, id);
      if (iv3444 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_energy_flow_bg;
      ImageView ivEnergyFlowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyFlowBg == null) {
        break missingId;
      }

      id = R.id.load_iv;
      ImageView loadIv = ViewBindings.findChildViewById(rootView, id);
      if (loadIv == null) {
        break missingId;
      }

      // The root cast sits between the load_iv and solar_iv lookups; if the root is not a
      // FrameLayout, ClassCastException is thrown here, and solar_iv and the four text views are
      // never searched.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.solar_iv;
      ImageView solarIv = ViewBindings.findChildViewById(rootView, id);
      if (solarIv == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBattery1;
      TextView tvBattery1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery1 == null) {
        break missingId;
      }

      id = R.id.tvGrid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tvLoad;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tvSolar;
      TextView tvSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvSolar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with rootView2 between loadIv
      // and solarIv; several neighbours share a type, so swapping two ImageViews or LinearLayouts
      // would still compile but bind the wrong views.
      return new EnergyViewBinding((FrameLayout) rootView, btIv, btnBattery, btnGrid, btnLoad,
          btnsolar, clDeviceCount, gridIv, iv1, iv3, iv3444, iv4, iv5, ivEnergyFlowBg, loadIv,
          rootView2, solarIv, tvBattery, tvBattery1, tvGrid, tvLoad, tvSolar);
    }
    // Example: with every view through iv3 found but iv3444 absent, id holds R.id.iv3444 and the
    // message ends with id/iv3444.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
