/*
 * Binds the views of the activity_data_debug layout: three EditText fields, two TextView controls
 * and an included action bar wrapped in its own binding, under a ConstraintLayout root. inflate
 * creates the tree and passes it to bind. bind resolves each child in a fixed order and casts the
 * root only after every lookup succeeds. If a view is missing, it throws a NullPointerException
 * naming the first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityDataDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView debugClearTv;

  @NonNull
  public final EditText debugDataEt;

  @NonNull
  public final EditText debugDevAddr;

  @NonNull
  public final EditText debugResultEt;

  @NonNull
  public final TextView debugSendTv;

  /**
   * Holds the nested binding for the included action bar, so that bar's children are reached as
   * titleLayout's own fields.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityDataDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView debugClearTv, @NonNull EditText debugDataEt,
      @NonNull EditText debugDevAddr, @NonNull EditText debugResultEt,
      @NonNull TextView debugSendTv, @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.debugClearTv = debugClearTv;
    this.debugDataEt = debugDataEt;
    this.debugDevAddr = debugDevAddr;
    this.debugResultEt = debugResultEt;
    this.debugSendTv = debugSendTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is then called on it.
   * Passing the parent with attach false still lets the inflater build layout params for that
   * container while returning the new root.
   */
  @NonNull
  public static ActivityDataDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported: if debug_data_et and title_layout are both
   * absent, the message names debug_data_et because it is checked first.
   */
  @NonNull
  public static ActivityDataDebugBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.debug_clear_tv;
      TextView debugClearTv = ViewBindings.findChildViewById(rootView, id);
      if (debugClearTv == null) {
        break missingId;
      }

      id = R.id.debug_data_et;
      EditText debugDataEt = ViewBindings.findChildViewById(rootView, id);
      if (debugDataEt == null) {
        break missingId;
      }

      id = R.id.debug_dev_addr;
      EditText debugDevAddr = ViewBindings.findChildViewById(rootView, id);
      if (debugDevAddr == null) {
        break missingId;
      }

      id = R.id.debug_result_et;
      EditText debugResultEt = ViewBindings.findChildViewById(rootView, id);
      if (debugResultEt == null) {
        break missingId;
      }

      id = R.id.debug_send_tv;
      TextView debugSendTv = ViewBindings.findChildViewById(rootView, id);
      if (debugSendTv == null) {
        break missingId;
      }

      // The include is looked up last, so a missing action bar is reported only when all five
      // other views are present.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      return new ActivityDataDebugBinding((ConstraintLayout) rootView, debugClearTv, debugDataEt,
          debugDevAddr, debugResultEt, debugSendTv, binding_titleLayout);
    }
    // At this point id holds the resource whose lookup returned null, and getResourceName gives
    // its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
