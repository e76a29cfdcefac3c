/*
 * Binds the activity_edit_alias layout. It exposes an edit field with its title, a Group, a list
 * view and a nested action-bar binding. The inflate overloads create the tree and pass its root to
 * bind. bind resolves the ids in declaration order and builds the nested
 * CommonActionBarLayoutBinding from the title_layout child. A missing id aborts with a
 * NullPointerException that names it, so every public field of a returned instance is non-null.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityEditAliasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, a helper whose visibility setting is applied to the views it
   * references. It is not itself a container of those views.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final EditText editParamEt;

  @NonNull
  public final TextView editParamTitleTv;

  @NonNull
  public final ListView timezoneListview;

  /**
   * Nested binding over the title_layout child, built with CommonActionBarLayoutBinding.bind
   * rather than stored as a plain View.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  private ActivityEditAliasBinding(@NonNull ConstraintLayout rootView, @NonNull Group editGroup,
      @NonNull EditText editParamEt, @NonNull TextView editParamTitleTv,
      @NonNull ListView timezoneListview, @NonNull CommonActionBarLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.editGroup = editGroup;
    this.editParamEt = editParamEt;
    this.editParamTitleTv = editParamTitleTv;
    this.timezoneListview = timezoneListview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is true,
    // the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_edit_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAliasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.edit_group;
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.edit_param_et;
      EditText editParamEt = ViewBindings.findChildViewById(rootView, id);
      if (editParamEt == null) {
        break missingId;
      }

      id = R.id.edit_param_title_tv;
      TextView editParamTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (editParamTitleTv == null) {
        break missingId;
      }

      id = R.id.timezone_listview;
      ListView timezoneListview = ViewBindings.findChildViewById(rootView, id);
      if (timezoneListview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Reached only after all four earlier lookups succeeded, so the nested binding is built
      // last, just before the instance.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      return new ActivityEditAliasBinding((ConstraintLayout) rootView, editGroup, editParamEt,
          editParamTitleTv, timezoneListview, binding_titleLayout);
    }
    // id holds the first id whose lookup returned null. Its resource name is put into the message
    // so a layout mismatch can be traced to one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
