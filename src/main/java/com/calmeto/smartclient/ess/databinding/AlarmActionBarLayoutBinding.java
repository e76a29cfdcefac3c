/*
 * Binds the alarm_action_bar_layout layout, whose root is a Toolbar, to fields for twelve child
 * views: a date row, time and title TextViews, a search EditText, and image views for the title
 * and time arrows. Callers create it through inflate or bind. bind looks up the twelve ids in a
 * fixed order and returns an instance only when every one is found; the first missing id ends the
 * method with a NullPointerException naming it. toolbar and rootView both hold the root itself.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class AlarmActionBarLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as Toolbar so callers can use Toolbar methods without a cast.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout alarmDateLayout;

  @NonNull
  public final TextView alarmLocalTimeEndTv;

  @NonNull
  public final TextView alarmLocalTimeTv;

  @NonNull
  public final EditText alarmSearchEt;

  @NonNull
  public final ImageView alarmTimeLeftIv;

  @NonNull
  public final ImageView alarmTimeRightIv;

  @NonNull
  public final ImageView alarmTitleRightIv2;

  /**
   * Typed as AppCompatImageView while alarmTitleRightIv2 is a plain ImageView. The declared types
   * must match the widgets in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView alarmTitleRightIv3;

  @NonNull
  public final TextView dateStartConnEndTv;

  @NonNull
  public final TextView titleCenterTitleTv;

  @NonNull
  public final AppCompatImageView titleLeftIv;

  @NonNull
  public final TextView titleLeftTv;

  /**
   * The same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final Toolbar toolbar;

  private AlarmActionBarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull LinearLayout alarmDateLayout, @NonNull TextView alarmLocalTimeEndTv,
      @NonNull TextView alarmLocalTimeTv, @NonNull EditText alarmSearchEt,
      @NonNull ImageView alarmTimeLeftIv, @NonNull ImageView alarmTimeRightIv,
      @NonNull ImageView alarmTitleRightIv2, @NonNull AppCompatImageView alarmTitleRightIv3,
      @NonNull TextView dateStartConnEndTv, @NonNull TextView titleCenterTitleTv,
      @NonNull AppCompatImageView titleLeftIv, @NonNull TextView titleLeftTv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alarmDateLayout = alarmDateLayout;
    this.alarmLocalTimeEndTv = alarmLocalTimeEndTv;
    this.alarmLocalTimeTv = alarmLocalTimeTv;
    this.alarmSearchEt = alarmSearchEt;
    this.alarmTimeLeftIv = alarmTimeLeftIv;
    this.alarmTimeRightIv = alarmTimeRightIv;
    this.alarmTitleRightIv2 = alarmTitleRightIv2;
    this.alarmTitleRightIv3 = alarmTitleRightIv3;
    this.dateStartConnEndTv = dateStartConnEndTv;
    this.titleCenterTitleTv = titleCenterTitleTv;
    this.titleLeftIv = titleLeftIv;
    this.titleLeftTv = titleLeftTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the Toolbar is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below. attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.alarm_action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmActionBarLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this sequence down to title_left_tv, and only the first missing id is
      // reported. For example, with both alarm_search_et and title_left_iv absent, the message
      // names alarm_search_et.
      id = R.id.alarm_date_layout;
      LinearLayout alarmDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmDateLayout == null) {
        break missingId;
      }

      id = R.id.alarm_local_time_end_tv;
      TextView alarmLocalTimeEndTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmLocalTimeEndTv == null) {
        break missingId;
      }

      id = R.id.alarm_local_time_tv;
      TextView alarmLocalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmLocalTimeTv == null) {
        break missingId;
      }

      id = R.id.alarm_search_et;
      // The EditText type is taken from the assignment, so a view with this id of another type
      // throws ClassCastException.
      EditText alarmSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (alarmSearchEt == null) {
        break missingId;
      }

      id = R.id.alarm_time_left_iv;
      ImageView alarmTimeLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeLeftIv == null) {
        break missingId;
      }

      id = R.id.alarm_time_right_iv;
      ImageView alarmTimeRightIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeRightIv == null) {
        break missingId;
      }

      id = R.id.alarm_title_right_iv2;
      ImageView alarmTitleRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleRightIv2 == null) {
        break missingId;
      }

      id = R.id.alarm_title_right_iv3;
      AppCompatImageView alarmTitleRightIv3 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleRightIv3 == null) {
        break missingId;
      }

      id = R.id.date_start_conn_end_tv;
      TextView dateStartConnEndTv = ViewBindings.findChildViewById(rootView, id);
      if (dateStartConnEndTv == null) {
        break missingId;
      }

      id = R.id.title_center_title_tv;
      TextView titleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTitleTv == null) {
        break missingId;
      }

      id = R.id.title_left_iv;
      AppCompatImageView titleLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftIv == null) {
        break missingId;
      }

      id = R.id.title_left_tv;
      TextView titleLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftTv == null) {
        break missingId;
      }

      // Casting the root here, after every lookup has succeeded, means a non-Toolbar root throws
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      // Thirteen views go in; the first and last arguments are the same Toolbar.
      return new AlarmActionBarLayoutBinding((Toolbar) rootView, alarmDateLayout, alarmLocalTimeEndTv,
          alarmLocalTimeTv, alarmSearchEt, alarmTimeLeftIv, alarmTimeRightIv, alarmTitleRightIv2,
          alarmTitleRightIv3, dateStartConnEndTv, titleCenterTitleTv, titleLeftIv, titleLeftTv,
          toolbar);
    }
    // Looks up the resource name for id, which at this point is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
