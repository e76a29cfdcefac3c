/*
 * Wraps the recyclerview_setting_item_layout row, exposing its icon and text views under a
 * LinearLayout root. The three-argument inflate lets a parent supply layout params while leaving
 * the row unattached when attachToParent is false. bind finds setting_item_iv and then
 * setting_item_text_iv. It builds the binding only when both exist, and otherwise throws naming
 * the missing one.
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

public final class RecyclerviewSettingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingItemIv;

  /**
   * A TextView even though the name ends in Iv. bind assigns the lookup result to a TextView, so
   * the layout's view with this ID must be one.
   */
  @NonNull
  public final TextView settingItemTextIv;

  private RecyclerviewSettingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingItemIv, @NonNull TextView settingItemTextIv) {
    this.rootView = rootView;
    this.settingItemIv = settingItemIv;
    this.settingItemTextIv = settingItemTextIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately after inflation keeps bind's input the layout root. attachToParent true
    // with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.recyclerview_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewSettingItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the ID whose lookup returned null, for example setting_item_text_iv if
    // only the icon was found.
    missingId: {
      id = R.id.setting_item_iv;
      ImageView settingItemIv = ViewBindings.findChildViewById(rootView, id);
      if (settingItemIv == null) {
        break missingId;
      }

      id = R.id.setting_item_text_iv;
      TextView settingItemTextIv = ViewBindings.findChildViewById(rootView, id);
      if (settingItemTextIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RecyclerviewSettingItemLayoutBinding((LinearLayout) rootView, settingItemIv,
          settingItemTextIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
