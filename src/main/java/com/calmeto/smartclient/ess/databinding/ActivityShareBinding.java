/*
 * Wraps the activity_share layout, exposing two LinearLayout rows, a QR image inside a
 * FrameLayout, two text views and an included action bar. It also holds the root under a second
 * field name. The inflate overloads load the layout and pass its root to bind. bind checks each
 * required id in turn and builds an immutable holder, or throws with the name of the first id it
 * couldn't find.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout copyLink;

  @NonNull
  public final LinearLayout downloadQrcode;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final FrameLayout qrcodeBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final TextView tvVersionNumber;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout copyLink,
      @NonNull LinearLayout downloadQrcode, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView qrCodeImage, @NonNull FrameLayout qrcodeBox, @NonNull TextView title,
      @NonNull CommonActionBarLayoutBinding titleLayout, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.copyLink = copyLink;
    this.downloadQrcode = downloadQrcode;
    this.mainLayout = mainLayout;
    this.qrCodeImage = qrCodeImage;
    this.qrcodeBox = qrcodeBox;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without container LayoutParams and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so bind gets the layout root rather than the parent.
    // Attaching is done explicitly, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id pointing at the
    // missing view. The order of the steps decides which id is reported when several are absent.
    missingId: {
      id = R.id.copy_link;
      LinearLayout copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.download_qrcode;
      LinearLayout downloadQrcode = ViewBindings.findChildViewById(rootView, id);
      if (downloadQrcode == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, because the root itself is used. It
      // can't fail on a missing view, but the cast throws ClassCastException if the root isn't a
      // ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.qrcode_box;
      FrameLayout qrcodeBox = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The action bar's own bind runs here and may throw for its children before
      // tv_version_number is checked.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      return new ActivityShareBinding((ConstraintLayout) rootView, copyLink, downloadQrcode,
          mainLayout, qrCodeImage, qrcodeBox, title, binding_titleLayout, tvVersionNumber);
    }
    // Reached only when a lookup returned null. getResourceName converts the stored id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
