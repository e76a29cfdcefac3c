/*
 * Holds typed references to the views of the developer setting layout: two radio groups, four
 * radio buttons, two status text views, an edit text and a button under a ConstraintLayout root.
 * Callers get an instance from inflate, which builds the layout and passes its root to bind, or
 * from bind directly on a view that already holds this layout. bind looks up every child by ID,
 * and only the private constructor stores the results, so each field of an instance is non-null
 * and never changes.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityDeveloperSettingLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to ConstraintLayout, so a root of
   * any other type throws ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup logGroupRg;

  @NonNull
  public final RadioButton logRbClose;

  @NonNull
  public final RadioButton logRbOpen;

  @NonNull
  public final TextView logStatusTv;

  @NonNull
  public final EditText networkCustomEt;

  @NonNull
  public final RadioGroup networkGroupRg;

  @NonNull
  public final RadioButton networkRbNormal;

  @NonNull
  public final RadioButton networkRbTest;

  @NonNull
  public final TextView networkStatusTv;

  @NonNull
  public final Button networkStatusTv1;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private ActivityDeveloperSettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup logGroupRg, @NonNull RadioButton logRbClose,
      @NonNull RadioButton logRbOpen, @NonNull TextView logStatusTv,
      @NonNull EditText networkCustomEt, @NonNull RadioGroup networkGroupRg,
      @NonNull RadioButton networkRbNormal, @NonNull RadioButton networkRbTest,
      @NonNull TextView networkStatusTv, @NonNull Button networkStatusTv1) {
    this.rootView = rootView;
    this.logGroupRg = logGroupRg;
    this.logRbClose = logRbClose;
    this.logRbOpen = logRbOpen;
    this.logStatusTv = logStatusTv;
    this.networkCustomEt = networkCustomEt;
    this.networkGroupRg = networkGroupRg;
    this.networkRbNormal = networkRbNormal;
    this.networkRbTest = networkRbTest;
    this.networkStatusTv = networkStatusTv;
    this.networkStatusTv1 = networkStatusTv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * stays detached until the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityDeveloperSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params. With
    // attachToRoot true the inflater would return parent instead of the layout root, and bind
    // would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_developer_setting_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperSettingLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the first view that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the shared error path below instead of
    // repeating the throw. Reaching the return means every view was found.
    missingId: {
      id = R.id.log_group_rg;
      RadioGroup logGroupRg = ViewBindings.findChildViewById(rootView, id);
      if (logGroupRg == null) {
        break missingId;
      }

      id = R.id.log_rb_close;
      RadioButton logRbClose = ViewBindings.findChildViewById(rootView, id);
      if (logRbClose == null) {
        break missingId;
      }

      id = R.id.log_rb_open;
      RadioButton logRbOpen = ViewBindings.findChildViewById(rootView, id);
      if (logRbOpen == null) {
        break missingId;
      }

      id = R.id.log_status_tv;
      TextView logStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (logStatusTv == null) {
        break missingId;
      }

      id = R.id.network_custom_et;
      EditText networkCustomEt = ViewBindings.findChildViewById(rootView, id);
      if (networkCustomEt == null) {
        break missingId;
      }

      id = R.id.network_group_rg;
      RadioGroup networkGroupRg = ViewBindings.findChildViewById(rootView, id);
      if (networkGroupRg == null) {
        break missingId;
      }

      id = R.id.network_rb_normal;
      RadioButton networkRbNormal = ViewBindings.findChildViewById(rootView, id);
      if (networkRbNormal == null) {
        break missingId;
      }

      id = R.id.network_rb_test;
      RadioButton networkRbTest = ViewBindings.findChildViewById(rootView, id);
      if (networkRbTest == null) {
        break missingId;
      }

      id = R.id.network_status_tv;
      TextView networkStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusTv == null) {
        break missingId;
      }

      id = R.id.network_status_tv1;
      Button networkStatusTv1 = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusTv1 == null) {
        break missingId;
      }

      return new ActivityDeveloperSettingLayoutBinding((ConstraintLayout) rootView, logGroupRg,
          logRbClose, logRbOpen, logStatusTv, networkCustomEt, networkGroupRg, networkRbNormal,
          networkRbTest, networkStatusTv, networkStatusTv1);
    }
    // Turns the numeric ID into its full resource name. For example, if log_group_rg is present
    // but log_rb_close is absent, the message ends in "<package>:id/log_rb_close". Lookups run in
    // a fixed order, so only the first missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
