/*
 * Gives typed access to the three children of the wift_title_layout2 resource: an ImageButton, an
 * ImageView and a TextView under a ConstraintLayout root. The inflate overloads create the tree,
 * and bind resolves the three IDs in order. bind builds the object only when each ID is found;
 * otherwise it throws with the first missing ID's name.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class WiftTitleLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton finish;

  @NonNull
  public final ImageView help;

  @NonNull
  public final TextView titleText;

  private WiftTitleLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton finish, @NonNull ImageView help, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.finish = finish;
    this.help = help;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WiftTitleLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WiftTitleLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is this layout's own root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wift_title_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WiftTitleLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Left early on the first null, so the constructor runs only when finish, help and title_text
    // all exist.
    missingId: {
      id = R.id.finish;
      ImageButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new WiftTitleLayout2Binding((ConstraintLayout) rootView, finish, help, titleText);
    }
    // If finish exists but help does not, id is R.id.help, and title_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
