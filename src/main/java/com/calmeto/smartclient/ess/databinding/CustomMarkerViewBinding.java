/*
 * Binds custom_marker_view, whose RelativeLayout root holds six ImageViews, six LinearLayouts and
 * seven TextViews. The root is also exposed as viewLayout. Both inflate overloads produce the root
 * and then call bind. bind performs nineteen child lookups in a fixed order and builds the holder
 * only when all succeed. The first missing id ends binding with a NullPointerException that names
 * it. Because viewLayout is the root itself, it is never looked up and can never be the missing
 * view.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class CustomMarkerViewBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot as a RelativeLayout; bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each ImageView and LinearLayout field, such as oneiv and onell, is found by its own id; bind
   * does not check how they nest inside each other.
   */
  @NonNull
  public final ImageView fiveiv;

  @NonNull
  public final LinearLayout fivell;

  @NonNull
  public final ImageView fouriv;

  @NonNull
  public final LinearLayout fourll;

  @NonNull
  public final ImageView oneiv;

  @NonNull
  public final LinearLayout onell;

  @NonNull
  public final ImageView sixiv;

  @NonNull
  public final LinearLayout sixll;

  @NonNull
  public final ImageView threeiv;

  @NonNull
  public final LinearLayout threell;

  /**
   * tvContent and tvContent1 through tvContent5 are six distinct TextViews, each looked up
   * separately.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView twoiv;

  @NonNull
  public final LinearLayout twoll;

  /**
   * Same object as rootView: bind assigns the cast root here, so viewLayout and getRoot() return
   * one instance.
   */
  @NonNull
  public final RelativeLayout viewLayout;

  /**
   * Takes twenty non-null views besides the root; its only caller is bind, which has checked each
   * of them.
   */
  private CustomMarkerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fiveiv,
      @NonNull LinearLayout fivell, @NonNull ImageView fouriv, @NonNull LinearLayout fourll,
      @NonNull ImageView oneiv, @NonNull LinearLayout onell, @NonNull ImageView sixiv,
      @NonNull LinearLayout sixll, @NonNull ImageView threeiv, @NonNull LinearLayout threell,
      @NonNull TextView tvContent, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvContent3, @NonNull TextView tvContent4, @NonNull TextView tvContent5,
      @NonNull TextView tvTime, @NonNull ImageView twoiv, @NonNull LinearLayout twoll,
      @NonNull RelativeLayout viewLayout) {
    this.rootView = rootView;
    this.fiveiv = fiveiv;
    this.fivell = fivell;
    this.fouriv = fouriv;
    this.fourll = fourll;
    this.oneiv = oneiv;
    this.onell = onell;
    this.sixiv = sixiv;
    this.sixll = sixll;
    this.threeiv = threeiv;
    this.threell = threell;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvContent5 = tvContent5;
    this.tvTime = tvTime;
    this.twoiv = twoiv;
    this.twoll = twoll;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; passing true here would make inflate return
    // the parent, which bind would then cast to RelativeLayout and search.
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The order of the checks decides which id the error names: with both fouriv and tvTime
    // absent, the block breaks at fouriv, the third check, so tvTime is never looked up.
    missingId: {
      id = R.id.fiveiv;
      // findChildViewById searches only beneath the root; if the root is not a ViewGroup it
      // returns null and fiveiv is reported as missing.
      ImageView fiveiv = ViewBindings.findChildViewById(rootView, id);
      if (fiveiv == null) {
        break missingId;
      }

      id = R.id.fivell;
      LinearLayout fivell = ViewBindings.findChildViewById(rootView, id);
      if (fivell == null) {
        break missingId;
      }

      id = R.id.fouriv;
      ImageView fouriv = ViewBindings.findChildViewById(rootView, id);
      if (fouriv == null) {
        break missingId;
      }

      id = R.id.fourll;
      LinearLayout fourll = ViewBindings.findChildViewById(rootView, id);
      if (fourll == null) {
        break missingId;
      }

      id = R.id.oneiv;
      ImageView oneiv = ViewBindings.findChildViewById(rootView, id);
      if (oneiv == null) {
        break missingId;
      }

      id = R.id.onell;
      LinearLayout onell = ViewBindings.findChildViewById(rootView, id);
      if (onell == null) {
        break missingId;
      }

      id = R.id.sixiv;
      ImageView sixiv = ViewBindings.findChildViewById(rootView, id);
      if (sixiv == null) {
        break missingId;
      }

      id = R.id.sixll;
      LinearLayout sixll = ViewBindings.findChildViewById(rootView, id);
      if (sixll == null) {
        break missingId;
      }

      id = R.id.threeiv;
      ImageView threeiv = ViewBindings.findChildViewById(rootView, id);
      if (threeiv == null) {
        break missingId;
      }

      id = R.id.threell;
      LinearLayout threell = ViewBindings.findChildViewById(rootView, id);
      if (threell == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvContent4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tvContent5;
      TextView tvContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent5 == null) {
        break missingId;
      }

      // tvTime is the seventeenth lookup, so if it alone is missing, all sixteen earlier views are
      // found first and the message names tvTime.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.twoiv;
      ImageView twoiv = ViewBindings.findChildViewById(rootView, id);
      if (twoiv == null) {
        break missingId;
      }

      id = R.id.twoll;
      LinearLayout twoll = ViewBindings.findChildViewById(rootView, id);
      if (twoll == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, which throws ClassCastException if the layout's top
      // view is not a RelativeLayout.
      RelativeLayout viewLayout = (RelativeLayout) rootView;

      // Reached only when all nineteen lookups return a view; rootView is passed twice, as the
      // root and as viewLayout.
      return new CustomMarkerViewBinding((RelativeLayout) rootView, fiveiv, fivell, fouriv, fourll,
          oneiv, onell, sixiv, sixll, threeiv, threell, tvContent, tvContent1, tvContent2,
          tvContent3, tvContent4, tvContent5, tvTime, twoiv, twoll, viewLayout);
    }
    // id still holds the failing lookup, and getResourceName turns it into the qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
