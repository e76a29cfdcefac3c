/*
 * Gives typed, non-null references to the views of the activity_wx_choose_bind layout: a tips
 * TextView, two further TextViews and the included title layout as a CommonActionBarLayoutBinding.
 * Both inflate methods end in bind, which checks the four ids in order and throws for the first
 * missing one. A built instance therefore always has every field set.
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

public final class ActivityWxChooseBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindAccountTipsTv;

  @NonNull
  public final CommonActionBarLayoutBinding titleLayout;

  @NonNull
  public final TextView toBindEmailTv;

  @NonNull
  public final TextView toBindPhoneTv;

  private ActivityWxChooseBindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindAccountTipsTv, @NonNull CommonActionBarLayoutBinding titleLayout,
      @NonNull TextView toBindEmailTv, @NonNull TextView toBindPhoneTv) {
    this.rootView = rootView;
    this.bindAccountTipsTv = bindAccountTipsTv;
    this.titleLayout = titleLayout;
    this.toBindEmailTv = toBindEmailTv;
    this.toBindPhoneTv = toBindPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxChooseBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and only added to parent afterwards, so the method returns the
   * layout root in both cases; attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static ActivityWxChooseBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wx_choose_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxChooseBindBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.bind_account_tips_tv;
      TextView bindAccountTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountTipsTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wrapped before the last two lookups, so this nested bind has run even when
      // to_bind_email_tv or to_bind_phone_tv is missing.
      CommonActionBarLayoutBinding binding_titleLayout = CommonActionBarLayoutBinding.bind(titleLayout);

      id = R.id.to_bind_email_tv;
      TextView toBindEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (toBindEmailTv == null) {
        break missingId;
      }

      id = R.id.to_bind_phone_tv;
      TextView toBindPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (toBindPhoneTv == null) {
        break missingId;
      }

      // Passes the nested title binding, not the raw title_layout view, to the constructor.
      return new ActivityWxChooseBindBinding((LinearLayout) rootView, bindAccountTipsTv,
          binding_titleLayout, toBindEmailTv, toBindPhoneTv);
    }
    // If, say, to_bind_phone_tv is the only missing id, the three earlier lookups succeed and this
    // names to_bind_phone_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
