/*
 * Wraps the feedback history footer layout, whose whole tree is a single TextView. The root and
 * the only exposed view are therefore the same object, and bind does no child lookups.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmeto.smartclient.ess.R;

/**
 * A view binding class for the view {@code @layout/cfb_feedback_history_single_footer}. It provides direct
 * access to the child views in that layout.
 */
public final class CfbFeedbackHistorySingleFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same TextView as rootView; no child lookup is needed for it.
   */
  @NonNull
  public final TextView evaluateTvLayout;

  private CfbFeedbackHistorySingleFooterBinding(@NonNull TextView rootView,
      @NonNull TextView evaluateTvLayout) {
    this.rootView = rootView;
    this.evaluateTvLayout = evaluateTvLayout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CfbFeedbackHistorySingleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfbFeedbackHistorySingleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfb_feedback_history_single_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfbFeedbackHistorySingleFooterBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently in Java, so this explicit check is what rejects a null root.
    // The message is the parameter name, because there is no child id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    TextView evaluateTvLayout = (TextView) rootView;

    return new CfbFeedbackHistorySingleFooterBinding((TextView) rootView, evaluateTvLayout);
  }
}
