/*
 * Binds network_node_main, whose LinearLayout root contains two relative layouts, a button, an
 * XListView, a text view and a plain view. Both inflate overloads reach bind, which looks up six
 * children by id in a fixed order and hands them, with the root, to the private constructor. The
 * first missing id stops the sequence and is reported by name.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.xlistview.XListView;

public final class NetworkNodeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backlay;

  @NonNull
  public final Button editSave;

  @NonNull
  public final XListView lvNodes;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget carrying the view1 id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  private NetworkNodeMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backlay,
      @NonNull Button editSave, @NonNull XListView lvNodes,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView title, @NonNull View view1) {
    this.rootView = rootView;
    this.backlay = backlay;
    this.editSave = editSave;
    this.lvNodes = lvNodes;
    this.rlTitleContainer = rlTitleContainer;
    this.title = title;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkNodeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkNodeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attachment is left to addView, so bind receives the
    // same root whether or not it was attached.
    View root = inflater.inflate(R.layout.network_node_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkNodeMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so that a break leaves it holding the id of the view not
      // found.
      id = R.id.backlay;
      RelativeLayout backlay = ViewBindings.findChildViewById(rootView, id);
      if (backlay == null) {
        break missingId;
      }

      id = R.id.edit_save;
      Button editSave = ViewBindings.findChildViewById(rootView, id);
      if (editSave == null) {
        break missingId;
      }

      id = R.id.lv_nodes;
      // The lookup result is cast to XListView, so a view with lv_nodes of another type throws
      // ClassCastException rather than breaking.
      XListView lvNodes = ViewBindings.findChildViewById(rootView, id);
      if (lvNodes == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new NetworkNodeMainBinding((LinearLayout) rootView, backlay, editSave, lvNodes,
          rlTitleContainer, title, view1);
    }
    // For example, with backlay, edit_save and lv_nodes found but rl_title_container absent, id
    // equals R.id.rl_title_container and the message carries its resource name; title and view1
    // are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
