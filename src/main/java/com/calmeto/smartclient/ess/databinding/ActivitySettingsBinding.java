/*
 * Wraps the activity_settings layout, whose root is a LinearLayout. It exposes four TextViews, two
 * LinearLayout rows, an included action bar and three plain View children. The inflate overloads
 * feed the root to bind. bind resolves every field by id in the order they are declared, wraps
 * title_layout in the action-bar binding, and returns an immutable holder. If any id can't be
 * found, it throws and names the first missing one.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Currentlanguage;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout multiLingual;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLanguages;

  @NonNull
  public final TextView tvNode;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Currentlanguage, @NonNull LinearLayout llPush,
      @NonNull LinearLayout multiLingual, @NonNull CommonActionBarLayoutBinding titleLayout,
      @NonNull TextView tvCache, @NonNull TextView tvLanguages, @NonNull TextView tvNode,
      @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.Currentlanguage = Currentlanguage;
    this.llPush = llPush;
    this.multiLingual = multiLingual;
    this.titleLayout = titleLayout;
    this.tvCache = tvCache;
    this.tvLanguages = tvLanguages;
    this.tvNode = tvNode;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so bind receives the layout root and not the parent. Attaching
    // happens below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search. A break therefore leaves it naming the view that failed.
    // The order of the steps decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.Currentlanguage;
      TextView Currentlanguage = ViewBindings.findChildViewById(rootView, id);
      if (Currentlanguage == null) {
        break missingId;
      }

      id = R.id.ll_push;
      LinearLayout llPush = ViewBindings.findChildViewById(rootView, id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.multi_lingual;
      LinearLayout multiLingual = ViewBindings.findChildViewById(rootView, id);
      if (multiLingual == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // title_layout is looked up as a plain View because it is an include. Typed access comes
      // from wrapping it on the next step, and that bind can throw for the action bar's own
      // missing children.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_languages;
      TextView tvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguages == null) {
        break missingId;
      }

      id = R.id.tv_node;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise a ClassCastException is
      // thrown rather than the missing-view exception.
      return new ActivitySettingsBinding((LinearLayout) rootView, Currentlanguage, llPush,
          multiLingual, binding_titleLayout, tvCache, tvLanguages, tvNode, view3, view4, view5);
    }
    // Only a failed lookup reaches this line. The numeric id is converted to its resource name so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
