/*
 * Gives typed access to the views of the xlistview_header resource, a LinearLayout root with six
 * required children, among them an arrow ImageView, a ProgressBar and two TextViews. Both inflate
 * overloads inflate the layout detached, attach it only on request, and pass the root to bind.
 * bind finds the children one by one and returns a binding only when every lookup succeeds. A
 * missing child ends the search immediately and raises a NullPointerException naming that ID, so
 * later children are not checked.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class XlistviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView xlistviewHeaderArrow;

  @NonNull
  public final RelativeLayout xlistviewHeaderContent;

  @NonNull
  public final TextView xlistviewHeaderHintTextview;

  @NonNull
  public final ProgressBar xlistviewHeaderProgressbar;

  @NonNull
  public final LinearLayout xlistviewHeaderText;

  @NonNull
  public final TextView xlistviewHeaderTime;

  private XlistviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView xlistviewHeaderArrow, @NonNull RelativeLayout xlistviewHeaderContent,
      @NonNull TextView xlistviewHeaderHintTextview,
      @NonNull ProgressBar xlistviewHeaderProgressbar,
      @NonNull LinearLayout xlistviewHeaderText, @NonNull TextView xlistviewHeaderTime) {
    this.rootView = rootView;
    this.xlistviewHeaderArrow = xlistviewHeaderArrow;
    this.xlistviewHeaderContent = xlistviewHeaderContent;
    this.xlistviewHeaderHintTextview = xlistviewHeaderHintTextview;
    this.xlistviewHeaderProgressbar = xlistviewHeaderProgressbar;
    this.xlistviewHeaderText = xlistviewHeaderText;
    this.xlistviewHeaderTime = xlistviewHeaderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: no container layout parameters are applied, and the header is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XlistviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the result is always the header's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.xlistview_header, parent, false);
    if (attachToParent) {
      // Attaching happens only here; a true flag with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XlistviewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in field order. The return inside the block is reached only when all
    // succeed, and any null jumps past it to the throw.
    missingId: {
      id = R.id.xlistview_header_arrow;
      ImageView xlistviewHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.xlistview_header_content;
      RelativeLayout xlistviewHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderContent == null) {
        break missingId;
      }

      id = R.id.xlistview_header_hint_textview;
      TextView xlistviewHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.xlistview_header_progressbar;
      ProgressBar xlistviewHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.xlistview_header_text;
      LinearLayout xlistviewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderText == null) {
        break missingId;
      }

      id = R.id.xlistview_header_time;
      TextView xlistviewHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (xlistviewHeaderTime == null) {
        break missingId;
      }

      // The header's root must be a LinearLayout; any other type fails this cast with
      // ClassCastException after all lookups pass.
      return new XlistviewHeaderBinding((LinearLayout) rootView, xlistviewHeaderArrow,
          xlistviewHeaderContent, xlistviewHeaderHintTextview, xlistviewHeaderProgressbar,
          xlistviewHeaderText, xlistviewHeaderTime);
    }
    // For example, if the first four children are found but xlistview_header_text is not, id holds
    // R.id.xlistview_header_text, and xlistview_header_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
