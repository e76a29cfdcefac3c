/*
 * Holds typed references to the views of the activity_capture layout, whose root is a FrameLayout
 * holding a SurfaceView, a ViewfinderView, an EditText with a Button, and several layout and text
 * views. Either inflate overload creates the tree from that layout and passes its root to bind.
 * bind resolves every required child by id and throws on the first missing one, so a constructed
 * binding has no null fields. Fields are final and assigned once in the private constructor.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.zxing.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout backLay;

  @NonNull
  public final Button enterBtn;

  @NonNull
  public final EditText enterEt;

  @NonNull
  public final RelativeLayout enterLayout;

  /**
   * Declared as SurfaceView, so callers get its surface holder API without casting.
   */
  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final RelativeLayout shoudong;

  @NonNull
  public final ImageView shouzhi;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLay;

  @NonNull
  public final TextView tvPn;

  @NonNull
  public final TextView tvQuickLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's own ViewfinderView, so bind's lookup returns that subclass directly; if the
   * view under this id is of another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout backLay,
      @NonNull Button enterBtn, @NonNull EditText enterEt, @NonNull RelativeLayout enterLayout,
      @NonNull SurfaceView previewView, @NonNull RelativeLayout shoudong,
      @NonNull ImageView shouzhi, @NonNull TextView title, @NonNull RelativeLayout titleLay,
      @NonNull TextView tvPn, @NonNull TextView tvQuickLogin, @NonNull TextView tvTitle,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.backLay = backLay;
    this.enterBtn = enterBtn;
    this.enterEt = enterEt;
    this.enterLayout = enterLayout;
    this.previewView = previewView;
    this.shoudong = shoudong;
    this.shouzhi = shouzhi;
    this.title = title;
    this.titleLay = titleLay;
    this.tvPn = tvPn;
    this.tvQuickLogin = tvQuickLogin;
    this.tvTitle = tvTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, which leaves the root's layout
   * params unresolved against any container.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root; the optional attach happens
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views in field order and constructs the binding only after all are found;
   * for instance, if back_lay exists but enter_btn does not, the second check breaks with id equal
   * to R.id.enter_btn and the remaining lookups are skipped.
   */
  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.back_lay;
      RelativeLayout backLay = ViewBindings.findChildViewById(rootView, id);
      if (backLay == null) {
        break missingId;
      }

      id = R.id.enter_btn;
      Button enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.enter_et;
      EditText enterEt = ViewBindings.findChildViewById(rootView, id);
      if (enterEt == null) {
        break missingId;
      }

      id = R.id.enter_layout;
      RelativeLayout enterLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterLayout == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.shoudong;
      RelativeLayout shoudong = ViewBindings.findChildViewById(rootView, id);
      if (shoudong == null) {
        break missingId;
      }

      id = R.id.shouzhi;
      ImageView shouzhi = ViewBindings.findChildViewById(rootView, id);
      if (shouzhi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_lay;
      RelativeLayout titleLay = ViewBindings.findChildViewById(rootView, id);
      if (titleLay == null) {
        break missingId;
      }

      id = R.id.tv_pn;
      TextView tvPn = ViewBindings.findChildViewById(rootView, id);
      if (tvPn == null) {
        break missingId;
      }

      id = R.id.tv_quick_login;
      TextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // This is the last lookup, so passing it means every field argument below is non-null.
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a FrameLayout.
      return new ActivityCaptureBinding((FrameLayout) rootView, backLay, enterBtn, enterEt,
          enterLayout, previewView, shoudong, shouzhi, title, titleLay, tvPn, tvQuickLogin, tvTitle,
          viewfinderView);
    }
    // Uses the id of the failed lookup, so the message reports the resource name of that view,
    // such as the enter_btn entry in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
