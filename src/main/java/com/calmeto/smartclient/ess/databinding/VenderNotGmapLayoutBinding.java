/*
 * Gives typed access to the views of the vender_not_gmap_layout resource. Both inflate overloads
 * produce a view tree and hand its root to bind, which finds each required child by ID and only
 * then builds the object through the private constructor. As a result, every field is non-null
 * once an instance exists. The included title bar is exposed as a nested
 * CommonActionBarLayoutBinding rather than a plain View. A missing child, or a root that is not a
 * RelativeLayout, makes bind throw instead of returning a partial binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.chart.PieChart;

public final class VenderNotGmapLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView areaRecyclerview;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView mapAreaDesc;

  @NonNull
  public final TextView mapDevStatusTv;

  @NonNull
  public final TextView noAreaDataTv;

  @NonNull
  public final PieChart piechart;

  @NonNull
  public final ConstraintLayout piechartLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final ImageView typeIv;

  private VenderNotGmapLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView areaRecyclerview, @NonNull ImageView closeIv,
      @NonNull Guideline guideLine, @NonNull TextView mapAreaDesc,
      @NonNull TextView mapDevStatusTv, @NonNull TextView noAreaDataTv,
      @NonNull PieChart piechart, @NonNull ConstraintLayout piechartLayout,
      @NonNull LinearLayout statusLayout, @NonNull CommonActionBarLayoutBinding titleLayout,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.areaRecyclerview = areaRecyclerview;
    this.closeIv = closeIv;
    this.guideLine = guideLine;
    this.mapAreaDesc = mapAreaDesc;
    this.mapDevStatusTv = mapDevStatusTv;
    this.noAreaDataTv = noAreaDataTv;
    this.piechart = piechart;
    this.piechartLayout = piechartLayout;
    this.statusLayout = statusLayout;
    this.titleLayout = titleLayout;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static VenderNotGmapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenderNotGmapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // parameters and the returned view is the layout's own root, which is what bind expects;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.vender_not_gmap_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenderNotGmapLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out of this block on null, and the return inside it runs only when all
    // eleven children are found, so no half-filled binding is ever built.
    missingId: {
      id = R.id.area_recyclerview;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view has the ID.
      RecyclerView areaRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (areaRecyclerview == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.map_area_desc;
      TextView mapAreaDesc = ViewBindings.findChildViewById(rootView, id);
      if (mapAreaDesc == null) {
        break missingId;
      }

      id = R.id.map_dev_status_tv;
      TextView mapDevStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mapDevStatusTv == null) {
        break missingId;
      }

      id = R.id.no_area_data_tv;
      TextView noAreaDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noAreaDataTv == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.piechart_layout;
      ConstraintLayout piechartLayout = ViewBindings.findChildViewById(rootView, id);
      if (piechartLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included layout's root is handed to CommonActionBarLayoutBinding.bind before typeIv is
      // looked up, so any failure in that call happens first.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new VenderNotGmapLayoutBinding((RelativeLayout) rootView, areaRecyclerview, closeIv,
          guideLine, mapAreaDesc, mapDevStatusTv, noAreaDataTv, piechart, piechartLayout,
          statusLayout, binding_titleLayout, typeIv);
    }
    // Reached only through a break. For example, if area_recyclerview and close_iv exist but
    // guide_line does not, id is R.id.guide_line here and the message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
