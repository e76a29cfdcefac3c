/*
 * Gives typed access to the views of the parameters_item layout. inflate creates the tree and
 * passes it to bind. bind finds the check box, icon and name by id under the root and uses the
 * ConstraintLayout root itself as parameterItem. The first missing child stops bind with a
 * NullPointerException that names its id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ParametersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbParameter;

  @NonNull
  public final ImageView ivParameterIcon;

  /**
   * Same object as rootView, because bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout parameterItem;

  @NonNull
  public final TextView tvParameterName;

  private ParametersItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbParameter,
      @NonNull ImageView ivParameterIcon, @NonNull ConstraintLayout parameterItem,
      @NonNull TextView tvParameterName) {
    this.rootView = rootView;
    this.cbParameter = cbParameter;
    this.ivParameterIcon = ivParameterIcon;
    this.parameterItem = parameterItem;
    this.tvParameterName = tvParameterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParametersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParametersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parameters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParametersItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break leaves this block with id holding the view just searched. For example, if
    // cb_parameter is found but iv_parameter_icon is missing, the exception names
    // iv_parameter_icon and tv_parameter_name is never searched.
    missingId: {
      id = R.id.cb_parameter;
      CheckBox cbParameter = ViewBindings.findChildViewById(rootView, id);
      if (cbParameter == null) {
        break missingId;
      }

      id = R.id.iv_parameter_icon;
      ImageView ivParameterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivParameterIcon == null) {
        break missingId;
      }

      // No lookup here, so id is not changed; a non-ConstraintLayout root throws
      // ClassCastException at this cast.
      ConstraintLayout parameterItem = (ConstraintLayout) rootView;

      id = R.id.tv_parameter_name;
      TextView tvParameterName = ViewBindings.findChildViewById(rootView, id);
      if (tvParameterName == null) {
        break missingId;
      }

      // Both the first and the fourth arguments are the root view.
      return new ParametersItemBinding((ConstraintLayout) rootView, cbParameter, ivParameterIcon,
          parameterItem, tvParameterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
