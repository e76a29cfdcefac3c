/*
 * Binds alarm_status_recycler_view_layout, whose whole tree is a single Button. That Button is
 * exposed both as the root and as statusBtn. bind does no child lookups, so it can only fail on a
 * null or non-Button view.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmeto.smartclient.ess.R;

public final class AlarmStatusRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button statusBtn;

  private AlarmStatusRecyclerViewLayoutBinding(@NonNull Button rootView,
      @NonNull Button statusBtn) {
    this.rootView = rootView;
    this.statusBtn = statusBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmStatusRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmStatusRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_status_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmStatusRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, so a null view fails with the message "rootView" rather
    // than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // statusBtn is the root itself, so it and getRoot return the same Button.
    Button statusBtn = (Button) rootView;

    // Throws ClassCastException if the view passed in is not a Button.
    return new AlarmStatusRecyclerViewLayoutBinding((Button) rootView, statusBtn);
  }
}
