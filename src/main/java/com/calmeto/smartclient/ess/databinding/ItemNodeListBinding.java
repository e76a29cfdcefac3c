/*
 * Binds the item_node_list layout to a typed holder for its LinearLayout root and the RadioButton
 * with id rb_node. Callers either inflate it, optionally adding it to a parent, or pass an
 * existing view to bind, which throws if the button is absent.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ItemNodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbNode;

  private ItemNodeListBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbNode) {
    this.rootView = rootView;
    this.rbNode = rbNode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_node_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rb_node;
      // The lookup yields null when no descendant carries rb_node, which leads to the error path.
      // A view with that id but a different type fails on the assignment cast with
      // ClassCastException instead.
      RadioButton rbNode = ViewBindings.findChildViewById(rootView, id);
      if (rbNode == null) {
        break missingId;
      }

      return new ItemNodeListBinding((LinearLayout) rootView, rbNode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
