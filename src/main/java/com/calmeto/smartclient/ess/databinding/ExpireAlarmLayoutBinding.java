/*
 * Collects the six views of the expire_alarm_layout layout under its ConstraintLayout root: two
 * ImageViews, three TextViews and a plain View named btnSplitLineView. inflate creates the view
 * tree, adds it to a parent only when asked, and hands the root to bind. bind resolves the six ids
 * one by one. It throws NullPointerException with the resource name of the first missing id, and
 * otherwise returns an instance whose fields all point into that tree. Holding the binding keeps
 * those views reachable for as long as the binding itself is referenced.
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

public final class ExpireAlarmLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseIv;

  /**
   * btnEnter is typed as a TextView, so the layout element with this id must be a TextView or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final View btnSplitLineView;

  @NonNull
  public final ImageView expireAlarmBgIv;

  @NonNull
  public final TextView expireAlarmContentTv;

  @NonNull
  public final TextView expireAlarmTitleTextTv;

  private ExpireAlarmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCloseIv, @NonNull TextView btnEnter, @NonNull View btnSplitLineView,
      @NonNull ImageView expireAlarmBgIv, @NonNull TextView expireAlarmContentTv,
      @NonNull TextView expireAlarmTitleTextTv) {
    this.rootView = rootView;
    this.btnCloseIv = btnCloseIv;
    this.btnEnter = btnEnter;
    this.btnSplitLineView = btnSplitLineView;
    this.expireAlarmBgIv = expireAlarmBgIv;
    this.expireAlarmContentTv = expireAlarmContentTv;
    this.expireAlarmTitleTextTv = expireAlarmTitleTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpireAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for a detached inflate with no parent; the result is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpireAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expire_alarm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpireAlarmLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // For example, a layout that lacks expire_alarm_bg_iv passes the first three checks and then
      // leaves the block with id set to R.id.expire_alarm_bg_iv, so the two views after it are
      // never looked up.
      id = R.id.btn_close_iv;
      ImageView btnCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseIv == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      TextView btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_split_line_view;
      View btnSplitLineView = ViewBindings.findChildViewById(rootView, id);
      if (btnSplitLineView == null) {
        break missingId;
      }

      id = R.id.expire_alarm_bg_iv;
      ImageView expireAlarmBgIv = ViewBindings.findChildViewById(rootView, id);
      if (expireAlarmBgIv == null) {
        break missingId;
      }

      id = R.id.expire_alarm_content_tv;
      TextView expireAlarmContentTv = ViewBindings.findChildViewById(rootView, id);
      if (expireAlarmContentTv == null) {
        break missingId;
      }

      id = R.id.expire_alarm_title_text_tv;
      TextView expireAlarmTitleTextTv = ViewBindings.findChildViewById(rootView, id);
      if (expireAlarmTitleTextTv == null) {
        break missingId;
      }

      // This line is reached only after all six lookups returned non-null views.
      return new ExpireAlarmLayoutBinding((ConstraintLayout) rootView, btnCloseIv, btnEnter,
          btnSplitLineView, expireAlarmBgIv, expireAlarmContentTv, expireAlarmTitleTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
