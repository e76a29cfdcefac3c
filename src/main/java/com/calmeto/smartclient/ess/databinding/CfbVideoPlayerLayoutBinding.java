/*
 * Wraps the video player layout: a ConstraintLayout root, also exposed as rootLayout, containing
 * one SurfaceView. bind looks up the surface view by id and casts the root. If the surface view is
 * absent, bind throws a NullPointerException naming the missing id; otherwise it returns a holder
 * whose fields stay fixed.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * A view binding class for the view {@code @layout/cfb_video_player_layout}. It provides direct
 * access to the child views in that layout.
 */
public final class CfbVideoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the controll_surfaceView id among the root's descendants, not necessarily as a direct
   * child.
   */
  @NonNull
  public final SurfaceView controllSurfaceView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private CfbVideoPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView controllSurfaceView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.controllSurfaceView = controllSurfaceView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfbVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfbVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build layout parameters for the
    // root. Attaching is done separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.cfb_video_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfbVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controll_surfaceView;
      SurfaceView controllSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (controllSurfaceView == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new CfbVideoPlayerLayoutBinding((ConstraintLayout) rootView, controllSurfaceView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
