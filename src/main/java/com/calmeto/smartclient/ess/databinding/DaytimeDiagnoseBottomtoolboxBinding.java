/*
 * Binds the confirm, title and cancel TextViews of daytime_diagnose_bottomtoolbox to fields.
 * inflate inflates the layout and delegates to bind, which checks all three views and throws
 * naming the first missing one.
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

public final class DaytimeDiagnoseBottomtoolboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  private DaytimeDiagnoseBottomtoolboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull TextView title, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.title = title;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaytimeDiagnoseBottomtoolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaytimeDiagnoseBottomtoolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures bind receives the inflated root and not the parent. With attachToParent true
    // the root is added by addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.daytime_diagnose_bottomtoolbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaytimeDiagnoseBottomtoolboxBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run confirm, title, then tv_cancel. For example, if title is missing, id is
    // R.id.title when the break fires, and tv_cancel is never checked.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException.
      return new DaytimeDiagnoseBottomtoolboxBinding((LinearLayout) rootView, confirm, title,
          tvCancel);
    }
    // Converts the last assigned id into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
