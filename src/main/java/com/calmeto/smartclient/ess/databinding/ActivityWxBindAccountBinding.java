/*
 * Gives typed, non-null references to the views of the activity_wx_bind_account layout, whose root
 * is a LinearLayout. Inflation always goes through bind. bind finds two EditTexts, four TextViews
 * and the included title layout by id, and wraps that title layout in a
 * CommonActionBarLayoutBinding. The object is built only when all seven lookups succeed.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

public final class ActivityWxBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountNumEt;

  @NonNull
  public final TextView bindAccountTipsTv;

  @NonNull
  public final TextView bindAccountTv;

  @NonNull
  public final TextView bindTypeTv;

  @NonNull
  public final TextView getVccCodeTv;

  /**
   * Holds the nested binding of the included title layout instead of the raw view; its children
   * are reached through this object.
   */
  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final EditText verCodeEt;

  private ActivityWxBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountNumEt, @NonNull TextView bindAccountTipsTv,
      @NonNull TextView bindAccountTv, @NonNull TextView bindTypeTv, @NonNull TextView getVccCodeTv,
      @NonNull CommonActionBarLayoutBinding titleLayout, @NonNull EditText verCodeEt) {
    this.rootView = rootView;
    this.accountNumEt = accountNumEt;
    this.bindAccountTipsTv = bindAccountTipsTv;
    this.bindAccountTv = bindAccountTv;
    this.bindTypeTv = bindTypeTv;
    this.getVccCodeTv = getVccCodeTv;
    this.titleLayout = titleLayout;
    this.verCodeEt = verCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout attributes on the root are not applied against a container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityWxBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is always this layout's root; when attachToParent
    // is true it is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_wx_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout; the lookups below only succeed when every id
   * exists under rootView.
   */
  @NonNull
  public static ActivityWxBindAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.account_num_et;
      EditText accountNumEt = ViewBindings.findChildViewById(rootView, id);
      if (accountNumEt == null) {
        break missingId;
      }

      id = R.id.bind_account_tips_tv;
      TextView bindAccountTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountTipsTv == null) {
        break missingId;
      }

      id = R.id.bind_account_tv;
      TextView bindAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountTv == null) {
        break missingId;
      }

      id = R.id.bind_type_tv;
      TextView bindTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (bindTypeTv == null) {
        break missingId;
      }

      id = R.id.get_vcc_code_tv;
      TextView getVccCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getVccCodeTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title layout is wrapped straight after its null check, so
      // CommonActionBarLayoutBinding.bind has already run if ver_code_et is then found missing.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.ver_code_et;
      EditText verCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verCodeEt == null) {
        break missingId;
      }

      // All seven values are non-null here; a root that is not a LinearLayout would throw
      // ClassCastException at this cast.
      return new ActivityWxBindAccountBinding((LinearLayout) rootView, accountNumEt,
          bindAccountTipsTv, bindAccountTv, bindTypeTv, getVccCodeTv, binding_titleLayout,
          verCodeEt);
    }
    // Example: with account_num_et absent, no other lookup runs and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
