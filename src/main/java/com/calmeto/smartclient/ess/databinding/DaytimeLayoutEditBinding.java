/*
 * Binds the daytime_layout_edit layout, rooted in a LinearLayout, to one EditText and four
 * TextViews. Callers get an instance from either inflate overload or from bind on an existing
 * root, and every path goes through bind. Bind resolves the five children by id in a fixed order
 * and only then calls the private constructor, so the fields are never null and never change.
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

/**
 * etData is the only editable view. This class sets no text or listeners on any of its views; it
 * only holds references.
 */
public final class DaytimeLayoutEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etData;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEtNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txFinish;

  private DaytimeLayoutEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etData,
      @NonNull TextView tvCancel, @NonNull TextView tvEtNum, @NonNull TextView tvTitle,
      @NonNull TextView txFinish) {
    this.rootView = rootView;
    this.etData = etData;
    this.tvCancel = tvCancel;
    this.tvEtNum = tvEtNum;
    this.tvTitle = tvTitle;
    this.txFinish = txFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaytimeLayoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaytimeLayoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, because attaching there would make
    // inflate return parent instead of the layout root. Attaching is done by hand below, so bind
    // always receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.daytime_layout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaytimeLayoutEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_data;
      EditText etData = ViewBindings.findChildViewById(rootView, id);
      if (etData == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after et_data and tv_cancel were found. If tv_et_num is absent, id stays at
      // R.id.tv_et_num, and that name goes into the exception.
      id = R.id.tv_et_num;
      TextView tvEtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEtNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tx_finish;
      TextView txFinish = ViewBindings.findChildViewById(rootView, id);
      if (txFinish == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DaytimeLayoutEditBinding((LinearLayout) rootView, etData, tvCancel, tvEtNum,
          tvTitle, txFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
