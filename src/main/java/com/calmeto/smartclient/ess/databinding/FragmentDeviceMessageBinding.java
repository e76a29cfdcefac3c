/*
 * Gives typed, non-null access to the views of the fragment_device_message layout, whose root must
 * be a LinearLayout and whose children here are all TextViews. Both inflate overloads end in bind,
 * which looks up each child by ID in a fixed order and passes the results to the private
 * constructor. If a child is absent, bind throws a NullPointerException naming the first missing
 * ID, so no partly filled binding is ever returned.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Fields are final and set only through bind, so each is non-null on any instance.
 */
public final class FragmentDeviceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView projectAddress;

  @NonNull
  public final TextView projectBrand;

  @NonNull
  public final TextView projectGroup;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView projectNum;

  @NonNull
  public final TextView projectProject;

  @NonNull
  public final TextView sheBeiSn;

  @NonNull
  public final TextView xinHao;

  /**
   * Private, so bind is the only path that builds a binding; since every child parameter is a
   * TextView, a swapped argument would still compile, so the order must match the call in bind.
   */
  private FragmentDeviceMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView brand,
      @NonNull TextView projectAddress, @NonNull TextView projectBrand,
      @NonNull TextView projectGroup, @NonNull TextView projectName, @NonNull TextView projectNum,
      @NonNull TextView projectProject, @NonNull TextView sheBeiSn, @NonNull TextView xinHao) {
    this.rootView = rootView;
    this.brand = brand;
    this.projectAddress = projectAddress;
    this.projectBrand = projectBrand;
    this.projectGroup = projectGroup;
    this.projectName = projectName;
    this.projectNum = projectNum;
    this.projectProject = projectProject;
    this.sheBeiSn = sheBeiSn;
    this.xinHao = xinHao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentDeviceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_device_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id first, so after a break id names the failing view. For example, if only
    // project_group is missing, lookups stop there and it is the ID reported.
    missingId: {
      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.project_address;
      TextView projectAddress = ViewBindings.findChildViewById(rootView, id);
      if (projectAddress == null) {
        break missingId;
      }

      id = R.id.project_brand;
      TextView projectBrand = ViewBindings.findChildViewById(rootView, id);
      if (projectBrand == null) {
        break missingId;
      }

      id = R.id.project_group;
      TextView projectGroup = ViewBindings.findChildViewById(rootView, id);
      if (projectGroup == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.project_num;
      TextView projectNum = ViewBindings.findChildViewById(rootView, id);
      if (projectNum == null) {
        break missingId;
      }

      id = R.id.project_project;
      TextView projectProject = ViewBindings.findChildViewById(rootView, id);
      if (projectProject == null) {
        break missingId;
      }

      id = R.id.she_bei_sn;
      TextView sheBeiSn = ViewBindings.findChildViewById(rootView, id);
      if (sheBeiSn == null) {
        break missingId;
      }

      id = R.id.xin_hao;
      TextView xinHao = ViewBindings.findChildViewById(rootView, id);
      if (xinHao == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentDeviceMessageBinding((LinearLayout) rootView, brand, projectAddress,
          projectBrand, projectGroup, projectName, projectNum, projectProject, sheBeiSn, xinHao);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
