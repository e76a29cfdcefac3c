/*
 * Gives typed access to the five child views of the fragment_time_data layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind looks up each id in
 * turn and builds the object only when all five are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class FragmentTimeDataBinding implements ViewBinding {
  /**
   * The view given to bind; the cast in bind throws ClassCastException for a root of any other
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blocker;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final TextView hold;

  @NonNull
  public final TextView latestUpdate;

  @NonNull
  public final RecyclerView timeRecy;

  /**
   * Only bind calls this, after every lookup succeeded, so each field it stores is non-null.
   */
  private FragmentTimeDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView blocker,
      @NonNull TextClock clock, @NonNull TextView hold, @NonNull TextView latestUpdate,
      @NonNull RecyclerView timeRecy) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.clock = clock;
    this.hold = hold;
    this.latestUpdate = latestUpdate;
    this.timeRecy = timeRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent
    // while returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_time_data, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A break leaves id set to the lookup that failed. Lookups go blocker, clock, hold,
    // latest_update, time_recy, so with clock and hold both absent the message names clock.
    missingId: {
      id = R.id.blocker;
      ImageView blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      id = R.id.clock;
      TextClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.hold;
      TextView hold = ViewBindings.findChildViewById(rootView, id);
      if (hold == null) {
        break missingId;
      }

      id = R.id.latest_update;
      TextView latestUpdate = ViewBindings.findChildViewById(rootView, id);
      if (latestUpdate == null) {
        break missingId;
      }

      id = R.id.time_recy;
      RecyclerView timeRecy = ViewBindings.findChildViewById(rootView, id);
      if (timeRecy == null) {
        break missingId;
      }

      return new FragmentTimeDataBinding((LinearLayout) rootView, blocker, clock, hold,
          latestUpdate, timeRecy);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
