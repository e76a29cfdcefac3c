/*
 * Binds the activity_able_message layout, a ConstraintLayout root with fifteen required children,
 * all looked up directly. They are eight text views, five image views, a RelativeLayout and a
 * SmartRefreshLayout. inflate creates the layout unattached, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each ID in order and stops at the first missing one with
 * a NullPointerException that names it. There are no nested bindings, and no field besides the
 * private root refers to the root view.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAbleMessageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boTeNum;

  @NonNull
  public final ImageView chongQi;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView guJianVersion;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView leftFinish;

  /**
   * messageLinear and messageLiner differ by one letter but have distinct IDs and types:
   * message_linear is a RelativeLayout, message_liner a SmartRefreshLayout.
   */
  @NonNull
  public final RelativeLayout messageLinear;

  /**
   * Only the reference is stored; no refresh listener or header is set here, so that setup falls
   * to callers.
   */
  @NonNull
  public final SmartRefreshLayout messageLiner;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final TextView numP1;

  @NonNull
  public final TextView numP2;

  @NonNull
  public final TextView pn;

  @NonNull
  public final TextView status;

  /**
   * Private, so every instance comes from bind after all fifteen lookups have succeeded.
   */
  private ActivityAbleMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boTeNum, @NonNull ImageView chongQi, @NonNull TextView deviceName,
      @NonNull TextView frequency, @NonNull TextView guJianVersion, @NonNull ImageView ivCopy,
      @NonNull ImageView ivSignal, @NonNull ImageView leftFinish,
      @NonNull RelativeLayout messageLinear, @NonNull SmartRefreshLayout messageLiner,
      @NonNull ImageView nameIcon, @NonNull TextView numP1, @NonNull TextView numP2,
      @NonNull TextView pn, @NonNull TextView status) {
    this.rootView = rootView;
    this.boTeNum = boTeNum;
    this.chongQi = chongQi;
    this.deviceName = deviceName;
    this.frequency = frequency;
    this.guJianVersion = guJianVersion;
    this.ivCopy = ivCopy;
    this.ivSignal = ivSignal;
    this.leftFinish = leftFinish;
    this.messageLinear = messageLinear;
    this.messageLiner = messageLiner;
    this.nameIcon = nameIcon;
    this.numP1 = numP1;
    this.numP2 = numP2;
    this.pn = pn;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; parent supplies only layout params and is attached by
    // hand below. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_able_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbleMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bo_te_num;
      TextView boTeNum = ViewBindings.findChildViewById(rootView, id);
      if (boTeNum == null) {
        break missingId;
      }

      id = R.id.chong_qi;
      ImageView chongQi = ViewBindings.findChildViewById(rootView, id);
      if (chongQi == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.gu_jian_version;
      TextView guJianVersion = ViewBindings.findChildViewById(rootView, id);
      if (guJianVersion == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.left_finish;
      ImageView leftFinish = ViewBindings.findChildViewById(rootView, id);
      if (leftFinish == null) {
        break missingId;
      }

      id = R.id.message_linear;
      RelativeLayout messageLinear = ViewBindings.findChildViewById(rootView, id);
      if (messageLinear == null) {
        break missingId;
      }

      id = R.id.message_liner;
      // findChildViewById is generic, so a view under this ID that is not a SmartRefreshLayout
      // fails with ClassCastException on assignment, not with the missing-ID error.
      SmartRefreshLayout messageLiner = ViewBindings.findChildViewById(rootView, id);
      if (messageLiner == null) {
        break missingId;
      }

      id = R.id.name_icon;
      ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.numP1;
      TextView numP1 = ViewBindings.findChildViewById(rootView, id);
      if (numP1 == null) {
        break missingId;
      }

      id = R.id.numP2;
      TextView numP2 = ViewBindings.findChildViewById(rootView, id);
      if (numP2 == null) {
        break missingId;
      }

      id = R.id.pn;
      TextView pn = ViewBindings.findChildViewById(rootView, id);
      if (pn == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAbleMessageBinding((ConstraintLayout) rootView, boTeNum, chongQi,
          deviceName, frequency, guJianVersion, ivCopy, ivSignal, leftFinish, messageLinear,
          messageLiner, nameIcon, numP1, numP2, pn, status);
    }
    // Reached only by a break, with id naming the failed lookup. If only status is absent, all
    // fourteen earlier lookups pass and the message ends in id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
