/*
 * Gives typed access to the views of the front-page wifi layout. inflate builds the tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind, which looks up six
 * required children by id and hands them to the private constructor. The six views and the root
 * sit in final fields, so a returned instance never holds a null view. A missing id ends bind with
 * a NullPointerException naming the first one not found.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityFrontPageWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearStep1;

  @NonNull
  public final LinearLayout linearStep2;

  @NonNull
  public final LinearLayout linearStep3;

  @NonNull
  public final TextView nextStep;

  /**
   * Held as a plain View; bind creates no nested binding for it, so only the view itself is
   * reachable through this field.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvState;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ActivityFrontPageWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearStep1, @NonNull LinearLayout linearStep2,
      @NonNull LinearLayout linearStep3, @NonNull TextView nextStep, @NonNull View titleBar,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.linearStep1 = linearStep1;
    this.linearStep2 = linearStep2;
    this.linearStep3 = linearStep3;
    this.nextStep = nextStep;
    this.titleBar = titleBar;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrontPageWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrontPageWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_front_page_wifi, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrontPageWifiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // A break leaves this block and skips the return, landing on the exception code.
    missingId: {
      id = R.id.linear_step1;
      LinearLayout linearStep1 = ViewBindings.findChildViewById(rootView, id);
      if (linearStep1 == null) {
        break missingId;
      }

      id = R.id.linear_step2;
      LinearLayout linearStep2 = ViewBindings.findChildViewById(rootView, id);
      if (linearStep2 == null) {
        break missingId;
      }

      id = R.id.linear_step3;
      LinearLayout linearStep3 = ViewBindings.findChildViewById(rootView, id);
      if (linearStep3 == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; reached only when all six lookups
      // succeeded.
      return new ActivityFrontPageWifiBinding((ConstraintLayout) rootView, linearStep1,
          linearStep2, linearStep3, nextStep, titleBar, tvState);
    }
    // A missing tv_state is reported as com.calmeto.smartclient.ess:id/tv_state; only the first
    // missing id in lookup order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
