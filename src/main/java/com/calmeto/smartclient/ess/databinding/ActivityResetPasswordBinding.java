/*
 * Binds the password-reset screen layout to typed fields. inflate builds
 * R.layout.activity_reset_password and passes its root to bind, which looks up ten required child
 * ids in order and wraps the title bar view in its own binding. When every id resolves, bind
 * returns an immutable object. The first id that does not resolve is turned into its resource name
 * and reported in a NullPointerException.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Instances exist only through bind, so each field refers to a view found under the same
 * ConstraintLayout root.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout certainPasswordLiner;

  @NonNull
  public final TextView certainPasswordNumberView;

  @NonNull
  public final View certainPasswordView;

  @NonNull
  public final CheckBox lookPwd;

  @NonNull
  public final LinearLayout passwordLiner;

  @NonNull
  public final TextView passwordNumberView;

  @NonNull
  public final View passwordView;

  @NonNull
  public final EditText resetPasswordAgainEt;

  @NonNull
  public final EditText resetPasswordEt;

  @NonNull
  public final TextView resetPasswordSureBtn;

  /**
   * A nested binding built from the view with id R.id.title_bar; its children are reached through
   * it rather than through fields here.
   */
  @NonNull
  public final TitleLayoutBinding titleBar;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout certainPasswordLiner, @NonNull TextView certainPasswordNumberView,
      @NonNull View certainPasswordView, @NonNull CheckBox lookPwd,
      @NonNull LinearLayout passwordLiner, @NonNull TextView passwordNumberView,
      @NonNull View passwordView, @NonNull EditText resetPasswordAgainEt,
      @NonNull EditText resetPasswordEt, @NonNull TextView resetPasswordSureBtn,
      @NonNull TitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.certainPasswordLiner = certainPasswordLiner;
    this.certainPasswordNumberView = certainPasswordNumberView;
    this.certainPasswordView = certainPasswordView;
    this.lookPwd = lookPwd;
    this.passwordLiner = passwordLiner;
    this.passwordNumberView = passwordNumberView;
    this.passwordView = passwordView;
    this.resetPasswordAgainEt = resetPasswordAgainEt;
    this.resetPasswordEt = resetPasswordEt;
    this.resetPasswordSureBtn = resetPasswordSureBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Inflating with attachToRoot false still uses parent for the root's layout params, and the
   * manual addView then attaches the root.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // For instance, a missing reset_password_et skips the remaining lookups and reports that id
    // below.
    missingId: {
      id = R.id.certain_password_liner;
      LinearLayout certainPasswordLiner = ViewBindings.findChildViewById(rootView, id);
      if (certainPasswordLiner == null) {
        break missingId;
      }

      id = R.id.certain_password_number_view;
      TextView certainPasswordNumberView = ViewBindings.findChildViewById(rootView, id);
      if (certainPasswordNumberView == null) {
        break missingId;
      }

      id = R.id.certain_password_view;
      View certainPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (certainPasswordView == null) {
        break missingId;
      }

      id = R.id.look_pwd;
      CheckBox lookPwd = ViewBindings.findChildViewById(rootView, id);
      if (lookPwd == null) {
        break missingId;
      }

      id = R.id.password_liner;
      LinearLayout passwordLiner = ViewBindings.findChildViewById(rootView, id);
      if (passwordLiner == null) {
        break missingId;
      }

      id = R.id.password_number_view;
      TextView passwordNumberView = ViewBindings.findChildViewById(rootView, id);
      if (passwordNumberView == null) {
        break missingId;
      }

      id = R.id.password_view;
      View passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.reset_password_again_et;
      EditText resetPasswordAgainEt = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordAgainEt == null) {
        break missingId;
      }

      id = R.id.reset_password_et;
      EditText resetPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordEt == null) {
        break missingId;
      }

      id = R.id.reset_password_sure_btn;
      TextView resetPasswordSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordSureBtn == null) {
        break missingId;
      }

      // Found as a plain View so that its absence goes through the same missing-id path, then
      // wrapped by TitleLayoutBinding.bind before the object is built.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleBar = TitleLayoutBinding.bind(titleBar);

      // Reached only after all eleven lookups succeed. The cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, certainPasswordLiner,
          certainPasswordNumberView, certainPasswordView, lookPwd, passwordLiner,
          passwordNumberView, passwordView, resetPasswordAgainEt, resetPasswordEt,
          resetPasswordSureBtn, binding_titleBar);
    }
    // The id left from the failed lookup is turned into its full resource name so that the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
