/*
 * Gives typed access to the views of the es_fragmet_data layout. Both inflate overloads inflate
 * that layout and pass the new root to bind. bind looks up nineteen children by id, all of them
 * plain views with no nested bindings, and hands them to the private constructor. If any one is
 * absent, bind throws a NullPointerException naming the first missing id, so a built instance
 * never has an unfilled field.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Only bind creates instances, through the private constructor; each field is final and never
 * reassigned.
 */
public final class EsFragmetDataBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts its argument to ConstraintLayout, so the layout must
   * have one as its top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A header view from the SmartRefresh library, found by id like the other views rather than
   * created here.
   */
  @NonNull
  public final ClassicsHeader chTimestamp;

  /**
   * A ConstraintLayout separate from rootView, reached through its own id.
   */
  @NonNull
  public final ConstraintLayout clNoDataLayout;

  @NonNull
  public final LinearLayout deviceLiner;

  @NonNull
  public final ImageView esDataRightIv;

  @NonNull
  public final ImageView esDateLeftIv;

  @NonNull
  public final TextView esDateTextTv;

  @NonNull
  public final ImageView imgEndIcon;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llListAllLayout;

  @NonNull
  public final LinearLayout llNoDataLayout;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView noDataTv;

  /**
   * recyclerView and rvTimestamp are two distinct lookups by different ids, so each list needs its
   * own adapter and setup.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RecyclerView rvTimestamp;

  /**
   * A SmartRefreshLayout found by id; bind fails unless both it and chTimestamp are present.
   */
  @NonNull
  public final SmartRefreshLayout slTimestamp;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDataName;

  @NonNull
  public final TextView tvTimestamp;

  /**
   * Copies already-resolved views into the final fields and checks nothing; bind guarantees that
   * none of them is null.
   */
  private EsFragmetDataBinding(@NonNull ConstraintLayout rootView, @NonNull ClassicsHeader chTimestamp,
      @NonNull ConstraintLayout clNoDataLayout, @NonNull LinearLayout deviceLiner,
      @NonNull ImageView esDataRightIv, @NonNull ImageView esDateLeftIv,
      @NonNull TextView esDateTextTv, @NonNull ImageView imgEndIcon, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llListAllLayout, @NonNull LinearLayout llNoDataLayout,
      @NonNull LinearLayout llTitleLayout, @NonNull TextView noDataTv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlData,
      @NonNull RecyclerView rvTimestamp, @NonNull SmartRefreshLayout slTimestamp,
      @NonNull TextView tvData, @NonNull TextView tvDataName, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.chTimestamp = chTimestamp;
    this.clNoDataLayout = clNoDataLayout;
    this.deviceLiner = deviceLiner;
    this.esDataRightIv = esDataRightIv;
    this.esDateLeftIv = esDateLeftIv;
    this.esDateTextTv = esDateTextTv;
    this.imgEndIcon = imgEndIcon;
    this.ivNoData = ivNoData;
    this.llListAllLayout = llListAllLayout;
    this.llNoDataLayout = llNoDataLayout;
    this.llTitleLayout = llTitleLayout;
    this.noDataTv = noDataTv;
    this.recyclerView = recyclerView;
    this.rlData = rlData;
    this.rvTimestamp = rvTimestamp;
    this.slTimestamp = slTimestamp;
    this.tvData = tvData;
    this.tvDataName = tvDataName;
    this.tvTimestamp = tvTimestamp;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the inflated layout's top view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must place getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static EsFragmetDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static EsFragmetDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can derive layout params from
    // it, while the actual attaching happens in the addView below.
    View root = inflater.inflate(R.layout.es_fragmet_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws after the root has already been
    // attached.
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root; any other type throws a
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static EsFragmetDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id set.
    int id;
    // Success returns inside this labeled block, so only a break reaches the throw after it; id is
    // assigned before each break, which is why it can be read there.
    missingId: {
      // Lookups run in the order shown, and the first one that is absent is the only one reported;
      // with ch_timestamp and tv_data both missing, the message names ch_timestamp.
      id = R.id.ch_timestamp;
      ClassicsHeader chTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (chTimestamp == null) {
        break missingId;
      }

      id = R.id.cl_no_data_layout;
      ConstraintLayout clNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoDataLayout == null) {
        break missingId;
      }

      id = R.id.device_liner;
      LinearLayout deviceLiner = ViewBindings.findChildViewById(rootView, id);
      if (deviceLiner == null) {
        break missingId;
      }

      id = R.id.es_data_right_iv;
      ImageView esDataRightIv = ViewBindings.findChildViewById(rootView, id);
      if (esDataRightIv == null) {
        break missingId;
      }

      id = R.id.es_date_left_iv;
      ImageView esDateLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (esDateLeftIv == null) {
        break missingId;
      }

      id = R.id.es_date_text_tv;
      TextView esDateTextTv = ViewBindings.findChildViewById(rootView, id);
      if (esDateTextTv == null) {
        break missingId;
      }

      id = R.id.img_end_icon;
      ImageView imgEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEndIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_list_all_layout;
      LinearLayout llListAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (llListAllLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_data_layout;
      LinearLayout llNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rv_timestamp;
      RecyclerView rvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (rvTimestamp == null) {
        break missingId;
      }

      id = R.id.sl_timestamp;
      // The result type is inferred from the variable, so a view with this id but a different
      // class throws a ClassCastException here rather than returning null.
      SmartRefreshLayout slTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (slTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_data_name;
      TextView tvDataName = ViewBindings.findChildViewById(rootView, id);
      if (tvDataName == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view.
      return new EsFragmetDataBinding((ConstraintLayout) rootView, chTimestamp, clNoDataLayout,
          deviceLiner, esDataRightIv, esDateLeftIv, esDateTextTv, imgEndIcon, ivNoData,
          llListAllLayout, llNoDataLayout, llTitleLayout, noDataTv, recyclerView, rlData,
          rvTimestamp, slTimestamp, tvData, tvDataName, tvTimestamp);
    }
    // getResourceName converts the numeric id into a name of the form package:id/entry_name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that want to handle it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
