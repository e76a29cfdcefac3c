/*
 * Gives typed access to two image-and-text pairs in the map_type_layout layout. The inflate
 * methods feed the inflated view into bind, which checks the four ids in order and throws at the
 * first absent one, naming it. Once built, the binding holds only final references and returns its
 * root ConstraintLayout through getRoot.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class MapTypeLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The four public fields below are final and never null after
   * bind succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mapTypeNormalImg;

  @NonNull
  public final TextView mapTypeNormalTv;

  @NonNull
  public final ImageView mapTypeSatelliteImg;

  @NonNull
  public final TextView mapTypeSatelliteTv;

  private MapTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mapTypeNormalImg, @NonNull TextView mapTypeNormalTv,
      @NonNull ImageView mapTypeSatelliteImg, @NonNull TextView mapTypeSatelliteTv) {
    this.rootView = rootView;
    this.mapTypeNormalImg = mapTypeNormalImg;
    this.mapTypeNormalTv = mapTypeNormalTv;
    this.mapTypeSatelliteImg = mapTypeSatelliteImg;
    this.mapTypeSatelliteTv = mapTypeSatelliteTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is done separately below.
    View root = inflater.inflate(R.layout.map_type_layout, parent, false);
    // Calls addView on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks to the exception after it. Reaching the return means
    // all four views exist.
    missingId: {
      id = R.id.map_type_normal_img;
      ImageView mapTypeNormalImg = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeNormalImg == null) {
        break missingId;
      }

      id = R.id.map_type_normal_tv;
      TextView mapTypeNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeNormalTv == null) {
        break missingId;
      }

      id = R.id.map_type_satellite_img;
      ImageView mapTypeSatelliteImg = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeSatelliteImg == null) {
        break missingId;
      }

      id = R.id.map_type_satellite_tv;
      TextView mapTypeSatelliteTv = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeSatelliteTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root itself is a ConstraintLayout.
      return new MapTypeLayoutBinding((ConstraintLayout) rootView, mapTypeNormalImg,
          mapTypeNormalTv, mapTypeSatelliteImg, mapTypeSatelliteTv);
    }
    // Translates the id of the failed lookup into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
