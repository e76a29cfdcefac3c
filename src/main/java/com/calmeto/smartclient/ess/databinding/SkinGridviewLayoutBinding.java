/*
 * Binds the skin_gridview_layout cell: two images, a name text and an inner LinearLayout, all
 * under a LinearLayout root. inflate builds the cell and passes the root to bind. bind finds
 * night_green_iv, skin_change_layout, skin_img and skin_name in that order. A binding is created
 * only when all four are present; the first absent one is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class SkinGridviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nightGreenIv;

  /**
   * Looked up by ID below the root, not the root itself.
   */
  @NonNull
  public final LinearLayout skinChangeLayout;

  @NonNull
  public final ImageView skinImg;

  @NonNull
  public final TextView skinName;

  private SkinGridviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nightGreenIv, @NonNull LinearLayout skinChangeLayout,
      @NonNull ImageView skinImg, @NonNull TextView skinName) {
    this.rootView = rootView;
    this.nightGreenIv = nightGreenIv;
    this.skinChangeLayout = skinChangeLayout;
    this.skinImg = skinImg;
    this.skinName = skinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkinGridviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkinGridviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so that bind sees the layout root.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.skin_gridview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkinGridviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the ID that came back null. For example, if skin_img is missing, id is
    // R.id.skin_img and skin_name is not searched.
    missingId: {
      id = R.id.night_green_iv;
      ImageView nightGreenIv = ViewBindings.findChildViewById(rootView, id);
      if (nightGreenIv == null) {
        break missingId;
      }

      id = R.id.skin_change_layout;
      LinearLayout skinChangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (skinChangeLayout == null) {
        break missingId;
      }

      id = R.id.skin_img;
      ImageView skinImg = ViewBindings.findChildViewById(rootView, id);
      if (skinImg == null) {
        break missingId;
      }

      id = R.id.skin_name;
      TextView skinName = ViewBindings.findChildViewById(rootView, id);
      if (skinName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SkinGridviewLayoutBinding((LinearLayout) rootView, nightGreenIv, skinChangeLayout,
          skinImg, skinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
