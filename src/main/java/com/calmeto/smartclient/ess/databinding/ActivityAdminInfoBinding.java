/*
 * Holds typed references to the views of the activity_admin_info layout so that callers do not
 * repeat id lookups. A caller either uses inflate, which builds the view tree and hands it to
 * bind, or calls bind directly on a tree that already exists. bind resolves eight child views by
 * id and fails with a NullPointerException that names the first view it cannot find. The resulting
 * object never changes after construction, and getRoot returns the ConstraintLayout at the top of
 * the tree.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityAdminInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind fills it by casting the view it receives to ConstraintLayout,
   * so a root of any other type raises ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button adminBtnGallery;

  @NonNull
  public final Button adminBtnTakePhoto;

  @NonNull
  public final Button adminCancel;

  @NonNull
  public final ImageView adminImg;

  @NonNull
  public final ImageView backMain;

  @NonNull
  public final ImageView moreImageResurce;

  /**
   * A ConstraintLayout found by id inside the tree, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout select;

  @NonNull
  public final TextView titleCenterTitleTv;

  private ActivityAdminInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button adminBtnGallery, @NonNull Button adminBtnTakePhoto,
      @NonNull Button adminCancel, @NonNull ImageView adminImg, @NonNull ImageView backMain,
      @NonNull ImageView moreImageResurce, @NonNull ConstraintLayout select,
      @NonNull TextView titleCenterTitleTv) {
    this.rootView = rootView;
    this.adminBtnGallery = adminBtnGallery;
    this.adminBtnTakePhoto = adminBtnTakePhoto;
    this.adminCancel = adminCancel;
    this.adminImg = adminImg;
    this.backMain = backMain;
    this.moreImageResurce = moreImageResurce;
    this.select = select;
    this.titleCenterTitleTv = titleCenterTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree stays detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, with attaching
    // forced off. The addView call below does any attaching, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_admin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so when a break leaves the block, id still names the
    // view that was not found. Lookups run in field order, so only the first absent view is
    // reported.
    int id;
    missingId: {
      id = R.id.admin_btn_gallery;
      Button adminBtnGallery = ViewBindings.findChildViewById(rootView, id);
      if (adminBtnGallery == null) {
        break missingId;
      }

      id = R.id.admin_btn_take_photo;
      Button adminBtnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (adminBtnTakePhoto == null) {
        break missingId;
      }

      id = R.id.admin_cancel;
      Button adminCancel = ViewBindings.findChildViewById(rootView, id);
      if (adminCancel == null) {
        break missingId;
      }

      id = R.id.admin_img;
      ImageView adminImg = ViewBindings.findChildViewById(rootView, id);
      if (adminImg == null) {
        break missingId;
      }

      id = R.id.backMain;
      ImageView backMain = ViewBindings.findChildViewById(rootView, id);
      if (backMain == null) {
        break missingId;
      }

      id = R.id.moreImageResurce;
      ImageView moreImageResurce = ViewBindings.findChildViewById(rootView, id);
      if (moreImageResurce == null) {
        break missingId;
      }

      id = R.id.select;
      ConstraintLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title_center_title_tv;
      TextView titleCenterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterTitleTv == null) {
        break missingId;
      }

      return new ActivityAdminInfoBinding((ConstraintLayout) rootView, adminBtnGallery,
          adminBtnTakePhoto, adminCancel, adminImg, backMain, moreImageResurce, select,
          titleCenterTitleTv);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
