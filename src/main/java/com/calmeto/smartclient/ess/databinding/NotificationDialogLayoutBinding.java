/*
 * Binds notification_dialog_layout, a ConstraintLayout root containing a nested ConstraintLayout,
 * two linear layouts, five text views and a check box. Both inflate overloads end in bind, which
 * resolves the nine children by id in a fixed order from cb_not_remind to tv_line2. It passes
 * them, with the cast root, to the private constructor, which assigns each final field once. The
 * first absent id ends the sequence with a NullPointerException that names it.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class NotificationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView; the only CheckBox field is iconNotRemind, so code needing a checked state
   * must use that field.
   */
  @NonNull
  public final TextView cbNotRemind;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final CheckBox iconNotRemind;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llRemind;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  private NotificationDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cbNotRemind, @NonNull ConstraintLayout clNotification,
      @NonNull CheckBox iconNotRemind, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llRemind, @NonNull TextView tvAgree, @NonNull TextView tvDisagree,
      @NonNull TextView tvLine1, @NonNull TextView tvLine2) {
    this.rootView = rootView;
    this.cbNotRemind = cbNotRemind;
    // clNotification is a separate ConstraintLayout found by id under the root, not the root
    // itself.
    this.clNotification = clNotification;
    this.iconNotRemind = iconNotRemind;
    this.llNotification = llNotification;
    this.llRemind = llRemind;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent still shapes the root's layout params.
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_not_remind;
      // The lookup result is cast to TextView, so a view with this id of another type throws
      // ClassCastException instead of reaching the break.
      TextView cbNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNotRemind == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.icon_not_remind;
      // The view with this id must be a CheckBox in the layout; any other type fails the cast with
      // ClassCastException.
      CheckBox iconNotRemind = ViewBindings.findChildViewById(rootView, id);
      if (iconNotRemind == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root is then cast unchecked to
      // ConstraintLayout.
      return new NotificationDialogLayoutBinding((ConstraintLayout) rootView, cbNotRemind,
          clNotification, iconNotRemind, llNotification, llRemind, tvAgree, tvDisagree, tvLine1,
          tvLine2);
    }
    // For example, if tv_agree is the first absent view, the five lookups before it succeeded, id
    // is R.id.tv_agree, and tv_disagree, tv_line1 and tv_line2 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
