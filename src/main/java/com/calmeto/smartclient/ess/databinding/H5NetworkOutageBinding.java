/*
 * Wraps the h5_network_outage layout so callers reach its button, image, text and included title
 * bar through typed final fields instead of repeated findViewById calls. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by id in a
 * fixed order and wraps the nested title view in its own TitleLayoutBinding. The private
 * constructor sets the fields once, so an instance exists only when every view was found;
 * otherwise bind throws a NullPointerException naming the first absent id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class H5NetworkOutageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button networkOutageBtn;

  @NonNull
  public final ImageView networkOutageImg;

  @NonNull
  public final TextView networkOutageText;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  private H5NetworkOutageBinding(@NonNull ConstraintLayout rootView, @NonNull Button networkOutageBtn,
      @NonNull ImageView networkOutageImg, @NonNull TextView networkOutageText,
      @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.networkOutageBtn = networkOutageBtn;
    this.networkOutageImg = networkOutageImg;
    this.networkOutageText = networkOutageText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5NetworkOutageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5NetworkOutageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params from it
    // while attaching is left to the next step. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.h5_network_outage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5NetworkOutageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.network_outage_btn;
      Button networkOutageBtn = ViewBindings.findChildViewById(rootView, id);
      if (networkOutageBtn == null) {
        break missingId;
      }

      id = R.id.network_outage_img;
      ImageView networkOutageImg = ViewBindings.findChildViewById(rootView, id);
      if (networkOutageImg == null) {
        break missingId;
      }

      id = R.id.network_outage_text;
      TextView networkOutageText = ViewBindings.findChildViewById(rootView, id);
      if (networkOutageText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because it is an included layout; its own children are bound
      // separately just below.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // The cast requires the inflated root to be a ConstraintLayout; a root of any other type
      // fails here with ClassCastException.
      return new H5NetworkOutageBinding((ConstraintLayout) rootView, networkOutageBtn,
          networkOutageImg, networkOutageText, binding_titleLayout);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // turns it into package:type/entry form; for example, a missing image gives a message ending
    // in id/network_outage_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
