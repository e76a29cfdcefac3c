/*
 * Binds the single_select_item_layout, whose root is itself a CheckedTextView exposed as text1.
 * bind does no child lookup: it checks rootView for null and then casts it. As a result, text1 and
 * getRoot() return the same view.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmeto.smartclient.ess.R;

public final class SingleSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SingleSelectItemLayoutBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, supplies layout params. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.single_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectItemLayoutBinding bind(@NonNull View rootView) {
    // Checks explicitly despite @NonNull, because the annotation is not enforced at run time; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the root view is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SingleSelectItemLayoutBinding((CheckedTextView) rootView, text1);
  }
}
