/*
 * Wraps the vender_alarm_fragment_layout tree, which exposes no plain widgets, only two included
 * sections: a sort layout and an alarm action bar. bind finds each section's root as a plain View
 * and passes it to that section's own bind. Callers then reach the inner views through
 * alarmSortLayout and titleLayout.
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

public final class VenderAlarmFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by CommonSortLayoutBinding.bind from the alarm_sort_layout view.
   */
  @NonNull
  public final CommonSortLayoutBinding alarmSortLayout;

  @NonNull
  public final AlarmActionBarLayoutBinding titleLayout;

  private VenderAlarmFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static VenderAlarmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenderAlarmFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vender_alarm_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenderAlarmFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.alarm_sort_layout;
      // The include is looked up before its binding is built; if it is absent, id still holds
      // alarm_sort_layout and the error names it.
      View alarmSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSortLayout == null) {
        break missingId;
      }
      CommonSortLayoutBinding binding_alarmSortLayout = CommonSortLayoutBinding.bind(alarmSortLayout);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title section is bound by AlarmActionBarLayoutBinding, not by
      // VenderAccountActionBarLayoutBinding, although both includes use the title_layout id.
      AlarmActionBarLayoutBinding binding_titleLayout = AlarmActionBarLayoutBinding.bind(titleLayout);

      return new VenderAlarmFragmentLayoutBinding((ConstraintLayout) rootView,
          binding_alarmSortLayout, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
