/*
 * Binds the reply recycler item layout: a ConstraintLayout root holding two RelativeLayout groups,
 * four text views and three image views. inflate creates the tree from the layout resource and
 * delegates to bind. bind resolves each of the eight children by id in a fixed order and then
 * builds the holder. The first id not found stops the lookups and becomes a NullPointerException
 * carrying its resource name, so a layout change that drops or renames one of these ids shows up
 * at bind time rather than on first use of a field.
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

/**
 * A view binding class for the view {@code @layout/cfb_reply_recyc_item}. It provides direct access
 * to the child views in that layout.
 */
public final class CfbReplyRecycItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field refers to the root in this holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout customLayout;

  @NonNull
  public final TextView handlerDescTv;

  @NonNull
  public final TextView handlerTimeTv;

  @NonNull
  public final ImageView qUserIv;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final TextView replyUserDescTv;

  @NonNull
  public final ImageView replyUserIv;

  @NonNull
  public final TextView replyUserTimeTv;

  private CfbReplyRecycItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout customLayout, @NonNull TextView handlerDescTv,
      @NonNull TextView handlerTimeTv, @NonNull ImageView qUserIv,
      @NonNull RelativeLayout replyLayout, @NonNull TextView replyUserDescTv,
      @NonNull ImageView replyUserIv, @NonNull TextView replyUserTimeTv) {
    this.rootView = rootView;
    this.customLayout = customLayout;
    this.handlerDescTv = handlerDescTv;
    this.handlerTimeTv = handlerTimeTv;
    this.qUserIv = qUserIv;
    this.replyLayout = replyLayout;
    this.replyUserDescTv = replyUserDescTv;
    this.replyUserIv = replyUserIv;
    this.replyUserTimeTv = replyUserTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfbReplyRecycItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfbReplyRecycItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfb_reply_recyc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfbReplyRecycItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these eight lookups decides which id is reported when several are missing. If
      // both custom_layout and reply_layout are absent, only custom_layout is named, because the
      // break happens at the first failure.
      id = R.id.custom_layout;
      RelativeLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.handler_desc_tv;
      TextView handlerDescTv = ViewBindings.findChildViewById(rootView, id);
      if (handlerDescTv == null) {
        break missingId;
      }

      id = R.id.handler_time_tv;
      TextView handlerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (handlerTimeTv == null) {
        break missingId;
      }

      id = R.id.q_user_iv;
      ImageView qUserIv = ViewBindings.findChildViewById(rootView, id);
      if (qUserIv == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      RelativeLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_user_desc_tv;
      TextView replyUserDescTv = ViewBindings.findChildViewById(rootView, id);
      if (replyUserDescTv == null) {
        break missingId;
      }

      id = R.id.reply_user_iv;
      ImageView replyUserIv = ViewBindings.findChildViewById(rootView, id);
      if (replyUserIv == null) {
        break missingId;
      }

      id = R.id.reply_user_time_tv;
      TextView replyUserTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (replyUserTimeTv == null) {
        break missingId;
      }

      // The root is not cast until here. A root that is not a ConstraintLayout throws
      // ClassCastException, and only after all eight lookups have succeeded.
      return new CfbReplyRecycItemBinding((ConstraintLayout) rootView, customLayout,
          handlerDescTv, handlerTimeTv, qUserIv, replyLayout, replyUserDescTv, replyUserIv,
          replyUserTimeTv);
    }
    // Resolves the numeric id back into its full resource name, ending in id/ and the entry name
    // such as reply_layout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
