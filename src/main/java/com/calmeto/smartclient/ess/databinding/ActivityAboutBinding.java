/*
 * Holds typed references to the views of R.layout.activity_about, so callers read them as fields
 * instead of looking up ids. Callers get an instance from either inflate method or from bind on an
 * already inflated view, and inflate always ends in bind. bind looks up each required child by id
 * in a fixed order and either builds the binding from all of them or throws on the first one
 * absent, so a returned binding never holds a null field. The view with id title_layout is exposed
 * as its own nested binding rather than as a plain view.
 */
package com.calmeto.smartclient.ess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smartclient.ess.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so a layout whose top
   * element is another class makes bind fail with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView UseIntroduce;

  @NonNull
  public final ImageView aboutAppLogo;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final LinearLayout checkUpdate1;

  @NonNull
  public final TextView copyrightDescriptionTv;

  @NonNull
  public final TextView gotoScore;

  @NonNull
  public final RelativeLayout logoBlock;

  @NonNull
  public final TextView meUserTypeTv1;

  @NonNull
  public final TextView meUsernameTv;

  @NonNull
  public final TextView policyTv;

  @NonNull
  public final LinearLayout switchAuto;

  @NonNull
  public final Button switchAutoUpdateBtn;

  /**
   * A binding over the view with id title_layout rather than the raw view, built in bind by
   * ActionTopBarLayoutBinding.bind, so the bar's own children are reached through this field.
   */
  @NonNull
  public final ActionTopBarLayoutBinding titleLayout;

  @NonNull
  public final TextView userProlicy;

  /**
   * view1 through view6 are typed only as View, so callers get no widget-specific methods on them
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind after every argument has been found; the parameter
   * order matches the call in bind and must stay aligned with it when a view is added or removed.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView UseIntroduce, @NonNull ImageView aboutAppLogo, @NonNull TextView aboutTv,
      @NonNull TextView appVersionTv, @NonNull LinearLayout checkUpdate,
      @NonNull LinearLayout checkUpdate1, @NonNull TextView copyrightDescriptionTv,
      @NonNull TextView gotoScore, @NonNull RelativeLayout logoBlock,
      @NonNull TextView meUserTypeTv1, @NonNull TextView meUsernameTv, @NonNull TextView policyTv,
      @NonNull LinearLayout switchAuto, @NonNull Button switchAutoUpdateBtn,
      @NonNull ActionTopBarLayoutBinding titleLayout, @NonNull TextView userProlicy,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.UseIntroduce = UseIntroduce;
    this.aboutAppLogo = aboutAppLogo;
    this.aboutTv = aboutTv;
    this.appVersionTv = appVersionTv;
    this.checkUpdate = checkUpdate;
    this.checkUpdate1 = checkUpdate1;
    this.copyrightDescriptionTv = copyrightDescriptionTv;
    this.gotoScore = gotoScore;
    this.logoBlock = logoBlock;
    this.meUserTypeTv1 = meUserTypeTv1;
    this.meUsernameTv = meUsernameTv;
    this.policyTv = policyTv;
    this.switchAuto = switchAuto;
    this.switchAutoUpdateBtn = switchAutoUpdateBtn;
    this.titleLayout = titleLayout;
    this.userProlicy = userProlicy;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout params are resolved for that parent, but always
    // passes false and attaches by hand below; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and a layout missing a required id fails here rather than
    // during inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id left in "id" for the error message.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks out of it, skipping the return,
    // and control falls to the throw below. Lookups run in a fixed order, so the first missing id
    // is the one reported; if both about_tv and view6 are absent, the message names about_tv.
    missingId: {
      id = R.id.Use_Introduce;
      // findChildViewById searches the descendants of rootView for the id and yields null when
      // none matches; the result is assigned straight to TextView, so a view of another class
      // under this id fails with a ClassCastException rather than a missing-view error.
      TextView UseIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (UseIntroduce == null) {
        break missingId;
      }

      id = R.id.about_app_logo;
      ImageView aboutAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppLogo == null) {
        break missingId;
      }

      id = R.id.about_tv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.app_version_tv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.check_update;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.check_update1;
      LinearLayout checkUpdate1 = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate1 == null) {
        break missingId;
      }

      id = R.id.copyright_description_tv;
      TextView copyrightDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (copyrightDescriptionTv == null) {
        break missingId;
      }

      id = R.id.goto_score;
      TextView gotoScore = ViewBindings.findChildViewById(rootView, id);
      if (gotoScore == null) {
        break missingId;
      }

      id = R.id.logoBlock;
      RelativeLayout logoBlock = ViewBindings.findChildViewById(rootView, id);
      if (logoBlock == null) {
        break missingId;
      }

      id = R.id.me_user_type_tv1;
      TextView meUserTypeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (meUserTypeTv1 == null) {
        break missingId;
      }

      id = R.id.me_username_tv;
      TextView meUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (meUsernameTv == null) {
        break missingId;
      }

      id = R.id.policy_tv;
      TextView policyTv = ViewBindings.findChildViewById(rootView, id);
      if (policyTv == null) {
        break missingId;
      }

      id = R.id.switch_auto;
      LinearLayout switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }

      id = R.id.switch_auto_update_btn;
      Button switchAutoUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoUpdateBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is made only after the title_layout view is confirmed present, and the
      // bar's children are resolved by ActionTopBarLayoutBinding.bind rather than by this method.
      ActionTopBarLayoutBinding binding_titleLayout = ActionTopBarLayoutBinding.bind(titleLayout);

      id = R.id.user_prolicy;
      TextView userProlicy = ViewBindings.findChildViewById(rootView, id);
      if (userProlicy == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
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

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no argument is null.
      return new ActivityAboutBinding((ConstraintLayout) rootView, UseIntroduce, aboutAppLogo,
          aboutTv, appVersionTv, checkUpdate, checkUpdate1, copyrightDescriptionTv, gotoScore,
          logoBlock, meUserTypeTv1, meUsernameTv, policyTv, switchAuto, switchAutoUpdateBtn,
          binding_titleLayout, userProlicy, view1, view2, view3, view4, view5, view6);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so it propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
