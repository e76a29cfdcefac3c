/*
 * Holds typed references to the views of the feedback history layout, so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout resource, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each required child by id in a fixed
 * order, wraps the title_layout child in its own binding, and passes everything to the private
 * constructor. An instance exists only once every lookup has succeeded, so all its fields are
 * non-null and never change. If any lookup fails, bind throws NullPointerException naming the
 * first missing id.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityFeedbackHistorySingleLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedBackTv;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final TextView qDescTv;

  @NonNull
  public final TextView qTimeTv;

  @NonNull
  public final TextView qTitleTv;

  @NonNull
  public final TextView qTypeTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText replyEt;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView sendReply;

  @NonNull
  public final ImageView showBigIv;

  @NonNull
  public final RelativeLayout showBigLayout;

  @NonNull
  public final TextView submitTv;

  /**
   * Holds the nested binding built from the title_layout child, not the raw child view.
   */
  @NonNull
  public final CfbCommonActionBarBinding titleLayout;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the references are stored as given.
   */
  private ActivityFeedbackHistorySingleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedBackTv, @NonNull RecyclerView picRecyclerView,
      @NonNull TextView qDescTv, @NonNull TextView qTimeTv, @NonNull TextView qTitleTv,
      @NonNull TextView qTypeTv, @NonNull RecyclerView recyclerView, @NonNull EditText replyEt,
      @NonNull LinearLayout replyLayout, @NonNull TextView sendReply,
      @NonNull ImageView showBigIv, @NonNull RelativeLayout showBigLayout,
      @NonNull TextView submitTv, @NonNull CfbCommonActionBarBinding titleLayout,
      @NonNull View view0, @NonNull View view1) {
    this.rootView = rootView;
    this.feedBackTv = feedBackTv;
    this.picRecyclerView = picRecyclerView;
    this.qDescTv = qDescTv;
    this.qTimeTv = qTimeTv;
    this.qTitleTv = qTitleTv;
    this.qTypeTv = qTypeTv;
    this.recyclerView = recyclerView;
    this.replyEt = replyEt;
    this.replyLayout = replyLayout;
    this.sendReply = sendReply;
    this.showBigIv = showBigIv;
    this.showBigLayout = showBigLayout;
    this.submitTv = submitTv;
    this.titleLayout = titleLayout;
    this.view0 = view0;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attach, so the root gets no
   * parent-derived layout params until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityFeedbackHistorySingleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackHistorySingleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; passing parent still lets it build layout params for that root.
    View root = inflater.inflate(R.layout.activity_feedback_history_single_layout, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown while
    // the root already sits in parent.
    return bind(root);
  }

  /**
   * Works on any view tree with the expected ids, including one inflated elsewhere; rootView must
   * be a ConstraintLayout or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ActivityFeedbackHistorySingleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // A break leaves this labeled block and skips the return, falling through to the exception
    // code; the block can only end normally by returning.
    missingId: {
      id = R.id.feed_back_tv;
      // findChildViewById returns null when no matching view is under rootView; a view found with
      // this id but of another class fails the assignment's cast with ClassCastException.
      TextView feedBackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedBackTv == null) {
        break missingId;
      }

      id = R.id.pic_recyclerView;
      RecyclerView picRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (picRecyclerView == null) {
        break missingId;
      }

      id = R.id.q_desc_tv;
      TextView qDescTv = ViewBindings.findChildViewById(rootView, id);
      if (qDescTv == null) {
        break missingId;
      }

      id = R.id.q_time_tv;
      TextView qTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (qTimeTv == null) {
        break missingId;
      }

      id = R.id.q_title_tv;
      TextView qTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qTitleTv == null) {
        break missingId;
      }

      id = R.id.q_type_tv;
      TextView qTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (qTypeTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply_et;
      EditText replyEt = ViewBindings.findChildViewById(rootView, id);
      if (replyEt == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.send_reply;
      TextView sendReply = ViewBindings.findChildViewById(rootView, id);
      if (sendReply == null) {
        break missingId;
      }

      id = R.id.show_big_iv;
      ImageView showBigIv = ViewBindings.findChildViewById(rootView, id);
      if (showBigIv == null) {
        break missingId;
      }

      id = R.id.show_big_layout;
      RelativeLayout showBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (showBigLayout == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // title_layout is bound as its own binding here, so any exception from that bind surfaces
      // before view0 and view1 are looked up.
      CfbCommonActionBarBinding binding_titleLayout = CfbCommonActionBarBinding.bind(titleLayout);

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the argument order must match the
      // constructor's, since several parameters share a type and a swap would still compile.
      return new ActivityFeedbackHistorySingleLayoutBinding((ConstraintLayout) rootView, feedBackTv,
          picRecyclerView, qDescTv, qTimeTv, qTitleTv, qTypeTv, recyclerView, replyEt, replyLayout,
          sendReply, showBigIv, showBigLayout, submitTv, binding_titleLayout, view0, view1);
    }
    // The name has the form package:type/entry; for example, a missing view1 gives
    // com.calmeto.smartclient.ess:id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view surfaces here, at inflate or bind time, rather than on a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
