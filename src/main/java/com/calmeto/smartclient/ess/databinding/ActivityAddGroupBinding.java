package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Typed handles to the views of R.layout.activity_add_group. Every field is set once in the
 * constructor and is never null once bind returns.
 */
public final class ActivityAddGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGroupBtn;

  @NonNull
  public final EditText groupNameEt;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final EditText groupRemarkEt;

  @NonNull
  public final TextView groupRemarkTv;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityAddGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGroupBtn, @NonNull EditText groupNameEt,
      @NonNull TextView groupNameTv, @NonNull EditText groupRemarkEt,
      @NonNull TextView groupRemarkTv, @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.addGroupBtn = addGroupBtn;
    this.groupNameEt = groupNameEt;
    this.groupNameTv = groupNameTv;
    this.groupRemarkEt = groupRemarkEt;
    this.groupRemarkTv = groupRemarkTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActivityAddGroupBinding from the given {@link ViewGroup}.
   *
   * @param root the parent view group where the binding will be inflated.
   * @param attachToRoot whether the inflated layout should be attached to the parent.
   * @return a new ActivityAddGroupBinding with bound views.
   */
  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false stops the inflater from attaching the view, while a non-null root still
    // supplies its layout params. Attaching happens below only on request. With attachToRoot true,
    // root must be non-null or addView throws.
    View view = inflater.inflate(R.layout.activity_add_group, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of ActivityAddGroupBinding.
   *
   * @param rootView the root view of the inflated layout.
   * @return a new ActivityAddGroupBinding with bound views.
   * @throws NullPointerException if one or more views are missing.
   */
  @NonNull
  public static ActivityAddGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so breaking out of this block reports
    // the first missing view in lookup order.
    missingId: {
      id = R.id.add_group_btn;
      TextView addGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (addGroupBtn == null) {
        break missingId;
      }

      id = R.id.group_name_et;
      EditText groupNameEt = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEt == null) {
        break missingId;
      }

      id = R.id.group_name_tv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      id = R.id.group_remark_et;
      EditText groupRemarkEt = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarkEt == null) {
        break missingId;
      }

      id = R.id.group_remark_tv;
      TextView groupRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarkTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title bar is bound by its own binding class, which can throw for its own
      // missing children.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityAddGroupBinding((ConstraintLayout) rootView, addGroupBtn, groupNameEt,
          groupNameTv, groupRemarkEt, groupRemarkTv, binding_titleLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
