/*
 * Binds the activity_welcome_layout layout: a ConstraintLayout root with seven required children,
 * among them an image, two text views, a LinearLayout, two plain views and a Toolbar. Either
 * inflate overload inflates the layout and hands its root to bind, and code that already has the
 * root can call bind directly. bind resolves the children one at a time in a fixed order and
 * builds the binding only if every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first missing ID. Every reference is final, so a binding stays tied to the views that
 * existed when it was made.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityWelcomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advertisingImg;

  /**
   * Typed as a plain View, so any view class under R.id.iv_bg satisfies the lookup; the same holds
   * for lineView.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWelcomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advertisingImg, @NonNull View ivBg, @NonNull TextView jumpTv,
      @NonNull LinearLayout layout, @NonNull View lineView, @NonNull TextView timeTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.advertisingImg = advertisingImg;
    this.ivBg = ivBg;
    this.jumpTv = jumpTv;
    this.layout = layout;
    this.lineView = lineView;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, which bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_welcome_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing view reports its own ID.
    int id;
    // Any break leaves this block and skips its return, so control reaches the throw below. For
    // example, if jump_tv and toolbar are both absent, the lookup stops at jump_tv and the message
    // names only that ID.
    missingId: {
      id = R.id.advertising_img;
      ImageView advertisingImg = ViewBindings.findChildViewById(rootView, id);
      if (advertisingImg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.jump_tv;
      TextView jumpTv = ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null; the cast throws a ClassCastException
      // when the root is not a ConstraintLayout.
      return new ActivityWelcomeLayoutBinding((ConstraintLayout) rootView, advertisingImg, ivBg,
          jumpTv, layout, lineView, timeTv, toolbar);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the ID has no resource name,
    // so that exception would replace the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
