/*
 * Wraps the vender_account_fragment_layout tree in typed fields. These are a search field and
 * search-type views, two RecyclerView and SmartRefreshLayout pairs for groups and users, and two
 * nested bindings for included sections. bind looks up each plain child in order, then finds each
 * included root as a plain View and hands it to that section's own bind. One call therefore yields
 * bindings for the whole screen, including the toolbar handled by
 * VenderAccountActionBarLayoutBinding. A missing view stops binding with a NullPointerException;
 * the root ConstraintLayout is also exposed as layoutAccount.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VenderAccountFragmentLayoutBinding implements ViewBinding {
  /**
   * Top of the tree; layoutAccount holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText devSearchEt;

  @NonNull
  public final TextView devSearchTypeTv;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final LinearLayout llSearchType;

  @NonNull
  public final LinearLayout llSer;

  @NonNull
  public final RecyclerView recyclerViewGroup;

  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final SmartRefreshLayout refreshLayoutGroup;

  @NonNull
  public final SmartRefreshLayout refreshLayoutUser;

  @NonNull
  public final ImageView searchTypeIv;

  /**
   * Binding for the included sory_layout section, built by CommonSortLayoutBinding.bind from that
   * section's root view.
   */
  @NonNull
  public final CommonSortLayoutBinding soryLayout;

  /**
   * Binding for the included title_layout toolbar; its own fields give access to the views inside
   * it.
   */
  @NonNull
  public final VenderAccountActionBarLayoutBinding titleLayout;

  private VenderAccountFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText devSearchEt, @NonNull TextView devSearchTypeTv,
      @NonNull ConstraintLayout layoutAccount, @NonNull LinearLayout llSearchType,
      @NonNull LinearLayout llSer, @NonNull RecyclerView recyclerViewGroup,
      @NonNull RecyclerView recyclerViewUser, @NonNull SmartRefreshLayout refreshLayoutGroup,
      @NonNull SmartRefreshLayout refreshLayoutUser, @NonNull ImageView searchTypeIv,
      @NonNull CommonSortLayoutBinding soryLayout,
      @NonNull VenderAccountActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.devSearchEt = devSearchEt;
    this.devSearchTypeTv = devSearchTypeTv;
    this.layoutAccount = layoutAccount;
    this.llSearchType = llSearchType;
    this.llSer = llSer;
    this.recyclerViewGroup = recyclerViewGroup;
    this.recyclerViewUser = recyclerViewUser;
    this.refreshLayoutGroup = refreshLayoutGroup;
    this.refreshLayoutUser = refreshLayoutUser;
    this.searchTypeIv = searchTypeIv;
    this.soryLayout = soryLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenderAccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenderAccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only sizes the root's layout params for parent. Attachment is explicit below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.vender_account_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenderAccountFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    // The order of checks decides which view is reported: with both ll_ser and search_type_iv
    // missing, the break happens at ll_ser and the message names it.
    missingId: {
      id = R.id.dev_search_et;
      EditText devSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (devSearchEt == null) {
        break missingId;
      }

      id = R.id.dev_search_type_tv;
      TextView devSearchTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (devSearchTypeTv == null) {
        break missingId;
      }

      // The root is this layout, so it is cast rather than looked up. A root of any other type
      // throws ClassCastException after the two search views are found.
      ConstraintLayout layoutAccount = (ConstraintLayout) rootView;

      id = R.id.ll_search_type;
      LinearLayout llSearchType = ViewBindings.findChildViewById(rootView, id);
      if (llSearchType == null) {
        break missingId;
      }

      id = R.id.ll_ser;
      LinearLayout llSer = ViewBindings.findChildViewById(rootView, id);
      if (llSer == null) {
        break missingId;
      }

      id = R.id.recyclerView_group;
      RecyclerView recyclerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView_user;
      RecyclerView recyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUser == null) {
        break missingId;
      }

      id = R.id.refreshLayout_group;
      SmartRefreshLayout refreshLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutGroup == null) {
        break missingId;
      }

      id = R.id.refreshLayout_user;
      SmartRefreshLayout refreshLayoutUser = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutUser == null) {
        break missingId;
      }

      id = R.id.search_type_iv;
      ImageView searchTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeIv == null) {
        break missingId;
      }

      id = R.id.sory_layout;
      // Located as a plain View because it is the root of an included layout; its type and
      // children are checked by the nested bind.
      View scroyLayout = ViewBindings.findChildViewById(rootView, id);
      if (scroyLayout == null) {
        break missingId;
      }
      CommonSortLayoutBinding soryLayout = CommonSortLayoutBinding.bind(scroyLayout);

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // A view missing inside the toolbar makes this nested bind throw its own
      // NullPointerException naming that view. That exception leaves this method directly instead
      // of through the missingId break.
      VenderAccountActionBarLayoutBinding binding_titleLayout = VenderAccountActionBarLayoutBinding.bind(titleLayout);

      return new VenderAccountFragmentLayoutBinding((ConstraintLayout) rootView, devSearchEt,
          devSearchTypeTv, layoutAccount, llSearchType, llSer, recyclerViewGroup,
          recyclerViewUser, refreshLayoutGroup, refreshLayoutUser, searchTypeIv, soryLayout,
          binding_titleLayout);
    }
    // id is whatever was set just before the failing lookup, so the message names the first absent
    // view of this layout, not of a nested one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
