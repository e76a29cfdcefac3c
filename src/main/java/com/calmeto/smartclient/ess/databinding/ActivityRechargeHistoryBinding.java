/*
 * Binds the activity_recharge_history layout, whose root is a LinearLayout, to a nested action bar
 * binding and to the TextView with id tv_no_record. The inflate methods inflate the layout and
 * pass the root to bind. bind looks up title_layout, then tv_no_record, wraps the first in
 * CommonActionBarLayoutBinding, and throws NullPointerException naming the first id that cannot be
 * found.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * A view binding class for the layout file {@code activity_recharge_history.xml}.
 *
 * <p>Provides direct references to all views that have IDs.
 */
public final class ActivityRechargeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final TextView tvNoRecord;

  private ActivityRechargeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonActionBarLayoutBinding titleLayout, @NonNull TextView tvNoRecord) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvNoRecord = tvNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params. The manual addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recharge_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return and reaching the exception below
    // with id set to the missing view.
    missingId: {
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built before tv_no_record is checked, so it exists even if bind then throws.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is
      // another type.
      return new ActivityRechargeHistoryBinding((LinearLayout) rootView, binding_titleLayout,
          tvNoRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
