/*
 * Binds multi_pro_item, a RelativeLayout root with four text views. bind resolves comments, dash,
 * product_name and protocol_code in that order and passes them to the private constructor. A
 * missing one ends the sequence with a NullPointerException naming it.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class MultiProItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView dash;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView protocolCode;

  private MultiProItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView comments,
      @NonNull TextView dash, @NonNull TextView productName, @NonNull TextView protocolCode) {
    this.rootView = rootView;
    this.comments = comments;
    this.dash = dash;
    this.productName = productName;
    this.protocolCode = protocolCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiProItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiProItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params.
    // Attaching is a separate addView, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.multi_pro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiProItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comments;
      // Each lookup result is cast to the declared widget type, so a view with this id that is not
      // a TextView throws ClassCastException instead of reaching the break.
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.protocol_code;
      TextView protocolCode = ViewBindings.findChildViewById(rootView, id);
      if (protocolCode == null) {
        break missingId;
      }

      // The root reference comes from the argument, not a lookup, and is cast unchecked to
      // RelativeLayout.
      return new MultiProItemBinding((RelativeLayout) rootView, comments, dash, productName,
          protocolCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
