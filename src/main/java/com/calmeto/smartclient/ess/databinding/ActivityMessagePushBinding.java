/*
 * Binds the activity_message_push layout, whose root is a ConstraintLayout, holding a TextView, a
 * FrameLayout, a Button and an included title bar. bind finds each child by id. The title bar is
 * wrapped in a BleTitleLayoutBinding, and bind passes everything to the private constructor. A
 * missing id ends bind with an exception.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityMessagePushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final FrameLayout llPushTitle;

  /**
   * This field holds a nested binding for the included title_bar view. The bar's own children are
   * reached through it.
   */
  @NonNull
  public final BleTitleLayoutBinding titleBar;

  @NonNull
  public final Button yunxuphone;

  private ActivityMessagePushBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftText, @NonNull FrameLayout llPushTitle,
      @NonNull BleTitleLayoutBinding titleBar, @NonNull Button yunxuphone) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.llPushTitle = llPushTitle;
    this.titleBar = titleBar;
    this.yunxuphone = yunxuphone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated root because false is passed. Attaching is done
    // separately, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagePushBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The order of the checks is left_text, ll_push_title, title_bar, yunxuphone. If both
    // ll_push_title and yunxuphone are missing, only ll_push_title is reported.
    missingId: {
      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.ll_push_title;
      FrameLayout llPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPushTitle == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is bound before yunxuphone is looked up.
      BleTitleLayoutBinding binding_titleBar = BleTitleLayoutBinding.bind(titleBar);

      id = R.id.yunxuphone;
      Button yunxuphone = ViewBindings.findChildViewById(rootView, id);
      if (yunxuphone == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new ActivityMessagePushBinding((ConstraintLayout) rootView, leftText, llPushTitle,
          binding_titleBar, yunxuphone);
    }
    // getResourceName expands the stored int id into a package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
