/*
 * Gives typed access to the views of the activity_advisory_layout screen, including text inputs, a
 * TagFlowLayout, a ScrollerEditText and a nested action-bar binding. inflate builds the view tree
 * and passes it to bind. bind looks up each view by id in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException for the first id it cannot find. Nothing is
 * looked up again after construction, so the references always point into the tree that was bound.
 */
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
import com.calmeto.smartclient.ess.helpandfeedback.activity.custom.ScrollerEditText;
import com.calmeto.smartclient.ess.helpandfeedback.activity.flowLayout.TagFlowLayout;

public final class ActivityAdvisoryLayoutBinding implements ViewBinding {
  /**
   * Root of the tree. It is filled by casting the view handed to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApp;

  @NonNull
  public final TextView btnBox;

  @NonNull
  public final TextView btnHardware;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnSale;

  @NonNull
  public final TextView btnWeb;

  @NonNull
  public final EditText cfbNameEt;

  @NonNull
  public final TextView connectionTv;

  @NonNull
  public final TextView connectionTv1;

  @NonNull
  public final TextView demandSubmitTv;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView fbEmailTv;

  @NonNull
  public final TextView fbNameTv;

  @NonNull
  public final TextView fbPhoneTv;

  /**
   * fbView0, fbView1, fbView2 and view2 are held as plain View, so bind accepts a view of any
   * class with those ids.
   */
  @NonNull
  public final View fbView0;

  @NonNull
  public final View fbView1;

  @NonNull
  public final View fbView2;

  /**
   * The found view is assigned to this custom type, so a view with this id that belongs to another
   * class causes a ClassCastException in bind.
   */
  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final EditText phoneEt;

  /**
   * Declared as ScrollerEditText rather than EditText, so the layout must use that class for this
   * id or the assignment in bind fails.
   */
  @NonNull
  public final ScrollerEditText questionDescEt;

  @NonNull
  public final TextView questionDescTv;

  @NonNull
  public final TextView questionTypeTv;

  @NonNull
  public final TextView quickFeedback1;

  @NonNull
  public final TextView quickFeedback2;

  /**
   * This is not a view but a nested binding, built from the included view with id title_layout,
   * that gives access to the action bar's own views.
   */
  @NonNull
  public final CfbCommonActionBarBinding titleLayout;

  /**
   * A ConstraintLayout found by id inside the tree, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final View view2;

  private ActivityAdvisoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApp, @NonNull TextView btnBox, @NonNull TextView btnHardware,
      @NonNull TextView btnOther, @NonNull TextView btnSale, @NonNull TextView btnWeb,
      @NonNull EditText cfbNameEt, @NonNull TextView connectionTv,
      @NonNull TextView connectionTv1, @NonNull TextView demandSubmitTv,
      @NonNull EditText emailEt, @NonNull TextView fbEmailTv, @NonNull TextView fbNameTv,
      @NonNull TextView fbPhoneTv, @NonNull View fbView0, @NonNull View fbView1,
      @NonNull View fbView2, @NonNull TagFlowLayout flowlayout, @NonNull EditText phoneEt,
      @NonNull ScrollerEditText questionDescEt, @NonNull TextView questionDescTv,
      @NonNull TextView questionTypeTv, @NonNull TextView quickFeedback1,
      @NonNull TextView quickFeedback2, @NonNull CfbCommonActionBarBinding titleLayout,
      @NonNull ConstraintLayout typeLayout, @NonNull View view2) {
    this.rootView = rootView;
    this.btnApp = btnApp;
    this.btnBox = btnBox;
    this.btnHardware = btnHardware;
    this.btnOther = btnOther;
    this.btnSale = btnSale;
    this.btnWeb = btnWeb;
    this.cfbNameEt = cfbNameEt;
    this.connectionTv = connectionTv;
    this.connectionTv1 = connectionTv1;
    this.demandSubmitTv = demandSubmitTv;
    this.emailEt = emailEt;
    this.fbEmailTv = fbEmailTv;
    this.fbNameTv = fbNameTv;
    this.fbPhoneTv = fbPhoneTv;
    this.fbView0 = fbView0;
    this.fbView1 = fbView1;
    this.fbView2 = fbView2;
    this.flowlayout = flowlayout;
    this.phoneEt = phoneEt;
    this.questionDescEt = questionDescEt;
    this.questionDescTv = questionDescTv;
    this.questionTypeTv = questionTypeTv;
    this.quickFeedback1 = quickFeedback1;
    this.quickFeedback2 = quickFeedback2;
    this.titleLayout = titleLayout;
    this.typeLayout = typeLayout;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvisoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of ActivityAdvisoryLayoutBinding from the given {@link ViewGroup}.
   *
   * @param root the parent view group where the binding will be inflated.
   * @param attachToRoot whether the inflated layout should be attached to the parent.
   * @return a new ActivityAdvisoryLayoutBinding with bound views.
   */
  @NonNull
  public static ActivityAdvisoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is given to the inflater only to derive layout params, with attaching forced off. The
    // explicit addView below does the attaching, so attachToRoot set to true requires a non-null
    // root.
    View view = inflater.inflate(R.layout.activity_advisory_layout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Binding runs after any attachment, so the lookups work on the same tree the parent now
    // holds.
    return bind(view);
  }

  /**
   * Binds the given {@link View} to an instance of ActivityAdvisoryLayoutBinding.
   *
   * @param rootView the root view of the inflated layout.
   * @return a new ActivityAdvisoryLayoutBinding with bound views.
   * @throws NullPointerException if one or more views are missing.
   */
  @NonNull
  public static ActivityAdvisoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so when a break leaves the labeled block,
    // id holds the id of the view that was missing. Later lookups are skipped, so only the first
    // absent view in this order is reported.
    int id;
    missingId: {
      id = R.id.btn_app;
      TextView btnApp = ViewBindings.findChildViewById(rootView, id);
      if (btnApp == null) {
        break missingId;
      }

      id = R.id.btn_box;
      TextView btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

      id = R.id.btn_hardware;
      TextView btnHardware = ViewBindings.findChildViewById(rootView, id);
      if (btnHardware == null) {
        break missingId;
      }

      id = R.id.btn_other;
      TextView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_sale;
      TextView btnSale = ViewBindings.findChildViewById(rootView, id);
      if (btnSale == null) {
        break missingId;
      }

      id = R.id.btn_web;
      TextView btnWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnWeb == null) {
        break missingId;
      }

      id = R.id.cfb_name_et;
      EditText cfbNameEt = ViewBindings.findChildViewById(rootView, id);
      if (cfbNameEt == null) {
        break missingId;
      }

      id = R.id.connection_tv;
      TextView connectionTv = ViewBindings.findChildViewById(rootView, id);
      if (connectionTv == null) {
        break missingId;
      }

      id = R.id.connection_tv1;
      TextView connectionTv1 = ViewBindings.findChildViewById(rootView, id);
      if (connectionTv1 == null) {
        break missingId;
      }

      id = R.id.demand_submit_tv;
      TextView demandSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (demandSubmitTv == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.fb_email_tv;
      TextView fbEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (fbEmailTv == null) {
        break missingId;
      }

      id = R.id.fb_name_tv;
      TextView fbNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fbNameTv == null) {
        break missingId;
      }

      id = R.id.fb_phone_tv;
      TextView fbPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (fbPhoneTv == null) {
        break missingId;
      }

      id = R.id.fb_view0;
      View fbView0 = ViewBindings.findChildViewById(rootView, id);
      if (fbView0 == null) {
        break missingId;
      }

      id = R.id.fb_view1;
      View fbView1 = ViewBindings.findChildViewById(rootView, id);
      if (fbView1 == null) {
        break missingId;
      }

      id = R.id.fb_view2;
      View fbView2 = ViewBindings.findChildViewById(rootView, id);
      if (fbView2 == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.question_desc_et;
      ScrollerEditText questionDescEt = ViewBindings.findChildViewById(rootView, id);
      if (questionDescEt == null) {
        break missingId;
      }

      id = R.id.question_desc_tv;
      TextView questionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (questionDescTv == null) {
        break missingId;
      }

      id = R.id.question_type_tv;
      TextView questionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeTv == null) {
        break missingId;
      }

      id = R.id.quick_feedback1;
      TextView quickFeedback1 = ViewBindings.findChildViewById(rootView, id);
      if (quickFeedback1 == null) {
        break missingId;
      }

      id = R.id.quick_feedback2;
      TextView quickFeedback2 = ViewBindings.findChildViewById(rootView, id);
      if (quickFeedback2 == null) {
        break missingId;
      }

      // The included action bar is found as a plain View and checked for null before
      // CfbCommonActionBarBinding.bind wraps it into a binding for the views inside it.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      CfbCommonActionBarBinding binding_titleLayout = CfbCommonActionBarBinding.bind(titleLayout);

      id = R.id.type_layout;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. Many parameters share the type TextView, so the
      // argument order must match the constructor exactly; a swapped pair would still compile and
      // would bind the wrong views to the fields.
      return new ActivityAdvisoryLayoutBinding((ConstraintLayout) rootView, btnApp, btnBox,
          btnHardware, btnOther, btnSale, btnWeb, cfbNameEt, connectionTv, connectionTv1,
          demandSubmitTv, emailEt, fbEmailTv, fbNameTv, fbPhoneTv, fbView0, fbView1, fbView2,
          flowlayout, phoneEt, questionDescEt, questionDescTv, questionTypeTv, quickFeedback1,
          quickFeedback2, binding_titleLayout, typeLayout, view2);
    }
    // For example, if btn_app is present but btn_box is absent, id still holds R.id.btn_box here,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
