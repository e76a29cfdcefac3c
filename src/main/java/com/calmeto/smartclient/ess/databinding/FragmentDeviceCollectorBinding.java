/*
 * Gives typed, non-null access to the views of the fragment_device_collector layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind, which looks up each child by ID
 * and hands the results to the private constructor. Three children are included layouts: bind
 * finds each as a plain View and wraps it in that layout's own binding class, so their inner views
 * are reached through nested binding fields. A missing child stops binding with an exception that
 * names the first missing ID.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Each field is final and is set only through bind, so every field, nested bindings included, is
 * non-null on any instance.
 */
public final class FragmentDeviceCollectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAllCollector;

  @NonNull
  public final ConstraintLayout clAllDevice;

  @NonNull
  public final EditText devSearchEt;

  /**
   * A nested binding rather than a view; its own root and children are reached through this
   * object.
   */
  @NonNull
  public final CommonSortLayoutBinding devSortLayout;

  @NonNull
  public final CommonSortCollectorLayoutBinding devSortLayout1;

  @NonNull
  public final ImageView ivAllDeviceCollector;

  @NonNull
  public final LinearLayout llAllDeviceCollector;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchEdit;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final TextView tvAllDeviceCollector;

  /**
   * Private, so bind is the only path that builds a binding; argument order must match the call in
   * bind.
   */
  private FragmentDeviceCollectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllCollector, @NonNull ConstraintLayout clAllDevice,
      @NonNull EditText devSearchEt, @NonNull CommonSortLayoutBinding devSortLayout,
      @NonNull CommonSortCollectorLayoutBinding devSortLayout1,
      @NonNull ImageView ivAllDeviceCollector, @NonNull LinearLayout llAllDeviceCollector,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchEdit,
      @NonNull CommonActionBarLayoutBinding titleLayout, @NonNull TextView tvAllDeviceCollector) {
    this.rootView = rootView;
    this.clAllCollector = clAllCollector;
    this.clAllDevice = clAllDevice;
    this.devSearchEt = devSearchEt;
    this.devSortLayout = devSortLayout;
    this.devSortLayout1 = devSortLayout1;
    this.ivAllDeviceCollector = ivAllDeviceCollector;
    this.llAllDeviceCollector = llAllDeviceCollector;
    this.rlSearch = rlSearch;
    this.rlSearchEdit = rlSearchEdit;
    this.titleLayout = titleLayout;
    this.tvAllDeviceCollector = tvAllDeviceCollector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceCollectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentDeviceCollectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind instead of the parent; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_device_collector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceCollectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block to the exception code below, so the return is
    // reached only when all lookups succeed.
    missingId: {
      id = R.id.cl_all_collector;
      ConstraintLayout clAllCollector = ViewBindings.findChildViewById(rootView, id);
      if (clAllCollector == null) {
        break missingId;
      }

      id = R.id.cl_all_device;
      ConstraintLayout clAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (clAllDevice == null) {
        break missingId;
      }

      id = R.id.dev_search_et;
      EditText devSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (devSearchEt == null) {
        break missingId;
      }

      id = R.id.dev_sort_layout;
      // Found as plain View because only the nested binding's bind needs it, and that bind checks
      // the view's own type and children.
      View devSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (devSortLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a missing view inside the included layout makes the
      // nested bind throw with its own missing ID, and views checked later here are not reported.
      CommonSortLayoutBinding binding_devSortLayout = CommonSortLayoutBinding.bind(devSortLayout);

      id = R.id.dev_sort_layout1;
      View devSortLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (devSortLayout1 == null) {
        break missingId;
      }
      CommonSortCollectorLayoutBinding binding_devSortLayout1 = CommonSortCollectorLayoutBinding.bind(devSortLayout1);

      id = R.id.iv_all_device_collector;
      ImageView ivAllDeviceCollector = ViewBindings.findChildViewById(rootView, id);
      if (ivAllDeviceCollector == null) {
        break missingId;
      }

      id = R.id.ll_all_device_collector;
      LinearLayout llAllDeviceCollector = ViewBindings.findChildViewById(rootView, id);
      if (llAllDeviceCollector == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_edit;
      RelativeLayout rlSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchEdit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.tv_all_device_collector;
      TextView tvAllDeviceCollector = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDeviceCollector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentDeviceCollectorBinding((ConstraintLayout) rootView, clAllCollector,
          clAllDevice, devSearchEt, binding_devSortLayout, binding_devSortLayout1,
          ivAllDeviceCollector, llAllDeviceCollector, rlSearch, rlSearchEdit, binding_titleLayout,
          tvAllDeviceCollector);
    }
    // id still holds the ID whose lookup failed; it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
