/*
 * Binds the fragment_alarm layout, whose ConstraintLayout root holds two included sub-layouts
 * exposed as a CommonSortLayoutBinding and an AlarmActionBarLayoutBinding rather than as views.
 * bind finds each included root by id and passes it to that include's own bind, alarm_sort_layout
 * first and title_layout second. The nested bindings are therefore built while the outer lookups
 * are still running.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonSortLayoutBinding alarmSortLayout;

  @NonNull
  public final AlarmActionBarLayoutBinding titleLayout;

  private FragmentAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSortLayoutBinding alarmSortLayout,
      @NonNull AlarmActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.alarmSortLayout = alarmSortLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.alarm_sort_layout;
      View alarmSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSortLayout == null) {
        break missingId;
      }
      // The sort layout is bound before title_layout is checked. If title_layout then turns out to
      // be missing, this nested binding is dropped and the exception names title_layout.
      CommonSortLayoutBinding binding_alarmSortLayout = CommonSortLayoutBinding.bind(alarmSortLayout);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      AlarmActionBarLayoutBinding binding_titleLayout = AlarmActionBarLayoutBinding.bind(titleLayout);

      // Both fields are bindings, so callers reach the included views through them rather than
      // through this class.
      return new FragmentAlarmBinding((ConstraintLayout) rootView, binding_alarmSortLayout,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
