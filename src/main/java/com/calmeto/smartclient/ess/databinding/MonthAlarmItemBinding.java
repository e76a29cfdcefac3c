/*
 * Binds month_alarm_item: a ConstraintLayout root containing one image view and four text views.
 * inflate builds the tree detached, optionally attaches it, then calls bind. bind resolves
 * alarm_img, alarm_name, alarm_plant, alarm_pn and alarm_times in that order and builds the
 * instance, while the constructor only stores references.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class MonthAlarmItemBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alarmImg;

  @NonNull
  public final TextView alarmName;

  @NonNull
  public final TextView alarmPlant;

  @NonNull
  public final TextView alarmPn;

  @NonNull
  public final TextView alarmTimes;

  private MonthAlarmItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alarmImg,
      @NonNull TextView alarmName, @NonNull TextView alarmPlant, @NonNull TextView alarmPn,
      @NonNull TextView alarmTimes) {
    this.rootView = rootView;
    this.alarmImg = alarmImg;
    this.alarmName = alarmName;
    this.alarmPlant = alarmPlant;
    this.alarmPn = alarmPn;
    this.alarmTimes = alarmTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, the next step adds
    // root to parent before bind runs, so parent must then be non-null.
    View root = inflater.inflate(R.layout.month_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthAlarmItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps to the end of this block, skipping the return and landing on the
    // exception code with id still holding the failed lookup's id.
    missingId: {
      id = R.id.alarm_img;
      ImageView alarmImg = ViewBindings.findChildViewById(rootView, id);
      if (alarmImg == null) {
        break missingId;
      }

      id = R.id.alarm_name;
      TextView alarmName = ViewBindings.findChildViewById(rootView, id);
      if (alarmName == null) {
        break missingId;
      }

      id = R.id.alarm_plant;
      TextView alarmPlant = ViewBindings.findChildViewById(rootView, id);
      if (alarmPlant == null) {
        break missingId;
      }

      id = R.id.alarm_pn;
      TextView alarmPn = ViewBindings.findChildViewById(rootView, id);
      if (alarmPn == null) {
        break missingId;
      }

      id = R.id.alarm_times;
      TextView alarmTimes = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimes == null) {
        break missingId;
      }

      // All five lookups succeeded by this point, but the unchecked cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MonthAlarmItemBinding((ConstraintLayout) rootView, alarmImg, alarmName, alarmPlant,
          alarmPn, alarmTimes);
    }
    // For example, a layout lacking alarm_pn fails after three successful lookups and reports that
    // id's resource name; alarm_times is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
